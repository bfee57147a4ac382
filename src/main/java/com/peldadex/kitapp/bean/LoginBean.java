/*
 * Holds the login reply as code, msg and a nested DataBean with two token strings. Getters return
 * the stored references and setters overwrite them without checks, so a missing token stays null.
 */
package com.peldadex.kitapp.bean;

/**
 * Login reply. data stays null until set.
 */
public class LoginBean {
    /**
     * 返回状态
     */
    private int code;
    /**
     * 消息提示
     */
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The values AppLoginControl.createHsToken stores and later sends as the hs-token and
     * token-data headers.
     */
    public static class DataBean {
        /**
         * Both tokens are kept exactly as received, with no check for null or empty, so a reply
         * without them leaves null here.
         */
        private String hs_token;
        private String token_data;

        public String getHs_token() {
            return hs_token;
        }

        public void setHs_token(String hs_token) {
            this.hs_token = hs_token;
        }

        public String getToken_data() {
            return token_data;
        }

        public void setToken_data(String token_data) {
            this.token_data = token_data;
        }
    }
}

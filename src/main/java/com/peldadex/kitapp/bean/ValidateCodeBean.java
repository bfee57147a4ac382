/*
 * Carries the SMS-code reply, whose only payload is the sessionid string inside DataBean.
 */
package com.peldadex.kitapp.bean;

/**
 * Response of the SMS code endpoints: the session the code belongs to.
 */
public class ValidateCodeBean {
    private int code;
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

    public static class DataBean {
        /**
         * sessionid is null until set, and getData().getSessionid() throws when data itself was
         * never set, so check data before reading it.
         */
        private String sessionid;

        public String getSessionid() {
            return sessionid;
        }

        public void setSessionid(String sessionid) {
            this.sessionid = sessionid;
        }
    }
}

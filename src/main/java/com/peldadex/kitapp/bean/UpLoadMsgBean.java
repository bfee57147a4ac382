/*
 * Two fields share the name msg: the reply's own msg on the outer class and the hint text inside
 * DataBean, so getMsg() and getData().getMsg() read different fields.
 */
package com.peldadex.kitapp.bean;

/**
 * Response of SEND_UPLOAD_MSG: data.msg is the text of the upload hint.
 */
public class UpLoadMsgBean {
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
         * Null until set; getData().getMsg() throws if data itself is still null.
         */
        private String msg;

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }
    }
}

/*
 * Wraps the server-time reply as code, message and a DataBean holding one long timestamp.
 */
package com.peldadex.kitapp.bean;

/**
 * Server time reply. data stays null until set.
 */
public class SystemTimeBean {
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
     * time is a long, so converting seconds to milliseconds by multiplying by 1000 stays in range:
     * 1,700,000,000 s becomes 1,700,000,000,000 ms, far past the int limit of 2,147,483,647.
     */
    public static class DataBean {
        /**
         * Server time in seconds.
         */
        private long time;

        public long getTime() {
            return time;
        }

        public void setTime(long time) {
            this.time = time;
        }
    }
}

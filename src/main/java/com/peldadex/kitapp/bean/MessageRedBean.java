/*
 * Carries the unread counts for the message tabs: code and msg, then a DataBean with one int per
 * tab. The three counts are independent fields that no method adds or checks, so a total is the
 * sum of the three getters, e.g. 2, 0 and 1 give 3.
 */
package com.peldadex.kitapp.bean;

/**
 * Response of MSG_RED_POINT: the unread counts per message tab.
 */
public class MessageRedBean {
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
         * An absent count reads 0, the same as nothing unread, and a negative value would be kept
         * as it is.
         */
        private int comment_message_num;
        private int like_message_num;
        private int system_message_num;

        public int getComment_message_num() {
            return comment_message_num;
        }

        public void setComment_message_num(int comment_message_num) {
            this.comment_message_num = comment_message_num;
        }

        public int getLike_message_num() {
            return like_message_num;
        }

        public void setLike_message_num(int like_message_num) {
            this.like_message_num = like_message_num;
        }

        public int getSystem_message_num() {
            return system_message_num;
        }

        public void setSystem_message_num(int system_message_num) {
            this.system_message_num = system_message_num;
        }
    }
}

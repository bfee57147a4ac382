/*
 * Holds one page of the SEND_GK_LOGS reply: code and msg, then data with a count and the page's
 * users. Each user has an avatar, a nickname, a message, the is_fans and is_self flags, and mid.
 */
package com.peldadex.kitapp.bean;

import java.util.List;

/**
 * Response of SEND_GK_LOGS: one page of the users who edited an item.
 */
public class AddListBean {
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
         * Stored apart from list and not derived from it, so it can differ from list.size().
         */
        private int count;
        private List<AddBean> list;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public List<AddBean> getList() {
            return list;
        }

        public void setList(List<AddBean> list) {
            this.list = list;
        }
    }

    public static class AddBean {
        /**
         * Each entry pairs the user's headimg and nick_name with that user's msg.
         */
        private String headimg;
        private String nick_name;
        private String msg;
        /**
         * is_fans and is_self are ints, not booleans, so checks must compare them with the numbers
         * the server sends.
         */
        private int is_fans;
        private int is_self;
        private int mid;

        public String getHeadimg() {
            return headimg;
        }

        public void setHeadimg(String headimg) {
            this.headimg = headimg;
        }

        public String getNick_name() {
            return nick_name;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public int getIs_fans() {
            return is_fans;
        }

        public void setIs_fans(int is_fans) {
            this.is_fans = is_fans;
        }

        public int getIs_self() {
            return is_self;
        }

        public void setIs_self(int is_self) {
            this.is_self = is_self;
        }

        public int getMid() {
            return mid;
        }

        public void setMid(int mid) {
            this.mid = mid;
        }
    }
}

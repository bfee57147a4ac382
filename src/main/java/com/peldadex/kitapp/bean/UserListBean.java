/*
 * Shapes the user-list replies shared by the fans, follows and user-search calls: a DataBean with
 * a count and one page of UserBean rows, each a member id, avatar, user name, follow and fan
 * counts and two flags. As three endpoints share one type, a field that one of them leaves out
 * keeps its default of 0 or null.
 */
package com.peldadex.kitapp.bean;

import java.util.List;

/**
 * Response of MY_FANS_LIST, MY_FOCUS_LIST and SEARCH_LIST (users).
 */
public class UserListBean {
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
         * count is its own field, not derived from list; list.size() gives the rows actually
         * received, and the two can differ.
         */
        private int count;
        private List<UserBean> list;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public List<UserBean> getList() {
            return list;
        }

        public void setList(List<UserBean> list) {
            this.list = list;
        }
    }

    /**
     * bf and fs are the user's follow and fan counts; be_focus 0 means not followed.
     */
    public static class UserBean {
        private int mem_id;
        private String headimg;
        private String username;
        private int bf;
        private int fs;
        /**
         * be_focus defaults to 0, the not-followed value, so a row where it was never set reads as
         * not followed.
         */
        private int be_focus;
        /**
         * is_self is 0 until set, and nothing here ties its value to be_focus.
         */
        private int is_self;

        public int getMem_id() {
            return mem_id;
        }

        public void setMem_id(int mem_id) {
            this.mem_id = mem_id;
        }

        public String getHeadimg() {
            return headimg;
        }

        public void setHeadimg(String headimg) {
            this.headimg = headimg;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public int getBf() {
            return bf;
        }

        public void setBf(int bf) {
            this.bf = bf;
        }

        public int getFs() {
            return fs;
        }

        public void setFs(int fs) {
            this.fs = fs;
        }

        public int getBe_focus() {
            return be_focus;
        }

        public void setBe_focus(int be_focus) {
            this.be_focus = be_focus;
        }

        public int getIs_self() {
            return is_self;
        }

        public void setIs_self(int is_self) {
            this.is_self = is_self;
        }
    }
}

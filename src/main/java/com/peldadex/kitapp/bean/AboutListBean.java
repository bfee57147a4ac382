/*
 * Holds the ABOUT_US reply: code and msg, then data, whose list gives the about dialog's rows.
 * Each row has a title, a value and a type that decides what is done with the value.
 */
package com.peldadex.kitapp.bean;

import java.util.List;

/**
 * Response of ABOUT_US: the rows of the about dialog.
 */
public class AboutListBean {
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
         * Stays null until it is set; readers must check before iterating.
         */
        private List<AboutBean> list;

        public List<AboutBean> getList() {
            return list;
        }

        public void setList(List<AboutBean> list) {
            this.list = list;
        }
    }

    /**
     * type 1 opens a QQ chat with value, 2 dials it, 3 copies it.
     */
    public static class AboutBean {
        private String title;
        private String value;
        /**
         * Values other than 1 to 3 have no action described here.
         */
        private int type;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}

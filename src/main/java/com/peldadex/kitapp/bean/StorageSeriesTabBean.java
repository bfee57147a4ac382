/*
 * Holds the GK_SERIES_TAB reply as a status code, a message and a DataBean whose list carries one
 * SeriesBean per series, each an int id with a display name. getList hands back the stored list
 * without a copy, so edits made through it change the bean.
 */
package com.peldadex.kitapp.bean;

import java.util.List;

/**
 * Response of GK_SERIES_TAB: the series to choose from.
 */
public class StorageSeriesTabBean {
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
        private List<SeriesBean> list;

        public List<SeriesBean> getList() {
            return list;
        }

        public void setList(List<SeriesBean> list) {
            this.list = list;
        }
    }

    public static class SeriesBean {
        /**
         * sid is 0 until set; a zero id cannot be told apart from an absent one.
         */
        private int sid;
        private String sname;

        public int getSid() {
            return sid;
        }

        public void setSid(int sid) {
            this.sid = sid;
        }

        public String getSname() {
            return sname;
        }

        public void setSname(String sname) {
            this.sname = sname;
        }
    }
}

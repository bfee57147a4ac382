/*
 * Holds the GK_FACTORY_TAB reply as a status code, a message and a DataBean whose list carries one
 * FactoryBean per maker, each an int id with a display name. Nothing here checks or copies values:
 * getList returns the stored list itself, so changes a caller makes to it show in the bean.
 */
package com.peldadex.kitapp.bean;

import java.util.List;

/**
 * Response of GK_FACTORY_TAB: the makers to choose from.
 */
public class StorageFactoryTabBean {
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
        private List<FactoryBean> list;

        public List<FactoryBean> getList() {
            return list;
        }

        public void setList(List<FactoryBean> list) {
            this.list = list;
        }
    }

    public static class FactoryBean {
        /**
         * fid is 0 until set, so a zero id reads the same as a missing one.
         */
        private int fid;
        private String fname;

        public int getFid() {
            return fid;
        }

        public void setFid(int fid) {
            this.fid = fid;
        }

        public String getFname() {
            return fname;
        }

        public void setFname(String fname) {
            this.fname = fname;
        }
    }
}

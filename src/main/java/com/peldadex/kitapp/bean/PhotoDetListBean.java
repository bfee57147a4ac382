/*
 * Holds one upload's photos: code and msg, then DataBean with gk_id, the name, create_time and the
 * urls as plain Strings. list is declared ArrayList rather than List, so the value set must be an
 * ArrayList, which can go straight to Android calls that require one, such as
 * Bundle.putStringArrayList.
 */
package com.peldadex.kitapp.bean;

import java.util.ArrayList;

/**
 * Response of SEND_PHOTO_DET_LIST: the photo urls of one upload.
 */
public class PhotoDetListBean {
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
         * gk_id is an int and reads 0 when absent; StorageDetailBean.DataBean has a field of the
         * same name and type.
         */
        private int gk_id;
        /**
         * getList returns the held list itself, so changes made through it show in this bean.
         */
        private ArrayList<String> list;
        private String name;
        private String create_time;

        public int getGk_id() {
            return gk_id;
        }

        public void setGk_id(int gk_id) {
            this.gk_id = gk_id;
        }

        public ArrayList<String> getList() {
            return list;
        }

        public void setList(ArrayList<String> list) {
            this.list = list;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }
    }
}

/*
 * Models a page of photo tabs in four levels: code and msg, then DataBean with the tab count and
 * the PhotoBean list. Each PhotoBean has its name, id, its own photo count and a preview list, and
 * each PhotoPicBean has an id, an icon url and a time. PhotoPicBean is also the entry type of
 * PhotoAllBean, so a tab's preview and its full pages share one type. All members are plain
 * fields, and unset lists are null.
 */
package com.peldadex.kitapp.bean;

import java.util.List;

/**
 * Response of SEND_PHOTO_LIST: one page of photo tabs, each with its first photos.
 */
public class PhotoListBean {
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
         * This count is of tabs, a different number from each PhotoBean's own count of photos.
         */
        private int count;
        private List<PhotoBean> list;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public List<PhotoBean> getList() {
            return list;
        }

        public void setList(List<PhotoBean> list) {
            this.list = list;
        }
    }

    public static class PhotoBean {
        private String tab_name;
        /**
         * tab_id is a String, so it is compared with equals, not ==.
         */
        private String tab_id;
        /**
         * count is the tab's photo total while list holds only its first photos, so count can
         * exceed list.size(), e.g. 30 against 6.
         */
        private int count;
        private List<PhotoPicBean> list;

        public String getTab_name() {
            return tab_name;
        }

        public void setTab_name(String tab_name) {
            this.tab_name = tab_name;
        }

        public String getTab_id() {
            return tab_id;
        }

        public void setTab_id(String tab_id) {
            this.tab_id = tab_id;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public List<PhotoPicBean> getList() {
            return list;
        }

        public void setList(List<PhotoPicBean> list) {
            this.list = list;
        }
    }

    public static class PhotoPicBean {
        private String id;
        private String icon;
        private String create_time;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }
    }
}

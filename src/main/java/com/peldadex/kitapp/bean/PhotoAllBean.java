/*
 * Holds one page of a tab's photos: code and msg, then DataBean with a count and a list of
 * PhotoListBean.PhotoPicBean. That is the same type as the preview photos inside
 * PhotoListBean.PhotoBean, so a full page and a preview share one entry type.
 */
package com.peldadex.kitapp.bean;

import java.util.List;

/**
 * Response of SEND_PHOTO_ALL_LIST: one page of a tab's photos.
 */
public class PhotoAllBean {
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
         * count need not equal list.size(); no method here relates them.
         */
        private int count;
        private List<PhotoListBean.PhotoPicBean> list;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public List<PhotoListBean.PhotoPicBean> getList() {
            return list;
        }

        public void setList(List<PhotoListBean.PhotoPicBean> list) {
            this.list = list;
        }
    }
}

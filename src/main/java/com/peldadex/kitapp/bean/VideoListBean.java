/*
 * Shapes the paged video replies: a DataBean with a count, a list of VideoBean entries and a
 * banner of BannerListBean's DataBean type. Replies other than MAIN_INDEX carry no banner, so
 * getBanner returns null for them and callers need a null check before using it.
 */
package com.peldadex.kitapp.bean;

import java.util.List;

/**
 * Response of PLAY_LIST, SAVE_LIST, SEARCH_LIST (videos) and MAIN_INDEX: one page of videos; MAIN_INDEX
 * adds the feed's banner.
 */
public class VideoListBean {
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
         * count is independent of list; list.size() gives only the entries in this page, and the
         * two can differ.
         */
        private int count;
        private List<VideoBean> list;
        private BannerListBean.DataBean banner;

        public BannerListBean.DataBean getBanner() {
            return banner;
        }

        public void setBanner(BannerListBean.DataBean banner) {
            this.banner = banner;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public List<VideoBean> getList() {
            return list;
        }

        public void setList(List<VideoBean> list) {
            this.list = list;
        }
    }
}

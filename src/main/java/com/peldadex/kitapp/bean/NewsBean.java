/*
 * Combines two replies in one: data carries a BannerListBean.DataBean and a NewsListBean.DataBean.
 * The banner and the news page therefore use the same types as their standalone replies, and this
 * file only stores them. Either part is null when unset.
 */
package com.peldadex.kitapp.bean;

/**
 * Response of SEND_NEWS_LIST: the banner and one page of news.
 */
public class NewsBean {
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
        private BannerListBean.DataBean banner;
        /**
         * news is a NewsListBean.DataBean, so its list holds StorageBean entries, the same type as
         * in the item lists.
         */
        private NewsListBean.DataBean news;

        public BannerListBean.DataBean getBanner() {
            return banner;
        }

        public void setBanner(BannerListBean.DataBean banner) {
            this.banner = banner;
        }

        public NewsListBean.DataBean getNews() {
            return news;
        }

        public void setNews(NewsListBean.DataBean news) {
            this.news = news;
        }
    }
}

/*
 * Holds only nested types: DataBean, the banner part of a list reply with a count and the slides,
 * and BannerBean, one slide. Each slide has an image, a title, a types code that chooses its
 * target, and share fields used with the web-page target. The outer class has no fields of its
 * own.
 */
package com.peldadex.kitapp.bean;

import java.util.List;

/**
 * Banner part of a list response (NewsBean.data.banner) and its items.
 */
public class BannerListBean {

    public static class DataBean {
        /**
         * Stored apart from list and not derived from it, so it can differ from list.size().
         */
        private int count;
        private List<BannerBean> list;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public List<BannerBean> getList() {
            return list;
        }

        public void setList(List<BannerBean> list) {
            this.list = list;
        }
    }

    /**
     * types 1 opens the item fromid, 2 the video fromid, 3 the article_url web page with the share fields.
     */
    public static class BannerBean {
        /**
         * The banner's own id, separate from fromid, which names the item or video the banner
         * opens.
         */
        private int id;
        /**
         * Chooses which of the other fields matter: fromid for 1 and 2, article_url and the share
         * fields for 3; the unused fields hold whatever the reply gave.
         */
        private int types;
        private int fromid;
        private String title;
        /**
         * The slide's picture, shown whatever types is.
         */
        private String image_url;
        private String article_url;
        /**
         * share_type and share_id are ints kept beside the text share fields; nothing here gives
         * their values a meaning.
         */
        private int share_type;
        private String share_title;
        private String share_icon;
        private String share_content;
        private String share_url;
        private int share_id;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getTypes() {
            return types;
        }

        public void setTypes(int types) {
            this.types = types;
        }

        public int getFromid() {
            return fromid;
        }

        public void setFromid(int fromid) {
            this.fromid = fromid;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getImage_url() {
            return image_url;
        }

        public void setImage_url(String image_url) {
            this.image_url = image_url;
        }

        public String getArticle_url() {
            return article_url;
        }

        public void setArticle_url(String article_url) {
            this.article_url = article_url;
        }

        public int getShare_type() {
            return share_type;
        }

        public void setShare_type(int share_type) {
            this.share_type = share_type;
        }

        public String getShare_title() {
            return share_title;
        }

        public void setShare_title(String share_title) {
            this.share_title = share_title;
        }

        public String getShare_icon() {
            return share_icon;
        }

        public void setShare_icon(String share_icon) {
            this.share_icon = share_icon;
        }

        public String getShare_content() {
            return share_content;
        }

        public void setShare_content(String share_content) {
            this.share_content = share_content;
        }

        public String getShare_url() {
            return share_url;
        }

        public void setShare_url(String share_url) {
            this.share_url = share_url;
        }

        public int getShare_id() {
            return share_id;
        }

        public void setShare_id(int share_id) {
            this.share_id = share_id;
        }
    }
}

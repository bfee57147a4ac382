/*
 * Models a paged cover listing: a top-level msg and code wrap a DataBean, which holds a count and
 * two separate CoverBean lists, and each CoverBean carries one item's display, author and counter
 * values. All three types are plain mutable holders with no validation or conversion. Unset
 * reference fields stay null and unset numbers stay 0, so readers must null-check data, both lists
 * and each String field before use.
 */
package com.peldadex.kitapp.bean;

import java.util.List;

public class CoverListBean {

    private String msg;
    /**
     * code is an int and msg a String; nothing in this class relates them, so any success check is
     * done by the caller.
     */
    private int code;
    private DataBean data;

    /**
     * Returns the stored DataBean reference itself, or null if setData was never called.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * count is stored on its own and is not derived from either list's size, so it can disagree
     * with them.
     */
    public static class DataBean {

        private int count;
        /**
         * lists and list are two independent fields of the same type; each has its own getter and
         * setter and neither falls back to the other when null.
         */
        private List<CoverBean> lists;
        private List<CoverBean> list;

        /**
         * Returns the list reference itself, so adding to or removing from the result changes this
         * bean's contents.
         */
        public List<CoverBean> getList() {
            return list;
        }

        /**
         * Writes the list field, which getList reads back, from the parameter named Alllist.
         */
        public void setList(List<CoverBean> Alllist) {
            this.list = Alllist;
        }

        public List<CoverBean> getLists() {
            return lists;
        }

        /**
         * Writes the lists field, not list, even though its parameter is named list; getLists
         * reads it back.
         */
        public void setLists(List<CoverBean> list) {
            this.lists = list;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

    }

    /**
     * One cover entry whose fields start at Java defaults and change only through the setters
     * below, with no range or format checks.
     */
    public static class CoverBean {

        /**
         * is_self and user_like are Strings rather than booleans, so callers compare their text;
         * no parsing is done here.
         */
        private String is_self;
        private String auth;
        private String auth_icon;
        /**
         * status, type, cover_type and cover_game are ints defaulting to 0, so a value of 0 cannot
         * be told apart from one never set.
         */
        private int status;
        /**
         * like_num, view_num and comment_num are kept as Strings, so arithmetic on them needs
         * parsing by the caller, which must handle null and non-numeric text.
         */
        private String like_num;
        private String short_title;
        private String share_url;
        private String view_num;
        private String comment_num;
        private String title;
        private String mi_id;
        /**
         * Both color values are plain Strings; no color format is enforced here.
         */
        private String cover_text_color;
        private String cover_base_color;
        private int type;
        private int cover_type;
        private String cover_image;
        private String cover_video;
        private int cover_game;
        private String cover_down;
        private String mem_id;
        /**
         * duration is a long while position is an int; this class checks neither unit nor range
         * for them.
         */
        private long duration;
        private int position;
        private String user_like;
        /**
         * cover_text holds several strings as a List, unlike the single-String title fields;
         * getCover_text returns that same list reference, not a copy.
         */
        private List<String> cover_text;

        public String getIs_self() {
            return is_self;
        }

        public void setIs_self(String is_self) {
            this.is_self = is_self;
        }


        public String getMem_id() {
            return mem_id;
        }

        public void setMem_id(String mem_id) {
            this.mem_id = mem_id;
        }

        public long getDuration() {
            return duration;
        }

        public void setDuration(long duration) {
            this.duration = duration;
        }

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public String getUser_like() {
            return user_like;
        }

        public void setUser_like(String user_like) {
            this.user_like = user_like;
        }

        public String getAuth() {
            return auth;
        }

        public void setAuth(String auth) {
            this.auth = auth;
        }

        public String getAuth_icon() {
            return auth_icon;
        }

        public void setAuth_icon(String auth_icon) {
            this.auth_icon = auth_icon;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getLike_num() {
            return like_num;
        }

        public void setLike_num(String like_num) {
            this.like_num = like_num;
        }

        public String getShort_title() {
            return short_title;
        }

        public void setShort_title(String short_title) {
            this.short_title = short_title;
        }

        public String getShare_url() {
            return share_url;
        }

        public void setShare_url(String share_url) {
            this.share_url = share_url;
        }

        public String getView_num() {
            return view_num;
        }

        public void setView_num(String view_num) {
            this.view_num = view_num;
        }

        public String getComment_num() {
            return comment_num;
        }

        public void setComment_num(String comment_num) {
            this.comment_num = comment_num;
        }

        public List<String> getCover_text() {
            return cover_text;
        }

        public void setCover_text(List<String> cover_text) {
            this.cover_text = cover_text;
        }

        public String getMi_id() {
            return mi_id;
        }

        public void setMi_id(String mi_id) {
            this.mi_id = mi_id;
        }

        public String getCover_text_color() {
            return cover_text_color;
        }

        public void setCover_text_color(String cover_text_color) {
            this.cover_text_color = cover_text_color;
        }

        public String getCover_base_color() {
            return cover_base_color;
        }

        public void setCover_base_color(String cover_base_color) {
            this.cover_base_color = cover_base_color;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getCover_type() {
            return cover_type;
        }

        public void setCover_type(int cover_type) {
            this.cover_type = cover_type;
        }

        public String getCover_image() {
            return cover_image;
        }

        public void setCover_image(String cover_image) {
            this.cover_image = cover_image;
        }

        public String getCover_video() {
            return cover_video;
        }

        public void setCover_video(String cover_video) {
            this.cover_video = cover_video;
        }

        public int getCover_game() {
            return cover_game;
        }

        public void setCover_game(int cover_game) {
            this.cover_game = cover_game;
        }

        public String getCover_down() {
            return cover_down;
        }

        public void setCover_down(String cover_down) {
            this.cover_down = cover_down;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}

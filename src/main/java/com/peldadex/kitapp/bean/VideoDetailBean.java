/*
 * Holds the VIDEO_DETAIL reply: DataBean bundles the player's ids, size, title, cover and insert
 * time, the author's avatar and name, the viewer's flags with their matching counters for fans,
 * likes, saves and shares, and a list of related VideoBean entries. The outer class and DataBean
 * both implement Serializable, and so does VideoBean, so the whole tree can be written out as long
 * as the list's own class is serializable; the declared List type does not promise that.
 */
package com.peldadex.kitapp.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Response of VIDEO_DETAIL: the video, its author, counters and related videos. Serializable, so
 * that the detail's pages keep it in their arguments.
 */
public class VideoDetailBean implements Serializable {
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

    /**
     * video_id and playAuth authorise the player; playAuth is the one camelCase key. size is in bytes.
     */
    public static class DataBean implements Serializable {
        /**
         * id and mem_id are separate ints, both 0 until set.
         */
        private int id;
        private int mem_id;
        /**
         * video_id is a String apart from the int id above, and the two are not interchangeable.
         */
        private String video_id;
        /**
         * VideoReplayBean carries the same video_id and playAuth pair, so a fresh authorisation
         * from that reply can replace these two values.
         */
        private String playAuth;
        /**
         * As an int, size tops out at 2,147,483,647 bytes, just under 2 GiB; for megabytes divide
         * by 1,048,576, so 52,428,800 bytes is 50 MB.
         */
        private int size;
        private int content_num;
        private String headimg;
        private String nick_name;
        private int follow;
        private String title;
        private int play_num;
        /**
         * insert_time is kept as the raw string; no format is fixed here, so parsing it is up to
         * the reader.
         */
        private String insert_time;
        private String cover_image;
        /**
         * Each flag from is_fans on pairs with the counter after it: is_fans with fans, is_like
         * with like, is_save with save, is_share with share. A counter does not move with its
         * flag, so setting is_like from 0 to 1 leaves like at 12 until setLike(13) is called.
         */
        private int is_self;
        private int is_fans;
        private int fans;
        private int is_like;
        private int like;
        private int is_save;
        private int save;
        private int is_share;
        private int share;
        /**
         * list has the same element type as VideoListBean's list, and it stays null until set.
         */
        private List<VideoBean> list;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getMem_id() {
            return mem_id;
        }

        public void setMem_id(int mem_id) {
            this.mem_id = mem_id;
        }

        public String getVideo_id() {
            return video_id;
        }

        public void setVideo_id(String video_id) {
            this.video_id = video_id;
        }

        public String getPlayAuth() {
            return playAuth;
        }

        public void setPlayAuth(String playAuth) {
            this.playAuth = playAuth;
        }

        public int getSize() {
            return size;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public int getContent_num() {
            return content_num;
        }

        public void setContent_num(int content_num) {
            this.content_num = content_num;
        }

        public String getHeadimg() {
            return headimg;
        }

        public void setHeadimg(String headimg) {
            this.headimg = headimg;
        }

        public String getNick_name() {
            return nick_name;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }

        public int getFollow() {
            return follow;
        }

        public void setFollow(int follow) {
            this.follow = follow;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getPlay_num() {
            return play_num;
        }

        public void setPlay_num(int play_num) {
            this.play_num = play_num;
        }

        public String getInsert_time() {
            return insert_time;
        }

        public void setInsert_time(String insert_time) {
            this.insert_time = insert_time;
        }

        public String getCover_image() {
            return cover_image;
        }

        public void setCover_image(String cover_image) {
            this.cover_image = cover_image;
        }

        public int getIs_self() {
            return is_self;
        }

        public void setIs_self(int is_self) {
            this.is_self = is_self;
        }

        public int getIs_fans() {
            return is_fans;
        }

        public void setIs_fans(int is_fans) {
            this.is_fans = is_fans;
        }

        public int getFans() {
            return fans;
        }

        public void setFans(int fans) {
            this.fans = fans;
        }

        public int getIs_like() {
            return is_like;
        }

        public void setIs_like(int is_like) {
            this.is_like = is_like;
        }

        public int getLike() {
            return like;
        }

        public void setLike(int like) {
            this.like = like;
        }

        public int getIs_save() {
            return is_save;
        }

        public void setIs_save(int is_save) {
            this.is_save = is_save;
        }

        public int getSave() {
            return save;
        }

        public void setSave(int save) {
            this.save = save;
        }

        public int getIs_share() {
            return is_share;
        }

        public void setIs_share(int is_share) {
            this.is_share = is_share;
        }

        public int getShare() {
            return share;
        }

        public void setShare(int share) {
            this.share = share;
        }

        public List<VideoBean> getList() {
            return list;
        }

        public void setList(List<VideoBean> list) {
            this.list = list;
        }
    }
}

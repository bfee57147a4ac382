/*
 * Models a page of comments in three nested levels: the top-level code, msg and data; DataBean
 * with the total count and the page's DiscussBean list; and each DiscussBean's sub_list of SubBean
 * replies. DiscussSubSendBean reuses SubBean for a single stored reply. All members are plain
 * fields with getters and setters, so an unset list stays null rather than empty and an unset int
 * reads 0.
 */
package com.peldadex.kitapp.bean;

import java.util.List;

/**
 * Response of LIST_COMMENT: one page of comments, and the reply type SubBean.
 */
public class DiscussListBean {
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
         * count is kept apart from list, so it need not equal list.size(); nothing here ties the
         * two together.
         */
        private int count;
        /**
         * getList returns the held list itself, so changes made through the returned list change
         * this bean, and it is null when unset.
         */
        private List<DiscussBean> list;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public List<DiscussBean> getList() {
            return list;
        }

        public void setList(List<DiscussBean> list) {
            this.list = list;
        }
    }

    /**
     * itemPosition is set by the adapter, not sent by the server. sub_list holds the comment's
     * replies.
     */
    public static class DiscussBean {
        /**
         * cid is a String while mid is an int, so comment ids are compared with equals and user
         * ids with ==.
         */
        private String cid;
        private int mid;
        private String nick_name;
        private String headimg;
        private String content;
        private String create_time;
        private int like_num;
        /**
         * like_num and is_like have the same names and int types as the fields of
         * DiscussLikeBean.DataBean, so that reply's values can be copied straight in with
         * setLike_num and setIs_like.
         */
        private int is_like;
        /**
         * sub_list is null until set; getSub_list hands out this same list object, so adding a
         * reply to the returned list changes this comment.
         */
        private List<SubBean> sub_list;
        /**
         * itemPosition reads 0 until set, which is also a real position, so an unset bean cannot
         * be told apart from the first row.
         */
        private int itemPosition;

        public int getMid() {
            return mid;
        }

        public void setMid(int mid) {
            this.mid = mid;
        }

        public String getHeadimg() {
            return headimg;
        }

        public void setHeadimg(String headimg) {
            this.headimg = headimg;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public List<SubBean> getSub_list() {
            return sub_list;
        }

        public void setSub_list(List<SubBean> sub_list) {
            this.sub_list = sub_list;
        }

        public String getCid() {
            return cid;
        }

        public void setCid(String cid) {
            this.cid = cid;
        }

        public String getNick_name() {
            return nick_name;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }

        public int getLike_num() {
            return like_num;
        }

        public void setLike_num(int like_num) {
            this.like_num = like_num;
        }

        public int getIs_like() {
            return is_like;
        }

        public void setIs_like(int is_like) {
            this.is_like = is_like;
        }

        public int getItemPosition() {
            return itemPosition;
        }

        public void setItemPosition(int itemPosition) {
            this.itemPosition = itemPosition;
        }
    }

    /**
     * A reply to a comment; cmid 0 means it answers the comment itself, else the user cmid.
     */
    public static class SubBean {
        private String cid;
        private String pid;
        private int mid;
        /**
         * Because cmid is an int, an absent value also reads 0 and so falls into the
         * answers-the-comment case.
         */
        private int cmid;
        private String nick_name;
        private String cnick_name;
        private String content;

        public String getCid() {
            return cid;
        }

        public void setCid(String cid) {
            this.cid = cid;
        }

        public String getPid() {
            return pid;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public int getMid() {
            return mid;
        }

        public void setMid(int mid) {
            this.mid = mid;
        }

        public int getCmid() {
            return cmid;
        }

        public void setCmid(int cmid) {
            this.cmid = cmid;
        }

        public String getNick_name() {
            return nick_name;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }

        public String getCnick_name() {
            return cnick_name;
        }

        public void setCnick_name(String cnick_name) {
            this.cnick_name = cnick_name;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}

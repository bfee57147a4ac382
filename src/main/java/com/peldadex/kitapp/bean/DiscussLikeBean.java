/*
 * Plain holder of a like reply: code and msg at the top, and the counts in the nested DataBean
 * reached through getData. No method checks or derives anything, so an unset data stays null and
 * an unset int reads 0.
 */
package com.peldadex.kitapp.bean;

/**
 * Response of COMMIT_LIKE: the comment's new like count and state.
 */
public class DiscussLikeBean {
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
         * is_like is an int, not a boolean, so callers compare it to a number; both fields read 0
         * until set.
         */
        private int like_num;
        private int is_like;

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
    }
}

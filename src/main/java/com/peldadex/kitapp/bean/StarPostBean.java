/*
 * Holds the rating after a vote: code and msg, then DataBean with is_star, the float star and
 * point as text. These three fields match the rating fields of StorageDetailBean.DataBean by name
 * and type, so they can be copied there one by one after a vote.
 */
package com.peldadex.kitapp.bean;

/**
 * Response of POST_STAR: the item's rating after the user's vote.
 */
public class StarPostBean {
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
        private int is_star;
        private float star;
        /**
         * point is a String while star is a float, so they are set separately and nothing here
         * keeps them consistent.
         */
        private String point;

        public int getIs_star() {
            return is_star;
        }

        public void setIs_star(int is_star) {
            this.is_star = is_star;
        }

        public float getStar() {
            return star;
        }

        public void setStar(float star) {
            this.star = star;
        }

        public String getPoint() {
            return point;
        }

        public void setPoint(String point) {
            this.point = point;
        }
    }
}

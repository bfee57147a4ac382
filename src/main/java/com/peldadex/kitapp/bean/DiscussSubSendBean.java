/*
 * Wraps one stored reply: code and msg, then data, whose only field is a DiscussListBean.SubBean.
 * The reply therefore has the same type as the entries of a comment's sub_list and can be added to
 * that list as it is. No method checks anything, and an unset data is null.
 */
package com.peldadex.kitapp.bean;

/**
 * Response of DISCUSS_SUB_POST: the reply just stored.
 */
public class DiscussSubSendBean {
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
        private DiscussListBean.SubBean sub_comment_info;

        public DiscussListBean.SubBean getSub_comment_info() {
            return sub_comment_info;
        }

        public void setSub_comment_info(DiscussListBean.SubBean sub_comment_info) {
            this.sub_comment_info = sub_comment_info;
        }
    }
}

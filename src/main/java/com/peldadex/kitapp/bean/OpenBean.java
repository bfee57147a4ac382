/*
 * Holds the tab tree: code and msg, then a DataBean whose only field is the list of TabBean
 * entries. Unlike the paged replies, it has no count field.
 */
package com.peldadex.kitapp.bean;

import java.util.List;

/**
 * Response of URL_OPENAPP and SEND_VISIT: the item library's tab tree.
 */
public class OpenBean {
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
         * list is null when unset, so a missing tree shows as null while an empty tree is an empty
         * list.
         */
        private List<TabBean> list;

        public List<TabBean> getList() {
            return list;
        }

        public void setList(List<TabBean> list) {
            this.list = list;
        }
    }
}

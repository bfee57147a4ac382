/*
 * Holds the GK_SEARCH_TAB and TAB_SECOND replies alike: code and msg, then data, whose list gives
 * the ChannelBean tabs to page through.
 */
package com.peldadex.kitapp.bean;

import java.util.List;

/**
 * Response of GK_SEARCH_TAB and TAB_SECOND: the tabs to page through.
 */
public class ChannelListBean {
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
         * Both endpoints fill the same holder, so nothing here shows which endpoint a reply came
         * from.
         */
        private List<ChannelBean> list;

        public List<ChannelBean> getList() {
            return list;
        }

        public void setList(List<ChannelBean> list) {
            this.list = list;
        }
    }
}

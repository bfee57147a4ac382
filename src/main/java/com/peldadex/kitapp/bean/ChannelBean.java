package com.peldadex.kitapp.bean;

/**
 * One tab of a channel pager: id, title and, in search results, the hit count.
 */
public class ChannelBean {
    private int tab_id;
    private String tab_name;
    private int num;

    public int getTab_id() {
        return tab_id;
    }

    public void setTab_id(int tab_id) {
        this.tab_id = tab_id;
    }

    public String getTab_name() {
        return tab_name;
    }

    public void setTab_name(String tab_name) {
        this.tab_name = tab_name;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}

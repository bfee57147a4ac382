package com.peldadex.kitapp.bean;

/**
 * One tab of a vertical tab layout: the selected and normal icon (or colour) ids and the title.
 */
public class MenuBean {
    public int mSelectIcon;
    public int mNormalIcon;
    public String mTitle;

    public MenuBean(int selectIcon, int normalIcon, String title) {
        this.mSelectIcon = selectIcon;
        this.mNormalIcon = normalIcon;
        this.mTitle = title;
    }
}

package com.peldadex.kitapp.entity;

import com.flyco.tablayout.listener.CustomTabEntity;

/**
 * One tab of the home CommonTabLayout. aniJson names the tab's animation asset, which the
 * served CommonTabLayout does not play.
 */
public class TabEntity implements CustomTabEntity {
    private String title;
    private int selectedIcon;
    private int unSelectedIcon;
    private String aniJson;

    public TabEntity(String title, int selectedIcon, int unSelectedIcon, String aniJson) {
        this.title = title;
        this.selectedIcon = selectedIcon;
        this.unSelectedIcon = unSelectedIcon;
        this.aniJson = aniJson;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public int getTabSelectedIcon() {
        return selectedIcon;
    }

    @Override
    public int getTabUnselectedIcon() {
        return unSelectedIcon;
    }
}

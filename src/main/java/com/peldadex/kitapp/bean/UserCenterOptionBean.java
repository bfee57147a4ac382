package com.peldadex.kitapp.bean;

/**
 * One row of the "me" menu. imageId also tells the rows apart when one is tapped.
 */
public class UserCenterOptionBean {
    private String name;
    private int imageId;
    private boolean showLine;

    public UserCenterOptionBean(String name, int imageId, boolean showLine) {
        this.name = name;
        this.imageId = imageId;
        this.showLine = showLine;
    }

    public String getName() {
        return name;
    }

    public int getImageId() {
        return imageId;
    }

    public boolean getShowLine() {
        return showLine;
    }
}

package com.peldadex.kitapp.bean;

/**
 * One row of the error report form, built on the client. sendName is the request key that
 * carries content. Rows are told apart by identity, so equals is not overridden.
 */
public class CheckReportBean {
    private int index;
    private String name;
    private String sendName;
    private String content;
    private boolean checked;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSendName() {
        return sendName;
    }

    public void setSendName(String sendName) {
        this.sendName = sendName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}

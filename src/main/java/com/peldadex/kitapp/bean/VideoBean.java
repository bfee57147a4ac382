/*
 * Models one video entry of the list replies: id, title, cover and author images, author name, the
 * play_num and content_num counters and the length, plus an itemPosition slot for the list's own
 * use. It is Serializable and every field is a primitive or String, so an entry can be passed
 * whole through an Intent or Bundle.
 */
package com.peldadex.kitapp.bean;

import java.io.Serializable;

/**
 * One video of a list. duration is in seconds; itemPosition is set by the adapter.
 */
public class VideoBean implements Serializable {
    private int id;
    private String title;
    private String cover_image;
    private String headimg;
    private String nick_name;
    private int play_num;
    private int content_num;
    /**
     * duration is a float of seconds; for an m:ss label, 90.5 cast to int gives 90, which is 1:30
     * with the fraction dropped.
     */
    private float duration;
    /**
     * itemPosition stays 0 until the adapter writes it, and a serialized copy carries whatever
     * value was last set.
     */
    private int itemPosition;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCover_image() {
        return cover_image;
    }

    public void setCover_image(String cover_image) {
        this.cover_image = cover_image;
    }

    public String getHeadimg() {
        return headimg;
    }

    public void setHeadimg(String headimg) {
        this.headimg = headimg;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public int getPlay_num() {
        return play_num;
    }

    public void setPlay_num(int play_num) {
        this.play_num = play_num;
    }

    public int getContent_num() {
        return content_num;
    }

    public void setContent_num(int content_num) {
        this.content_num = content_num;
    }

    public float getDuration() {
        return duration;
    }

    public void setDuration(float duration) {
        this.duration = duration;
    }

    public int getItemPosition() {
        return itemPosition;
    }

    public void setItemPosition(int itemPosition) {
        this.itemPosition = itemPosition;
    }
}

/*
 * Holds one VideoBean reference in a public, reassignable field set by the constructor.
 */
package com.peldadex.kitapp.bean;

public class VideoUnSaveEvent {
    public VideoBean data;

    public VideoUnSaveEvent(VideoBean data) {
        this.data = data;
    }
}

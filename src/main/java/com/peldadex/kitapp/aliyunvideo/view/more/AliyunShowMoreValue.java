package com.peldadex.kitapp.aliyunvideo.view.more;

/**
 * Values the player's "more" settings start from; the volume is 0 to 100.
 */
public class AliyunShowMoreValue {
    private int volume;

    public void setVolume(int volume) {
        this.volume = volume;
    }
}

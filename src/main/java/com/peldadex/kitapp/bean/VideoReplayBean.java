/*
 * Holds the VIDEO_REPLAY reply: a DataBean with a video_id string and a fresh playAuth, the same
 * pair that VideoDetailBean.DataBean carries, so the new values can stand in for the old ones
 * there.
 */
package com.peldadex.kitapp.bean;

/**
 * Response of VIDEO_REPLAY: a new play authorisation for the video.
 */
public class VideoReplayBean {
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
        private String video_id;
        /**
         * Both strings are null until set, and getData() returns null until setData is called.
         */
        private String playAuth;

        public String getVideo_id() {
            return video_id;
        }

        public void setVideo_id(String video_id) {
            this.video_id = video_id;
        }

        public String getPlayAuth() {
            return playAuth;
        }

        public void setPlayAuth(String playAuth) {
            this.playAuth = playAuth;
        }
    }
}

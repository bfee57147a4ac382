/*
 * Holds the video id for the player and is filled only through Builder. Each Builder writes into
 * one instance that build returns, so repeated build calls return the same object.
 */
package com.peldadex.kitapp.aliyunvideo.constants;

/**
 * 阿里云播放项目配置类
 */
public class AlivcPlayerConfig {
    private String vid;

    public String getVid() {
        return vid;
    }


    public static class Builder {
        private AlivcPlayerConfig alivcPlayerConfig;
        private String vid;

        public Builder() {
            alivcPlayerConfig = new AlivcPlayerConfig();
        }

        public Builder vid(String vid) {
            alivcPlayerConfig.vid = vid;
            return this;
        }

        public AlivcPlayerConfig build(){
            return alivcPlayerConfig;
        }

    }
}

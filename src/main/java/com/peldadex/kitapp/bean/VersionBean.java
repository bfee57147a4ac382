/*
 * Carries the update check's reply: DataBean holds an int version code, the release notes and the
 * APK's download address. Each field is 0 or null until set.
 */
package com.peldadex.kitapp.bean;

/**
 * Reply of URL_HAS_NEW_VERSION: the newest version's code, its notes and the APK's address.
 */
public class VersionBean {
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
        /**
         * Version code, compared with the app's own.
         */
        private int verid;
        /**
         * content and url are plain strings; url is not checked to be a well-formed address here.
         */
        private String content;
        private String url;

        /**
         * verid is 0 until set, which is below any positive version code.
         */
        public int getVerid() {
            return verid;
        }

        public void setVerid(int verid) {
            this.verid = verid;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}

/*
 * Holds a user's profile page: a DataBean combining that user's profile, typed as
 * UserBaseBean.DataBean, the viewer's relation flags, a total video count and one page of
 * VideoBean items. SEND_VIDEO_LIST shares the type, so one set of fields serves both replies, and
 * any field a reply leaves out stays 0 or null.
 */
package com.peldadex.kitapp.bean;

import java.util.List;

/**
 * Response of USER_OTHER_INFO and SEND_VIDEO_LIST: a user and one page of their videos.
 */
public class UserOtherBean {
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
         * mem_info has the same type as UserBaseBean's data, so code that shows a profile can take
         * either one.
         */
        private UserBaseBean.DataBean mem_info;
        private int is_fans;
        private int is_self;
        /**
         * video_count is kept apart from video_list; the list's size counts only the entries this
         * page delivered.
         */
        private int video_count;
        private List<VideoBean> video_list;

        public UserBaseBean.DataBean getMem_info() {
            return mem_info;
        }

        public void setMem_info(UserBaseBean.DataBean mem_info) {
            this.mem_info = mem_info;
        }

        public int getIs_fans() {
            return is_fans;
        }

        public void setIs_fans(int is_fans) {
            this.is_fans = is_fans;
        }

        public int getIs_self() {
            return is_self;
        }

        public void setIs_self(int is_self) {
            this.is_self = is_self;
        }

        public int getVideo_count() {
            return video_count;
        }

        public void setVideo_count(int video_count) {
            this.video_count = video_count;
        }

        public List<VideoBean> getVideo_list() {
            return video_list;
        }

        public void setVideo_list(List<VideoBean> video_list) {
            this.video_list = video_list;
        }
    }
}

/*
 * Setter and getter pair letting a layout hold and return one VideoBean.
 */
package com.peldadex.kitapp.listener;

import com.peldadex.kitapp.bean.VideoBean;

public interface IVideoLayout {

    void setVideoBean(VideoBean videoBean);

    VideoBean getVideoBean();
}

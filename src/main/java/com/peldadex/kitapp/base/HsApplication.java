package com.peldadex.kitapp.base;

import com.peldadex.kitapp.bean.MessageRedBean;
import com.peldadex.kitapp.bean.TabBean;
import com.peldadex.kitapp.http.AppApi;
import com.peldadex.kitapp.ui.LoginActivity;
import com.liang530.application.BaseApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * The application: loads the startup configuration and server time, and holds what the screens
 * share: the storage tab list from the app-open report, the channel screen's mode and the unread
 * message counts.
 */
public class HsApplication extends BaseApplication {
    private List<TabBean> storageTab = new ArrayList<>();
    /**
     * 0 views the channels, 1 follows and unfollows them.
     */
    private int channelType;
    private MessageRedBean messageRedBean;

    @Override
    public void onCreate() {
        super.onCreate();
        messageRedBean = new MessageRedBean();
        messageRedBean.setData(new MessageRedBean.DataBean());
        AppApi.initAgentAndAppid(this);
    }

    @Override
    public Class getLoginClass() {
        return LoginActivity.class;
    }

    public List<TabBean> getStorageTab() {
        return storageTab;
    }

    public void setStorageTab(List<TabBean> storageTab) {
        this.storageTab = storageTab;
    }

    public int getChannelType() {
        return channelType;
    }

    public void setChannelType(int channelType) {
        this.channelType = channelType;
    }

    public MessageRedBean getMessageRedBean() {
        return messageRedBean;
    }

    public void setMessageRedBean(MessageRedBean messageRedBean) {
        this.messageRedBean = messageRedBean;
    }
}

/*
 * Setter and getter pair letting a layout hold and return one TabBean.TabSecBean.
 */
package com.peldadex.kitapp.listener;

import com.peldadex.kitapp.bean.TabBean;

public interface IChannelLayout {
    void setChannelBean(TabBean.TabSecBean channelResultBean);

    TabBean.TabSecBean getChannelBean();
}

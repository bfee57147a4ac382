/*
 * Setter and getter pair letting a layout hold and return one DiscussListBean.SubBean.
 */
package com.peldadex.kitapp.listener;

import com.peldadex.kitapp.bean.DiscussListBean;

public interface ISubLayout {
    void setSubBean(DiscussListBean.SubBean subBean);

    DiscussListBean.SubBean getSubBean();
}

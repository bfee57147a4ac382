/*
 * Setter and getter pair letting a layout hold and return one DiscussListBean.DiscussBean.
 */
package com.peldadex.kitapp.listener;

import com.peldadex.kitapp.bean.DiscussListBean;

public interface IDiscussLayout {

    void setDiscussBean(DiscussListBean.DiscussBean discussBean);

    DiscussListBean.DiscussBean getDiscussBean();
}

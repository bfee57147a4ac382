/*
 * Setter and getter pair letting a layout hold and return one PurseListBean.PurseRecordBean.
 */
package com.peldadex.kitapp.listener;

import com.peldadex.kitapp.bean.PurseListBean;

public interface IPurseLayout {

    void setPurseBean(PurseListBean.PurseRecordBean purseBean);

    PurseListBean.PurseRecordBean getPurseBean();
}

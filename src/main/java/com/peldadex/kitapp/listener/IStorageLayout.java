/*
 * Setter and getter pair letting a layout hold and return one StorageBean.
 */
package com.peldadex.kitapp.listener;

import com.peldadex.kitapp.bean.StorageBean;

public interface IStorageLayout {

    void setStorageBean(StorageBean storageBean);

    StorageBean getStorageBean();
}

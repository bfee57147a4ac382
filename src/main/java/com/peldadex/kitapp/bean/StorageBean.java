package com.peldadex.kitapp.bean;

/**
 * One item (figure) of a list. itemPosition is set by the adapter, not sent by the server.
 * No present code reads its server fields (ListStorageItem shows them).
 */
public class StorageBean {
    private int itemPosition;

    public int getItemPosition() {
        return itemPosition;
    }

    public void setItemPosition(int itemPosition) {
        this.itemPosition = itemPosition;
    }
}

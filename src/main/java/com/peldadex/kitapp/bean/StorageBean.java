package com.peldadex.kitapp.bean;

/**
 * One item (figure) of a list. itemPosition is set by the adapter, not sent by the server.
 * The server fields are the ones the item views show (ListStorageItem, the grid card); id opens
 * the item's detail.
 */
public class StorageBean {
    private int itemPosition;

    private int id;
    private String title;
    private String icon;
    private String price;
    private String sale_date;
    private String fname;

    public int getItemPosition() {
        return itemPosition;
    }

    public void setItemPosition(int itemPosition) {
        this.itemPosition = itemPosition;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getSale_date() {
        return sale_date;
    }

    public void setSale_date(String sale_date) {
        this.sale_date = sale_date;
    }

    public String getFname() {
        return fname;
    }

    public void setFname(String fname) {
        this.fname = fname;
    }
}

/*
 * Stores a key and data String pair from the constructor; with no getters declared, neither value
 * can be read outside the class.
 */
package com.peldadex.kitapp.bean;

public class MsgAttr {

    private String key;
    private String data;

    public MsgAttr(String key, String data) {
        this.key = key;
        this.data = data;
    }
}

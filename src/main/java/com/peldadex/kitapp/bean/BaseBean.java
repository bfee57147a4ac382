package com.peldadex.kitapp.bean;

/**
 * The encrypted envelope of every reply: key is the AES key encrypted with the server's private
 * RSA key, data the AES-encrypted JSON, both Base64.
 */
public class BaseBean {
    private String key;
    private String data;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}

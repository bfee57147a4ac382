/*
 * Carries one String in a public, reassignable field; the constructor stores null as given.
 */
package com.peldadex.kitapp.bean;

public class ChannelEvent {
    public String data;

    public ChannelEvent(String data) {
        this.data = data;
    }
}

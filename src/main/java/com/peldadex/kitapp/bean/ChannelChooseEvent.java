/*
 * Holds one TabSecBean reference in a public, reassignable field set by the constructor.
 */
package com.peldadex.kitapp.bean;

public class ChannelChooseEvent {
    public TabBean.TabSecBean data;

    public ChannelChooseEvent(TabBean.TabSecBean data) {
        this.data = data;
    }
}

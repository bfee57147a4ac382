/*
 * Holds one TabSecBean reference in a public, reassignable field set by the constructor.
 */
package com.peldadex.kitapp.bean;

public class ChannelAddEvent {
    public TabBean.TabSecBean data;

    public ChannelAddEvent(TabBean.TabSecBean data) {
        this.data = data;
    }
}

/*
 * Holds one SubBean reference in a public, reassignable field set by the constructor.
 */
package com.peldadex.kitapp.bean;

public class DiscussReplySubEvent {
    public DiscussListBean.SubBean data;

    public DiscussReplySubEvent(DiscussListBean.SubBean data) {
        this.data = data;
    }
}

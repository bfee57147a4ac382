/*
 * Holds one DiscussBean reference in a public, reassignable field set by the constructor.
 */
package com.peldadex.kitapp.bean;

public class DiscussReplyEvent {
    public DiscussListBean.DiscussBean data;

    public DiscussReplyEvent(DiscussListBean.DiscussBean data) {
        this.data = data;
    }
}

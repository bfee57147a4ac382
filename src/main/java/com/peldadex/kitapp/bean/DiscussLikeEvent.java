/*
 * Holds one DiscussBean reference in a public, reassignable field set by the constructor.
 */
package com.peldadex.kitapp.bean;

public class DiscussLikeEvent {
    public DiscussListBean.DiscussBean data;

    public DiscussLikeEvent(DiscussListBean.DiscussBean data) {
        this.data = data;
    }
}

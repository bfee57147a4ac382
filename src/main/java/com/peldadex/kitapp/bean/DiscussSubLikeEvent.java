/*
 * Holds one SubBean reference in a public, reassignable field set by the constructor.
 */
package com.peldadex.kitapp.bean;

public class DiscussSubLikeEvent {
    public DiscussListBean.SubBean data;

    public DiscussSubLikeEvent(DiscussListBean.SubBean data) {
        this.data = data;
    }
}

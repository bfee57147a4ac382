/*
 * Holds one DiscussBean reference in a public, reassignable field set by the constructor.
 */
package com.peldadex.kitapp.bean;

public class DiscussLikeSendEvent {
    public DiscussListBean.DiscussBean data;

    public DiscussLikeSendEvent(DiscussListBean.DiscussBean data) {
        this.data = data;
    }
}

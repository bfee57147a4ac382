/*
 * Holds one DiscussBean reference in a public, reassignable field set by the constructor.
 */
package com.peldadex.kitapp.bean;

public class DiscussEvent {
    public DiscussListBean.DiscussBean data;

    public DiscussEvent(DiscussListBean.DiscussBean data) {
        this.data = data;
    }
}

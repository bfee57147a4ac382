/*
 * Pairs a SubBean with a separate String id, both public fields set together by the constructor.
 */
package com.peldadex.kitapp.bean;

public class DiscussSubEvent {
    public DiscussListBean.SubBean data;
    public String id;
    public DiscussSubEvent(DiscussListBean.SubBean data,String id) {
        this.data = data;
        this.id=id;
    }
}

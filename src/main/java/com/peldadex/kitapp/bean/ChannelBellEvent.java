/*
 * Carries one int value in a public, reassignable field set by the constructor.
 */
package com.peldadex.kitapp.bean;

public class ChannelBellEvent {
    public int data;

    public ChannelBellEvent(int data) {
        this.data = data;
    }
}

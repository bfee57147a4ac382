package com.peldadex.kitapp.bean;

/**
 * Reply of DISCUSS_POST.
 */
public class DiscussSendBean extends CommonBean {
}

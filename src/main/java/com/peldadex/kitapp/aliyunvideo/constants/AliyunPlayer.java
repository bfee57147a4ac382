/*
 * Starts the video detail screen from the given context, carrying the config's vid in the Intent
 * extra named vid.
 */
package com.peldadex.kitapp.aliyunvideo.constants;

import android.content.Context;
import android.content.Intent;

import com.peldadex.kitapp.ui.VideoDetailActivity;

public class AliyunPlayer {
    //入参:上下文，阿里播放配置类
    public static void player(Context context,AlivcPlayerConfig alivcPlayerConfig){
        Intent aliIntent=new Intent(context, VideoDetailActivity.class);
        aliIntent.putExtra("vid",alivcPlayerConfig.getVid());
        context.startActivity(aliIntent);
    }

}

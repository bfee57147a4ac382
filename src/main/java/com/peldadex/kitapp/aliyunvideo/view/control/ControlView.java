/*
 * Builds a horizontal bar in code: a play button, a size label taking all spare width, a
 * full-screen button and a "more" button, all white text on a translucent black background.
 * setPlaying and setFullScreen switch the button words between two states, and the constructor
 * puts both in their off state. The bar keeps no playing or screen state and only forwards clicks
 * to listeners set by its owner. The owner must therefore call those setters after every change it
 * makes.
 */
package com.peldadex.kitapp.aliyunvideo.view.control;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The player's control bar: play/pause, full screen and "more", each a worded button.
 */
public class ControlView extends LinearLayout {

    /**
     * The "more" button was tapped.
     */
    public interface OnShowMoreClickListener {
        void showMore();
    }

    private final TextView playView;
    private final TextView sizeView;
    private final TextView screenView;
    private final TextView moreView;

    public ControlView(Context context) {
        super(context);
        setGravity(Gravity.CENTER_VERTICAL);
        // ARGB color: black with alpha 0x66, about 40% opaque, so the video stays visible under
        // the bar.
        setBackgroundColor(0x66000000);
        playView = addButton(context);
        sizeView = new TextView(context);
        sizeView.setTextColor(Color.WHITE);
        // Width 0 with weight 1 gives the label all leftover width, pushing the screen and "more"
        // buttons to the right end.
        addView(sizeView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        screenView = addButton(context);
        moreView = addButton(context);
        moreView.setText("更多");
        // Starts in the paused, windowed state ("播放" and "全屏").
        setPlaying(false);
        setFullScreen(false);
    }

    private TextView addButton(Context context) {
        TextView button = new TextView(context);
        button.setTextColor(Color.WHITE);
        // Padding is in raw pixels, so the button's touch area changes with screen density.
        button.setPadding(24, 16, 24, 16);
        // Buttons are added in call order, which fixes their left-to-right order in the bar.
        addView(button);
        return button;
    }

    public void setPlaying(boolean playing) {
        playView.setText(playing ? "暂停" : "播放");
    }

    /**
     * The size of the video being played, e.g. "12.30MB".
     */
    public void setSize(String size) {
        sizeView.setText(size);
    }

    public void setFullScreen(boolean fullScreen) {
        screenView.setText(fullScreen ? "退出全屏" : "全屏");
    }

    public void setOnPlayClickListener(OnClickListener listener) {
        playView.setOnClickListener(listener);
    }

    public void setOnScreenModeClickListener(OnClickListener listener) {
        screenView.setOnClickListener(listener);
    }

    public void setOnShowMoreClickListener(final OnShowMoreClickListener listener) {
        moreView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null listener leaves the button clickable, but the tap does nothing.
                if (listener != null) {
                    listener.showMore();
                }
            }
        });
    }
}

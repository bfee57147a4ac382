/*
 * Plays one VidAuth source in an AliPlayer and docks a ControlView along the bottom of the frame.
 * Player callbacks feed the control bar, and the control bar's clicks drive the player.
 * setAuthInfo stops the player, swaps the source and prepares it; onPrepared starts playback only
 * when autoPlay is set, and each state change tells the bar whether the player is playing. A
 * mostly vertical drag computes a brightness from the last value given to setScreenBrightness and
 * reports it to the listener; this view never changes the window itself. Orientation requests go
 * to the host Activity, and the player is released when the view detaches.
 */
package com.peldadex.kitapp.aliyunvideo.widget;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.aliyun.player.AliPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorCode;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.source.VidAuth;
import com.peldadex.kitapp.aliyunvideo.view.control.ControlView;

/**
 * The video player: an AliPlayer playing a VidAuth source, with the control bar at its foot. A
 * vertical drag on the picture sets the screen brightness; the full-screen button turns the
 * activity to landscape, and Back in landscape turns it back. An expired play auth is passed on
 * to the OnTimeExpiredErrorListener.
 */
public class AliyunVodPlayerView extends FrameLayout {

    /**
     * Receives a brightness already clamped to 0 to 100; applying it to the window is up to the
     * listener.
     */
    public interface OnScreenBrightnessListener {
        void onScreenBrightness(int brightness);
    }

    /**
     * The play auth has expired: the owner fetches a new one and calls setAuthInfo again.
     */
    public interface OnTimeExpiredErrorListener {
        void onTimeExpiredError();
    }

    /**
     * Created once per view and released in onDetachedFromWindow, so it cannot be used after the
     * view has detached.
     */
    private final AliPlayer aliPlayer;
    private final ControlView controlView;
    private final GestureDetector gestureDetector;
    /**
     * Read only when onPrepared fires, so it still counts if it is set after setAuthInfo but
     * before preparation ends.
     */
    private boolean autoPlay;
    /**
     * 0 to 100; where a brightness drag starts from.
     */
    private int screenBrightness;
    /**
     * While null, drags compute nothing and report nothing.
     */
    private OnScreenBrightnessListener onScreenBrightnessListener;
    /**
     * While null, an expired token is ignored like any other error.
     */
    private OnTimeExpiredErrorListener onTimeExpiredErrorListener;

    public AliyunVodPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        aliPlayer = AliPlayerFactory.createAliPlayer(context.getApplicationContext());
        aliPlayer.setOnPreparedListener(new IPlayer.OnPreparedListener() {
            @Override
            public void onPrepared() {
                if (autoPlay) {
                    aliPlayer.start();
                }
            }
        });
        aliPlayer.setOnStateChangedListener(new IPlayer.OnStateChangedListener() {
            @Override
            public void onStateChanged(int newState) {
                // Any state other than started, such as paused, prepared, stopped or error, shows
                // as not playing.
                controlView.setPlaying(newState == IPlayer.started);
            }
        });
        aliPlayer.setOnErrorListener(new IPlayer.OnErrorListener() {
            @Override
            public void onError(ErrorInfo errorInfo) {
                // Only the token-expired code reaches the listener; this handler does nothing with
                // any other error.
                if (errorInfo.getCode() == ErrorCode.ERROR_SERVER_POP_TOKEN_EXPIRED && onTimeExpiredErrorListener != null) {
                    onTimeExpiredErrorListener.onTimeExpiredError();
                }
            }
        });
        // The state callback above reads this field when it fires, not when it is registered, so
        // the field only has to be set before any source is played.
        controlView = new ControlView(context);
        // Full width, its own height, pinned to the bottom edge, so it overlays the lower part of
        // the picture.
        addView(controlView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        controlView.setOnPlayClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles playback: a started player pauses; otherwise it starts only if
                // setAuthInfo has set a source, so tapping play with no source does nothing.
                if (aliPlayer.getState() == IPlayer.started) {
                    aliPlayer.pause();
                } else if (aliPlayer.getDataSource() != null) {
                    aliPlayer.start();
                }
            }
        });
        controlView.setOnScreenModeClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the current configuration, so landscape asks for portrait and any other
                // orientation asks for landscape.
                setOrientation(isFullScreen() ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                        : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true claims the gesture; if it returned false, onTouchEvent would
                // decline the down event and no scroll events would follow.
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // A scroll counts only if it is more vertical than horizontal and the view has a
                // height, which also keeps the division below from dividing by zero.
                if (Math.abs(distanceY) > Math.abs(distanceX) && getHeight() > 0 && onScreenBrightnessListener != null) {
                    // Dragging up brightens: a drag over the whole height spans 0 to 100.
                    int brightness = screenBrightness + (int) (distanceY * 100 / getHeight());
                    // Clamped to the range. Example: base 95 with distanceY 100 on a height of
                    // 1000 gives 105, which is reported as 100.
                    onScreenBrightnessListener.onScreenBrightness(Math.max(0, Math.min(100, brightness)));
                }
                return true;
            }
        });
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    /**
     * Plays vidAuth in place of any source before; size is the video's size as text.
     */
    public void setAuthInfo(VidAuth vidAuth, String size) {
        // Stopping first ends any previous source before the new one is set; prepare comes last
        // and leads to onPrepared.
        aliPlayer.stop();
        aliPlayer.setDataSource(vidAuth);
        controlView.setSize(size);
        aliPlayer.prepare();
    }

    public void setOnScreenBrightness(OnScreenBrightnessListener listener) {
        onScreenBrightnessListener = listener;
    }

    /**
     * The base each drag adds to. This view never updates it, so the owner passes a 0 to 100
     * value, such as the one BrightnessDialog.getActivityBrightness returns.
     */
    public void setScreenBrightness(int screenBrightness) {
        this.screenBrightness = screenBrightness;
    }

    public void setOnTimeExpiredErrorListener(OnTimeExpiredErrorListener listener) {
        onTimeExpiredErrorListener = listener;
    }

    public void setOnShowMoreClickListener(ControlView.OnShowMoreClickListener listener) {
        controlView.setOnShowMoreClickListener(listener);
    }

    public void setOnCompletionListener(IPlayer.OnCompletionListener listener) {
        // Passed straight to the player, replacing any completion listener set before.
        aliPlayer.setOnCompletionListener(listener);
    }

    /**
     * The music stream's volume, 0 to 100.
     */
    public float getCurrentVolume() {
        AudioManager audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        int max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // A maximum of 0 returns 0 instead of dividing by zero. Example: max 15 and current 6 give
        // 40.0.
        return max == 0 ? 0 : audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) * 100f / max;
    }

    /**
     * The screen is stopping: playing pauses.
     */
    public void onStop() {
        // Pauses only a started player; nothing here resumes playback when the screen starts
        // again.
        if (aliPlayer.getState() == IPlayer.started) {
            aliPlayer.pause();
        }
    }

    /**
     * Back in full screen turns the screen upright and is consumed (false); any other key is left
     * to the activity (true).
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && isFullScreen()) {
            setOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            // Only the request is made here; the control bar's full-screen flag changes later, in
            // onConfigurationChanged.
            return false;
        }
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every touch that reaches this view goes to the detector, and because onDown returns
        // true, the view consumes any gesture that begins on it.
        return gestureDetector.onTouchEvent(event);
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Android calls this only when the host activity handles orientation changes itself;
        // otherwise the activity is recreated along with a new view.
        controlView.setFullScreen(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Once released, the player is not recreated, so attaching the same view again leaves it
        // with a released player.
        aliPlayer.release();
    }

    private boolean isFullScreen() {
        // Full screen means a landscape configuration, not a window flag.
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    private void setOrientation(int orientation) {
        // With a context that is not an Activity, the request is silently skipped.
        if (getContext() instanceof Activity) {
            ((Activity) getContext()).setRequestedOrientation(orientation);
        }
    }
}

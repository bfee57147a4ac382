// Stand-in for the Aliyun player's IPlayer (player controls, states and listeners; renders nothing).
package com.aliyun.player;

import com.aliyun.player.bean.ErrorInfo;

/**
 * A player's controls and the listeners it reports to. The stand-in keeps its state only: nothing
 * is decoded or drawn, so nothing plays to its end or fails by itself.
 */
public interface IPlayer {

    int idle = 0;
    int prepared = 2;
    int started = 3;
    int paused = 4;
    int stopped = 5;

    /** Readies the source; the prepared listener hears of it on the main thread. */
    void prepare();

    void start();

    void pause();

    void stop();

    /** Back to idle, with the listeners dropped. */
    void release();

    int getState();

    void setOnPreparedListener(OnPreparedListener listener);

    void setOnCompletionListener(OnCompletionListener listener);

    void setOnStateChangedListener(OnStateChangedListener listener);

    void setOnErrorListener(OnErrorListener listener);

    interface OnPreparedListener {
        void onPrepared();
    }

    interface OnCompletionListener {
        void onCompletion();
    }

    interface OnStateChangedListener {
        void onStateChanged(int newState);
    }

    interface OnErrorListener {
        void onError(ErrorInfo errorInfo);
    }
}

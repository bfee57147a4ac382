// Stand-in for the Aliyun player's AliPlayerFactory (makes a player that keeps state and renders nothing).
package com.aliyun.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.aliyun.player.source.VidAuth;

public class AliPlayerFactory {

    public static AliPlayer createAliPlayer(Context context) {
        return new StatePlayer();
    }

    /** Keeps the source, the state and the listeners; moves between states as told. */
    private static class StatePlayer implements AliPlayer {
        private final Handler handler = new Handler(Looper.getMainLooper());
        private VidAuth source;
        private int state = idle;
        private OnPreparedListener onPreparedListener;
        private OnCompletionListener onCompletionListener;
        private OnStateChangedListener onStateChangedListener;
        private OnErrorListener onErrorListener;

        @Override
        public void setDataSource(VidAuth source) {
            this.source = source;
        }

        @Override
        public VidAuth getDataSource() {
            return source;
        }

        @Override
        public void prepare() {
            // The state becomes prepared at once, and onPrepared is posted without loading
            // anything. The Aliyun player instead prepares the source asynchronously and reports
            // failures through the error listener, which this stub never calls.
            setState(prepared);
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (state == prepared && onPreparedListener != null) {
                        onPreparedListener.onPrepared();
                    }
                }
            });
        }

        @Override
        public void start() {
            setState(started);
        }

        @Override
        public void pause() {
            setState(paused);
        }

        @Override
        public void stop() {
            setState(stopped);
        }

        @Override
        public void release() {
            setState(idle);
            onPreparedListener = null;
            onCompletionListener = null;
            onStateChangedListener = null;
            onErrorListener = null;
        }

        @Override
        public int getState() {
            return state;
        }

        private void setState(int newState) {
            state = newState;
            if (onStateChangedListener != null) {
                onStateChangedListener.onStateChanged(newState);
            }
        }

        @Override
        public void setOnPreparedListener(OnPreparedListener listener) {
            onPreparedListener = listener;
        }

        @Override
        public void setOnCompletionListener(OnCompletionListener listener) {
            onCompletionListener = listener;
        }

        @Override
        public void setOnStateChangedListener(OnStateChangedListener listener) {
            onStateChangedListener = listener;
        }

        @Override
        public void setOnErrorListener(OnErrorListener listener) {
            onErrorListener = listener;
        }
    }
}

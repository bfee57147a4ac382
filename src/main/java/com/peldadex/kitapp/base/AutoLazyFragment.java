/*
 * Defers building a fragment's content until the fragment has a view and is visible by its
 * user-visible hint. onCreateView returns an empty FrameLayout; init runs onCreateViewLazy at once
 * if the fragment is already visible, or on the first visible hint after that. Subclasses fill the
 * frame with setContentView. isInit gates the lazy resume, pause and destroy hooks. onDestroyView
 * resets isInit and drops the frame, so the next onCreateView starts over.
 */
package com.peldadex.kitapp.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of every fragment. The content is created the first time the fragment is shown to the user
 * (onCreateViewLazy), and setContentView binds the subclass's ButterKnife fields to it.
 * onResumeLazy/onPauseLazy follow the fragment's visibility while it is resumed.
 */
public class AutoLazyFragment extends Fragment {
    protected Context mContext;
    protected Activity mActivity;
    private FrameLayout layout;
    private LayoutInflater inflater;
    private Bundle savedInstanceState;
    private boolean isInit;
    private Unbinder unbinder;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
        mActivity = getActivity();
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.inflater = inflater;
        this.savedInstanceState = savedInstanceState;
        layout = new FrameLayout(mContext);
        // Already visible when the view is created, so the content is built at once.
        if (getUserVisibleHint()) {
            init();
        }
        return layout;
    }

    private void init() {
        isInit = true;
        onCreateViewLazy(savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A hint that arrives before onCreateView only records visibility; onCreateView checks it
        // later.
        if (layout == null) {
            return;
        }
        // First time visible: onResume skipped onResumeLazy earlier because isInit was false, so
        // it is called here if the fragment is already resumed.
        if (isVisibleToUser && !isInit) {
            init();
            if (isResumed()) {
                onResumeLazy();
            }
        } else if (isInit && isResumed()) {
            if (isVisibleToUser) {
                onResumeLazy();
            } else {
                onPauseLazy();
            }
        }
    }

    protected void onCreateViewLazy(Bundle savedInstanceState) {
    }

    protected void onResumeLazy() {
    }

    protected void onPauseLazy() {
    }

    /**
     * Unbinds ButterKnife; an override should call super, or the binding stays live after the view
     * is gone.
     */
    protected void onDestroyViewLazy() {
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    public void setContentView(int layoutResID) {
        // Valid only after onCreateView, which sets inflater and layout; the view is inflated
        // without attaching so that the next call adds it.
        setContentView(inflater.inflate(layoutResID, layout, false));
    }

    public void setContentView(View view) {
        // Replaces any earlier content, so the frame holds only one child.
        layout.removeAllViews();
        layout.addView(view);
        unbinder = ButterKnife.bind(this, view);
    }

    public View getContentView() {
        return layout;
    }

    public View findViewById(int id) {
        // Returns null before onCreateView and after onDestroyView, when layout is null.
        return layout == null ? null : layout.findViewById(id);
    }

    public Context getApplicationContext() {
        return mContext.getApplicationContext();
    }

    public void delayClick(View view) {
        MyBaseActivity.delay(view);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isInit && getUserVisibleHint()) {
            onResumeLazy();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (isInit && getUserVisibleHint()) {
            onPauseLazy();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (isInit) {
            onDestroyViewLazy();
        }
        // Reset after the lazy hook so that a recreated view runs init again.
        isInit = false;
        layout = null;
    }
}

/*
 * Binds the phone registration fragment's inputs and buttons, and routes their clicks, then undoes
 * all of it on unbind. The constructor looks up two EditTexts and two Buttons by resource id and
 * stores them in the fragment's fields. It gives those buttons and the tv_yhxy view listeners that
 * all call the same target.onClick, so that method must tell the views apart by the clicked view.
 * unbind must run once, after the constructor, to null the fields and drop the listeners.
 */
package com.peldadex.kitapp.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peldadex.kitapp.R;

public class PhoneRegisterFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses null here to detect a second call.
     */
    private PhoneRegisterFragment target;

    /**
     * The clickable views are kept here because tv_yhxy has no field on the fragment, and unbind
     * needs all three to remove their listeners.
     */
    private View getCodeView;
    private View registerView;
    private View yhxyView;

    @UiThread
    public PhoneRegisterFragment_ViewBinding(final PhoneRegisterFragment target, View source) {
        this.target = target;

        View view;
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.etAuthCode = Utils.findRequiredViewAsType(source, R.id.et_auth_code, "field 'etAuthCode'", EditText.class);
        // findRequiredView throws if the id is absent from source; the description string names
        // the field and method in that error.
        view = Utils.findRequiredView(source, R.id.btn_getCode, "field 'btnGetCode' and method 'onClick'");
        target.btnGetCode = Utils.castView(view, R.id.btn_getCode, "field 'btnGetCode'", Button.class);
        getCodeView = view;
        // DebouncingOnClickListener ignores further clicks until its reset is posted to the main
        // thread, so a quick double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_register, "field 'btnRegister' and method 'onClick'");
        target.btnRegister = Utils.castView(view, R.id.btn_register, "field 'btnRegister'", Button.class);
        registerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // Only a listener is bound for this view; the fragment has no field for it.
        view = Utils.findRequiredView(source, R.id.tv_yhxy, "method 'onClick'");
        yhxyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        PhoneRegisterFragment target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etPhone = null;
        target.etAuthCode = null;
        target.btnGetCode = null;
        target.btnRegister = null;

        // Clearing the listeners stops the views from holding the fragment through the anonymous
        // classes after unbind.
        getCodeView.setOnClickListener(null);
        getCodeView = null;
        registerView.setOnClickListener(null);
        registerView = null;
        yhxyView.setOnClickListener(null);
        yhxyView = null;
    }
}

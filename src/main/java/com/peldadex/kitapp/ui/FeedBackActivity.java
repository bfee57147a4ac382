/*
 * Collects free-text feedback, shows a live character count against a 200-character limit, and
 * submits the trimmed text to the feedback endpoint. setupUI sets the title and submit label,
 * shows the submit area, and attaches a watcher that updates the counter and cuts input past the
 * limit. onClick sends the return view to finish and the submit area to sendFeedback. The screen
 * closes after a successful response.
 */
package com.peldadex.kitapp.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.peldadex.kitapp.R;
import com.peldadex.kitapp.base.MyBaseActivity;
import com.peldadex.kitapp.bean.CommonBean;
import com.peldadex.kitapp.http.AppApi;
import com.peldadex.kitapp.http.HttpJsonCallBackRasDialog;
import com.peldadex.kitapp.http.HttpParamsEncode;
import com.peldadex.kitapp.http.NetRequestRas;
import com.jaeger.library.StatusBarUtil;
import com.kymjs.rxvolley.client.HttpParams;
import com.liang530.log.T;

public class FeedBackActivity extends MyBaseActivity {
    @BindView(R.id.iv_return)
    LinearLayout ivReturn;
    @BindView(R.id.tv_titleName)
    TextView tvTitleName;
    @BindView(R.id.et_feedback)
    EditText etFeedBack;
    @BindView(R.id.tv_words)
    TextView tvWords;
    /**
     * Character cap; it is set to 200 in setupUI before the watcher is attached, and the watcher
     * reads it on every change.
     */
    int wordLimitNum;
    @BindView(R.id.rv_edit)
    RelativeLayout rvEdit;
    @BindView(R.id.tv_edit)
    TextView tvEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        ButterKnife.bind(this);
        setupUI();
    }

    private void setupUI() {
        tvTitleName.setText("用户反馈");
        tvEdit.setText("提交");
        rvEdit.setVisibility(View.VISIBLE);
        wordLimitNum = 200;
        // remaining is the count left, so wordLimitNum - remaining is the current length. Empty
        // text shows "0/200".
        int remaining = wordLimitNum - etFeedBack.getText().toString().length();
        tvWords.setText(wordLimitNum - remaining + "/" + wordLimitNum);
        etFeedBack.addTextChangedListener(new TextWatcher() {
            // Latest text from onTextChanged. afterTextChanged checks its length, so it relies on
            // TextWatcher calling onTextChanged first.
            private CharSequence temp;
            private int selectionStart;
            private int selectionEnd;
            // Holds the limit minus the current length. The counter shows the limit minus this
            // value, which is the length itself: for example, 150 characters gives 50 here and a
            // display of 150/200.
            private int enteredWords;

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                temp = s;
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                enteredWords = wordLimitNum - s.length();
                tvWords.setText(wordLimitNum - enteredWords + "/" + wordLimitNum);
                selectionStart = etFeedBack.getSelectionStart();
                selectionEnd = etFeedBack.getSelectionEnd();
                // With no selection, start equals end, so this removes the one character just
                // before the cursor. For example, typing a 201st character at the end deletes the
                // range 200 to 201, leaving 200.
                if (temp.length() > wordLimitNum) {
                    s.delete(
                            selectionStart - 1, selectionEnd
                    );
                    // Writing the text back runs the watcher again; at 200 characters the length
                    // check fails, so no further deletion happens.
                    etFeedBack.setText(s);
                    // Puts the cursor after the last character of the reset text.
                    etFeedBack.setSelection(etFeedBack.getText().length());
                }
            }
        });
    }


    /**
     * Both ids share this method, and the switch tells them apart by the clicked view's id.
     */
    @OnClick({R.id.iv_return, R.id.rv_edit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                finish();
                break;
            case R.id.rv_edit:
                sendFeedback();
                break;
        }
    }

    private void sendFeedback() {
        delayClick(rvEdit);
        // The 200-character limit is kept by the watcher, not here; empty feedback is not sent.
        String content = etFeedBack.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            T.s(mContext, "请填写反馈内容");
            return;
        }
        // The content goes inside the encoded dbd_data value, not as a request parameter of its
        // own.
        HttpParams httpParams = AppApi.getHttpParams(true);
        HttpParamsEncode httpParamsEncode = new HttpParamsEncode();
        httpParamsEncode.put("content", content);
        httpParams.put("dbd_data", httpParamsEncode.getEncode());
        NetRequestRas.request()
                .setParams(httpParams)
                .get(AppApi.POST_FEEDBACK, new HttpJsonCallBackRasDialog<CommonBean>() {
                    @Override
                    public void onDataSuccess(CommonBean commonBean) {
                        T.s(mContext, "感谢您的反馈");
                        finish();
                    }
                });
    }

    /**
     * Needs no extras; the screen starts empty.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, FeedBackActivity.class));
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatusBarUtil.setLightMode(mActivity);
    }
}

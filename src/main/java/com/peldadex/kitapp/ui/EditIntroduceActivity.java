/*
 * Lets the user edit a profile introduction of at most 30 characters and save it to the server.
 * start passes the current text in through the "introduce" extra. onCreate binds the views, and
 * setupUI fills the field, shows a live "count/limit" label and installs a watcher that trims
 * input past the limit. Tapping the save area sends the trimmed text with the USER_EDITBRIEF
 * request and closes the screen on success. The back area just closes it.
 */
package com.peldadex.kitapp.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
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

public class EditIntroduceActivity extends MyBaseActivity {
    @BindView(R.id.iv_return)
    LinearLayout ivReturn;
    @BindView(R.id.tv_titleName)
    TextView tvTitleName;
    @BindView(R.id.et_introduce)
    EditText etIntroduce;
    @BindView(R.id.tv_words)
    TextView tvWords;
    @BindView(R.id.rv_edit)
    RelativeLayout rvEdit;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    /**
     * Holds the text received from the launching screen; it is read only when the field is first
     * filled.
     */
    String introduce;
    /**
     * Maximum length of the introduction. Both the counter label and the watcher read it, so it is
     * set before the watcher is attached.
     */
    int wordLimitNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_editintroduce);
        ButterKnife.bind(this);
        setupUI();
    }


    private void setupUI() {
        tvTitleName.setText("设置简介");
        tvEdit.setText("保存");
        rvEdit.setVisibility(View.VISIBLE);
        introduce = getIntent().getStringExtra("introduce");
        etIntroduce.setText(introduce);
        wordLimitNum = 30;
        // Counts the prefilled text so the label starts out right. For "hello", number is 25 and
        // the label shows 30 - 25, giving "5/30".
        int wordsNum = etIntroduce.getText().toString().length();
        final int number = wordLimitNum - wordsNum;
        tvWords.setText(wordLimitNum - number + "/" + wordLimitNum);
        etIntroduce.addTextChangedListener(new TextWatcher() {
            // enterWords is the same CharSequence the EditText is editing, captured in
            // onTextChanged so afterTextChanged can test its length.
            private CharSequence enterWords;
            private int selectionStart;
            private int selectionEnd;
            private int enteredWords;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                enterWords = s;
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The label shows limit minus remaining, which is just the current length. A 31st
                // character gives remaining -1 and "31/30" until the trim below brings the text
                // back to 30.
                enteredWords = wordLimitNum - s.length();
                tvWords.setText(wordLimitNum - enteredWords + "/" + wordLimitNum);
                selectionStart = etIntroduce.getSelectionStart();
                selectionEnd = etIntroduce.getSelectionEnd();
                // 超出字数限制时删掉光标前的字符
                if (enterWords.length() > wordLimitNum) {
                    // Removes the one character just before the cursor. Typing a 31st character at
                    // position 12 deletes index 11 up to the selection end, so the length drops
                    // back to 30.
                    s.delete(selectionStart - 1, selectionEnd);
                    // Writing the buffer back re-enters this watcher with the shortened text,
                    // which passes the length check, so the branch does not repeat. The cursor is
                    // then placed at the end of the text.
                    etIntroduce.setText(s);
                    etIntroduce.setSelection(etIntroduce.getText().length());
                }
            }
        });
    }

    @OnClick({R.id.iv_return, R.id.rv_edit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rv_edit:
                goChangeIntroduce();
                break;
            case R.id.iv_return:
                finish();
                break;
            default:
                break;
        }
    }

    private void goChangeIntroduce() {
        delayClick(rvEdit);
        // Leading and trailing spaces are dropped. An empty result is still sent, since no check
        // stands between the field and the request.
        String brief = etIntroduce.getText().toString().trim();
        HttpParams params = AppApi.getHttpParams(true);
        HttpParamsEncode httpParamsEncode =new HttpParamsEncode();
        httpParamsEncode.put("brief",brief);
        // The brief travels inside the encoded "dbd_data" parameter, added on top of the base
        // parameters from AppApi.
        params.put("dbd_data",httpParamsEncode.getEncode());
        // Only onDataSuccess is overridden, so the toast and finish run only when the request
        // reports success.
        NetRequestRas.request().setParams(params).get(AppApi.USER_EDITBRIEF, new HttpJsonCallBackRasDialog<CommonBean>() {
            @Override
            public void onDataSuccess(CommonBean data) {
                T.s(mContext, "修改成功");
                finish();
            }
        });
    }

    /**
     * Entry point for callers: the introduction passed here becomes the "introduce" extra that
     * setupUI reads back.
     */
    public static void start(Context context, String introduce) {
        Intent intent = new Intent(context, EditIntroduceActivity.class);
        intent.putExtra("introduce", introduce);
        context.startActivity(intent);
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Reapplied on every resume so the status bar gets light-mode styling again after
        // returning from another screen.
        StatusBarUtil.setLightMode(mActivity);
    }
}

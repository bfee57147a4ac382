/*
 * Bottom input dialog used for three posts: a new comment, a reply to a comment, and a reply to a
 * reply. Each show method builds a fresh CustomDialog from the same layout and stores the target
 * id, type, listener and bean in fields. It pre-fills the text, switches the send button's colour
 * as text appears or disappears, and forces the soft keyboard open. Send trims the text; empty
 * text shows a toast, and anything else shows a progress box and calls the matching send method.
 * That method encodes the fields into "dbd_data". On code 200 it calls ok(""), closes the dialog,
 * hides the keyboard and posts an EventBus event. Cancelling the dialog hands the typed text back
 * through cancel, so the caller can pass it back in as content next time.
 */
package com.peldadex.kitapp.ui.dialog;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.peldadex.kitapp.R;
import com.peldadex.kitapp.bean.DiscussEvent;
import com.peldadex.kitapp.bean.DiscussListBean;
import com.peldadex.kitapp.bean.DiscussSendBean;
import com.peldadex.kitapp.bean.DiscussSubEvent;
import com.peldadex.kitapp.bean.DiscussSubSendBean;
import com.peldadex.kitapp.http.AppApi;
import com.peldadex.kitapp.http.HttpJsonCallBackRasDialog;
import com.peldadex.kitapp.http.HttpParamsEncode;
import com.peldadex.kitapp.http.NetRequestRas;
import com.kymjs.rxvolley.client.HttpParams;
import com.liang530.log.L;
import com.liang530.log.T;
import com.liang530.utils.BaseAppUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 发表评论或回复评论的底部输入对话框
 */

public class ReplyDialog {

    private ReplyDialogListener mlistener;
    Context mContext;
    CustomDialog dialog;
    Button bt_comment;
    EditText commentText;
    View commentView;
    /**
     * Filled with the trimmed text on each send click and read by the send method that the click
     * starts.
     */
    String replyContent;
    int id;
    int mType;
    /**
     * Set only by showReplyDialog, and kept across later calls on the same instance. sendDiscuss
     * still passes it to DiscussEvent, so there it is whatever the last reply dialog left, or
     * null.
     */
    private DiscussListBean.DiscussBean discussBean;
    /**
     * Set only by showReplySubDialog and read by sendReplySub for its cid, pid and mid values.
     */
    private DiscussListBean.SubBean subBean;
    /**
     * Created on first use and set back to null by dissLoadingDialog, so a later send builds a new
     * one.
     */
    private ProgressDialog loadingDialog = null;

    /**
     * type is sent as "types" and id as "fromid". content pre-fills the box, for example a draft
     * returned earlier through cancel.
     */
    public void showCommitDialog(Context context, int id, int type, String content, ReplyDialogListener mlistener) {
        this.id = id;
        mContext = context;
        mType = type;
        this.mlistener = mlistener;
        CustomDialog.Builder builder = new CustomDialog.Builder(mContext);
        commentView = LayoutInflater.from(mContext).inflate(R.layout.comment_dialog_layout, null);
        commentText = (EditText) commentView.findViewById(R.id.dialog_comment_et);
        bt_comment = (Button) commentView.findViewById(R.id.dialog_comment_bt);
        // Touching outside cancels the dialog, which runs cancellistener and returns the draft.
        builder.setContentView(commentView)
                .setCanceledOnTouchOutside(true)
                .setGravity(Gravity.BOTTOM)
                .setMargin(0);
        dialog = builder.create();

        commentText.setHint("请输入评论内容...");
        commentText.setText(content);
        // Sets the first colour by hand, because the TextWatcher only reacts to edits made after
        // it is attached.
        if (!TextUtils.isEmpty(content)) {
            bt_comment.setBackgroundColor(Color.parseColor("#5ad0cb"));
        } else {
            bt_comment.setBackgroundColor(Color.parseColor("#D8D8D8"));
        }
        bt_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Trimming happens only here: "   " makes the button look active through the
                // watcher but still ends in the empty-content toast.
                replyContent = commentText.getText().toString().trim();
                if (!TextUtils.isEmpty(replyContent)) {
                    // The progress box goes up before the request, and every callback of the send
                    // method takes it down again.
                    showLoadingDialog();
                    sendDiscuss();
                } else {
                    Toast.makeText(context, "回复内容不能为空", Toast.LENGTH_SHORT).show();
                }
            }
        });
        commentText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                if (!TextUtils.isEmpty(charSequence)) {
                    bt_comment.setBackgroundColor(Color.parseColor("#5ad0cb"));
                } else {
                    bt_comment.setBackgroundColor(Color.parseColor("#D8D8D8"));
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        // The listener is attached here, not with keylistener, which this class never installs.
        dialog.setOnCancelListener(cancellistener);
        dialog.show();
        // Keeps the keyboard visible for this window, and showSoftInput then focuses the text
        // field.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);//默认弹出键盘
        BaseAppUtil.showSoftInput(mContext, commentText);
    }



    /**
     * 回复一条评论
     */
    public void showReplyDialog(Context context, int id, DiscussListBean.DiscussBean discussBean, int type, String content, ReplyDialogListener mlistener) {
        this.id = id;
        this.discussBean = discussBean;
        mContext = context;
        mType = type;
        this.mlistener = mlistener;
        CustomDialog.Builder builder = new CustomDialog.Builder(mContext);
        commentView = LayoutInflater.from(mContext).inflate(R.layout.comment_dialog_layout, null);
        commentText = (EditText) commentView.findViewById(R.id.dialog_comment_et);
        bt_comment = (Button) commentView.findViewById(R.id.dialog_comment_bt);
        builder.setContentView(commentView)
                .setCanceledOnTouchOutside(true)
                .setGravity(Gravity.BOTTOM)
                .setMargin(0);
        dialog = builder.create();

        // The hint names the author of the comment being answered; discussBean must be non-null
        // here and later in sendReply.
        commentText.setHint("回复 " + discussBean.getNick_name() + " 的评论:");
        commentText.setText(content);
        if (!TextUtils.isEmpty(content)) {
            bt_comment.setBackgroundColor(Color.parseColor("#5ad0cb"));
        } else {
            bt_comment.setBackgroundColor(Color.parseColor("#D8D8D8"));
        }
        bt_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                replyContent = commentText.getText().toString().trim();
                if (!TextUtils.isEmpty(replyContent)) {
                    showLoadingDialog();
                    sendReply();
                } else {
                    Toast.makeText(context, "回复内容不能为空", Toast.LENGTH_SHORT).show();
                }
            }
        });
        commentText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                if (!TextUtils.isEmpty(charSequence)) {
                    bt_comment.setBackgroundColor(Color.parseColor("#5ad0cb"));
                } else {
                    bt_comment.setBackgroundColor(Color.parseColor("#D8D8D8"));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        dialog.setOnCancelListener(cancellistener);
        dialog.show();
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        BaseAppUtil.showSoftInput(mContext, commentText);
    }
    /**
     * 回复一条回复
     */
    public void showReplySubDialog(Context context, int id, DiscussListBean.SubBean bean, int type, String content, ReplyDialogListener mlistener) {
        this.id = id;
        this.subBean = bean;
        mContext = context;
        mType = type;
        this.mlistener = mlistener;
        CustomDialog.Builder builder = new CustomDialog.Builder(mContext);
        commentView = LayoutInflater.from(mContext).inflate(R.layout.comment_dialog_layout, null);
        commentText = (EditText) commentView.findViewById(R.id.dialog_comment_et);
        bt_comment = (Button) commentView.findViewById(R.id.dialog_comment_bt);
        builder.setContentView(commentView)
                .setCanceledOnTouchOutside(true)
                .setGravity(Gravity.BOTTOM)
                .setMargin(0);
        dialog = builder.create();

        // Same hint pattern, using the nickname of the reply being answered.
        commentText.setHint("回复 " + bean.getNick_name() + " 的评论:");
        commentText.setText(content);
        if (!TextUtils.isEmpty(content)) {
            bt_comment.setBackgroundColor(Color.parseColor("#5ad0cb"));
        } else {
            bt_comment.setBackgroundColor(Color.parseColor("#D8D8D8"));
        }
        bt_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                replyContent = commentText.getText().toString().trim();
                if (!TextUtils.isEmpty(replyContent)) {
                    showLoadingDialog();
                    sendReplySub();
                } else {
                    Toast.makeText(context, "回复内容不能为空", Toast.LENGTH_SHORT).show();
                }
            }
        });
        commentText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                if (!TextUtils.isEmpty(charSequence)) {
                    bt_comment.setBackgroundColor(Color.parseColor("#5ad0cb"));
                } else {
                    bt_comment.setBackgroundColor(Color.parseColor("#D8D8D8"));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        dialog.setOnCancelListener(cancellistener);
        dialog.show();
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        BaseAppUtil.showSoftInput(mContext, commentText);
    }

    /**
     * 键盘监听
     */
    DialogInterface.OnKeyListener keylistener = new DialogInterface.OnKeyListener() {

        @Override
        public boolean onKey(DialogInterface dialog, int keyCode,
                             KeyEvent event) {
            return false;
        }
    };
    /**
     * 对话框取消时回传已输入的内容
     */
    DialogInterface.OnCancelListener cancellistener = new DialogInterface.OnCancelListener() {
        @Override
        public void onCancel(DialogInterface dialogInterface) {
            // Called only when the dialog is cancelled (outside touch or Back), not on dismiss(),
            // so a successful send never reaches cancel.
            mlistener.cancel(commentText.getText().toString().trim());
        }
    };

    public void dismiss() {
        if (dialog != null) {
            // Dialog.dismiss() does not trigger the OnCancelListener, so closing here reports
            // nothing to the listener.
            dialog.dismiss();
        }
    }

    public interface ReplyDialogListener {
        void ok(String string);

        void cancel(String content);
    }

    /**
     * 发送评论
     */
    private void sendDiscuss() {
        HttpParams params = AppApi.getHttpParams(true);
        HttpParamsEncode httpParamsEncode = new HttpParamsEncode();
        // "types" and "fromid" are sent by all three send methods; the reply variants add parent
        // ids on top.
        httpParamsEncode.put("types", mType);
        httpParamsEncode.put("fromid", id);
        httpParamsEncode.put("content", replyContent);
        params.put("dbd_data", httpParamsEncode.getEncode());
        L.e("liaotian:" + replyContent);
        NetRequestRas.request(ReplyDialog.this)
                .setParams(params)
                .get(AppApi.DISCUSS_POST, new HttpJsonCallBackRasDialog<DiscussSendBean>() {
                    @Override
                    public void onDataSuccess(DiscussSendBean discussSendBean) {
                        dissLoadingDialog();
                        //显示回复
                        if (discussSendBean.getCode() == 200) {
                            if (mlistener != null) {
                                mlistener.ok("");
                            }
                            dismiss();
                            // Hides the keyboard tied to commentText after the dialog is
                            // dismissed.
                            BaseAppUtil.hideSoftInput(mContext, commentText);
                            EventBus.getDefault().post(new DiscussEvent(discussBean));
                        } else {
                            T.s(mContext, discussSendBean.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(int errorNo, String strMsg, String errString) {
                        dissLoadingDialog();
                        T.s(mContext, strMsg);
                    }

                    // Handled the same way as a failure: the progress box closes, strMsg is shown
                    // as a toast, and nothing is sent to the listener or EventBus.
                    @Override
                    public void onJsonSuccess(int errorNo, String strMsg, String dbd_data) {
                        dissLoadingDialog();
                        T.s(mContext, strMsg);
                    }
                });
    }

    /**
     * 回复一个评论的内容
     */
    private void sendReply() {
        HttpParams params = AppApi.getHttpParams(true);
        HttpParamsEncode httpParamsEncode = new HttpParamsEncode();
        httpParamsEncode.put("types", mType);
        httpParamsEncode.put("fromid", id);
        // "pid" carries the answered comment's cid, which links the reply to its top-level
        // comment.
        httpParamsEncode.put("pid", discussBean.getCid());
        httpParamsEncode.put("content", replyContent);
        params.put("dbd_data", httpParamsEncode.getEncode());
        NetRequestRas.request(ReplyDialog.this)
                .setParams(params)
                .get(AppApi.DISCUSS_SUB_POST, new HttpJsonCallBackRasDialog<DiscussSubSendBean>() {
                    @Override
                    public void onDataSuccess(DiscussSubSendBean discussSubSendBean) {
                        dissLoadingDialog();
                        //显示回复
                        if (discussSubSendBean.getCode() == 200) {
                            if (mlistener != null) {
                                mlistener.ok("");
                            }
                            dismiss();
                            BaseAppUtil.hideSoftInput(mContext, commentText);
                            // The event carries the new sub-comment from the response together
                            // with the same parent cid sent as "pid", so receivers can attach it
                            // to that comment.
                            EventBus.getDefault().post(new DiscussSubEvent(discussSubSendBean.getData().getSub_comment_info(),discussBean.getCid()));
                        } else {
                            T.s(mContext, discussSubSendBean.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(int errorNo, String strMsg, String errString) {
                        dissLoadingDialog();
                        T.s(mContext, strMsg);
                    }

                    @Override
                    public void onJsonSuccess(int errorNo, String strMsg, String dbd_data) {
                        dissLoadingDialog();
                        T.s(mContext, strMsg);
                    }
                });
    }

    /**
     * 回复一个回复的内容
     */
    private void sendReplySub() {
        HttpParams params = AppApi.getHttpParams(true);
        HttpParamsEncode httpParamsEncode = new HttpParamsEncode();
        httpParamsEncode.put("types", mType);
        httpParamsEncode.put("fromid", id);
        // A reply to a reply sends the sub-comment's own cid, its parent pid, and its mid under
        // "cmid".
        httpParamsEncode.put("cid", subBean.getCid());
        httpParamsEncode.put("pid", subBean.getPid());
        httpParamsEncode.put("cmid", subBean.getMid());
        httpParamsEncode.put("content", replyContent);
        params.put("dbd_data", httpParamsEncode.getEncode());
        NetRequestRas.request(ReplyDialog.this)
                .setParams(params)
                .get(AppApi.DISCUSS_SUB_POST, new HttpJsonCallBackRasDialog<DiscussSubSendBean>() {
                    @Override
                    public void onDataSuccess(DiscussSubSendBean discussSubSendBean) {
                        dissLoadingDialog();
                        //显示回复
                        if (discussSubSendBean.getCode() == 200) {
                            if (mlistener != null) {
                                mlistener.ok("");
                            }
                            dismiss();
                            BaseAppUtil.hideSoftInput(mContext, commentText);
                            // The second argument is subBean.getPid(), the value sent as "pid"
                            // above, matching how sendReply keys its event on the "pid" it sent.
                            EventBus.getDefault().post(new DiscussSubEvent(discussSubSendBean.getData().getSub_comment_info(),subBean.getPid()));

                        } else {
                            T.s(mContext, discussSubSendBean.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(int errorNo, String strMsg, String errString) {
                        dissLoadingDialog();
                        T.s(mContext, strMsg);
                    }

                    @Override
                    public void onJsonSuccess(int errorNo, String strMsg, String dbd_data) {
                        dissLoadingDialog();
                        T.s(mContext, strMsg);
                    }
                });
    }

    /**
     * 显示发送中的进度框
     */
    private void showLoadingDialog() {
        if (loadingDialog == null) {
            // The empty title, indeterminate spinner and cancelable=false mean the user cannot
            // close the box while the request is running; only dissLoadingDialog closes it.
            loadingDialog = ProgressDialog.show(mContext, "", "正在发送评论", true, false);
        } else {
            // Reached only when show is called again before any callback has cleared the field; it
            // re-shows the same box.
            loadingDialog.show();
        }
    }

    /**
     * 关闭发送中的进度框
     */
    private void dissLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            // Dropping the reference after dismiss means the next showLoadingDialog creates a
            // fresh box for the current mContext.
            loadingDialog = null;
        }
    }
}

/*
 * Renders one reply from a DiscussListBean.SubBean as a single line of clickable, styled text.
 * Each constructor inflates include_grid_sub into this layout and binds tvContent. setSubBean then
 * builds the text from a name span, an optional " 回复 " plus second-name span, a plain colon and a
 * content span. Tapping a name opens UserOtherActivity for that name's id, while tapping the
 * content posts a DiscussReplySubEvent on the default EventBus. getSubBean returns the last bean
 * set, or a fresh empty bean when none is held.
 */
package com.peldadex.kitapp.view;

import android.content.Context;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.peldadex.kitapp.R;
import com.peldadex.kitapp.bean.DiscussListBean;
import com.peldadex.kitapp.bean.DiscussReplySubEvent;
import com.peldadex.kitapp.listener.ISubLayout;
import com.peldadex.kitapp.ui.UserOtherActivity;
import com.liang530.application.BaseApplication;
import com.liang530.log.L;
import com.liang530.views.refresh.mvc.AdvRefreshListener;

import org.greenrobot.eventbus.EventBus;

public class SubItem extends LinearLayout implements ISubLayout {

    private static final String TAG = SubItem.class.getSimpleName();
    /**
     * Kept so the name spans can start UserOtherActivity from this view's context.
     */
    private Context context;


    @BindView(R.id.tv_content)
    TextView tvContent;
    /**
     * Last bean passed to setSubBean, which may be null; getSubBean substitutes an empty bean in
     * that case.
     */
    private DiscussListBean.SubBean subBean;
    private AdvRefreshListener advRefreshListener;
    private String way;

    public SubItem(Context context) {
        super(context);
        this.context = context;
        initUI();
    }

    public SubItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initUI();
    }

    public SubItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initUI();

    }

    /**
     * Inflation must come before ButterKnife.bind, because tvContent is looked up among the
     * freshly inflated children and would fail to bind otherwise.
     */
    private void initUI() {
        LayoutInflater.from(getContext()).inflate(R.layout.include_grid_sub, this, true);
        ButterKnife.bind(this);


    }


    @Override
    public void setSubBean(final DiscussListBean.SubBean subBean) {

        // Stored before the null check, so passing null clears the held bean, but tvContent keeps
        // whatever text it showed before.
        this.subBean = subBean;

        //对象为空就直接返回
        if (subBean == null) {
            return;
        }


        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        // A cmid of 0 yields just the author's name; otherwise both names are shown, e.g. nick
        // "Ann", cnick "Bob", cmid 7 gives "Ann 回复 Bob:" plus content, where the "Bob" span opens
        // user 7.
        if (subBean.getCmid() == 0) {//是否是追加回复
            stringBuilder.append(setClickableSpan(subBean.getNick_name(), subBean.getMid()));

        } else {
            stringBuilder.append(setClickableSpan(subBean.getNick_name(), subBean.getMid()));
            stringBuilder.append(" 回复 ");
            stringBuilder.append(setClickableSpan(subBean.getCnick_name(), subBean.getCmid()));
        }
        // The colon is appended as plain text, so it is the only part of the line that is not
        // clickable.
        stringBuilder.append(":");
        stringBuilder.append(setClickableSpanContent(subBean.getContent(), subBean));


        tvContent.setText(stringBuilder);
        // LinkMovementMethod is what routes touches to the ClickableSpans; without it none of the
        // spans would react to taps.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        tvContent.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });


    }

    /**
     * Wraps the whole content string in a single span that, unless BaseApplication.isFastClick
     * reports a rapid repeat, posts a DiscussReplySubEvent carrying this reply's bean for whoever
     * subscribes.
     */
    public SpannableString setClickableSpanContent(String string, final DiscussListBean.SubBean bean) {
        SpannableString spannableString = new SpannableString(string);
        //文字高亮监听点击事件
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (BaseApplication.isFastClick()) {
                    return;
                }
                //发送回复该条评论的事件
                EventBus.getDefault().post(new DiscussReplySubEvent(bean));
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);//去掉下划线
                // Content is drawn in text_black, unlike names in text_link, so the two kinds of
                // span look different.
                ds.setColor(getResources().getColor(R.color.text_black));
                ds.setUnderlineText(false);
            }
        };

        //配置所有需要高亮的 TextView相应的点的变化
        spannableString.setSpan(clickableSpan, 0, spannableString.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }


    /**
     * 点击的文字进行绑定事件
     */
    public SpannableString setClickableSpan(String string, final int uid) {
        // The span covers the full name, and uid is captured so each tap opens that specific
        // user's page.
        SpannableString spannableString = new SpannableString(string);
        //文字高亮监听点击事件
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Repeated taps in quick succession are dropped, so a double tap cannot launch the
                // activity twice.
                if (BaseApplication.isFastClick()) {
                    return;
                }
                UserOtherActivity.start(context, uid);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);//去掉下划线
                ds.setColor(getResources().getColor(R.color.text_link));
                ds.setUnderlineText(false);
            }
        };

        //配置所有需要高亮的 TextView相应的点的变化
        spannableString.setSpan(clickableSpan, 0, spannableString.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }


    @Override
    public DiscussListBean.SubBean getSubBean() {
        // Never returns null: when nothing is held it logs the problem and returns a new empty
        // bean, which is not stored, so each such call yields a separate instance.
        DiscussListBean.SubBean subBean = this.subBean;

        //对象为空的时候返回一个空对象
        if (subBean == null) {
            L.d(TAG, "error DiscussBean is null!");
            subBean = new DiscussListBean.SubBean();
        }
        return subBean;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

    }


    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

    }


}

/*
 * Compound view that shows one channel bean as an icon and a name, plus a bell in follow mode. The
 * mode is read from the application at creation and replaced by ChannelBellEvent messages while
 * the view is attached to a window. A click in mode 0 posts a ChannelChooseEvent. In any other
 * mode it toggles the bean's is_fans, posts a ChannelAddEvent and redraws. setChannelBean must run
 * before any redraw or click, because both read the bean directly.
 */
package com.peldadex.kitapp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.peldadex.kitapp.R;
import com.peldadex.kitapp.base.HsApplication;
import com.peldadex.kitapp.bean.ChannelAddEvent;
import com.peldadex.kitapp.bean.ChannelBellEvent;
import com.peldadex.kitapp.bean.ChannelChooseEvent;
import com.peldadex.kitapp.bean.TabBean;
import com.peldadex.kitapp.listener.IChannelLayout;
import com.liang530.application.BaseApplication;
import com.liang530.log.L;
import com.liang530.log.T;
import com.liang530.utils.GlideDisplay;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChannelItem extends LinearLayout implements IChannelLayout {

    private static final String TAG = ChannelItem.class.getSimpleName();

    @BindView(R.id.iv_channel)
    ImageView     ivChannel;
    @BindView(R.id.tv_channel)
    TextView      tvChannel;
    @BindView(R.id.iv_bell)
    ImageView     ivBell;
    @BindView(R.id.llt_channel)
    LinearLayout  lltChannel;
    Context mContext;

    /**
     * Null until setChannelBean; showContent and onClick dereference it.
     */
    private TabBean.TabSecBean tabSecBean; //存储的tabBean


    /**
     * Seeded from HsApplication in initUI and overwritten by each ChannelBellEvent; any value
     * other than 0 is treated as follow mode.
     */
    private int type; //频道类型 0 只看 1 关注

    public ChannelItem(Context context) {
        super(context);
        mContext = context;
        initUI();
    }

    public ChannelItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initUI();
    }

    public ChannelItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        initUI();
    }

    private void initUI() {
        // attachToRoot is true, so the layout's views become children of this LinearLayout;
        // ButterKnife.bind must come after this, or the ids would not be found.
        LayoutInflater.from(getContext()).inflate(R.layout.include_grid_channel, this, true);
        ButterKnife.bind(this);

        type = ((HsApplication) HsApplication.getInstance()).getChannelType();

    }

    public void setChannelBean(TabBean.TabSecBean tabSecBean) {

        this.tabSecBean = tabSecBean;
        tvChannel.setText(tabSecBean.getVname());

        try {
            // Any exception from loading the icon is swallowed, so the name stays set and
            // showContent still runs.
            GlideDisplay.display(ivChannel, tabSecBean.getVicon());
        }catch (Exception e){}

        showContent();
    }

    /**
     * In mode 0 the bell is INVISIBLE, which keeps its space in the layout, and is_fans 0 gives
     * black text while any other value gives red. In follow mode is_fans 0 gives img_bell1 with
     * black text, and 1 gives img_bell2 with red text.
     */
    private void showContent() {

        //只看

        if (type == 0) {
            ivBell.setVisibility(INVISIBLE);
            if (tabSecBean.getIs_fans() == 0) {
                tvChannel.setTextColor(mContext.getResources().getColor(R.color.text_black));
            } else {
                tvChannel.setTextColor(mContext.getResources().getColor(R.color.text_red));
            }


        } else {

            ivBell.setVisibility(VISIBLE);

            if (tabSecBean.getIs_fans() == 0) {
                ivBell.setImageResource(R.mipmap.img_bell1);
                tvChannel.setTextColor(mContext.getResources().getColor(R.color.text_black));
            } else {
                ivBell.setImageResource(R.mipmap.img_bell2);
                tvChannel.setTextColor(mContext.getResources().getColor(R.color.text_red));
            }
        }


    }


    @Override
    public TabBean.TabSecBean getChannelBean() {
        TabBean.TabSecBean tabSecBean = this.tabSecBean;
        if (tabSecBean == null) {
            L.d(TAG, "error TabSecBean is null!");
            tabSecBean = new TabBean.TabSecBean();
        }
        return tabSecBean;
    }

    /**
     * 通知全局关注改变
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ChannelBellEvent event) {

        type = event.data;

        showContent();
    }


    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Registering only while attached limits ChannelBellEvent delivery to items that are in a
        // window.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
            L.d(TAG, "EventBus unregister");
        }
    }

    /**
     * Returns early when BaseApplication.isFastClick reports true, which drops repeated taps.
     */
    @OnClick(R.id.llt_channel)
    public void onClick(View v) {
        
        if (BaseApplication.isFastClick()) {
            return;
        }

        switch (v.getId()) {
            case R.id.llt_channel:

                if (type == 0) {
                    EventBus.getDefault().post(new ChannelChooseEvent(tabSecBean)); //发送自己实体是为了找到自己
                } else {

                    // A vtype of "2" shows a message through T.s and returns before is_fans is
                    // toggled or any event is posted.
                    if ("2".equals(tabSecBean.getVtype())) {
                        T.s(mContext,"产商暂时无法关注");
                        return;
                    }

                    // The bean is changed in place, so the posted event carries the same, already
                    // toggled, instance. For example, is_fans 0 becomes 1, and the redraw shows
                    // img_bell2 with red text.
                    if (tabSecBean.getIs_fans() == 0) {
                        tabSecBean.setIs_fans(1);
                    } else {
                        tabSecBean.setIs_fans(0);
                    }
                    EventBus.getDefault().post(new ChannelAddEvent(tabSecBean)); //发送单个频道更新状态
                    showContent();

                }

                break;

            default:
                break;
        }

    }
}

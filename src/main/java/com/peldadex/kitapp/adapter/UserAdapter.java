/*
 * Shows a list of users as rows with an avatar, a name, follow and fan counts and a follow toggle
 * button, and feeds a refreshable, paged list through the IDataAdapter methods. Pages arrive
 * through notifyDataChanged, which fills the shared datas list that every bind and click reads by
 * position. Tapping the button calls sendFocus, which sends a follow request and, on success,
 * flips the row's follow flag, adjusts its fan count and redraws the list. Tapping the row body
 * opens that user's profile when the member id is nonzero.
 */
package com.peldadex.kitapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.peldadex.kitapp.R;
import com.peldadex.kitapp.bean.CommonBean;
import com.peldadex.kitapp.bean.UserListBean;
import com.peldadex.kitapp.http.AppApi;
import com.peldadex.kitapp.http.HttpJsonCallBackRasDialog;
import com.peldadex.kitapp.http.HttpParamsEncode;
import com.peldadex.kitapp.http.NetRequestRas;
import com.peldadex.kitapp.ui.UserOtherActivity;
import com.peldadex.kitapp.util.GlideLoadUtils;
import com.kymjs.rxvolley.client.HttpParams;
import com.liang530.application.BaseApplication;
import com.liang530.log.T;
import com.liang530.utils.BaseTextUtil;
import com.liang530.views.imageview.CircleImageView;
import com.liang530.views.refresh.mvc.BaseRefreshLayout;
import com.liang530.views.refresh.mvc.IDataAdapter;

import java.util.ArrayList;
import java.util.List;

public class UserAdapter extends RecyclerView.Adapter implements IDataAdapter<List<UserListBean.UserBean>> {

    private Context mContext;

    private List<UserListBean.UserBean> datas = new ArrayList<>();
    private final BaseRefreshLayout<List<UserListBean.UserBean>> deliveryRefreshLayout;

    public UserAdapter(Context context, BaseRefreshLayout<List<UserListBean.UserBean>> deliveryRefreshLayout) {
        this.deliveryRefreshLayout = deliveryRefreshLayout;
        this.mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_fans, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        try {
            // Any exception thrown while starting the avatar load is caught and ignored, so the
            // name, counts and button are still bound.
            GlideLoadUtils.getInstance().glideAvatarLoad(mContext,datas.get(position).getHeadimg(),viewHolder.userHeadImg,R.mipmap.headdfault);
        }catch (Exception e){

        }
        viewHolder.tvName.setText(datas.get(position).getUsername());
        // Both counts share one line, the getBf() count first and then the getFs() count, each
        // formatted by BaseTextUtil.intChange2Str.
        viewHolder.tvCoin.setText("关注 "+ BaseTextUtil.intChange2Str(datas.get(position).getBf())+" | 粉丝 "+BaseTextUtil.intChange2Str(datas.get(position).getFs()));
        // Following the flag convention noted in sendFocus, be_focus 0 means not followed and gets
        // the newgame_bg style, and any other value gets the gray style. Both branches set text,
        // background and color, so a recycled holder never keeps the previous row's look.
        if (datas.get(position).getBe_focus() == 0){
            viewHolder.btnStatus.setText("+关注");
            viewHolder.btnStatus.setBackgroundResource(R.drawable.newgame_bg);
            viewHolder.btnStatus.setTextColor(mContext.getResources().getColor(R.color.text_tip));
        }else {
            viewHolder.btnStatus.setText("已关注");
            viewHolder.btnStatus.setBackgroundResource(R.drawable.newgame_bg_gray);
            viewHolder.btnStatus.setTextColor(mContext.getResources().getColor(R.color.text_gray2));
        }

        viewHolder.btnStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap that BaseApplication.isFastClick reports as too fast is dropped before it
                // can reach sendFocus.
                if ( BaseApplication.isFastClick()) {
                    return;
                }
                // A row with is_self 1 only shows a toast and sends no request.
                if (datas.get(position).getIs_self() == 1){
                    T.s(mContext,"不能关注自己");
                }else {
                    sendFocus(viewHolder,datas.get(position));
                }
            }
        });
        viewHolder.laylout_view_gc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A member id of 0 leaves the tap without effect; otherwise, after the fast-click
                // check, the profile activity is started for that id.
                if (datas.get(position).getMem_id() != 0) {
                    // 防止快速 进入
                    if ( BaseApplication.isFastClick()) {
                        return;
                    }
                    UserOtherActivity.start(mContext, datas.get(position).getMem_id());
                }
            }
        });
    }

    /**
     * Sends the follow request for bean's member id inside an encoded dbd_data parameter, and
     * changes bean only after the server answers successfully. The change is a toggle: be_focus 1
     * with fs 10 becomes be_focus 0 with fs 9, and be_focus 0 with fs 10 becomes 1 with 11.
     */
    private void sendFocus(final ViewHolder viewHolder, final UserListBean.UserBean bean) {
        HttpParams httpParams = AppApi.getHttpParams(true);
        HttpParamsEncode posParamsEncode = new HttpParamsEncode();
        posParamsEncode.put("noticed_mid",bean.getMem_id());
        httpParams.put("dbd_data",posParamsEncode.getEncode());

        NetRequestRas.request(this)
                .setParams(httpParams)
                .get(AppApi.VIDEO_FOUCES,
                        new HttpJsonCallBackRasDialog<CommonBean>() {
                            @Override
                            public void onDataSuccess(CommonBean data) {
                                //0表示未关注当前用户，1表示已关注当前用户
                                if (bean.getBe_focus() == 1){
                                    bean.setBe_focus(0);
                                    bean.setFs(bean.getFs() - 1);
                                }else {
                                    bean.setBe_focus(1);
                                    bean.setFs(bean.getFs() + 1);
                                }
                                // Redrawing the whole list re-runs onBindViewHolder, which
                                // refreshes both the button style and the fan count from the
                                // changed bean.
                                notifyDataSetChanged();
                            }
                        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    @Override
    public void notifyDataChanged(List<UserListBean.UserBean> list, boolean isRefresh) {
        if (isRefresh) {
            datas.clear();
        }
        datas.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public List<UserListBean.UserBean> getData() {
        // Returns the adapter's own list, not a copy, so the caller sees later changes.
        return datas;
    }

    @Override
    public boolean isEmpty() {
        return datas.isEmpty();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.user_headImg)
        CircleImageView userHeadImg;
        @BindView(R.id.btn_status)
        Button btnStatus;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_coin)
        TextView tvCoin;
        @BindView(R.id.laylout_view_gc)
        LinearLayout laylout_view_gc;


        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}

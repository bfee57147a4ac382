/*
 * Shows a list of users with a follow toggle for each. onBindViewHolder fills the avatar, name and
 * message text and styles the button from is_fans. A button tap calls sendFocus, which sends a
 * follow request and, once it succeeds, flips is_fans locally and redraws the list. A tap on the
 * row opens that user's profile, and pages of users arrive through notifyDataChanged from the
 * refresh layout.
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
import com.peldadex.kitapp.bean.AddListBean;
import com.peldadex.kitapp.bean.CommonBean;
import com.peldadex.kitapp.http.AppApi;
import com.peldadex.kitapp.http.HttpJsonCallBackRasDialog;
import com.peldadex.kitapp.http.HttpParamsEncode;
import com.peldadex.kitapp.http.NetRequestRas;
import com.peldadex.kitapp.ui.UserOtherActivity;
import com.peldadex.kitapp.util.GlideLoadUtils;
import com.kymjs.rxvolley.client.HttpParams;
import com.liang530.application.BaseApplication;
import com.liang530.log.T;
import com.liang530.views.imageview.CircleImageView;
import com.liang530.views.refresh.mvc.BaseRefreshLayout;
import com.liang530.views.refresh.mvc.IDataAdapter;

import java.util.ArrayList;
import java.util.List;

public class StorageAddAdapter extends RecyclerView.Adapter implements
        IDataAdapter<List<AddListBean.AddBean>> {

    private List<AddListBean.AddBean> datas = new ArrayList<>();
    private final BaseRefreshLayout<List<AddListBean.AddBean>> baseRefreshLayout;
    private Context mContext;

    public StorageAddAdapter(Context context, BaseRefreshLayout<List<AddListBean.AddBean>> baseRefreshLayout) {
        this.baseRefreshLayout = baseRefreshLayout;
        mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_storageadd, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        // Any exception from the avatar load is caught, so the name, message and button still bind
        // even when the image fails.
        try {
            GlideLoadUtils.getInstance().glideAvatarLoad(mContext, datas.get(position).getHeadimg(), viewHolder.userHeadImg, R.mipmap.headdfault);
        } catch (Exception e) {
        }
        viewHolder.tvName.setText(datas.get(position).getNick_name());
        viewHolder.tvCoin.setText(datas.get(position).getMsg());
        // An is_fans of 0 shows the "+关注" label with newgame_bg and the text_tip color; any other
        // value shows "已关注" with newgame_bg_gray and the text_gray2 color.
        if (datas.get(position).getIs_fans() == 0) {
            viewHolder.btnStatus.setText("+关注");
            viewHolder.btnStatus.setBackgroundResource(R.drawable.newgame_bg);
            viewHolder.btnStatus.setTextColor(mContext.getResources().getColor(R.color.text_tip));
        } else {
            viewHolder.btnStatus.setText("已关注");
            viewHolder.btnStatus.setBackgroundResource(R.drawable.newgame_bg_gray);
            viewHolder.btnStatus.setTextColor(mContext.getResources().getColor(R.color.text_gray2));
        }
        viewHolder.btnStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isFastClick drops rapid repeat taps. When is_self is 1 the row is the current
                // user, so only the "不能关注自己" toast appears and no request is sent.
                if (BaseApplication.isFastClick()) return;
                if (datas.get(position).getIs_self() == 1) {
                    T.s(mContext, "不能关注自己");
                } else {
                    sendFocus(viewHolder,datas.get(position));
                }
            }
        });

        viewHolder.laylout_view_gc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A mid of 0 opens no profile, and this check runs before the fast-click guard.
                if (datas.get(position).getMid() == 0) {
                    return;
                }
                if (BaseApplication.isFastClick()) return;
                UserOtherActivity.start(mContext,datas.get(position).getMid());
            }
        });

    }

    private void sendFocus(final ViewHolder holder, final AddListBean.AddBean bean) {
        // The target user's mid is encoded under noticed_mid, and the encoded result travels as
        // the dbd_data parameter of a GET to VIDEO_FOUCES.
        HttpParams httpParams = AppApi.getHttpParams(true);
        HttpParamsEncode httpParamsEncode = new HttpParamsEncode();
        httpParamsEncode.put("noticed_mid",bean.getMid());
        httpParams.put("dbd_data",httpParamsEncode.getEncode());
        NetRequestRas.request(this).setParams(httpParams).get(AppApi.VIDEO_FOUCES,new HttpJsonCallBackRasDialog<CommonBean>() {
            @Override
            public void onDataSuccess(CommonBean t) {
                // The toggle is applied only after the server reports success: 1 becomes 0 and any
                // other value becomes 1. notifyDataSetChanged then restyles the button.
                if (bean.getIs_fans() == 1){
                    bean.setIs_fans(0);
                }else{
                    bean.setIs_fans(1);
                }
                notifyDataSetChanged();
            }
        });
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

    @Override
    public int getItemCount() {
        return datas.size();
    }

    @Override
    public void notifyDataChanged(List<AddListBean.AddBean> datas, boolean isRefresh) {
        if (isRefresh) {
            this.datas.clear();
        }
        this.datas.addAll(datas);
        notifyDataSetChanged();
    }

    @Override
    public List<AddListBean.AddBean> getData() {
        return datas;
    }

    @Override
    public boolean isEmpty() {
        return datas.isEmpty();
    }



}

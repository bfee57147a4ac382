/*
 * Builds the user center menu as a fixed list of eight options and renders each one as an icon, a
 * label and an optional divider. A click looks up the option at the holder's current adapter
 * position and dispatches on its image resource id. Most options open their activity only when
 * AppLoginControl reports a login and start the one-key login flow otherwise, while the
 * publish-video option calls sendMsg without a login check. sendMsg asks the server for a message
 * and shows it in a dialog.
 */
package com.peldadex.kitapp.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.peldadex.kitapp.R;
import com.peldadex.kitapp.base.OneKeyLogin;
import com.peldadex.kitapp.bean.UpLoadMsgBean;
import com.peldadex.kitapp.bean.UserCenterOptionBean;
import com.peldadex.kitapp.http.AppApi;
import com.peldadex.kitapp.http.HttpJsonCallBackRasDialog;
import com.peldadex.kitapp.http.HttpParamsEncode;
import com.peldadex.kitapp.http.NetRequestRas;
import com.peldadex.kitapp.ui.AddressInfoActivity;
import com.peldadex.kitapp.ui.FeedBackActivity;
import com.peldadex.kitapp.ui.PurseActivity;
import com.peldadex.kitapp.ui.SettingActivity;
import com.peldadex.kitapp.ui.StorageRecordActivity;
import com.peldadex.kitapp.ui.VideoPlayActivity;
import com.peldadex.kitapp.ui.VideoSaveActivity;
import com.peldadex.kitapp.util.AppLoginControl;
import com.peldadex.kitapp.util.DialogUtils;
import com.kymjs.rxvolley.client.HttpParams;
import com.liang530.application.BaseApplication;

import java.util.ArrayList;
import java.util.List;

public class UserCenterAdapter extends RecyclerView.Adapter<UserCenterAdapter.ViewHolder>{

    private Context mContext;
    private Activity mActivity;

    /**
     * Order here is display order; the constructor fills the list and nothing in this class
     * changes it afterwards.
     */
    private List<UserCenterOptionBean> datas = new ArrayList<>();

    public UserCenterAdapter(Activity activity,Context context) {
        this.mContext = context;
        this.mActivity = activity;
        // The third argument turns on the divider below an entry, here for the first, fifth and
        // seventh entries. Each image id must be unique and must have a case in the click switch,
        // because the switch identifies an option by its image, not by its label or position.
        datas.add(new UserCenterOptionBean("我的钱包", R.mipmap.user_qianbao, true));
        datas.add(new UserCenterOptionBean("发布视频", R.mipmap.user_fabu, false));
        datas.add(new UserCenterOptionBean("手办记录", R.mipmap.user_shouban,false));
        datas.add(new UserCenterOptionBean("浏览记录", R.mipmap.user_liulan, false));
        datas.add(new UserCenterOptionBean("我的收藏", R.mipmap.user_shoucang, true));
        datas.add(new UserCenterOptionBean("用户反馈", R.mipmap.user_fankui, false));
        datas.add(new UserCenterOptionBean("地址管理", R.mipmap.user_dizhi, true));
        datas.add(new UserCenterOptionBean("设置", R.mipmap.user_shezhi, false));
    }

    @Override
    public UserCenterAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_middle_user_center, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.optionImg.setImageResource(datas.get(position).getImageId());
        holder.optionName.setText(datas.get(position).getName());
        // Visibility is set in both directions so a recycled holder never keeps the previous
        // option's divider.
        if (datas.get(position).getShowLine()){
            holder.optionView.setVisibility(View.VISIBLE);
        }else {
            holder.optionView.setVisibility(View.GONE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rapid taps reported by BaseApplication.isFastClick are ignored before any
                // dispatch.
                if (BaseApplication.isFastClick()) {
                    return;
                }
                // The option is read at click time through getAdapterPosition rather than from the
                // bind-time position argument.
                switch (datas.get(holder.getAdapterPosition()).getImageId()){
                    case R.mipmap.user_shezhi:
                        if (AppLoginControl.isLogin()){
                            SettingActivity.start(mContext);
                        }else {
                            // Without a login the tap starts the login flow instead, and this code
                            // does not open the target screen afterwards.
                            OneKeyLogin.getInstance(mActivity,mContext);
                        }
                        break;
                    case R.mipmap.user_qianbao:
                        if (AppLoginControl.isLogin()){
                            PurseActivity.start(mContext);
                        }else {
                            OneKeyLogin.getInstance(mActivity,mContext);
                        }
                        break;
                    // Publishing is the only option here that skips the login check.
                    case R.mipmap.user_fabu:
                        sendMsg();
                        break;
                    case R.mipmap.user_liulan:
                        if (AppLoginControl.isLogin()){
                            VideoPlayActivity.start(mContext);
                        }else {
                            OneKeyLogin.getInstance(mActivity,mContext);
                        }
                        break;
                    case R.mipmap.user_shoucang:
                        if (AppLoginControl.isLogin()){
                            VideoSaveActivity.start(mContext);
                        }else {
                            OneKeyLogin.getInstance(mActivity,mContext);
                        }
                        break;
                    case R.mipmap.user_shouban:
                        if (AppLoginControl.isLogin()){
                            StorageRecordActivity.start(mContext,0);
                        }else {
                            OneKeyLogin.getInstance(mActivity,mContext);
                        }
                        break;
                    case R.mipmap.user_fankui:
                        if (AppLoginControl.isLogin()){
                            FeedBackActivity.start(mContext);
                        }else {
                            OneKeyLogin.getInstance(mActivity,mContext);
                        }
                        break;
                    case R.mipmap.user_dizhi:
                        if (AppLoginControl.isLogin()){
                            AddressInfoActivity.start(mContext);
                        }else {
                            OneKeyLogin.getInstance(mActivity,mContext);
                        }
                        break;
                    // An image id with no case does nothing.
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Sends SEND_UPLOAD_MSG with an encoded dbd_data parameter that carries no fields. On success
     * it shows the server's message, data.getData().getMsg(), in a standard dialog with an empty
     * title and one confirm button. The dialog's click listener has no body, so confirming runs no
     * further code here.
     */
    private void sendMsg() {
        HttpParams httpParams = AppApi.getHttpParams(true);
        HttpParamsEncode posParamsEncode = new HttpParamsEncode();
        httpParams.put("dbd_data",posParamsEncode.getEncode());

        NetRequestRas.request()
                .setParams(httpParams)
                .get(AppApi.SEND_UPLOAD_MSG,
                        new HttpJsonCallBackRasDialog<UpLoadMsgBean>() {
                            @Override
                            public void onDataSuccess(UpLoadMsgBean data) {
                                DialogUtils.showStandardDialog(
                                        mContext,"",
                                        data.getData().getMsg(),
                                        "确定", "", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {

                                            }
                                        });
                            }
                        });
    }


    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * Holds the three row views; ButterKnife.bind fills them in the constructor from the
     * option_img, option_name and option_view ids of adapter_middle_user_center.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.option_img)
        ImageView optionImg;
        @BindView(R.id.option_name)
        TextView optionName;
        @BindView(R.id.option_view)
        View optionView;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}

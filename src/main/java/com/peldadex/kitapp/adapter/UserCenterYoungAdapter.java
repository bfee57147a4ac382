/*
 * Shows a reduced user center menu with a single settings option, using the same row layout and
 * rendering as UserCenterAdapter. A click that is not dropped as a fast click looks up the option
 * at the holder's current position. It then opens settings when the user is logged in and starts
 * the one-key login flow otherwise.
 */
package com.peldadex.kitapp.adapter;

import android.app.Activity;
import android.content.Context;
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
import com.peldadex.kitapp.bean.UserCenterOptionBean;
import com.peldadex.kitapp.ui.SettingActivity;
import com.peldadex.kitapp.util.AppLoginControl;
import com.liang530.application.BaseApplication;

import java.util.ArrayList;
import java.util.List;

public class UserCenterYoungAdapter extends RecyclerView.Adapter<UserCenterYoungAdapter.ViewHolder>{

    private Context mContext;
    private Activity mActivity;

    private List<UserCenterOptionBean> datas = new ArrayList<>();

    public UserCenterYoungAdapter(Activity activity, Context context) {
        this.mContext = context;
        this.mActivity = activity;
        // The divider flag is false, so the only row shows no divider line. Dispatch matches on
        // the image id, so any option added here needs a matching case in the click switch.
        datas.add(new UserCenterOptionBean("设置", R.mipmap.user_shezhi, false));
    }

    @Override
    public UserCenterYoungAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_middle_user_center, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.optionImg.setImageResource(datas.get(position).getImageId());
        holder.optionName.setText(datas.get(position).getName());
        // Visibility is set in both branches so a reused holder does not carry over a divider.
        if (datas.get(position).getShowLine()){
            holder.optionView.setVisibility(View.VISIBLE);
        }else {
            holder.optionView.setVisibility(View.GONE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (BaseApplication.isFastClick()) {
                    return;
                }
                // The option is resolved from getAdapterPosition at tap time, not from the
                // position captured at bind time.
                switch (datas.get(holder.getAdapterPosition()).getImageId()){
                    case R.mipmap.user_shezhi:
                        if (AppLoginControl.isLogin()){
                            SettingActivity.start(mContext);
                        }else {
                            OneKeyLogin.getInstance(mActivity,mContext);
                        }
                        break;
                    // Ids without a case are ignored.
                    default:
                        break;
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * Fields are filled by ButterKnife.bind from the option_img, option_name and option_view ids
     * of the inflated row.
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

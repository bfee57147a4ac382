/*
 * Shows a list of about entries, each as a title, a value and one action button whose behaviour
 * follows the entry's type. Type 1 opens a chat deep link built from the value, type 2 opens the
 * dialer with the value as the number, and any other type copies the value to the clipboard. Rows
 * are inflated from a layout and their views are filled through the ButterKnife bindings in the
 * holder.
 */
package com.peldadex.kitapp.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.peldadex.kitapp.R;
import com.peldadex.kitapp.bean.AboutListBean;
import com.game.sdk.log.T;
import com.liang530.application.BaseApplication;
import com.liang530.utils.BaseAppUtil;

import java.util.List;

public class AboutAdapter extends RecyclerView.Adapter<AboutAdapter.ViewHolder> {

    private List<AboutListBean.AboutBean> datas;
    private Context mContext;
    private Activity mActivity;


    public AboutAdapter(List<AboutListBean.AboutBean> datas, Context mContext, Activity mActivity) {
        this.datas = datas;
        this.mContext = mContext;
        this.mActivity = mActivity;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_about, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        AboutListBean.AboutBean bean = datas.get(position);
        // A colon is appended here, so the title text in the data should not already end with one.
        holder.tvTitle.setText(bean.getTitle()+":");
        holder.tvValue.setText(bean.getValue());
        // The label follows the same type split as the click handler below. The labels mean jump,
        // dial and copy, so type 7 gets the copy label and the copy action.
        if (bean.getType() == 1) {
            holder.btnAbout.setText("跳转");
        } else if(bean.getType() == 2){
            holder.btnAbout.setText("拨打");
        }else{
            holder.btnAbout.setText("复制");
        }
        // Each bind sets a new listener that captures the current bean, so a recycled button
        // always acts on the item it now shows.
        holder.btnAbout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Rapid repeated taps are dropped here, so one tap cannot open the same screen
                // twice.
                if (BaseApplication.isFastClick()) {
                    return;
                }
                int types = bean.getType();
                switch (types) {
                    case 1:   //跳转
                        try {
                            // The value is used as the chat target in the URI. If no app handles
                            // the URI, startActivity throws, and the exception is turned into a
                            // toast.
                            String addUrl = "mqqwpa://im/chat?chat_type=wpa&uin=" + bean.getValue();
                            mActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(addUrl)));
                        } catch (Exception e) {
                            Toast.makeText(mActivity, "未安装手Q或安装的版本不支持", Toast.LENGTH_SHORT).show();
                        }
                        break;
                    case 2:  //拨打
                        try {
                            // ACTION_DIAL only fills in the number in the dialer and does not
                            // place the call. A failure is only printed, with no message to the
                            // user.
                            mActivity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + bean.getValue())));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    default://复制
                        BaseAppUtil.copyToSystem(mActivity, bean.getValue());
                        T.s(mActivity, "复制成功");
                        break;
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        // The list passed to the constructor is used as is, so it must not be null, and changes to
        // it show up only after the caller notifies the adapter.
        return datas.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_value)
        TextView tvValue;
        @BindView(R.id.btn_about)
        Button btnAbout;

        ViewHolder(View view) {
            super(view);
            // Fills the three @BindView fields from this row's view, using the generated
            // ViewBinding class.
            ButterKnife.bind(this, view);
        }
    }

}

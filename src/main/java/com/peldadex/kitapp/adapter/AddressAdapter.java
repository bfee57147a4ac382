/*
 * Shows each saved address as a row of name, mobile and address, with an edit and a delete button.
 * Both buttons are debounced by BaseApplication.isFastClick and fetch the row's bean by the
 * holder's adapter position when the tap comes. Delete puts the bean's id into an encoded payload
 * and sends it to DEL_ADDRESS. On success it shows a toast and calls the hosting activity's
 * getPageData; the adapter's own list is never edited here. The context must therefore be an
 * AddressInfoActivity.
 */
package com.peldadex.kitapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.peldadex.kitapp.R;
import com.peldadex.kitapp.bean.AddressListBean;
import com.peldadex.kitapp.bean.CommonBean;
import com.peldadex.kitapp.http.AppApi;
import com.peldadex.kitapp.http.HttpJsonCallBackRasDialog;
import com.peldadex.kitapp.http.HttpParamsEncode;
import com.peldadex.kitapp.http.NetRequestRas;
import com.peldadex.kitapp.ui.AddressInfoActivity;
import com.peldadex.kitapp.ui.EditAddressActivity;
import com.kymjs.rxvolley.client.HttpParams;
import com.liang530.application.BaseApplication;
import com.liang530.log.T;

import java.util.List;

/**
 * The saved addresses of AddressInfoActivity: edit opens EditAddressActivity with the row's
 * address; delete sends DEL_ADDRESS and has the screen load its list again.
 */
public class AddressAdapter extends RecyclerView.Adapter<AddressAdapter.ViewHolder> {
    private List<AddressListBean.AddressBean> list;
    /**
     * Used both to launch EditAddressActivity and, after a successful delete, cast to
     * AddressInfoActivity. Any other context type throws ClassCastException on that success path.
     */
    private Context mContext;

    /**
     * The list is kept by reference, so rows follow the caller's list once the caller notifies the
     * adapter.
     */
    public AddressAdapter(List<AddressListBean.AddressBean> list, Context context) {
        this.list = list;
        this.mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_address, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        AddressListBean.AddressBean address = list.get(position);
        holder.tvName.setText(address.getName());
        holder.tvPhone.setText(address.getMobile());
        holder.tvAddress.setText(address.getAddress());
        holder.tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!BaseApplication.isFastClick()) {
                    // The bean is looked up at tap time through getAdapterPosition, not through
                    // the position captured at bind, so a recycled or shifted row opens the
                    // address it now shows.
                    EditAddressActivity.start(mContext, list.get(holder.getAdapterPosition()));
                }
            }
        });
        holder.tvDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!BaseApplication.isFastClick()) {
                    delete(list.get(holder.getAdapterPosition()));
                }
            }
        });
    }

    private void delete(AddressListBean.AddressBean address) {
        HttpParams httpParams = AppApi.getHttpParams(true);
        HttpParamsEncode httpParamsEncode = new HttpParamsEncode();
        // The id is not sent as a plain parameter; it goes inside the encoded payload carried
        // under the single "dbd_data" key.
        httpParamsEncode.put("id", address.getId());
        httpParams.put("dbd_data", httpParamsEncode.getEncode());
        // Only success is handled here; a failed request leaves the list and screen unchanged from
        // this adapter's side.
        NetRequestRas.request().setParams(httpParams).get(AppApi.DEL_ADDRESS, new HttpJsonCallBackRasDialog<CommonBean>() {
            @Override
            public void onDataSuccess(CommonBean data) {
                // No row is removed locally; what the screen shows after the delete depends on
                // what getPageData reloads.
                T.s(mContext, "删除成功");
                ((AddressInfoActivity) mContext).getPageData();
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Caches the five TextViews of adapter_address once per inflated row, so binding does no
     * lookups.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvPhone;
        TextView tvAddress;
        TextView tvEdit;
        TextView tvDel;

        ViewHolder(View view) {
            super(view);
            tvName = view.findViewById(R.id.tv_name);
            tvPhone = view.findViewById(R.id.tv_phone);
            tvAddress = view.findViewById(R.id.tv_address);
            tvEdit = view.findViewById(R.id.tv_edit);
            tvDel = view.findViewById(R.id.tv_del);
        }
    }
}

package com.peldadex.kitapp.adapter;

import android.app.Activity;
import android.content.Context;

import com.peldadex.kitapp.R;
import com.peldadex.kitapp.bean.StorageDetailBean;

import java.util.List;

/**
 * All the item's user photos as grid cells (StoragePhotoActivity); a tap opens the photo as in
 * StoragePicAdapter.
 */
public class StoragePicBigAdapter extends StoragePicAdapter {

    public StoragePicBigAdapter(Activity activity, Context context, List<StorageDetailBean.DetailPicBean> list) {
        super(activity, context, list);
    }

    @Override
    int getLayout() {
        return R.layout.adapter_storagepicbig;
    }
}

/*
 * Shows a three-column grid of pictures passed in as a parcelable list under the "list" key, using
 * StoragePicBigAdapter and a spacing decoration. Launching through start(Context, ArrayList) fills
 * that bundle. start(Context) sends no extras, so setupUI returns early and the screen has no
 * adapter and no title text.
 */
package com.peldadex.kitapp.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.peldadex.kitapp.R;
import com.peldadex.kitapp.adapter.StoragePicBigAdapter;
import com.peldadex.kitapp.base.MyBaseActivity;
import com.peldadex.kitapp.bean.StorageDetailBean;
import com.peldadex.kitapp.util.MyCoverGridSpacingItemDecoration;
import com.jaeger.library.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

public class StoragePhotoActivity extends MyBaseActivity {

    @BindView(R.id.iv_return)
    LinearLayout ivReturn;
    @BindView(R.id.tv_titleName)
    TextView tvTitleName;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Taken from the launching bundle and handed to the adapter as is; it is null when the bundle
     * has no "list" key.
     */
    List<StorageDetailBean.DetailPicBean> list;

    StoragePicBigAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_storagephoto);
        ButterKnife.bind(this);
        setupUI();
    }

    private void setupUI() {
        Bundle bundle = getIntent().getExtras();
        // Without extras setupUI stops here, before the title, adapter and layout manager are set.
        if (bundle == null) {
            return;
        }
        list = bundle.getParcelableArrayList("list");
        tvTitleName.setText("用户传图");

        adapter = new StoragePicBigAdapter(mActivity,mContext, list);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The three-column grid manager replaces the LinearLayoutManager set on the line above.
        GridLayoutManager manager = new GridLayoutManager(mContext,3);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new MyCoverGridSpacingItemDecoration(3, 6, false, true));
    }

    @OnClick({R.id.iv_return})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                finish();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatusBarUtil.setLightMode(mActivity);
    }


    /**
     * Passes no extras, so setupUI stops early and the screen opens with no pictures.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, StoragePhotoActivity.class);
        context.startActivity(intent);
    }

    /**
     * Wraps the list in a Bundle under "list", the key setupUI reads; the items must be Parcelable
     * to travel in the intent.
     */
    public static void start(Context context, ArrayList<StorageDetailBean.DetailPicBean> list) {
        Intent intent = new Intent(context, StoragePhotoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("list", list);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
}

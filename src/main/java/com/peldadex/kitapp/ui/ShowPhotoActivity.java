/*
 * Photo viewer that pages through images fetched for the id, mid and type passed to start.
 * onCreate reads those extras and calls sendList. On success, sendList fills photoUrls, installs a
 * ShowPictureAdapter and sets the counter, and onPageSelected then keeps currentIndex and the
 * counter in step as the user swipes. A long press opens a save dialog; choice 0 goes through the
 * storage permission check and then downloads the URL at currentIndex. photoUrls is null until the
 * list arrives, so paging and saving rely on sendList having succeeded.
 */
package com.peldadex.kitapp.ui;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.peldadex.kitapp.R;
import com.peldadex.kitapp.bean.PhotoDetListBean;
import com.peldadex.kitapp.http.AppApi;
import com.peldadex.kitapp.http.HttpJsonCallBackRasDialog;
import com.peldadex.kitapp.http.HttpParamsEncode;
import com.peldadex.kitapp.http.NetRequestRas;
import com.peldadex.kitapp.util.DialogUtils;
import com.peldadex.kitapp.util.DonwloadSaveImgUtil;
import com.peldadex.kitapp.view.DownPicDialogChooseInterface;
import com.kymjs.rxvolley.client.HttpParams;
import com.liang530.application.BaseActivity;
import com.liang530.log.T;
import com.liang530.utils.GlideDisplay;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * 图片查看
 */

public class ShowPhotoActivity extends BaseActivity
        implements EasyPermissions.PermissionCallbacks,
        EasyPermissions.RationaleCallbacks,
        ViewPager.OnPageChangeListener,
        View.OnClickListener, DownPicDialogChooseInterface {
    private static final int PERMISSION_STORAGE_CODE = 10002;
    private static final String PHOTO_URLS = "photoUrlsJson";
    /**
     * Both read and write storage must be held before a save starts.
     */
    static final String[] PERMISSIONS_PHOTO = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Picks whether the adapter loads each path as a local File or as a URL string.
     */
    private boolean isFile;
    /**
     * Starts at 0 and is updated by onPageSelected. downPic reads it to choose which URL to save.
     */
    private int currentIndex;
    ViewPager photoViewPager;
    TextView photoCount, photoInfo;
    Button btn_info;
    ImageView image_return;
    ArrayList<String> photoUrls;
    /**
     * Refers to this activity so the adapter's long-press dialog reports the choice to
     * onDownPicChoose.
     */
    DownPicDialogChooseInterface mChooseInterface;

    String path;
    /**
     * Taken from the response's gk_id and passed to StorageDetailActivity when btn_info is tapped.
     */
    int storageID;
    int mid;
    String id;
    int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_pic_vp);
        mChooseInterface = this;
        photoViewPager = (ViewPager) findViewById(R.id.viewpager);
        photoCount = (TextView) findViewById(R.id.tv_photo_count);
        photoInfo = (TextView) findViewById(R.id.tv_info);
        image_return = (ImageView) findViewById(R.id.image_return);
        btn_info = (Button) findViewById(R.id.btn_info);
        image_return.setOnClickListener(this);
        btn_info.setOnClickListener(this);
        photoInfo.setVisibility(View.VISIBLE);
        // Missing extras default to 0 for mid and type and to null for id, and they are sent as
        // they are.
        if (getIntent() != null) {
            mid = getIntent().getIntExtra("mid", 0);
            id = getIntent().getStringExtra("id");
            type = getIntent().getIntExtra("type", 0);
        }
        currentIndex = 0;
        sendList();
        photoViewPager.addOnPageChangeListener(this);
    }

    //图片列表
    private void sendList(){
        HttpParams httpParams = AppApi.getHttpParams(false);
        HttpParamsEncode httpParamsEncode = new HttpParamsEncode();
        httpParamsEncode.put("mid", mid);
        httpParamsEncode.put("id", id);
        httpParamsEncode.put("type", type);
        // mid, id and type are packed into one encoded value under dbd_data rather than sent as
        // separate parameters.
        httpParams.put("dbd_data", httpParamsEncode.getEncode());
        NetRequestRas.request(this)
                .setParams(httpParams)
                .get(AppApi.SEND_PHOTO_DET_LIST, new HttpJsonCallBackRasDialog<PhotoDetListBean>() {
                    @Override
                    public void onDataSuccess(PhotoDetListBean data) {
                        storageID = data.getData().getGk_id();
                        photoUrls = data.getData().getList();
                        photoViewPager.setAdapter(new ShowPictureAdapter(mContext, photoUrls));
                        // The counter is 1-based: with currentIndex 0 and 5 URLs it reads 1/5.
                        photoCount.setText(currentIndex + 1 + "/" + data.getData().getList().size());
                        // Type 1 always shows the name and upload time and hides the details
                        // button. Other types hide the button when the name is empty, and
                        // otherwise show time then name with the button visible.
                        if (type == 1) {
                            photoInfo.setText(data.getData().getName() + " " + data.getData().getCreate_time() + " 上传");
                            btn_info.setVisibility(View.GONE);
                        }else {
                            if ("".equals(data.getData().getName())){
                                btn_info.setVisibility(View.GONE);
                            }else {
                                photoInfo.setText(data.getData().getCreate_time() + " " + data.getData().getName());
                                btn_info.setVisibility(View.VISIBLE);
                            }
                        }
                        // Passing false jumps to currentIndex without a scroll animation.
                        photoViewPager.setCurrentItem(currentIndex, false);
                    }
                });
    }

    public static void start(Context context,  String id, int mid, int type){
        Intent intent = new Intent(context, ShowPhotoActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("mid", mid);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        currentIndex = position;
        // Selecting position 2 of 5 URLs shows 3/5.
        photoCount.setText(position + 1 + "/" + photoUrls.size());
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * 图片查看
     */
    private class ShowPictureAdapter extends PagerAdapter {

        List<String> photos;
        private Context context;

        public ShowPictureAdapter(Context context, List<String> photos) {
            this.context = context;
            this.photos = photos;
        }

        @Override
        public int getCount() {
            // A null list gives zero pages instead of failing.
            return null == photos ? 0 : photos.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as the key, so an identity comparison
            // is enough.
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            String path = photos.get(position);
            // Inflated without a parent. addView below attaches it, and destroyItem removes it
            // again.
            View view = LayoutInflater.from(context).inflate(R.layout.adapter_photo_show, null);
            PhotoView imageView = (PhotoView) view.findViewById(R.id.iv_showpicture);
            imageView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    DialogUtils.showDownPicDialog(mContext, mChooseInterface);
                    // Returning false leaves the long press unconsumed even though the dialog has
                    // opened.
                    return false;

                }
            });
            imageView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
                @Override
                public void onPhotoTap(View view, float x, float y) {
                    // A single tap on the image closes the viewer.
                    finish();
                }
            });
            imageView.setZoomable(true);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            if (isFile) {
                GlideDisplay.displayDefaul(imageView, new File(path));
            } else {
                GlideDisplay.displayDefaul(imageView, path);
            }
            container.addView(view);
            return view;
        }
    }

    @Override
    public void onClick(View view) {
        if (R.id.image_return == view.getId()) {
            finish();
        } else if (R.id.btn_info == view.getId()){
            StorageDetailActivity.start(mContext, storageID);
        }
    }

    private void downPic() {
        // Saves whichever page was current when the dialog choice was made.
        path = photoUrls.get(currentIndex);
        DonwloadSaveImgUtil.donwloadImg(this, path);
    }

    @Override
    public void onDownPicChoose(int btnId) {
        // Only choice 0 leads to a save; any other value does nothing.
        switch (btnId) {
            case 0:
                requestStoragePermission();
                break;
            default:

                break;
        }
    }

    /**
     * 请求相册权限
     */
    @AfterPermissionGranted(PERMISSION_STORAGE_CODE)
    private void requestStoragePermission() {
        // Check that we have permission to read images from the external file.
        if (EasyPermissions.hasPermissions(this, PERMISSIONS_PHOTO)) {
            // If the permissions are already held, the download starts at once. Otherwise the
            // system prompt is shown, and after a grant the annotation reruns this method, which
            // then takes this branch.
            downPic();
        } else {
            // Request the storage permissions
            EasyPermissions.requestPermissions(this,
                    "请求读取和写入相册权限", PERMISSION_STORAGE_CODE,
                    PERMISSIONS_PHOTO);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Handing the results to EasyPermissions lets it call onPermissionsDenied or rerun the
        // annotated method.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forward results to EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // A denial only shows a message, and the save is not retried.
        T.s(mContext, "需要权限才可使用该功能");
    }

    @Override
    public void onRationaleAccepted(int requestCode) {
        Log.d(TAG, "onRationaleAccepted:" + requestCode);
    }

    @Override
    public void onRationaleDenied(int requestCode) {
        Log.d(TAG, "onRationaleDenied:" + requestCode);
    }
}

/*
 * Shows a list of pictures in a swipeable pager with an "n/total" counter, starting at a chosen
 * index. start packs the list, the index and a file flag into the intent, and onCreate reads them
 * back. onCreate then hands the list to the inner adapter, and onPageSelected keeps the counter in
 * step. The adapter inflates one zoomable page per entry and loads it either as a local File or as
 * a URL string, depending on isFile. Tapping a picture or the return icon closes the activity.
 */
package com.peldadex.kitapp.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.peldadex.kitapp.R;
import com.liang530.application.BaseActivity;
import com.liang530.utils.GlideDisplay;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * 图片查看: the pictures handed over in the intent, opened at the given one. The twin of
 * ShowPhotoActivity, which loads its list from the server instead.
 */
public class ShowPicVPActivity extends BaseActivity implements ViewPager.OnPageChangeListener, View.OnClickListener {
    /**
     * True when the entries are file paths rather than URLs.
     */
    private boolean isFile;
    /**
     * Index of the page on screen. It is not checked against the list's size, so callers must pass
     * a position inside it.
     */
    private int currentIndex;
    ViewPager photoViewPager;
    TextView photoCount, photoInfo;
    Button btn_info;
    ImageView image_return;
    ArrayList<String> photoUrls;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_pic_vp);
        photoViewPager = (ViewPager) findViewById(R.id.viewpager);
        photoCount = (TextView) findViewById(R.id.tv_photo_count);
        photoInfo = (TextView) findViewById(R.id.tv_info);
        image_return = (ImageView) findViewById(R.id.image_return);
        btn_info = (Button) findViewById(R.id.btn_info);
        image_return.setOnClickListener(this);
        // The pictures come without a caption or an item to open.
        photoInfo.setVisibility(View.GONE);
        btn_info.setVisibility(View.GONE);
        // A missing extra becomes an empty list, so the pager shows nothing and the counter reads
        // 1/0.
        photoUrls = getIntent().getStringArrayListExtra("urls");
        if (photoUrls == null) {
            photoUrls = new ArrayList<>();
        }
        currentIndex = getIntent().getIntExtra("currentIndex", 0);
        // Read before the adapter is attached, so every page the adapter loads later sees the
        // right mode.
        isFile = getIntent().getBooleanExtra("isFile", false);
        photoViewPager.setAdapter(new ShowPictureAdapter(mContext, photoUrls));
        // The addition runs left to right, so index 2 of five pictures gives 2 + 1 = 3 and then
        // "3/5".
        photoCount.setText(currentIndex + 1 + "/" + photoUrls.size());
        // Jumps without animation. The listener is added only afterwards, so this jump does not
        // reach onPageSelected, which is why the counter was set by hand above.
        photoViewPager.setCurrentItem(currentIndex, false);
        photoViewPager.addOnPageChangeListener(this);
    }

    /**
     * The list goes into the intent as it is; isFile should be true only when every entry is a
     * local path.
     */
    public static void start(Context context, ArrayList<String> urls, int currentIndex, boolean isFile) {
        Intent intent = new Intent(context, ShowPicVPActivity.class);
        intent.putStringArrayListExtra("urls", urls);
        intent.putExtra("currentIndex", currentIndex);
        intent.putExtra("isFile", isFile);
        context.startActivity(intent);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Positions are zero-based, so one is added to show a one-based counter.
        currentIndex = position;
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
            return photos.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as its key, so the match is by
            // identity.
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Pages that the pager drops from its window of kept pages are removed here, and are
            // inflated again if the user swipes back to them.
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            String path = photos.get(position);
            // Inflated without a parent, so the pager gives the page its own layout params when it
            // is added below.
            View view = LayoutInflater.from(context).inflate(R.layout.adapter_photo_show, null);
            PhotoView imageView = (PhotoView) view.findViewById(R.id.iv_showpicture);
            imageView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
                @Override
                public void onPhotoTap(View view, float x, float y) {
                    // A single tap on the photo closes the viewer.
                    finish();
                }
            });
            imageView.setZoomable(true);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // The same string is loaded as a File when isFile is set; otherwise it is passed on as
            // a URL.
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
        // Only the return icon is registered with this listener.
        if (R.id.image_return == view.getId()) {
            finish();
        }
    }
}

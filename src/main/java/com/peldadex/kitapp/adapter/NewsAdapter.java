/*
 * Feeds a RecyclerView with an optional banner row at position 0, followed by one row per
 * StorageBean in newsList. Data comes in through two notifyDataChanged overloads. The list
 * overload replaces or appends newsList and redraws everything. The banner overload swaps
 * bannerList and then either rebinds only the visible banner row or redraws everything. bannerSize
 * is shared state: getItemCount and getItemViewType recompute it from bannerList, and
 * onBindViewHolder reads it to turn adapter positions into newsList indexes. A banner tap first
 * reports the banner id to the server, then opens a screen chosen by the banner's type.
 */
package com.peldadex.kitapp.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.peldadex.kitapp.R;
import com.peldadex.kitapp.bean.BannerListBean;
import com.peldadex.kitapp.bean.CommonBean;
import com.peldadex.kitapp.bean.StorageBean;
import com.peldadex.kitapp.http.AppApi;
import com.peldadex.kitapp.http.HttpJsonCallBackRasDialog;
import com.peldadex.kitapp.http.HttpParamsEncode;
import com.peldadex.kitapp.http.NetRequestRas;
import com.peldadex.kitapp.listener.IStorageLayout;
import com.peldadex.kitapp.ui.StorageDetailActivity;
import com.peldadex.kitapp.ui.VideoDetailActivity;
import com.peldadex.kitapp.ui.WebViewActivity;
import com.peldadex.kitapp.ui.fragment.NewsFragment;
import com.peldadex.kitapp.view.ListStorageItem;
import com.kymjs.rxvolley.client.HttpParams;
import com.liang530.application.BaseApplication;
import com.liang530.utils.BaseAppUtil;
import com.liang530.views.refresh.mvc.IDataAdapter;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

public class NewsAdapter extends RecyclerView.Adapter implements IDataAdapter<List<StorageBean>> {
    /**
     * Only position 0 gets TYPE_BANNER, and only while bannerList has entries; every other row is
     * TYPE_VIDEO.
     */
    public static final int TYPE_BANNER = 1;
    public static final int TYPE_VIDEO = 2;

    List<StorageBean> newsList = new ArrayList<>();
    /**
     * Stays null until notifyDataChanged(list, 1) is called; null and empty both mean there is no
     * banner row.
     */
    List<BannerListBean.BannerBean> bannerList;

    /**
     * Number of rows taken by the banner, 0 or 1. It is recomputed in getItemCount and
     * getItemViewType and read by onBindViewHolder to map positions to newsList.
     */
    int bannerSize;

    private NewsFragment newsFragment;
    int deviceWidth = BaseAppUtil.getDeviceWidth(BaseApplication.getInstance());
    /**
     * Computed once, when the adapter is created: the device width minus 12dp on each side,
     * halved. Example: a width of 1080px with 12dp = 36px gives (1080 - 72) * 500 / 1000 = 504px.
     */
    int bannerHeight = (deviceWidth - BaseAppUtil.dip2px(BaseApplication.getInstance(), 12.0F) * 2) * 500 / 1000;

    /**
     * Only the fragment is kept; it later supplies the Context and the RecyclerView used for
     * partial refreshes.
     */
    public NewsAdapter(NewsFragment newsFragment, PtrFrameLayout mPtrFrame) {
        this.newsFragment = newsFragment;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case TYPE_BANNER:
                View view = inflater.inflate(R.layout.banner, parent, false);
                BannerViewHolder viewHolder = new BannerViewHolder(view);
                // Forces full width and bannerHeight: the Banner's existing params are edited in
                // place, and if it has none, params are set on the inflated root instead.
                ViewGroup.LayoutParams layoutParams = viewHolder.banner.getLayoutParams();
                if (layoutParams == null) {
                    view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, bannerHeight));
                } else {
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    layoutParams.height = bannerHeight;
                }
                return viewHolder;
            case TYPE_VIDEO:
                // The row view is built in code, so it has no layout params until some are set
                // here as MATCH_PARENT by WRAP_CONTENT.
                View videoView = new ListStorageItem(parent.getContext());
                videoView.setBackgroundResource(R.color.bg_common);
                ViewGroup.LayoutParams vl = videoView.getLayoutParams();
                if (vl == null) {
                    videoView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                } else {
                    vl.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    vl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                }
                return new VideoViewHolder(videoView);
        }
        // getItemViewType only yields the two handled types, so this branch is reached only for a
        // foreign type.
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof VideoViewHolder) {
            // Shift past the banner row: with a banner, position 1 is newsList index 0. This
            // depends on bannerSize having been set by getItemCount or getItemViewType for the
            // current data.
            int matchPosition = position - bannerSize;
            // With a banner present, position 3 reads newsList index 2, and the bean is told that
            // index.
            StorageBean item = newsList.get(matchPosition);
            item.setItemPosition(matchPosition);
            if (((VideoViewHolder) holder).itemView instanceof IStorageLayout) {
                ((IStorageLayout) ((VideoViewHolder) holder).itemView).setStorageBean(item);
            }
        } else if (holder instanceof BannerViewHolder) {
            BannerViewHolder bannerHolder = (BannerViewHolder) holder;
            Banner banner = bannerHolder.banner;
            // A fresh BannerNetAdapter is made on each bind, so rebinding after bannerList is
            // replaced shows the new banners.
            BannerNetAdapter bannerNetAdapter = new BannerNetAdapter(bannerList);
            banner.setAdapter(bannerNetAdapter);
            banner.setIndicator(new CircleIndicator(newsFragment.getContext()));
            banner.setIndicatorSelectedColor(newsFragment.getContext().getResources().getColor(R.color.white));
            banner.setIndicatorNormalColor(newsFragment.getContext().getResources().getColor(R.color.bg_blue));
            banner.setBannerGalleryEffect(6, 7);
            // The listener reads bannerList when the tap happens, so bannerPostion indexes
            // whatever list is current at that moment.
            banner.setOnBannerListener((data, bannerPostion) -> {
                if (BaseApplication.isFastClick()) {
                    // 两次点击间隔过短
                    return;
                }
                BannerListBean.BannerBean bannerItemBean = bannerList.get(bannerPostion);
                // Types 1, 2 and 3 open the storage detail, the video detail and a web page with
                // share fields; any other type only reports the click. Each branch sends the
                // report before navigating.
                if (bannerItemBean.getTypes() == 1) {
                    sendClickBanner(bannerItemBean.getId());
                    StorageDetailActivity.start(newsFragment.getContext(), bannerItemBean.getFromid());

                } else if (bannerItemBean.getTypes() == 2) {
                    sendClickBanner(bannerItemBean.getId());
                    VideoDetailActivity.start(newsFragment.getContext(), bannerItemBean.getFromid());

                } else if (bannerItemBean.getTypes() == 3) {
                    sendClickBanner(bannerItemBean.getId());
                    WebViewActivity.start(newsFragment.getContext(), bannerItemBean.getTitle(), bannerItemBean.getArticle_url(), bannerItemBean.getShare_type(), bannerItemBean.getShare_title(), bannerItemBean.getShare_icon(), bannerItemBean.getShare_content(), bannerItemBean.getShare_url(), bannerItemBean.getShare_id());

                } else {
                    sendClickBanner(bannerItemBean.getId());

                }
            });
        }
    }

    /**
     * 发送Banner点击
     */
    private void sendClickBanner(int id) {
        // The banner id is packed into an encoded "dbd_data" parameter and sent as a GET to
        // BANNER_CLICK; the result is ignored on success.
        HttpParams bodyParams = AppApi.getHttpParams(false);
        HttpParamsEncode httpParamsEncode = new HttpParamsEncode();
        httpParamsEncode.put("id", id);
        bodyParams.put("dbd_data", httpParamsEncode.getEncode());
        NetRequestRas.request(this).setParams(bodyParams).get(AppApi.BANNER_CLICK, new HttpJsonCallBackRasDialog<CommonBean>() {
            @Override
            public void onDataSuccess(CommonBean resultBean) {

            }
        });
    }

    @Override
    public int getItemCount() {
        // Sets bannerSize as a side effect, so a bind that follows a count or type query maps
        // positions against the current bannerList.
        bannerSize = (bannerList != null && !bannerList.isEmpty()) ? 1 : 0;
        return bannerSize + newsList.size();
    }

    @Override
    public int getItemViewType(int position) {
        bannerSize = (bannerList != null && !bannerList.isEmpty()) ? 1 : 0;
        if (position < bannerSize) {
            return TYPE_BANNER;
        } else {
            return TYPE_VIDEO;
        }
    }

    /**
     * Type 1 replaces the banner list; other types only refresh. If a banner row is on screen and
     * banners remain, only that row is rebound; otherwise the whole list is. Nothing is refreshed
     * when the fragment is null or no row is visible.
     */
    public void notifyDataChanged(List bannerList, int type) {
        // Type 1 is the only case where the banner list is stored; with any other type the
        // argument is ignored.
        if (type == 1) {
            this.bannerList = bannerList;
        }

        if (newsFragment == null) {
            return;
        }
        // The cast requires the fragment's RecyclerView to use a LinearLayoutManager or a subclass
        // of it; any other manager throws ClassCastException here.
        LinearLayoutManager layManager = ((LinearLayoutManager) newsFragment.getRecyclerView().getLayoutManager());
        // 计算在哪个view上刷新
        int firstVisiblePosition = layManager.findFirstVisibleItemPosition();
        int lastVisiblePosition = layManager.findLastVisibleItemPosition();
        // Example: first 2 and last 6 give 5 visible rows. When nothing is laid out both are -1,
        // so the return that follows is taken.
        int visibleCount = lastVisiblePosition - firstVisiblePosition + 1;
        int totalItemCount = visibleCount > 0 ? visibleCount : 0;
        if (firstVisiblePosition < 0 || totalItemCount == 0) {
            return;
        }
        // Only visible holders are checked, so an off-screen banner falls through to the full
        // refresh, as does an emptied banner list, whose row goes away.
        for (int i = firstVisiblePosition; i <= lastVisiblePosition; i++) {
            // This lookup returns null for a position without a bound holder, and the instanceof
            // test is then false.
            RecyclerView.ViewHolder holder = newsFragment.getRecyclerView().findViewHolderForAdapterPosition(i);
            if (type == 1) {
                if (holder instanceof BannerViewHolder && bannerList != null && !bannerList.isEmpty()) {
                    notifyItemChanged(i);
                    return;
                }
            }
        }
        // Reached when type is not 1, when no visible holder is the banner, or when the new banner
        // list is null or empty.
        notifyDataSetChanged();
    }


    public static class VideoViewHolder extends RecyclerView.ViewHolder {

        VideoViewHolder(View itemView) {
            super(itemView);
        }
    }

    class BannerViewHolder extends RecyclerView.ViewHolder {
        public Banner banner;

        public BannerViewHolder(View view) {
            super(view);
            banner = (Banner) view.findViewById(R.id.banner);
        }
    }

    @Override
    public void notifyDataChanged(List<StorageBean> datas, boolean isRefresh) {
        if (isRefresh) {
            newsList.clear();
        }
        newsList.addAll(datas);
        notifyDataSetChanged();
    }

    @Override
    public List<StorageBean> getData() {
        return newsList;
    }

    @Override
    public boolean isEmpty() {
        // Counts whether banners and news rows are present and reports empty only when neither is.
        // Example: 3 banners and no news give 1, so the result is false.
        int valueBanner = 0;
        valueBanner = (bannerList != null && !bannerList.isEmpty()) ? 1 : 0;
        valueBanner = (newsList != null && newsList.size() > 0) ? (valueBanner += 1) : valueBanner;
        return valueBanner == 0;
    }
}

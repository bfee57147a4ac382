/*
 * Builds the cover feed: an optional banner carousel in the first row, followed by one row per
 * video. Banner data arrives through notifyDataChanged with an int type, and video pages arrive
 * through the IDataAdapter overload with isRefresh. The bannerSize field is recomputed in
 * getItemCount and getItemViewType and is then used in onBindViewHolder to turn adapter positions
 * into video indexes. Banner taps report the click to the server and then open a detail screen, a
 * video screen or a web page, depending on the banner's type.
 */
package com.peldadex.kitapp.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.peldadex.kitapp.R;
import com.peldadex.kitapp.bean.BannerListBean;
import com.peldadex.kitapp.bean.CommonBean;
import com.peldadex.kitapp.bean.VideoBean;
import com.peldadex.kitapp.http.AppApi;
import com.peldadex.kitapp.http.HttpJsonCallBackRasDialog;
import com.peldadex.kitapp.http.HttpParamsEncode;
import com.peldadex.kitapp.http.NetRequestRas;
import com.peldadex.kitapp.listener.IVideoLayout;
import com.peldadex.kitapp.ui.StorageDetailActivity;
import com.peldadex.kitapp.ui.VideoDetailActivity;
import com.peldadex.kitapp.ui.WebViewActivity;
import com.peldadex.kitapp.ui.fragment.VideoFragment;
import com.peldadex.kitapp.view.VideoListItem;
import com.kymjs.rxvolley.client.HttpParams;
import com.liang530.application.BaseApplication;
import com.liang530.utils.BaseAppUtil;
import com.liang530.views.refresh.mvc.IDataAdapter;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

public class CoverAdapter extends RecyclerView.Adapter implements IDataAdapter<List<VideoBean>> {
    public static final int TYPE_BANNER = 1;
    public static final int TYPE_VIDEO = 2;
    Activity mActivity;
    int deviceWidth;
    private VideoFragment videoFragment;
    List<VideoBean> videoList = new ArrayList<>();
    List<BannerListBean.BannerBean> bannerList;
    /**
     * The banner height is half the content width, where the content width is the screen width
     * minus 12dp on each side. For example, with a width of 1080px and 12dp equal to 36px: (1080 -
     * 72) * 500 / 1000 = 504.
     */
    int bannerHeight;
    /**
     * This is 0 or 1. A single row holds the whole carousel, however many banners the list has.
     */
    int bannerSize;

    public CoverAdapter(VideoFragment videoFragment, Activity mActivity, PtrFrameLayout mPtrFrame) {
        deviceWidth = BaseAppUtil.getDeviceWidth(BaseApplication.getInstance());
        this.mActivity = mActivity;
        bannerHeight = ((deviceWidth - 2 * BaseAppUtil.dip2px(BaseApplication.getInstance(), 12)) * 500) / 1000;
        this.videoFragment = videoFragment;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case TYPE_BANNER:
                View bannerView = inflater.inflate(R.layout.banner, parent, false);
                BannerViewHolder holder = new BannerViewHolder(bannerView);
                // The size is applied to the carousel found inside the inflated layout. If it has
                // no layout params yet, new params are set on the root view instead.
                ViewGroup.LayoutParams lp = holder.banner.getLayoutParams();
                if (lp == null) {
                    bannerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, bannerHeight));
                } else {
                    lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    lp.height = bannerHeight;
                }
                return holder;
            case TYPE_VIDEO:
                VideoListItem videoListItem = new VideoListItem(parent.getContext(), mActivity);
                videoListItem.setBackgroundResource(R.color.bg_common);
                ViewGroup.LayoutParams lp2 = videoListItem.getLayoutParams();
                if (lp2 == null) {
                    videoListItem.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                } else {
                    lp2.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    lp2.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                }
                return new VideoViewHolder(videoListItem);
        }
        // Reached only for a viewType other than the two above. getItemViewType never produces
        // one.
        return null;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof CoverAdapter.VideoViewHolder) {
            // This relies on bannerSize having been set by getItemCount or getItemViewType before
            // binding. With a banner showing, adapter position 3 maps to video index 2.
            final VideoBean videoBean = videoList.get(position - bannerSize);
            videoBean.setItemPosition(position - bannerSize);
            VideoViewHolder videoHolder = (VideoViewHolder) viewHolder;
            if (videoHolder.itemView instanceof IVideoLayout) {
                ((IVideoLayout) videoHolder.itemView).setVideoBean(videoBean);
            }
            // The listener is replaced on every bind, so a recycled row opens the video it now
            // shows.
            videoHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (BaseApplication.isFastClick()) {
                        return;
                    }
                    VideoDetailActivity.start(view.getContext(), videoBean.getId());
                }
            });
        } else if (viewHolder instanceof BannerViewHolder) {
            Banner banner = ((BannerViewHolder) viewHolder).banner;
            //通过代码设置banner属性配置
            banner.setAdapter(new BannerNetAdapter(bannerList));
            banner.setIndicator(new CircleIndicator(videoFragment.getContext()));
            banner.setIndicatorSelectedColor(videoFragment.getContext().getResources().getColor(R.color.white));
            banner.setIndicatorNormalColor(videoFragment.getContext().getResources().getColor(R.color.bg_blue));
            banner.setBannerGalleryEffect(0, 7);
            banner.setOnBannerListener((data, bannerPosition) -> {
                if (BaseApplication.isFastClick()) {
                    return;
                }
                // bannerPosition indexes bannerList directly, which is the same list just given to
                // the carousel adapter.
                BannerListBean.BannerBean bean = bannerList.get(bannerPosition);
                if (bean.getTypes() == 1) {
                    //内容详情
                    sendClickBanner(bean.getId());
                    StorageDetailActivity.start(videoFragment.getContext(), bean.getFromid());
                } else if (bean.getTypes() == 2) {//视频详情
                    sendClickBanner(bean.getId());
                    VideoDetailActivity.start(videoFragment.getContext(), bean.getFromid());
                } else if (bean.getTypes() == 3) {//文章地址
                    sendClickBanner(bean.getId());
                    WebViewActivity.start(videoFragment.getContext(), bean.getTitle(), bean.getArticle_url(), bean.getShare_type(), bean.getShare_title(), bean.getShare_icon(),
                            bean.getShare_content(), bean.getShare_url(), bean.getShare_id());
                } else {
                    sendClickBanner(bean.getId());
                }
            });
        }
    }

    /**
     * Wraps the banner id in an encoded parameter object, sent as "dbd_data" on top of the common
     * params, with a GET to the click endpoint. The success callback is empty, so the response is
     * ignored.
     */
    private void sendClickBanner(int id) {
        HttpParams httpParams = AppApi.getHttpParams(false);
        HttpParamsEncode httpParamsNoRas = new HttpParamsEncode();
        httpParamsNoRas.put("id", id);
        httpParams.put("dbd_data", httpParamsNoRas.getEncode());
        NetRequestRas.request(CoverAdapter.this)
                .setParams(httpParams)
                .get(AppApi.BANNER_CLICK, new HttpJsonCallBackRasDialog<CommonBean>() {
                    @Override
                    public void onDataSuccess(CommonBean data) {
                    }
                });
    }


    @Override
    public int getItemCount() {
        // Both this method and getItemViewType refresh bannerSize, so a banner list swapped in
        // later takes effect on the next layout pass.
        bannerSize = (bannerList == null || bannerList.isEmpty()) ? 0 : 1;
        return videoList.size() + bannerSize;
    }

    @Override
    public int getItemViewType(int position) {
        bannerSize = (bannerList == null || bannerList.isEmpty()) ? 0 : 1;
        if (position < bannerSize) {
            return TYPE_BANNER;
        }
        return TYPE_VIDEO;
    }

    /**
     * Type 1 replaces the banner list. Any other type stores nothing and only triggers a refresh.
     * The cast requires the fragment's RecyclerView to use a LinearLayoutManager.
     */
    public void notifyDataChanged(List datas, int type) {
        if (type == 1) {
            bannerList = datas;
        }
        if (videoFragment == null) {
            return;
        }
        //局部刷新
        LinearLayoutManager layoutManager = (LinearLayoutManager) videoFragment.getRecyclerView().getLayoutManager();
        int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
        int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
        int visibleItemCount = lastVisibleItemPosition - firstVisibleItemPosition + 1;
        // Find methods return -1 when nothing is laid out. In that case the method returns with
        // the new banners stored but without notifying, so they appear only on the next refresh.
        if (firstVisibleItemPosition < 0 || visibleItemCount <= 0) {
            return;
        }
        int i = firstVisibleItemPosition;
        // The loop breaks only when it finds a visible banner holder for type 1 and banners remain.
        // In that case only that row is rebound; otherwise i ends past the last visible row and
        // everything is refreshed.
        for (; i <= lastVisibleItemPosition; i++) {
            RecyclerView.ViewHolder viewHolder = videoFragment.getRecyclerView().findViewHolderForAdapterPosition(i);
            if (type == 1 && viewHolder instanceof CoverAdapter.BannerViewHolder
                    && bannerList != null && !bannerList.isEmpty()) {
                notifyItemChanged(i);
                break;
            }
        }
        // This is reached after the loop finds no visible banner row, including when the banner
        // list is now empty, or when the type is not 1.
        if (i > lastVisibleItemPosition) {
            notifyDataSetChanged();
        }
    }

    @Override
    public void notifyDataChanged(List<VideoBean> datas, boolean isRefresh) {
        if (isRefresh) {
            videoList.clear();
        }
        videoList.addAll(datas);
        notifyDataSetChanged();
    }

    @Override
    public List<VideoBean> getData() {
        // This is the live list, so edits made by the caller change what the adapter shows without
        // notifying it.
        return videoList;
    }

    @Override
    public boolean isEmpty() {
        // The adapter counts as empty only when there are neither banners nor videos. A banner
        // alone is enough to make it non-empty.
        int count = (bannerList == null || bannerList.isEmpty()) ? 0 : 1;
        if (videoList != null && videoList.size() > 0) {
            count++;
        }
        return count == 0;
    }

    /**
     * This holder keeps no view fields. Binding goes through the item view's IVideoLayout
     * interface instead.
     */
    public static class VideoViewHolder extends RecyclerView.ViewHolder {
        VideoViewHolder(View itemView) {
            super(itemView);
        }
    }

    class BannerViewHolder extends RecyclerView.ViewHolder {
        public Banner banner;

        public BannerViewHolder(View itemView) {
            super(itemView);
            this.banner = itemView.findViewById(R.id.banner);
        }
    }
}

/*
 * Shows one video's uploader, counters and description, and lets a logged-in user follow the
 * uploader, like, collect and share. The VideoDetailBean arrives through the arguments and is the
 * state every view is drawn from. Each click sends a request. On a 200 code the callback flips the
 * matching flag on the bean, adjusts its counter and calls the matching show method to redraw.
 * Sharing opens a ShareDialog, reports the share to the server and hands the content to ShareSDK,
 * whose callbacks post numbered messages to a Handler that shows a toast.
 */
package com.peldadex.kitapp.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.peldadex.kitapp.R;
import com.peldadex.kitapp.adapter.VideoDetailAdapter;
import com.peldadex.kitapp.base.AutoLazyFragment;
import com.peldadex.kitapp.base.OneKeyLogin;
import com.peldadex.kitapp.bean.CommonBean;
import com.peldadex.kitapp.bean.VideoDetailBean;
import com.peldadex.kitapp.http.AppApi;
import com.peldadex.kitapp.http.HttpJsonCallBackRasDialog;
import com.peldadex.kitapp.http.HttpParamsEncode;
import com.peldadex.kitapp.http.NetRequestRas;
import com.peldadex.kitapp.ui.UserOtherActivity;
import com.peldadex.kitapp.ui.dialog.ShareDialog;
import com.peldadex.kitapp.util.AppLoginControl;
import com.peldadex.kitapp.util.GlideLoadUtils;
import com.kymjs.rxvolley.client.HttpParams;
import com.liang530.utils.BaseTextUtil;
import com.liang530.views.imageview.CircleImageView;
import com.liang530.views.recyclerview.swipe.RecycleViewDivider;

import java.util.HashMap;

public class VideoDetailInfoFragment extends AutoLazyFragment implements PlatformActionListener{

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.user_headImg)
    CircleImageView userHeadImg;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_fans)
    TextView tvFans;
    @BindView(R.id.tv_follow)
    TextView tvFollow;
    @BindView(R.id.tv_fouces)
    TextView tvFouces;
    @BindView(R.id.iv_like)
    ImageView ivLike;
    @BindView(R.id.tv_like)
    TextView tvLike;
    @BindView(R.id.iv_collect)
    ImageView ivCollect;
    @BindView(R.id.tv_collect)
    TextView tvCollect;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.tv_playnum)
    TextView tvPlaynum;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_conent)
    TextView tvConent;
    @BindView(R.id.ll_like)
    LinearLayout llLike;
    @BindView(R.id.ll_collect)
    LinearLayout llCollect;
    @BindView(R.id.ll_share)
    LinearLayout llShare;
    /**
     * Read from the arguments in onCreateViewLazy. The request callbacks change its data in place,
     * so after each successful toggle it holds the flags and counts the views show.
     */
    private VideoDetailBean videoDetailBean;


    /**
     * The bean goes in the arguments, so a fragment that the system rebuilds keeps it, and every
     * view method calls getData() on it. It must be non-null and carry data.
     */
    public static VideoDetailInfoFragment getInstance(VideoDetailBean videoDetailBean){
        VideoDetailInfoFragment videoDetailInfoFragment = new VideoDetailInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("detail", videoDetailBean);
        videoDetailInfoFragment.setArguments(bundle);
        return videoDetailInfoFragment;
    }


    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_detail_infos);
        // Must be set before setupUI, since every step there reads getData() from this bean.
        videoDetailBean = (VideoDetailBean) getArguments().getSerializable("detail");
        // ShareSDK is set up here so that onShare can later ask it for a platform object.
        ShareSDK.initSDK(mContext);
        setupUI();
    }


    /**
     * Fills the header, counters, description and list in one pass. The counters are drawn by the
     * show methods, which the request callbacks reuse to redraw after a toggle. Counts are
     * formatted with BaseTextUtil.intChange2Str rather than plain int text.
     */
    private void setupUI(){
        GlideLoadUtils.getInstance().glideAvatarLoad(mActivity,videoDetailBean.getData().getHeadimg(),userHeadImg,R.mipmap.headdfault);
        tvName.setText(videoDetailBean.getData().getNick_name());
        tvFollow.setText("关注:"+ BaseTextUtil.intChange2Str(videoDetailBean.getData().getFollow()));
        showFouces();
        showLike();
        showCollect();
        showShare();
        tvConent.setText(videoDetailBean.getData().getTitle());
        tvPlaynum.setText(BaseTextUtil.intChange2Str(videoDetailBean.getData().getPlay_num()));
        tvDate.setText(videoDetailBean.getData().getInsert_time());
        // A grid with one column lays the items out one per row, like a vertical list; the items
        // come from getData().getList().
        recyclerView.setLayoutManager(new GridLayoutManager(mContext,1));
        recyclerView.addItemDecoration(new RecycleViewDivider(mContext,LinearLayoutManager.VERTICAL,1, mContext.getResources().getColor(R.color.line_text),42));
        recyclerView.setAdapter(new VideoDetailAdapter(videoDetailBean.getData().getList(),mContext,mActivity));
    }



    /**
     * The follow button and fan count are shown only when is_self is 0. The button text and
     * background then follow is_fans: 0 gives the follow label on the blue background, any other
     * value the followed label on gray. When is_self is non-zero the button becomes INVISIBLE,
     * which keeps its layout space, and tvFans is not set here.
     */
    private void showFouces(){
        if(videoDetailBean.getData().getIs_self()==0){
            tvFouces.setVisibility(View.VISIBLE);
            if(videoDetailBean.getData().getIs_fans()==0){
                tvFouces.setText("+关注");
                tvFouces.setBackgroundResource(R.drawable.bg_btn_blue1);
            }else{
                tvFouces.setText("已关注");
                tvFouces.setBackgroundResource(R.drawable.bg_btn_gray);
            }
            tvFans.setText("粉丝:" + BaseTextUtil.intChange2Str(videoDetailBean.getData().getFans()));
        }else{
            tvFouces.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Any non-zero is_like gives the yellow icon and 0 the gray one. showCollect and showShare
     * follow the same pattern with is_save and is_share.
     */
    private void showLike(){
        if(videoDetailBean.getData().getIs_like()==0){
            ivLike.setImageResource(R.mipmap.img_like_gray);
        }else{
            ivLike.setImageResource(R.mipmap.img_like_yellow);
        }
        tvLike.setText(BaseTextUtil.intChange2Str(videoDetailBean.getData().getLike()));
    }

    private void showCollect(){
        if(videoDetailBean.getData().getIs_save()==0){
            ivCollect.setImageResource(R.mipmap.img_collect_gray);
        }else{
            ivCollect.setImageResource(R.mipmap.img_collect_yellow);
        }
        tvCollect.setText(BaseTextUtil.intChange2Str(videoDetailBean.getData().getSave()));
    }

    private void showShare(){
        if(videoDetailBean.getData().getIs_share()==0){
            ivShare.setImageResource(R.mipmap.img_share_gray);
        }else{
            ivShare.setImageResource(R.mipmap.img_share_yellow);
        }
        tvShare.setText(BaseTextUtil.intChange2Str(videoDetailBean.getData().getShare()));
    }

    /**
     * The uploader's mem_id goes inside the encoded dbd_data parameter, next to what
     * AppApi.getHttpParams(true) supplies. The same request both follows and unfollows. The reply
     * carries only a code, so the new state is worked out here by inverting is_fans.
     */
    private void sendFouces(){
        HttpParams params = AppApi.getHttpParams(true);
        HttpParamsEncode httpParamsEncode = new HttpParamsEncode();
        httpParamsEncode.put("noticed_mid",videoDetailBean.getData().getMem_id());
        params.put("dbd_data",httpParamsEncode.getEncode());
        NetRequestRas.request(this).setParams(params).get(AppApi.VIDEO_FOUCES, new HttpJsonCallBackRasDialog<CommonBean>() {
            @Override
            public void onDataSuccess(CommonBean data) {
                if(data.getCode()==200){
                    // Example: is_fans 0 and fans 9 become is_fans 1 and fans 10, and a second
                    // success returns them to 0 and 9. The clamp below keeps a count that was
                    // already 0 from showing -1.
                    if(videoDetailBean.getData().getIs_fans()==0){
                        videoDetailBean.getData().setIs_fans(1);
                        videoDetailBean.getData().setFans(videoDetailBean.getData().getFans()+1);
                    }else{
                        videoDetailBean.getData().setIs_fans(0);
                        videoDetailBean.getData().setFans(videoDetailBean.getData().getFans()-1);
                        if(videoDetailBean.getData().getFans()<0){
                            videoDetailBean.getData().setFans(0);
                        }
                    }
                    showFouces();
                }
            }
        });
    }

    /**
     * The like row sends type 1 and the collect row type 2, both to VIDEO_LIKE. The type is final
     * so the callback can tell which flag and counter to toggle. Any type other than 1 takes the
     * collect branch.
     */
    private void sendLike(final int type){
        HttpParams params = AppApi.getHttpParams(true);
        HttpParamsEncode httpParamsEncode = new HttpParamsEncode();
        httpParamsEncode.put("type",type);
        httpParamsEncode.put("vid",videoDetailBean.getData().getId());
        params.put("dbd_data",httpParamsEncode.getEncode());
        NetRequestRas.request(this).setParams(params).get(AppApi.VIDEO_LIKE, new HttpJsonCallBackRasDialog<CommonBean>() {
            @Override
            public void onDataSuccess(CommonBean data) {
                if(data.getCode()==200){
                    if(type==1){
                        if(videoDetailBean.getData().getIs_like()==0){
                            videoDetailBean.getData().setIs_like(1);
                            videoDetailBean.getData().setLike(videoDetailBean.getData().getLike()+1);
                        }else{
                            videoDetailBean.getData().setIs_like(0);
                            videoDetailBean.getData().setLike(videoDetailBean.getData().getLike()-1);
                            if(videoDetailBean.getData().getLike()<0){
                                videoDetailBean.getData().setLike(0);
                            }
                        }
                        showLike();

                    }else{
                        // Collect mirrors like. Example: is_save 1 and save 3 become is_save 0 and
                        // save 2, with save clamped at 0.
                        if(videoDetailBean.getData().getIs_save()==0){
                            videoDetailBean.getData().setIs_save(1);
                            videoDetailBean.getData().setSave(videoDetailBean.getData().getSave()+1);
                        }else{
                            videoDetailBean.getData().setIs_save(0);
                            videoDetailBean.getData().setSave(videoDetailBean.getData().getSave()-1);
                            if(videoDetailBean.getData().getSave()<0){
                                videoDetailBean.getData().setSave(0);
                            }
                        }
                        showCollect();
                    }

                }
            }
        });
    }

    /**
     * The share count rises by one on every successful report. is_share only moves from 0 to 1, so
     * the icon stays yellow after the first share. Example: share 4 becomes 5 on each success.
     */
    private void sendShare(){
        HttpParams params = AppApi.getHttpParams(true);
        HttpParamsEncode httpParamsEncode = new HttpParamsEncode();
        httpParamsEncode.put("vid",videoDetailBean.getData().getId());
        params.put("dbd_data",httpParamsEncode.getEncode());
        NetRequestRas.request(this).setParams(params).get(AppApi.VIDEO_SHARE, new HttpJsonCallBackRasDialog<CommonBean>() {
            @Override
            public void onDataSuccess(CommonBean data) {
                if(data.getCode()==200){
                    if(videoDetailBean.getData().getIs_share()==0){
                        videoDetailBean.getData().setIs_share(1);
                    }
                    videoDetailBean.getData().setShare(videoDetailBean.getData().getShare()+1);
                    showShare();
                }
            }
        });
    }


    /**
     * Each branch first passes the clicked view to delayClick. Follow, like and collect need a
     * login; without one, OneKeyLogin.getInstance is called and no request is sent. The name and
     * avatar both open the uploader's profile by mem_id, with no login check. Share opens the
     * dialog, also with no login check.
     */
    @OnClick({R.id.ll_collect, R.id.ll_like, R.id.tv_fouces, R.id.tv_name, R.id.user_headImg,R.id.ll_share})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_collect:
                delayClick(llCollect);
                if(AppLoginControl.isLogin()){
                    sendLike(2);
                }else{
                    OneKeyLogin.getInstance(mActivity,mContext);
                }
                break;
            case R.id.ll_like:
                delayClick(llLike);
                if(AppLoginControl.isLogin()){
                    sendLike(1);
                }else{
                    OneKeyLogin.getInstance(mActivity,mContext);
                }
                break;
            case R.id.tv_fouces:
                delayClick(tvFouces);
                if(AppLoginControl.isLogin()){
                    sendFouces();
                }else{
                    OneKeyLogin.getInstance(mActivity,mContext);
                }
                break;
            case R.id.tv_name:
                delayClick(tvName);
                UserOtherActivity.start(mContext,videoDetailBean.getData().getMem_id());
                break;
            case R.id.user_headImg:
                delayClick(userHeadImg);
                UserOtherActivity.start(mContext,videoDetailBean.getData().getMem_id());
                break;
            case R.id.ll_share:
                delayClick(llShare);
                onShare();
                break;
        }
    }


    /**
     * Kept as a field so the listeners built in onShare can dismiss it. Each onShare call replaces
     * it with a new dialog.
     */
    ShareDialog shareDialog ;
    private void onShare(){
        shareDialog=new ShareDialog(mContext);
        shareDialog.setCancelButtonOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                shareDialog.dismiss();
            }});
        shareDialog.setOnItemClickListener(new AdapterView.OnItemClickListener(){

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // The report goes out on any item click, before ShareSDK reports the outcome.
                // onCancel and onError therefore leave the server count as it is.
                sendShare();
                // Each item is a HashMap whose "ItemText" value is matched against the three
                // labels below. An item that matches none shares nothing, but the dialog is still
                // dismissed.
                HashMap<String,Object> item=(HashMap<String, Object>) parent.getItemAtPosition(position);
                if(item.get("ItemText").equals("微信好友")){
                    Platform.ShareParams sp = new Platform.ShareParams();
                    sp.setShareType(Platform.SHARE_WEBPAGE);
                    sp.setTitle(videoDetailBean.getData().getTitle());
                    sp.setText("更多精彩内容请下载视频秀一起体验");
                    sp.setImageUrl(videoDetailBean.getData().getCover_image());
                    sp.setUrl("http://www.videoapp.example/index.php/api/Video/video_info_h5?id="+videoDetailBean.getData().getId());
                    // WeChat friends and moments use the same webpage parameters and differ only
                    // in the platform name. The fragment is set as the listener so the outcome
                    // returns to onComplete, onCancel or onError.
                    Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
                    wechat.setPlatformActionListener(VideoDetailInfoFragment.this);
                    wechat.share(sp);
                }else if(item.get("ItemText").equals("朋友圈")){
                    Platform.ShareParams sp = new Platform.ShareParams();
                    sp.setShareType(Platform.SHARE_WEBPAGE);
                    sp.setTitle(videoDetailBean.getData().getTitle());
                    sp.setText("更多精彩内容请下载视频秀一起体验");
                    sp.setImageUrl(videoDetailBean.getData().getCover_image());
                    sp.setUrl("http://www.videoapp.example/index.php/api/Video/video_info_h5?id="+videoDetailBean.getData().getId());
                    Platform wechat = ShareSDK.getPlatform(WechatMoments.NAME);
                    wechat.setPlatformActionListener(VideoDetailInfoFragment.this);
                    wechat.share(sp);
                }else if(item.get("ItemText").equals("QQ")){
                    // This branch sets no share type. It passes the page link through setTitleUrl
                    // instead of setUrl.
                    Platform.ShareParams sp = new Platform.ShareParams();
                    sp.setTitle(videoDetailBean.getData().getTitle());
                    sp.setText("更多精彩内容请下载视频秀一起体验");
                    sp.setImageUrl(videoDetailBean.getData().getCover_image());
                    sp.setTitleUrl("http://www.videoapp.example/index.php/api/Video/video_info_h5?id="+videoDetailBean.getData().getId());
                    Platform qZone = ShareSDK.getPlatform (QQ.NAME);
                    qZone.setPlatformActionListener(VideoDetailInfoFragment.this);
                    qZone.share(sp);
                }

                // Dismissed right after the share is handed to the platform, whatever the platform
                // later reports.
                shareDialog.dismiss();
            }

        });
    }




    /**
     * The outcome callbacks do not touch views directly; they post a message code to handler.
     * Completions post 2, 3 or 4 by platform, a cancel posts 5, and an error posts 6.
     */
    @Override
    public void onCancel(Platform platform, int i) {
        handler.sendEmptyMessage(5);
    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        // The platform is matched by name. A completion from any other platform posts nothing.
        if (platform.getName().equals(Wechat.NAME)) {//微信好友
            handler.sendEmptyMessage(2);
        } else if (platform.getName().equals(WechatMoments.NAME)) {//微信朋友圈
            handler.sendEmptyMessage(3);
        } else if (platform.getName().equals(QQ.NAME)) {//QQ
            handler.sendEmptyMessage(4);
        }
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        // The throwable's message travels as msg.obj, so handler can append it to the failure
        // toast.
        throwable.printStackTrace();
        Message msg = new Message();
        msg.what = 6;
        msg.obj = throwable.getMessage();
        handler.sendMessage(msg);
    }

    /**
     * Built with no Looper argument, so it delivers messages on the looper of the thread that
     * creates the fragment. Each code shows a long toast through getApplicationContext. Code 6
     * appends msg.obj to its text.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    Toast.makeText(getApplicationContext(), "微博分享成功", Toast.LENGTH_LONG).show();
                }
                break;
                case 2: {
                    Toast.makeText(getApplicationContext(), "微信分享成功", Toast.LENGTH_LONG).show();
                }
                break;
                case 3: {
                    Toast.makeText(getApplicationContext(), "朋友圈分享成功", Toast.LENGTH_LONG).show();
                }
                break;
                case 4: {
                    Toast.makeText(getApplicationContext(), "QQ分享成功", Toast.LENGTH_LONG).show();
                }
                break;
                case 5: {
                    Toast.makeText(getApplicationContext(), "取消分享", Toast.LENGTH_LONG).show();
                }
                break;
                case 6: {
                    Toast.makeText(getApplicationContext(), "分享失败啊" + msg.obj, Toast.LENGTH_LONG).show();
                }
                break;
            }
        }
    };


}

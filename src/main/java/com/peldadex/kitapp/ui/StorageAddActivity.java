/*
 * Collects a figure's details and uploads them for review: text fields, a four-level category
 * choice, currency, a limited flag and one or more gallery images. onCreate binds the views,
 * restores any saved image list and calls setupUI, which resets the choice state and fetches the
 * top-level category tree. Each level-2 or level-3 pick in onTabChoose clears the levels below it
 * and fetches the next list, which showTab then offers. sendComplete checks the required inputs in
 * a fixed order and posts them with the images. It then decodes the reply's key and data through
 * the native helper and closes the screen on code 200.
 */
package com.peldadex.kitapp.ui;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.peldadex.kitapp.R;
import com.peldadex.kitapp.adapter.GridImageAdapter;
import com.peldadex.kitapp.base.MyBaseActivity;
import com.peldadex.kitapp.bean.BaseBean;
import com.peldadex.kitapp.bean.StorageFactoryTabBean;
import com.peldadex.kitapp.bean.StorageSeriesTabBean;
import com.peldadex.kitapp.bean.StorageTabBean;
import com.peldadex.kitapp.http.AppApi;
import com.peldadex.kitapp.http.HttpJsonCallBackRasDialog;
import com.peldadex.kitapp.http.HttpParamsEncode;
import com.peldadex.kitapp.http.NetRequestRas;
import com.peldadex.kitapp.ui.dialog.StorageTabDialog;
import com.peldadex.kitapp.util.DialogUtils;
import com.peldadex.kitapp.util.FullyGridLayoutManager;
import com.peldadex.kitapp.util.HttpUtil;
import com.peldadex.kitapp.util.JniUtils;
import com.peldadex.kitapp.view.LimitDialogChooseInterface;
import com.peldadex.kitapp.view.MoneyDialogChooseInterface;
import com.peldadex.kitapp.view.StorageTabChooseInterface;
import com.peldadex.kitapp.viewModel.GlideEngine;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jaeger.library.StatusBarUtil;
import com.kymjs.rxvolley.client.HttpParams;
import com.liang530.log.L;
import com.liang530.log.T;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.permissions.PermissionChecker;
import com.luck.picture.lib.style.PictureParameterStyle;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.luck.picture.lib.tools.ScreenUtils;
import com.luck.picture.lib.tools.SdkVersionUtils;
import com.push.ProgressListener;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * 仓库添加界面
 **/
public class StorageAddActivity extends MyBaseActivity implements StorageTabChooseInterface, MoneyDialogChooseInterface, LimitDialogChooseInterface {

    @BindView(R.id.tv_titleName)
    TextView tvTitleName;
    @BindView(R.id.iv_return)
    LinearLayout ivReturn;
    @BindView(R.id.rv_edit)
    RelativeLayout rvEdit;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_oname)
    EditText etOName;
    @BindView(R.id.et_price)
    EditText etPrice;
    @BindView(R.id.et_date)
    EditText etDate;
    @BindView(R.id.et_works)
    EditText etWorks;
    @BindView(R.id.et_scale)
    EditText etScale;
    @BindView(R.id.et_role)
    EditText etRole;
    @BindView(R.id.et_size)
    EditText etSize;
    /**
     * Shows an example name built from the chosen type's name rule; it is hidden while no type is
     * chosen or the rule is empty.
     */
    @BindView(R.id.tv_name)
    TextView tvName;
    /**
     * The four tv_sp views show the chosen category name at each level, and tapping one opens that
     * level's dialog through showTab.
     */
    @BindView(R.id.tv_sp1)
    TextView tvsp1;
    @BindView(R.id.tv_sp2)
    TextView tvsp2;
    @BindView(R.id.tv_sp3)
    TextView tvsp3;
    @BindView(R.id.tv_sp4)
    TextView tvsp4;
    @BindView(R.id.tv_spmoney)
    TextView tvspmoney;
    @BindView(R.id.tv_splimit)
    TextView tvsplimit;
    @BindView(R.id.btn_complete)
    Button btnComplete;

    private GridImageAdapter mAdapter;//适配器
    /**
     * The same limit goes to the adapter and to the gallery picker, so the grid and the picker
     * agree on how many images fit.
     */
    private int maxSelectNum = 10;// 图片最大选择数量
    private PictureParameterStyle mPictureParameterStyle;

    /**
     * Holds the GK_TAB reply; it stays null until the reply arrives, and showTab does nothing
     * while it is null.
     */
    StorageTabBean storageTabBean;
    /**
     * Hold the makers for the current type and the series for the current maker; onTabChoose sets
     * them to null before each refetch.
     */
    StorageFactoryTabBean storageFactoryTabBean;
    StorageSeriesTabBean storageSeriesTabBean;

    /**
     * These point at the activity itself (set in setupUI) and are handed to the dialogs, which
     * report picks back through them.
     */
    StorageTabChooseInterface mChooseInterface;
    MoneyDialogChooseInterface mMoneyChooseInterface;
    LimitDialogChooseInterface mLimitChooseInterface;
    /**
     * Zero-based positions of the picks at each level, with -1 meaning nothing chosen; chooseFirst
     * and chooseSecond index into storageTabBean's data and f_list.
     */
    int chooseFirst, chooseSecond, chooseThird, chooseFour;
    /**
     * Server ids of the picks, with 0 meaning nothing chosen; sendComplete requires the first
     * three, while fourID may be sent as 0.
     */
    int firstID, secondID, thirdID, fourID;
    /**
     * 0 until a currency is picked, then the value from the money dialog (1 to 4 have labels).
     */
    int moneyType;
    /**
     * -1 until the limit dialog answers with 0 (not limited) or 1 (limited).
     */
    int limitType;
    /**
     * Passed to HttpUtil.postImg; this class never assigns it, so the int default 0 is what gets
     * sent.
     */
    int storageID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_storage_add);
        ButterKnife.bind(this);
        tvEdit.setText("活动规则");
        rvEdit.setVisibility(View.VISIBLE);
        // The picker cache is cleared only on a fresh start; on recreation the selection saved in
        // onSaveInstanceState is restored just below.
        if (savedInstanceState == null) {
            clearCache();
        }
        // Five columns, matching the span count of the spacing decoration; the 8dp gap is
        // converted to pixels for this screen.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 5, GridLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(5, ScreenUtils.dip2px(this, 8), false));
        mAdapter = new GridImageAdapter(mContext, onAddPicClickListener);
        // The "selectorList" key must match the one written in onSaveInstanceState.
        if (savedInstanceState != null) {
            List<LocalMedia> selectList = savedInstanceState.getParcelableArrayList("selectorList");
            if (selectList != null) {
                mAdapter.setList(savedInstanceState.getParcelableArrayList("selectorList"));
            }
        }
        mAdapter.setSelectMax(maxSelectNum);
        mRecyclerView.setAdapter(mAdapter);
        // Only video and audio items open a preview here; an image's mime type matches neither
        // case, so tapping it does nothing.
        mAdapter.setOnItemClickListener((v, position) -> {
            List<LocalMedia> selectList = mAdapter.getData();
            if (selectList.size() > 0) {
                LocalMedia media = selectList.get(position);
                int mimeType = PictureMimeType.getMimeType(media.getMimeType());
                switch (mimeType) {
                    case PictureConfig.TYPE_VIDEO:
                        // 预览视频
                        PictureSelector.create(this)
                                .themeStyle(R.style.picture_default_style)
                                .setPictureStyle(mPictureParameterStyle)
                                .externalPictureVideo(TextUtils.isEmpty(media.getAndroidQToPath()) ? media.getPath() : media.getAndroidQToPath());
                        break;
                    case PictureConfig.TYPE_AUDIO:
                        // 预览音频
                        PictureSelector.create(this)
                                .externalPictureAudio(PictureMimeType.isContent(media.getPath()) ? media.getAndroidQToPath() : media.getPath());
                        break;
                }
            }
        });
        setupUI();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reapplied on every resume so the status bar stays in light mode after returning from
        // other screens.
        StatusBarUtil.setLightMode(mActivity);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The adapter list is copied into an ArrayList because putParcelableArrayList accepts only
        // that type.
        outState.putParcelableArrayList("selectorList", new ArrayList<>(mAdapter.getData()));
    }

    /**
     * Must run before any dialog opens: the interface fields handed to the dialogs are set here,
     * and the -1 and 0 markers that showTab and sendComplete test are reset here.
     */
    private void setupUI() {
        tvTitleName.setText("补充资料");
        this.mChooseInterface = this;
        this.mMoneyChooseInterface = this;
        this.mLimitChooseInterface = this;
        chooseFirst = -1;
        chooseSecond = -1;
        chooseThird = -1;
        chooseFour = -1;
        firstID = 0;
        secondID = 0;
        thirdID = 0;
        fourID = 0;
        moneyType = 0;
        limitType = -1;
        // Only the top-level tree is fetched at start; makers and series wait until a type and a
        // maker are chosen.
        sendTab();
    }

    /**
     * 获取所有分类
     */
    private void sendTab() {
        HttpParams params = AppApi.getHttpParams(false);
        // No loading dialog is shown; if the request fails, storageTabBean stays null and every
        // category tap is ignored.
        NetRequestRas.request(this).setParams(params).showDialog(false)
                .get(AppApi.GK_TAB, new HttpJsonCallBackRasDialog<StorageTabBean>() {
                    @Override
                    public void onDataSuccess(StorageTabBean response) {
                        storageTabBean = response;
                    }
                });
    }

    /**
     * 获取所有三级分类（厂商）
     */
    private void sendFactory() {
        HttpParams params = AppApi.getHttpParams(false);
        HttpParamsEncode encode = new HttpParamsEncode();
        // The maker list is keyed by the chosen type's id, packed into the encoded dbd_data
        // parameter.
        encode.put("s_id", secondID);
        params.put("dbd_data", encode.getEncode());
        NetRequestRas.request(this).setParams(params).showDialog(false)
                .get(AppApi.GK_FACTORY_TAB, new HttpJsonCallBackRasDialog<StorageFactoryTabBean>() {
                    @Override
                    public void onDataSuccess(StorageFactoryTabBean response) {
                        storageFactoryTabBean = response;
                    }
                });
    }

    /**
     * 获取所有四级分类（系列）
     */
    private void sendSeries() {
        HttpParams params = AppApi.getHttpParams(false);
        HttpParamsEncode encode = new HttpParamsEncode();
        // The series list is keyed by the chosen maker's id, sent the same way as in sendFactory.
        encode.put("fid", thirdID);
        params.put("dbd_data", encode.getEncode());
        NetRequestRas.request(this).setParams(params).showDialog(false)
                .get(AppApi.GK_SERIES_TAB, new HttpJsonCallBackRasDialog<StorageSeriesTabBean>() {
                    @Override
                    public void onDataSuccess(StorageSeriesTabBean response) {
                        storageSeriesTabBean = response;
                    }
                });
    }

    /**
     * 根据分类级别读取dialog
     *
     * @param level 分类级别
     */
    private void showTab(int level) {
        // Each level insists that every level above it has been picked. For example, tapping level
        // 3 with a category chosen but no type shows the "choose type" toast and opens nothing.
        if (storageTabBean == null) return;
        if (level == 2) {
            if (chooseFirst == -1) {
                T.s(mContext, "请先选择手办分类");
                return;
            }
            StorageTabDialog.showTabDialog(mContext, mActivity, storageTabBean, level, chooseFirst, chooseSecond, mChooseInterface);
        } else if (level == 3) {
            if (chooseFirst == -1) {
                T.s(mContext, "请先选择手办分类");
                return;
            }
            if (chooseSecond == -1) {
                T.s(mContext, "请先选择手办类型");
                return;
            }
            // Levels 3 and 4 show the lists fetched by sendFactory and sendSeries after the
            // previous choice, not the GK_TAB tree.
            // Until the makers of the chosen type have arrived, the tap does nothing.
            if (storageFactoryTabBean == null) return;
            StorageTabDialog.showFactoryTabDialog(mContext, mActivity, storageFactoryTabBean, mChooseInterface);
        } else if (level == 4) {
            if (chooseFirst == -1) {
                T.s(mContext, "请先选择手办分类");
                return;
            }
            if (chooseSecond == -1) {
                T.s(mContext, "请先选择手办类型");
                return;
            }
            if (chooseThird == -1) {
                T.s(mContext, "请先选择厂商");
                return;
            }
            // Likewise the series of the chosen maker.
            if (storageSeriesTabBean == null) return;
            StorageTabDialog.showSeriesTabDialog(mContext, mActivity, storageSeriesTabBean, mChooseInterface);
        } else {
            // Level 1, and any level outside 2 to 4, uses the full tree; the current positions are
            // passed so the dialog can mark the existing pick.
            StorageTabDialog.showTabDialog(mContext, mActivity, storageTabBean, level, chooseFirst, chooseSecond, mChooseInterface);
        }
    }

    /**
     * 分类选择弹框回调接口
     */
    @Override
    public void onTabChoose(int level, int order, int id, String value) {
        // A pick at one level resets every level below it, in both positions and ids, and blanks
        // their labels. For example, a new level-1 pick sets chooseSecond to -1 and secondID to 0,
        // so sendComplete will again ask for a type.
        if (level == 1) {
            chooseFirst = order;
            chooseSecond = -1;
            chooseThird = -1;
            chooseFour = -1;
            firstID = id;
            secondID = 0;
            thirdID = 0;
            fourID = 0;
            tvsp1.setText(value);
            tvsp2.setText("");
            tvsp3.setText("");
            tvsp4.setText("");
            tvName.setVisibility(View.GONE);
        } else if (level == 2) {
            chooseSecond = order;
            chooseThird = -1;
            chooseFour = -1;
            secondID = id;
            thirdID = 0;
            fourID = 0;
            tvsp2.setText(value);
            tvsp3.setText("");
            tvsp4.setText("");
            // storageTabBean is not null here, since showTab returns before any dialog can open
            // without it. The rule is read at the positions just stored.
            if ("".equals(storageTabBean.getData().get(chooseFirst).getF_list()
                    .get(chooseSecond).getName_rule())) {
                tvName.setVisibility(View.GONE);
            } else {
                tvName.setText("例：" + storageTabBean.getData().get(chooseFirst).getF_list()
                        .get(chooseSecond).getName_rule());
                tvName.setVisibility(View.VISIBLE);
            }
            // The factory list depends on the type id, so every new level-2 choice refetches it.
            // The reply replaces storageFactoryTabBean asynchronously; the old type's list goes now.
            storageFactoryTabBean = null;
            sendFactory();
        } else if (level == 3) {
            chooseThird = order;
            chooseFour = -1;
            thirdID = id;
            fourID = 0;
            tvsp3.setText(value);
            tvsp4.setText("");
            // The series list depends on the factory id, so it is refetched on each level-3
            // choice, and the old factory's list goes now.
            storageSeriesTabBean = null;
            sendSeries();
        } else if (level == 4) {
            // Level 4 is the last level, so nothing below it needs clearing and nothing more is
            // fetched.
            chooseFour = order;
            fourID = id;
            tvsp4.setText(value);
        }
    }

    /**
     * 选择货币弹出框
     */
    private void popMoney() {
        DialogUtils.showMoneyDialog(mContext, mMoneyChooseInterface);
    }

    /**
     * 选择货币弹出框接口实现方法
     */
    @Override
    public void onMoneyChoose(int moneyType) {
        // Codes 1 to 4 get a label; any other code leaves the label unchanged but is still stored,
        // and a 0 would fail the currency check in sendComplete.
        switch (moneyType) {
            case 1:
                tvspmoney.setText("日元");
                break;
            case 2:
                tvspmoney.setText("rmb");
                break;
            case 3:
                tvspmoney.setText("美元");
                break;
            case 4:
                tvspmoney.setText("欧元");
                break;
        }
        this.moneyType = moneyType;
    }

    /**
     * 选择是否限定弹出框
     */
    private void popLimit() {
        DialogUtils.showLimitDialog(mContext, mLimitChooseInterface);
    }

    /**
     * 选择是否限定弹出框接口实现方法
     */
    @Override
    public void onLimitChoose(int limitType) {
        // Only 0 and 1 get a label; the value is stored either way, and sendComplete rejects only
        // -1.
        switch (limitType) {
            case 0:
                tvsplimit.setText("未限定");
                break;
            case 1:
                tvsplimit.setText("限定");
                break;
        }
        this.limitType = limitType;
    }

    /**
     * 清除图片缓存，无存储权限时先申请权限
     */
    private void clearCache() {
        // Without the storage permission it only asks for it with request code 1, and the cache is
        // left as it is.
        if (PermissionChecker.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            PictureFileUtils.deleteAllCacheDirFile(mContext);
        } else {
            PermissionChecker.requestPermissions(this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        }
    }

    /**
     * The type My result callback.
     */
    private static class MyResultCallback implements OnResultCallbackListener<LocalMedia> {
        /**
         * A weak reference, inside a static class, keeps a late picker result from holding the
         * adapter or the activity in memory; if the adapter is gone, the result is dropped.
         */
        private WeakReference<GridImageAdapter> mAdapterWeakReference;

        /**
         * Instantiates a new My result callback.
         *
         * @param adapter the adapter
         */
        public MyResultCallback(GridImageAdapter adapter) {
            super();
            this.mAdapterWeakReference = new WeakReference<>(adapter);
        }

        @Override
        public void onResult(List<LocalMedia> result) {
            for (LocalMedia media : result) {
            }
            // The result replaces the whole list. Because the picker is opened with the current
            // selection, it returns the full new set rather than only the added images.
            if (mAdapterWeakReference.get() != null) {
                mAdapterWeakReference.get().setList(result);
                mAdapterWeakReference.get().notifyDataSetChanged();
            }
        }

        /**
         * Cancelling the picker leaves the current selection unchanged.
         */
        @Override
        public void onCancel() {
        }
    }

    /**
     * 选择图片监听 handling pic event
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        // Opens an image-only gallery in multi-select mode, with between 1 and maxSelectNum images
        // and cropping, compression and camera turned off. The current selection is passed in as
        // the starting set. This listener is built as a field before onCreate runs, so it reads
        // mAdapter only at click time, once the adapter exists.
        @Override
        public void onAddPicClick() {
            PictureSelector.create(StorageAddActivity.this)
                    .openGallery(PictureMimeType.ofImage())
                    .imageEngine(GlideEngine.createGlideEngine())
                    .theme(R.style.picture_WeChat_style)
                    .isWeChatStyle(true) // 是否开启微信图片选择风格
                    .isUseCustomCamera(false)
                    .setLanguage(-1) // 设置语言
                    .isPageStrategy(true) // 是否开启分页策略
                    .isWithVideoImage(false) // 图片和视频是否可以同选
                    .isMaxSelectEnabledMask(false) // 选择数到了最大阀值列表是否启用蒙层效果
                    .maxSelectNum(maxSelectNum) // 图片最大可选择数量
                    .minSelectNum(1) // 图片最小选择数量
                    .maxVideoSelectNum(1) // 视频最大选择数量
                    .imageSpanCount(4) // 每行显示个数
                    .isReturnEmpty(false) // 未选择数据时点击按钮是否可以返回
                    .setRequestedOrientation(-1)//屏幕旋转方向
                    .isOriginalImageControl(true)
                    .selectionMode(PictureConfig.MULTIPLE) // 单选或多选，这里多选
                    .isSingleDirectReturn(false) // 单选模式下是否直接返回，PictureConfig.SINGLE模式下有效
                    .isPreviewImage(true) // 是否可预览图片
                    .isPreviewVideo(false) // 是否可预览视频
                    .isEnablePreviewAudio(false)//是否可预览音频
                    .isCamera(false) // 是否显示相机按钮
                    .isZoomAnim(true) // 图片列表点击 缩放效果
                    .imageFormat(".png")
                    .isEnableCrop(false) // 是否裁剪
                    .isCompress(false) // 是否压缩
                    .synOrAsy(false) //同步true或异步false 压缩
                    .hideBottomControls(false) // 是否隐藏uCrop工具栏
                    .isGif(false) // 是否显示gif图片
                    .freeStyleCropEnabled(false)// 裁剪框是否可拖拽
                    .circleDimmedLayer(false) // 是否圆形裁剪
                    .showCropFrame(true) // 是否显示裁剪矩阵框（即裁剪框）
                    .showCropGrid(true) // 是否显示裁剪矩阵网格
                    .isOpenClickSound(false) // 拍照是否开启声音
                    .selectionData(mAdapter.getData()) //传入已选图片
                    .cutOutQuality(90) // 裁剪输出质量
                    .minimumCompressSize(100) // 小于多大的图片不压缩
                    .forResult(new MyResultCallback(mAdapter));
        }
    };

    /**
     * Read from the system property kitapp.publicKey when it is set, otherwise from the embedded
     * PEM text. Its bytes are passed to decodeByRSAPubKey when a reply is decoded.
     */
    private static final String DBD_PUBLIC_KEY = System.getProperty("kitapp.publicKey", "-----BEGIN PUBLIC KEY-----\n" +
            "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDBf7A2PtDLfC5Oc1qzAWGhta43\n" +
            "upppvlKUcFyxU6D8I1VQWgQJm3DABrZ0nfWCBzRUZlR33CZDk7XD3Gg0pVVLcgeX\n" +
            "UZwB2fv4yF0rgZAKD4uHRzM9Xtw4117E9p9CO8rTtukQi5jCRnL1o4oXzhiTRqpr\n" +
            "dTV7IiJ9ya3828r6rQIDAQAB\n" +
            "-----END PUBLIC KEY-----\n");
    /**
     * Name of the status field in the decoded reply JSON.
     */
    public static final String HTTP_CODE = "code";

    /**
     * 点击完成，上传数据
     */
    private void sendComplete() {
        // Checks stop at the first failure with a toast, in this order: names, price, date, role,
        // category, type, maker, currency and limit flag, and after encoding, at least one image.
        // Works, scale, size and series are optional and are sent even when empty or 0.
        final String url = AppApi.SEND_MAKE;
        String name = etName.getText().toString().trim();
        String oname = etOName.getText().toString().trim();
        String price = etPrice.getText().toString().trim();
        String date = etDate.getText().toString().trim();
        String works = etWorks.getText().toString().trim();
        String scale = etScale.getText().toString().trim();
        String role = etRole.getText().toString().trim();
        String size = etSize.getText().toString().trim();
        // Values are trimmed first, so a field holding only spaces counts as empty.
        if ("".equals(name)) {
            T.s(mContext, "请填写中文名称");
            return;
        }
        if ("".equals(oname)) {
            T.s(mContext, "请填写原名称");
            return;
        }
        if ("".equals(price)) {
            T.s(mContext, "请填写发售价格");
            return;
        }
        if ("".equals(date)) {
            T.s(mContext, "请填写发售日期");
            return;
        }
        if ("".equals(role)) {
            T.s(mContext, "请填写角色名");
            return;
        }
        // These checks rely on onTabChoose resetting lower ids to 0, so a stale maker never
        // survives a change of type.
        if (firstID == 0) {
            T.s(mContext, "请选择手办分类");
            return;
        }
        if (secondID == 0) {
            T.s(mContext, "请选择手办类型");
            return;
        }
        if (thirdID == 0) {
            T.s(mContext, "请选择厂商");
            return;
        }
        if (moneyType == 0) {
            T.s(mContext, "请选择币种");
            return;
        }
        if (limitType == -1) {
            T.s(mContext, "请选择是否限定");
            return;
        }
        // Ids and codes go in as ints and the text fields as trimmed strings; the encoder turns
        // them into a single string posted with the images.
        HttpParamsEncode encode = new HttpParamsEncode();
        encode.put("original_name", oname);
        encode.put("chinese_name", name);
        encode.put("cla1", firstID);
        encode.put("cla2", secondID);
        encode.put("price", price);
        encode.put("currency", moneyType);
        encode.put("sale_date", date);
        encode.put("proportion", scale);
        encode.put("works", works);
        encode.put("role", role);
        encode.put("size", size);
        encode.put("factory", thirdID);
        encode.put("series", fourID);
        encode.put("is_limit", limitType);
        final String enCode = encode.getEncode();
        List<LocalMedia> selectList = mAdapter.getData();
        // The image check comes after the parameters are encoded, so an empty selection wastes
        // only that encoding.
        if (selectList.size() == 0) {
            T.s(mContext, "请选择图片");
            return;
        }
        // The progress listener ignores its updates. The response callbacks show toasts through
        // runOnUiThread, because they are not assumed to run on the UI thread.
        HttpUtil.postImg(url, storageID, enCode, new ProgressListener() {
            @Override
            public void onProgress(long currentBytes, long contentLength, boolean done) {
            }
        }, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Network failures are logged and told to the user, who can tap complete again.
                Log.i(TAG, "Throwable:" + e.toString());
                runOnUiThread(() -> T.s(mContext, "上传资料失败,请重试"));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read once into decodeData, which is later overwritten with the
                // decoded text for the JSON step below.
                if (response != null) {
                    String decodeData = response.body().string();
                    L.e("decodeData:" + decodeData);
                    try {
                        JniUtils jniUtils = new JniUtils();
                        Gson gson = new GsonBuilder().setPrettyPrinting().create();
                        // The reply is JSON with a key and a data field, both Base64. The key is
                        // decoded with the public key into an AES key, which then decodes the data
                        // into the real JSON reply.
                        BaseBean bean = gson.fromJson(decodeData, BaseBean.class);
                        String dbdKey = bean.getKey();
                        byte[] tempDbdKey = Base64.decode(dbdKey, Base64.NO_WRAP);
                        //----------------- okhttp data解密---------------------//
                        byte[] aesKey = jniUtils.decodeByRSAPubKey(DBD_PUBLIC_KEY.getBytes(), tempDbdKey);
                        byte[] encryptedData = Base64.decode(bean.getData(), Base64.NO_WRAP);
                        byte[] decrypted = jniUtils.decodeByAES(aesKey, encryptedData);
                        decodeData = new String(decrypted);
                        L.i("AES解密->" + new String(decrypted));
                        //-------------------------------------------------------//
                    } catch (Exception e) {
                        // Any failure here ends handling: a missing key field, bad Base64 or a
                        // native decode error. The user is told and the form stays open.
                        L.e("数据解密异常");
                        e.printStackTrace();
                        runOnUiThread(() -> T.s(mContext, "上传资料失败,请重试"));
                        return;
                    }
                    try {
                        // The decoded reply must contain an int code and a string msg; if either
                        // is missing, the exception is only logged and the user sees no toast.
                        final JSONObject jsonObject = new JSONObject(decodeData);
                        int code = jsonObject.getInt(HTTP_CODE);
                        final String msg = jsonObject.getString("msg");
                        // On 200 the success toast is posted and the screen closes; any other code
                        // shows the server's msg and leaves the form open for another try.
                        if (code == 200) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    T.s(mContext, "上传资料成功,请等待审核");
                                }
                            });
                            finish();
                        } else {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    T.s(mContext, msg);
                                }
                            });
                        }
                    } catch (Exception e) {
                        L.e("json解析异常");
                        e.printStackTrace();
                    }
                }
            }
        }, selectList);
    }

    /**
     * 用于弹出自定义简易提示框
     */
    private void popMsg(String b) {
        // Shows a standard dialog with the title "msg", an empty body and one confirm button whose
        // handler does nothing.
        DialogUtils.showStandardDialog(mContext, "msg", "", "确定", (dialog, which) -> {
        });
    }

    /**
     * Routes every tappable view: back closes the screen, the four category labels open showTab at
     * their level, currency and limit open their dialogs, and the rules header opens a web page
     * titled as set in onCreate.
     */
    @OnClick({R.id.iv_return, R.id.tv_sp1, R.id.tv_sp2, R.id.tv_sp3, R.id.tv_sp4, R.id.tv_spmoney,
            R.id.rv_edit, R.id.tv_splimit, R.id.btn_complete})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_return:
                finish();
                break;
            case R.id.tv_sp1:
                showTab(1);
                break;
            case R.id.tv_sp2:
                showTab(2);
                break;
            case R.id.tv_sp3:
                showTab(3);
                break;
            case R.id.tv_sp4:
                showTab(4);
                break;
            case R.id.tv_spmoney:
                popMoney();
                break;
            case R.id.tv_splimit:
                popLimit();
                break;
            case R.id.btn_complete:
                sendComplete();
                break;
            case R.id.rv_edit:
                WebViewActivity.start(mContext, "活动规则",
                        "http://www.maker.example/index.php/actives/index/mem_make_info");
                break;
        }
    }

    /**
     * Opens the screen with no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, StorageAddActivity.class);
        context.startActivity(intent);
    }

    /**
     * Same as start(Context) but also puts the given int under the "type" extra.
     */
    public static void start(Context context, int type) {
        Intent intent = new Intent(context, StorageAddActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }
}

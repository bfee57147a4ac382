package com.peldadex.kitapp.update;

import android.content.Context;
import android.content.Intent;

import androidx.core.content.FileProvider;

import com.peldadex.kitapp.bean.VersionBean;
import com.peldadex.kitapp.http.AppApi;
import com.peldadex.kitapp.http.HttpJsonCallBackRasDialog;
import com.peldadex.kitapp.http.NetRequestRas;
import com.peldadex.kitapp.ui.dialog.DownHintDialog;
import com.kymjs.rxvolley.client.HttpCallback;
import com.liang530.log.T;
import com.liang530.utils.BaseAppUtil;

import java.io.File;

/**
 * Asks the server for the newest version. A newer one is offered with DownHintDialog; on "ok" the
 * APK is downloaded and handed to the installer. Otherwise the listener's cancel gets a message.
 */
public class VersionUpdateManager {
    private DownHintDialog downHintDialog = new DownHintDialog();

    /**
     * cancel(null) when the offer is declined, cancel(message) when the version is current or the
     * check failed.
     */
    public void checkVersionUpdate(final Context context, final VersionUpdateListener listener) {
        NetRequestRas.request().setParams(AppApi.getHttpParams(false)).setShowErrorToast(false)
                .get(AppApi.URL_HAS_NEW_VERSION, new HttpJsonCallBackRasDialog<VersionBean>() {
                    @Override
                    public void onDataSuccess(VersionBean entity) {
                        final VersionBean.DataBean data = entity.getData();
                        if (data == null || data.getVerid() <= BaseAppUtil.getAppVersionCode()) {
                            listener.cancel("当前已是最新版本");
                            return;
                        }
                        downHintDialog.showDialog(context, true, data.getContent(), new DownHintDialog.ConfirmDialogListener() {
                            @Override
                            public void ok() {
                                listener.gotoDown();
                                download(context, data.getUrl());
                            }

                            @Override
                            public void cancel() {
                                listener.cancel(null);
                            }
                        });
                    }

                    @Override
                    public void onJsonSuccess(int code, String message, String resultJsonStr) {
                        listener.cancel(message);
                    }

                    @Override
                    public void onFailure(int errorNo, String strMsg, String response) {
                        super.onFailure(errorNo, strMsg, response);
                        listener.cancel("检查更新失败");
                    }
                });
    }

    /**
     * Downloads the APK into the cache and opens it with the package installer.
     */
    private void download(final Context context, String url) {
        final File apk = new File(context.getCacheDir(), "kitapp.apk");
        T.s(context, "正在下载新版本");
        NetRequestRas.request().download(apk.getPath(), url, null, new HttpCallback() {
            @Override
            public void onSuccess(String t) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", apk),
                        "application/vnd.android.package-archive");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                context.startActivity(intent);
            }

            @Override
            public void onFailure(int errorNo, String strMsg, String response) {
                T.s(context, "下载失败");
            }
        });
    }

    public interface VersionUpdateListener {
        /**
         * tag: a message for the user, or null when the user declined the update.
         */
        void cancel(String tag);

        void gotoDown();
    }
}

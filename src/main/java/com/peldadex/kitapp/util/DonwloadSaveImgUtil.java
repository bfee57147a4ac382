/*
 * Downloads an image from a URL on a worker thread, writes it to the shared DCIM folder as a
 * quality-100 JPEG, and reports the outcome on the thread that owns messageHandler. donwloadImg
 * stores the context and URL in static fields and shows a ProgressDialog. saveFileRunnable reads
 * those fields, decodes the stream into mBitmap, calls saveBitmap and sets mSaveMessage;
 * messageHandler then dismisses the progress dialog and passes the message to T.s. On API 29 and
 * above, saveBitmap hands off to saveSignImage, which inserts a MediaStore entry instead of
 * writing to a file path.
 */
package com.peldadex.kitapp.util;

import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.liang530.log.T;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * All state is held in static fields shared by every call, so overlapping downloads overwrite each
 * other's context, path, bitmap, dialog and message.
 */
public class DonwloadSaveImgUtil {
    private static final String TAG = "PictureActivity";
    private static String filePath;
    private static ProgressDialog mSaveDialog = null;
    private static Bitmap mBitmap;
    private static String mSaveMessage = "失败";
    private static Context context;


    /**
     * Must first run on a thread with a Looper, normally the UI thread. The static messageHandler
     * is built when the class is first used, and the no-arg Handler constructor throws on a thread
     * without a Looper.
     */
    public static void donwloadImg(Context cntx, String path) {
        context = cntx;
        filePath = path;
        // Indeterminate progress dialog; this four-argument overload makes it non-cancelable, so
        // messageHandler is what closes it.
        mSaveDialog = ProgressDialog.show(context, "保存图片", "图片正在保存中，请稍等...", true);
        new Thread(saveFileRunnable).start();
    }
    /**
     * 保存图片的子线程，并且将保存结果反馈到messageHandler中
     */
    private static Runnable saveFileRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                // An empty or null filePath skips the download and leaves mBitmap as the previous
                // run left it, which is null on the first run. saveBitmap then fails on a null
                // bitmap and the failure text is shown.
                if (!TextUtils.isEmpty(filePath)) {
                    URL url = new URL(filePath);
                    // openStream performs the network request, which is why the save runs on a
                    // worker thread and not the UI thread.
                    InputStream in = url.openStream();
                    mBitmap = BitmapFactory.decodeStream(in);
                    in.close();
                }

                // The name is "dbd" plus the current milliseconds plus ".jpg" (the data is JPEG),
                // unique per millisecond.
                DonwloadSaveImgUtil.saveBitmap(mBitmap, "dbd" + System.currentTimeMillis() + ".jpg");
                mSaveMessage = "图片保存成功！";
            } catch (IOException e) {
                mSaveMessage = "图片保存失败！";
                e.printStackTrace();
            } catch (Exception e) {
                // Any other exception, such as an image that did not decode, fails the save too.
                mSaveMessage = "图片保存失败！";
                e.printStackTrace();
            }
            // Sent after mSaveMessage is set, whether the save succeeded or failed. The message
            // carries no data; the handler reads the static field instead.
            messageHandler.sendMessage(messageHandler.obtainMessage());
        }
    };

    /**
     * 获取消息后关闭ProgressDialog，并且显示保存结果
     */
    private static Handler messageHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            // Dismisses the dialog stored by the latest donwloadImg call, then passes the result
            // text with the stored context to T.s.
            mSaveDialog.dismiss();
            T.s(context, mSaveMessage);

        }

    };

    /**
     * 保存图片
     *
     * @param bitmap
     */
    public static void saveBitmap(Bitmap bitmap, String name) throws IOException {
        String path;

        //区分手机型号（小米和华为）
        String Phone_model = Build.BRAND;
        // Build.BRAND must be exactly "xiaomi" here, but "Huawei" is compared ignoring case. For
        // example, "HUAWEI" saves to DCIM/Camera/, while "Xiaomi" with a capital falls through to
        // DCIM/.
        if (Phone_model.equals("xiaomi")) {
            path = Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/" + name;
        } else if (Phone_model.equalsIgnoreCase("Huawei")) {
            path = Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/" + name;
        } else {
            path = Environment.getExternalStorageDirectory().getPath() + "/DCIM/" + name;
        }


        // From API 29 the computed path is not used: saveSignImage writes through MediaStore, and
        // this return also skips the scan broadcast at the end.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            saveSignImage(name, bitmap);
            return;
        }
        File file = new File(path);

        // Removes an older file with the same name before writing.
        if (file.exists()) {
            file.delete();
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            // Writes the JPEG at quality 100; a false result is turned into an IOException so that
            // the caller reports a failure.
            if (bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                out.flush();
                out.close();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    ContentResolver contentResolver = context.getContentResolver();
                    ContentValues values = new ContentValues();
                    values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
                    values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
                    contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                }
            } else {
                throw new IOException("compress failed");
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            throw e;
        } catch (IOException e) {
            e.printStackTrace();
            throw e;
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        } finally {
            if (out != null) {
                out.close();
            }
        }

        // Sent once the file is written, so the media scanner indexes the file URI.
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + path)));
    }

    /**
     * From API 29 the image is placed under DCIM/ by relative path. Any failure, including a null
     * insert result or stream, is thrown, and an entry inserted for it is removed.
     */
    public static void saveSignImage(String name, Bitmap bitmap) throws IOException {
        Uri uri = null;
        try {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
            String path = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                values.put(MediaStore.Images.Media.RELATIVE_PATH, "DCIM/");
            } else {
                path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath();
                values.put(MediaStore.Images.Media.DATA, path);
            }
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/JPEG");
            uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (uri != null) {
                OutputStream outputStream = context.getContentResolver().openOutputStream(uri);
                if (outputStream != null) {
                    try {
                        // A compress failure is thrown from inside this block after the stream is
                        // closed, and the outer catch then deletes the inserted entry so no empty
                        // image is left.
                        if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)) {
                            throw new IOException("compress failed");
                        }
                        outputStream.flush();
                    } finally {
                        outputStream.close();
                    }
                    return;
                }

            }
            // No entry was made, or it could not be opened.
            throw new IOException("image not saved");
        } catch (Exception e) {
            if (uri != null) {
                context.getContentResolver().delete(uri, null, null);
            }
            throw e;
        }

    }
}

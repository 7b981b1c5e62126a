/*
 * Connects the update dialog to DownloadUtil. download() picks a target file, switches the dialog
 * into progress mode and starts the transfer. Each listener callback is posted through the given
 * Handler, because DownloadUtil calls back on a background thread while the dialog's views must be
 * touched on the thread that owns them. On success, install() hands the file to the system package
 * installer.
 */
package com.telravik.online.base.client.updater;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;

import androidx.core.content.FileProvider;

import com.common.client.util.ToastTool;
import com.telravik.online.base.client.R;
import com.telravik.online.base.client.model.AppCheckBean;

import java.io.File;

/**
 * 下载新版安装包：进度显示在更新弹窗中，完成后打开安装界面
 */
public class UpdaterUtil {

    public static void download(final Context context, String url, AppCheckBean bean, final Handler handler, final AppCheckDialog dialog) {
        // getExternalFilesDir returns null when external storage is unavailable; the internal
        // cache directory is used then.
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            dir = context.getCacheDir();
        }
        dir.mkdirs();
        // Named by versionCode, for example app_12.apk for versionCode 12. A repeat download of
        // the same version overwrites the file.
        File apk = new File(dir, "app_" + bean.getVersionCode() + ".apk");
        // Shows the progress bar and stop button at once, before the first byte arrives.
        dialog.setProgress(0);
        DownloadUtil.getInstance().download(url, apk, new DownloadUtil.OnDownloadListener() {
            @Override
            public void onProgress(final int progress) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        dialog.setProgress(progress);
                    }
                });
            }

            @Override
            public void onSuccess(final File file) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // A download that the user stopped first (the dialog is gone) opens no installer.
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                            install(context, file);
                        }
                    }
                });
            }

            @Override
            public void onFailed() {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // On failure the dialog closes and a toast appears. A stopped download
                        // never reaches this point, because DownloadUtil suppresses its failure.
                        dialog.dismiss();
                        ToastTool.toastMessage(context, R.string.updater_warming);
                    }
                });
            }
        });
    }

    private static void install(Context context, File file) {
        // The authority is the package name plus .fileprovider and must match a FileProvider
        // declared in the manifest that covers this directory; otherwise getUriForFile throws
        // IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // The read permission lets the installer open the content URI. NEW_TASK is needed when
        // context is not an Activity.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}

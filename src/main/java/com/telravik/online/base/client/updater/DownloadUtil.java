/*
 * Single shared downloader built on OkHttp. download() cancels any previous call, enqueues a new
 * one and streams the body into the target file. It reports progress, success or failure on
 * OkHttp's background thread. The current call is kept in one field, so only one download runs at
 * a time, and stop() cancels it.
 */
package com.telravik.online.base.client.updater;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 文件下载（后台线程回调），stop() 取消正在进行的下载
 */
public class DownloadUtil {
    private static final DownloadUtil instance = new DownloadUtil();
    private final OkHttpClient client = new OkHttpClient();
    private Call call;

    public interface OnDownloadListener {
        void onProgress(int progress);

        void onSuccess(File file);

        void onFailed();
    }

    public static DownloadUtil getInstance() {
        return instance;
    }

    public void download(String url, final File file, final OnDownloadListener listener) {
        // Starting a new download cancels the one in flight, and that cancelled call then reports
        // nothing.
        stop();
        call = client.newCall(new Request.Builder().url(url).build());
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A cancel shows up as a failure or as an IOException, so both paths check
                // isCanceled and stay silent for a stopped download.
                if (!call.isCanceled()) {
                    listener.onFailed();
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (!response.isSuccessful() || response.body() == null) {
                    listener.onFailed();
                    return;
                }
                // contentLength() is -1 when the server sends no length, and progress is then
                // never reported.
                long total = response.body().contentLength();
                try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    long done = 0;
                    int len;
                    while ((len = in.read(buffer)) != -1) {
                        out.write(buffer, 0, len);
                        done += len;
                        if (total > 0) {
                            // Whole percent, rounded down: 4096 of 8192 bytes gives 50. done is a
                            // long, so done*100 does not overflow int for large files.
                            listener.onProgress((int) (done * 100 / total));
                        }
                    }
                } catch (IOException e) {
                    // The partial file is removed on any read or write error, including one caused
                    // by stop().
                    file.delete();
                    if (!call.isCanceled()) {
                        listener.onFailed();
                    }
                    return;
                }
                // Reached only after the whole stream was copied and both streams were closed. A
                // cancel that lands after the last read still reports success.
                listener.onSuccess(file);
            }
        });
    }

    public void stop() {
        if (call != null) {
            call.cancel();
            call = null;
        }
    }
}

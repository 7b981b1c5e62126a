/*
 * Downloads an APK in the background and then opens the installer for it. A start intent supplies
 * "id" and "url". The service queues the url with DownloadManager as <id>.apk in the public
 * Downloads folder. It then waits for the download-complete broadcast with the matching download
 * id, launches the install screen and stops itself. Binding is not supported.
 */
package com.telravik.online.client.ui.mine;

import android.annotation.TargetApi;
import android.app.DownloadManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.IBinder;

import com.telravik.online.client.util.StringUtil;
import com.telravik.online.poem.client.R;

import java.io.File;

public class AppDownloadService extends Service {

	private String url;
	private long enqueue;
	private DownloadManager downloadManager;
	private BroadcastReceiver receiver;
	private String id;

	@Override
	public IBinder onBind(Intent arg0) {
		// Binding is not supported; the service works only through startService.
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// A sticky restart after the process died brings no intent, so nothing is left to download.
		if (intent == null) {
			stopSelf();
			return START_NOT_STICKY;
		}
		// Each start overwrites id and url. The receiver reads them when the broadcast arrives.
		id = intent.getStringExtra("id");
		url = intent.getStringExtra("url");
		receiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				// Other downloads finishing are not ours.
				if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1) != enqueue) {
					return;
				}
				// 下载完成后打开安装界面
				Intent intent2 = new Intent(Intent.ACTION_VIEW);
				// The flag is required because the activity is started from a service, which has
				// no task of its own.
				intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				// Must name the same file that startDownload asked DownloadManager to write. For
				// example, id "abc" gives <external storage>/download/abc.apk.
				intent2.setDataAndType(
						Uri.fromFile(new File(Environment
								.getExternalStorageDirectory()
								+ "/download/" + id + ".apk")),
						"application/vnd.android.package-archive");
				startActivity(intent2);
				stopSelf();
			}
		};
		registerReceiver(receiver, new IntentFilter(
				DownloadManager.ACTION_DOWNLOAD_COMPLETE));
		startDownload();
		// Sticky restarts come back with a null intent, which the check at the top turns into an
		// immediate stop.
		return START_STICKY;
	}

	@Override
	public void onDestroy() {
		// Null if the service is destroyed before any start command registered a receiver.
		if (receiver != null) {
			unregisterReceiver(receiver);
		}
		super.onDestroy();
	}

	@TargetApi(Build.VERSION_CODES.GINGERBREAD)
	private void startDownload() {
		try {
			// With an empty url, nothing is queued, but the receiver stays registered.
			if (StringUtil.isVale(url)){
				if (!url.startsWith("http"))
					url = "http://" + url;
				downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
				DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
				request.setMimeType("application/vnd.android.package-archive");
				request.setTitle(getResources().getString(R.string.app_name));
				// 设置下载文件保存的路径和文件名
				request.setDestinationInExternalPublicDir(
						Environment.DIRECTORY_DOWNLOADS, id + ".apk");
				// 把任务加入待下载队列
				enqueue = downloadManager.enqueue(request);
			}
		} catch (Resources.NotFoundException e) {
			e.printStackTrace();
			// If the request fails to build because of a missing resource, DownloadTask downloads
			// the same url instead.
			new DownloadTask(this,getResources().getString(R.string.app_name),url).execute();
		}
	}
}

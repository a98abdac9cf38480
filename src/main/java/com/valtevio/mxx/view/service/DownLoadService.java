package com.valtevio.mxx.view.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.valtevio.mxx.limitart.version.broadcast.UpdateUtil;

/**
 * Downloads and installs a new version: the address comes in the extra "downloadurl", and
 * UpdateUtil does the download (DownloadManager) and the install once the download completes.
 * The service stays alive so that UpdateUtil's receiver hears the completion.
 */
public class DownLoadService extends Service {

	private UpdateUtil updateUtil;

	@Override
	public void onCreate() {
		super.onCreate();
		updateUtil = new UpdateUtil(this);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		updateUtil.setUrl(intent.getStringExtra("downloadurl"));
		updateUtil.downloadApp();
		return START_NOT_STICKY;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onDestroy() {
		updateUtil.unRegistBroadcast();
		super.onDestroy();
	}
}

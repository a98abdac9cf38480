/*
 * Downloads a new app package through the system DownloadManager and starts its installation once
 * the download finishes. The caller sets the URL with setUrl and then calls downloadApp, which
 * deletes any earlier package file, enqueues the request and keeps its id in downloadId. The
 * receiver registered in the constructor handles completion by querying that id. On success, it
 * checks that the file's package name and signatures match the running app before launching the
 * installer, and losing the network removes the pending task. downloadApp, installApp and
 * removeOldAppPackage all work on the single path from getNewAppFilePath, and unRegistBroadcast
 * undoes the constructor's registration.
 */
package com.valtevio.mxx.limitart.version.broadcast;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.app.FragmentManager;
import android.util.Log;
import android.widget.Toast;

import com.valtevio.mxx.R;
import com.valtevio.mxx.view.util.ToastUtil;

import java.io.File;
import java.util.Arrays;

public class UpdateUtil {

    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    // 下载目录
    public static final String APP_STORAGE_DIR = Environment.DIRECTORY_DOWNLOADS;
    /**
     * Null until downloadApp runs; the receiver and removeDownload check it, so events that arrive
     * before a download do nothing.
     */
    DownloadManager downloadManager;
    /**
     * Id of the enqueued task. It is 0 before any download and -1 after removal, which
     * removeDownload treats as nothing to remove.
     */
    long downloadId;
    IntentFilter intentFilter;
    FragmentManager fragmentManager;

    private Context baseActivity;

    /**
     * Registers the receiver immediately, so each instance needs a matching unRegistBroadcast
     * call.
     */
    public UpdateUtil(Context activity) {
        baseActivity = activity;
        intentFilter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        intentFilter.addAction(Intent.ACTION_PACKAGE_REPLACED);
        baseActivity.registerReceiver(br, intentFilter);
    }

    // 广播监听
    BroadcastReceiver br = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (baseActivity != null) {
                if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
                    //网络发生变化
                    if (!isNetworkAvailable()) {
                        // 删除下载任务
                        removeDownload();
                    }
                } else if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(action)) {

                    //下载结束后查询下载状态
                    if (downloadManager != null) {
                        // The query is filtered by downloadId, so only this instance's task is
                        // examined.
                        queryDownloadStatus();
                    }
                }
            }
        }
    };

    /**
     * 删除下载任务
     */
    private void removeDownload() {
        // Skips when nothing was enqueued or the task is already gone; resetting to -1 keeps a
        // second network loss from removing it again.
        if (downloadId != -1 && downloadManager != null) {
            downloadManager.remove(downloadId);
            downloadId = -1L;
        }
    }


    // 从下载管理器查询状态
    private void queryDownloadStatus() {
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(downloadId);
        Cursor c = downloadManager.query(query);
        // An empty cursor, such as after the task was removed, skips the switch, but the cursor is
        // still closed below.
        if (c.moveToFirst()) {
            int status = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));

            switch (status) {
                // PAUSED and PENDING fall through to the RUNNING case, so all three only log and
                // leave the download alone.
                case DownloadManager.STATUS_PAUSED:
                    Log.v("down", "STATUS_PAUSED");
                case DownloadManager.STATUS_PENDING:
                    Log.v("down", "STATUS_PENDING");
                case DownloadManager.STATUS_RUNNING:
                    //正在下载，不做任何事情
                    Log.v("down", "STATUS_RUNNING");
                    break;
                case DownloadManager.STATUS_SUCCESSFUL:
                    //完成

                    Log.v("down", "下载完成，开始安装");
                    installApp();

                    break;
                // The failed task is removed so its id is not queried again.
                case DownloadManager.STATUS_FAILED:
                    //清除下载任务

                    Log.v("down", "STATUS_FAILED");
                    Toast.makeText(baseActivity, "下载失败", Toast.LENGTH_LONG).show();
                    removeDownload();
                    break;
            }
        }
        c.close();
    }


    // 通用安装apk方法
    public void installApp() {
        try {
            File file = new File(getNewAppFilePath());
            // A package that fails the check is reported as a failed download and deleted instead
            // of installed.
            if (!isSignedLikeInstalledApp(file)) {
                Toast.makeText(baseActivity, "下载失败", Toast.LENGTH_LONG).show();
                removeOldAppPackage();
                return;
            }
            Intent intent = new Intent(Intent.ACTION_INSTALL_PACKAGE);
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
            // NEW_TASK is needed because baseActivity is typed only as Context and may not be an
            // Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            baseActivity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 安装包的包名与签名须与当前应用一致
     */
    private boolean isSignedLikeInstalledApp(File file) {
        PackageManager pm = baseActivity.getPackageManager();
        String packageName = baseActivity.getPackageName();
        PackageInfo archive = pm.getPackageArchiveInfo(file.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        // A null result means the file is missing or unreadable as a package. A different package
        // name rejects the file before any signatures are compared.
        if (archive == null || archive.signatures == null || !packageName.equals(archive.packageName)) {
            return false;
        }
        try {
            PackageInfo installed = pm.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            // Arrays.equals compares element by element in order, so both sides must list the same
            // signatures in the same order.
            return installed.signatures != null && Arrays.equals(archive.signatures, installed.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 判断是否有网络连接
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connManager = (ConnectivityManager) baseActivity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network counts as unavailable.
        return connManager.getActiveNetworkInfo() != null ? connManager.getActiveNetworkInfo().isAvailable() : false;
    }


    /**
     * 先删除旧的安装包
     */
    private void removeOldAppPackage() {
        File oldApp = new File(getNewAppFilePath());
        if (oldApp.exists()) {
            // Only the fixed mxx.apk path is deleted; other files in the Downloads directory are
            // left untouched.
            oldApp.delete();
        }
    }

    /**
     * 获得更新app app的文件路径
     */
    public String getNewAppFilePath() {
        // Must match the directory and name given in downloadApp, for example external root +
        // "/Download/mxx.apk".
        return Environment.getExternalStorageDirectory() + File.separator + APP_STORAGE_DIR + File.separator + "mxx.apk";
    }

    /**
     * 根据下载URL地址下载新的app
     */
    public void downloadApp() {
        ToastUtil.toastInfo(baseActivity, "开始更新");
        // Clearing the old file first lets the new download take the fixed name that
        // getNewAppFilePath and installApp expect.
        removeOldAppPackage();
        downloadManager = (DownloadManager) baseActivity.getSystemService(Context.DOWNLOAD_SERVICE);
        try {
            // A null or malformed url makes Uri.parse or the Request constructor throw, which is
            // caught below and shown as a failure toast.
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
            request.setDestinationInExternalPublicDir(APP_STORAGE_DIR, "mxx.apk");
            request.setTitle(baseActivity.getResources().getString(R.string.app_name));
            request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
            request.setVisibleInDownloadsUi(true);
            request.setMimeType("application/cn.trinea.download.file");

            // The receiver's status query and removeDownload both act on the id returned here.
            downloadId = downloadManager.enqueue(request);
        } catch (Exception e) {
            Toast.makeText(baseActivity, "下载失败", Toast.LENGTH_LONG).show();
        }
    }

    public void unRegistBroadcast() {
        try {
            // Unregistering a receiver that is not registered throws IllegalArgumentException,
            // which is caught and printed here.
            baseActivity.unregisterReceiver(br);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}

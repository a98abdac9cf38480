/*
 * A dialog offering a new version for download. The cancel view just closes it. The download view
 * closes it, asks for storage write permission and builds a DownLoadService intent carrying the
 * download link. Before Android 10, without the permission, that intent is kept in the static
 * pendingService until the Activity passes the permission result to onPermissionResult, which
 * starts it. Otherwise the service starts at once.
 */
package com.valtevio.mxx.limitart.version.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.Toast;

import com.valtevio.mxx.R;
import com.valtevio.mxx.limitart.version.broadcast.UpdateUtil;
import com.valtevio.mxx.view.myview.Mydialog;
import com.valtevio.mxx.view.myview.define.MyTextView;
import com.valtevio.mxx.view.service.DownLoadService;

public class VersionDownToast extends Mydialog {
    private Context context;
    private String versionName;
    private String downloadUrl;
    private UpdateUtil updateUtil;
    /** The download that waits for the storage permission, asked under REQUEST_STORAGE. */
    private static Intent pendingService;
    private static final int REQUEST_STORAGE = 101;

    /**
     * context must be an Activity, because the download click casts it to one.
     */
    public VersionDownToast(Context context, String downloadUrl, int layoutid, UpdateUtil updateUtil, String versionName) {
        super(context, layoutid);
        this.context = context;
        this.versionName = versionName;
        this.updateUtil = updateUtil;
        this.downloadUrl = downloadUrl;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyTextView ecs = (MyTextView) findViewById(R.id.ecs);
        MyTextView dwon = (MyTextView) findViewById(R.id.dwon);
        MyTextView versionTextView = (MyTextView) findViewById(R.id.versionTextView);
        // The version name is placed inside the brackets of the fixed prompt.
        versionTextView.setText("喵兮兮新版本[" + versionName + "]请下载");
        ecs.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        dwon.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The dialog closes before the permission request, so it is gone whatever the
                // answer.
                dismiss();
                // A non-Activity context fails this cast with a ClassCastException.
                Activity ac = (Activity) context;
                // REQUEST_STORAGE comes back to this Activity's permission result callback, which
                // hands it to onPermissionResult.
                ActivityCompat.requestPermissions(ac,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        REQUEST_STORAGE);
                Intent service = new Intent(ac, DownLoadService.class);
                // The service reads the link under the "downloadurl" key.
                service.putExtra("downloadurl",
                        downloadUrl);
                // Before Android 10 the download can only be written with this permission, so
                // there it waits for the answer.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
                        && ac.checkCallingOrSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    // pendingService is static and holds only one intent, so a second click before
                    // the answer replaces the first one.
                    pendingService = service;
                    return;
                }
                // Reached on Android 10 or later, or when the permission is already held. In that
                // case the permission request above still shows, but the download starts without
                // waiting.
                Toast.makeText(ac, "正在下载中", Toast.LENGTH_SHORT).show();
                ac.startService(service);
            }
        });
    }

    /** Starts the download that waited for storage access once REQUEST_STORAGE is granted. */
    public static void onPermissionResult(Activity ac, int requestCode, int[] grantResults) {
        // Starts the download only for this request code, with a waiting intent and the first
        // permission granted. On a denial the intent stays stored.
        if (requestCode == REQUEST_STORAGE && pendingService != null && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(ac, "正在下载中", Toast.LENGTH_SHORT).show();
            ac.startService(pendingService);
            // Clearing it keeps a repeated result callback from starting the same download twice.
            pendingService = null;
        }
    }

}

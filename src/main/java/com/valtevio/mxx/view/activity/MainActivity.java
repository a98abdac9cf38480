/*
 * Main tab screen: the base class builds it from R.layout.activity_main and MainUI. Activity
 * results are pushed to every fragment registered in FragmentManagers and, recursively, to their
 * child fragments. Permission results may trigger an album load and are always passed on to
 * VersionDownToast.
 */
package com.valtevio.mxx.view.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;

import com.valtevio.mxx.R;
import com.valtevio.mxx.limitart.define.BaseUIManager;
import com.valtevio.mxx.limitart.main.MainUI;
import com.valtevio.mxx.limitart.version.ui.VersionDownToast;
import com.valtevio.mxx.view.album.ImageLoder;
import com.valtevio.mxx.view.activity.define.BaseFragment;
import com.valtevio.mxx.view.activity.define.BaseFragmentActivity;
import com.valtevio.mxx.view.fragment.mainfragment.FragmentManagers;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseFragmentActivity implements ActivityCompat.OnRequestPermissionsResultCallback {
	@Override
	public int getContentView() {
		return R.layout.activity_main;
	}

	@Override
	public Class<? extends BaseUIManager> getUIManager() {
		return MainUI.class;
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Replaces the stored intent, so later getIntent calls see the newest launch instead of
		// the one that first created the screen.
		setIntent(intent);
	}

	/**
	 * Walks depth-first: the fragment receives the result before its children, and each child does
	 * the same for its own children.
	 */
	private void handleResult(Fragment frag, int requestCode, int resultCode, Intent data) {
		frag.onActivityResult(requestCode, resultCode, data);
		List<Fragment> frags = frag.getChildFragmentManager().getFragments();
		// A fragment with no child list is treated as a leaf.
		if (frags != null) {
			for (Fragment f : frags) {
				handleResult(f, requestCode, resultCode, data);
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		ArrayList<BaseFragment> fragment = FragmentManagers.getInstance().getList();
		for (Fragment f : fragment) {
			handleResult(f, requestCode, resultCode, data);
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Request 100 is ImageLoder.checkPermission's; the album is read once access is granted.
		if (requestCode == 100 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
			ImageLoder.getInstance().loadalbum();
		}
		// Runs for every request code, including 100, so VersionDownToast decides for itself which
		// codes it acts on.
		VersionDownToast.onPermissionResult(this, requestCode, grantResults);
	}

}

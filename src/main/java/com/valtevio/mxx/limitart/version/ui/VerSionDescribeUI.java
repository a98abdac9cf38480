/*
 * Shows the current version's name and update text. init subscribes to VersionData changes in
 * VerSionManager, and each notification rewrites both bound text views through updateVision.
 */
package com.valtevio.mxx.limitart.version.ui;

import butterknife.Bind;

import com.valtevio.mxx.R;
import com.valtevio.mxx.limitart.define.BaseUIManager;
import com.valtevio.mxx.limitart.define.IWatchCallback;
import com.valtevio.mxx.limitart.version.VerSionManager;
import com.valtevio.mxx.limitart.version.data.VersionData;
import com.valtevio.mxx.view.myview.define.MyTextView;

public class VerSionDescribeUI extends BaseUIManager {
    @Bind(R.id.verSionName)
    MyTextView verSionName;
    @Bind(R.id.verSion_describe)
    MyTextView verSion_describe;

    @Override
    public void init() {
        // The callback runs on every VersionData notification, so the views follow later changes
        // too, not just the first one.
        beWatched(VerSionManager.class, VersionData.class, new IWatchCallback<VersionData>() {
            @Override
            public void onNotified(VersionData cacheObj) {
                updateVision(cacheObj);
            }
        });
    }

    protected void updateVision(VersionData cacheObj) {
        try {
            // The name and inner number are joined as "name(number)", e.g. "1.2" and 12 give
            // "1.2(12)".
            verSionName.setText(cacheObj.getVersionName() + "(" + cacheObj.getInnerVersion() + ")");
            verSion_describe.setText(cacheObj.getUpdateContent());
        } catch (Exception e) {

        }
    }

    @Override
    protected void deInit() {

    }
}

/*
 * Supplies BaseActivity with the layout activity_topic_update and the UpdateTopicUI manager class,
 * and forwards every activity result to that manager.
 */
package com.valtevio.mxx.view.activity.topic;

import android.content.Intent;

import com.valtevio.mxx.R;
import com.valtevio.mxx.limitart.article.ui.UpdateTopicUI;
import com.valtevio.mxx.limitart.define.BaseUIManager;
import com.valtevio.mxx.limitart.define.MNGS;
import com.valtevio.mxx.view.activity.define.BaseActivity;

/**
 * 编辑话题: pairs activity_topic_update with UpdateTopicUI.
 */
public class UpdateTopicActivity extends BaseActivity {

	@Override
	public int getContentView() {
		return R.layout.activity_topic_update;
	}

	@Override
	public Class<? extends BaseUIManager> getUIManager() {
		// Returns the class, not an instance; the forwarding below looks up the manager through
		// MNGS.UIMng with this same class.
		return UpdateTopicUI.class;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Results reach only the activity, so they are handed to the manager.
		MNGS.UIMng(UpdateTopicUI.class).onActivityResult(requestCode, resultCode, data);
	}
}

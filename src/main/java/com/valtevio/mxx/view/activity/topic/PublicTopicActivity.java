package com.valtevio.mxx.view.activity.topic;

import android.content.Intent;

import com.valtevio.mxx.R;
import com.valtevio.mxx.limitart.article.ui.PublicTopicUI;
import com.valtevio.mxx.limitart.define.BaseUIManager;
import com.valtevio.mxx.limitart.define.MNGS;
import com.valtevio.mxx.view.activity.define.BaseActivity;

/**
 * 创建话题: pairs topic_create with PublicTopicUI.
 */
public class PublicTopicActivity extends BaseActivity {

	@Override
	public int getContentView() {
		return R.layout.topic_create;
	}

	@Override
	public Class<? extends BaseUIManager> getUIManager() {
		return PublicTopicUI.class;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Results reach only the activity, so they are handed to the manager.
		MNGS.UIMng(PublicTopicUI.class).onActivityResult(requestCode, resultCode, data);
	}
}

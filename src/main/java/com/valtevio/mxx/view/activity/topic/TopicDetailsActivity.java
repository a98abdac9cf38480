/*
 * Topic detail screen, opened by NotificationActivity with a topicId extra, built on
 * BaseFragmentActivity with the topic_details layout and TopicDetailsUI. Its empty
 * onSaveInstanceState never calls super, so the framework writes no view or fragment state to the
 * bundle.
 */
package com.valtevio.mxx.view.activity.topic;

import android.os.Bundle;

import com.valtevio.mxx.R;
import com.valtevio.mxx.limitart.article.ui.TopicDetailsUI;
import com.valtevio.mxx.limitart.define.BaseUIManager;
import com.valtevio.mxx.view.activity.define.BaseFragmentActivity;

/**
 * 话题详情
 * 
 * 
 */
public class TopicDetailsActivity extends BaseFragmentActivity {
	@Override
	public int getContentView() {
		return R.layout.topic_details;
	}

	@Override
	public Class<? extends BaseUIManager> getUIManager() {
		return TopicDetailsUI.class;
	}

	// 不保存界面状态
	@Override
	protected void onSaveInstanceState(Bundle outState) {
	}
}

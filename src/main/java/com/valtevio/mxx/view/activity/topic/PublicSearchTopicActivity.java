/*
 * Activity that pairs the topic_public_searchtopic layout with PublicSearchTopicUI from the
 * article package; both overrides return constants and it keeps no state.
 */
package com.valtevio.mxx.view.activity.topic;

import com.valtevio.mxx.R;
import com.valtevio.mxx.limitart.article.ui.PublicSearchTopicUI;
import com.valtevio.mxx.limitart.define.BaseUIManager;
import com.valtevio.mxx.view.activity.define.BaseActivity;

public class PublicSearchTopicActivity extends BaseActivity {

	@Override
	public int getContentView() {
		return R.layout.topic_public_searchtopic;
	}

	@Override
	public Class<? extends BaseUIManager> getUIManager() {
		return PublicSearchTopicUI.class;
	}

}

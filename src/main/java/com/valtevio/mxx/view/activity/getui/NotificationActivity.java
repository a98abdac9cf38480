/*
 * Routes a push notification to a screen. It reads the int extra "type", maps it to a
 * GeneralDataType and starts the article, web, topic or main activity, copying the matching id or
 * url extra across. It sets no layout of its own and calls finish inside onCreate, so it closes as
 * soon as it has routed.
 */
package com.valtevio.mxx.view.activity.getui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.valtevio.mxx.limitart.getui.constant.GeneralDataType;
import com.valtevio.mxx.limitart.util.LogUtil;
import com.valtevio.mxx.view.activity.MainActivity;
import com.valtevio.mxx.view.activity.article.ArticleDetailesActivity;
import com.valtevio.mxx.view.activity.topic.TopicDetailsActivity;
import com.valtevio.mxx.view.activity.web.WebActivity;

/**
 * 推送跳转界面
 * 
 * 
 */
public class NotificationActivity extends Activity {
	private static String TAG = LogUtil.TAG(NotificationActivity.class);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent oldIntent = getIntent();
		boolean needGotoMain = false;
		try {
			// A missing type falls back to SYSTEM_NOTICE, which opens the app like NORMAL.
			int type = oldIntent.getIntExtra("type", GeneralDataType.SYSTEM_NOTICE.getValue());
			switch (GeneralDataType.getTypeByValue(type)) {
			case SYSTEM_NOTICE:
			case NORMAL:
				needGotoMain = true;
				break;
			case ARTICLE:
				// If articleId is missing, this falls back to 542, and a missing topicId below
				// falls back to 1, so these branches always start an activity with some id.
				int articleId = oldIntent.getIntExtra("articleId", 542);
				Intent intent_article = new Intent(this, ArticleDetailesActivity.class);
				intent_article.putExtra("articleId", articleId);
				startActivity(intent_article);
				break;
			case LINK:
				Intent intent_link = new Intent(this, WebActivity.class);
				// If the url extra is absent, getStringExtra gives null and that null is put into
				// the new intent.
				intent_link.putExtra("url", oldIntent.getStringExtra("url"));
				startActivity(intent_link);
				break;
			case TOPIC:
				int topicId = oldIntent.getIntExtra("topicId", 1);
				Intent intent_topic = new Intent(this, TopicDetailsActivity.class);
				intent_topic.putExtra("topicId", topicId);
				startActivity(intent_topic);
				break;
			// Type values that match no branch start nothing, so the activity only finishes.
			default:
				break;
			}
		} catch (Exception e) {
			// Any failure leads to MainActivity, including the NullPointerException thrown when
			// switching on a null returned by getTypeByValue.
			needGotoMain = true;
			Log.e(TAG, e.getMessage());
		}
		if (needGotoMain) {
			Intent intent_mainActivity = new Intent(this, MainActivity.class);
			startActivity(intent_mainActivity);
		}

		// Runs on every path, after whichever activity, if any, was started.
		finish();
	}
}

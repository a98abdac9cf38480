package com.valtevio.mxx.limitart.article.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.valtevio.mxx.R;
import com.valtevio.mxx.view.myview.Mydialog;
import com.valtevio.mxx.wxapi.QqEntryActivity;
import com.valtevio.mxx.wxapi.WXEntryActivity;
import com.valtevio.mxx.wxapi.WbEntryActivity;

/**
 * Opens the matching share screen for the article or topic and then always dismisses itself.
 */
public class SharpDilog extends Mydialog implements View.OnClickListener {

	private Context context;
	private int articleId;
	private int topicId;

	/**
	 * The context is later cast to Activity in onClick, so this dialog must be built with an
	 * Activity or a click will throw ClassCastException.
	 */
	public SharpDilog(Context context, int layoutid, int articleId, int topicId) {
		super(context, layoutid);
		this.context = context;
		this.articleId = articleId;
		this.topicId = topicId;
	}

	/**
	 * Views exist only after the base onCreate has set the layout, so the lookups must come after
	 * the super call.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		ImageView sharp_wx = (ImageView) findViewById(R.id.sharp_wx);
		ImageView sharp_pengyouquan = (ImageView) findViewById(R.id.sharp_pengyouquan);
		ImageView sharp_qq = (ImageView) findViewById(R.id.sharp_qq);
		ImageView sharp_wb = (ImageView) findViewById(R.id.sharp_wb);
		sharp_wb.setOnClickListener(this);
		sharp_pengyouquan.setOnClickListener(this);
		sharp_wx.setOnClickListener(this);
		sharp_qq.setOnClickListener(this);
	}

	/**
	 * Handles all four share buttons: each builds an intent for its share screen with the same
	 * article and topic extras.
	 */
	@Override
	public void onClick(View v) {
		Activity activity = (Activity) context;
	    Intent wxintentpengyouquan;
		Intent wxintent;
		Intent qqintent;
		Intent intent;
		switch (v.getId()) {
		case R.id.sharp_pengyouquan:
			wxintentpengyouquan = new Intent(activity, WXEntryActivity.class);
			// A topicId of -1 sends type 2, and any other value sends type 3; articleId and
			// topicId are passed in both cases.
			if(topicId == -1) {
				wxintentpengyouquan.putExtra("type",2);
			} else {
				wxintentpengyouquan.putExtra("type",3);
			}
			wxintentpengyouquan.putExtra("articleId", articleId);
			wxintentpengyouquan.putExtra("topicId", topicId);
			// Moments sharing marks shareTo as 2, while the chat and QQ branches send 1, and the
			// Weibo branch sends none.
			wxintentpengyouquan.putExtra("shareTo",2);
			activity.startActivity(wxintentpengyouquan);
			break;
		case R.id.sharp_wx:
			wxintent = new Intent(activity,WXEntryActivity.class);
			if(topicId == -1) {
				wxintent.putExtra("type",2);
			} else {
				wxintent.putExtra("type",3);
			}
			wxintent.putExtra("articleId", articleId);
			wxintent.putExtra("topicId", topicId);
			wxintent.putExtra("shareTo",1);
			activity.startActivity(wxintent);
			break;
		case R.id.sharp_qq:
			qqintent = new Intent(activity,QqEntryActivity.class);
			if(topicId == -1) {
				qqintent.putExtra("type",2);
			} else {
				qqintent.putExtra("type",3);
			}
			qqintent.putExtra("articleId", articleId);
			qqintent.putExtra("topicId", topicId);
			qqintent.putExtra("shareTo",1);
			activity.startActivity(qqintent);
			break;
		case R.id.sharp_wb:
			intent = new Intent(activity,WbEntryActivity.class);
			if(topicId == -1) {
				intent.putExtra("type",2);
			} else {
				intent.putExtra("type",3);
			}
			intent.putExtra("articleId", articleId);
			intent.putExtra("topicId", topicId);
			activity.startActivity(intent);
			break;
		}
		// Runs after every click, including ids not handled by the switch, so the dialog never
		// stays open after a tap.
		dismiss();
	}

}

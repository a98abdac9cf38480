/*
 * Shows the topics a user can publish to and returns the chosen one to the calling activity. init
 * reads the currently chosen topic id from the launching intent, sets the header title through
 * TopLinUtil, and then asks ArticleManager for the topic list. When a ResTopicListMessage arrives,
 * its JSON is parsed into TopicBriefInfo entries. createIvew then inflates one row per topic into
 * tyle_linearLayout and highlights the row whose id matches. Tapping a row sets result code 101
 * with that topic's id and name and finishes the activity.
 */
package com.valtevio.mxx.limitart.article.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.valtevio.mxx.R;
import com.valtevio.mxx.limitart.article.ArticleManager;
import com.valtevio.mxx.limitart.article.data.info.TopicBriefInfo;
import com.valtevio.mxx.limitart.article.msg.ResTopicListMessage;
import com.valtevio.mxx.limitart.client.define.IMsgResult;
import com.valtevio.mxx.limitart.client.define.UrlMessage;
import com.valtevio.mxx.limitart.define.BaseUIManager;
import com.valtevio.mxx.limitart.define.MNGS;
import com.valtevio.mxx.limitart.util.FastJSONUtil;
import com.valtevio.mxx.view.TopLinUtil;
import com.valtevio.mxx.view.myview.define.MyTextView;
import com.valtevio.mxx.view.util.SystemUtil;

import java.util.List;

public class ArticlePublicTypeUI extends BaseUIManager { 
	@Bind(R.id.tyle_linearLayout)
	LinearLayout tyle_linearLayout;
	@Bind(R.id.all_top_linearLayout)
	LinearLayout all_top_linearLayout;
	private int topId;
	public void init() {
		// 喵喵需要topicId,才能让该选项变色
		Bundle extras = getActivity().getIntent().getExtras();
		// getInt returns 0 when the "topId" key is absent, so a caller that sends no id highlights
		// only a topic whose id is 0.
		topId = extras.getInt("topId");
		// topId is assigned before initData, because the reply's createIvew compares each topic
		// against it.
		initView();
		initData();
	}

	

	private void initData() {
		MNGS.dataMng(ArticleManager.class).reqGetTopicList(getActivity(),
				new IMsgResult() {
					@Override
					public boolean isInterceptHandler() {
						return true;
					}

					@Override
					public void onSuccess(byte[] value,
							UrlMessage<Integer> msg) {
						// Replies of any other message type are ignored, and onFail does nothing,
						// so a failed request leaves the list empty.
						if (msg instanceof ResTopicListMessage) {
							ResTopicListMessage topicListMessage = (ResTopicListMessage) msg;
							String topicListJson = topicListMessage.getTopicListJson();
							List<TopicBriefInfo> array = FastJSONUtil.toArray(topicListJson, TopicBriefInfo.class);
							createIvew(array);
						}
						
					}

					@Override
					public void onFail() {

					}
				});
	}

	protected void createIvew(List<TopicBriefInfo> array) { 
		// This is 10 dp converted to pixels for the current screen and is used as each row's top
		// and bottom padding; the text padding below is in raw pixels.
		int partdp = SystemUtil.dip2px(getActivity(), 10); 
		 for (final TopicBriefInfo briefInfo : array) {
		 
			View view = LayoutInflater.from(getActivity()).inflate(
					R.layout.tag_adapter_textview, null);
			LinearLayout tag_adapter_padding = (LinearLayout) view
					.findViewById(R.id.tag_adapter_padding);
			tag_adapter_padding.setPadding(0, partdp, 0, partdp);
			MyTextView textView = (MyTextView) view
					.findViewById(R.id.tag_textView);
			ImageView imageView = (ImageView) view
					.findViewById(R.id.imageView);
			textView.setPadding(30, 30, 30, 30);
			// Only the row matching the incoming topId gets the highlight colour and red icon;
			// every other row is black with the grey icon.
			if(topId==briefInfo.getTopicId()){
				textView.setTextColor(getResources().getColor(R.color.appfs));
				imageView.setImageResource(R.drawable.icon_public_type_red);
			}else{
				textView.setTextColor(getResources().getColor(R.color.black));
				imageView.setImageResource(R.drawable.icon_public_type_gred);
			}
			textView.setText(briefInfo.getTopicName());
			imageView.setVisibility(View.VISIBLE); 
			tyle_linearLayout.addView(view); 
			// briefInfo is final per iteration, so each row's listener returns its own topic.
			view.setOnClickListener(new OnClickListener() { 
				@Override
				public void onClick(View v) {
					// hand the chosen topic back to the calling activity
					Intent intent = new Intent();
					intent.putExtra("topicId", briefInfo.getTopicId());
					intent.putExtra("topicName", briefInfo.getTopicName());
					// The caller recognises this result by code 101 and reads "topicId" and
					// "topicName" from the returned intent.
					getActivity().setResult(101, intent);
					getActivity().finish();
				}
			});
		} 
	}



	private void initView() {
		TopLinUtil topLinUtil = new TopLinUtil(getActivity(),all_top_linearLayout);
		topLinUtil.getCenterTextView().setText("选择发布喵舍");
	}

	@Override
	protected void deInit() {
		
	}

	

}

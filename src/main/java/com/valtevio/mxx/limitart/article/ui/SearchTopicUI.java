/*
 * Handles a topic search by name with a paged result list. Each edit to search_content starts a
 * first-page request (startIndex 0) unless one is already in flight, and that request's results
 * replace the list. Reaching the list's end calls load() for the next page, which is appended.
 * iscomplete marks whether a first-page request is pending. searchGeneration is bumped whenever
 * the query is reset, so load() drops page results that belong to an older query. selectIndex,
 * read from the "topictype" extra, sets how rows look and what a tap does: mode 1 returns the
 * chosen topic with result code 101, and mode 0 opens TopicDetailsActivity.
 */
package com.valtevio.mxx.limitart.article.ui;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.valtevio.mxx.R;
import com.valtevio.mxx.limitart.article.ArticleManager;
import com.valtevio.mxx.limitart.article.data.info.TopicInfo;
import com.valtevio.mxx.limitart.article.msg.ResSearchTopicByNameMessage;
import com.valtevio.mxx.limitart.client.define.MsgResultAdapter;
import com.valtevio.mxx.limitart.client.define.UrlMessage;
import com.valtevio.mxx.limitart.define.BaseUIManager;
import com.valtevio.mxx.limitart.define.MNGS;
import com.valtevio.mxx.limitart.pic.PicManager;
import com.valtevio.mxx.limitart.util.FastJSONUtil;
import com.valtevio.mxx.limitart.util.StringUtil;
import com.valtevio.mxx.view.activity.topic.TopicDetailsActivity;
import com.valtevio.mxx.view.adapter.MyBaseAdapter;
import com.valtevio.mxx.view.myview.CriImageView;
import com.valtevio.mxx.view.myview.define.MyEditText;
import com.valtevio.mxx.view.myview.define.MyTextView;
import com.valtevio.mxx.view.myview.refresh.OnRefreshListener;
import com.valtevio.mxx.view.myview.refresh.RefreshListView;
import com.valtevio.mxx.view.util.KeyBoardUtil;

import java.util.List;

public class SearchTopicUI extends BaseUIManager {
	@Bind(R.id.search__code)
	LinearLayout search__code;
	@Bind(R.id.listView)
	RefreshListView listView;
	@Bind(R.id.search_content)
	MyEditText search_content;
	@Bind(R.id.cancel)
	MyTextView cancel;

	private int selectIndex;// 1：选择喵舍并返回结果
	/**
	 * This is false while a first-page request is pending. Both afterTextChanged and onLoadingMore
	 * skip their work while it is false.
	 */
	private boolean iscomplete;
	/**
	 * The value sent as the start index: 0 for each new keyword, plus 1 for each load-more.
	 */
	private int startIndex;
	/**
	 * Only equality between this counter and a value captured in load() matters, which is why
	 * initVariable never resets it.
	 */
	private int searchGeneration;

	@Override
	public void init() {
		initVariable();
		initView();
	}

	private void initVariable() {
		selectIndex = 0;
		iscomplete = true;
		// While this is null, no search has been sent yet for this screen.
		lastQueryKeyword = null;
		startIndex=0;
	}

	@OnClick({ R.id.cancel, R.id.search_lin })
	public void clickView(View v) {
		int id = v.getId();
		switch (id) {
		case R.id.search_lin:
			// This only closes the keyboard; searching itself is driven by text changes.
			KeyBoardUtil.closeKeybord(search_content, getActivity());
			break;
		case R.id.cancel:
			KeyBoardUtil.closeKeybord(search_content, getActivity());
			getActivity().finish();
			break;
		}
	}

	private void initView() {
		search_content.setHint("请输入喵舍名称");
		// The launching intent needs extras here too, and only "publictopic" selects mode 1.
		String topictype = this.getActivity().getIntent().getExtras()
				.getString("topictype");
		if (!StringUtil.isEmptyOrNull(topictype)
				&& topictype.equals("publictopic")) {
			selectIndex = 1;
		}
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				KeyBoardUtil.closeKeybord(search_content, getActivity());
			}
		});
		// Pull-down refresh is turned off, so the only list request is load-more at the bottom.
		listView.setIsonDownPullRefresh(false);
		search_content.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				final String keyword = search_content.getText().toString()
						.trim();
				// Text that trims to empty, such as "  ", clears the list at once and bumps the
				// generation so pending page results are discarded. This happens even while a
				// first-page request is in flight.
				if(StringUtil.isEmptyOrNull(keyword)){
					myBaseAdapter.clear();
					myBaseAdapter.notifyDataSetChanged();
					SearchTopicUI.this.lastQueryKeyword = keyword;
					searchGeneration++;
					return;
				}
				// Edits made while a request is pending are not sent; onComplete picks them up
				// later by comparing the current text.
				if (!iscomplete || StringUtil.isEmptyOrNull(keyword)) {
					return;
				}

				SearchTopicUI.this.lastQueryKeyword = keyword;
				iscomplete = false;
				searchGeneration++;
				startIndex = 0;
				MNGS.dataMng(ArticleManager.class).reqSearchTopicByName(
						getActivity(), startIndex, keyword,
						new MsgResultAdapter() {
							@Override
							public void onSuccess(byte[] value,
									UrlMessage<Integer> msg) {
							}

							@Override
							public void onComplete(boolean isSuccess,
									byte[] value, UrlMessage<Integer> msg) {
								// This is reset before afterTextChanged may be re-entered below,
								// so the follow-up search is not blocked.
								iscomplete = true;

								String newKeyword = search_content.getText()
										.toString().trim();

								myBaseAdapter.clear();
								if (StringUtil.isEmptyOrNull(newKeyword)) {
									myBaseAdapter.notifyDataSetChanged();
									return;
								}
								// 输入内容已变化时重新搜索
								if (!StringUtil.isEmptyOrNull(newKeyword)
										&& !newKeyword.equals(lastQueryKeyword)) {
									afterTextChanged(s);
								}
								if (msg instanceof ResSearchTopicByNameMessage
										&& isSuccess) {
									ResSearchTopicByNameMessage searchTopic = (ResSearchTopicByNameMessage) msg;
									String topicJsonData = searchTopic
											.getTopicJsonData();
									List<TopicInfo> array = FastJSONUtil
											.toArray(topicJsonData,
													TopicInfo.class);

									myBaseAdapter.append(array);
									myBaseAdapter.notifyDataSetChanged();
								}
							}
						});
			}
		});
		// The row's root LinearLayout is cached under key 0 in initItemView and read back under
		// the same key in initView.
		myBaseAdapter = new MyBaseAdapter<TopicInfo>(getActivity(),
				R.layout.topic_search_adapter) {
			@Override
			public void initItemView(SparseArray<View> viewCache, View convertView) {
				LinearLayout search_topic_lin = (LinearLayout) convertView
						.findViewById(R.id.search_topic_lin);
				viewCache.put(0, search_topic_lin);
			}

			@Override
			public void initView(SparseArray<View> array, int position,
					final TopicInfo item) {
				LinearLayout search_topic_lin = (LinearLayout) array.get(0);
				initSerachView(search_topic_lin, item);
			}
		};
		listView.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onScrool(int showFristView) {
			}

			@Override
			public void onLoadingMore() {
				// Load-more appends the next page without clearing the list. It uses
				// lastQueryKeyword rather than the current text, and it is skipped while a
				// first-page search is in flight.
				if (!iscomplete) {
					return;
				}
				startIndex++;
				load();
			}

			@Override
			public void onDownPullRefresh() {
			}

		});
		listView.setAdapter(myBaseAdapter);
	}

	private MyBaseAdapter<TopicInfo> myBaseAdapter;
	/**
	 * Holds the keyword of the latest first-page search, or an empty string after a clear. load()
	 * pages always use this value.
	 */
	private String lastQueryKeyword;

	
	private void load() {
		// For example, the generation is 3 when a page request goes out. A new keyword raises it
		// to 4, so this callback sees 3 ≠ 4 and drops its results.
		final int generation = searchGeneration;
		MNGS.dataMng(ArticleManager.class).reqSearchTopicByName(getActivity(),
				startIndex, lastQueryKeyword, new MsgResultAdapter() {
					@Override
					public void onSuccess(byte[] value, UrlMessage<Integer> msg) {
					}

					@Override
					public void onComplete(boolean isSuccess, byte[] value,
							UrlMessage<Integer> msg) {
						if (generation != searchGeneration) {
							return;
						}

						if (msg instanceof ResSearchTopicByNameMessage
								&& isSuccess) {
							ResSearchTopicByNameMessage searchTopic = (ResSearchTopicByNameMessage) msg;
							String topicJsonData = searchTopic
									.getTopicJsonData();
							List<TopicInfo> array = FastJSONUtil.toArray(
									topicJsonData, TopicInfo.class);

							// Pages are appended without clearing, after the earlier results.
							myBaseAdapter.append(array);
							myBaseAdapter.notifyDataSetChanged();
						}
					}
				});
	}

	protected void initSerachView(LinearLayout search_topic_lin,
			final TopicInfo item) {
		CriImageView topic_pic = (CriImageView) search_topic_lin
				.findViewById(R.id.topic_pic);

		MyTextView topic_name = (MyTextView) search_topic_lin
				.findViewById(R.id.topic_name);
		String headIconUrl = item.getHeadIconUrl();
		final int topicId = item.getTopicId();
		String topicName = item.getTopicName();

		// In mode 1 the row shows "选择:  " followed by the name and hides the picture. Otherwise
		// the head icon is loaded, with icon_default as the fallback image.
		if (selectIndex == 1) {// 选择喵舍时
			topic_name.setText("选择:  " + topicName);
			topic_pic.setVisibility(View.GONE);
		} else {
			PicManager.get(headIconUrl, 0, 0, R.drawable.icon_default, false,
					topic_pic);
			topic_name.setText(topicName);
		}
		// Rows are reused, so each bind replaces the click listener set for the item shown before.
		search_topic_lin.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (selectIndex == 1) {// 选择喵舍时
					Intent intent = new Intent();
					intent.putExtra("topicId", item.getTopicId());
					intent.putExtra("topicName", item.getTopicName());
					// The same code 101 and the same keys are used by PublicTopicUI when it
					// returns a newly created topic.
					getActivity().setResult(101, intent);
					getActivity().finish();
				} else {
					Intent intent = new Intent(getActivity(),
							TopicDetailsActivity.class);
					intent.putExtra("topicId", topicId);
					getActivity().startActivity(intent);
				}
			}
		});
	}

	@Override
	protected void deInit() {
		// Closes the keyboard when the screen is torn down.
		KeyBoardUtil.closeKeybord(search_content, getActivity());
	}

}

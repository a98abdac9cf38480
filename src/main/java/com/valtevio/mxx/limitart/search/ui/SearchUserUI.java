/*
 * Runs a search screen that shows matches for the text in the search box, either as a grid of
 * articles or as a list of users, both fetched page by page from the server. init resets state,
 * wires the views and adapters, and, if the launching intent carries a bundle with a query, starts
 * an article search at once. The keyboard's search key and the two tab views all go through
 * chooseType, which stores the trimmed query, resets startIndex to 0, shows the chosen view and
 * requests page 0. Scrolling to the end of either view raises the shared startIndex and requests
 * the next page. Each reply clears its adapter on page 0 and appends the parsed JSON rows.
 */
package com.valtevio.mxx.limitart.search.ui;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.valtevio.mxx.R;
import com.valtevio.mxx.limitart.article.ArticleManager;
import com.valtevio.mxx.limitart.article.data.info.ArticleInfo;
import com.valtevio.mxx.limitart.article.data.info.ArticlePictureInfo;
import com.valtevio.mxx.limitart.article.msg.ResSearchArticleMessage;
import com.valtevio.mxx.limitart.client.define.IMsgResult;
import com.valtevio.mxx.limitart.client.define.MsgResultAdapter;
import com.valtevio.mxx.limitart.client.define.UrlMessage;
import com.valtevio.mxx.limitart.define.BaseUIManager;
import com.valtevio.mxx.limitart.define.MNGS;
import com.valtevio.mxx.limitart.pic.PicManager;
import com.valtevio.mxx.limitart.user.UserManager;
import com.valtevio.mxx.limitart.user.data.info.UserInfo;
import com.valtevio.mxx.limitart.user.msg.ResSearchUserResultMessage;
import com.valtevio.mxx.limitart.util.FastJSONUtil;
import com.valtevio.mxx.limitart.util.StringUtil;
import com.valtevio.mxx.view.activity.article.ArticleDetailesActivity;
import com.valtevio.mxx.view.adapter.MyBaseAdapter;
import com.valtevio.mxx.view.myview.CriImageView;
import com.valtevio.mxx.view.myview.IntervalButton;
import com.valtevio.mxx.view.myview.define.MyEditText;
import com.valtevio.mxx.view.myview.define.MyTextView;
import com.valtevio.mxx.view.myview.refresh.MyGridView;
import com.valtevio.mxx.view.myview.refresh.OnRefreshListener;
import com.valtevio.mxx.view.myview.refresh.RefreshListView;
import com.valtevio.mxx.view.util.KeyBoardUtil;
import com.valtevio.mxx.view.util.SystemUtil;
import com.valtevio.mxx.view.util.ToastUtil;

import java.util.List;

public class SearchUserUI extends BaseUIManager {
	/**
	 * Page index sent with each search request, shared by the article and user paths. chooseType
	 * sets it to 0, and each load-more adds one before requesting, so the first load-more asks for
	 * index 1.
	 */
	private int startIndex;
	/**
	 * 0 means user search and 1 means article search. init sets 1, so the keyboard search key
	 * searches articles until the user tab is tapped.
	 */
	private int selectType;
	private MyBaseAdapter<ArticleInfo> gridViewAdapter;
	private MyBaseAdapter<UserInfo> listAdapter;
	@Bind(R.id.search_image) ImageView search_image;
	@Bind(R.id.listView) RefreshListView listView;
	@Bind(R.id.search_user) MyTextView search_user;
	@Bind(R.id.gridView) MyGridView gridView;
	@Bind(R.id.search_content) MyEditText search_content;
	@Bind(R.id.search_arcle) MyTextView search_arcle;
	/**
	 * Holds one third of the screen width once setadapter has run, not the full width; it sizes
	 * the grid thumbnails.
	 */
	private int screenWidth;
	/**
	 * The last query that was sent. Load-more requests reuse it, so later pages follow the current
	 * results even if the box text has since changed.
	 */
	private String searchValue;
	@Override
	protected void deInit() {
	}
	
	@Override
	public void init() {
		startIndex = 0;
		selectType = 1;
		searchValue = null;
		// initView must run first, because it creates gridViewAdapter through setadapter, and the
		// article reply started from initData writes to that adapter.
		initView();
		initData();
	}

	private void initData() {
		Intent intent=getActivity().getIntent();
		Bundle bundle=intent.getBundleExtra("searth");
		// When the "searth" bundle is present the grid is shown even if its query is empty. A
		// request is made only for a non-empty value.
		if (bundle != null) {
			listView.setVisibility(View.GONE);
			gridView.setVisibility(View.VISIBLE);
			searchValue=bundle.getString("searthcontent");
			if (!StringUtil.isEmptyOrNull(searchValue)) {
				search_content.setText(searchValue);
				// startIndex is still 0 from init, so this is a first page and its reply replaces
				// the grid contents.
				reqSearchArticle(startIndex);
			}
		}
	}

	private void reqSearchArticle(int index) {
		MNGS.dataMng(ArticleManager.class).reqSearchArticle(getActivity(), searchValue, index, new IMsgResult() {
			
			@Override
			public void onSuccess(byte[] value, UrlMessage<Integer> msg) {
				if (msg instanceof ResSearchArticleMessage) {
					KeyBoardUtil.closeKeybord(search_content, getActivity());
					// The load flag is set back to true on every article reply and turned off only
					// when the reply carries no article JSON.
					gridView.setIsload(true);
					ResSearchArticleMessage data=(ResSearchArticleMessage)msg;
					String articleListJson=data.getArticleListJson();
					if (StringUtil.isEmptyOrNull(articleListJson)) {
						gridView.setIsload(false);
						// On page 0 an empty reply still empties the grid, so results from the
						// previous query do not stay on screen.
						if (index==0) {
							gridViewAdapter.clear();
							gridViewAdapter.notifyDataSetChanged();
						}
					}else {
						List<ArticleInfo> list=FastJSONUtil.toArray(articleListJson, ArticleInfo.class);
						// Page 0 clears before appending, so a new search replaces the grid while
						// later pages extend it.
						if (index==0) {
							gridViewAdapter.clear();
							gridViewAdapter.notifyDataSetChanged();
						}
						gridViewAdapter.append(list);
						gridViewAdapter.notifyDataSetChanged();
					}
				}
			}
			
			@Override
			public void onFail() {
			}

			@Override
			public boolean isInterceptHandler() {
				return true;
			}
		});
	}

	private void initView() {
		// The IME search action is caught by the listener below, which runs chooseType; every
		// other action returns false so the default handling still applies.
		search_content.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
		search_content.setInputType(InputType.TYPE_CLASS_TEXT);
		search_content.setSingleLine(true);
		search_content.setOnEditorActionListener(new TextView.OnEditorActionListener() {

			@Override
			public boolean onEditorAction(TextView v, int actionId,
					KeyEvent event) {
				switch (actionId) {
				case EditorInfo.IME_ACTION_SEARCH:
					chooseType();
					return true;
				default:
					break;
				}
				return false;
			}
		});
		gridView.setIsload(true);
		gridView.setListener(new OnRefreshListener() {

			@Override
			public void onScrool(int showFristView) {
			}

			@Override
			public void onLoadingMore() {
				// Grid load-more always asks for the next article page, whichever tab was used
				// last, because it only calls the article request.
				startIndex++;
				reqSearchArticle(startIndex);
			}

			@Override
			public void onDownPullRefresh() {
			}
		});
		// With ADJUST_PAN the window is panned rather than resized when the keyboard opens, so the
		// grid and list keep their size.
		getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
		movean(search_image);
		movean(search_content);
		add();
		setadapter();
		// Pull-down refresh is turned off for the user list; only load-more at the bottom requests
		// data.
		listView.setIsonDownPullRefresh(false);
		listView.setOnRefreshListener(new OnRefreshListener() {
			
			@Override
			public void onScrool(int showFristView) {
			}
			
			@Override
			public void onLoadingMore() {
				startIndex++;
				reqSearchUserInfo(startIndex);
			}
			
			@Override
			public void onDownPullRefresh() {
			}
		});
	}

	private void setadapter() {
		// Example: a 1080 px wide screen gives 360, so each grid image is requested at 360 by 468
		// (360 × 1.3).
		screenWidth = SystemUtil.getScreenWidth(getActivity())/3;
		gridViewAdapter = new MyBaseAdapter<ArticleInfo>(getActivity(),R.layout.post_adapter_ablum) {

			@Override
			public void initItemView(SparseArray<View> viewCache, View itemView) {
				ImageView blumimage = (ImageView) itemView.findViewById(R.id.blumimage);
				ImageView select = (ImageView) itemView.findViewById(R.id.select);
				// Keys 0 and 1 are the ones initView reads back, so both methods must keep the
				// same numbering.
				viewCache.put(0,blumimage);
				viewCache.put(1, select);
			}

			@Override
			public void initView(SparseArray<View> array, int position, ArticleInfo item) {
				ImageView blumimage=(ImageView)array.get(0);
				ImageView select=(ImageView)array.get(1);
				select.setVisibility(View.GONE);
				List<ArticlePictureInfo> imgdata=item.getPicInfos();
				// Only the first picture of an article is shown.
				if (imgdata.size()!=0) {
					String imgurl=imgdata.get(0).getImageUrl();
					blumimage.setTag(Integer.MIN_VALUE, imgurl);
					PicManager.get(imgurl, screenWidth, (int) (screenWidth*1.3), R.drawable.icon_default,
							false, blumimage);
				} else {
					// The tag is cleared for items without pictures, so a reused cell does not
					// keep the previous item's image url.
					blumimage.setTag(Integer.MIN_VALUE, null);
					blumimage.setImageResource(R.drawable.icon_default);
				}
				// The listener is replaced on each bind, so a tap opens the article of the item
				// now shown in that cell, passed as "articleId".
				blumimage.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						Intent intent=new Intent(getActivity(), ArticleDetailesActivity.class);
						intent.putExtra("articleId", item.getArticleId());
						getActivity().startActivity(intent);
					}
				});
			}
		};
		gridView.setAdapter(gridViewAdapter);
		listAdapter = new MyBaseAdapter<UserInfo>(getActivity(),R.layout.search_adapter_user) {

			@Override
			public void initItemView(SparseArray<View> viewCache, View itemView) {
				CriImageView headimage = (CriImageView) itemView.findViewById(R.id.headimage);
				MyTextView nikename = (MyTextView) itemView.findViewById(R.id.nikename);
				MyTextView signature = (MyTextView) itemView.findViewById(R.id.signature);
				IntervalButton focusButton = (IntervalButton) itemView.findViewById(R.id.focusButton);
				viewCache.put(0, headimage);
				viewCache.put(1, nikename);
				viewCache.put(2, signature);
				viewCache.put(3,focusButton);
				// The whole row is cached under key 4 so that initView can make a tap anywhere on
				// it request that user's info.
				viewCache.put(4,itemView);
			}

			@Override
			public void initView(SparseArray<View> array, int position, UserInfo item) {
				CriImageView headimage=(CriImageView)array.get(0);
				MyTextView nikename=(MyTextView)array.get(1);
				MyTextView signature=(MyTextView)array.get(2);
				IntervalButton focusButton=(IntervalButton)array.get(3);
				View allview=array.get(4);
				allview.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						MNGS.dataMng(UserManager.class).reqOtherUserInfo(getActivity(), item.getAccountId());
					}
				});
				String headIconvalue = item.getHeadIcon();
				headimage.setTag(Integer.MIN_VALUE, headIconvalue);
				// A size of 0 by 0 is passed here, unlike the grid, and icon_miao is the default
				// image.
				PicManager.get(headIconvalue,0, 0,R.drawable.icon_miao, false, headimage);
				
				String nickNamevalue=item.getNickName();
				String signaturevalue=item.getSignature();
				// A missing or empty nickname or signature is replaced by a fixed placeholder
				// text.
				if (StringUtil.isEmptyOrNull(nickNamevalue)) {
					nikename.setText("辣条小姐");
				}else {
					nikename.setText(nickNamevalue);
				}
				if (StringUtil.isEmptyOrNull(signaturevalue)) {
					signature.setText("这个人很懒，什么都没有留下");
				}else {
					signature.setText(signaturevalue);
				}
				final long accountId=item.getAccountId();
				// The button's tag mirrors the follow state as 1 or 0, and the click handler reads
				// the tag, not the item, to choose the request.
				if (item.getIsConcerned()==1) {
					focusButton.setBackgroundResource(R.drawable.icon_xiaoguanzhu);
					focusButton.setTag(1);
				}else {
					focusButton.setBackgroundResource(R.drawable.icon_xiaoguanzhu_light);
					focusButton.setTag(0);
				}
				focusButton.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Tag 1 sends the cancel request; any other value sends the follow
						// request.
						if (((Integer)focusButton.getTag())==1) {
							MNGS.dataMng(UserManager.class).reqCancelConcernAnotherUser(getActivity(), accountId, new MsgResultAdapter(){
								@Override
								public void onSuccess(byte[] value, UrlMessage<Integer> msg) {
									// Tag, background and item are updated together, and only on
									// success, so a failed request leaves the shown state
									// unchanged. The list is then rebound from the items, so a row
									// reused for another user before the reply shows hers.
									focusButton.setTag(0);
									focusButton.setBackgroundResource(R.drawable.icon_xiaoguanzhu_light);
									item.setIsConcerned(0);
									listAdapter.notifyDataSetChanged();
								}
							});
						}else {
							MNGS.dataMng(UserManager.class).reqConcernAnotherUser(getActivity(), accountId, new MsgResultAdapter(){
								@Override
								public void onSuccess(byte[] value, UrlMessage<Integer> msg) {
									focusButton.setTag(1);
									focusButton.setBackgroundResource(R.drawable.icon_xiaoguanzhu);
									item.setIsConcerned(1);
									listAdapter.notifyDataSetChanged();
								}
							});
						}
					}
				});
			}
		};
		listView.setAdapter(listAdapter);
	}

	@OnClick({R.id.search_user,R.id.search_arcle,R.id.cancel})
	public void clickView(View v){
		// The two tab views set selectType and then run the same path as the keyboard search key.
		// The type is kept even if the box is empty, so the next search uses the chosen tab.
		switch (v.getId()) {
		case R.id.search_arcle:
			selectType = 1;
			chooseType();
			break;
		case R.id.search_user:
			selectType = 0;
			chooseType();
			break;
		// cancel hides the keyboard before leaving, so it does not stay open over the previous
		// screen.
		case R.id.cancel:
			KeyBoardUtil.closeKeybord(search_content, getActivity());
			getActivity().onBackPressed();
			break;
		default:
			break;
		}
	}
	
	@Override
	public void onHide() {
	}
	
	private void chooseType() {
		// The text is trimmed first, so input made only of spaces counts as empty and gets the
		// toast.
		String value=search_content.getText().toString().trim();
		if (StringUtil.isEmptyOrNull(value)) {
			ToastUtil.toastInfo(getActivity(), "搜索内容不能为空");
		}
		else {
			searchValue=value;
			startIndex=0;
			if (selectType == 0) {
				// The result set of the other type is cleared, so switching tabs and coming back
				// later does not show rows from an earlier query.
				gridViewAdapter.clear();
				gridView.setVisibility(View.GONE);
				listView.setVisibility(View.VISIBLE);
				// Styles the tabs to mark the chosen one. The other tab gets the sharp_search_ac
				// background and the gay_40 text color.
				search_user.setTextColor(getResources().getColor(R.color.appfs));
				search_arcle.setBackgroundResource(R.drawable.sharp_search_ac);
				search_arcle.setTextColor(getResources().getColor(R.color.gay_40));
				reqSearchUserInfo(startIndex);
			} else if (selectType == 1) {
				listAdapter.clear();
				listView.setVisibility(View.GONE);
				gridView.setVisibility(View.VISIBLE);
				search_arcle.setTextColor(getResources().getColor(R.color.appfs));
				search_user.setBackgroundResource(R.drawable.sharp_search_ac);
				search_user.setTextColor(getResources().getColor(R.color.gay_40));
				reqSearchArticle(startIndex);
			}
		}
	}

	private void reqSearchUserInfo(final int index){
		// The user search asks for pages of 10; the article request passes no page size.
		MNGS.dataMng(UserManager.class).reqSearchUser(getActivity(), searchValue, index, 10, new IMsgResult() {
			
			@Override
			public void onSuccess(byte[] value, UrlMessage<Integer> msg) {
				if (msg instanceof ResSearchUserResultMessage) {
					KeyBoardUtil.closeKeybord(search_content, getActivity());
					ResSearchUserResultMessage data=(ResSearchUserResultMessage)msg;
					String searchResult=data.getSearchResult();
					// As in the article path, page 0 clears the list even when the result is
					// empty, so a search with no hits shows an empty list.
					if (index==0) {
						listAdapter.clear();
						listAdapter.notifyDataSetChanged();
					}
					if (!StringUtil.isEmptyOrNull(searchResult)) {
						List<UserInfo> list=FastJSONUtil.toArray(searchResult, UserInfo.class);
						listAdapter.append(list);
						listAdapter.notifyDataSetChanged();
					}
				}
			}

			@Override
			public void onFail() {
			}

			@Override
			public boolean isInterceptHandler() {
				return true;
			}
		});
	}
	
	/**
	 * 动画
	 */
	private void movean(View view){
		// Slides the view left from its place by 70 dp over 1000 ms; it is used on both the search
		// icon and the search box.
		ObjectAnimator animator=ObjectAnimator.ofFloat(view, "translationX", 0,-SystemUtil.dip2px(getActivity(), 70));
		animator.setDuration(1000);
		animator.start();
	}
	
	private void add(){
		//强制展开输入法
		InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);  
		inputMethodManager.showSoftInput(search_content, InputMethodManager.SHOW_FORCED); 
		// The keyboard is requested twice: once for the search box and once as a window-wide
		// toggle.
		inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
	}
}

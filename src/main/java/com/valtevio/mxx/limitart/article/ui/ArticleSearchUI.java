/*
 * Drives a search screen with four attribute tabs, a strip of rank chips for the chosen attribute,
 * a grid of popular tags and a paged grid of matching articles. init sends the first attribute's
 * rank request and the tag rank request to ArticleManager, builds the tabs and adapters, and then
 * registers watchers; both answers come back only through those watchers. New ArticleAttrRankData
 * rebuilds the chips via updateView, which selects the first chip and starts a search, and new
 * TagRankData refills the tag grid. Chip clicks, load-more and the search callbacks share
 * searchValue and gridIndex. The callbacks drop replies for a term no longer selected and step the
 * page back when a load-more fails.
 */
package com.valtevio.mxx.limitart.article.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;

import butterknife.Bind;

import com.valtevio.mxx.R;
import com.valtevio.mxx.limitart.article.ArticleManager;
import com.valtevio.mxx.limitart.article.data.ArticleAttrRankData;
import com.valtevio.mxx.limitart.article.data.TagRankData;
import com.valtevio.mxx.limitart.article.data.info.ArticleInfo;
import com.valtevio.mxx.limitart.article.data.info.ArticlePictureInfo;
import com.valtevio.mxx.limitart.article.msg.ResSearchArticleMessage;
import com.valtevio.mxx.limitart.client.define.IMsgResult;
import com.valtevio.mxx.limitart.client.define.UrlMessage;
import com.valtevio.mxx.limitart.define.BaseUIManager;
import com.valtevio.mxx.limitart.define.IWatchCallback;
import com.valtevio.mxx.limitart.define.MNGS;
import com.valtevio.mxx.limitart.pic.PicManager;
import com.valtevio.mxx.limitart.util.FastJSONUtil;
import com.valtevio.mxx.limitart.util.StringUtil;
import com.valtevio.mxx.view.TopLinUtil;
import com.valtevio.mxx.view.activity.article.ArticleDetailesActivity;
import com.valtevio.mxx.view.activity.userinfo.SearchUserActivity;
import com.valtevio.mxx.view.adapter.MyBaseAdapter;
import com.valtevio.mxx.view.myview.define.MyTextView;
import com.valtevio.mxx.view.myview.refresh.MyGridView;
import com.valtevio.mxx.view.myview.refresh.OnRefreshListener;
import com.valtevio.mxx.view.util.SystemUtil;

import java.util.ArrayList;
import java.util.List;

public class ArticleSearchUI extends BaseUIManager {
	@Bind(R.id.style_total)
	LinearLayout style_total;
	@Bind(R.id.styles)
	LinearLayout styles;
	@Bind(R.id.gridView)
	GridView gridView;
	@Bind(R.id.myGridView)
	MyGridView myGridView;
	@Bind(R.id.all_top_linearLayout)
	LinearLayout all_top_linearLayout;
	/**
	 * imageViews and textViews hold the four tab icons and labels in tab order, so one index from
	 * 0 to 3 addresses both lists.
	 */
	private List<ImageView> imageViews;
	private List<MyTextView> textViews;
	/**
	 * Index of the highlighted tab; it starts at 0, matching the only tab that initView draws red.
	 */
	private int selectView;
	/**
	 * Zero-based page of search results: reset to 0 for each new term, raised by load-more, and
	 * lowered again when that page's request fails.
	 */
	private int gridIndex;
	private MyBaseAdapter<String> gridadapter;
	private MyBaseAdapter<ArticleInfo> gridViewAdapter;
	private String searchValue;
	private MyTextView selectTextView;
	/**
	 * Labels of the four attribute tabs; a tab's index plus one is the attribute number passed to
	 * reqArticleLocAttrRank.
	 */
	private String[] attrValue = new String[] {  "流行元素"," 单  品 "," 颜  色 "," 品  牌 "};
	/**
	 * Holds the pixel width of one article cell, which is a third of the screen width minus 10 px,
	 * not the full screen width.
	 */
	private int screenWidth;
	@Override
	public void init() {
		gridIndex=0;
		imageViews = new ArrayList<ImageView>();
		textViews = new ArrayList<MyTextView>();
		initData();
		initView();
		initBewatched();
	}

	/**
	 * Paints tab selectId red and tab selectView grey, choosing each icon by the index stored in
	 * the ImageView's tag. selectView must still hold the old tab when this runs, and the click
	 * listener never calls it with the same index twice.
	 */
	private void chooseStyle(int selectId) {  
		MyTextView selectTextView = textViews.get(selectId);
		selectTextView.setTextColor(getResources().getColor(R.color.appfs));
		MyTextView lastTextView = textViews.get(selectView);
		lastTextView.setTextColor(getResources().getColor(R.color.gay_40));
		ImageView selectimageView = imageViews.get(selectId);
		// Tags were set to the loop index in initView, so they run from 0 to 3 in tab order.
		int selecttag = (Integer) selectimageView.getTag();
		if (selecttag == 0) {
			selectimageView.setImageResource(R.drawable.pop_element_red);
		} else if (selecttag == 1) {
			selectimageView.setImageResource(R.drawable.single_red);
		} else if (selecttag == 2) {
			selectimageView.setImageResource(R.drawable.color_red);
		} else if (selecttag == 3) {
			selectimageView.setImageResource(R.drawable.brand_red);
		}
		ImageView lastimageView = imageViews.get(selectView);
		int lasttag = (Integer) lastimageView.getTag();
		if (lasttag == 0) {
			lastimageView.setImageResource(R.drawable.pop_element_gred);
		} else if (lasttag == 1) {
			lastimageView.setImageResource(R.drawable.single_gred);
		} else if (lasttag == 2) {
			lastimageView.setImageResource(R.drawable.color_gred);
		} else if (lasttag == 3) {
			lastimageView.setImageResource(R.drawable.brand_gred);
		}
	}

	private void initView() {
		TopLinUtil topLinUtil = new TopLinUtil(getActivity(),all_top_linearLayout);
		topLinUtil.getCenterTextView().setText("热门标签");
		all_top_linearLayout.setVisibility(View.GONE);
		// For example, a 1080 px wide screen gives (1080 - 10) / 3 = 356 px per cell, using
		// integer division.
		screenWidth = (SystemUtil.getScreenWidth(getActivity())-10)/3;
		// Each tab gets weight 1 so the four tabs split style_total's spare width; only tab 0
		// starts red, which matches selectView's initial value of 0.
		for (int i = 0; i < attrValue.length; i++) {
			View inflate = LayoutInflater.from(getActivity()).inflate(
					R.layout.adapter_image_textview, null);
			ImageView imageView = (ImageView) inflate
					.findViewById(R.id.imageView);
			MyTextView textView = (MyTextView) inflate
					.findViewById(R.id.textView);
			LinearLayout linear = (LinearLayout)inflate.findViewById(R.id.linear);
			LinearLayout.LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
			layoutParams.weight=1;
			linear.setLayoutParams(layoutParams);
			textView.setText(attrValue[i]);
			textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
			style_total.addView(inflate);
			imageView.setTag(i);
			imageViews.add(imageView);
			textViews.add(textView);
			if (i == 0) {
				textView.setTextColor(getResources().getColor(R.color.appfs));
				imageView.setImageResource(R.drawable.pop_element_red);
			} else if (i == 1) {
				textView.setTextColor(getResources().getColor(R.color.gay_40));
				imageView.setImageResource(R.drawable.single_gred);
			} else if (i == 2) {
				textView.setTextColor(getResources().getColor(R.color.gay_40));
				imageView.setImageResource(R.drawable.color_gred);
			} else if (i == 3) {
				textView.setTextColor(getResources().getColor(R.color.gay_40));
				imageView.setImageResource(R.drawable.brand_gred);
			}
			final int selected = i;
			inflate.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// Tapping the active tab does nothing. Otherwise the colours swap, rank data
					// for attribute selected + 1 (1 to 4) is requested, and the answer arrives
					// through the ArticleAttrRankData watcher.
					if (selected != selectView) {	
						chooseStyle(selected);
						MNGS.dataMng(ArticleManager.class)
								.reqArticleLocAttrRank(getActivity(),
										selected+1, 0);
						// This is updated only after chooseStyle, which still needs the old index
						// to grey out the previous tab.
						selectView = selected;
					}
				}
			});
		}
		// In the tag grid, each cell shows one tag string and, when tapped, opens
		// SearchUserActivity with that tag under the key "searthcontent".
		gridadapter = new MyBaseAdapter<String>(getActivity(),
				R.layout.tag_rank_adapter) {

			@Override
			public void initItemView(SparseArray<View> viewCache, View itemView) {
				MyTextView textView = (MyTextView) itemView
						.findViewById(R.id.textView);
				viewCache.put(0, textView);
			}

			@Override
			public void initView(SparseArray<View> array, int position,
					final String item) {
				MyTextView textView = (MyTextView) array.get(0);
				textView.setText(item + "");
				textView.setPadding(0, 5, 0, 5);
				textView.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent intent = new Intent(getActivity(),
								SearchUserActivity.class);
						Bundle bundle = new Bundle();
						bundle.putString("searthcontent", item);
						intent.putExtras(bundle);
						getActivity().startActivity(intent);
					}
				});
			}
		};
		gridView.setAdapter(gridadapter);
		// In the article grid, each cell shows an article's first picture and, when tapped, opens
		// ArticleDetailesActivity with its articleId.
		gridViewAdapter = new MyBaseAdapter<ArticleInfo>(getActivity(),R.layout.post_adapter_ablum) {

			@Override
			public void initItemView(SparseArray<View> viewCache, View itemView) {
				ImageView blumimage = (ImageView) itemView.findViewById(R.id.blumimage);
				ImageView select = (ImageView) itemView.findViewById(R.id.select);
				viewCache.put(0, blumimage);
				viewCache.put(1, select);
			}

			@Override
			public void initView(SparseArray<View> array, int position,final ArticleInfo item) {
				ImageView blumimage = (ImageView) array.get(0);
				ImageView select = (ImageView) array.get(1);
				select.setVisibility(View.GONE);
				List<ArticlePictureInfo> picInfos = item.getPicInfos();
				// Articles with no pictures skip the load, so the cell's ImageView is left with
				// whatever image it already holds.
				if(picInfos.size()!=0){
					String pic = picInfos.get(0).getImageUrl();
					// Images are requested at the cell width and 1.3 times that height, cast down;
					// for example, 356 px gives 356 x 462.
					PicManager.get(pic, screenWidth, (int)(screenWidth*1.3), R.drawable.icon_default, false, blumimage);
				}	
				blumimage.setOnClickListener(new OnClickListener() { 
					@Override
					public void onClick(View v) {
						Intent intent = new Intent(getActivity(),ArticleDetailesActivity.class);
						intent.putExtra("articleId", item.getArticleId());
						getActivity().startActivity(intent);
					}
				});
			}
		};
		myGridView.setAdapter(gridViewAdapter);
		// Load-more starts enabled; the search callback switches it off when a page comes back
		// empty and on again with the next matching reply.
		myGridView.setIsload(true);
		myGridView.setListener(new OnRefreshListener() {
			@Override
			public void onScrool(int showFristView) {
			}
			@Override
			public void onLoadingMore() {
				// The page index goes up before the request so that reqSearchArticle sends the new
				// page; onFail steps it back if that page fails.
				gridIndex++;
				reqSearchArticle();
			}
			
			@Override
			public void onDownPullRefresh() {
				
			}
		});
	}
 
	private void initData() {
		// Attribute 1 matches the first tab, which starts out selected.
		MNGS.dataMng(ArticleManager.class).reqArticleLocAttrRank(getActivity(),
				1, 0);
		// Both answers reach the screen through the watchers that initBewatched registers, not
		// through callbacks here.
		MNGS.dataMng(ArticleManager.class).reqTagRank(getActivity());
	}

	private void initBewatched() {
		beWatched(ArticleManager.class, TagRankData.class,
				new IWatchCallback<TagRankData>() {
					@Override
					public void onNotified(TagRankData cacheObj) {
						// The tag list replaces the grid's contents rather than adding to them.
						gridadapter.clear();
						List<String> taglist = cacheObj.getList();
						gridadapter.append(taglist);
						gridadapter.notifyDataSetChanged();
					}
				});
		beWatched(ArticleManager.class, ArticleAttrRankData.class,
				new IWatchCallback<ArticleAttrRankData>() {
					@Override
					public void onNotified(ArticleAttrRankData cacheObj) {
						updateView(cacheObj);
					}
				});
	}

	/**
	 * Rebuilds the chips for the chosen attribute. The first chip is auto-selected and searched from
	 * page 0. An empty list leaves no chips and sends no search.
	 */
	protected void updateView(ArticleAttrRankData cacheObj) {
		// The old chips are removed first so that repeated notifications replace the chip row
		// instead of stacking new chips onto it.
		styles.removeAllViews();
		final List<String> attrRankList = cacheObj.getList();
		for (int i = 0; i < attrRankList.size(); i++) {
			final MyTextView textView = new MyTextView(getActivity());
			LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
			layoutParams.setMargins(30, 0, 0, 0);
			textView.setLayoutParams(layoutParams);
			textView.setText(attrRankList.get(i));
			textView.setPadding(30, 15, 30, 15);
			textView.setGravity(Gravity.CENTER);
			// Only chip 0 triggers a search here, so each new rank list restarts the results at
			// page 0 for its first term.
			if(i==0){
				textView.setBackgroundResource(R.drawable.square_appfs_nobackground);
				textView.setTextColor(getResources().getColor(R.color.appfs)); 
				searchValue = textView.getText().toString().trim();
				gridIndex=0;
				reqSearchArticle();
				selectTextView = textView;
			}else{
				textView.setBackgroundResource(R.drawable.square_gay_nobackground);
				textView.setTextColor(getResources().getColor(R.color.gay_40)); 
			}
			textView.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) { 
					// Tapping the selected chip again is ignored; otherwise the search restarts at
					// page 0 before the highlight moves to this chip.
					if(textView!=selectTextView){ 
						gridIndex=0;
						searchValue = textView.getText().toString().trim();
						reqSearchArticle();
						textView.setBackgroundResource(R.drawable.square_appfs_nobackground);
						textView.setTextColor(getResources().getColor(R.color.appfs)); 
						selectTextView.setBackgroundResource(R.drawable.square_gay_nobackground);
						selectTextView.setTextColor(getResources().getColor(R.color.gay_40)); 
						selectTextView = textView;
					} 
				}
			});
			styles.addView(textView);
		}
	}

	private void reqSearchArticle() {
		// Keeps copies of the term and page so the callback can tell whether the user has since
		// picked another chip or paged again.
		final String reqValue = searchValue;
		final int reqIndex = gridIndex;
		MNGS.dataMng(ArticleManager.class).reqSearchArticle(getActivity(),
				searchValue, gridIndex, new IMsgResult() {
					@Override
					public boolean isInterceptHandler() {
						return true;
					}
					@Override
					public void onSuccess(byte[] value,
							UrlMessage<Integer> msg) {
						if(msg instanceof ResSearchArticleMessage){
							// A reply for a term that is no longer selected is dropped, for
							// example after tapping chip B while chip A's search was still in
							// flight.
							if(!TextUtils.equals(reqValue, searchValue)){
								return;
							}
							myGridView.setIsload(true);
							ResSearchArticleMessage message = (ResSearchArticleMessage) msg;
							String articleListJson = message.getArticleListJson();
							// An empty body stops load-more. For a later page nothing else
							// changes, while on page 0 the flow continues and the grid is cleared
							// below.
							if(StringUtil.isEmptyOrNull(articleListJson)){
								myGridView.setIsload(false);
								if(gridIndex>0){
									return;
								}
							}
							// Page 0 replaces the grid's contents, while later pages are appended
							// to it.
							if(gridIndex==0){
								gridViewAdapter.clear();
							}
							List<ArticleInfo> list = FastJSONUtil.toArray(articleListJson, ArticleInfo.class);
							gridViewAdapter.append(list);
							gridViewAdapter.notifyDataSetChanged();
						}
						
					}
					@Override
					public void onFail() {
						// The page is rolled back only when a load-more failed and nothing has
						// moved since. For example, if page 3 fails while gridIndex is still 3 for
						// the same term, gridIndex returns to 2 and the next load-more retries
						// page 3.
						if(reqIndex>0 && reqIndex==gridIndex && TextUtils.equals(reqValue, searchValue)){
							gridIndex--;
						}
						
					}
				});
	}

	@Override
	protected void deInit() {
		
	}

}

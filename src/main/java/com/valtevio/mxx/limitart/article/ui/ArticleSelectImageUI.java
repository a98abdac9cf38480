/*
 * Lets the user pick up to nine images for a new article from a paged grid of album pictures, then
 * opens the article info screen. Setup resets the shared article data, keeping only the topic id
 * and name, and empties the shared image map. That map links an image id to its path and is the
 * only record of the selection. Tapping a grid cell toggles its entry in that map. The first cell
 * is an add tile whose photo dialog merges its picks into the same map, and a result with request
 * code 100 adds a file path through onActivityResult. Further album pages are appended as the grid
 * scrolls to its end.
 */
package com.valtevio.mxx.limitart.article.ui;

import android.app.Activity;
import android.content.Intent;
import android.util.SparseArray;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.valtevio.mxx.R;
import com.valtevio.mxx.limitart.article.ArticleManager;
import com.valtevio.mxx.limitart.article.data.json.ArticleContentJSON;
import com.valtevio.mxx.limitart.define.BaseUIManager;
import com.valtevio.mxx.limitart.define.MNGS;
import com.valtevio.mxx.limitart.pic.PicManager;
import com.valtevio.mxx.limitart.um.constant.UMEvent;
import com.valtevio.mxx.view.TopLinUtil;
import com.valtevio.mxx.view.activity.article.ArticleInfoActivity;
import com.valtevio.mxx.view.adapter.MyBaseAdapter;
import com.valtevio.mxx.view.album.AlbumImageData;
import com.valtevio.mxx.view.album.ImageLoaclListener;
import com.valtevio.mxx.view.album.ImageLoder;
import com.valtevio.mxx.view.album.PhotoManager;
import com.valtevio.mxx.view.myview.ChoosePhotoDialog;
import com.valtevio.mxx.view.myview.define.MyTextView;
import com.valtevio.mxx.view.myview.refresh.MyGridView;
import com.valtevio.mxx.view.myview.refresh.OnRefreshListener;
import com.valtevio.mxx.view.util.SystemUtil;
import com.valtevio.mxx.view.util.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.LinkedHashMap;
import java.util.List;

public class ArticleSelectImageUI extends BaseUIManager {
	@Bind(R.id.all_top_linearLayout)
	LinearLayout all_top_linearLayout;
	@Bind(R.id.gridView)
	MyGridView gridView;

	private MyBaseAdapter<AlbumImageData> adapter;
	/**
	 * This is the same map object as ArticleManager.imagelist, assigned in initView, so the next
	 * screen reads the selection from it. Keys are image ids and values are paths.
	 */
	private LinkedHashMap<Integer, String> imagelist;
	private int maxSize = 0;
	/**
	 * This is the page number passed to cutListview. It starts at 0, goes up by one on each
	 * load-more and is reset in deInit.
	 */
	private int index = 0;
	protected static final String ImageView = null;
	private ChoosePhotoDialog choosePhotoDialog;

	@Override
	public void init() {
		// Counts images picked by tapping grid cells. The cap of 9 in the cell click handler is
		// checked against the whole selection.
		maxSize = 0;
		// Uses the same group key that onBack passes to groupFinish.
		group(MNGS.dataMng(ArticleManager.class).GROUP_KEY);
		initView();
		MobclickAgent.onEvent(getActivity(), UMEvent.PUBLIC_ENTER.getValue());
	}

	private void initView() {
		ImageLoder.getInstance().setSize(14);
		ArticleContentJSON articleConrtentData = MNGS.dataMng(
				ArticleManager.class).articleConrtentData;
		int topicId = articleConrtentData.getTopicId();
		String topicName = articleConrtentData.getTopicName();
		// Replaces the shared article data with a fresh object but copies over the topic id and
		// name read just before, so a new article starts empty under the same topic.
		MNGS.dataMng(ArticleManager.class).articleConrtentData = new ArticleContentJSON();
		MNGS.dataMng(ArticleManager.class).articleConrtentData
				.setTopicId(topicId);
		MNGS.dataMng(ArticleManager.class).articleConrtentData
				.setTopicName(topicName);
		imagelist = MNGS.dataMng(ArticleManager.class).imagelist;
		// Clearing the map, not replacing it, drops any selection left from an earlier visit while
		// keeping the object ArticleManager holds.
		imagelist.clear();
		TopLinUtil topLinUtil = new TopLinUtil(getActivity(),
				all_top_linearLayout);
		MyTextView rightTextView = topLinUtil.getRightTextView();
		topLinUtil.getCenterTextView().setText("最新照片");
		rightTextView.setText("继续");

		/** 切换到下一个页面 */
		topLinUtil.getRightLinearLayout().setOnClickListener(
				new OnClickListener() {

					@Override
					public void onClick(View v) {
						// The selection lives only in imagelist, so an empty map blocks moving on.
						if (imagelist.size() == 0) {
							ToastUtil.toastInfo(getActivity(), "请选择至少一张图片");
						} else {
							getActivity().startActivity(
									new Intent(getActivity(),
											ArticleInfoActivity.class));
						}
					}
				});

		// Index is 0 here, so this is the first album page.
		List<AlbumImageData> subList = ImageLoder.getInstance().cutListview(
				index, "最新相册");
		adapter = new MyBaseAdapter<AlbumImageData>(getActivity(),
				R.layout.post_adapter_ablum) {
			@Override
			public void initItemView(SparseArray<View> viewCache, View itemView) {
				ImageView blumimage = (ImageView) itemView
						.findViewById(R.id.blumimage);
				ImageView select = (ImageView) itemView
						.findViewById(R.id.select);
				viewCache.put(0, blumimage);
				viewCache.put(1, select);
			}

			@Override
			public void initView(SparseArray<View> array, int position,
					final AlbumImageData item) {
				final ImageView blumimage = (ImageView) array.get(0);
				final ImageView select = (ImageView) array.get(1);
				// Position 0 is treated as the add tile. Its id is a drawable resource shown
				// directly, and its selection mark is hidden.
				if (position == 0) {
					final int id = item.getId();
					blumimage.setImageResource(id);
					blumimage.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							 // The dialog starts from the images already picked, so its limit of 9
							 // counts them too.
							 choosePhotoDialog = new ChoosePhotoDialog(
									getActivity(), null, 100, "添加图片", 0, 100,
									9, imagelist,
									new ImageLoaclListener() {
										@Override
										public void onBack(
												LinkedHashMap<Integer, String> selectList) {
											// putAll overwrites entries with equal keys, so an
											// image picked both in the grid and in the dialog
											// stays one entry. Redrawing then updates every cell's
											// mark from the map.
											imagelist.putAll(selectList);
											adapter.notifyDataSetChanged();
											choosePhotoDialog.dismiss();
										}
									});
							choosePhotoDialog.show();
						}
					});
					select.setVisibility(View.INVISIBLE);
				} else {
					final String url = item.getUrl();
					// The mark is set from the map on each bind rather than kept in the view, so
					// it matches the map after the dialog changes it.
					boolean containsValue = imagelist.containsValue(url);
					if (containsValue) {
						select.setImageResource(R.drawable.rbody);
					} else {
						select.setImageResource(R.drawable.gbody);
					}
					final int id = item.getId();
					// The tap below reads the state from these tags, so they follow the map too.
					select.setTag(String.valueOf(containsValue));
					blumimage.setTag(id);

					select.setVisibility(View.VISIBLE);

					/** 从本地获取图片 */
					PicManager.getLocal(url, 180, 180, R.drawable.icon_default,
							blumimage, null);
					/** 设置传递过来的宽高 */
					ViewGroup.LayoutParams layoutParams2 = blumimage
							.getLayoutParams();
					int width2 = 180;
					int height2 = 180;
					layoutParams2.width = width2;
					layoutParams2.height = height2;
					blumimage.setScaleType(android.widget.ImageView.ScaleType.FIT_XY);
					blumimage.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							String tag = (String) select.getTag();
							// A tag of "true" means the image is in the map, and the id stored on
							// blumimage is the key to remove.
							if (tag.equals("true")) {
								// The tag was set from an int, so it holds an Integer, and the
								// cast unboxes it for the map key.
								int imagetag = (int) blumimage.getTag();
								imagelist.remove(imagetag);
								select.setImageResource(R.drawable.gbody);
								select.setTag("false");
								maxSize = maxSize - 1;
							} else {
								// The cap of 9 applies to every image in the selection.
								if (imagelist.size() >= 9) {
									ToastUtil.toastInfo(getActivity(),
											"最多选择9张图片");
								} else {
									// For example, with ids 3 and 7 selected, tapping id 12 gives
									// the map keys 3, 7 and 12 in that order, because
									// LinkedHashMap keeps the order in which images were picked.
									imagelist.put(id, url);
									blumimage.setTag(id);
									select.setImageResource(R.drawable.rbody);
									select.setTag("true");
									maxSize = maxSize + 1;
								}
							}
						}
					});

				}
				ViewGroup.LayoutParams layoutParams = blumimage
						.getLayoutParams();
				// Every cell, the add tile included, ends up a square a third of the screen wide,
				// for example 360 by 360 px on a 1080 px screen. This runs after the 180 px values
				// above, so the final size is this one.
				int width = SystemUtil.getScreenWidth(getActivity()) / 3;
				int height = width;
				layoutParams.width = width;
				layoutParams.height = height;
				blumimage.setLayoutParams(layoutParams);
			}
		};
		// The add tile goes in before the first page so that it sits at position 0.
		addImage();
		adapter.append(subList);
		gridView.setAdapter(adapter);
		gridView.setIsload(true);
		gridView.setListener(new OnRefreshListener() {

			@Override
			public void onScrool(int showFristView) {

			}

			@Override
			public void onLoadingMore() {
				// The page advances even when the new page turns out empty, and in that case
				// nothing is appended.
				index++;
				List<AlbumImageData> cutListview = ImageLoder.getInstance()
						.cutListview(index, "最新相册");
				if (cutListview.size() != 0) {
					adapter.append(cutListview);
					adapter.notifyDataSetChanged();
				}

			}

			@Override
			public void onDownPullRefresh() {

			}
		});
	}

	/**
	 * 添加一张图片
	 */
	private void addImage() {
		AlbumImageData albumImageData = new AlbumImageData();
		albumImageData.setId(R.drawable.icon_photo_add);
		// Inserts at index 0, ahead of any album items.
		adapter.append(0, albumImageData);
	}

	@Override
	protected void deInit() {
		// Only paging is reset here. maxSize and the map are reset by init and initView on the
		// next start.
		index = 0;
	}

	@Override
	public boolean onBack() {
		// Closes the group opened in init under the same key and passes false back to the caller.
		groupFinish(MNGS.dataMng(ArticleManager.class).GROUP_KEY);
		return false;
	}

	/**
	 * 接收其他页面返回的图片
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only a RESULT_OK result with request code 100 is handled. The file path is stored under
		// an unused negative key and shown right after the add tile.
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
			case 100:
				AlbumImageData albumImageData = new AlbumImageData();
				String fileurl = PhotoManager.getInstance().fileurl;
				albumImageData.setUrl(fileurl);
				// The dialog is dismissed before the cap check, so it closes even when the file is
				// rejected.
				choosePhotoDialog.dismiss();
				if (imagelist.size() >= 9) {
					ToastUtil.toastInfo(getActivity(), "最多选择9张图片");
					break;
				}
				// Negative keys hold files added here. The loop walks down from -1 to the first
				// free key, so with -1 and -2 taken the new file gets -3.
				int key = -1;
				while (imagelist.containsKey(key)) {
					key--;
				}
				albumImageData.setId(key);
				imagelist.put(key, fileurl);
				// The new item carries the same negative id, which the cell click handler uses as
				// the map key when it is tapped.
				adapter.append(0, albumImageData);
				adapter.notifyDataSetChanged();
				break;
			default:
				break;
			}
		}
	}
}

/*
 * Builds the personal-centre screen as a one-row list: a single UserData item is drawn as a header
 * with avatar, background, follow and like counts, and a column of menu rows built from attr.
 * Whenever UserManager notifies a UserData, the watch callback replaces the adapter contents with
 * it. onShow asks UserManager for the user's details once a login token exists. Menu rows, avatar
 * and background taps open other activities or a ChoosePhotoDialog, and the chosen or captured
 * images are decoded and sent through UserManager. The dialog is kept in a field so that
 * onActivityResult can dismiss it after a camera result.
 */
package com.valtevio.mxx.limitart.user.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.valtevio.mxx.R;
import com.valtevio.mxx.limitart.client.define.IMsgResult;
import com.valtevio.mxx.limitart.client.define.UrlMessage;
import com.valtevio.mxx.limitart.define.BaseUIManager;
import com.valtevio.mxx.limitart.define.IWatchCallback;
import com.valtevio.mxx.limitart.define.MNGS;
import com.valtevio.mxx.limitart.login.LoginManager;
import com.valtevio.mxx.limitart.pic.PicManager;
import com.valtevio.mxx.limitart.user.UserManager;
import com.valtevio.mxx.limitart.user.data.UserData;
import com.valtevio.mxx.limitart.user.msg.ResMyCreateTopicCountMessage;
import com.valtevio.mxx.limitart.user.msg.ResMyPublicArticleCountMessage;
import com.valtevio.mxx.limitart.util.StringUtil;
import com.valtevio.mxx.limitart.util.ThumbBitmap;
import com.valtevio.mxx.view.activity.article.ArticleCollectionActivitity;
import com.valtevio.mxx.view.activity.useraction.AdviseActivity;
import com.valtevio.mxx.view.activity.userinfo.ConcenedActivity;
import com.valtevio.mxx.view.activity.userinfo.MyArticleActivity;
import com.valtevio.mxx.view.activity.userinfo.MyTopicActivity;
import com.valtevio.mxx.view.activity.userinfo.SystemActivity;
import com.valtevio.mxx.view.activity.userinfo.UserInfoDetailActivity;
import com.valtevio.mxx.view.adapter.MyBaseAdapter;
import com.valtevio.mxx.view.album.ImageConfig;
import com.valtevio.mxx.view.album.ImageLoaclListener;
import com.valtevio.mxx.view.myview.ChoosePhotoDialog;
import com.valtevio.mxx.view.myview.CriImageView;
import com.valtevio.mxx.view.myview.define.MyEditText;
import com.valtevio.mxx.view.myview.define.MyTextView;
import com.valtevio.mxx.view.myview.refresh.OnRefreshListener;
import com.valtevio.mxx.view.myview.refresh.RefreshListView;
import com.valtevio.mxx.view.util.SystemUtil;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.io.File;
import java.util.LinkedHashMap;

/**
 * 个人中心
 */
public class PersonalUI extends BaseUIManager {
	/**
	 * initview dereferences this list straight away, so it must be bound before init runs.
	 */
	@Bind(R.id.main_listview)
	public RefreshListView main_listview;

	/**
	 * Built in initadapter and set on the list in initview; after each watch notification it holds
	 * exactly one UserData.
	 */
	private MyBaseAdapter<UserData> adapter;

	/**
	 * Stays true until the first detail request is sent, so the request goes out once per
	 * instance.
	 */
	private boolean isload = true;
	private ChoosePhotoDialog choosePhotoDialog;
	/**
	 * Request codes handed to ChoosePhotoDialog for the avatar and background pickers
	 * respectively.
	 */
	private int headImageRequeatcode = 103;
	private int backgroundImageRequeatcode = 104;
	/**
	 * Menu labels in display order; initView picks each row's behaviour by comparing the label
	 * with attr at a fixed index, so swapping two entries swaps which label gets which action.
	 */
	private String[] attr = { "我的帖子", "喵舍", "身型", "收录", "基本资料", "打报告", "系统设置" };

	@Override
	public void init() {
		// initview runs first so the adapter exists before any watch notification can reach the
		// callback below.
		initview();
		beWatched(UserManager.class, UserData.class,
				new IWatchCallback<UserData>() {
					@Override
					public void onNotified(UserData cacheObj) {
						// Clearing before appending keeps the list to one header row; without it
						// each notification would add another copy of the header.
						adapter.clear();
						adapter.append(cacheObj);
						adapter.notifyDataSetChanged();
					}
				});
	}

	@Override
	public void onShow() {		
		String Token = MNGS.dataMng(LoginManager.class)
				.getTokenCache();
		// With an empty or null token the request is skipped and isload stays true, so a later
		// show that has a token still sends it.
		if (StringUtil.isEmptyOrNull(Token))
			return;

		// Only the first show with a token requests details; later shows do not request again.
		if (isload) {
			initData();
			isload = false;
		}
	}

	@Override
	public void deInit() {
	}

	public void initData() {
		MNGS.dataMng(UserManager.class).reqUserDetail(getActivity());
	}

	private void initview() {
		initadapter();
		main_listview.setAdapter(adapter);
		// Pull-down refresh and load-more are both switched off on the list here, even though a
		// refresh listener is still attached.
		main_listview.setIsonDownPullRefresh(false);
		main_listview.setIsonLoadingMore(false);
		main_listview.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onDownPullRefresh() {
				initData();
				// The refresh header is closed right after the request is sent, without waiting
				// for the reply.
				main_listview.onRefreshComplete();
			}

			@Override
			public void onLoadingMore() {
			}

			@Override
			public void onScrool(int showFristView) {
			}
		});
	}

	/**
	 * The adapter has two hooks: initItemView looks each view up once and stores it in viewCache
	 * under a fixed integer key, and initView reads the views back by the same keys and fills them
	 * from a UserData. A key changed in one hook must be changed in the other, or initView gets
	 * null or a view of the wrong type.
	 */
	private void initadapter() {
		adapter = new MyBaseAdapter<UserData>(getActivity(),
				R.layout.fragment_userinfo) {
			@Override
			public void initItemView(SparseArray<View> viewCache, View itemView) {
				MyTextView userName = (MyTextView) itemView
						.findViewById(R.id.userName);
				MyEditText userSigned = (MyEditText) itemView
						.findViewById(R.id.userSigned);
				MyTextView concernedCount = (MyTextView) itemView
						.findViewById(R.id.concernedCount);
				MyTextView concernCount = (MyTextView) itemView
						.findViewById(R.id.concernCount);
				MyTextView likeCount = (MyTextView) itemView
						.findViewById(R.id.likeCount);
				LinearLayout concern_my = (LinearLayout) itemView
						.findViewById(R.id.concern_my);
				LinearLayout my_concern = (LinearLayout) itemView
						.findViewById(R.id.my_concern);
				CriImageView criImageView = (CriImageView) itemView
						.findViewById(R.id.headimage);
				ImageView background = (ImageView) itemView
						.findViewById(R.id.background);
				// Keys 0 to 6, 9, 10, 13 and 14 are the ones initView reads back.
				viewCache.put(0, criImageView);
				viewCache.put(1, userName);
				viewCache.put(2, userSigned);
				viewCache.put(3, background);
				viewCache.put(4, concernedCount);
				viewCache.put(5, concernCount);
				viewCache.put(6, likeCount);
				viewCache.put(9, concern_my);
				viewCache.put(10, my_concern);

				RelativeLayout backRelative = (RelativeLayout) itemView
						.findViewById(R.id.backRelative);
				viewCache.put(13, backRelative);
				LinearLayout userInfo=(LinearLayout) itemView.findViewById(R.id.userInfo);
				viewCache.put(14, userInfo);
			}

			@Override
			public void initView(SparseArray<View> array, int position,
					final UserData item) {
				MyTextView userName = (MyTextView) array.get(1);
				MyEditText userSigned = (MyEditText) array.get(2);				
				
				LinearLayout userInfo=(LinearLayout) array.get(14);
				// The menu rows are rebuilt on every bind, so the old ones are removed first;
				// otherwise each rebind would stack another full set of rows under the header.
				userInfo.removeAllViews();
				// Each label inflates one lin_right_left row, and each row gets its own icon or
				// count and its own click action.
				for (final String value : attr) {
					View inflate = LayoutInflater.from(getActivity()).inflate(
							R.layout.lin_right_left, null);
					final MyTextView user_attr = (MyTextView) inflate
							.findViewById(R.id.user_attr);
					final LinearLayout user_lin = (LinearLayout) inflate
							.findViewById(R.id.user_lin);
					user_attr.setPadding(0, 0, 30, 0);
					ImageView imageView = (ImageView) inflate
							.findViewById(R.id.imageView);
					user_attr.setText(value);					
					// First label: the arrow icon is hidden and a grey text view is added in its
					// place to show the user's published-article count.
					if (value.equals(attr[0])) {
						imageView.setVisibility(View.GONE);
						final MyTextView myTextView=new MyTextView(getActivity());
						myTextView.setTextColor(getActivity().getResources().getColor(R.color.gay_40));
						user_lin.addView(myTextView);
						// One count request is sent on every bind. The reply writes into the text
						// view made for this bind, for example a count of 5 shows "5 >". If the
						// request fails, the row keeps no count text.
						MNGS.dataMng(UserManager.class).reqMyPublicArticleCount(getActivity(),
								new IMsgResult() {
									
									@Override
									public void onSuccess(byte[] value, UrlMessage<Integer> msg) {
										// Replies of any other message type are ignored and leave
										// the text empty.
										if (msg instanceof ResMyPublicArticleCountMessage) {
											ResMyPublicArticleCountMessage resMessage=(ResMyPublicArticleCountMessage) msg;
											int count = resMessage.getCount();
											myTextView.setText(count+" >");
										}
										
									}
									
									@Override
									public void onFail() {
										
									}
									
									@Override
									public boolean isInterceptHandler() {
										return false;
									}
								});
						inflate.setOnClickListener(new OnClickListener() {

							@Override
							public void onClick(View v) {
								getActivity().startActivity(new Intent(getActivity(), MyArticleActivity.class));

							}
						});
					} else if (value.equals(attr[1])) {
						// Second label follows the same pattern as the first, but shows the
						// created-topic count and opens MyTopicActivity.
						imageView.setVisibility(View.GONE);
						final MyTextView myTextView=new MyTextView(getActivity());
						myTextView.setTextColor(getActivity().getResources().getColor(R.color.gay_40));
						user_lin.addView(myTextView);						
						
						MNGS.dataMng(UserManager.class).reqMyCreateTopicCount(getActivity(),
								new IMsgResult() {
									
									@Override
									public void onSuccess(byte[] value, UrlMessage<Integer> msg) {
										if (msg instanceof ResMyCreateTopicCountMessage) {
											ResMyCreateTopicCountMessage resMessage=(ResMyCreateTopicCountMessage) msg;
											int count = resMessage.getCount();
											myTextView.setText(count+" >");
										}
										
									}
									
									@Override
									public void onFail() {
										
									}
									
									@Override
									public boolean isInterceptHandler() {
										return false;
									}
								});
						inflate.setOnClickListener(new OnClickListener() {

							@Override
							public void onClick(View v) {
								getActivity().startActivity(new Intent(getActivity(), MyTopicActivity.class));

							}
						});
					} else if (value.equals(attr[2])) {
						// Tapping this row sends a body-detail request through UserManager instead
						// of starting an activity here.
						imageView.setImageResource(R.drawable.user_body);
						inflate.setOnClickListener(new OnClickListener() {

							@Override
							public void onClick(View v) {
								MNGS.dataMng(UserManager.class)
										.reqUserBodydetail(getActivity());
							}
						});
					} else if (value.equals(attr[3])) {
						imageView.setImageResource(R.drawable.user_colltion);
						inflate.setOnClickListener(new OnClickListener() {

							@Override
							public void onClick(View v) {
								getActivity().startActivity(
										new Intent(getActivity(),
												ArticleCollectionActivitity.class));
							}
						});
					} else if (value.equals(attr[4])) {
						imageView.setImageResource(R.drawable.user_info);
						inflate.setOnClickListener(new OnClickListener() {

							@Override
							public void onClick(View v) {
								getActivity().startActivity(
										new Intent(getActivity(),
												UserInfoDetailActivity.class));	
							}
						});
					} else if (value.equals(attr[5])) {
						imageView.setImageResource(R.drawable.add_opinion);
						inflate.setOnClickListener(new OnClickListener() {

							@Override
							public void onClick(View v) {
								getActivity().startActivity(
										new Intent(getActivity(),
												AdviseActivity.class));
							}
						});
					} else if (value.equals(attr[6])) {
						imageView.setImageResource(R.drawable.system_set);
						inflate.setOnClickListener(new OnClickListener() {

							@Override
							public void onClick(View v) {
								getActivity().startActivity(
										new Intent(getActivity(),
												SystemActivity.class));
							}
						});
					}
					// Rows are added in attr order, so the array order is the on-screen order.
					userInfo.addView(inflate);
				}
								
				CriImageView criImageView = (CriImageView) array.get(0);
				final int x = (int) criImageView.getX();
				final int y = (int) criImageView.getY();
				ImageView background = (ImageView) array.get(3);
				RelativeLayout backRelative = (RelativeLayout) array.get(13);
				// Screen width in pixels; both the background height here and the background image
				// request size below are derived from it.
				int screenWidth = SystemUtil.getScreenWidth(getActivity());


				// 背景比例：宽:高为15:10
				background.getLayoutParams().height = (int) (screenWidth / 1.5);
				// The container gets the same height as the picture so the two line up; on a
				// 1080-px-wide screen both become 720 (1080 / 1.5).
				ViewGroup.LayoutParams layoutParams = backRelative.getLayoutParams();
				layoutParams.height = (int) (screenWidth / 1.5);

				// Tapping the background opens the picker titled "修改背景" using the background file
				// name, camera code and request code 104.
				background.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						// A new dialog is made on each tap and stored in the field, so
						// onActivityResult always dismisses the most recent one.
						choosePhotoDialog = new ChoosePhotoDialog(
								getActivity(), ImageConfig.backimage_url,
								ImageConfig.camera_code_backgroundimage, "修改背景",
								1, backgroundImageRequeatcode, 1,
								new ImageLoaclListener() {

									@Override
									public void onBack(
											LinkedHashMap<Integer, String> selectList) {
										for (String url : selectList.values()) {
											ImageLoader.getInstance()
													.loadImage(
															"file://" + url,
															new ImageLoadingListener() {

																@Override
																public void onLoadingStarted(
																		String imageUri,
																		View view) {
																}

																@Override
																public void onLoadingFailed(
																		String imageUri,
																		View view,
																		FailReason failReason) {
																}

																@Override
																public void onLoadingComplete(
																		String imageUri,
																		View view,
																		Bitmap loadedImage) {
																	// The decoded bitmap is uploaded only on successful
																	// load; a failed or cancelled load does nothing, so
																	// no upload is sent.
																	MNGS.dataMng(
																			UserManager.class)
																			.reqBackImage(
																					getActivity(),
																					loadedImage,
																					0);

																}

																@Override
																public void onLoadingCancelled(
																		String imageUri,
																		View view) {
																}
															});
										}

									}
								});
						choosePhotoDialog.show();
					}
				});

				// The avatar follows the same picker-and-upload path as the background, using the
				// head-image file name, camera code and request code 103, and uploading through
				// reqHeadImage.
				criImageView.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						choosePhotoDialog = new ChoosePhotoDialog(
								getActivity(), ImageConfig.headimage_url,
								ImageConfig.camera_code_headimage, "修改头像", 1,
								headImageRequeatcode, 1, new ImageLoaclListener() {

									@Override
									public void onBack(
											LinkedHashMap<Integer, String> selectList) {
										for (String url : selectList.values()) {
											ImageLoader.getInstance()
													.loadImage(
															"file://" + url,
															new ImageLoadingListener() {

																@Override
																public void onLoadingStarted(
																		String imageUri,
																		View view) {
																}

																@Override
																public void onLoadingFailed(
																		String imageUri,
																		View view,
																		FailReason failReason) {
																}

																@Override
																public void onLoadingComplete(
																		String imageUri,
																		View view,
																		Bitmap loadedImage) {
																	
																	MNGS.dataMng(
																			UserManager.class)
																			.reqHeadImage(
																					getActivity(),
																					loadedImage);

																}

																@Override
																public void onLoadingCancelled(
																		String imageUri,
																		View view) {
																}
															});
										}

									}
								});
						choosePhotoDialog.show();
					}
				});
				MyTextView concernedCount = (MyTextView) array.get(4);
				MyTextView concernCount = (MyTextView) array.get(5);
				MyTextView likeCount = (MyTextView) array.get(6);
				LinearLayout concern_my = (LinearLayout) array.get(9);
				LinearLayout my_concern = (LinearLayout) array.get(10);

				// Both counts come straight from the UserData item; concernCount shows the user's
				// concern count and concernedCount shows the concerned count.
				int myConcernCount = item.getMyConcernCount();
				int myConcernedCount = item.getMyConcernedCount();
				concernCount.setText(myConcernCount + "");
				concernedCount.setText(myConcernedCount + "");
				my_concern.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						Intent intent = new Intent(getActivity(),
								ConcenedActivity.class);
						// Index 1 is passed from the my_concern block and index 0 from concern_my
						// below, so both blocks open the same ConcenedActivity with a different
						// index.
						intent.putExtra("index", 1);
						getActivity().startActivity(intent);
					}
				});
				concern_my.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						Intent intent = new Intent(getActivity(),
								ConcenedActivity.class);
						intent.putExtra("index", 0);
						getActivity().startActivity(intent);
					}
				});
				likeCount.setText(item.getMylikeCount() + "");
				userName.setText(item.getNickName());
				userSigned.setText(item.getSignature());

				String headIconUrl = item.getHeadIconUrl();
				// The head icon is requested with 0 for both sizes, while the background below is
				// requested at screenWidth by screenWidth / 1.5, the same box its layout height
				// was set to above.
				PicManager.get(headIconUrl, 0, 0, R.drawable.icon_miao, false,
						criImageView);
				String backGroundUrl = item.getBackGroundUrl();
				PicManager.get(backGroundUrl, screenWidth,
						(int) (screenWidth / 1.5), 0, false,
						background);
			}
		};

	}

	/**
	 * Handles camera results. Request code 100 reads the file named by ImageConfig.headimage_url
	 * in the app's external files directory for camera_file, makes a thumbnail with ThumbBitmap
	 * and uploads it as the head image. Code 101 does the same with the background file and
	 * uploads it through reqBackImage. Any other code uploads nothing but still reaches the
	 * dismiss at the end.
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		// A cancelled camera leaves the pictures as they were.
		if (resultCode != Activity.RESULT_OK) {
			choosePhotoDialog.dismiss();
			return;
		}
		switch (requestCode) {
		case 100:
			File file = new File(getActivity().getExternalFilesDir(
					ImageConfig.camera_file), ImageConfig.headimage_url);
			Bitmap bitmap = ThumbBitmap.createImageThumbnail(
					file.getAbsolutePath(), 1);
			MNGS.dataMng(UserManager.class).reqHeadImage(
					getActivity(), bitmap);
			break;
		case 101:
			File backimagefile = new File(getActivity().getExternalFilesDir(
					ImageConfig.camera_file), ImageConfig.backimage_url);
			Bitmap backbitmap = ThumbBitmap.createImageThumbnail(
					backimagefile.getAbsolutePath(), 1);
			MNGS.dataMng(UserManager.class).reqBackImage(
					getActivity(), backbitmap, 0);
			break;
		}
		// The dialog is dismissed only after the thumbnail has been made and its upload request
		// sent.
		choosePhotoDialog.dismiss();

	}

}

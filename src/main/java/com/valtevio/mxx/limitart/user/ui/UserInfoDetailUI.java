/*
 * Builds the profile-detail screen and keeps it in sync with the user's data. initview inflates
 * five label rows into user_info_lin and stores their value widgets in a SparseArray keyed by row
 * index. A UserData watcher on UserManager then fills those widgets. Edits are sent to UserManager
 * when an edit text loses focus, and photo choices are sent after a gallery load or a camera
 * result. Clicking user_det_all makes that container focusable, which lets a focused edit text
 * give up focus and so triggers its save.
 */
package com.valtevio.mxx.limitart.user.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.InputFilter;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.valtevio.mxx.R;
import com.valtevio.mxx.limitart.define.BaseUIManager;
import com.valtevio.mxx.limitart.define.IWatchCallback;
import com.valtevio.mxx.limitart.define.MNGS;
import com.valtevio.mxx.limitart.pic.PicManager;
import com.valtevio.mxx.limitart.user.UserManager;
import com.valtevio.mxx.limitart.user.data.UserData;
import com.valtevio.mxx.limitart.util.StringUtil;
import com.valtevio.mxx.limitart.util.ThumbBitmap;
import com.valtevio.mxx.view.TopLinUtil;
import com.valtevio.mxx.view.activity.userinfo.UserSafeActivity;
import com.valtevio.mxx.view.album.ImageConfig;
import com.valtevio.mxx.view.album.ImageLoaclListener;
import com.valtevio.mxx.view.myview.ChoosePhotoDialog;
import com.valtevio.mxx.view.myview.CriImageView;
import com.valtevio.mxx.view.myview.define.MyEditText;
import com.valtevio.mxx.view.myview.define.MyTextView;
import com.valtevio.mxx.view.util.ImageUtil;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.io.File;
import java.util.LinkedHashMap;

public class UserInfoDetailUI extends BaseUIManager{
	
	@Bind(R.id.user_info_lin)
	public LinearLayout user_info_lin;
	
	@Bind(R.id.user_det_all)
	public LinearLayout user_det_all;
	
	@Bind(R.id.all_top_linearLayout)
	LinearLayout all_top_linearLayout;
	
	/**
	 * Keys are row indices: 0 holds the head CriImageView, 1 and 2 the nickname and signature edit
	 * texts, and 4 the account edit text. Row 3 has no entry.
	 */
	private SparseArray<View> map = new SparseArray<>();
	private ChoosePhotoDialog choosePhotoDialog;
	private int headImageRequeatcode;
	private int backgroundImageRequeatcode;
	
	private Bitmap headBitmap;
	private Bitmap backgroudBitmap;
	
	/**
	 * Releases both held bitmaps through ImageUtil.detBitmap. deInit calls it when the screen is
	 * torn down.
	 */
	private void clearBitmap(){
		ImageUtil.detBitmap(headBitmap);
		ImageUtil.detBitmap(backgroudBitmap);
	}
	
	@Override
	public void deInit() {
		clearBitmap();
	}

	@Override
	public void init() {
		// initview must run before the watcher is registered, because onNotified casts map entries
		// 0, 1 and 2 and calls them directly.
		initview();
		beWatched(UserManager.class, UserData.class, new IWatchCallback<UserData>(){

			@Override
			public void onNotified(UserData cacheObj) {
				//用户名称
				MyEditText editTextname = (MyEditText)map.get(1);
				MyEditText editTextSignature = (MyEditText)map.get(2);
				editTextname.setText(cacheObj.getNickName());
				editTextSignature.setText(cacheObj.getSignature());
				String headIconUrl = cacheObj.getHeadIconUrl();
				if(!StringUtil.isEmptyOrNull(headIconUrl)){
					CriImageView headimage = (CriImageView)map.get(0);
					PicManager.get(headIconUrl, 0, 0, R.drawable.icon_miao, false, headimage);
				}
			}
			
		});
	}
	
	private void initview(){
		final TopLinUtil topLinUtil = new TopLinUtil(getActivity(), all_top_linearLayout);
		topLinUtil.getCenterTextView().setText("基本资料");
		LayoutInflater inflater = LayoutInflater.from(getActivity());
		// A row's index in this array decides which widget it gets: 0 the head image, 3 a
		// clickable row, and 1, 2 and 4 an edit text.
		String[] attr = new String[]{"头像","昵称","个性签名","封面设置","帐号与安全"};
		for(int i = 0;i<attr.length;i++){
			// Each row comes from lin_right_left: user_attr shows the label and user_lin receives
			// the value widget.
			View view = inflater.inflate(R.layout.lin_right_left, null);
			final String name = attr[i];
			MyTextView textView = (MyTextView)view.findViewById(R.id.user_attr);
			
			LinearLayout layout = (LinearLayout)view.findViewById(R.id.user_lin);
			// Each row gets a new params object. Row 0 gives its spacer a separate params object
			// and then changes this one for the head image, which ends up with 100x100, weight 0
			// and a right margin of 20.
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			layoutParams.weight = 1;
			if(i == 0){
				final MyTextView textView2 = new MyTextView(getActivity());
				textView2.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
				layout.addView(textView2, 0);
				layoutParams.weight = 0;
				layoutParams.width = 100;
				layoutParams.height = 100;
				final CriImageView cir = new CriImageView(getActivity());
				cir.setImageResource(R.drawable.icon_miao);
				layoutParams.setMargins(0, 0, 20, 0);
				cir.setLayoutParams(layoutParams);
				layout.addView(cir, 1);
				map.put(i, cir);
				// Only the round image is clickable in row 0, not the whole row.
				cir.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						choosePhotoDialog = new ChoosePhotoDialog(getActivity(), ImageConfig.headimage_url, ImageConfig.camera_code_headimage, "修改头像", 1, headImageRequeatcode, 1, new ImageLoaclListener() {
							
							@Override
							public void onBack(LinkedHashMap<Integer, String> selectList) {
								for(String path:selectList.values()){
									ImageLoader.getInstance().loadImage("file://"+path, new ImageLoadingListener() {
										
										@Override
										public void onLoadingStarted(String imageUri, View view) {
											
										}
										
										@Override
										public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
											
										}
										
										@Override
										public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
											MNGS.dataMng(UserManager.class).reqHeadImage(getActivity(), loadedImage);
										}
										
										@Override
										public void onLoadingCancelled(String imageUri, View view) {
										}
									});
								}
							}
						});
						choosePhotoDialog.show();
					}
				});
			}else if(i == 3){
				//更换背景
				view.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
							choosePhotoDialog = new ChoosePhotoDialog(getActivity(), ImageConfig.backimage_url, ImageConfig.camera_code_backgroundimage, "修改背景", 1, backgroundImageRequeatcode, 1, new ImageLoaclListener() {
								
								@Override
								public void onBack(LinkedHashMap<Integer, String> selectList) {
									// Same flow as the head image, but each loaded bitmap goes to
									// reqBackImage with the extra argument 1.
									for(String path:selectList.values()){
										ImageLoader.getInstance().loadImage("file://"+path, new ImageLoadingListener() {
											
											@Override
											public void onLoadingStarted(String imageUri, View view) {
											}
											
											@Override
											public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
											}
											
											@Override
											public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
												MNGS.dataMng(UserManager.class).reqBackImage(getActivity(), loadedImage, 1);
											}
											
											@Override
											public void onLoadingCancelled(String imageUri, View view) {
												
											}
										});
									}
								}
							});
							choosePhotoDialog.show();
					}
				});
			}
			else{
				//资料标题名称
				final MyEditText editText = new MyEditText(getActivity());
				editText.setLayoutParams(layoutParams);
				editText.setGravity(Gravity.END|Gravity.CENTER_VERTICAL);
				editText.setTextSize(15);
				// The row index stored as the tag is read back on focus loss to choose which
				// request to send.
				editText.setTag(i);
				if(i == 4){
					//帐号与安全
					editText.setFocusable(false);
					editText.setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View v) {
							getActivity().startActivity(new Intent(getActivity(), UserSafeActivity.class));
						}
					});
				}
				editText.setTextColor(getResources().getColor(R.color.gay_40));
				editText.setBackgroundResource(0);
				editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
					
					@Override
					public void onFocusChange(View v, boolean hasFocus) {
						final MyEditText editText = (MyEditText)v;
						// While focused the text is start-aligned for typing; after focus is lost
						// it is end-aligned again.
						if(hasFocus){
							editText.setGravity(Gravity.START);
						}else{
							int tag = (int)v.getTag();
							// The trimmed text is sent only for rows 1 and 2. Row 4 never gains
							// focus, so it reaches the default case at most.
							switch (tag) {
							case 1:
								//修改呢称
								MNGS.dataMng(UserManager.class).reqModifyUserNiakname(getActivity(), editText.getText().toString().trim());
								break;
							case 2:
								//修改个人签名
								MNGS.dataMng(UserManager.class).reqModifySignature(getActivity(), editText.getText().toString().trim());
								break;
							default:
								break;
							}
							editText.setGravity(Gravity.END);
						}
					}
				});
				map.put(i, editText);
				editText.setTag(i);
				// The label is used as placeholder text until the first UserData notification
				// replaces it. Row 4 clears it below, so that row shows only its label.
				editText.setText(name);
				if(i == 1){
					//昵称
					editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
				}else if(i == 2){
					//个性签名
					editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
				}else if(i == 4){
					//帐号与安全
					editText.setText("");
				}
				editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
					
					@Override
					public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
						//拦截回车键
						return event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER;
					}
				});
				// Index 0 puts the edit text before anything the layout already holds in user_lin.
				layout.addView(editText,0);
			}
			textView.setText(name);
			// Rows are appended in array order, so the screen order matches the indices used as
			// map keys.
			user_info_lin.addView(view);
		}
	}
	
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Non-OK results skip loading, but the dialog is still dismissed below.
		if(resultCode == Activity.RESULT_OK){
			switch (requestCode) {
				// Code 100 reads the head-image camera file from the app's external files
				// directory, builds a thumbnail from it and sends that to reqHeadImage.
				case 100:
					//头像
					File file = new File(getActivity().getExternalFilesDir(ImageConfig.camera_file),ImageConfig.headimage_url);
					Bitmap bitmap = ThumbBitmap.createImageThumbnail(file.getAbsolutePath(),1);
					CriImageView view = (CriImageView) map.get(0);
					MNGS.dataMng(UserManager.class).reqHeadImage(getActivity(), bitmap);
					
					break;
				case 101:
					//背景
					File backimagefile = new File(getActivity().getExternalFilesDir(ImageConfig.camera_file),ImageConfig.backimage_url);
					Bitmap backbitmap = ThumbBitmap.createImageThumbnail(backimagefile.getAbsolutePath(),1);
					MNGS.dataMng(UserManager.class).reqBackImage(getActivity(), backbitmap, 1);
					break;
				default:
					break;
			}
		}
		choosePhotoDialog.dismiss();
	}

	@OnClick({R.id.user_det_all, R.id.esc_activity})
	public void viewClick(View v){
		int id = v.getId();
		switch (id) {
		case R.id.user_det_all:
			// Making the container focusable in touch mode lets a tap on it take focus from a
			// focused edit text. That fires the edit text's focus-loss handler, which saves the
			// nickname or signature.
			user_det_all.setFocusable(true);
			user_det_all.setFocusableInTouchMode(true);	//解决点击edittext获取到焦点后无法解除获去的问题
			break;
		case R.id.esc_activity:
			getActivity().finish();
			break;

		default:
			break;
		}
	}
}

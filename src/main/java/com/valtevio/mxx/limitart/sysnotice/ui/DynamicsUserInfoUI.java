/*
 * Screen listing several users passed as a JSON array in the launching Intent. init parses the
 * extra, adds one row per user to all_linear, then shows the total in the top bar. Each row opens
 * that user's profile on tap. Each row also has a follow toggle whose state lives in the button's
 * tag and is flipped only after the server call succeeds.
 */
package com.valtevio.mxx.limitart.sysnotice.ui;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.valtevio.mxx.R;
import com.valtevio.mxx.limitart.client.define.MsgResultAdapter;
import com.valtevio.mxx.limitart.client.define.UrlMessage;
import com.valtevio.mxx.limitart.define.BaseUIManager;
import com.valtevio.mxx.limitart.define.MNGS;
import com.valtevio.mxx.limitart.login.LoginManager;
import com.valtevio.mxx.limitart.pic.PicManager;
import com.valtevio.mxx.limitart.user.UserManager;
import com.valtevio.mxx.limitart.user.data.info.UserInfo;
import com.valtevio.mxx.limitart.util.FastJSONUtil;
import com.valtevio.mxx.limitart.util.StringUtil;
import com.valtevio.mxx.view.TopLinUtil;
import com.valtevio.mxx.view.myview.CriImageView;
import com.valtevio.mxx.view.myview.IntervalButton;
import com.valtevio.mxx.view.myview.define.MyTextView;

import java.util.List;

/**
 * 查看更多人员
 *
 *
 */
public class DynamicsUserInfoUI extends BaseUIManager {


	@Bind(R.id.all_top_linearLayout)
	LinearLayout all_top_linearLayout;


	@Bind(R.id.scrollView_linear)
	LinearLayout all_linear;

	public void init() {
		initView();
	}

	/**
	 * Expects the Intent extras to hold a userInfo string that FastJSONUtil can read as a UserInfo
	 * list. With three entries the title reads 共3人.
	 */
	private void initView() {
		TopLinUtil topLinUtil = new TopLinUtil(getActivity(),
				all_top_linearLayout);
		MyTextView m_centerTextView = topLinUtil.getCenterTextView();
		Intent k = getActivity().getIntent();
		String userInfo = k.getExtras().getString("userInfo");
		List<UserInfo> array = FastJSONUtil.toArray(userInfo, UserInfo.class);
		updateView(array);
		m_centerTextView.setText("共"+array.size()+"人");
	}

	/**
	 * 更新布局
     */
	private void updateView( List<UserInfo> array) {
		for (final UserInfo  item :array){
			// Inflated with no parent and then added to all_linear, so rows stack in list order.
			View view=LayoutInflater.from(getActivity()).inflate(R.layout.search_adapter_user,null);
			all_linear.addView(view);
			CriImageView headimage= (CriImageView) view.findViewById(R.id.headimage);
			MyTextView nikename= (MyTextView) view.findViewById(R.id.nikename);
			MyTextView signature= (MyTextView) view.findViewById(R.id.signature);
			final IntervalButton focusButton= (IntervalButton) view.findViewById(R.id.focusButton);
			/**
			 * 前往他人的个人面板
			 */
			view.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					MNGS.dataMng(UserManager.class).reqOtherUserInfo(getActivity(),item.getAccountId());

				}
			});

			String headIconvalue=item.getHeadIcon();
			PicManager.get(headIconvalue,0,0, R.drawable.icon_miao,false,headimage);

			String nickNamevalue=item.getNickName();
			String signaturevalue=item.getSignature();
			// An empty or null nickname or signature gets a fixed default text instead.
			if (StringUtil.isEmptyOrNull(nickNamevalue)){
				nikename.setText("辣条小姐");
			}else {
				nikename.setText(nickNamevalue);
			}
			if (StringUtil.isEmptyOrNull(signaturevalue)){
				signature.setText("这个人很懒，什么都没有留下");
			}else {
				signature.setText(signaturevalue);
			}
			/**
			 * 自己不显示关注按钮,其余按是否已关注显示
			 */
			final long accountId=item.getAccountId();
			long myaccountId=MNGS.dataMng(LoginManager.class).getAccountId();
			// For the logged-in user's own row the button is hidden, but its tag and listener are
			// still set below.
			if (accountId==myaccountId){
				focusButton.setVisibility(View.GONE);
			}
			if (item.getIsConcerned()==1){
				focusButton.setBackgroundResource(R.drawable.icon_xiaoguanzhu);
				// The tag holds 1 for followed and 0 otherwise, and it is the only follow state
				// the click handler reads.
				focusButton.setTag(1);
			}else {
				focusButton.setBackgroundResource(R.drawable.icon_xiaoguanzhu_light);
				focusButton.setTag(0);
			}
			focusButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Casting the tag to int unboxes the Integer set above, which is always
					// present before this listener can run. On success the tag and icon swap. A
					// failed call leaves both as they were, since only onSuccess changes them.
					if ((int)focusButton.getTag()==1){//取消关注
						MNGS.dataMng(UserManager.class).reqCancelConcernAnotherUser(getActivity(),accountId, new MsgResultAdapter() {
							@Override
							public void onSuccess(byte[] value, UrlMessage<Integer> msg) {
								focusButton.setTag(0);
								focusButton.setBackgroundResource(R.drawable.icon_xiaoguanzhu_light);
							}
						});
					}else {//请求关注
						MNGS.dataMng(UserManager.class).reqConcernAnotherUser(getActivity(),accountId, new MsgResultAdapter() {
							@Override
							public void onSuccess(byte[] value, UrlMessage<Integer> msg) {
								focusButton.setTag(1);
								focusButton.setBackgroundResource(R.drawable.icon_xiaoguanzhu);
							}
						});
					}
				}
			});
		}
	}

	@Override
	protected void deInit() {

	}


}

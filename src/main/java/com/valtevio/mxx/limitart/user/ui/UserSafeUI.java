/*
 * Builds the account-and-security screen: a title bar plus one clickable row for each label in
 * values, appended to safe_linearLayout. Each click is dispatched by the row's label text. It
 * opens a change-password dialog, or reads the user's telephone from UserManager to choose between
 * a bind-phone dialog, a notice toast and a recover-password dialog. The screen holds no state
 * besides the labels, so deInit has nothing to release.
 */
package com.valtevio.mxx.limitart.user.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.valtevio.mxx.R;
import com.valtevio.mxx.limitart.define.BaseUIManager;
import com.valtevio.mxx.limitart.define.MNGS;
import com.valtevio.mxx.limitart.user.UserManager;
import com.valtevio.mxx.limitart.user.data.UserData;
import com.valtevio.mxx.limitart.user.dialog.BindTelphoneDialog;
import com.valtevio.mxx.limitart.user.dialog.ChangePasswordDialog;
import com.valtevio.mxx.limitart.user.dialog.GiveBackPasswordDialog;
import com.valtevio.mxx.limitart.util.StringUtil;
import com.valtevio.mxx.view.TopLinUtil;
import com.valtevio.mxx.view.myview.define.MyTextView;
import com.valtevio.mxx.view.util.ToastUtil;

public class UserSafeUI extends BaseUIManager{
	
	@Bind(R.id.all_top_linearLayout)
	LinearLayout all_top_linearLayout;
	
	@Bind(R.id.safe_linearLayout)
	LinearLayout safe_linearLayout;
	
	/**
	 * The labels are both the row text and the keys the click handler compares against, so
	 * renaming one means updating the matching endsWith check.
	 */
	private String[] values = new String[]{"密码修改","绑定电话号码","找回密码"};

	@Override
	protected void deInit() {
		
	}

	@Override
	public void init() {
		initView();
	}
	
	private void initView(){
		TopLinUtil topLinUtil = new TopLinUtil(getActivity(), all_top_linearLayout);
		topLinUtil.getCenterTextView().setText("帐号与安全");
		// Each row is inflated separately and captures its own label for the click handler.
		for(final String value:values){
			View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.lin_right_left, null);
			MyTextView user_attr = (MyTextView)inflate.findViewById(R.id.user_attr);
			user_attr.setText(value);
			//选择项点击事件
			inflate.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// Dispatch uses endsWith on the label. A row whose label matches none of the
					// three checks does nothing.
					if(value.endsWith("密码修改")){
						//密码修改
						ChangePasswordDialog changePasswordDialog = new ChangePasswordDialog(getActivity(), R.layout.system_dialog_changepassword);
						changePasswordDialog.setTitle("修改密码");
						changePasswordDialog.show();
					}else if(value.endsWith("绑定电话号码")){
						// A non-empty telephone counts as already bound, and only a toast is
						// shown.
						UserData borrow = MNGS.dataMng(UserManager.class).borrow(UserData.class, true);
						String telephone = borrow.getTelephone();
						if(!StringUtil.isEmptyOrNull(telephone)){
							ToastUtil.toastInfo(getActivity(), "你已经绑定过手机号！");
						}else{
							//绑定电话号码
							BindTelphoneDialog bindTelphoneDialog = new BindTelphoneDialog(getActivity(), R.layout.system_dialog_bindtel);
							bindTelphoneDialog.setTitle("绑定电话号码");
							bindTelphoneDialog.show();
						}
					}else if(value.endsWith("找回密码")){
						UserData borrow = MNGS.dataMng(UserManager.class).borrow(UserData.class, true);
						String telephone = borrow.getTelephone();
						// Recovering a password needs a bound phone. Without one, the bind-phone
						// dialog opens instead.
						if(!StringUtil.isEmptyOrNull(telephone)){
							//找回密码
							GiveBackPasswordDialog giveBackPasswordDialog = new GiveBackPasswordDialog(getActivity(), R.layout.system_givebackpassword);
							giveBackPasswordDialog.setTitle("找回密码");
							giveBackPasswordDialog.show();
						}else{
							BindTelphoneDialog bindTelphoneDialog = new BindTelphoneDialog(getActivity(), R.layout.system_dialog_bindtel);
							bindTelphoneDialog.setTitle("绑定电话号码");
							bindTelphoneDialog.show();
						}
					}
				}
			});
			safe_linearLayout.addView(inflate);
		}
	}
}

/*
 * Dialog for changing the password. It reads the old, new and confirmation fields, each trimmed.
 * When the new and confirmation values are equal, it hands the old and new passwords plus this
 * dialog to LoginManager.reqChangepassword. Otherwise it shows a mismatch toast and sends nothing.
 */
package com.valtevio.mxx.limitart.user.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.valtevio.mxx.R;
import com.valtevio.mxx.limitart.define.MNGS;
import com.valtevio.mxx.limitart.login.LoginManager;
import com.valtevio.mxx.view.myview.IntervalButton;
import com.valtevio.mxx.view.myview.Mydialog;
import com.valtevio.mxx.view.myview.define.MyEditText;
import com.valtevio.mxx.view.util.ToastUtil;

/**
 * 修改密码Dialog
 */
public class ChangePasswordDialog extends Mydialog {

	private Context context;
	/**
	 * The context is used for toasts and is cast to Activity for the request, so it must be an
	 * Activity.
	 */
	public ChangePasswordDialog(Context context, int layoutid) {
		super(context, layoutid);
		this.context=context;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		final MyEditText oldpassword=(MyEditText) findViewById(R.id.oldpassword);
		final MyEditText newpassword=(MyEditText) findViewById(R.id.newpassword);
		final MyEditText surepassword=(MyEditText) findViewById(R.id.surepassword);
		IntervalButton changePassword=(IntervalButton) findViewById(R.id.changePassword);
		
		changePassword.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String oldpasswordvalue=oldpassword.getText().toString().trim();
				String newpasswordvalue=newpassword.getText().toString().trim();
				String surepasswordvalue=surepassword.getText().toString().trim();

				// The comparison happens after trimming, so "abc " and "abc" count as equal. Two
				// empty fields also match, and no emptiness check is made before the request.
				if(newpasswordvalue.equals(surepasswordvalue))
				{
					//开始执行修改的逻辑
					LoginManager mng =MNGS.dataMng(LoginManager.class);
					// Passes this dialog to the manager. Whether it is closed after the request is
					// decided in LoginManager.
					mng.reqChangepassword((Activity) context, oldpasswordvalue, newpasswordvalue,ChangePasswordDialog.this);

				}else {
					ToastUtil.toastInfo(context, "2次密码输入不一致");
				}

			}
		});
	}
	
}

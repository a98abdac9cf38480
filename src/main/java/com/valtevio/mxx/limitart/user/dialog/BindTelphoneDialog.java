/*
 * Dialog for binding a phone number. After super.onCreate it looks up the phone and code fields
 * and wires two buttons to the shared LoginManager. Send-code rejects an empty number, starts a
 * ButtonReg on itself, stores the number with setUserName and then calls ReqsendRegPhone. Confirm
 * rejects an empty code and passes the code and this dialog to ReqValidate. ReqValidate receives
 * only the code, so the phone number reaches LoginManager only through the earlier send-code
 * click.
 */
package com.valtevio.mxx.limitart.user.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.valtevio.mxx.R;
import com.valtevio.mxx.limitart.define.MNGS;
import com.valtevio.mxx.limitart.login.LoginManager;
import com.valtevio.mxx.limitart.util.StringUtil;
import com.valtevio.mxx.view.myview.ButtonReg;
import com.valtevio.mxx.view.myview.IntervalButton;
import com.valtevio.mxx.view.myview.Mydialog;
import com.valtevio.mxx.view.myview.define.MyEditText;
import com.valtevio.mxx.view.util.ToastUtil;

//绑定手机Dialog
public class BindTelphoneDialog extends Mydialog {

	private Context context;
	
	/**
	 * The context is kept for toasts and is cast to Activity on each request. A non-Activity
	 * context therefore causes a ClassCastException when a button is clicked.
	 */
	public BindTelphoneDialog(Context context, int layoutid) {
		super(context, layoutid);
		this.context=context;
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		final MyEditText telphone=(MyEditText) findViewById(R.id.telphone);
		final MyEditText vccode=(MyEditText) findViewById(R.id.vccode);
		final IntervalButton sendcode=(IntervalButton) findViewById(R.id.sendcode);
		IntervalButton button=(IntervalButton) findViewById(R.id.button);
		sendcode.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String telphonevalue=telphone.getText().toString();
				if(StringUtil.isEmptyOrNull(telphonevalue)){
					ToastUtil.toastInfo(context, "电话号码不能为空");
				}else {
					new ButtonReg(120000, 1000, sendcode).start();
					LoginManager dataMng = MNGS.dataMng(LoginManager.class);
					// The number is stored on the manager before the send request is made, not
					// passed as an argument.
					dataMng.setUserName(telphonevalue);
					dataMng.ReqsendRegPhone((Activity) context);
				}
			}
		});

		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String vccodevalue=vccode.getText().toString();
				if(StringUtil.isEmptyOrNull(vccodevalue)){
					ToastUtil.toastInfo(context, "验证码不能为空");
				}else {
					LoginManager dataMng = MNGS.dataMng(LoginManager.class);
					// Hands over this dialog and the literal 0 along with the code. What
					// LoginManager does with them is decided there.
					dataMng.ReqValidate((Activity) context, vccodevalue, BindTelphoneDialog.this, 0);
				}
			}
		});
	}

}

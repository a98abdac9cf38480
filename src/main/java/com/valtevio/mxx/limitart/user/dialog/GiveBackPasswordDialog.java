/*
 * Dialog for recovering a password by SMS. The send-code button starts a ButtonReg on itself and
 * asks the shared LoginManager to text a code to the entered phone. The confirm button checks that
 * the two new-password fields match and that the code is filled in, then calls reqGetBackPassword
 * with a MsgResultAdapter. Only that adapter's onSuccess override closes the dialog; other
 * outcomes leave it open for another try.
 */
package com.valtevio.mxx.limitart.user.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.valtevio.mxx.R;
import com.valtevio.mxx.limitart.client.define.MsgResultAdapter;
import com.valtevio.mxx.limitart.client.define.UrlMessage;
import com.valtevio.mxx.limitart.define.MNGS;
import com.valtevio.mxx.limitart.login.LoginManager;
import com.valtevio.mxx.limitart.util.StringUtil;
import com.valtevio.mxx.view.myview.ButtonReg;
import com.valtevio.mxx.view.myview.IntervalButton;
import com.valtevio.mxx.view.myview.Mydialog;
import com.valtevio.mxx.view.myview.define.MyEditText;
import com.valtevio.mxx.view.util.ToastUtil;

/**
 * 找回密码Dialog
 */
public class GiveBackPasswordDialog extends Mydialog {

	private Context context;
	/**
	 * The context is cast to Activity for both requests, so it must be an Activity.
	 */
	public GiveBackPasswordDialog(Context context, int layoutid) {
		super(context, layoutid);
		this.context=context;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		final MyEditText password=(MyEditText) findViewById(R.id.password);//新密码
		final MyEditText phone=(MyEditText) findViewById(R.id.phone); //手机号
		final MyEditText surepassword=(MyEditText) findViewById(R.id.surepassword); //再次输入
		final MyEditText vccode=(MyEditText) findViewById(R.id.vccode);//验证码
		
		final IntervalButton sendcode=(IntervalButton) findViewById(R.id.sendcode);
		IntervalButton button=(IntervalButton) findViewById(R.id.button);
		
		sendcode.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The phone value is neither trimmed nor checked for emptiness here. The countdown
				// starts and the SMS request goes out with whatever the field holds.
				String phoneValue=phone.getText().toString();
				
				new ButtonReg(120000,1000, sendcode).start();
				LoginManager mlm = MNGS.dataMng(LoginManager.class);
				mlm.reqSendGetBackPasswordSMS((Activity) context, phoneValue);
			}
		});
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The phone is taken untrimmed, while the passwords and code are trimmed. The same
				// number text is sent as on send-code only if the field was not edited in between.
				String phoneValue=phone.getText().toString();
				String passwordValue=password.getText().toString().trim();
				String surepasswordValue=surepassword.getText().toString().trim();
				String vccodeValue=vccode.getText().toString().trim();
				//验证两次密码输入正确以及验证码有没有填写进去了
				if(!passwordValue.equals(surepasswordValue)){
					//认为两次密码输入不一致
					ToastUtil.toastInfo(context, "2次密码输入不一致");
				}else if(StringUtil.isEmptyOrNull(vccodeValue)){
					// Reached only when the passwords match. A form with both a mismatch and an
					// empty code therefore shows just the mismatch toast.
					ToastUtil.toastInfo(context, "验证码不能为空");
				}else {				
					LoginManager mng = MNGS.dataMng(LoginManager.class);
					// surepasswordValue equals passwordValue at this point, so sending either
					// gives the same new password.
					mng.reqGetBackPassword((Activity) context, surepasswordValue, phoneValue, vccodeValue, new MsgResultAdapter(){
						@Override
						public void onSuccess(byte[] value, UrlMessage<Integer> msg) {
							// The dialog closes only on success, keeping the entered values
							// available if the request fails.
							GiveBackPasswordDialog.this.dismiss();
						}				
					});
				}
			}
		});
	}

}

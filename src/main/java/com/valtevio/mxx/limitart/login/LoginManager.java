/*
 * Keeps the client's login state (access token and account id) in memory and in storage, and sends
 * account requests through AppClient: login, registration, phone binding, SMS codes and password
 * changes. Registration runs across calls that share fields. setUserName records the phone number,
 * ReqsendRegPhone asks for a code for it, and ReqValidate stores the entered code and on success
 * opens the password dialog. regBindTelphone or register then send that phone and code.
 * onLoginSuccess stores and saves the token, starts dependent managers and picks the next screen,
 * while onLogout clears the state.
 */
package com.valtevio.mxx.limitart.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.valtevio.mxx.R;
import com.valtevio.mxx.limitart.client.AppClient;
import com.valtevio.mxx.limitart.client.define.IMsgResult;
import com.valtevio.mxx.limitart.client.define.MsgResultAdapter;
import com.valtevio.mxx.limitart.client.define.UrlMessage;
import com.valtevio.mxx.limitart.define.BaseDataManager;
import com.valtevio.mxx.limitart.define.MNGS;
import com.valtevio.mxx.limitart.getui.GeTuiManager;
import com.valtevio.mxx.limitart.login.helpui.RegPasswordToast;
import com.valtevio.mxx.limitart.login.msg.ReqBindTelphoneMessage;
import com.valtevio.mxx.limitart.login.msg.ReqChangePasswordMessage;
import com.valtevio.mxx.limitart.login.msg.ReqGetBackPasswordMessage;
import com.valtevio.mxx.limitart.login.msg.ReqLoginClient2Server100Message;
import com.valtevio.mxx.limitart.login.msg.ReqRegisterClient2Server100Message;
import com.valtevio.mxx.limitart.login.msg.ReqSendGetBackPasswordSMSMessage;
import com.valtevio.mxx.limitart.login.msg.ReqSendRegisterPhoneSMSMessage;
import com.valtevio.mxx.limitart.login.msg.ReqUpdateLoginTimeMessage;
import com.valtevio.mxx.limitart.login.msg.ReqUsernameExistClient2ServerMessage;
import com.valtevio.mxx.limitart.login.msg.ReqValidateRegisterPhoneSMSCodeMessage;
import com.valtevio.mxx.limitart.login.msg.ResLoginSeccessServer2Client100Message;
import com.valtevio.mxx.limitart.rongcloud.RongCloudManager;
import com.valtevio.mxx.limitart.user.UserManager;
import com.valtevio.mxx.limitart.user.data.UserData;
import com.valtevio.mxx.limitart.user.dialog.ChangePasswordDialog;
import com.valtevio.mxx.limitart.user.msg.ReqRecommendUserMessage;
import com.valtevio.mxx.limitart.user.msg.ReqUserBodyDetailPanelMessage;
import com.valtevio.mxx.limitart.user.msg.ResUserBodyDetailPanelMessage;
import com.valtevio.mxx.limitart.util.FileCacheUtil;
import com.valtevio.mxx.limitart.util.StringUtil;
import com.valtevio.mxx.view.BaseApplication;
import com.valtevio.mxx.view.activity.MainActivity;
import com.valtevio.mxx.view.activity.useraction.LogActivity;
import com.valtevio.mxx.view.activity.useraction.WhActitivy;
import com.valtevio.mxx.view.myview.Mydialog;
import com.valtevio.mxx.view.util.SystemUtil;
import com.valtevio.mxx.view.util.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

public class LoginManager extends BaseDataManager {
	/**
	 * Used only as the default for the stored accountId, so a missing entry parses to 0, the value
	 * meaning no account.
	 */
	public static final String ACCESS_TOKEN = "0";
	/**
	 * Set to true only by onLoginSuccess on a first login; nothing in this class resets it.
	 */
	public static boolean isToRecommend = false;
	public static String GROUP_KEY = "LOGIN_GROUP";
	/**
	 * Written by ReqValidate and read by regBindTelphone and register, so those two send whatever
	 * code was last submitted for validation.
	 */
	private String smsValidateCode;
	private String tokenCache;
	private String LOGIN_CACHE = "userinfo";
	/**
	 * Holds the phone number used by the registration requests; set through setUserName.
	 */
	private String userName;

	/**
	 * 0 means no account, which loadTokenCache, onLogout and isMe rely on.
	 */
	private long accountId;

	/**
	 * Sends the stored userName as phone number with the code kept by ReqValidate, so both must
	 * already be set; surepasswordvalue goes out as the password.
	 */
	public void regBindTelphone(Activity activity, String surepasswordvalue, final RegPasswordToast regPasswordToast) {
		ReqBindTelphoneMessage msg = new ReqBindTelphoneMessage();
		msg.setPassword(surepasswordvalue);
		msg.setSmsValidateCode(smsValidateCode);
		msg.setTelphone(userName);
		AppClient.getInstance().sendMessage(activity, msg, new IMsgResult() {

			@Override
			public void onSuccess(byte[] value, UrlMessage<Integer> msg) {
				// UserManager's UserData gets the bound phone number and is handed back with
				// giveBack once the dialog is dismissed.
				UserData borrow = MNGS.dataMng(UserManager.class).borrow(UserData.class);
				borrow.setTelephone(userName);
				regPasswordToast.dismiss();
				MNGS.dataMng(UserManager.class).giveBack(borrow);
			}

			@Override
			public void onFail() {
			}

			@Override
			public boolean isInterceptHandler() {
				return false;
			}
		});
	}


	public void reqChangepassword(Activity activity, String oldpasswordrr, String newpassword,
								  final ChangePasswordDialog changePasswordDialog) {
		// The telephone for the request comes from the current UserData rather than from userName.
		UserData userdata = MNGS.dataMng(UserManager.class).borrow(UserData.class, true);
		ReqChangePasswordMessage msg = new ReqChangePasswordMessage();
		msg.setNewPassword(newpassword);
		msg.setOldPassword(oldpasswordrr);
		msg.setTelphone(userdata.getTelephone());
		AppClient.getInstance().sendMessage(activity, msg, new IMsgResult() {

			@Override
			public void onSuccess(byte[] value, UrlMessage<Integer> msg) {
				changePasswordDialog.dismiss();
			}

			@Override
			public void onFail() {
			}

			@Override
			public boolean isInterceptHandler() {
				return false;
			}
		});
	}


	/**
	 * Sent without a callback, so nothing in this method reacts to the answer.
	 */
	public void existUsername(Activity activity, String existusmname) {
		ReqUsernameExistClient2ServerMessage msg = new ReqUsernameExistClient2ServerMessage();
		msg.setUsername(existusmname);
		AppClient.getInstance().sendMessage(activity, msg);
	}


	/**
	 * Uses the userName field, so setUserName has to be called first or the phone sent is null.
	 */
	public void ReqsendRegPhone(Activity activity) {
		ReqSendRegisterPhoneSMSMessage msg = new ReqSendRegisterPhoneSMSMessage();
		msg.setTelphone(userName);
		AppClient.getInstance().sendMessage(activity, msg);

	}

	/**
	 * Takes the phone number as an argument and leaves userName untouched.
	 */
	public void reqSendGetBackPasswordSMS(Activity activity, String phoneValue2) {
		ReqSendGetBackPasswordSMSMessage msg = new ReqSendGetBackPasswordSMSMessage();
		msg.setTelphone(phoneValue2);
		AppClient.getInstance().sendMessage(activity, msg);

	}


	public void ReqValidate(final Activity activity, String smsValidateCode2, final Mydialog toast, final int i) {
		ReqValidateRegisterPhoneSMSCodeMessage msg = new ReqValidateRegisterPhoneSMSCodeMessage();
		// Stored before the request goes out, so a code that fails validation still replaces the
		// earlier one.
		smsValidateCode = smsValidateCode2;
		msg.setSmsValidateCode(smsValidateCode2);
		msg.setTelphone(userName);
		AppClient.getInstance().sendMessage(activity, msg, new IMsgResult() {

			@Override
			public void onSuccess(byte[] value, UrlMessage<Integer> msg) {
				toast.dismiss();
				// On success the code dialog closes and the password dialog opens, carrying i
				// through to RegPasswordToast.
				RegPasswordToast passwordToast = new RegPasswordToast(activity, R.layout.login_dialog_regpassword, i);
				passwordToast.setTitle("注册");
				passwordToast.show();
			}

			@Override
			public void onFail() {
				ToastUtil.toastInfo(activity, "验证失败");
			}

			@Override
			public boolean isInterceptHandler() {
				return false;
			}
		});
	}


	public String getTokenCache() {
		return tokenCache;
	}

	public String getUserName() {
		return userName;
	}

	/**
	 * Reads the userinfo preferences. With nothing saved, the token becomes "" and accountId
	 * parses "0" to 0, so RongCloudManager is initialised only when an account id was saved.
	 */
	public void loadTokenCache() {
		SharedPreferences sharp = BaseApplication.getInstance().getSharedPreferences(LOGIN_CACHE,
				Context.MODE_PRIVATE);
		tokenCache = sharp.getString("accessToken", "");
		String accountIdString = sharp.getString("accountId", ACCESS_TOKEN);
		accountId = Long.parseLong(accountIdString);
		if (accountId != 0) {
			MNGS.dataMng(RongCloudManager.class).init();
		}
	}

	public void login(Activity activity, String username, String password, String deviceId, String systemName,
					  String deviceName, MsgResultAdapter callback) {
		// deviceName is not checked. For example, username "a" with an empty password shows the
		// toast and sends nothing.
		if (StringUtil.isEmptyOrNull(username) || StringUtil.isEmptyOrNull(password)
				|| StringUtil.isEmptyOrNull(deviceId) || StringUtil.isEmptyOrNull(systemName)) {
			ToastUtil.toastInfo(activity, "用户名或密码为空");
			return;
		}
		// A held token blocks a second login until onLogout clears it.
		if (!StringUtil.isEmptyOrNull(tokenCache)) {
			ToastUtil.toastInfo(activity, "您已经登录过了");
			return;
		}
		ReqLoginClient2Server100Message msg = new ReqLoginClient2Server100Message();
		msg.setUsername(username);
		msg.setPassword(password);
		msg.setDeviceId(deviceId);
		msg.setSystemName(systemName);
		msg.setDeviceName(deviceName);
		AppClient.getInstance().sendMessage(activity, msg, callback);
	}


	/**
	 * Token and account id are stored and saved before the other managers are called.
	 */
	public void onLoginSuccess(final Activity activity, ResLoginSeccessServer2Client100Message msg) {
		tokenCache = msg.getToken();
		accountId = msg.getAccountId();
		saveTokenCache();
		// Only the toast is skipped when activity is null.
		if (activity != null) {
			ToastUtil.toastInfo(activity, "登录成功");
		}
		MNGS.dataMng(UserManager.class).reqUserDetail(activity);
		MNGS.dataMng(GeTuiManager.class).updateClientId(activity);
		// The analytics profile is keyed by the account id as text, so 42 becomes "42".
		MobclickAgent.onProfileSignIn(accountId + "");
		MNGS.dataMng(RongCloudManager.class).init();

		final int isFirstLogin = msg.getIsFirstLogin();
		// Only the value 1 counts as a first login and goes to WhActitivy. Any other value first
		// asks for the body-detail panel and lets its callback choose the screen.
		if (isFirstLogin == 1) {

			LoginManager.isToRecommend = true;
			Intent to_whactitiy = new Intent(activity, WhActitivy.class);
			activity.startActivity(to_whactitiy);
			activity.finish();
		} else {
			ReqUserBodyDetailPanelMessage bodyMsg = new ReqUserBodyDetailPanelMessage();
			AppClient.getInstance().sendMessage(activity, bodyMsg, new IMsgResult() {

				@Override
				public void onSuccess(byte[] value, UrlMessage<Integer> msg) {
					// Non-empty jsonData opens MainActivity, empty jsonData opens WhActitivy, and
					// either way the current activity finishes. A response of any other type only
					// finishes it.
					if (msg instanceof ResUserBodyDetailPanelMessage) {
						ResUserBodyDetailPanelMessage resBodyMsg = (ResUserBodyDetailPanelMessage) msg;
						String jsonData = resBodyMsg.getJsonData();
						if (!StringUtil.isEmptyOrNull(jsonData)) {
							Intent to_main = new Intent(activity, MainActivity.class);
							activity.startActivity(to_main);
						} else {
							Intent to_user_info = new Intent(activity, WhActitivy.class);
							activity.startActivity(to_user_info);
						}
					}
					activity.finish();
				}

				@Override
				public void onFail() {
				}

				@Override
				public boolean isInterceptHandler() {
					// The only callback in this class that returns true here.
					return true;
				}
			});
		}
	}

	/**
	 * commit writes the cleared preferences synchronously. Nulling the token and zeroing accountId
	 * makes isLogin and isMe return false afterwards.
	 */
	public void onLogout(Activity activity) {
		SharedPreferences sharp = activity.getSharedPreferences(LOGIN_CACHE, Context.MODE_PRIVATE);
		sharp.edit().clear().commit();
		tokenCache = null;
		accountId = 0;
		MNGS.dataMng(UserManager.class).detUserData();
		MobclickAgent.onProfileSignOff();

	}

	/**
	 * Reads the token through the MNGS-registered LoginManager and is true only for a non-empty
	 * token.
	 */
	public boolean isLogin() {
		String token = MNGS.dataMng(LoginManager.class).getTokenCache();
		return !StringUtil.isEmptyOrNull(token);
	}

	/**
	 * Sends smsValidateCode as stored by ReqValidate, which is null if no code was validated in
	 * this session.
	 */
	public void register(Activity activity, String username, String password, String deviceId, String systemName,
						 String deviceName) {
		if (StringUtil.isEmptyOrNull(username) || StringUtil.isEmptyOrNull(password)
				|| StringUtil.isEmptyOrNull(deviceId) || StringUtil.isEmptyOrNull(systemName)) {
			ToastUtil.toastInfo(activity, "用户名或密码为空");
			return;
		}
		ReqRegisterClient2Server100Message msg = new ReqRegisterClient2Server100Message();
		msg.setUsername(username);
		msg.setPassword(password);
		msg.setDeviceId(deviceId);
		msg.setSystemName(systemName);
		msg.setDeviceName(deviceName);
		msg.setSmsValidateCode(smsValidateCode);
		AppClient.getInstance().sendMessage(activity, msg);
	}

	/**
	 * Clears the login state before opening LogActivity; the current activity is left running.
	 */
	public void reLogin(Activity activity) {
		onLogout(activity);
		Intent to_login = new Intent(activity, LogActivity.class);
		activity.startActivity(to_login);

	}

	/**
	 * A null token skips the write. The keys match those loadTokenCache reads, and an accountId of
	 * 42 is stored as "42" so parseLong restores it.
	 */
	public void saveTokenCache() {
		if (tokenCache != null) {
			HashMap<String, String> map = new HashMap<String, String>();
			map.put("accessToken", tokenCache);
			map.put("accountId", accountId + "");
			FileCacheUtil.CreateCache(BaseApplication.getInstance(), LOGIN_CACHE, map);
		}
	}

	public void setUserName(String userName) {
		this.userName = userName;

	}

	public long getAccountId() {
		return accountId;
	}

	/**
	 * An id of 0 never matches, so with no account (accountId 0) every id, including 0, returns
	 * false.
	 */
	public boolean isMe(long id) {
		if (accountId == id && accountId != 0) {
			return true;
		}
		return false;
	}

	/**
	 * Sends phone, new password and code exactly as given and leaves the reply to the caller's
	 * callback.
	 */
	public void reqGetBackPassword(Activity context, String surepasswordValue, String phoneValue, String vccodeValue,
								   IMsgResult iMsgResult) {
		ReqGetBackPasswordMessage msg = new ReqGetBackPasswordMessage();
		msg.setTelphone(phoneValue);
		msg.setNewPassword(surepasswordValue);
		msg.setSmsValidateCode(vccodeValue);
		AppClient.getInstance().sendMessage(context, msg, iMsgResult);

	}

	/**
	 * Only sends while a token is held. It passes a null activity to sendMessage and signs the
	 * analytics profile in again with the current accountId.
	 */
	public void updateLoginTime(Context context) {
		String tokenCache = MNGS.dataMng(LoginManager.class).getTokenCache();
		if (!StringUtil.isEmptyOrNull(tokenCache)) {
			ReqUpdateLoginTimeMessage reqUpdateLoginTimeMessage = new ReqUpdateLoginTimeMessage();
			reqUpdateLoginTimeMessage.setDeviceName(SystemUtil.getDeviveName(context));
			reqUpdateLoginTimeMessage.setSystemName(SystemUtil.getSysytemVersion(context));
			AppClient.getInstance().sendMessage(null, reqUpdateLoginTimeMessage);
			MobclickAgent.onProfileSignIn(accountId + "");

		}
	}

	/**
	 * Sends the page index unchanged; extra is not used in the request.
	 */
	public void reqRecommendUser(Activity activity, int pageIndex, Object extra, MsgResultAdapter msgResultAdapter) {
		ReqRecommendUserMessage msg = new ReqRecommendUserMessage();
		msg.setPageIndex(pageIndex);
		AppClient.getInstance().sendMessage(activity, msg, msgResultAdapter);
	}

}

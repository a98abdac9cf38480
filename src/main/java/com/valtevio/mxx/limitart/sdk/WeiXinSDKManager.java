/*
 * Wraps the WeChat SDK handle so the app can share articles and topics and start a WeChat login.
 * init must run first: it creates and registers the IWXAPI and keeps the Context from which the
 * fallback thumbnail is later decoded. A share first checks that the WeChat client is installed,
 * then asks the app server for share data. On that reply the thumbnail is fetched, a webpage
 * message is built, and it is sent to WeChat with a transaction string that names the shared item.
 * openLogin sends an authorization request through the same api.
 */
package com.valtevio.mxx.limitart.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.valtevio.mxx.R;
import com.valtevio.mxx.limitart.article.msg.ReqShareArticleMessage;
import com.valtevio.mxx.limitart.article.msg.ReqShareTopicMessage;
import com.valtevio.mxx.limitart.article.msg.ResShareArticleMessage;
import com.valtevio.mxx.limitart.article.msg.ResShareTopicMessage;
import com.valtevio.mxx.limitart.client.AppClient;
import com.valtevio.mxx.limitart.client.define.IMsgResult;
import com.valtevio.mxx.limitart.client.define.UrlMessage;
import com.valtevio.mxx.limitart.define.BaseDataManager;
import com.valtevio.mxx.limitart.pic.PicManager;
import com.valtevio.mxx.limitart.pic.define.IPicCallback;
import com.valtevio.mxx.view.util.ToastUtil;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class WeiXinSDKManager extends BaseDataManager {

	/**
	 * Null until init runs; the share methods and openLogin all dereference it, so calling them
	 * first throws NullPointerException.
	 */
	private IWXAPI api;
	private Context context;

	private String APPID = "YOUR_WEIXIN_APP_ID";

	/**
	 * The passed context is cast to IWXAPIEventHandler for handleIntent, so it must implement that
	 * interface; otherwise the cast throws before this.context is assigned.
	 */
	public void init(Intent intent, Context context) {
		api = WXAPIFactory.createWXAPI(context, APPID, false);
		api.registerApp(APPID);
		api.handleIntent(intent, (IWXAPIEventHandler) context);
		this.context = context;
	}

	/**
	 * shareTo maps 1 to WXSceneSession, 2 to WXSceneTimeline and 3 to WXSceneFavorite; any other
	 * value leaves req.scene unassigned. A server reply that is not a ResShareArticleMessage is
	 * dropped, and nothing is sent to WeChat.
	 */
	public void sharp(final Activity activity, final int articleId, final int shareTo) {
		if (!api.isWXAppInstalled()) {
			ToastUtil.toastInfo(activity, "您还未安装微信客户端");
		} else {
			ReqShareArticleMessage msg = new ReqShareArticleMessage();
			msg.setArticleId(articleId);
			msg.setPlatform(1);
			msg.setSuccess(0);
			AppClient.getInstance().sendMessage(activity, msg, new IMsgResult() {
				
				@Override
				public void onSuccess(byte[] value, UrlMessage<Integer> msg) {
					if (msg instanceof ResShareArticleMessage) {
						// The message for WeChat is only built inside onDone, so the share waits
						// until the 100 by 100 thumbnail request finishes.
						final ResShareArticleMessage message = (ResShareArticleMessage) msg;
						// 下载分享用的缩略图
						PicManager.get(message.getPicUrl(), 100, 100, new IPicCallback() {

							@Override
							public void onDone(Bitmap bitmap) {
								WXWebpageObject webpage = new WXWebpageObject();
								webpage.webpageUrl = message.getArticleUrl();
								WXMediaMessage wm = new WXMediaMessage(webpage);
								wm.title = message.getShareTitle();
								wm.description = message.getShareContent();
								// When no bitmap arrives, the bundled icon_miao drawable is
								// decoded with the context kept by init and used as the thumbnail
								// instead.
								if (bitmap == null) {
									Bitmap thumb = BitmapFactory.decodeResource(context.getResources(),
											R.drawable.icon_miao);
									wm.setThumbImage(thumb);
									thumb.recycle();
								} else {
									wm.setThumbImage(bitmap);
								}
								SendMessageToWX.Req req = new SendMessageToWX.Req();
								req.message = wm;
								if (shareTo == 1) {
									req.scene = SendMessageToWX.Req.WXSceneSession;
								} else if (shareTo == 2) {
									req.scene = SendMessageToWX.Req.WXSceneTimeline;
								} else if (shareTo == 3) {
									req.scene = SendMessageToWX.Req.WXSceneFavorite;
								}
								// WeChat echoes transaction back in its response, so [2,id] ties
								// the reply to this article, as WXEntryActivity reads it.
								req.transaction = "[2," + articleId + "]";
								// sendReq only hands the request to the WeChat client; the outcome
								// of the share is not returned here.
								api.sendReq(req);
							}
						});
					}
					
				}
				
				@Override
				public void onFail() {
					// Runs when the server request fails, in which case WeChat is never contacted.
					ToastUtil.toastInfo(activity, "分享失败");
					
				}
				
				@Override
				public boolean isInterceptHandler() {
					return true;
				}
			});
		}
	}
	
	/**
	 * Same flow as sharp, for a topic. The transaction carries [3,topicId].
	 */
	public void shareTopic(final Activity activity, final int topicId, final int shareTo) {
		// The install check comes before the server call, so no request is sent when the client is
		// missing.
		if (!api.isWXAppInstalled()) {
			ToastUtil.toastInfo(activity, "您还未安装微信客户端");
		} else {
			ReqShareTopicMessage msg = new ReqShareTopicMessage();
			msg.setTopicId(topicId);
			msg.setPlatform(1);
			msg.setSuccess(0);
			AppClient.getInstance().sendMessage(activity, msg, new IMsgResult() {
				
				@Override
				public void onSuccess(byte[] value, UrlMessage<Integer> msg) {
					if (msg instanceof ResShareTopicMessage) {
						final ResShareTopicMessage message = (ResShareTopicMessage) msg;
						// 下载分享用的缩略图
						PicManager.get(message.getPicUrl(), 100, 100, new IPicCallback() {

							@Override
							public void onDone(Bitmap bitmap) {
								WXWebpageObject webpage = new WXWebpageObject();
								webpage.webpageUrl = message.getTopicUrl();
								WXMediaMessage wm = new WXMediaMessage(webpage);
								wm.title = message.getShareTitle();
								wm.description = message.getShareContent();
								if (bitmap == null) {
									Bitmap thumb = BitmapFactory.decodeResource(context.getResources(),
											R.drawable.icon_miao);
									wm.setThumbImage(thumb);
									thumb.recycle();
								} else {
									wm.setThumbImage(bitmap);
								}
								SendMessageToWX.Req req = new SendMessageToWX.Req();
								req.message = wm;
								if (shareTo == 1) {
									req.scene = SendMessageToWX.Req.WXSceneSession;
								} else if (shareTo == 2) {
									req.scene = SendMessageToWX.Req.WXSceneTimeline;
								} else if (shareTo == 3) {
									req.scene = SendMessageToWX.Req.WXSceneFavorite;
								}
								// For topicId 15 this yields "[3,15]", which differs from an
								// article share by its leading 3.
								req.transaction = "[3," + topicId + "]";
								api.sendReq(req);
							}
						});
					}
				}
				
				@Override
				public void onFail() {
					ToastUtil.toastInfo(activity, "分享失败");
				}
				
				@Override
				public boolean isInterceptHandler() {
					return true;
				}
			});
		}
		
	}

	/**
	 * Returns the handle created in init, or null before init has run.
	 */
	public IWXAPI getAPI() {
		return api;
	}

	/**
	 * Requests the snsapi_userinfo scope and sends the fixed state "none"; this method does not
	 * return the login result.
	 */
	public void openLogin() {
		final SendAuth.Req req = new SendAuth.Req();
		req.scope = "snsapi_userinfo";
		req.state = "none";
		api.sendReq(req);
	}
}

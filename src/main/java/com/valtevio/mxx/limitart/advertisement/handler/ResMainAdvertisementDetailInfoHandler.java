/*
 * Passes a received advertisement detail reply to the AdvertisementManager obtained from MNGS. The
 * manager stores the reply's link, picture, URL type and version under its topic and advertisement
 * id.
 */
package com.valtevio.mxx.limitart.advertisement.handler;

import android.app.Activity;

import com.valtevio.mxx.limitart.advertisement.AdvertisementManager;
import com.valtevio.mxx.limitart.advertisement.msg.ResMainAdvertisementDetailInfoMessage;
import com.valtevio.mxx.limitart.client.define.IHandler;
import com.valtevio.mxx.limitart.define.MNGS;

public class ResMainAdvertisementDetailInfoHandler implements
		IHandler<ResMainAdvertisementDetailInfoMessage> {

	@Override
	public void action(Activity handler, ResMainAdvertisementDetailInfoMessage msg) {
		MNGS.dataMng(AdvertisementManager.class).updateAdvertisementInfo(handler,
				msg);
	}
}

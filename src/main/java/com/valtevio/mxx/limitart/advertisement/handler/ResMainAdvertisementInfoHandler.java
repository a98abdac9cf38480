/*
 * Passes a received advertisement list reply to the AdvertisementManager obtained from MNGS. The
 * manager compares the reply's id-to-version map with the cache and requests details for new or
 * changed ids.
 */
package com.valtevio.mxx.limitart.advertisement.handler;

import android.app.Activity;

import com.valtevio.mxx.limitart.advertisement.AdvertisementManager;
import com.valtevio.mxx.limitart.advertisement.msg.ResMainAdvertisementInfoMessage;
import com.valtevio.mxx.limitart.client.define.IHandler;
import com.valtevio.mxx.limitart.define.MNGS;

public class ResMainAdvertisementInfoHandler implements
		IHandler<ResMainAdvertisementInfoMessage> {

	@Override
	public void action(Activity handler, ResMainAdvertisementInfoMessage msg) {
		MNGS.dataMng(AdvertisementManager.class).updateLatestAdvertisementInfos(handler,
				msg);
	}
}

/*
 * Keeps the cached AdvertisementListData, keyed by topic id and then by advertisement id, in step
 * with the server. reqLatestAdvertisementInfos asks for a topic's current list. The reply reaches
 * updateLatestAdvertisementInfos as a JSON map from advertisement id to version. That method drops
 * ads the server no longer lists and sends one detail request for each new or changed id. Each
 * detail reply then reaches updateAdvertisementInfo, which writes its fields into the cache. Both
 * update methods borrow the shared cached object and give it back at the end.
 */
package com.valtevio.mxx.limitart.advertisement;

import android.app.Activity;
import android.util.Log;
import android.util.SparseArray;

import com.valtevio.mxx.limitart.advertisement.data.Advertisement;
import com.valtevio.mxx.limitart.advertisement.data.AdvertisementData;
import com.valtevio.mxx.limitart.advertisement.data.AdvertisementListData;
import com.valtevio.mxx.limitart.advertisement.msg.ReqMainAdvertisementDetailInfoMessage;
import com.valtevio.mxx.limitart.advertisement.msg.ReqMainAdvertisementInfoMessage;
import com.valtevio.mxx.limitart.advertisement.msg.ResMainAdvertisementDetailInfoMessage;
import com.valtevio.mxx.limitart.advertisement.msg.ResMainAdvertisementInfoMessage;
import com.valtevio.mxx.limitart.client.AppClient;
import com.valtevio.mxx.limitart.collection.ConstraintMap;
import com.valtevio.mxx.limitart.define.BaseDataManager;
import com.valtevio.mxx.limitart.util.LogUtil;
import com.valtevio.mxx.limitart.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class AdvertisementManager extends BaseDataManager {
	private static String TAG = LogUtil.TAG(AdvertisementManager.class);

	public void updateAdvertisementInfo(Activity handler,
			ResMainAdvertisementDetailInfoMessage msg) {
		AdvertisementListData data = borrow(AdvertisementListData.class);
		SparseArray<AdvertisementData> list = data.getList();
		int topicId = msg.getTopicId();

		// The first detail reply for a topic creates that topic's entry.
		AdvertisementData adData = list.get(topicId);
		if (adData == null) {
			adData = new AdvertisementData();
			list.put(topicId, adData);
		}

		int advertisementId = msg.getAdvertisementId();

		SparseArray<Advertisement> advertisements = adData.getAdvertisements();
		Advertisement ad = advertisements.get(advertisementId);
		if (ad == null) {
			ad = new Advertisement();
			adData.getAdvertisements().put(advertisementId, ad);
		}
		// Storing the new version here makes the next list comparison see this id as current, so
		// it is not requested again.
		ad.setUrlType(msg.getUrlType());
		ad.setLinkUrl(msg.getLinkUrl());
		ad.setPicUrl(msg.getPicUrl());
		ad.setVersion(msg.getVersion());
		giveBack(data);
	}

	public void reqLatestAdvertisementInfos(Activity handler, int topicId) {
		ReqMainAdvertisementInfoMessage msg = new ReqMainAdvertisementInfoMessage();
		msg.setTopicId(topicId);
		AppClient.getInstance().sendMessage(handler, msg);
	}

	public void updateLatestAdvertisementInfos(Activity handler,
			ResMainAdvertisementInfoMessage msg) {
		String jsonContent = msg.getJsonContent();
		// A null or empty JSON body leaves the cache as it is and sends nothing.
		if(!StringUtil.isEmptyOrNull(jsonContent)){
		try {
			AdvertisementListData data = borrow(AdvertisementListData.class,
					true);
			int topicId = msg.getTopicId();
			SparseArray<AdvertisementData> list = data.getList();
			AdvertisementData adData = list.get(topicId);
			if (adData == null) {
				adData = new AdvertisementData();
				list.put(topicId, adData);
			}
			SparseArray<Advertisement> advertisements = adData
					.getAdvertisements();
			ConstraintMap map = new ConstraintMap();
			map.fromJSON(jsonContent);
			List<Integer> needRequsts = new ArrayList<Integer>();
			// Walks backwards so that removeAt(i) cannot shift entries that have not been visited
			// yet. For example, with cached ids {3: v1, 5: v2} and JSON {"5":3,"7":1}, id 3 is
			// removed, id 5 is queued because 3 != 2, and "7" stays in the map.
			for (int i = advertisements.size() - 1; i >= 0; i--) {
				int keyAt = advertisements.keyAt(i);
				String keyStr = String.valueOf(keyAt);
				Advertisement valueAt = advertisements.valueAt(i);
				if (!map.hasKey(keyStr)) {
					advertisements.removeAt(i);
				} else {
					int newVersion = map.getInt2(keyStr);
					// Removing each matched key leaves only ids that are not yet cached, and the
					// next loop queues those.
					map.removeKey(keyStr);
					if (newVersion != valueAt.getVersion()) {
						needRequsts.add(keyAt);
					}
				}
			}
			for (String keyst : map.keySet()) {
				// A key that is not numeric throws here. The catch below ends the update with only
				// a log line, so no requests are sent.
				needRequsts.add(Integer.parseInt(keyst));
			}
			for (int i = 0; i < needRequsts.size(); i++) {
				Integer key = needRequsts.get(i);
				// The detail request carries only the advertisement id; the reply supplies the
				// topic id used for storing.
				ReqMainAdvertisementDetailInfoMessage sendmsg = new ReqMainAdvertisementDetailInfoMessage();
				sendmsg.setAdvertisementId(key);
				AppClient.getInstance().sendMessage(handler, sendmsg);
			}
			giveBack(data);
		} catch (Exception e) {
			Log.e(TAG, e.getMessage());
		}
		}
	}
}

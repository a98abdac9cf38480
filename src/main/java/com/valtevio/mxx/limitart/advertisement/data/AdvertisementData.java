/*
 * Holds one topic's advertisements keyed by advertisement id; the getter hands out the live array
 * that callers change.
 */
package com.valtevio.mxx.limitart.advertisement.data;

import android.util.SparseArray;

public class AdvertisementData {
	private SparseArray<Advertisement> advertisements = new SparseArray<Advertisement>();

	public SparseArray<Advertisement> getAdvertisements() {
		return advertisements;
	}
}

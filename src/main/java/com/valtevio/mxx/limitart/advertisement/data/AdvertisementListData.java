/*
 * Cached root object that maps each topic id to that topic's AdvertisementData. write and read
 * move no bytes, and getFilePath returns null.
 */
package com.valtevio.mxx.limitart.advertisement.data;

import android.util.SparseArray;

import com.valtevio.mxx.limitart.define.CacheObj;

import java.io.DataInputStream;
import java.io.DataOutputStream;

public class AdvertisementListData extends CacheObj {
	/**
	 * Starts non-null so getList can be used before any setList call.
	 */
	private SparseArray<AdvertisementData> list = new SparseArray<AdvertisementData>();

	public SparseArray<AdvertisementData> getList() {
		return list;
	}

	public void setList(SparseArray<AdvertisementData> list) {
		this.list = list;
	}

	@Override
	public void write(DataOutputStream buffer) throws Exception {
	}

	@Override
	public void read(DataInputStream buffer) throws Exception {
	}

	@Override
	public String getFilePath() {
		return null;
	}
}

/*
 * Wraps a list of DynamicsData in a CacheObj; the list starts as an empty ArrayList rather than
 * null, and setList stores the given reference as is, so later changes by the caller show through
 * getList.
 */
package com.valtevio.mxx.limitart.dynamics.data;

import com.valtevio.mxx.limitart.define.CacheObj;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.ArrayList;
import java.util.List;

public class DynamicsListData extends CacheObj {
	private List<DynamicsData> list = new ArrayList<DynamicsData>();

	public List<DynamicsData> getList() {
		return list;
	}

	public void setList(List<DynamicsData> list) {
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

/*
 * Holds one advertisement's id, URL type, link, picture URL and version. It serializes through the
 * CacheObj stream helpers.
 */
package com.valtevio.mxx.limitart.advertisement.data;

import com.valtevio.mxx.limitart.define.CacheObj;

import java.io.DataInputStream;
import java.io.DataOutputStream;

public class Advertisement extends CacheObj {
	private int advertisementId;
	private int urlType;
	private int version;
	private String picUrl;

	public int getUrlType() {
		return urlType;
	}

	public void setUrlType(int urlType) {
		this.urlType = urlType;
	}

	public int getAdvertisementId() {
		return advertisementId;
	}

	public void setAdvertisementId(int advertisementId) {
		this.advertisementId = advertisementId;
	}

	private String linkUrl;

	public String getLinkUrl() {
		return linkUrl;
	}

	public void setLinkUrl(String linkUrl) {
		this.linkUrl = linkUrl;
	}

	public int getVersion() {
		return version;
	}

	public void setVersion(int version) {
		this.version = version;
	}

	@Override
	public void write(DataOutputStream buffer) throws Exception {
		// Writes id, link and version in this order, and read must use the same order. urlType and
		// picUrl are not written, so after a read they hold 0 and null.
		putInt(buffer, advertisementId);
		putString(buffer, this.linkUrl);
		putInt(buffer, this.version);
	}

	@Override
	public void read(DataInputStream buffer) throws Exception {
		this.advertisementId = getInt(buffer);
		this.linkUrl = getString(buffer);
		this.version = getInt(buffer);
	}

	@Override
	public String getFilePath() {
		// Returns no file path for this object.
		return null;
	}

	public String getPicUrl() {
		return picUrl;
	}

	public void setPicUrl(String picUrl) {
		this.picUrl = picUrl;
	}
}

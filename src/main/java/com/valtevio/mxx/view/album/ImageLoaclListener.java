/*
 * Receives the chosen photos as media id to file path entries.
 */
package com.valtevio.mxx.view.album;

import java.util.LinkedHashMap;

/**
 * 
 * 本地图片加载Listener
 */
public interface ImageLoaclListener {
	void onBack(LinkedHashMap<Integer, String> selected);
}

package com.valtevio.mxx.view.album;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;

/**
 *缓存相册数据
 */
public class AlbumImageListData {
	/***相片形式   key：文件名称  value：所有照片****/
	private HashMap<String,List<AlbumImageData>>liHashMap;
	/**
	 * Album names in insertion order. Each one is also a key of liHashMap, and this set decides
	 * the order albums are listed in.
	 */
	private LinkedHashSet<String> fileurlList;
	
	/**构造方法*/
	public AlbumImageListData() {
		fileurlList = new LinkedHashSet<String>();
		liHashMap = new HashMap<String,List<AlbumImageData>>();
	}
	/**
	 * get 方法
	 * @return
	 */
	public HashMap<String, List<AlbumImageData>> getLiHashMap()
	{
		return liHashMap;
	}
	/**
	 * set 方法
	 * @param liHashMap
	 */
	public void setLiHashMap(HashMap<String, List<AlbumImageData>> liHashMap)
	{
		this.liHashMap = liHashMap;
	}
	/**
	 * get 方法
	 * @return
	 */
	public LinkedHashSet<String> getFileurlList()
	{
		return fileurlList;
	}
	/**
	 * set 方法
	 * @param fileurlList
	 */
	public void setFileurlList(LinkedHashSet<String> fileurlList)
	{
		this.fileurlList = fileurlList;
	}
	
	
}

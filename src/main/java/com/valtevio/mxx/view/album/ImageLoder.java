/*
 * A single shared instance, created through the enum holder, scans the device's external
 * MediaStore images into AlbumImageListData. It groups them by bucket name, behind a first group
 * 最新相册 holding at most 100 of the newest photos. Screens then read pages of a group with
 * cutListview, tick photos into selectList up to maxSize, and register themselves so
 * finishActivity can close them together. init must be called with a Context before loadalbum or
 * checkPermission, because the scan gets its ContentResolver from that Context.
 */
package com.valtevio.mxx.view.album;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore.Images.Media;
import android.support.v4.app.ActivityCompat;
import android.util.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;

/**
 *图片本地加载
 */
public class ImageLoder {
	/**
	 * Selection cap read by AlbumDetailesActivity; it stays 0 until setMaxSize is called.
	 */
	private int maxSize;
	private int size = 0;
	public AlbumImageListData albumImageListData;
	private Context context;
	/**
	 * Insertion-ordered, so the listener gets photos in the order they were ticked.
	 */
	public LinkedHashMap<Integer, String> selectList = new LinkedHashMap<Integer,String>();
	public ImageLoaclListener imageLoaclListener;
	private List<Activity> activityList = new ArrayList<Activity>();
	
	/**
	 * 设置分页每页加载个数 
	 * @param size
	 */
	public void setSize(int size){
		this.size = size;
	}
	/**
	 * 添加Activity
	 * @param act
	 */
	public void addActivity(Activity act){
		activityList.add(act);
	}
	/**
	 * 关闭Activity
	 */
	public void finishActivity(){
		for (Activity act : activityList) {
			// Skips activities that are already closing.
			if (!act.isFinishing()) {
				act.finish();
			}
		}
	}
	
	/**
	 * 初始化
	 * @param context
	 */
	public void init(Context context){
		this.context = context;
	}
	
	/**
	 * 分页获取本地相册
	 * @param startindex
	 * @param filename
	 * @return
	 */
	public List<AlbumImageData> cutListview(int startindex,String filename){
		List<AlbumImageData> blbumlist = albumImageListData.getLiHashMap().get(filename);
		List<AlbumImageData>sublist = new ArrayList<AlbumImageData>();
		// Worked example with size 15 and 40 photos: page 0 gives items 0–14 and page 1 gives
		// 15–29. Page 2 gives 30–39 after endindex is clipped from 45 to 40. Page 3 fails this
		// check and returns an empty list.
		if (size*startindex<=blbumlist.size()-1) {
			int endindex = (startindex+1)*size;
			if (endindex>blbumlist.size()) {
				endindex =blbumlist.size();
			}
			for(int i=startindex*size;i<endindex;i++){
				sublist.add(blbumlist.get(i));
			}
		}
		return sublist;
	}
	/**
	 * 加载资源
	 */
	public void loadalbum(){
		getnewPhoto();
	}
	/**校验权限*/
	public void checkPermission(Activity activity){
		int checkCallingOrSelfPermission = activity.checkCallingOrSelfPermission("android.permission.READ_EXTERNAL_STORAGE");
		// When the permission is not yet granted, this only requests it with code 100 and returns
		// without loading; loadalbum can load once it is granted.
		if (checkCallingOrSelfPermission!=PackageManager.PERMISSION_GRANTED) {
			ActivityCompat.requestPermissions(activity, new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 100);
		} else {
			getnewPhoto();
		}
	}
	/**
	 * 获取手机相册照片
	 * 缓存相册数据  
	 * key：文件名称  value：所有照片
	 */
	private void getnewPhoto()
	{
		// Each call replaces the whole cache, and 最新相册 is added first so it stays first in the
		// name set's iteration order.
		albumImageListData = new AlbumImageListData();
		HashMap<String, List<AlbumImageData>> liHashMap = albumImageListData.getLiHashMap();
		LinkedHashSet<String> fileurlList = albumImageListData.getFileurlList();
		List<AlbumImageData> list = new ArrayList<AlbumImageData>();
		liHashMap.put("最新相册", list);
		fileurlList.add("最新相册");
		ContentResolver shareUIResolver = context.getContentResolver();
		//取出数据表
		Uri externalContentUri = Media.EXTERNAL_CONTENT_URI;  
		//设置过滤列
		String[] photoColumns = { Media._ID,
				Media.DISPLAY_NAME,Media.DATA,Media.SIZE,Media.BUCKET_DISPLAY_NAME};
		String[] photoSelectionArgs={"image/jpeg","image/png"};
		String sortOrder = "_id DESC";
		Cursor query = null;
		try {
			//查询
			query = shareUIResolver.query(externalContentUri, photoColumns, null, null, sortOrder);
		} catch (Exception e) {
			// A failed query is only printed, which leaves the cache with just the empty 最新相册
			// group.
			System.out.println(e.getMessage());
		}
		
		if (query!=null) {
			//列索引
			int id_index = query.getColumnIndex(photoColumns[0]);
			int fileName_index = query.getColumnIndex(photoColumns[1]);
			int url_index = query.getColumnIndex(photoColumns[2]);
			int size_index = query.getColumnIndex(photoColumns[3]);
			int temp_index = query.getColumnIndex(photoColumns[4]);
			//开始读取
			while (query.moveToNext()) {	
				AlbumImageData aid = new AlbumImageData();
				//读取当前行id列的数据
				int id = query.getInt(id_index); 
				//读取当前行name列的数据
				String name = query.getString(fileName_index);
				//读取当前行url列的数据
				String url = query.getString(url_index);
				String size = query.getString(size_index);
				String fileNanme = query.getString(temp_index);
				Log.d("ImageLoader", size+"--");
				// Rows whose file no longer exists on disk are dropped.
				if (checkFileisExist(url)) {
					continue;
				}
				if (!liHashMap.containsKey(fileNanme)) {
					List<AlbumImageData> list1 = new ArrayList<AlbumImageData>();
					liHashMap.put(fileNanme, list1);
					fileurlList.add(fileNanme);
				}
				aid.setId(id);
				aid.setName(name);
				aid.setUrl(url);
				aid.setSize(size);
				aid.setFileName(fileNanme);
				List<AlbumImageData> nowlist = liHashMap.get("最新相册");
				// Rows arrive by _id descending, so this keeps the first 100 rows, those with the
				// highest ids; the same object is also added to its bucket list below.
				if (nowlist.size()<100) {
					nowlist.add(aid);
					aid.setFileName("最新相册");
				}
				List<AlbumImageData> oldlist = liHashMap.get(fileNanme);
				oldlist.add(aid);
			}
			query.close();
		}
	}
	/**文件不存在时返回true*/
	private boolean checkFileisExist(String url)
	{
		File file = new File(url);
		if (!file.exists()) {
			return true;
		}
		return false;
	}
	public int getMaxSize()
	{
		return maxSize;
	}
	public void setMaxSize(int maxSize)
	{
		this.maxSize = maxSize;
	}
	/**
	 * Enum holder: the JVM creates the single ImageLoder once, on the first getInstance call.
	 */
	private static enum InstanceHolder{
		INSTANCE;
		private ImageLoder value = new ImageLoder();
	}
	/**
	 * 获取单例
	 * @return
	 */
	public static ImageLoder getInstance(){
		return InstanceHolder.INSTANCE.value;
	}
}

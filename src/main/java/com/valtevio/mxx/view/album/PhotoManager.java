/*
 * Single shared instance that starts the system camera with an output file, records the
 * timestamped output path in fileurl, and can broadcast a media scan so a saved photo shows up in
 * MediaStore. Callers must pass an Activity as the Context, because results come back through
 * startActivityForResult.
 */
package com.valtevio.mxx.view.album;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.IOException;

/**
 *相片管理
 */
public class PhotoManager {
	private String cameraPath;
	public String fileurl;
	private PhotoManager(){
		// Built once: the external storage root, then DCIM, then Camera, ending in a separator so
		// file names can be appended.
		cameraPath =Environment.getExternalStorageDirectory()+ File.separator+Environment.DIRECTORY_DCIM+File.separator+"Camera"+File.separator;
	}
	private static enum InstanceHolder{
		INSTANCE;
		private PhotoManager value = new PhotoManager();
	} 
	/**
	 * 获取单例
	 * @return
	 */
	public static PhotoManager getInstance(){
		return InstanceHolder.INSTANCE.value;
	}
	/**
	 * 打开相册
	 * @param context
	 */
	public void openAlbum(Context context){
	}
	/**
	 * 打开相机
	 * @param context
	 * @param photoPath 保存地址
	 * @param camera_code 自定义回调唯一值
	 */
	public void openCamera(Context context,String photoPath,int camera_code,int model){
		File file = null;
		// model 1 writes to photoPath under the app's external files folder camera_file and leaves
		// fileurl unchanged. Any other value writes <millis>.jpg under cameraPath and records that
		// path in fileurl.
		if (model==1) {
			file = new File(context.getExternalFilesDir(ImageConfig.camera_file), photoPath);
		}else{
			long currentTimeMillis = System.currentTimeMillis();
			file =new File(cameraPath, currentTimeMillis+".jpg");
			fileurl = file.getAbsolutePath();
		}
		try
		{
			// Any existing file is deleted and an empty one created; an IOException is only
			// printed, and the camera is still started.
			file.delete();
			file.createNewFile();
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
		Intent intent =	new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		Uri fromFile = Uri.fromFile(file);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, fromFile);
		((Activity)context).startActivityForResult(intent, camera_code);
	}
	/**
	 * 拍摄照片
	 * @param context
	 * @param camera_code
	 */
	public void openOtherCamera(Context context,int camera_code){
		Intent intent =	new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		long currentTimeMillis = System.currentTimeMillis();
		// Same target as openCamera's non-1 case, but the file is not created in advance.
		File file =new File(cameraPath, currentTimeMillis+".jpg");
		fileurl = file.getAbsolutePath();
		Uri fromFile = Uri.fromFile(file);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, fromFile);
		((Activity)context).startActivityForResult(intent, camera_code);
	}
	/**
	 * 更新手机相册
	 * @param context
	 * @param photoPath 保存地址
	 */
	public void updateAlbum(Context context,String photoPath){
		 // Lets the media scanner index the file, so the next getnewPhoto scan can find it.
		 Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);  
         File file = new File(photoPath);  
         Uri uri = Uri.fromFile(file);  
         intent.setData(uri);  
         context.sendBroadcast(intent);  
	}
}

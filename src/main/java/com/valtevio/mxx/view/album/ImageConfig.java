/*
 * Static request codes plus the file names for camera captures; camera_file is the subfolder
 * openCamera uses.
 */
package com.valtevio.mxx.view.album;

/**
 *相册配置信息
 */
public class ImageConfig {
	public static int camera_code_headimage = 100;
	public static int camera_code_backgroundimage = 101;
	public static int album_code = 1;
	public static String camera_file = "camera";
	public static String headimage_url = "headimage.jpg";
	public static String backimage_url = "backimage.jpg";
}

package com.valtevio.mxx.limitart.pic;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.cache.memory.MemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.nostra13.universalimageloader.utils.MemoryCacheUtils;
import com.valtevio.mxx.limitart.client.AppClient;
import com.valtevio.mxx.limitart.client.define.IMsgResult;
import com.valtevio.mxx.limitart.client.define.UrlMessage;
import com.valtevio.mxx.limitart.pic.define.IPicCallback;
import com.valtevio.mxx.limitart.pic.msg.ReqTrivePictureMessage;
import com.valtevio.mxx.limitart.pic.msg.ResTrivePictureMessage;
import com.valtevio.mxx.limitart.util.StringUtil;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 图片管理: pictures through universal-image-loader. A picture name from the server becomes its
 * address through /pic/reqtrivepicture (remembered afterwards); names that already are
 * http(s):// or file:// addresses are used as they are. Width and height 0 mean the natural size;
 * an empty name shows the default resource.
 */
public class PicManager {

    private static final Map<String, String> downloadUrls = new ConcurrentHashMap<String, String>();

    /** The name last asked for each view, so that a late address does not overwrite a newer one. */
    private static final Map<ImageView, String> wanted = Collections.synchronizedMap(new WeakHashMap<ImageView, String>());

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private interface OnUrl {
        /** Runs on the main thread; url is null when the name could not be resolved. */
        void onUrl(String url);
    }

    /**
     * Shows the picture name in imageView, with defaultRes (0 for none) while loading and on
     * failure. flag is false at every caller and changes nothing.
     */
    public static void get(final String name, final int width, final int height, final int defaultRes, boolean flag,
                           final ImageView imageView) {
        final String asked = name == null ? "" : name;
        wanted.put(imageView, asked);
        if (asked.length() == 0) {
            display(null, width, height, defaultRes, imageView, null);
            return;
        }
        if (!isAddress(asked) && !downloadUrls.containsKey(asked)) {
            // The old picture of a reused view must not stay while the address is asked for.
            if (defaultRes != 0) {
                imageView.setImageResource(defaultRes);
            } else {
                imageView.setImageDrawable(null);
            }
        }
        resolve(asked, new OnUrl() {
            @Override
            public void onUrl(String url) {
                if (asked.equals(wanted.get(imageView))) {
                    display(url, width, height, defaultRes, imageView, null);
                }
            }
        });
    }

    /**
     * Hands the picture name to callback as a bitmap of its own (null on failure). A bitmap that a
     * caller left in the memory cache under name_width_height is handed back as it is.
     */
    public static void get(final String name, final int width, final int height, final IPicCallback callback) {
        final MemoryCache memoryCache = ImageLoader.getInstance().getMemoryCache();
        Bitmap kept = memoryCache.get(name + "_" + width + "_" + height);
        if (kept != null && !kept.isRecycled()) {
            callback.onDone(kept);
            return;
        }
        if (StringUtil.isEmptyOrNull(name)) {
            callback.onDone(null);
            return;
        }
        resolve(name, new OnUrl() {
            @Override
            public void onUrl(String url) {
                if (url == null) {
                    callback.onDone(null);
                    return;
                }
                DisplayImageOptions options = new DisplayImageOptions.Builder()
                        .cacheInMemory(false).cacheOnDisk(true).build();
                ImageLoader.getInstance().loadImage(url, size(width, height), options, new SimpleImageLoadingListener() {
                    @Override
                    public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
                        // Callers may recycle what they get: a bitmap that views show is copied.
                        if (MemoryCacheUtils.findCachedBitmapsForImageUri(imageUri, memoryCache).contains(bitmap)) {
                            bitmap = bitmap.copy(bitmap.getConfig(), false);
                        }
                        callback.onDone(bitmap);
                    }

                    @Override
                    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                        callback.onDone(null);
                    }
                });
            }
        });
    }

    /**
     * Shows the device file filePath in imageView; callback, when given, gets the bitmap (null on
     * failure).
     */
    public static void getLocal(String filePath, int width, int height, int defaultRes, ImageView imageView,
                                IPicCallback callback) {
        String uri = StringUtil.isEmptyOrNull(filePath) ? null
                : filePath.contains("://") ? filePath : "file://" + filePath;
        wanted.put(imageView, uri == null ? "" : uri);
        display(uri, width, height, defaultRes, imageView, callback);
    }

    /**
     * The height that shows a picWidth x picHeight picture at width screenWidth, e.g. 1080 for a
     * 720x720 picture on a 1080-wide screen; a picture without a width is shown square.
     */
    public static int getHeight(int screenWidth, int picWidth, int picHeight) {
        if (picWidth <= 0) {
            return screenWidth;
        }
        return (int) ((long) screenWidth * picHeight / picWidth);
    }

    private static boolean isAddress(String name) {
        return name.startsWith("http://") || name.startsWith("https://") || name.startsWith("file://");
    }

    private static ImageSize size(int width, int height) {
        return width > 0 && height > 0 ? new ImageSize(width, height) : null;
    }

    private static void resolve(final String name, final OnUrl onUrl) {
        if (isAddress(name)) {
            onUrl.onUrl(name);
            return;
        }
        String known = downloadUrls.get(name);
        if (known != null) {
            onUrl.onUrl(known);
            return;
        }
        ReqTrivePictureMessage msg = new ReqTrivePictureMessage();
        msg.setPicUrl(name);
        // Without an activity the answer arrives on the sender thread: it is posted to the main one.
        AppClient.getInstance().sendMessage(null, msg, new IMsgResult() {
            @Override
            public void onSuccess(byte[] content, UrlMessage<Integer> msg) {
                String url = null;
                if (msg instanceof ResTrivePictureMessage) {
                    url = ((ResTrivePictureMessage) msg).getDownloadUrl();
                }
                if (StringUtil.isEmptyOrNull(url)) {
                    url = null;
                } else {
                    downloadUrls.put(name, url);
                }
                post(onUrl, url);
            }

            @Override
            public void onFail() {
                post(onUrl, null);
            }

            @Override
            public boolean isInterceptHandler() {
                return true;
            }
        });
    }

    private static void post(final OnUrl onUrl, final String url) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                onUrl.onUrl(url);
            }
        });
    }

    private static void display(String uri, int width, int height, int defaultRes, ImageView imageView,
                                final IPicCallback callback) {
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnLoading(defaultRes).showImageForEmptyUri(defaultRes).showImageOnFail(defaultRes)
                .resetViewBeforeLoading(true).cacheInMemory(true).cacheOnDisk(true).build();
        SimpleImageLoadingListener listener = callback == null ? null : new SimpleImageLoadingListener() {
            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
                callback.onDone(bitmap);
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                callback.onDone(null);
            }
        };
        ImageLoader.getInstance().displayImage(uri, new ImageViewAware(imageView), options, size(width, height),
                listener, null);
    }
}

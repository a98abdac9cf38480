/*
 * Runs the startup sequence that AppClient.init calls at its end. The steps are the login token
 * cache and login time, a boot statistics log, font and album loading, and the QQ SDK. Then come a
 * universal-image-loader configuration, Getui, Umeng tracking and the X5 web environment, called
 * one after another on the calling thread. The single instance comes from an enum holder.
 */
package com.valtevio.mxx.limitart.client;

import android.content.Context;

import com.valtevio.mxx.limitart.define.MNGS;
import com.valtevio.mxx.limitart.getui.GeTuiManager;
import com.valtevio.mxx.limitart.login.LoginManager;
import com.valtevio.mxx.limitart.sdk.QqSDKManager;
import com.valtevio.mxx.limitart.statistics.StatisticsManager;
import com.valtevio.mxx.view.album.ImageLoder;
import com.valtevio.mxx.view.util.FontUtil;
import com.valtevio.mxx.view.util.SystemUtil;
import com.nostra13.universalimageloader.cache.disc.impl.ext.LruDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.LRULimitedMemoryCache;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.tencent.smtt.sdk.QbSdk;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;

public class AppEventManager {
    private AppEventManager() {

    }

    /**
     * The single instance is created when the enum is first initialized on getInstance.
     */
    private enum InstanceHolder {
        INSTANCE;
        private AppEventManager value;

        InstanceHolder() {
            value = new AppEventManager();
        }
    }

    public static AppEventManager getInstance() {
        return InstanceHolder.INSTANCE.value;
    }

    public void onAppInit(Context context) {
        // 加载登录管理者登录记录
        MNGS.dataMng(LoginManager.class).loadTokenCache();
        // 更新登录时间
        MNGS.dataMng(LoginManager.class).updateLoginTime(context);
        // The boot log carries the device name and system version; the trailing 0 is passed as is.
        MNGS.dataMng(StatisticsManager.class).sendAppBootLog(SystemUtil.getDeviveName(context), SystemUtil.getSysytemVersion(context), 0);
        // 加载自定义字体文件

        FontUtil.loadFont(context,"font/GBK.TTF");
        //文件初始化
        ImageLoder.getInstance().init(context);
        // init(context) runs on the same ImageLoder instance before loadalbum.
        ImageLoder.getInstance().loadalbum();
        // qq分享初始化
        MNGS.dataMng(QqSDKManager.class).init(context);
        // 注册universalImageLoader管理器
        ImageLoaderConfiguration config = null;
        // LruDiskCache can throw IOException while opening its directory; config then falls back
        // to the default configuration before it reaches ImageLoader.init.
        try {
            // Disk cache is 100L*1024*1024 = 104,857,600 bytes (long literal), memory cache
            // 10*1024*1024 = 10,485,760 bytes, and 10 threads run at maximum priority; LIFO loads
            // the most recently queued image first.
            config = new ImageLoaderConfiguration.Builder(context)
                    .diskCache(new LruDiskCache(context.getExternalFilesDir("Image"), new HashCodeFileNameGenerator(), 100L * 1024 * 1024)) // 超过100MB则最早的被删除
                    .memoryCache(new LRULimitedMemoryCache(10 * 1024 * 1024))//10M内存缓存
                    .threadPoolSize(10)//线程池的大小
                    .threadPriority(Thread.MAX_PRIORITY)//设置线程优先级
                    .denyCacheImageMultipleSizesInMemory()//防止缓存多套分辨率
                    .tasksProcessingOrder(QueueProcessingType.LIFO)    //设置图片顺序加载
                    .imageDownloader(new BaseImageDownloader(context, 5 * 1000, 30 * 1000)) // connectTimeout (5 s), readTimeout (30 s)超时时间
                    .build();
        } catch (IOException e) {
            e.printStackTrace();
            // The default configuration lets startup go on without the custom caches.
            config = ImageLoaderConfiguration.createDefault(context);
        }
        // 然后，我们只需要把全局配置传递给ImageLoader就行了：
        ImageLoader.getInstance().init(config);
        // 加载个推管理者
        MNGS.dataMng(GeTuiManager.class).init(context);
        // 开启友盟统计
        MobclickAgent.openActivityDurationTrack(false);
        // Activity duration tracking is switched off before the scenario type is set to normal.
        MobclickAgent.setScenarioType(context, MobclickAgent.EScenarioType.E_UM_NORMAL);
        // The null callback means the X5 initialization result is not observed here.
        QbSdk.initX5Environment(context,null);
    }
}

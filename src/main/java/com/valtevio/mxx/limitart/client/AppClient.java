/*
 * Holds the app-wide HTTP client. init reads the bundled properties asset into an AppClientConfig
 * and starts a three-thread sender pool. It then finds message pools in the configured package and
 * lets each register its codes into one shared UrlMessageFactory, before running manager
 * registration and the startup events. The sendMessage overloads queue SendMessageTask runs on
 * that pool. init must run before any send, because the executor, config and factory stay null
 * until it does.
 */
package com.valtevio.mxx.limitart.client;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.valtevio.mxx.limitart.DataManagerRegister;
import com.valtevio.mxx.limitart.UIManagerRegister;
import com.valtevio.mxx.limitart.client.define.IHttpMessagePool;
import com.valtevio.mxx.limitart.client.define.IMsgResult;
import com.valtevio.mxx.limitart.client.define.UrlMessage;
import com.valtevio.mxx.limitart.client.struct.AppClientConfig;
import com.valtevio.mxx.limitart.client.task.SendMessageTask;
import com.valtevio.mxx.limitart.util.LogUtil;
import com.valtevio.mxx.limitart.util.ReflectionUtil;
import com.valtevio.mxx.view.myview.myrefresh.PullToRefreshLayout;
import com.valtevio.mxx.view.util.SystemUtil;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**应用客户端**/
public class AppClient{
	private static String TAG = LogUtil.TAG(AppClient.class);
    private UrlMessageFactory messagePool;
    private ExecutorService sendMessageExecutor;
	private AppClientConfig appCilentConfig;
	/**
	 * Singleton holder: the single AppClient is built when the enum is first initialized, which
	 * happens on the first getInstance call.
	 */
	private enum InstanceHolder {
		INSTANCE;
		private AppClient value;
		InstanceHolder() {
			value = new AppClient();
		}
	}

	public void init(Context context){
		// With three threads, all named "message-sender", at most three tasks send at once and any
		// others wait in the executor's queue.
		sendMessageExecutor = Executors.newFixedThreadPool(3,new ThreadFactory() {
			public Thread newThread(Runnable r) {
				Thread t = new Thread(r);
				t.setName("message-sender");
				return t;
			}
		});

        Properties pro=new Properties();
        InputStream inputStream = null;
        // A failure while opening, reading or closing the config asset ends the process with
        // System.exit(0), so init never goes on with a partial config.
        try {
            inputStream = context.getAssets().open("config/appclientconfig.properties");
        } catch (IOException e) {
            Log.e(TAG,e.getMessage());
            System.exit(0);
		}
        try {
			pro.load(inputStream);
		} catch (IOException e) {
            Log.e(TAG,e.getMessage());
            System.exit(0);
		}
        try {
			inputStream.close();
		} catch (IOException e) {
            Log.e(TAG,e.getMessage());
            System.exit(0);
		}

        appCilentConfig = new AppClientConfig();
        // The type "in" picks appServerUrl-In, and so does an absent key; any other value, such as
        // "out", picks appServerUrl-Out.
        String urlType = pro.getProperty("appServerUrl-Type", "in");
        if ("in".equals(urlType)) {
            appCilentConfig.setServerUrl(pro.getProperty("appServerUrl-In"));
        } else {
            appCilentConfig.setServerUrl(pro.getProperty("appServerUrl-Out"));
        }

        // A missing key passes null to parseInt, and a non-numeric value also throws
        // NumberFormatException out of init.
        appCilentConfig.setReadTimeout(Integer.parseInt(pro.getProperty("httpReadTimeout")));
        appCilentConfig.setConnectTimeout(Integer.parseInt(pro.getProperty("httpConnectTimeout")));
        // This package is scanned below for IHttpMessagePool implementations.
        appCilentConfig.setMessagePool(pro.getProperty("messagepool"));

        // init creates a new factory each time it runs, and all pools register into this one
        // instance.
        messagePool = new UrlMessageFactory();
        // A failure here is only logged: a failing pool is skipped and the other pools are still registered.
        // Each pool class needs a public no-arg constructor for newInstance.
        try {
            List<Class<IHttpMessagePool>> classs = ReflectionUtil.getClassesByPackage(context,
                    appCilentConfig.getMessagePool(), IHttpMessagePool.class);
            Log.i(TAG, "发现消息池数量：" + classs.size());
            for (Class<IHttpMessagePool> clzz : classs) {
                try {
                    IHttpMessagePool ipool = clzz.newInstance();
                    Log.i(TAG, "开始注册模块消息模块：" + clzz.getSimpleName());
                    ipool.register(messagePool);
                } catch (Exception e) {
                    Log.e(TAG, e.getMessage(), e);
                }
            }
        } catch (Exception e) {
            Log.e(TAG, e.getMessage(), e);
        }

        // 添加注册管理者
        DataManagerRegister.reg();
        UIManagerRegister.reg();

        // 执行事件
        AppEventManager.getInstance().onAppInit(context);
	}
	
    /**
     * With no network the message is dropped: no task is queued and no callback runs.
     */
    public void sendMessage(final Activity activity,
            UrlMessage<String> msg) {
        if (SystemUtil.isNetworkConnected(activity)) {
            SendMessageTask task = new SendMessageTask(activity, msg);
            sendMessageExecutor.execute(task);
        }
    }
    public void sendMessage(final Activity activity,
                            UrlMessage<String> msg, IMsgResult resultCallback) {
        if (SystemUtil.isNetworkConnected(activity)) {
            SendMessageTask task = new SendMessageTask(activity, msg, resultCallback);
            sendMessageExecutor.execute(task);
        }
    }
	/**
	 * This overload also hands the pull-to-refresh layout to the task; with no network this method
	 * never touches the layout.
	 */
	public void sendMessage(final Activity activity,
			UrlMessage<String> msg,PullToRefreshLayout pullToRefreshLayout,IMsgResult resultCallback) {
		if (SystemUtil.isNetworkConnected(activity)) {
			SendMessageTask task = new SendMessageTask(activity, msg,pullToRefreshLayout,resultCallback);
			sendMessageExecutor.execute(task);
		}
	}

	public static AppClient getInstance() {
		AppClient client= InstanceHolder.INSTANCE.value;
		return client;
	}

	private AppClient(){
	}
	/**
	 * Returns null until init has run.
	 */
	public  AppClientConfig getAppCilentConfig(){
		return appCilentConfig;
	}

	public UrlMessageFactory getMessagePool() {
		return messagePool;
	}




}

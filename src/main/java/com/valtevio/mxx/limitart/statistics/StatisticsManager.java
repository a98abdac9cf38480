/*
 * Builds a boot-log request carrying device name, system name and type, and sends it through the
 * shared AppClient instance. Null is passed where other managers pass an Activity.
 */
package com.valtevio.mxx.limitart.statistics;

import com.valtevio.mxx.limitart.client.AppClient;
import com.valtevio.mxx.limitart.define.BaseDataManager;
import com.valtevio.mxx.limitart.statistics.msg.ReqAppBootLogMessage;

public class StatisticsManager extends BaseDataManager {
	public StatisticsManager() {
		super();
	}

	/**
	 * 发送启动日志
	 */
	public void sendAppBootLog(String deviceName,String systemName,int type) {
		ReqAppBootLogMessage rabm=new ReqAppBootLogMessage();
		rabm.setDeviceName(deviceName);
		rabm.setSystemName(systemName);
		rabm.setType(type);
		AppClient.getInstance().sendMessage(null, rabm);
	}


}

/*
 * Singleton whose updateConfig asks MobclickAgent to refresh the online configuration, using the
 * application context.
 */
package com.renverix.commhelper.business;

import com.renverix.commhelper.CommHelperApp;
import com.umeng.analytics.MobclickAgent;

/** 在线参数：updateConfig 重新取友盟在线配置（best_flow_info、best_product_4g 等） */
public final class ConfigManager {
	/**
	 * Created eagerly at class load, so getInstance needs no locking.
	 */
	private static final ConfigManager instance = new ConfigManager();

	public static ConfigManager getInstance() {
		return instance;
	}

	public void updateConfig() {
		MobclickAgent.updateOnlineConfig(CommHelperApp.appContext);
	}
}

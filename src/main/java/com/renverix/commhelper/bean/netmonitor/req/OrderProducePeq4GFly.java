/*
 * Order request envelope whose constructor stamps the client version and package name from the
 * application context, with the order details nested in prmIn.
 */
package com.renverix.commhelper.bean.netmonitor.req;

import com.renverix.commhelper.CommHelperApp;
import com.renverix.commhelper.util.CommonUtil;

/**
 * 4g 飞享产品订购请求
 *
 */
public class OrderProducePeq4GFly {
	public int version = 1;
	public int act = 84;
	/** 客户端类型，1－主机厂，0－非主机厂 */
	public int fromclient = 0;
	/** 客户端软件版本号 */
	public String client_version;
	/** 客户端包名 */
	public String client_package;

	public OrderProduct_PrmIn4GFly prmIn = new OrderProduct_PrmIn4GFly();

	/**
	 * Reads CommHelperApp.appContext directly, so it must be set before any instance is built;
	 * fromclient stays 0 unless changed.
	 */
	public OrderProducePeq4GFly() {
		super();
		client_version = CommonUtil.getVersionName(CommHelperApp.appContext);
		client_package = CommHelperApp.appContext.getPackageName();
	}
}

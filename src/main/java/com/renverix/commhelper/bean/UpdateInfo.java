/*
 * A response bean whose prmOut carries a url and newVerCode, beside a separate newAppUrl that can
 * only be read.
 */
package com.renverix.commhelper.bean;

/**
 * 版本更新信息
 */
public class UpdateInfo extends BaseResBean {

	public PrmOut prmOut;

	private String newAppUrl;

	public PrmOut getPrmOut() {
		return prmOut;
	}

	public String getNewAppUrl() {
		return newAppUrl;
	}

	/**
	 * Static, so it can be created without an enclosing UpdateInfo.
	 */
	public static class PrmOut {
		public String url;
		public int newVerCode;

		public String getUrl() {
			return url;
		}

		public int getNewVerCode() {
			return newVerCode;
		}
	}
}

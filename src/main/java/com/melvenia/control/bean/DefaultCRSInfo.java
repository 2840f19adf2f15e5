/*
 * Binds a DefaultCRSInfo element with one public Content field, which is a CRSContent.
 */
package com.melvenia.control.bean;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("DefaultCRSInfo")
public class DefaultCRSInfo {
	@XStreamAlias("Content")
	public CRSContent content;
}

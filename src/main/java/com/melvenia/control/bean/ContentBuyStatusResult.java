/*
 * Alias for the ContentBuyStatusResult element, and the class declares no fields.
 */
package com.melvenia.control.bean;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("ContentBuyStatusResult")
public class ContentBuyStatusResult {
}

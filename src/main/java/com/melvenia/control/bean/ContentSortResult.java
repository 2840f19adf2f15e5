/*
 * ContentSortResult element alias, on a class without fields.
 */
package com.melvenia.control.bean;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("ContentSortResult")
public class ContentSortResult {
}

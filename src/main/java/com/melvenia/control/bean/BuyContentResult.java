/*
 * BuyContentResult element alias, on a class without any fields.
 */
package com.melvenia.control.bean;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("BuyContentResult")
public class BuyContentResult {
}

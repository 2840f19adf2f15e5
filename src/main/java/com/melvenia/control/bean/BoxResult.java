/*
 * Names the BoxResult element for XStream, and the class declares no fields.
 */
package com.melvenia.control.bean;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("BoxResult")
public class BoxResult {
}

/*
 * XStream alias for ClientResult, on a class that holds no fields.
 */
package com.melvenia.control.bean;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("ClientResult")
public class ClientResult {
}

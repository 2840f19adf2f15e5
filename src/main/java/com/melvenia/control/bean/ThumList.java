/*
 * Alias for the ThumList element, and the class declares no fields.
 */
package com.melvenia.control.bean;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("ThumList")
public class ThumList {
}

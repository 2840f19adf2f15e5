/*
 * Maps ContentResult to this class, which has no fields.
 */
package com.melvenia.control.bean;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("ContentResult")
public class ContentResult {
}

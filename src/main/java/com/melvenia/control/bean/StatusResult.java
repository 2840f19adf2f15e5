/*
 * Maps StatusResult to a class that declares no fields.
 */
package com.melvenia.control.bean;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("StatusResult")
public class StatusResult {
}

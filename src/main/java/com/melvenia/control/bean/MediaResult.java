/*
 * Names the MediaResult element for a class that has no fields.
 */
package com.melvenia.control.bean;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("MediaResult")
public class MediaResult {
}

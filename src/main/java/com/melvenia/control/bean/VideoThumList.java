/*
 * An empty class that XStream maps to the VideoThumList element; it declares no fields.
 */
package com.melvenia.control.bean;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("VideoThumList")
public class VideoThumList {
}

/*
 * An empty class that XStream maps to the TopicVideoResult element; it holds no fields.
 */
package com.melvenia.control.bean;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("TopicVideoResult")
public class TopicVideoResult {
}

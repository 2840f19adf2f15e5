/*
 * Names the TopicList element for a class that holds no fields.
 */
package com.melvenia.control.bean;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("TopicList")
public class TopicList {
}

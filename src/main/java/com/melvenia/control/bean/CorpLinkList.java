/*
 * Gives the CorpLinkList element name to a class with no fields.
 */
package com.melvenia.control.bean;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("CorpLinkList")
public class CorpLinkList {
}

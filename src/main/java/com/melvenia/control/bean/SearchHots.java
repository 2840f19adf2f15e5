/*
 * Alias for the SearchHots element, on a class with no fields.
 */
package com.melvenia.control.bean;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("SearchHots")
public class SearchHots {
}

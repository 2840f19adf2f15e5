/*
 * Binds the CategoryId and CategoryName children of a Category element, both kept as strings and
 * exposed read-only.
 */
package com.melvenia.control.bean;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("Category")
public class Category {
	@XStreamAlias("CategoryId")
	private String categoryId;
	@XStreamAlias("CategoryName")
	private String categoryName;

	public String getCategoryId() {
		return categoryId;
	}

	public String getCategoryName() {
		return categoryName;
	}
}

/*
 * Gathers the Category children of a CategoryList element, with no wrapper element, into the list
 * that getCategoryList hands back unchanged.
 */
package com.melvenia.control.bean;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamImplicit;
import java.util.ArrayList;

@XStreamAlias("CategoryList")
public class CategoryList {
	@XStreamImplicit(itemFieldName = "Category")
	private ArrayList<Category> categoryList = new ArrayList<Category>();

	public ArrayList<Category> getCategoryList() {
		return categoryList;
	}
}

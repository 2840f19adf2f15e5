/*
 * Collects each MyFavoriteCRS child of a MyFavoriteCRSList element into one list with no wrapper;
 * the getter hands out that same list, so changes show through.
 */
package com.melvenia.control.bean;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamImplicit;
import java.util.ArrayList;

@XStreamAlias("MyFavoriteCRSList")
public class MyFavoriteCRSList {
	@XStreamImplicit(itemFieldName = "MyFavoriteCRS")
	private ArrayList<MyFavoriteCRS> myFavoriteCRSList = new ArrayList<MyFavoriteCRS>();

	public ArrayList<MyFavoriteCRS> getMyFavoriteCRSList() {
		return myFavoriteCRSList;
	}
}

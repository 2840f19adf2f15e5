/*
 * Gathers the MyDIYCRS children of a MyDIYCRSList element into one list, which getMyDIYCRSList
 * returns without copying.
 */
package com.melvenia.control.bean;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamImplicit;
import java.util.ArrayList;

@XStreamAlias("MyDIYCRSList")
public class MyDIYCRSList {
	@XStreamImplicit(itemFieldName = "MyDIYCRS")
	private ArrayList<MyDIYCRS> myDIYCRSList = new ArrayList<MyDIYCRS>();

	public ArrayList<MyDIYCRS> getMyDIYCRSList() {
		return myDIYCRSList;
	}
}

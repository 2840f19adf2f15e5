/*
 * Collects the MyPaidCRS children, with their singular item name, of a MyPaidsCRSList element into
 * the list that the getter returns.
 */
package com.melvenia.control.bean;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamImplicit;
import java.util.ArrayList;

@XStreamAlias("MyPaidsCRSList")
public class MyPaidsCRSList {
	@XStreamImplicit(itemFieldName = "MyPaidCRS")
	private ArrayList<MyPaidCRS> myPaidCRSList = new ArrayList<MyPaidCRS>();

	public ArrayList<MyPaidCRS> getMyPaidCRSList() {
		return myPaidCRSList;
	}
}

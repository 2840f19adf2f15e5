/*
 * Collects the ShowingCRS children of a ShowingCRSList element into a public list field that has
 * no getter.
 */
package com.melvenia.control.bean;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamImplicit;
import java.util.ArrayList;

@XStreamAlias("ShowingCRSList")
public class ShowingCRSList {
	@XStreamImplicit(itemFieldName = "ShowingCRS")
	public ArrayList<ShowingCRS> showingCRSList = new ArrayList<ShowingCRS>();
}

/*
 * Collects the TextDiy children, with no wrapper element, into the list that getDiyList returns;
 * when nested, the element is named DiyList.
 */
package com.melvenia.control.bean;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamImplicit;
import java.util.ArrayList;

@XStreamAlias("DIYTextResult")
public class DIYTextResult {
	@XStreamImplicit(itemFieldName = "TextDiy")
	private ArrayList<TextDiy> diyList = new ArrayList<TextDiy>();

	public ArrayList<TextDiy> getDiyList() {
		return diyList;
	}
}

/*
 * Response wrapping a list of simplified tone records, adding only that list to RingRespon's
 * fields.
 */
package com.renverix.commhelper.bean.ringtone.queryToneRespone;

import java.util.ArrayList;

public class GuessYouLikeBean extends RingRespon{
	
	private ArrayList<MySimpleToneInfoBean> toneInfos;

	public ArrayList<MySimpleToneInfoBean> getToneInfos() {
		return toneInfos;
	}

	public void setToneInfos(ArrayList<MySimpleToneInfoBean> toneInfos) {
		this.toneInfos = toneInfos;
	}

	/**
	 * Prints the list through each element's own toString, then appends the inherited toString.
	 */
	@Override
	public String toString() {
		return "GuessYouLikeBean [toneInfos=" + toneInfos + ", toString()="
				+ super.toString() + "]";
	}
	

}

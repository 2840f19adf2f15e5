/*
 * Orders GroupInfo entries by member count, largest first: compare returns the second count minus
 * the first, so a negative result puts arg0 ahead.
 */
package com.renverix.commhelper.market;

import com.renverix.commhelper.bean.sms.GroupInfo;

import java.util.Comparator;

final class GroupCountComparator implements Comparator{
	 final ContactGroupManager owner;
	 GroupCountComparator(ContactGroupManager owner){
		 super();
		 this.owner = owner;
	 } 
	@Override
	public int compare(Object arg0, Object arg1) {
		int arg0Result =  ((GroupInfo)arg0).getCount();
		int arg1Result =  ((GroupInfo)arg1).getCount();
		return arg1Result-arg0Result;
	}
}

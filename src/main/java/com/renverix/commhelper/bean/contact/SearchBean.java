/*
 * Contract for searchable name entries. start and end are stored positions, while the letter
 * getters expose a name's split spelling, its initials and its total letter count.
 */
package com.renverix.commhelper.bean.contact;

public interface SearchBean {
	public String getName();
	public int getStart();
	public void setStart(int start);
	public int getEnd();
	public void setEnd(int end);
	public String getFirstLetter();
	public void setFirstLetter(String firstLetter);
	public String[] getAllLetter();
	public void setAllLetter(String[] allLetter);
	public int getLetterLeng();
	public void setLetterLeng(int letterLeng);
}

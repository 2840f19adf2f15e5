/*
 * Search entry for a name that derives its letter data from the space-separated spelling in
 * namePy. The split pieces, their initials and their total length are each computed on first use
 * and cached. The matching setters do nothing, so callers cannot replace these values. start and
 * end are plain stored positions set by callers.
 */
package com.renverix.commhelper.bean.contact;

import android.text.TextUtils;

import java.io.Serializable;

public class GroupContaceSearchBean implements SearchBean,Serializable{
	private int start;
	private int end;
	private String firstLetter;
	private String[] allLetter;
	private int letterLeng;
	private String name;
	private String namePy;
	public GroupContaceSearchBean(String name, String namePy) {
		super();
		this.letterLeng=0;
		this.name = name;
		this.namePy = namePy;
	}
	@Override
	public String getName() {
		return name;
	}
		@Override
	public int getStart() {
		return start;
	}
	@Override
	public void setStart(int start) {
		this.start=start;
	}
	@Override
		public int getEnd() {
			return end;
		}
		@Override
		public void setEnd(int end) {
			this.end=end;
			
		}
	@Override
	public String getFirstLetter() {
		// The initials are joined only once. For example, namePy "zhang san" splits to "zhang" and
		// "san" and gives "zs". Empty pieces from doubled spaces are skipped.
		if (firstLetter==null) {
			String[] allLetters=getAllLetter();
			StringBuffer sb=new StringBuffer();
			for (int i = 0; i < allLetters.length; i++) {
				if(!TextUtils.isEmpty(allLetters[i])){
					sb.append(allLetters[i].charAt(0));
				}
			}
			firstLetter=sb.toString();
		}
		return firstLetter;
	}
	@Override
	public void setFirstLetter(String firstLetter) {
		
	}
	@Override
	public String[] getAllLetter() {
		if (allLetter==null) {
			// namePy must be non-null here, or split throws. Splitting on a single space keeps
			// empty pieces between doubled spaces.
			allLetter=namePy.split(" ");
		}
		return allLetter;
	}
	@Override
	public void setAllLetter(String[] allLetter) {
		
	}
	@Override
	public int getLetterLeng() {
		// Stays 0 while name is empty. Otherwise it sums the piece lengths once, so "zhang san"
		// gives 8. A sum of 0 is computed again on the next call.
		if (letterLeng==0&&!TextUtils.isEmpty(name)) {
			String[] allLetters=getAllLetter();
			
			for (int i = 0; i < allLetters.length; i++) {
				letterLeng+=allLetters[i].length();
			}
		}
		
		
		return letterLeng;
	}
	@Override
	public void setLetterLeng(int letterLeng) {
		
	}
	
	
	
}

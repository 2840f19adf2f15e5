/*
 * Orders contacts by the letter arrays from getAllLetter, comparing element by element after blank
 * entries are stripped. compare handles null contacts and null arrays itself, and passes two
 * filtered arrays to isEqualName for the actual ordering. delEmptyStr filters through the single
 * shared tempList, so one instance must not run compare from two threads at once.
 */
package com.renverix.commhelper.util;

import com.renverix.commhelper.bean.ContactInfoBase;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

//根据 A to Z" 
public class ComparatorLinkMan implements Comparator<ContactInfoBase> {
 
	/**
	 * Scratch list cleared and refilled on every delEmptyStr call; its contents are copied out
	 * before the next call.
	 */
	private List<String> tempList = new ArrayList<String>();
	@Override
	public int compare(ContactInfoBase s1, ContactInfoBase s2) {
		// Stays -1 when only s1 or its letters are null, or when an exception is caught; 0 when both sides are.
		int iRes = -1;
		/*************************拼音维护************************************/
		try {
			if (s1 != null && s1.getAllLetter() != null) {
				if (s2 != null && s2.getAllLetter() != null) {
					String[] s1AllChar = delEmptyStr(s1.getAllLetter());
					String[] s2AllChar = delEmptyStr(s2.getAllLetter());
					if (s1AllChar != null) {
						if (s2AllChar != null) {
							iRes = isEqualName(s1AllChar, s2AllChar);
						} else {
							iRes = 1;
						}
					}
				} else {
					// s1 has letters but s2 or its letters are null, so s1 sorts after.
					iRes = 1;
				}
				
			} else if (s2 == null || s2.getAllLetter() == null) {
				iRes = 0;
			}
		} catch (Exception e) {
			LogUtils.v("SortLog", "Comparator -> Exception "  );
		}
		//空值处理 
		return iRes;
	}
	
	/**
	 * 功能:比较名字 
	 * @param s1AllChar
	 * @param s2AllChar
	 * @return iRes
	 */
	private int isEqualName(String[] s1AllChar, String[] s2AllChar) {
		/*************************一个字母一个字母比较************************************/
		int iRes = 0;
		int iLength = Math.min(s1AllChar.length, s2AllChar.length);
		for (int i = 0; i <iLength; i++) {
			// The first differing position decides; if one array is a prefix of the other the
			// result stays 0, e.g. {"l","i"} against {"l","i","n"}.
			if (!s1AllChar[i].equals(s2AllChar[i])) {
				// An entry that CommonUtil.isSpecialChar flags sorts first, with s1 checked before
				// s2.
				if (CommonUtil.isSpecialChar(s1AllChar[i])) {
					iRes = -1;
				} else if (CommonUtil.isSpecialChar(s2AllChar[i])) {
					iRes = 1;
				}else {
					iRes = s1AllChar[i].compareTo(s2AllChar[i]);
				}
				break;
			}
		}
		
		return iRes;
	}
	/**
	 * 功能:去除数组中空字符串 
	 * @param allLettersStr
	 * @return 结果字符串 
	 */
	private String[] delEmptyStr(String[] allLettersStr){
		if (allLettersStr!=null) {
			tempList.clear();
			for (int i = 0; i < allLettersStr.length; i++) {
				if(allLettersStr[i]!=null&&allLettersStr[i].trim().length()>0){
					tempList.add(allLettersStr[i]);
				}
			}
			
			// A new array is built only when something was removed; otherwise the input array
			// itself is returned.
			if (tempList.size()!=allLettersStr.length) {
				allLettersStr = new String[tempList.size()];
				for (int i = 0; i < allLettersStr.length; i++) {
					allLettersStr[i] = tempList.get(i);
				}
			}
		}else {
			allLettersStr = null;
		}
		return allLettersStr ;
	}
	/**
	 * 功能:释放资源 void
	 */
	public void clear(){
		tempList.clear();
		// After this, delEmptyStr has no list to use, so a later compare fails inside its try and
		// returns -1.
		tempList = null;
	}
}

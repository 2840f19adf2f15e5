/*
 * Subclasses share an id and a name plus the fields a search fills in: the letter fields, a
 * start–end hit range and a multi flag. copysSearchInfo builds a ContactSearchInfo that carries
 * only the id, the name and the letter fields. start, end and multi are left at their defaults on
 * the copy.
 */
package com.renverix.commhelper.bean;

import com.renverix.commhelper.bean.contact.SearchBean;

import java.io.Serializable;

/**
 * 联系人基类：编号、姓名、拼音与搜索命中位置
 */
public abstract class ContactInfoBase implements SearchBean, Serializable {

	/**
	 * A fixed value keeps serialized data readable across builds as long as the fields change
	 * compatibly.
	 */
	private static final long serialVersionUID = 1L;

	protected int id;

	/**
	 * Public, so it can be read or written directly as well as through the accessors.
	 */
	public String name;

	public boolean isHeadman;

	private String firstLetter;

	private String[] allLetter;

	private int letterLeng;

	/**
	 * start and end are both 0 until a search sets them.
	 */
	private int start;

	private int end;

	private boolean multi;

	public ContactInfoBase() {
	}

	public ContactInfoBase(int id) {
		this.id = id;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getFirstLetter() {
		return firstLetter;
	}

	public void setFirstLetter(String firstLetter) {
		this.firstLetter = firstLetter;
	}

	public String[] getAllLetter() {
		return allLetter;
	}

	public void setAllLetter(String[] allLetter) {
		this.allLetter = allLetter;
	}

	public int getLetterLeng() {
		return letterLeng;
	}

	public void setLetterLeng(int letterLeng) {
		this.letterLeng = letterLeng;
	}

	public int getStart() {
		return start;
	}

	public void setStart(int start) {
		this.start = start;
	}

	public int getEnd() {
		return end;
	}

	public void setEnd(int end) {
		this.end = end;
	}

	public boolean isMulti() {
		return multi;
	}

	public void setMulti(boolean multi) {
		this.multi = multi;
	}

	/**
	 * 复制为搜索用联系人：编号、姓名与拼音
	 */
	public ContactSearchInfo copysSearchInfo() {
		ContactSearchInfo info = new ContactSearchInfo(id);
		info.setName(name);
		info.setFirstLetter(firstLetter);
		// The array reference is passed as it is and is not cloned here.
		info.setAllLetter(allLetter);
		info.setLetterLeng(letterLeng);
		return info;
	}
}

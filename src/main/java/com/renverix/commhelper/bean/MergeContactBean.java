/*
 * Holds one contact's name, raw contact id and phone numbers, with an optional ContactDetail,
 * photo id and merge type that are set through accessors. The list-taking constructor copies
 * numbers into the bean's own list, so later changes to the caller's list do not reach it.
 */
package com.renverix.commhelper.bean;

import com.renverix.commhelper.bean.contact.ContactDetail;

import java.util.ArrayList;
import java.util.List;

public class MergeContactBean {

	private String name;
	private long rawContactId;
	
	private ArrayList<String> numbers = new ArrayList<String>();
	private ContactDetail detail;
	
	
	//头像
	private int photoId;
	private int mergeType;
	
	public MergeContactBean() {
		super();
	}
	public MergeContactBean(String name,  long rawContactId,
			List<String> numbers) {
		super();
		this.name = name;
		this.rawContactId = rawContactId;
		// A null or empty list leaves numbers empty rather than null, so getNumberSize returns 0.
		if(null != numbers && numbers.size() > 0){
			for (String number : numbers) {
				this.numbers.add(number);
			}
		}
	}
	public int getPhotoId() {
		return photoId;
	}
	public void setPhotoId(int photoId) {
		this.photoId = photoId;
	}
	public String getName() {
		return name;
	}
	
	public long getRawContactId() {
		return rawContactId;
	}
	
	/**
	 * Returns the live list, so adding to it changes getNumberSize.
	 */
	public ArrayList<String> getNumbers() {
		return numbers;
	}
	
	public int getNumberSize(){
		return this.numbers.size();
	}
	
	
	public ContactDetail getDetail() {
		return detail;
	}
	public void setDetail(ContactDetail detail) {
		this.detail = detail;
	}
	
	public void setRawContactId(long rawContactId) {
		this.rawContactId = rawContactId;
	}
	public int getMergeType() {
		return mergeType;
	}
	public void setMergeType(int mergeType) {
		this.mergeType = mergeType;
	}
	
	
}

/*
 * Result holder for RecommendContactParser: a list of contacts in document order, plus a total
 * kept as the raw totaluser attribute text rather than a number.
 */
package cn.com.prinofen.protocol.http;

import java.util.ArrayList;

/**
 * 描述：推荐联系人信息
 */
public class RecommendContactInfo {
	private final ArrayList<RecommendContact> mContacts;
	private String mTotalContacts;
	public RecommendContactInfo(){
		mContacts = new ArrayList<RecommendContact>();
	}
	
	public void addContacts(RecommendContact recommendContact){
		mContacts.add(recommendContact);
	}
	
	public ArrayList<RecommendContact> getContacts(){
		return mContacts;
	}
	
	public String getTotalContacts() {
		return mTotalContacts;
	}

	public void setTotalContacts(String mTotalContacts) {
		this.mTotalContacts = mTotalContacts;
	}

}

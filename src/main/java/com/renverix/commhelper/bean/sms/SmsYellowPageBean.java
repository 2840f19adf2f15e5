/*
 * Holds a single entry made of an id, a group id, a number and a name, with a getter and a setter
 * for each field.
 */
package com.renverix.commhelper.bean.sms;

public class SmsYellowPageBean {
	private int smsYellowID; 
	private int smsYellowGroupID;
	private String smsYellowNumber;
	private String smsYellowName;
	
	/**
	 * Leaves both ids at 0 and both strings null until the setters are called.
	 */
	public SmsYellowPageBean(){
		
	}
	
	/**
	 * Fills all four fields at once, in the order id, group id, number, name. Because the two ints
	 * and the two strings share types, the compiler cannot catch swapped arguments.
	 */
	public SmsYellowPageBean(int yellowID, int yellowGroupID, String yellowNumber, String yellowName){
		smsYellowID = yellowID;
		smsYellowGroupID = yellowGroupID;
		smsYellowNumber = yellowNumber;
		smsYellowName = yellowName;
	}
	
	public int getSmsYellowID() {
		return smsYellowID;
	}
	public void setSmsYellowID(int smsYellowID) {
		this.smsYellowID = smsYellowID;
	}

	public int getSmsYellowGroupID() {
		return smsYellowGroupID;
	}
	public void setSmsYellowGroupID(int smsYellowGroupID) {
		this.smsYellowGroupID = smsYellowGroupID;
	}
	
	public String getSmsYellowNumber() {
		return smsYellowNumber;
	}
	public void setSmsYellowNumber(String smsYellowNumber) {
		this.smsYellowNumber = smsYellowNumber;
	}
	
	public String getSmsYellowName() {
		return smsYellowName;
	}
	public void setSmsYellowName(String smsYellowName) {
		this.smsYellowName = smsYellowName;
	}

}

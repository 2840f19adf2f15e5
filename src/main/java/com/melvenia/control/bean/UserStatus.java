/*
 * XStream bean for a UserStatus element holding an access address and a status string. The
 * two-argument constructor fills both through the setters, and the no-argument constructor leaves
 * them null.
 */
package com.melvenia.control.bean;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("UserStatus")
public class UserStatus {
	@XStreamAlias("AccessAddress")
	public String accessAddress;
	
	@XStreamAlias("Status")
	public String status;

	
	public String getAccessAddress() {
		return accessAddress;
	}

	public void setAccessAddress(String accessAddress) {
		this.accessAddress = accessAddress;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}
	
	public UserStatus(){
	}
	
	public UserStatus(String accessAdress,String status){
		setAccessAddress(accessAdress);
		setStatus(status);
	}
	

}

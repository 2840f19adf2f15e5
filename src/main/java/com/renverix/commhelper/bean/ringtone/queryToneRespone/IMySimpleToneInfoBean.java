/*
 * Contract for a simplified tone record as paired String getters and setters, implemented by
 * MySimpleToneInfoBean so callers can depend on the interface alone.
 */
package com.renverix.commhelper.bean.ringtone.queryToneRespone;

public interface IMySimpleToneInfoBean {
	/**
	 * Info is listed first here, but the implementing bean declares it last and leaves it out of
	 * its toString.
	 */
	String getInfo() ;
	void setInfo(String info) ;
	String getOrderTimes() ;
	void setOrderTimes( String orderTimes ) ;
	String getPersonID() ;
	void setPersonID( String personID ) ;
	String getPrice() ;
	void setPrice( String price ) ;
	String getSingerName() ;
	void setSingerName( String singerName ) ;
	String getToneCode() ;
	void setToneCode( String toneCode ) ;
	String getToneID() ;
	void setToneID( String toneID ) ;
	String getToneName() ;
	void setToneName( String toneName ) ;
	String getTonePreListenAddress() ;
	void setTonePreListenAddress( String tonePreListenAddress ) ;
	String getToneValidDay() ;
	void setToneValidDay( String toneValidDay ) ;
}

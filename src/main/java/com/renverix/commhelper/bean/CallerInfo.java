/*
 * Plain holder for an incoming call's number, location text, operator text and area code, with a
 * getter and setter for each.
 */
package com.renverix.commhelper.bean;

/**
 * 来电信息
 */
public class CallerInfo {

    private String callNumber;
    private String strLocation;
    private String strOperators;
    /**
     * Kept as an int, so a value stored here loses any leading zeros and cannot be told apart from
     * the same digits without them.
     */
    private int areacode;

    public String getCallNumber() {
        return callNumber;
    }

    public void setCallNumber(String callNumber) {
        this.callNumber = callNumber;
    }

    public String getStrLocation() {
        return strLocation;
    }

    public void setStrLocation(String strLocation) {
        this.strLocation = strLocation;
    }

    public String getStrOperators() {
        return strOperators;
    }

    public void setStrOperators(String strOperators) {
        this.strOperators = strOperators;
    }

    public int getAreacode() {
        return areacode;
    }

    public void setAreacode(int areacode) {
        this.areacode = areacode;
    }

}

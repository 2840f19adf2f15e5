// Stand-in for the Umeng social SDK 4.x (not served): the status codes a post reports.
package com.umeng.socialize.bean;

public class StatusCode {
    public static final int ST_CODE_SUCCESSED = 200;
    /** The share server did not answer. */
    public static final int ST_CODE_SDK_NORESPONSE = -102;
}

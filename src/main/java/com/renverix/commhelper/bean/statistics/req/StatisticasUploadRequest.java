/*
 * Statistics-upload request whose constructor creates an empty parameter object and sets the
 * inherited action code to 300.
 */
package com.renverix.commhelper.bean.statistics.req;

import com.renverix.commhelper.bean.BaseReqBean;

public class StatisticasUploadRequest extends BaseReqBean {
	public StatisticasUploadReqPrmIn prmIn;
    
    public StatisticasUploadRequest() {
    	super();
    	prmIn = new StatisticasUploadReqPrmIn();
    	act = 300;
    }
}

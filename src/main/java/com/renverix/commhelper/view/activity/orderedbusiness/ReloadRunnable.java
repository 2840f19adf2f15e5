/*
 * Runs on a worker thread after new notices are stored: it opens a fresh notice store, queries
 * waiting-message notices into adsCursor, then sends message 1 so the handler refreshes the list.
 */
package com.renverix.commhelper.view.activity.orderedbusiness;

import com.renverix.commhelper.bean.ads.ResNfAdsItem;
import com.renverix.commhelper.market.AdsDbHelper;

 final class ReloadRunnable implements Runnable {
	    final WaitingMsgListActivity outer_ ;

	    ReloadRunnable ( WaitingMsgListActivity outer__ ) {
	        outer_ = outer__ ;
	    }

	    @Override
	    public final void run() {
	    	outer_.adsItemStore = new AdsDbHelper();
	    	outer_.adsCursor = outer_.adsItemStore.queryAdsByTypeForCompany(ResNfAdsItem.TYPE_WAITINGMSG_NOTICE);
	        //请刷新列表
	        outer_.handler.sendEmptyMessage(1);
	    }
	}

/*
 * When a touch scroll begins, marks notices around the visible range read in the local table, then
 * reloads the rows and redraws the list; onScroll does nothing.
 */
package com.renverix.commhelper.view.activity.orderedbusiness;

import android.widget.AbsListView;

import com.renverix.commhelper.bean.ads.ResNfAdsItem;
import com.renverix.commhelper.market.AdsDbHelper;

/**
 *  滚动监听
 *
 *
 */
 final class WaitingMsgScrollListener implements AbsListView.OnScrollListener{
	 final WaitingMsgListActivity outer_;
        WaitingMsgScrollListener ( WaitingMsgListActivity outer__ ) {
            outer_ = outer__;
        }

        @Override
        public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    		
        }
        @Override
        //ListView随着滚动变化
        public final void onScrollStateChanged(AbsListView view, int scrollState) {

    			if(scrollState == android.widget.AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL){
    			//记录当前 第一个可见item
    				int start = outer_.listView.getFirstVisiblePosition();
    				//记录当前 最后一个可见item
    				int end = outer_.listView.getLastVisiblePosition();
    				outer_.adsItemStore = new AdsDbHelper();
    				outer_.adsItems = outer_.adsItemStore.listAdsByType(ResNfAdsItem.TYPE_WAITINGMSG_NOTICE);
    				// With more stored rows than end, rows 0 through start inclusive are marked
    				// read: with 20 rows, start 5 and end 11, rows 0 to 5 are marked.
    				if(outer_.adsItems.size()>end){
    					for(int i = 0;i<=start;i++){
    		            	ResNfAdsItem adsItem =  outer_.adsItems.get(i);
    		            	if(adsItem.getStatus()==0){
    		            		outer_.adsItemStore.markReadByMessageId(adsItem.getMessage_id());
    		            	}
    					}
    				}
    				// When the row count equals end, rows from start up to end minus one are
    				// marked instead; only one branch can run per event.
    				if(outer_.adsItems.size()==end){
    					for(int i=start;i<end;i++){
    						ResNfAdsItem adsItem =  outer_.adsItems.get(i);
    		            	if(adsItem.getStatus()==0){
    		            		outer_.adsItemStore.markReadByMessageId(adsItem.getMessage_id());
    		            		
    		            	}						
    					}
    				}
    				// Reloading after the updates makes adsItems reflect the new read states
    				// before the adapter redraws.
    				outer_.adsItemStore = new AdsDbHelper();
    		    	outer_.adsItems = outer_.adsItemStore.listAdsByType(ResNfAdsItem.TYPE_WAITINGMSG_NOTICE);
    				outer_.adapter.notifyDataSetChanged();
    			}
        }
    }

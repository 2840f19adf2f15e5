/*
 * Marks a tapped waiting-message notice read in the local notice table, then reloads the stored
 * notices and redraws the list.
 */
package com.renverix.commhelper.view.activity.orderedbusiness;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.renverix.commhelper.bean.ads.ResNfAdsItem;
import com.renverix.commhelper.market.AdsDbHelper;

 final class WaitingMsgItemClickListener implements AdapterView.OnItemClickListener{
	 final WaitingMsgListActivity outer_;
        WaitingMsgItemClickListener ( WaitingMsgListActivity outer__ ) {
            outer_ = outer__;
        }

        @Override
        public final void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
        	// The list position is used directly as an index into freshly reloaded rows, so the
        	// stored notice order must match the adapter's row order.
        	outer_.adsItems = outer_.adsItemStore.listAdsByType(ResNfAdsItem.TYPE_WAITINGMSG_NOTICE);
            if(outer_.adsItems.get(position)!=null){
            	ResNfAdsItem adsItem =  outer_.adsItems.get(position);
				// Status 0 is the unread state written by onSuccess; rows already read are left
				// alone, but the list still refreshes.
				if(adsItem.getStatus()==0){
					Log.e("yun","adsItem.getMessage_id()="+adsItem.getMessage_id());
					outer_.adsItemStore.markReadByMessageId(adsItem.getMessage_id());
				}
            }else{
            	return;
            }
    		outer_.adsItemStore = new AdsDbHelper();
			outer_.adsItems = outer_.adsItemStore.listAdsByType(ResNfAdsItem.TYPE_WAITINGMSG_NOTICE);
			outer_.adapter.notifyDataSetChanged();
        }
        
    }

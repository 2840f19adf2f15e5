/*
 * Runs on the handler's thread after the recent-conversation query. It swaps the activity's new
 * cursor into the list adapter. When the cursor is null or has no rows, it shows the empty layout
 * and clears hasConversations; otherwise it hides the layout and sets the flag.
 */
package com.renverix.commhelper.view.activity.prinofen;

import android.os.Handler;
import android.os.Message;
import android.view.View;

final class ConversationHandler extends Handler {
	final PrinofenConversationActivity activity;
	
	ConversationHandler(PrinofenConversationActivity activity) {
		this.activity = activity;
	}
	
    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
	        // Message 17 is the one QueryConversationRunnable sends once it has stored the new
	        // cursor on the activity.
	        case 17:
	        	// 更新适配器展示内容
	            if (activity.adapter != null) {
	            	activity.adapter.changeCursor(activity.cursor);

	            	if(activity.cursor == null || activity.cursor.getCount() == 0) {
	            		activity.emptyLayout.setVisibility(View.VISIBLE);
	            		System.out.println("VISIBLE");
	            		activity.hasConversations = false;
	            	} else {
	            		activity.emptyLayout.setVisibility(View.GONE);
	            		System.out.println("GONE");
	            		activity.hasConversations = true;
	            	}
	            }
	        	break;
        }
    }
}

/*
 * Dispatches UI work for the delete screen. Messages 1 and 3 rebuild the list and its item
 * listeners, and 3, which GifShareThread sends after a send, also hides the photo container.
 * Message 2 marks the conversation read.
 */
package com.renverix.commhelper.view.activity.sms;

import android.os.Handler;
import android.os.Message;
import android.view.View;

final class DeleteUiHandler extends Handler
{
	final SmsChatDeleteActivity activity;

	DeleteUiHandler(SmsChatDeleteActivity activity)
	{
		this.activity = activity;
	}

	public final void handleMessage(Message message)
	{
		switch (message.what)
		{
			case 1:
			{
				activity.initMessageList();
				activity.initItemListeners();
				break;
			}
			
			case 2:
			{
				activity.markConversationRead();
				break;
			}
			
			case 3:
			{
				activity.initMessageList();
				activity.initItemListeners();
				activity.photoContainer.setVisibility(View.GONE);
				break;
			}
		}
	}
}

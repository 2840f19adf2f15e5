/*
 * Sends one stored message to one address. The body is checked and split, the row at mUri is moved
 * to the outbox, and the parts go to SmsManager with one sent intent per part and optional
 * delivery intents. Each check that fails before the send throws SmsSendException; once the parts
 * are handed over, sendMessage returns false.
 */
package com.renverix.commhelper.util.sms;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Telephony;
import android.telephony.SmsManager;

import transaction.exception.SmsSendException;
import com.renverix.commhelper.components.SmsReceiver;

import java.util.ArrayList;

/**
 * Sends one queued SMS to one address: moves its row to the outbox, then hands the parts to
 * SmsManager with a MESSAGE_SENT report to SmsReceiver per part (the last asks for the next).
 */
public class SmsSingleRecipientSender extends SmsMessageSender {
	private final boolean mRequestDeliveryReport;
	private final String mDest;
	private final Uri mUri;

	public SmsSingleRecipientSender(Context context, String dest, String msgText, long threadId,
			boolean requestDeliveryReport, Uri uri) {
		super(context, null, msgText, threadId);
		mRequestDeliveryReport = requestDeliveryReport;
		mDest = dest;
		mUri = uri;
	}

	@Override
	public boolean sendMessage(long token) throws SmsSendException {
		if (mMessageText == null) {
			throw new SmsSendException("Null message body.");
		}
		SmsManager smsManager = SmsManager.getDefault();
		ArrayList<String> messages = smsManager.divideMessage(mMessageText);
		int messageCount = messages.size();
		if (messageCount == 0) {
			throw new SmsSendException("divideMessage returned no parts.");
		}
		// The row leaves its folder only after the checks above pass, and a failed move throws
		// before anything is sent.
		if (!Telephony.Sms.moveMessageToFolder(mContext, mUri, Telephony.Sms.MESSAGE_TYPE_OUTBOX, 0)) {
			throw new SmsSendException("couldn't move message to outbox: " + mUri);
		}
		ArrayList<PendingIntent> deliveryIntents = new ArrayList<PendingIntent>(messageCount);
		ArrayList<PendingIntent> sentIntents = new ArrayList<PendingIntent>(messageCount);
		for (int i = 0; i < messageCount; i++) {
			deliveryIntents.add(mRequestDeliveryReport ? PendingIntent.getBroadcast(mContext, 0,
					new Intent("com.android.mms.transaction.MessageStatusReceiver.MESSAGE_STATUS_RECEIVED", mUri),
					PendingIntent.FLAG_MUTABLE) : null);
			Intent intent = new Intent("com.android.mms.transaction.MESSAGE_SENT", mUri, mContext, SmsReceiver.class);
			// Only the last part carries SendNextMsg: with 3 parts, that is i = 2.
			if (i == messageCount - 1) {
				intent.putExtra("SendNextMsg", true);
			}
			// Request code i keeps each part's PendingIntent distinct, since extras are ignored
			// when PendingIntents are matched. The delivery intents all share request code 0 and
			// an identical intent, so they resolve to a single PendingIntent.
			sentIntents.add(PendingIntent.getBroadcast(mContext, i, intent, PendingIntent.FLAG_MUTABLE));
		}
		smsManager.sendMultipartTextMessage(mDest, mServiceCenter, messages, sentIntents, deliveryIntents);
		return false;
	}
}

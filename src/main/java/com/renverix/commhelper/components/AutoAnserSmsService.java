/*
 * Runs as a sticky started service that registers its own SMS receiver in onCreate and drops it in
 * onDestroy, so replies are sent only while the service runs. Each broadcast reaches answer, which
 * checks the on/off preference, then the optional time window, then a duplicate guard, and only
 * then sends the stored reply to the sender. The receiver, the reply logic and the duplicate key
 * all live on this one instance.
 */
package com.renverix.commhelper.components;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;
import android.provider.Telephony;
import android.telephony.SmsManager;
import android.telephony.SmsMessage;
import android.text.TextUtils;

import com.renverix.commhelper.util.sms.SharePreferencesOper;

import java.util.Calendar;

/**
 * SMS auto-reply. While "sms_autoReply" is on, each incoming SMS is answered with the text that
 * SmsAutoReplyActivity stores ("str_CurrentAutoSms"), within its custom time range when
 * "is_CutomTime" is set.
 */
public class AutoAnserSmsService extends Service {
	private final BroadcastReceiver smsReceiver = new IncomingSmsReceiver();
	/**
	 * Sender plus timestamp of the last message answered; the filter takes both received and
	 * deliver actions, so one SMS can arrive twice, and this key skips the second reply.
	 */
	private String lastAnswered;

	@Override
	public IBinder onBind(Intent intent) {
		// Nothing binds to this service; it only runs when started.
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		IntentFilter filter = new IntentFilter(Telephony.Sms.Intents.SMS_RECEIVED_ACTION);
		filter.addAction(Telephony.Sms.Intents.SMS_DELIVER_ACTION);
		filter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
		registerReceiver(smsReceiver, filter);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// Asks the system to recreate the service after it is killed, which re-registers the
		// receiver.
		return START_STICKY;
	}

	@Override
	public void onDestroy() {
		unregisterReceiver(smsReceiver);
		super.onDestroy();
	}

	/** "yyyy/MM/dd" and "H:mm" as SmsAutoReplyActivity stores them. */
	private static long parse(String date, String time) {
		String[] d = date.split("/");
		String[] t = time.split(":");
		Calendar c = Calendar.getInstance();
		// The stored month is one-based and Calendar's is zero-based, hence the minus one; seconds
		// are set to zero.
		c.set(Integer.parseInt(d[0]), Integer.parseInt(d[1]) - 1, Integer.parseInt(d[2]),
				Integer.parseInt(t[0]), Integer.parseInt(t[1]), 0);
		return c.getTimeInMillis();
	}

	private boolean inReplyTime() {
		// With the custom-time flag off, every moment counts as reply time.
		if (!SharePreferencesOper.getSPValue(this, "is_CutomTime", 0, "is_CutomTime", false)) {
			return true;
		}
		try {
			// An empty saved date makes parseInt throw, and the catch below turns that into no
			// reply.
			long start = parse(SharePreferencesOper.getSPValue(this, "str_StartDate", MODE_PRIVATE, "str_StartDate", ""),
					SharePreferencesOper.getSPValue(this, "str_StartTime", MODE_PRIVATE, "str_StartTime", "0:00"));
			long end = parse(SharePreferencesOper.getSPValue(this, "str_EndDate", MODE_PRIVATE, "str_EndDate", ""),
					SharePreferencesOper.getSPValue(this, "str_EndTime", MODE_PRIVATE, "str_EndTime", "23:59"));
			long now = System.currentTimeMillis();
			// Both ends are inclusive.
			return now >= start && now <= end;
		} catch (Exception e) {
			return false;
		}
	}

	final void answer(Context context, Intent intent) {
		if (!PreferenceHelper.getInstance().getBoolean("sms_autoReply", false) || !inReplyTime()) {
			return;
		}
		SmsMessage[] msgs = Telephony.Sms.Intents.getMessagesFromIntent(intent);
		// Only the first part is read, for the sender and the timestamp.
		if (msgs == null || msgs.length == 0 || msgs[0] == null) {
			return;
		}
		String address = msgs[0].getDisplayOriginatingAddress();
		String key = address + "/" + msgs[0].getTimestampMillis();
		if (TextUtils.isEmpty(address) || key.equals(lastAnswered)) {
			return;
		}
		String reply = SharePreferencesOper.getSPValue(this, "str_CurrentAutoSms", MODE_PRIVATE, "str_CurrentAutoSms", "");
		if (TextUtils.isEmpty(reply)) {
			return;
		}
		// Recorded before sending, so a repeated broadcast of the same message is skipped; an
		// empty reply above leaves it unchanged.
		lastAnswered = key;
		SmsManager sms = SmsManager.getDefault();
		// divideMessage splits a long reply into SMS-sized parts; no sent or delivery intents are
		// given.
		sms.sendMultipartTextMessage(address, null, sms.divideMessage(reply), null, null);
	}

	private final class IncomingSmsReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			answer(context, intent);
		}
	}
}

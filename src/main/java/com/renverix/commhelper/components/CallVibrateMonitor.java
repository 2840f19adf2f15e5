/*
 * Watches the radio log for an outgoing call and vibrates for 300 ms when it connects after
 * ringing. It runs logcat on the radio buffer and scans GET_CURRENT_CALLS lines for DIALING,
 * ALERTING and ACTIVE. It stops on the vibration, at end of output, on any exception, or at the
 * first line read after 60 seconds. The logcat process is destroyed in finally.
 */
package com.renverix.commhelper.components;

import android.content.Context;
import android.os.Vibrator;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

final class CallVibrateMonitor implements Runnable {
	private Context context;

	public CallVibrateMonitor(Context context) {
		this.context = context;
	}

	public final void run() {
		long startTime = System.currentTimeMillis(); // 开始监控的时间
		long dialingTime = 0; // 话单中的拨号时间：：不一定等于开始监控时间，因为有可能多次拨号
		boolean hasDialing = false; // 是否拨号
		boolean hasAlerting = false; // 是否振铃
		Process process = null;
		try {
			process = Runtime.getRuntime().exec("logcat -v time -b radio");
			InputStream is = process.getInputStream();
			InputStreamReader isr = new InputStreamReader(is);
			BufferedReader br = new BufferedReader(isr);
			String regex = null;
			while ((regex = br.readLine()) != null) {
				// 如果不成功，监控一分钟中止
				if (System.currentTimeMillis() - startTime > 60000)
					break;
				// 拨号或者上次尝试拨号已失败的话，记录拨号时间
				if (regex.contains("GET_CURRENT_CALLS") && regex.contains("DIALING")) {
					// Until the first ALERTING sets hasDialing, each DIALING line moves
					// dialingTime to now, so the delay is measured from the last dial line.
					if (!hasDialing || dialingTime == 0) {
						dialingTime = System.currentTimeMillis(); // 记录拨号时间
						hasDialing = false;
					}
					continue;
				}
				// 未振铃直到远端拨通: 需确保在20s钟内完成
				if (regex.contains("GET_CURRENT_CALLS") && regex.contains("ALERTING") && !hasAlerting) {
					// Example: last DIALING at 1.0 s and ALERTING at 3.0 s gives delta 2000,
					// inside 1500..20000, so ringing counts. An ALERTING with no earlier DIALING
					// leaves dialingTime at 0, so delta is the whole epoch time and is rejected.
					long delta = System.currentTimeMillis() - dialingTime;
					hasDialing = true;

					// delta 的时间在1.5s到20s内，有振铃
					if (delta > 1500 && delta < 20000)
						hasAlerting = true;

					continue;
				}
				// 拨通,需要已经振铃，且没有振动
				if ((regex.contains("GET_CURRENT_CALLS") && regex.contains("ACTIVE") && hasAlerting)) {
					Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
					vibrator.vibrate(300);
					return;
				}
			}
		} catch (Exception e) {
		} finally {
			if (process != null)
				process.destroy();
		}
	}
}

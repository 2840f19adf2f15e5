/*
 * Queues group SMS batches handed in through start intents and keeps the CPU awake while they are
 * sent. A start intent with a body, a non-empty recipient array and a positive thread id becomes
 * an SmsBatch. The batch constructor at once posts its first recipient through sendSms, which
 * wraps the address, body and thread id in a Message for the handler. The remaining recipients
 * stay in the batch. A timer task built with this service runs at a fixed interval from onCreate,
 * and sendSmsFinished lets the partial wake lock go. onDestroy drops pending send messages,
 * cancels the timer and releases the lock.
 */
package com.renverix.commhelper.components;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.PowerManager;

import com.renverix.commhelper.util.LogUtils;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

public class SendMulSmsService extends Service {

    /**
     * 30,000 + 8,000 = 38,000 ms between timer runs; the first run has no delay.
     */
    private int interval = 30 * 1000 + 8 * 1000;// 定时发送间隔（毫秒）

    /**
     * The what code of every send message, so onDestroy can remove just these from the handler.
     */
    private final int sendMessageWhat = 101;
    Message message;
    Bundle bundle;
    /**
     * Batches are appended by onStart in arrival order; each already has its first recipient
     * removed.
     */
    Vector<SmsBatch> pendingBatches = new Vector<SmsBatch>();
    private Timer timer = new Timer();
    /**
     * Built with this service when the field is initialised; the timer only starts running it in
     * onCreate.
     */
    private TimerTask timerTask = new SmsSendTimerTask(this);
    Handler handler = new SmsSendHandler(this);
    PowerManager.WakeLock wakeLock;

    /**
     * 创建电源锁，用于保证服务发送时CPU仍运转，不进入睡眠。
     *
     * @param context
     */
    private synchronized void acquireWakeLock(Context context) {
        // This method only creates the lock; acquiring happens in onStart. Because the lock is not
        // reference-counted, one release undoes any number of acquires.
        if (this.wakeLock == null) {
            PowerManager pm = (PowerManager) context.getSystemService(
                    POWER_SERVICE);
            this.wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK,
                    "SendMulSmsService Connectivity");
            this.wakeLock.setReferenceCounted(false);
        }
    }

    /**
     * 释放电源锁
     */
    void releaseWakeLock() {
        try {
            // Only a held lock is released, and any error is printed and swallowed.
            if (wakeLock != null && wakeLock.isHeld()) {
                wakeLock.release();
                LogUtils.e("SendMulSmsService", "releaseWakeLock");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Every batch is sent: the wake lock is let go until a new batch arrives. */
    void sendSmsFinished() {
        releaseWakeLock();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        try {
            // Scheduled before the lock exists; the lock is created right after, but it is first
            // held when a batch arrives.
            timer.schedule(timerTask, 0, interval);
            acquireWakeLock(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
        Bundle bundle = intent == null ? null : intent.getExtras();
        try {
            if (bundle != null) {
                String body = bundle.getString("body");
                String[] recipients = bundle.getStringArray("address");
                long threadId = bundle.getLong("thread_id");
                // A missing body, a null or empty address array, or a thread id of 0 or less
                // (getLong gives 0 when the key is absent) queues nothing.
                if (body != null && recipients != null && recipients.length > 0 && threadId > 0) {
                    // Constructing the batch already sends to the first address. With three
                    // addresses, one is sent now and two remain in the queued batch.
                    SmsBatch sb = new SmsBatch(body, threadId, recipients);
                    pendingBatches.add(sb);
                    // The lock is acquired only when it is not already held; with no reference
                    // counting, repeated acquires would not stack anyway.
                    boolean isAcquire = wakeLock == null ? false : wakeLock.isHeld();
                    if (!isAcquire) {
                        try {
                            wakeLock.acquire();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        LogUtils.e("SendMulSmsService", "acquireWakeLock");
                    }
                    LogUtils.e("SendMulSmsService", "增加一组群发短信");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        try {
            // Pending send messages are removed before the timer is cancelled and both references
            // are dropped.
            if (handler != null) {
                handler.removeMessages(sendMessageWhat);
                handler = null;
            }
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        releaseWakeLock();
        super.onDestroy();
    }

    /**
     * 发送一条短信到指定号码
     *
     * @param body     短信内容
     * @param threadId 会话id
     * @param address  手机号码
     */
    void sendSms(String body, long threadId, String address) {
        try {
            // Each call builds a fresh Message and Bundle and overwrites the message and bundle
            // fields. The keys match the ones onStart reads.
            message = new Message();
            message.what = sendMessageWhat;
            bundle = new Bundle();
            bundle.putString("address", address);
            bundle.putString("body", body);
            bundle.putLong("thread_id", threadId);
            message.setData(bundle);
            handler.sendMessage(message);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 待发短信组内容实体
     */
    final class SmsBatch {
        private ArrayList<String> addresses = new ArrayList<String>();
        private long threadId = 0;
        private String body;

        /**
         * @param body      短信内容
         * @param threadId  待发短信组的会话id
         * @param addresses 待发短信组的手机号码组
         */
        public SmsBatch(String body, long threadId, String[] addresses) {
            this.threadId = threadId;
            this.body = body;
            // Null entries are skipped. A null array leaves the batch empty and returns without
            // sending anything.
            if (addresses != null) {
                for (String address : addresses) {
                    if (address != null) {
                        this.addresses.add(address);
                    }
                }
            } else
                return;
            // 开始发送
            try {
                if (this.addresses != null && !this.addresses.isEmpty()) {
                    // remove(0) takes the head, so nextAddress continues from the second address.
                    sendSms(this.body, this.threadId, this.addresses.remove(0));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * 提取待发短信组中的下一个待发号码
         */
        public final String nextAddress() {
            // Addresses come out in array order, and the method gives null once none are left.
            return addresses.isEmpty() ? null : addresses.remove(0);
        }

        public final boolean hasNoAddresses() {
            return addresses.isEmpty();
        }

        /**
         * 获取待发短信组的会话id
         */
        public final long getThreadId() {
            return threadId;
        }

        /**
         * 获取待发短信组的短信内容
         */
        public final String getBody() {
            return body;
        }
    }

}

/*
 * Drains the service's pendingBatches one address per timer tick. Each run takes the head batch,
 * pulls its next address and passes it to service.sendSms along with the batch body and thread id.
 * A batch with no addresses left is removed, and an empty list tells the service that sending has
 * finished.
 */
package com.renverix.commhelper.components;

import com.renverix.commhelper.util.LogUtils;

import java.util.TimerTask;

/**
 * 精彩短信定时器
 */
final class SmsSendTimerTask extends TimerTask {

	/**
	 * These fields keep their values from one run of the task to the next.
	 */
	private SendMulSmsService.SmsBatch currentGroup = null;
	private String body = null;

	private String code = null;

	private long sendTime = 0L;
	final SendMulSmsService service;

	SmsSendTimerTask(SendMulSmsService service) {
		super();
		this.service = service;
	}

	@Override
	public final void run() {
		try {
			if (!this.service.pendingBatches.isEmpty()) {
				// 取当前等待发送的一组群发短信
				this.currentGroup = this.service.pendingBatches.get(0);
				if (this.currentGroup != null) {
					// 获取下一个号码
					this.body = this.currentGroup.nextAddress();
					this.code = this.currentGroup.getBody();
					this.sendTime = this.currentGroup.getThreadId();
				}
			}
			// 如果还有号码需要发送
			if (this.body != null) {
				service.sendSms(this.code, this.sendTime, this.body);
			} else if ((this.currentGroup != null) && this.currentGroup.hasNoAddresses()) {
				// 当前号码发送完毕，移除一个群发短信
				this.service.pendingBatches.remove(this.currentGroup);
				this.currentGroup = null;
				LogUtils.e("SendMulSmsService", "当前组群发短信发送完成，移除一组群发短信");
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// This check runs on every tick, so while the list is empty, sendSmsFinished is called
			// each time the timer fires.
			if (this.service.pendingBatches != null && this.service.pendingBatches.isEmpty()) {
				this.service.sendSmsFinished();
			}
		}
	}

}

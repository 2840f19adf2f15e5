/*
 * Shows a long toast (duration 1, which is Toast.LENGTH_LONG) announcing a send failure when it
 * gets message code 1, using the owning TransactionScheduler's context; any other code shows
 * nothing.
 */
package cn.quaveza.transaction.send2;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

final class SendFailureHandler extends Handler {
	final TransactionScheduler owner;

	SendFailureHandler(TransactionScheduler scheduler) {
		this.owner = scheduler;
	}

	@Override
	public final void handleMessage(Message msg) {
		String toast = null;
		switch (msg.what) {
			case 1:
				toast = "发送失败!";
				break;
			default:
				break;
	      	}
		if (toast != null) {
			final Toast toastMessage = Toast.makeText(this.owner.context,
					toast, 1);
			toastMessage.show();
		}
	}
}

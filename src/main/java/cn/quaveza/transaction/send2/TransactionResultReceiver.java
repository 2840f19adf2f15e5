/*
 * Turns the service's TRANSACTION_FINISH_ACTION broadcast into toasts: for type 2, state 1 shows
 * send success and state 2 shows send failure, while type 0 with state 2 shows receive failure.
 * Missing extras default to -1 and show nothing, but the android.basic.lesson21.Hello action is
 * broadcast whenever the finish action arrives.
 */
package cn.quaveza.transaction.send2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

public class TransactionResultReceiver extends BroadcastReceiver {
	@Override    
	public void onReceive(Context context, Intent intent) {
		TransactionLog.log("处理状态", "开始处理状态...");	
		if (intent != null && "cn.quaveza.intent.action.TRANSACTION_FINISH_ACTION".equals(intent.getAction())) {
		int state = intent.getIntExtra("state", -1);
		int type = intent.getIntExtra("type",-1);
		if(2 == type){
			if(1 == state){
				Toast.makeText(context, "彩信发送成功！", Toast.LENGTH_LONG).show();
			}
			else if(2 == state){
				Toast.makeText(context, "彩信发送失败！", Toast.LENGTH_LONG).show();
			}
		}
		else if(type == 0 && 2 == state){	
			Toast.makeText(context, "彩信接收失败！", Toast.LENGTH_LONG).show();
		}
		Intent hello = new Intent();
		hello.setAction("android.basic.lesson21.Hello");
		context.sendBroadcast(hello);
		}
	}
}

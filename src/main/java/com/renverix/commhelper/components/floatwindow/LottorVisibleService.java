/*
 * Runs a once-a-second check that adds the small window from FloatWindowManager while
 * isMarketActivityForeground returns true, and removes it when that returns false. Window changes
 * are posted to a handler as ShowSmallWindowTask and RemoveSmallWindowTask, which reach the
 * service through LottorCheckTask.service. startLottorService decides whether to start the service
 * from a stored flag, a local award lookup and the last recorded day. stopLottorService stops it.
 */
package com.renverix.commhelper.components.floatwindow;

import android.app.ActivityManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import com.renverix.commhelper.business.MarketRequestManager;
import com.renverix.commhelper.bean.marketactivity.res.param.ResMarketList_prmOut_data;
import com.renverix.commhelper.market.AwardDbHelper;
import com.renverix.commhelper.components.PreferenceHelper;
import com.renverix.commhelper.util.DateUtils;
import com.renverix.commhelper.util.LogUtils;
import com.renverix.commhelper.view.activity.market.MarketActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class LottorVisibleService extends Service {
	private Timer timer;
	private Handler handler = new Handler();
	
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
    	LogUtils.v("breeze", "FloatWindowService=onStartCommand===============");
    	// Created once, so repeated start commands reuse the same running check task.
    	if (timer == null) {
            timer = new Timer();
            timer.scheduleAtFixedRate(new LottorCheckTask(), 0, 1000);
        }
        return super.onStartCommand(intent, flags, startId);
    }
    
    @Override
    public void onDestroy() {
    	LogUtils.v("breeze", "FloatWindowService=onDestroy===============");
        timer.cancel();
        timer = null;
        // Pending posts are dropped before the small window is removed, so a queued show cannot
        // add it again.
        handler.removeCallbacksAndMessages(null);
        FloatWindowManager.getInstance().removeSmallWindow(getApplicationContext());  
        super.onDestroy();
    }
    
    final class LottorCheckTask extends TimerTask{
		@Override
		public final void run() {
			// Only two cases act; when the window state already matches the check, nothing is
			// posted.
			if (isMarketActivityForeground() && !FloatWindowManager.getInstance().isSmallWindowShowing()) {
				handler.post(new ShowSmallWindowTask(this));
			} else if(!isMarketActivityForeground() && FloatWindowManager.getInstance().isSmallWindowShowing()){
				handler.post(new RemoveSmallWindowTask(this));
			}
		}
		
		final LottorVisibleService service = LottorVisibleService.this;
    }
    
    private boolean isMarketActivityForeground() {
    	ActivityManager am = (ActivityManager)getSystemService(Context.ACTIVITY_SERVICE);  
    	List<ActivityManager.RunningTaskInfo> runningTaskInfos = am.getRunningTasks(1);
		// True only when the top activity of the topmost task belongs to this app and is any
		// activity other than MarketActivity; an empty task list gives false.
		if (!runningTaskInfos.isEmpty() && getApplicationContext().getPackageName().equals(runningTaskInfos.get(0).topActivity.getPackageName()) &&
    			!runningTaskInfos.get(0).topActivity.getClassName().equals(MarketActivity.class.getName())) {
			return true;
		} else {
			return false;
		}
    }
    
    public static void stopLottorService(Context context) {
    	Intent intent = new Intent();
		intent.setAction("com.LottorVisibleService").setPackage(context.getPackageName());
		Context ctx = context;
		ctx.stopService(intent);
    }
    
    public static void startLottorService(Context context) {
    	if (context ==  null) {
    		return ;
    	}
    	int lottorFlag = PreferenceHelper.getInstance().getInt("dialup_show_lottor_view");
    	HashMap<String, ResMarketList_prmOut_data> map = AwardDbHelper.getInstance().queryPresents(null);
    	// Without a "8" entry in the lookup, or with no lookup result at all, the service is
    	// stopped instead.
    	if (map != null && map.containsKey("8")) {
    		// Parsed as: flag 1, or a flag that is neither 2 nor 0, or flag 0 with a last day that
    		// is not today. So 2 never starts the service, and 0 with today as the last day leaves
    		// it neither started nor stopped.
    		if (lottorFlag == 1 ||
    				lottorFlag != 2 && (lottorFlag != 0 ||
    				!MarketRequestManager.getLastLottorDay(context).equals(DateUtils.getToday()))) {
    			Intent intent = new Intent();
    			intent.setAction("com.LottorVisibleService").setPackage(context.getPackageName());
    			Context ctx = context;
    			ctx.startService(intent);
    		} 
    	} else {
    		stopLottorService(context);
    	}
    }
}

/*
 * Runs a once-a-second check that shows the usage windows from FloatWindowManager while a
 * home-screen app is in front and hides them otherwise. On start it may request the user's
 * products. onSuccess sums the flow figures, keeps them in the service fields and saves them to
 * preferences. The Timer task only decides what to do and posts ShowFloatWindowTask,
 * HideFloatWindowTask or UpdateFloatProgressTask to the handler, which does the window work. Those
 * tasks reach the service and its package-private usage fields through
 * FloatWindowCheckTask.service.
 */
package com.renverix.commhelper.components.floatwindow;

import android.app.ActivityManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Handler;
import android.os.IBinder;

import com.renverix.commhelper.business.NetProductService;
import com.renverix.commhelper.bean.netmonitor.res.UserProduct;
import com.renverix.commhelper.bean.netmonitor.res.UserProductRes;
import com.renverix.commhelper.components.PreferenceHelper;
import com.renverix.commhelper.util.DateUtils;
import com.renverix.commhelper.util.ListUtils;
import com.renverix.commhelper.util.LogUtils;
import com.renverix.commhelper.util.PhoneInfoUtils;
import com.renverix.commhelper.util.http.BusinessHttp;
import com.renverix.commhelper.util.http.BusinessRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class FloatWindowService extends Service implements BusinessHttp.ResultCallback {
	private static final String logTag = FloatWindowService.class.getSimpleName();
	private Timer timer;
	/**
	 * Created when the service object is constructed, so posted tasks run on the thread that built
	 * the service rather than on the Timer thread.
	 */
	private Handler handler = new Handler();
	long usedFlow = 0;
	/**
	 * Starts at 1, below the 100 threshold, so UpdateFloatProgressTask first reloads the saved
	 * figures from preferences.
	 */
	long totalFlow = 1;
	String lastUpdateTime;
	private NetProductService dialupChecker;
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
    	LogUtils.v(logTag, "FloatWindowService=onStartCommand===============");
		// Product loading defaults to on here when the preference was never set. This service
		// itself is passed as the ResultCallback that receives onSuccess.
		if(PreferenceHelper.getInstance().getBoolean("dialup_show_float_win", true)) {
			if(dialupChecker == null) {
				dialupChecker = new NetProductService(this);
			}
			dialupChecker.loadUserProducts(PhoneInfoUtils.getLoginPhoneNum(), false);
		}
		
    	// The timer is created only once, so repeated start commands do not add more check tasks.
    	if (timer == null) {
            timer = new Timer();
            timer.scheduleAtFixedRate(new FloatWindowCheckTask(), 0, 1000);
        }
        return super.onStartCommand(intent, flags, startId);
    }
    
    @Override
    public void onDestroy() {
    	LogUtils.v(logTag, "FloatWindowService=onDestroy===============");
        // Cancelling the timer and then dropping pending handler posts keeps a queued show from
        // running after the windows below are hidden.
        timer.cancel();
        timer = null;
        handler.removeCallbacksAndMessages(null);
        FloatWindowManager.getInstance().hideFloatWindow(getApplicationContext());
        FloatWindowManager.getInstance().hideProgressWindow(getApplicationContext());
        super.onDestroy();
    }
    
    final class FloatWindowCheckTask extends TimerTask{
		@Override
		public final void run() {
			// Three cases act. Home in front with nothing shown shows the window; home not in
			// front with something shown hides it; home in front with something shown refreshes
			// progress. Each isHomeScreenShowing call queries the system again.
			if (isHomeScreenShowing() && !FloatWindowManager.getInstance().isFloatWindowShowing()) {
				handler.post(new ShowFloatWindowTask(this));
			} else if(!isHomeScreenShowing() && FloatWindowManager.getInstance().isFloatWindowShowing()){
				handler.post(new HideFloatWindowTask(this));
			} else if(isHomeScreenShowing() && FloatWindowManager.getInstance().isFloatWindowShowing()){
				handler.post(new UpdateFloatProgressTask(this));
			}
		}
		
		final FloatWindowService service = FloatWindowService.this;
    }
    private boolean isHomeScreenShowing() {  
        ActivityManager am = (ActivityManager)getSystemService(Context.ACTIVITY_SERVICE);  
        // Only the topmost task is read; an empty list counts as not the home screen.
        List<ActivityManager.RunningTaskInfo> runningTaskInfos = am.getRunningTasks(1);  
        // Collects the package of every activity that handles the home intent, so any installed
        // launcher counts as the home screen.
        List<String> homes = new ArrayList<String>();  
        PackageManager pm = getPackageManager();  
        Intent intent = new Intent(Intent.ACTION_MAIN);  
        intent.addCategory(Intent.CATEGORY_HOME);  
        for (ResolveInfo resolveInfo : pm.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)) {  
            homes.add(resolveInfo.activityInfo.packageName);  
        }  
        return !runningTaskInfos.isEmpty() && homes.contains(runningTaskInfos.get(0).topActivity.getPackageName());  
    }


	/**
	 * Writes the figures under the keys that UpdateFloatProgressTask reads back.
	 */
	public static void saveUsage(long use, long sum, String time) {
		PreferenceHelper.getInstance().putLong("float_win_use", use);
		PreferenceHelper.getInstance().putLong("float_win_sum", sum);
		PreferenceHelper.getInstance().putString("float_win_last_time", time);
	}

	@Override
	public void onPreExecute(BusinessRequest businessRequest) {
	}

	@Override
	public void onSuccess(BusinessRequest businessRequest, Object res) {
		UserProductRes userProductRes = (UserProductRes)res;
		if (userProductRes.prmOut==null || ListUtils.isEmpty(userProductRes.prmOut.items)) {
			return;
		}
		// sum starts at 1. So items with flows 500/100 and 300/50, whose types are neither 7 nor
		// 8, give sum 801 and use 150.
		long use = 0;
		long sum = 1;
		for(UserProduct product: userProductRes.prmOut.items){
			if(product.sum_type!=7 && product.sum_type!=8){
				sum+=product.sum_flow;
				use+=product.used_flow;
			} 
		}
		// Figures are kept only when the summed total exceeds 100, so a tiny total leaves the
		// previous fields and saved preferences unchanged.
		if(sum > 100){
			usedFlow = use;
			totalFlow = sum;
			lastUpdateTime = DateUtils.getNetWidgetTime();
			saveUsage(usedFlow, totalFlow, lastUpdateTime);
		}
	}

	@Override
	public void onError(BusinessRequest businessRequest, Object error) {
	}
	
	public static void startFloatWindow(Context context) {
		if (!PhoneInfoUtils.isLoginSuccess()){
			return ;
		}
		// Here the preference defaults to off, so the service starts only after it has been set to
		// true, and only for a logged-in user.
		if(PreferenceHelper.getInstance().getBoolean("dialup_show_float_win", false)) {
			Intent intent = new Intent();
			// The implicit intent is limited to this app's own package.
			intent.setAction("com.FloatWindowService").setPackage(context.getPackageName());
			Context ctx = context;
			ctx.startService(intent);
		}
	}
	
	public static void stopFloatWindow(Context context) {
		Intent intent = new Intent();
		intent.setAction("com.FloatWindowService").setPackage(context.getPackageName());
		Context ctx = context;
		ctx.stopService(intent);
	}
}

/*
 * Activity whose button asks DownService to fetch a fixed APK URL for a fixed package. A receiver
 * for the progress broadcast shows each percentage, total size and success flag in the text view.
 * The receiver is registered in onCreate and removed in onDestroy, tying its lifetime to the
 * activity. beginApply instead runs the patch flow synchronously: it copies the installed APK,
 * applies a patch file expected under PRX and displays the native result text.
 */
package com.renverix.increment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.renverix.commhelper.R;
import com.scj.testndk.HelloJni;

import java.io.File;

public class TestNDK extends Activity {
	
	private TextView showMessage ;
	private Button button;
	private MyBroadcastReceiver myReceiver;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		showMessage = (TextView) findViewById(R.id.showMessage);
		myReceiver=new MyBroadcastReceiver();
		IntentFilter filter=new IntentFilter();
		// Only the progress action is registered, so merge-result broadcasts from
		// MyUtil.sendDowningAfter are not shown here.
		filter.addAction("FUNO_INCREMENT_DOWN_PROCESS_ACTION");
		registerReceiver(myReceiver, filter);
        button = (Button) findViewById(R.id.button1);

	    button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            	beginApply2();
            }
        });
        
        
	}
	
    @Override
    protected void onDestroy() {
    	// Pairs with the registration in onCreate so the receiver does not outlive the activity.
    	unregisterReceiver(myReceiver);
    	super.onDestroy();
    }
    
    final void beginApply2(){
    	String uri="http://update.example/app.apk";
    	String packageName="com.renverix.commhelper";
    	// The .apk extension marks progress broadcasts as isApk, and in MyUtil.beginUpdate it
    	// selects the complete-APK branch rather than patch merging.
    	String filename="com.renverix.commhelper"+".apk";
    	MyUtil.startDownServiceOther(TestNDK.this, uri, packageName, filename);
    }
    
    private void beginApply() {
		try{
			String installPkgName="com.renverix.commhelper";
			
			String installPath=MyUtil.getAPkPathByPackageName(TestNDK.this,installPkgName);
			String fileName=installPkgName+".apk";
			File file=MyUtil.copyInstallApkToFile(installPath,fileName);
			if(file==null){
				showMessage.setText("拷贝文件异常");
			}else{
				HelloJni helloJni = new HelloJni();
				String oldPath=file.getPath();
				String newPath=MyContant.PRX+installPkgName+"_hc.apk";
				String patchPath=MyContant.PRX+"CommHelperV2.1_V2.1.1.apk"+".patch";
				File f=new File(oldPath);
				File f2=new File(patchPath);
				showMessage.setText("基础文件是否存在 "+f.exists()+" path 文件是否存在 "+f2.exists());
				// Runs the native merge on the main thread, so the UI blocks until it returns.
				String resultMessage=helloJni.applyPatch(oldPath, newPath, patchPath);
				showMessage.setText(resultMessage);
			}
			
		}catch(Exception e){
			showMessage.setText("测试异常");
			e.printStackTrace();
		}
	}
    
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.activity_main, menu);
		return true;
	}
	
	class MyBroadcastReceiver extends BroadcastReceiver{

		@Override
		public void onReceive(Context context, Intent intent) {
			// Receivers registered this way run on the main thread, so the text view can be
			// updated directly.
			if(intent != null && intent.getAction().equals("FUNO_INCREMENT_DOWN_PROCESS_ACTION")){
					String downProcess=intent.getStringExtra("DOWN_PROCESS");
					String totalDownBytes=intent.getStringExtra("DOWN_PROCESS_TOTAL");
					boolean success=intent.getBooleanExtra("success", false);
					showMessage.setText("文件已经下载："+downProcess+" 总大小："+totalDownBytes+" 执行结果"+success);
				}
			}
		}
}

/*
 * A background service that downloads one file, named by intent extras, on a worker thread while
 * holding a wake lock. The first start command creates the thread, and any start that arrives
 * while downThread is set is ignored. The thread installs the returned file, or calls
 * MyUtil.sendDowning with 0% when no file comes back. In every case it then stops the service, and
 * onDestroy releases the lock and interrupts the thread if it is still alive.
 */
package com.renverix.increment;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import java.io.File;

public class DownService extends Service
{
    private static final String TAG = "increment_DownService";
    
    private DownThread downThread;
    
    private PowerLock powerLock;
    
    @Override
    public IBinder onBind(Intent intent)
    {
        
        // Binding is not supported, so the service can only be started.
        return null;
    }
    
    @Override
    public void onCreate()
    {
        
        super.onCreate();
        // The wake lock is taken once per service instance and released in onDestroy.
        powerLock = new PowerLock(this, TAG);
        powerLock.acquireWakeLock();
    }
    
    @Override
    public int onStartCommand(Intent intent, int flags, int startId)
    {
        super.onStartCommand(intent, flags, startId);
        // The extras are read only from a non-null intent.
        if (intent != null)
        {
            String uri = intent.getStringExtra(MyContant.URI_KEY);
            String packageName = intent.getStringExtra(MyContant.PACKAGENAME_KEY);
            String fileName = intent.getStringExtra(MyContant.FILENAME_KEY);
            
            // Extras from any start that arrives while a thread exists are dropped, even after
            // that thread has finished, until the service is destroyed.
            if (downThread == null)
            {
                downThread = new DownThread(this, uri, packageName, fileName);
                downThread.start();
            }
        }
        
        // The service is not recreated with a null intent if its process is killed.
        return START_NOT_STICKY;
    }
    
    @Override
    public void onDestroy()
    {
        Log.i(TAG, TAG + " destroy");
        if (powerLock != null)
        {
            powerLock.releaseWakeLock();
            powerLock = null;
        }
        try
        {
            if (downThread != null && downThread.isAlive())
            {
                Log.i(TAG, TAG + "  downThread.interrupt();" + downThread.getId());
                
                // Interrupting only signals the thread; whether the transfer stops depends on how
                // MyUtil.beginUpdate handles the interrupt.
                downThread.interrupt();
                downThread = null;
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        super.onDestroy();
    }
    
    class DownThread extends Thread
    {
        
        private String wantDownFileName; // 存储的文件名
        
        private String packageName;
        
        private Context context;
        
        private String isExit = "1";
        
        private String uri;
        
        private static final String EXIT = "yes";
        
        public DownThread(Context context, String uri, String packageName, String wantDownFileName)
        {
            this.context = context;
            this.packageName = packageName;
            this.wantDownFileName = wantDownFileName;
            this.uri = uri;
        }
        
        @Override
        public void run()
        {
            try
            {
                // 开始更新
                // 可能会抛出异常 比如文件读写的IO异常等
                // 更新后如果下载的文件是一个apk就安装掉该文件
                File file = MyUtil.beginUpdate(context, uri, packageName, wantDownFileName);
                // 安装
                
                if (null != file)
                    MyUtil.installApk(file.getPath(), context);
                else
                {
                    // The check ignores case, so "App.APK" counts as an apk. A null file name
                    // throws here, and the catch below handles it.
                    boolean apk = wantDownFileName.toLowerCase().endsWith("apk") ? true : false;
                    MyUtil.sendDowning(context, "0%", 0, false, apk);
                }
                
            }
            catch (Exception e)
            {
                
                e.printStackTrace();
                
            }
            finally
            {
                // This stops the outer service whether the download succeeded or threw, which
                // leads to onDestroy.
                stopSelf();
            }
        }
    }
}

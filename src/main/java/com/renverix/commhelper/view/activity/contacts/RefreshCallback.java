/*
 * Callback for the activity's ringtone load task: once loading ends, whatever the result code, it
 * dismisses the directory activity's loading view.
 */
package com.renverix.commhelper.view.activity.contacts;

import com.renverix.commhelper.components.SmsLoadCallback;

final class RefreshCallback implements SmsLoadCallback
{
    RefreshCallback(DirectoryActivityHandler dirActivityHandler)
    {
    	handler = dirActivityHandler;
    }

    @Override
    public void onInitFinished(int resultCode)
    {
    	handler.activity.dismissLoading();
    }
    
    
    final DirectoryActivityHandler handler;
}

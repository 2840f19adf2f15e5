package com.renverix.commhelper.view.activity.contacts;

import android.content.OperationApplicationException;
import android.os.Handler;
import android.os.Message;
import android.os.RemoteException;

import com.renverix.commhelper.view.custom.ToastUtil2;

final class EditContactHandler extends Handler
{

	EditContactHandler(EditContactActivity paramEditContactActivity)
	{
		super();
		activity=paramEditContactActivity;
	}

	@Override
	public void handleMessage(Message paramMessage)
	{
		switch (paramMessage.what)
		{
		default:
			break;
		case 1:
			try
			{
				// Failures here are only printed. The progress dialog is still dismissed and the
				// screen still closes.
				activity.getContentResolver().applyBatch("com.android.contacts", activity.pendingOperations);
			}
			catch (RemoteException remoteexception)
			{
				remoteexception.printStackTrace();
			}
			catch (OperationApplicationException operationapplicationexception)
			{
				operationapplicationexception.printStackTrace();
			}
			activity.dismissLoading();
			activity.finish();
			break;

		// Sent by SaveContactThread when the contact has no phone number.
		case 2:
			activity.dismissLoading();
			ToastUtil2.showShort("手机不能为空");
			break;
		}
	}
	final EditContactActivity activity;
}

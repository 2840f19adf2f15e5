package com.renverix.commhelper.view.activity.contacts;

import android.content.OperationApplicationException;
import android.os.Handler;
import android.os.Message;
import android.os.RemoteException;

import com.renverix.commhelper.view.custom.ToastUtil2;

final class EditContactHandler extends Handler
{

	EditContactHandler(EditContactActivity editContactActivity)
	{
		super();
		activity=editContactActivity;
	}

	@Override
	public void handleMessage(Message msg)
	{
		switch (msg.what)
		{
		default:
			break;
		case 1:
			try
			{
				// Failures here are printed and reported to the user. The progress dialog is
				// dismissed and the screen stays open so the edits are kept.
				activity.getContentResolver().applyBatch("com.android.contacts", activity.pendingOperations);
			}
			catch (RemoteException e)
			{
				e.printStackTrace();
				activity.dismissLoading();
				ToastUtil2.showShort("保存失败");
				break;
			}
			catch (OperationApplicationException e)
			{
				e.printStackTrace();
				activity.dismissLoading();
				ToastUtil2.showShort("保存失败");
				break;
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

/*
 * Dialog button handler that opens its stored URL with an ACTION_VIEW intent from the about
 * activity, for the left button only, and then cancels the dialog.
 */
package com.renverix.commhelper.view.activity;

import android.content.Intent;
import android.net.Uri;

import com.renverix.commhelper.R;
import com.renverix.commhelper.view.custom.CommonDialog;

final class VisitUrlDialogListener implements CommonDialog.OnDialogButtonListener
{
	final AboutActivity activity;
	private final String url;
	
	VisitUrlDialogListener(AboutActivity activity,String url)
	{
		this.activity = activity;
		this.url = url;
	}

	@Override
	public final void onDialogButtonClick(CommonDialog dialog, int btnId)
	{
		switch (btnId)
		{
		case R.id.btn_DlogLeft:
		    Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            activity.startActivity(intent);
			break;
		}
		// Placed outside the switch so every button closes the dialog.
		dialog.cancel();
	}
}

/*
 * Confirmation screen that returns RESULT_OK to its caller only after the user checks that the
 * explanation was read; it can also open the service web page in a browser.
 */
package com.renverix.commhelper.view.activity.multinumber;

import com.renverix.commhelper.constant.ServerConfig2;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import com.renverix.commhelper.R;
import com.renverix.commhelper.view.activity.BaseActivity;
import com.renverix.commhelper.view.custom.ToastUtil2;

public class MultiNumberPassOpen extends BaseActivity {

	private CheckBox explainBox;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.multi_number_open);

		explainBox = (CheckBox) findViewById(R.id.cbSeeExplain);
	}

	public void onClickOpenMulti(View view) {
		// If the box is unchecked, the screen stays open with a toast; if checked, it finishes
		// with an empty result Intent.
		if (explainBox.isChecked()) {
			setResult(RESULT_OK, new Intent());
			finish();
		} else {
			
			ToastUtil2.showShort(R.string.toast_multiNotRead);
		}
	}


	public void onClickOpenHtml(View view) {
		// The address goes through ServerConfig2.address before any app handling ACTION_VIEW opens
		// it.
		String url = ServerConfig2.address("http://www.operator.example/service/operate/manysize/beforeDoManySizeAssistant.do");
		Uri uri = Uri.parse(url);
		Intent it = new Intent(Intent.ACTION_VIEW, uri);
		startActivity(it);
	}
	
}

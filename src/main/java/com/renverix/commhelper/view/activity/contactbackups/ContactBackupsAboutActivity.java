/*
 * Bare activity that only runs the default creation step and sets no layout.
 */
package com.renverix.commhelper.view.activity.contactbackups;

import android.app.Activity;
import android.os.Bundle;

public class ContactBackupsAboutActivity extends Activity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {	
		super.onCreate(savedInstanceState);
	}
}

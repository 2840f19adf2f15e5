/*
 * Screen for backing up or restoring contacts between the phone and the cloud through a
 * ContactBackupManager. Creating it logs an entry statistic, builds the manager with a callback
 * that fills the two count views, and asks the manager for a token. Each of the four buttons logs
 * its own statistic and asks the manager for a confirm dialog with its own operation code. Theme
 * colors and icons are applied on every resume, and the manager is released when the activity is
 * destroyed.
 */
package com.renverix.commhelper.view.activity.contactbackups;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.renverix.commhelper.R;
import com.renverix.commhelper.business.ClickStatistics;
import com.renverix.commhelper.business.ContactBackupManager;
import com.renverix.commhelper.bean.theme.ThemeUtils;
import com.renverix.commhelper.util.StatisiticUtil;
import com.renverix.commhelper.view.activity.mcloud.McloudAboutActivity;

public class ContactBackupsActivity extends Activity implements View.OnClickListener {
	/**
	 * Package-private so ContactBackupCountUpdater can write the phone and cloud counts straight
	 * into these views.
	 */
	TextView localCountView;
	TextView cloudCountView;
	private ContactBackupManager backupSync;
	private ImageView updateIcon;
	private ImageView localIcon;
	private ImageView cloudIcon;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.contact_backups_activtiy);
		findViewById(R.id.contact_up).setOnClickListener(this);
		findViewById(R.id.contact_up_merge).setOnClickListener(this);
		findViewById(R.id.contact_download).setOnClickListener(this);
		findViewById(R.id.contact_download_merge).setOnClickListener(this);
		cloudCountView = (TextView) findViewById(R.id.contact_cloud_count);
		localCountView = (TextView) findViewById(R.id.contact_local_count);
		updateIcon = (ImageView) findViewById(R.id.update_iv);
		localIcon = (ImageView) findViewById(R.id.local_iv);
		cloudIcon = (ImageView) findViewById(R.id.cloud_iv);
		StatisiticUtil.functiontSatistics(this, "caiyun_enter");
		
		ClickStatistics.getInstance().countCaiyunClick();
		// The count views are looked up above before the manager receives the callback, because
		// the callback writes into them.
		backupSync = new ContactBackupManager(this,countCallback);
		backupSync.requestToken(-1);
	}
	
	public void onClickTitleRight(View v){
		startActivity(new Intent(this, McloudAboutActivity.class));
	}
	
	/**
	 * A field initializer, so it runs when the activity object is constructed, before onCreate
	 * hands it to the manager.
	 */
	private ContactBackupManager.ProgressCallback countCallback = new ContactBackupCountUpdater(ContactBackupsActivity.this);

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.contact_up:
			StatisiticUtil.functiontSatistics(this, "caiyun_up_cover");
			backupSync.showConfirmDialog(4);
			break;
		case R.id.contact_up_merge:
			StatisiticUtil.functiontSatistics(this, "caiyun_up_merge");
			backupSync.showConfirmDialog(23);
			break;
		case R.id.contact_download:
			StatisiticUtil.functiontSatistics(this, "caiyun_down_cover");
			backupSync.showConfirmDialog(5);
			break;
		case R.id.contact_download_merge:
			StatisiticUtil.functiontSatistics(this, "caiyun_down_merge");
			backupSync.showConfirmDialog(24);
			break;
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		ThemeUtils.setTextColor(cloudCountView, "info_menu_text_selected");
		ThemeUtils.setViewIcon(updateIcon, "update");
		ThemeUtils.setViewIcon(localIcon, "syn_contact");
		ThemeUtils.setViewIcon(cloudIcon, "syn_contact_cloud");
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Frees the manager created in onCreate; every click path above uses that same instance.
		backupSync.release();
	}
}

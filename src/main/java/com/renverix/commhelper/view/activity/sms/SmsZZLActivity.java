/*
 * Lists message categories and opens SmsContentActivity for the one tapped, either from a list row
 * or from a view tagged with a category. On create it checks whether message data has loaded. On
 * the first open it clears the loaded flag, shows a notice and asks SmsUpdater to refresh with a
 * callback; later opens reload on a ZzlReloadThread, and if data has not loaded only a notice is
 * shown. A returned result is forwarded into SmsCreateMessage when the activity was opened with
 * type OPEN_ACTIVITY_ToSms, and otherwise passed back to the caller.
 */
package com.renverix.commhelper.view.activity.sms;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.EnterpriseUserData;
import com.renverix.commhelper.bean.sms.SmsCategory;
import com.renverix.commhelper.business.ClickStatistics;
import com.renverix.commhelper.components.PreferenceHelper;
import com.renverix.commhelper.components.SmsUpdater;
import com.renverix.commhelper.view.activity.BaseActivity;
import com.renverix.commhelper.view.custom.ToastUtil2;

import java.util.List;

/**
 * @类功能说明:精彩短信列表页面
 */
public class SmsZZLActivity extends BaseActivity implements AdapterView.OnItemClickListener {

	static final String TAG = SmsZZLActivity.class.getSimpleName();

	Handler handler = new ZzlMessageHandler(this);
	private Intent intent;
	/**
	 * This default is overwritten in onCreate by the intent extra, which may be null;
	 * onActivityResult compares the value with OPEN_ACTIVITY_ToSms.
	 */
	private String openType = "OPEN_ACTIVITY_DEFAULT";
	// 用于判断接口是否已经请求完，"unfinish" 表示未完成
	private String unfinishState = "unfinish";

	ListView listView;
	private ImageView yingxiaoView; //营销区图片
	/**
	 * The order of categories must match the list rows, since onItemClick reads it by row
	 * position.
	 */
	List<SmsCategory> categories;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.sms_zzl_activity);

		// 点击统计
		ClickStatistics.getInstance().countSmsChooseClick();

		// 数据绑定
		yingxiaoView = (ImageView) this.findViewById(R.id.zzl_yingxiao);
		listView = (ListView) this.findViewById(R.id.lvZzlList);
		listView.setOnItemClickListener(this);

		// 判断短信是否更新完毕
		Log.e("chenmin sms", "--------------" + EnterpriseUserData.getInstance().getIsSmsLoad());
		// FirstSMS defaults to true, so the first open takes the update path and then writes
		// false, which sends later opens to the reload path.
		if (EnterpriseUserData.getInstance().getIsSmsLoad()) {
			boolean isFirstOpen = PreferenceHelper.getInstance().getBoolean("FirstSMS", true);
			// 首次加载，显示提示，更新数据
			if (isFirstOpen) {
				EnterpriseUserData.getInstance().setIsSmsLoad(false);
				ToastUtil2.showLong("首次安装，正在初始化精彩短信内容，请稍后");
				PreferenceHelper.getInstance().putBoolean("FirstSMS", false);
				SmsUpdater.updateSmsWithCallback(new ZzlRefreshCallback(this));
			} else {
				// The loaded flag is checked again here. It is still true on this path, because
				// only the first-open branch clears it.
				if (EnterpriseUserData.getInstance().getIsSmsLoad()) {
					ZzlReloadThread zzlReloadThread = new ZzlReloadThread(this);
					zzlReloadThread.start();
				}
			}
		} else {
			ToastUtil2.showLong("正在初始化精彩短信内容，请稍后");
		}

		// 获取跳转来源
		openType = getIntent().getStringExtra("Open_Activity_Type");
	}

	@Override
	public void onClick(View v) {
		// The clicked view's tag must be an SmsCategory or null; a tag of any other type makes the
		// cast throw.
		SmsCategory category = (SmsCategory) v.getTag();
		if (category != null) {
			openCategory(category);
		} else {
			ToastUtil2.showShort("该分类暂无数据,敬请期待");
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		openCategory(categories.get(position));
	}

	private void openCategory(SmsCategory category) {
		// One Intent is reused across taps. Each open overwrites its title and code extras before
		// starting SmsContentActivity with request code 11.
		if (intent == null) {
			intent = new Intent(this, SmsContentActivity.class);
		}
		intent.putExtra("title", category.getName());
		intent.putExtra("code", category.getCode());
		startActivityForResult(intent, 11);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only RESULT_OK results are acted on, and the request code is not checked, so every
		// returning activity is handled the same way.
		if (resultCode == RESULT_OK) {
			if ("OPEN_ACTIVITY_ToSms".equals(openType) && (data != null) && (data.getExtras() != null)) {
				// content and code are read from the extras by key and must be Strings, or the
				// cast throws.
				String content = (String) data.getExtras().get("content");
				String code = (String) data.getExtras().get("code");

				Intent intent = new Intent();
				intent.setClass(this, SmsCreateMessage.class);
				intent.putExtra("code", code);
				intent.putExtra("key.sms.bundle", content);

				startActivity(intent);
			} else {
				// In every other OK case the result data is passed unchanged to the caller and
				// this activity finishes.
				setResult(RESULT_OK, data);
				finish();
			}
		}
	}

}

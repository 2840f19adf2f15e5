/*
 * Collects free-text feedback and posts it to the server as JSON. submitSuggestion checks for
 * non-empty text and a network, shows a loading dialog that cannot be cancelled, and starts a
 * worker thread. postFeedback makes the blocking HTTP call and reports the outcome to
 * resultHandler as a Message. Its what field is 0 for success, 1 for a server-side error carrying
 * the err text, and 4 for any transport or parsing failure. The voice-input button is the only
 * view handled in onClick.
 */
package com.renverix.commhelper.view.activity;

import com.renverix.commhelper.constant.ServerConfig2;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;

import com.renverix.commhelper.R;
import com.renverix.commhelper.business.ClickStatistics;
import com.renverix.commhelper.business.VoiceInputManager;
import com.renverix.commhelper.util.CommonUtil;
import com.renverix.commhelper.util.Constant;
import com.renverix.commhelper.util.PhoneInfoUtils;
import com.renverix.commhelper.view.custom.CommonDialog;
import com.renverix.commhelper.view.custom.LoadingDialog;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

/**
 * 用户反馈
 */
public class FeedbackActivity extends BaseActivity {
	/**
	 * 输入框
	 */
	EditText contentEditText;
	/**
	 * 加载框
	 */
	LoadingDialog loadingDialog;
	/**
	 * 对话框
	 */
	CommonDialog messageDialog;
	/**
	* 成功反馈信息
	*/
	private final int SUCCESS_CODE = 0;
	/**
	* 服务端返回错误
	*/
	private final int SERVER_ERROR_CODE = 1;	
	/**
	* 请求错误
	*/
	private final int REQUEST_FAILED_CODE = 4;
	/**
	 * 发送结果回调
	 */
	Handler resultHandler;
	
	/**
	* 初始化反馈界面
	* @param arg0
	 */
	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		setContentView(R.layout.feedback);
		
		// One dialog is reused for every warning; each use only changes its message before showing
		// it.
		messageDialog = new CommonDialog(this);
		//警告
		messageDialog.setTitleResId(R.string.msg_warn);
		//确定按钮
		messageDialog.setLeftButtonResValue(R.string.sure);
		//反馈信息
		contentEditText = (EditText) findViewById(R.id.edit_feedback_content);
		
		//语音输入
		findViewById(R.id.feedback_lingxi).setOnClickListener(this);
		
		//发送结果处理
		resultHandler = new FeedbackHandler(this);
		
		//功能点击统计
		ClickStatistics.getInstance().countFeedbackClick();
	}
	
	/**
	 * 点击清空
	 * <br/>参数:@param v
	 * <br/>返回类型：void
	 */
	public void clearContent(View v) {
		contentEditText.setText(null);
	}

	/**
	 * 提交反馈
	 * <br/>参数:@param v
	 * <br/>返回类型：void
	 */
	public void submitSuggestion(View v) {
		// Only zero-length text is refused; text made only of spaces passes and is sent.
		if (contentEditText.getText().toString().length() <= 0) {
			messageDialog.setMessageRes(R.string.msg_const_isnull);
			messageDialog.show();
		} else if (!CommonUtil
				.isNetworkAvailable(FeedbackActivity.this)) {
			messageDialog.setMessageRes(R.string.no_net);
			messageDialog.show();
		} else { //显示加载框
			// A new loading dialog is created for each submit and cannot be cancelled, so the user
			// cannot dismiss it while the request runs.
			loadingDialog = new LoadingDialog(FeedbackActivity.this);
			loadingDialog.setMessage(R.string.msg_loading);
			loadingDialog.setCancelable(false);
			loadingDialog.show();
			new Thread(new FeedbackRefreshRunnable(this)).start(); 
		}
	}

	/**
	 * 把反馈内容提交到服务器，结果通过resultHandler发出
	 * <br/>参数:@param activity
	 * <br/>返回类型：void
	 */
	static void postFeedback(FeedbackActivity activity) {
		// Does blocking network I/O, so it has to run off the main thread; connecting and reading
		// each time out after 3000 ms.
		Message message = new Message();
		try {
			BasicHttpParams params = new BasicHttpParams();
			HttpConnectionParams.setConnectionTimeout(params, 3000);
			HttpConnectionParams.setSoTimeout(params, 3000);
			HttpClient client = new DefaultHttpClient(params);
			HttpPost post = new HttpPost(ServerConfig2.address("http://203.0.113.10/IVBSYS/spring/ivb"));
			post.addHeader("Content-Type", "application/json");
			String loginPhoneNum = PhoneInfoUtils.getLoginPhoneNum();
			JSONObject prmIn = new JSONObject();
			prmIn.put("os", Constant.OS);
			prmIn.put("phoneNo", loginPhoneNum);
			prmIn.put("model", Constant.MODEL);
			prmIn.put("osVer", Constant.OSVER);
			prmIn.put("swVer", Constant.SWVER_CODE);
			prmIn.put("content", activity.contentEditText.getText().toString());
			// The request body is shaped as {"prmIn": {device fields and content}, "act": 14,
			// "version": apiVersion} and is sent as UTF-8 JSON.
			JSONObject request = new JSONObject();
			request.put("prmIn", prmIn);
			request.put("act", 14);
			request.put("version", ServerConfig2.apiVersion);
			post.setEntity(new StringEntity(request.toString(), "UTF-8"));
			HttpResponse response = client.execute(post);
			// Only HTTP 200 is parsed; any other status is reported as what 4.
			if (response.getStatusLine().getStatusCode() == 200) {
				String body = EntityUtils.toString(response.getEntity());
				JSONObject result = new JSONObject(body);
				// getString throws when rtnCode or err is missing, which falls into the catch and
				// becomes what 4 even when rtnCode is "0". rtnCode "0" gives what 0; any other
				// value gives what 1 with err as obj.
				String rtnCode = result.getString("rtnCode");
				String err = result.getString("err");
				if (rtnCode.equals("0")) {
					// These literals match SUCCESS_CODE, SERVER_ERROR_CODE and
					// REQUEST_FAILED_CODE.
					message.what = 0;
				} else {
					message.what = 1;
					message.obj = err;
				}
				activity.resultHandler.sendMessage(message);
			} else {
				message.what = 4;
				activity.resultHandler.sendMessage(message);
			}
		} catch (Exception e) {
			// Timeouts, JSON errors and any other exception all map to what 4.
			message.what = 4;
			activity.resultHandler.sendMessage(message);
		}
	}


	/**
	 * 语音输入
	 */
	@Override
	public void onClick(View arg0) {
		// Only the voice-input button is handled; any other id does nothing.
		switch(arg0.getId()){
		//语音输入
		case R.id.feedback_lingxi:
			VoiceInputManager.getInstance().start(this, new FeedbackInsertCallback(this));
			break;
		default:
			break;
		}
	}
	
}

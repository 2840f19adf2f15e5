/*
 * Sets who a color-print box plays for and when, then submits that configuration. EXTRAS_BOX_KEY
 * picks how the screen is filled from the intent extras. Type 2 restores a saved target and time,
 * and type 4 works through a CyBoxMmsBean. Two pairs of fields hold the choice:
 * objectMode/objectType for the target and timeMode/playTime for the time. They are kept mutually
 * exclusive, so choosing a specific target resets the time and restoring a time resets the target.
 * Server replies come back through onSuccess: 201 checks the subscription before submitRequest,
 * 203 fills the content dialog, and 204 saves the configuration locally and closes.
 */
package com.renverix.commhelper.view.activity.colorprint;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.ContactBean;
import com.renverix.commhelper.bean.UserData;
import com.renverix.commhelper.bean.colorprint.CyBoxMmsBean;
import com.renverix.commhelper.bean.colorprint.Response.BaseCyResponse;
import com.renverix.commhelper.bean.colorprint.Response.CyBoxBeanResponse;
import com.renverix.commhelper.bean.colorprint.Response.GetCyInfoResponse;
import com.renverix.commhelper.business.ColorPrintRequester;
import com.renverix.commhelper.business.ContactManager2;
import com.renverix.commhelper.business.SceneModeDao;
import com.renverix.commhelper.util.CommonUtil;
import com.renverix.commhelper.util.StringOperate;
import com.renverix.commhelper.util.http.BusinessHttp;
import com.renverix.commhelper.util.http.BusinessRequest;
import com.renverix.commhelper.view.activity.BaseActivity;
import com.renverix.commhelper.view.activity.colorprint.adapter.CyInfoAdapter;
import com.renverix.commhelper.view.custom.CommonDialog;

public class CyBoxCustomActivity extends BaseActivity implements BusinessHttp.ResultCallback {
	
	TextView objectView;
	TextView timeView;
	CyInfoAdapter boxAdapter;
	private CommonDialog optionDialog;
	private TextView groupNameView;
	private View queryView;
	ColorPrintRequester requester;
	CyBoxBeanResponse boxResponse;
	/**
	 * Sent as the last argument of every addCyConfig call and used as the key when saving locally.
	 */
	String boxId; //box id
	CyBoxMmsBean mmsBean;
	
	/** 彩箱类型 */
	private int boxType = -1;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		
		// Must come before setContentView, because Android rejects window features requested after
		// content is set.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.cy_box_custom);

		groupNameView = (TextView) this.findViewById(R.id.cybox_group_name);
		boxAdapter = new CyInfoAdapter(this);

		timeView = (TextView) findViewById(R.id.cy_box_custom_tvtime);
		queryView = this.findViewById(R.id.tv_query_data);
		queryView.setOnClickListener(new CyBoxSubmitClickListener(this));
	
			objectView = (TextView) findViewById(R.id.cy_box_custom_tvobject);
			findViewById(R.id.cy_box_customlayoutobject).setOnClickListener(new CyBoxResetClickListener(this));

		findViewById(R.id.cy_box_customlayouttime).setOnClickListener(
				new CyBoxSaveClickListener(this));

		((Button) findViewById(R.id.cy_box_cusbtneffect))
				.setOnClickListener(new CyBoxPrintClickListener(this));

		findViewById(R.id.cy_troll).setOnClickListener(
				new CyBoxBackClickListener(this));

		Intent intent = getIntent();
		Bundle bundle = intent.getExtras();

		// A missing key gives -1 and finishes the screen, but the rest of onCreate still runs, so
		// requester is still created.
		boxType = bundle.getInt("EXTRAS_BOX_KEY", -1);
		if (-1 == boxType) {
			finish();
		} else {
			switch (boxType) {
			case 1:
				boxId = bundle.getString("id");
				String name = bundle.getString("content");
				groupNameView.setText(name);
				break;

			case 2:	
				
				boxId = bundle.getString("id");
				String bj_content = bundle.getString("content");
				groupNameView.setText(bj_content);
				
				String objType = bundle.getString("objType");
				
				// An empty value, a null or "0" all mean every caller.
				if (objType == null || objType.length() == 0 || objType.equals("0")) { 
					this.resetObjectToAll();
				
				} else {
					objectType = objType;
					objectMode = objectSpecific;
					
					// A saved specific target clears any time setting. A saved time handled below
					// then resets the target, so when both are stored the time wins.
					resetTimeSetting();
					
					// 直接显示对方名字
						objectType = StringOperate.getNumerToPhone(objectType);
						ContactBean info = ContactManager2.getInstance().findContact(objectType);
						if (info != null) {
							objectView.setText(new StringBuilder(String.valueOf(info.getName()))
									.append("(").append(objectType).append(")")
									.toString());
						} else {
							objectView.setText(objectType);
						}

				}
				String timeType = bundle.getString("timeType");
				if (timeType != null && timeType.equals("03")) {
					String time = bundle.getString("time");
					if (time != null) {
						try {
							// Expects a YYYYMMDD string: characters 0–4 are the year, 4–6 the
							// month and the rest the day. A shorter string throws, the label is
							// left unchanged, and playTime is still stored.
							timeView.setText(String.format("%s年%s月%s日", time
									.substring(0, 4), time.substring(4, 6), time
									.substring(6)));
						} catch (Exception e) {
						}
						playTime = time;
						timeMode = timeMemorial;
					}
					
					this.resetObjectToAll();
				} else if (timeType != null && timeType.equals("06")) {
					String time = bundle.getString("time");
					if (time != null) {
						try {
							// Expects four two-digit fields, start hour, start minute, end hour
							// and end minute, shown as a time range.
							timeView.setText(String.format("%s时%s分--%s时%s分",
									time.substring(0, 2),
									time.substring(2, 4),
									time.substring(4, 6), time.substring(6)));
						} catch (Exception e) {
						}
						playTime = time;
						timeMode = timeOnTime;
					}
						
					this.resetObjectToAll();
				} else {
					resetTimeSetting();
				}
				
				break;
			case 3:
				boxId = bundle.getString("id");
				String info_content = bundle.getString("content");
				groupNameView.setText(info_content);
				
				break;
			case 4:
				
				// The bean is built from the extras only when it is not set yet; boxId and the
				// group name are then always read from it.
				if (mmsBean == null) {
					mmsBean = new CyBoxMmsBean();	
					mmsBean.setBid(bundle.getString("id"));
					mmsBean.setContent(bundle.getString("content"));
				}
				
				boxId = mmsBean.getBid();
				groupNameView.setText(mmsBean.getContent());
				// When the bean already holds a content list, the adapter is filled from it.
				if(mmsBean.getCyInfoList()!=null) boxAdapter.setItems(mmsBean.getCyInfoList());
				break;
			default:
				break;
			}
		}
		
		requester = new ColorPrintRequester(this);
	}

	/**
	 * Changes only the mode, leaving objectType and the label as they were.
	 */
	final void resetObjectMode() {
		objectMode = objectAll;
	}

	/** 选择彩印生效对象 */
	final void showObjectDialog() {
		// Item 0 is all callers and item 1 is a specific number; CyBoxCallerDialogListener acts on
		// that index.
		new CommonDialog(this, new CyBoxCallerDialogListener(this))
				.setTitleText(CommonUtil.getTextResIdToStr(R.string.setPrintPlayObj))
				.setItems(new String[]{CommonUtil.getTextResIdToStr(R.string.strAllCaller),
						CommonUtil.getTextResIdToStr(R.string.setSpecificNumber)}).show();
	}
	
	/** 激活彩印对象 */
	private final int objectAll = 0;
	private final int objectSpecific = 1;
	int objectMode = objectAll; //默认为全部
	
	/** 激活彩印时间 */
	final private int timeDefault = 0;
	final private int timeMemorial = 1;
	final private int timeOnTime = 2;
	int timeMode = timeDefault;
	
	/** 彩印生效对象 */
	private String objectType; //null-为全部方式
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 1 returns a picked contact as phoneName and phoneNumber. The label becomes
		// "name:number", or just the number when no name comes back.
		if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
			String name = data.getStringExtra("phoneName");
			objectType = data.getStringExtra("phoneNumber");
			if (objectType != null) {
				StringBuilder sb = new StringBuilder();
				if (name != null) {
					sb.append(name);
					sb.append(":");
				}
				sb.append(objectType);
				objectView.setText(sb.toString());
				objectMode = objectSpecific;
				
				// Choosing a specific target drops any time-based setting, which keeps the two
				// modes exclusive.
				resetTimeSetting();
			}
		}
	}
	
	private void resetTimeSetting() {
		playTime = "";
		timeMode = timeDefault; 
		timeView.setText(R.string.strDefaultPlay);
	}

	/**
	 * Empty while timeMode is timeDefault; otherwise it holds the raw date or time-range string
	 * that is sent with the config.
	 */
	String playTime = "";
	int startHour;
	int startMinute;
	TimePickerDialog startTimeDialog;
	TimePickerDialog endTimeDialog;
	TimePickerDialog.OnTimeSetListener startTimeListener = new CyBoxTimeSetListener(this);
	TimePickerDialog.OnTimeSetListener endTimeListener = new CyBoxTimeSetListener2(this);
	DatePickerDialog.OnDateSetListener dateListener = new CyBoxDateSetListener(this);

	/**
	 * 恢复至默认生效对象为全部
	 */
	public final void resetObjectToAll() {
		// A null objectType is the marker for all callers that submitRequest and the 204 handler
		// rely on.
		objectType = null;
		objectMode = objectAll;
		objectView.setText(R.string.strAllCaller);
	}

	/** 选择彩印播放时间 */
	final void showTimeDialog() {
		new CommonDialog(this, new CyBoxChoiceListener(this))
				.setTitleText(CommonUtil.getTextResIdToStr(R.string.setPrintPlayTime))
				.setItems(new String[]{CommonUtil.getTextResIdToStr(R.string.strDefaultPlay),
						CommonUtil.getTextResIdToStr(R.string.strOnMemorialPlay),
						CommonUtil.getTextResIdToStr(R.string.strOnTimePlay)}).show();
	}

	/**
	 * Built once and bound to boxAdapter, so later setItems calls show up when the dialog is
	 * reopened.
	 */
	final void showContentDialog() {
		if (optionDialog == null) {
			optionDialog = new CommonDialog(this);
			optionDialog.setTitleResId(R.string.printContent);
			optionDialog.setLeftButtonRes(R.string.str_Close);
			optionDialog.setLeftListener(new CyBoxCancelListener(this));
			optionDialog.setListAdapter(boxAdapter, null);
		}
		optionDialog.show();
	}

	/**
	 * 提交彩箱配置
	 */
	final void submitRequest() {
		
		String groupName = groupNameView.getText().toString();
		
		// A specific target takes precedence over time. The type and value pairs are "07" with the
		// number, "03" or "06" with playTime, or "09" with "0" by default. For example, timeMode
		// timeOnTime with no target sends "06" and the time-range string.
		if (objectMode == objectSpecific && objectType != null) {
			requester.addCyConfig("1", groupName, "07", objectType, boxId);
		 	
		} else {
			if (timeMode == timeMemorial) {
				requester.addCyConfig("1", groupName, "03", this.playTime, boxId);
			
			} else if (timeMode == timeOnTime) {
				requester.addCyConfig("1", groupName, "06", this.playTime, boxId);
			
			} else {
				requester.addCyConfig("1", groupName, "09", "0", boxId);
			}
		}
	}


	@Override
	public void onPreExecute(BusinessRequest req) {

	}

	@Override
	public void onSuccess(BusinessRequest req, Object result) {
		// Dispatches on the request type code carried by BusinessRequest.
		switch (req.reqTypeInt) {
		case 201:
			GetCyInfoResponse response = (GetCyInfoResponse)result;
			if(response.isSuccess()){
				UserData userData = UserData.getInstance();
				// An order flag of "1" marks the print as usable and submits at once. Anything
				// else marks it "2" and opens CyOpenBusinessActivity instead of submitting.
				if("1".equals(response.getItems().getIsOrder())){
					userData.setOperate_print("0");
					submitRequest();
				}else{
					userData.setOperate_print("2");
					Intent intent = new Intent(this,CyOpenBusinessActivity.class);
					startActivity(intent);
				}
			}
			break;
		case 203:
			// boxAdapter is null after onDestroy, so a reply that arrives late is dropped.
			if (boxAdapter == null) {
				break;
			}
			
			boxResponse = (CyBoxBeanResponse) result;
			
			if(boxResponse.isSuccess()) {
				boxAdapter.setItems(boxResponse.getCylist());
				this.showContentDialog();
				
				// Caches the fetched list on the bean so it can be reused through the bean later.
				if (mmsBean != null) {
					mmsBean.setCyInfoList(boxResponse.getCylist());
				}
			} else {
				CommonUtil.showToastInfo(boxResponse.getErrorMsg(), this);
			}
			
			break;
		case 204:
		
			BaseCyResponse baseResponse = (BaseCyResponse)result;
			if(baseResponse.isSuccess()){
				UserData userData = UserData.getInstance();
				userData.setOperate_print("0");
				SceneModeDao dao = new SceneModeDao();
				String groupName = groupNameView.getText().toString();
				// Repeats the choice made in submitRequest so the locally saved row matches what
				// was sent; the two need to change together.
				String savedType = "09";
				String savedValue = "0";
				if (objectMode == objectSpecific && objectType != null) {
					savedType = "07";
					savedValue = objectType;
				} else if (timeMode == timeMemorial) {
					savedType = "03";
					savedValue = playTime;
				} else if (timeMode == timeOnTime) {
					savedType = "06";
					savedValue = playTime;
				}
				dao.updatePrintBean(boxId, groupName, "1", savedType, savedValue);
				CommonUtil.showToastInfo(baseResponse.getErrorMsg(), this);
				this.finish();
			}else{
				// Failures with any other result code show no message.
				if("300011".equals(baseResponse.getResult())){//服务端正在更新 
					  CommonUtil.showToastInfo("服务端正在更新 ，请稍候再试", this);
				}
			}
			
			break;
		}
	}

	@Override
	protected void onDestroy() {
		// Cleared so that replies arriving after destruction hit the null check on boxAdapter.
		requester = null;
		boxResponse = null;
		boxAdapter = null;
		super.onDestroy();
	}

	@Override
	public void onError(BusinessRequest req, Object result) {
	}
}

/*
 * Watches call state and shows a draggable overlay window with the caller's location and carrier,
 * optionally extended with rows from the enterprise directory. Ringing uses the incoming number,
 * going off-hook uses the number passed earlier to setNumber, and idle removes the overlay; the
 * first two act only while the "dialup_isCallerLoc" preference is true, which is its default.
 * showPopup inflates a fresh view and adds it to the window manager, and loadCompanyInfo then
 * fills that view's lyExpandView, so it must run after showPopup. The touch, close and handler
 * listeners hold this monitor and use its package-visible fields directly.
 */
package com.renverix.commhelper.components;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renverix.commhelper.R;
import com.renverix.commhelper.business.PhoneNumberQuery;
import com.renverix.commhelper.bean.CallerInfo;
import com.renverix.commhelper.bean.EnterpriseUserData;
import com.renverix.commhelper.bean.UserData;
import com.renverix.commhelper.bean.companycontact.EdeskGroupContact;
import com.renverix.commhelper.bean.companycontact.TellCallInfoBean;
import com.renverix.commhelper.bean.companycontact.res.resbean.CorpaddressContactBean;
import com.renverix.commhelper.bean.companycontact.res.resbean.CorpaddressGroupsBean;
import com.renverix.commhelper.corpaddress.db.CorpaddressDatabase;
import com.renverix.commhelper.util.sms.SmsUtil;

/**
 * 来电伴侣状态监听
 */

final class PhoneStateMonitor extends PhoneStateListener {
    public PhoneStateMonitor(Context context) {
        super();
        this.context = context;
    }

    // Application context
    Context context = null;
    // Window Manager
    WindowManager windowManager = null;
    // Setting
    final PreferenceHelper settings = PreferenceHelper.getInstance();
    // Call control
    private String number = null;

    // CallerInfo
    CallerInfo callerInfo = null;
    /**
     * Enterprise directory details for the current call; cleared on outgoing calls before
     * showPopup so the previous call's rows are emptied, then rebuilt by loadCompanyInfo.
     */
    private TellCallInfoBean callInfoBean;
    // handler
    private Handler handler = new PopupHandler(this);
    // 号码簿
    private CorpaddressDatabase contactRepo = CorpaddressDatabase.getInstance();
    private EdeskGroupContact contactGroup;
	private LinearLayout expandView;
	private String companyName = EnterpriseUserData.getInstance().getCurrentCompany();
	private boolean firstLoad = true;


    /**
     * 设置号码
     * 
     * @param no
     *            号码
     */
    public final void setNumber(String no) {
        // The number is consumed by the next off-hook state and set back to null once the popup is
        // shown, so an outgoing popup appears once per call to this method.
        this.number = no;
    }

    @Override
    public final void onCallStateChanged(int state, String incomingNumber) {
        switch (state) {
            case TelephonyManager.CALL_STATE_IDLE:
                dismiss();
                break;
            case TelephonyManager.CALL_STATE_RINGING:
                Log.e(state + "", "onCallStateChanged11111111111111--------------------");

                if (settings.getBoolean("dialup_isCallerLoc", true)) {
                    Log.e(state + "", "ssss--------------------" + incomingNumber);

                    if (windowManager == null) {
                        windowManager = (WindowManager) context
                                .getSystemService(Context.WINDOW_SERVICE);
                    }
                    // Lookup order is the contact-based lookup first, then queryCallerInfo as the
                    // fallback; if both return null, showPopup gets null and shows empty text.
                    callerInfo = null;
                    callerInfo = PhoneNumberQuery.getContactCallerInfo(incomingNumber);
                    if (callerInfo == null) {
                        callerInfo = PhoneNumberQuery.queryCallerInfo(incomingNumber);
                    }
                    if (callerInfo != null) {
                        callerInfo.setCallNumber(incomingNumber);
                    }
                    showPopup(callerInfo);
                    // Directory rows are added only when both company-contact flags on UserData
                    // are true; otherwise the overlay shows location and carrier alone.
                    if (UserData.getInstance().isHasOpenCompanyContact()
                            && UserData.getInstance().isHasLoadCompanyInfo()) {
						loadCompanyInfo(incomingNumber);
					}
                    // 号码清空
                    incomingNumber = null;
                }
                break;
            // Off-hook also occurs when an incoming call is answered, but with no number set this
            // branch does nothing and the ringing overlay stays.
            case TelephonyManager.CALL_STATE_OFFHOOK: // 拨打电话来处理
                if (number != null && number.length() > 0) {
                    if (settings.getBoolean("dialup_isCallerLoc", true)) {
                        if (windowManager == null) {
                            windowManager = (WindowManager) context
                                    .getSystemService(Context.WINDOW_SERVICE);
                        }
                        number = SmsUtil.getAddContact(number);
                        CallerInfo info = PhoneNumberQuery.getContactCallerInfo(number);
                        if (info == null) {
                            info = PhoneNumberQuery.queryCallerInfo(number);
                        }
                        firstLoad = false;
                        // Clearing the previous call's directory data before showPopup lets it
                        // empty the old expand rows; loadCompanyInfo then looks the number up
                        // again.
                        contactGroup = null;
                        callInfoBean = null;
                        showPopup(info);
                        if (UserData.getInstance().isHasOpenCompanyContact()
                                && UserData.getInstance().isHasLoadCompanyInfo()) {
							loadCompanyInfo(number);
						}
                        // 号码清空
                        number = null;
                    }
                }
                break;
            default:
                break;
        }
        super.onCallStateChanged(state, incomingNumber);
    }

	/**
     * 加载企业信息
     * 
	 * @param number
     *            号码
     */
    
	private void loadCompanyInfo(String number) {
		// 先根据本地号码簿读取相关信息
		callInfoBean = EnterpriseUserData.getInstance().getTelCallInfo(number);
		// A bean from EnterpriseUserData is used as is; only when it returns null is the local
		// directory searched for this company and number and a new bean built.
		if (callInfoBean == null) {
        	contactGroup = contactRepo.searchContacts(companyName, number);
        	if (contactGroup == null || contactGroup.getListCount() == 0) {
				return;
			}
			EdeskGroupContact resResult = contactGroup;
			// 获取用户信息contactBean和对应的部门信息edeskGroup
			CorpaddressContactBean contactBean = resResult != null
					&& resResult.getListCount() != 0 ? (CorpaddressContactBean) resResult
					.getEdeskGroupOrContact(0) : new CorpaddressContactBean();
			// The department is the group of the first match, found by its eccode and orgId.
			CorpaddressGroupsBean edeskGroup = contactRepo.getGroup(
					contactBean.eccode, contactBean.orgId);
			String rootOrId = contactRepo.getRootOrgId(contactBean.eccode);
			// An empty root id becomes "-1" so the parent comparison below has a non-empty value
			// to test against.
			if (TextUtils.isEmpty(rootOrId)) {
				rootOrId = "-1";
			}
			if (edeskGroup != null) {
				callInfoBean = new TellCallInfoBean();
				callInfoBean.EcName = contactRepo
						.getCompanyName(contactBean.eccode);
				callInfoBean.userName = contactBean.name;
				callInfoBean.shortNumber = contactBean.shortNum;
				// With group G whose parent P is not the root, OrgName is P's name and OrgName02
				// is G's name, giving two rows; if P equals the root or is not found, OrgName is
				// G's name and OrgName02 stays unset.
				if (!edeskGroup.parentOrgID.equals(rootOrId)) {
					CorpaddressGroupsBean upDate = contactRepo.getGroup(
							contactBean.eccode, edeskGroup.parentOrgID);
					if (upDate != null) {
						callInfoBean.OrgName = upDate.name;
						callInfoBean.OrgName02 = edeskGroup.name;
					} else
						callInfoBean.OrgName = edeskGroup.name;
				} else {
					callInfoBean.OrgName = edeskGroup.name;
				}
				if (!TextUtils.isEmpty(contactBean.positionName))
					callInfoBean.Position = contactBean.positionName;
			}
			if (callInfoBean == null)
				return;
			callInfoBean.number = number;
			EnterpriseUserData.getInstance().setTellCallInfoBean(callInfoBean);
		}
		if (callInfoBean != null) {
			// Rows go into the expand area of the overlay from the latest showPopup; it is kept in
			// expandView for addInfoRow and emptied first so rows do not pile up.
			LinearLayout view = (LinearLayout) popupView.findViewById(R.id.lyExpandView);
			this.expandView = view;
			view.removeAllViews();
			TellCallInfoBean infoBean = callInfoBean;
			addInfoRow("名  称 :", infoBean.userName);
			if (!TextUtils.isEmpty(infoBean.shortNumber)) {
				addInfoRow("短  号 :", infoBean.shortNumber);
			}
			addInfoRow("企  业 :", infoBean.EcName);
			if (!TextUtils.isEmpty(infoBean.OrgName02)) {
				addInfoRow("部  门 :", infoBean.OrgName);
				addInfoRow("科  室 :", infoBean.OrgName02);
			}else{
				addInfoRow("部  门 :", infoBean.OrgName);
			}
			if (!TextUtils.isEmpty(infoBean.Position)) {
				addInfoRow("职  位 :", infoBean.Position);
			}
		}
		if (firstLoad) {
			firstLoad = false;
		}
	}


    View popupView;
    DisplayMetrics metrics;
    WindowManager.LayoutParams layoutParams;

    /**
     * 刷新弹窗内容
     * 
     * @param info
     *            信息
     */
    void showPopup(final CallerInfo info) {
        // Layout parameters are built once and reused; x and y are set again on each call and
        // changed by PopupTouchListener while dragging.
        if (layoutParams == null) {
            layoutParams = new WindowManager.LayoutParams();
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.flags |= WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                                   | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
            layoutParams.format = PixelFormat.RGBA_8888;
            layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
            layoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
        }
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // The previous overlay is removed before popupView is replaced, since afterwards no
        // reference to it would remain.
        dismiss();
        popupView = inflater.inflate(R.layout.zz_tel_incoming, null);
        if(expandView!=null && callInfoBean==null){
        	expandView.removeAllViews();
        }
        popupView.setOnTouchListener(new PopupTouchListener(this));
        TextView showHouses = (TextView) popupView.findViewById(R.id.zz_showaddress);

        View view = popupView.findViewById(R.id.closeBtn);
        view.setOnClickListener(new PopupCloseListener(this));
        StringBuilder showHousesText = new StringBuilder();
        // The text is the location followed directly by the carrier, which is added only when a
        // location exists: location "X" with carrier "Y" gives "XY", a null location gives empty
        // text.
        if (info != null && info.getStrLocation() != null) {
            showHousesText.append(info.getStrLocation());
            if (info.getStrOperators() != null) {
                showHousesText.append(info.getStrOperators());
            }
        }
        showHouses.setText(showHousesText.toString());

        if (metrics == null) {
            metrics = new DisplayMetrics();
        }
        windowManager.getDefaultDisplay().getMetrics(metrics);
        int oldX = settings.getInt("telCallerViewX");
        int oldY = settings.getInt("telCallerViewY");
        // A saved 0,0 counts as no position and the overlay is centred: on 1080x1920, x =
        // (1080-277)/2 = 401 and y = 960-30 = 930. Otherwise x is clamped to [0, width-277] and y
        // to [0, height-80].
        if (oldX == 0 && oldY == 0) {
            layoutParams.x = (metrics.widthPixels - 277) / 2;
            layoutParams.y = (metrics.heightPixels / 2) - 30;
        } else {
            layoutParams.x = Math.min(metrics.widthPixels - 277,
                    Math.max(0, oldX));
            layoutParams.y = Math.min((metrics.heightPixels - 50
                                       - 30), Math.max(0, oldY));
        }
        try {
            windowManager.removeView(popupView);
        } catch (Exception e) {
            System.out.println("—————————来电提醒框，删除错误————————————————————");
        }
        windowManager.addView(popupView, layoutParams);
    }

    // Dismiss popup
    final void dismiss() {
        // Removing a view that is not attached throws, for example on idle after the close button
        // already removed it; swallowing this lets dismiss be called repeatedly.
        try {
            if (popupView != null && windowManager != null)
                windowManager.removeView(popupView);
        } catch (Exception e) {
        }
    }

    /**
     * Appends one label/value row; expandView must already point at the current overlay's expand
     * area, which loadCompanyInfo sets.
     */
    private void addInfoRow(String txt, String value) {
    	LayoutInflater inflater = LayoutInflater.from(context);
		View rowView = inflater.inflate(R.layout.telcallinfolist, null);
		TextView nameView = (TextView) rowView
				.findViewById(R.id.itemName);
		TextView valueView = (TextView) rowView
				.findViewById(R.id.itemValue);
		nameView.setText(txt);
		valueView.setText(value);

		expandView.addView(rowView);
    }
}

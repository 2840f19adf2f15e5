/*
 * Static helpers for the ringtone feature: password and phone length checks, pipe-separated id
 * joining and splitting, and the logic that applies a query response to the caller's lists.
 * setSetTones refills the caller's tone and box lists, builds a RingSettingBean through
 * getRingSettingBean, then calls queryRingToneSettingData. That method marks the set tones or box,
 * moves them to the front and saves a summary through RingToneDbOperation. Other helpers build
 * order request objects, send the orderRing broadcast and run a once-per-three-days check stored
 * in PreferenceHelper.
 */
package com.renverix.commhelper.util.ringtone;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.widget.Toast;

import com.renverix.commhelper.bean.RingBean;
import com.renverix.commhelper.bean.ringtone.RingBusiness;
import com.renverix.commhelper.bean.ringtone.RingSettingBean;
import com.renverix.commhelper.bean.ringtone.ToneBoxInfo;
import com.renverix.commhelper.bean.ringtone.ToneInfo;
import com.renverix.commhelper.bean.ringtone.queryToneEvt.OrderToneEvt;
import com.renverix.commhelper.bean.ringtone.queryToneRespone.AllSetToneRespBean;
import com.renverix.commhelper.bean.ringtone.queryToneRespone.RingRespon;
import com.renverix.commhelper.business.RingtoneService;
import com.renverix.commhelper.components.PreferenceHelper;
import com.renverix.commhelper.market.RingToneDbOperation;
import com.renverix.commhelper.util.CommonUtil;
import com.renverix.commhelper.util.PhoneInfoUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

/**
 * 彩铃一些具用到的方法
 * 
 * 
 */
public class RingUtil {
	/**
	 * 验证密码的有效性
	 * 
	 * @param str
	 *            输入的密码
	 * @return 是否大于6位，并且是否含有空格.
	 */
	public static boolean isPwd(String str) {

		// Counts UTF-16 units: 5 characters fail, while 6 or more pass unless a plain space
		// appears anywhere; tabs and other whitespace are not checked.
		if (str == null || str.toCharArray().length < 6 || str.contains(" ")) {
			return false;
		} else {

			return true;
		}
	}

	/**
	 * 提示用户信息
	 * 
	 * @param msg
	 * @param context
	 */
	public static void showToastInfo(String msg, Context context) {
		Toast toast = Toast.makeText(context, msg, Toast.LENGTH_LONG);
		// Centers the long toast vertically instead of the default bottom position.
		toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
		toast.show();

	}

	/**
	 * 
	 * @param phoneNum
	 *            电话号码
	 * @param pwd
	 *            密码
	 * @return
	 */
	public static boolean isEnoughLength(String phoneNum, String pwd) {
		// True only when the phone number has at least CommonUtil.PHONE_LENGTH characters and the
		// password exactly six; a null argument fails.
		if (phoneNum == null || pwd == null) {
			return false;
		} else if (phoneNum.length() >= CommonUtil.PHONE_LENGTH
				&& pwd.length() == 6) {
			return true;
		} else {

			return false;
		}

	}

	/**
	 * 设置彩铃数据到本地
	 * 
	 * @param toneBoxPosition
	 *            彩铃盒的位置
	 * @param toneID
	 *            彩铃ID
	 * @param mToneBoxList
	 *            取出数据的集合
	 * @param mToneList
	 *            同上
	 */
	public static int setRingToneDataToLocal(int toneBoxPosition,
			String toneID, List<ToneBoxInfo> mToneBoxList,
			List<ToneInfo> mToneList) {
		String type = "1";
		int size = 0;
		String toneName = null;
		String listenAddress = null;

		// Clears every setting flag in both lists first, so only the entries marked below show as
		// set.
		initToneBoxInfo(mToneBoxList);
		initToneInfo(mToneList);
		// -1 selects the tone path; any other value must be a valid index into mToneBoxList.
		if (toneBoxPosition != -1) {// 是彩铃盒。,处理个彩铃盒。
			toneName = mToneBoxList.get(toneBoxPosition).getToneBoxName();
			listenAddress = mToneBoxList.get(toneBoxPosition)
					.getListenAddress();
			mToneBoxList.get(toneBoxPosition).setIsBoxSetting(true);
			mToneBoxList.get(toneBoxPosition).setShowSetting(true);
			// Example: with boxes [A,B,C,D] and position 2, C moves to index 0, giving [C,A,B,D];
			// size is 1 because one box is set.
			mToneBoxList.add(0, mToneBoxList.remove(toneBoxPosition));// 把设置过的铃音盒放到首位
			size = 1;
			type = "2";
		} else {// 彩铃
			// The pipe is escaped because split takes a regex: t1|t2|t3 gives three ids and a size
			// of 3.
			String[] toneIdArr = toneID.split("\\|");// 数据,是通过竖线分割的
			size = toneIdArr.length;
			initToneDataAndGetToneName(toneIdArr, mToneList);
			// After reordering, matched tones sit at the front, so index 0 is the first matched
			// tone. If none matched it is simply the first tone, and an empty list throws
			// IndexOutOfBoundsException.
			ToneInfo toneInfo = mToneList.get(0);// 从彩铃的第一首彩铃里面取到彩铃名字，
			// 取到设置过的彩铃的名字和，地址
			if (toneInfo != null) {
				toneName = toneInfo.getToneName();
				listenAddress = toneInfo.getTonePreListenAddress();
				type = "1";
			}
		}
		// 把这些数据保存到系统，
		if (null != listenAddress && null != toneName) {
			// Nothing is saved when the name or address is missing, but the type is still
			// returned; the whole toneID string is stored as given.
			RingToneDbOperation.saveRingTone(type, size, toneID, toneName,
					listenAddress);
		}
		return Integer.parseInt(type);
	}

	/**
	 * init toneinfo data when update tone data.
	 * 
	 * @param toneArray
	 */
	public static void initToneDataAndGetToneName(String[] toneArray,
			List<ToneInfo> toneList) {

		// Marks each tone whose id appears in toneArray and moves the marked tones to the front in
		// toneArray order, keeping the rest in their order: ids b|a on [a,b,c] give [b,a,c]. Flags
		// are only set here, never cleared.
		int toneSize = toneList.size();
		int toneArrayLength = toneArray.length;
		LinkedList<ToneInfo> toDel = new LinkedList<ToneInfo>();
		ToneInfo temp = null;
		for (int i = 0; i < toneArrayLength; i++) {
			for (int j = 0; j < toneSize; j++) {
				temp = toneList.get(j);
				if (toneArray[i].equals(temp.getToneID())) {
					temp.setIsToneSetting(true);
					temp.setIsShowSetting(true);
					toDel.add(temp);
				}
			}
		}

		for (ToneInfo toneInfo : toDel) {
			toneList.remove(toneInfo);
		}
		// Removing before re-inserting moves the matched tones rather than copying them.
		toneList.addAll(0, toDel);

	}

	/**
	 * Split SetTone ID tone1a|tone1b
	 * 
	 * @param toneList
	 * @param isAddAll
	 * @return
	 */
	public static String SplitSetToneID(List<ToneInfo> toneList,
			boolean isAddAll) {
		// Example: tones a (set), b (not set) and c (set) give a|c, or a|b|c when isAddAll is
		// true; an empty list gives an empty string.
		int size = toneList.size();
		StringBuilder toneID = new StringBuilder();
		for (int i = 0; i < size; i++) {
			if (toneList.get(i).getIsToneSetting() || isAddAll) {
				toneID.append(toneList.get(i).getToneID());
				toneID.append("|");
			}
		}
		if (toneID.length() > 1) {
			toneID.deleteCharAt(toneID.length() - 1);
		}
		return toneID.toString();
	}

	/**
	 * do not support where "|"
	 * 
	 * @param list
	 * @return
	 */
	public static String splitSetInfosIDS(List<String> list) {
		// Joins in list order: [x, y] becomes x|y, and an empty list becomes an empty string.
		StringBuilder str = new StringBuilder();
		int size = list.size();
		for (int i = 0; i < size; i++) {
			str.append(list.get(i)).append("|");
		}
		if (str.length() > 1) {
			str.deleteCharAt(str.length() - 1);
		}
		return str.toString();
	}

	/**
	 * 初始化彩铃List集合的数据
	 * 
	 * @param toneList
	 */
	public static void initToneInfo(List<ToneInfo> toneList) {
		// Clears both flags on every tone; the list's order and size stay unchanged.
		int toneNum = toneList.size();
		for (int i = 0; i < toneNum; i++) {
			toneList.get(i).setIsToneSetting(false);
			toneList.get(i).setIsShowSetting(false);
		}

	}

	/**
	 * 初始化彩铃盒List集合的数据
	 * 
	 * @param toneBoxList
	 */
	public static void initToneBoxInfo(List<ToneBoxInfo> toneBoxList) {
		int toneBoxNum = toneBoxList.size();
		for (int i = 0; i < toneBoxNum; i++) {
			toneBoxList.get(i).setIsBoxSetting(false);
			toneBoxList.get(i).setShowSetting(false);
		}
	}

	/**
	 * 用查询结果更新彩铃和铃音盒数据
	 */
	public static void setSetTones(AllSetToneRespBean allSetRespBean,
			List<ToneInfo> mToneList, List<ToneBoxInfo> mToneBoxList,
			List<String> requestIds) {

		// A failed response leaves all three lists untouched; a successful one replaces their
		// contents in place, so callers keep their list references.
		if (allSetRespBean.isSuccess()) {
			// Emptied so getRingSettingBean fills it with the new ids only; the RingSettingBean
			// then holds this same list.
			requestIds.clear();
			mToneList.clear();
			mToneBoxList.clear();
			mToneList.addAll(allSetRespBean.getToneList());
			mToneBoxList.addAll(allSetRespBean.getToneBoxList());
			RingSettingBean ringSet = getRingSettingBean(allSetRespBean,
					requestIds);
			RingUtil.queryRingToneSettingData(mToneBoxList, mToneList, ringSet);
		}
	}

	/**
	 * 得到彩铃的设置信息
	 * 
	 * @param allSetRespBean
	 * @param requestIds
	 * @return
	 */
	public static RingSettingBean getRingSettingBean(
			AllSetToneRespBean allSetRespBean, List<String> requestIds) {
		RingSettingBean mRingSet = new RingSettingBean();
		// A null response gives null rather than an empty bean.
		if (allSetRespBean == null) {
			return null;
		}

		// A null argument gets a fresh local list; the caller's variable stays null.
		if (requestIds == null) {
			requestIds = new ArrayList<String>();
		}

		List<ToneInfo> setToneList = allSetRespBean.getSetToneList();
		// Individual tones win over a tone box, which is read only when the set tone list is null
		// or empty. With neither present, the bean is returned with no ids or type set.
		if (setToneList != null && setToneList.size() > 0) {
			for (int i = 0; i < setToneList.size(); i++) {
				requestIds.add(setToneList.get(i).getToneID());
			}
			mRingSet.setRingIds(requestIds);
			mRingSet.setSettType("1");
			mRingSet.setRingBox(false);
		} else {
			ToneBoxInfo toneBoxInfo = allSetRespBean.getSetToneBox();
			if (toneBoxInfo != null) {
				requestIds.add(toneBoxInfo.getToneBoxID());
				mRingSet.setRingIds(requestIds);
				mRingSet.setSettType("2");
				mRingSet.setRingBox(true);
			}
		}
		return mRingSet;
	}

	/**
	 * 分析设置过的彩铃或者铃音盒
	 * 
	 * @param allSetRespBean
	 */
	public static RingBean getRingBeanBySetTone(
			AllSetToneRespBean allSetRespBean) {
		// Stays null for a null or failed response; a successful one always gets a RingBean,
		// possibly with no fields set.
		RingBean mRingBean = null;
		if (allSetRespBean != null && allSetRespBean.isSuccess()) {
			mRingBean = new RingBean();
			// Unlike getRingSettingBean, a set tone box takes precedence here, and the tone list
			// is read only when no box is set.
			if (allSetRespBean.getSetToneBox() == null) {
				List<ToneInfo> setToneList = allSetRespBean.getSetToneList();
				if (setToneList != null && setToneList.size() > 0) {
					// isAddAll is true, so every set tone is joined regardless of its flag, and
					// size counts them all.
					String toneIds = SplitSetToneID(setToneList, true);
					ToneInfo toneInfo = allSetRespBean.getSetToneList().get(0);
					if (toneInfo != null) {
						String toneName = toneInfo.getToneName();
						int size = setToneList.size();
						String url = toneInfo.getTonePreListenAddress();
						mRingBean.setIds(toneIds);
						mRingBean.setName(toneName);
						mRingBean.setSize(size);
						mRingBean.setUrl(url);
						mRingBean.setRingBox(false);
						mRingBean.setSettype("1");
						mRingBean.setToneInfo(toneInfo);
					}
				}
			} else {
				ToneBoxInfo toneBoxInfo = allSetRespBean.getSetToneBox();
				if (toneBoxInfo != null) {

					String toneBoxId = toneBoxInfo.getToneBoxID();
					String toneBoxName = toneBoxInfo.getToneBoxName();
					int size = 1;
					String url = toneBoxInfo.getListenAddress();
					mRingBean.setIds(toneBoxId);
					mRingBean.setName(toneBoxName);
					mRingBean.setSize(size);
					mRingBean.setUrl(url);
					mRingBean.setRingBox(true);
					mRingBean.setSettype("2");
					mRingBean.setToneBoxInfo(toneBoxInfo);

				}
			}
		}
		return mRingBean;
	}

	/**
	 * 生产彩铃订购实体
	 * 
	 * @param isTone
	 * @param id
	 * @param resourceType
	 * @return
	 */
	public static OrderToneEvt getOrderRingToneEvt(boolean isTone, String id,
			String resourceType) {

		OrderToneEvt mOrderToneEvt = new OrderToneEvt();
		// Tones use set type 1 and anything else set type 3; the validation code and order type
		// below are the same fixed values for both.
		if (isTone) {
			mOrderToneEvt.setToneSetType("1");
		} else {
			mOrderToneEvt.setToneSetType("3");
		}

		mOrderToneEvt.setValidCode("898");
		mOrderToneEvt.setOrderType("1");
		mOrderToneEvt.setPhoneNumber(PhoneInfoUtils.getLoginPhoneNum());
		mOrderToneEvt.setResourceID(id);
		mOrderToneEvt.setResourceType(resourceType);
		return mOrderToneEvt;
	}

	/**
	 * 发送广播
	 * 
	 * @param context
	 * @param isCover
	 * @param obj
	 * @param ringType
	 */
	public static void sendBoradcast(Context context, boolean isCover,
			Object obj, String ringType) {
		// Always carries is_cover and ringType, plus one payload extra chosen by ringType.
		Intent intent = new Intent("orderRing");
		intent.putExtra("is_cover", isCover);
		intent.putExtra("ringType", ringType);
		// Only ringType 1 treats obj as a ToneInfo under key tone; any other value casts it to
		// ToneBoxInfo under toneBox, so a mismatched obj throws ClassCastException.
		if ("1".equals(ringType)) {
			intent.putExtra("tone", (ToneInfo) obj);
		} else {
			intent.putExtra("toneBox", (ToneBoxInfo) obj);
		}
		context.sendBroadcast(intent);
	}

	/**
	 * check current date
	 * 
	 * @return if true show,else not show.
	 */
	public static boolean isCheckRingIsOpen() {
		PreferenceHelper.getInstance();
		// Dates only, so the stored day and today both parse to local midnight and compare by
		// calendar day.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		String datetime = sdf.format(new java.util.Date());
		String lastTime = PreferenceHelper.getStringWithDefault("last_time", "");
		// 第一次检查
		if (lastTime == null || lastTime.length() == 0) {
			PreferenceHelper.putString("last_time", datetime);
			return true;
		}
		Date d1 = null;
		Date d2 = null;
		try {
			d1 = sdf.parse(lastTime);
			d2 = sdf.parse(datetime);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		if (d2 != null && d1 != null) {
			// The threshold is 259200000 ms, within int range. A stored day three calendar days
			// back passes and is replaced by today, while two days back returns false and keeps
			// the stored day.
			long diff = d2.getTime() - d1.getTime();
			// 距上次显示满3天
			if (diff >= 1000 * 60 * 60 * 24 * 3) {
				PreferenceHelper.putString("last_time", datetime);
				return true;
			} else {
				return false;
			}
		} else {
			return false;
		}
	}

	/**
	 * 根据设置信息标记已设置的彩铃或铃音盒，并保存到本地
	 * 
	 * @param toneBoxList
	 * @param toneList
	 * @param ringSet
	 * @return
	 */
	public static boolean queryRingToneSettingData(
			List<ToneBoxInfo> toneBoxList, List<ToneInfo> toneList,
			RingSettingBean ringSet) {
		String listenAddress = null;
		// A null ringSet saves nothing, and the method still returns true.
		if (ringSet != null) {
			List<String> ringIds = ringSet.getRingIds();
			int size = ringIds.size();
			String ids = splitSetInfosIDS(ringIds);
			String toneName;
			// Tone path: needs a non-box setting and a non-empty tone list; once the matched tones
			// move to the front, the first tone supplies name and address.
			if (!ringSet.isRingBox() && toneList != null
					&& toneList.size() > 0) {
				initToneDataAndGetToneName(
						ringIds.toArray(new String[ringIds.size()]), toneList);
				toneName = toneList.get(0).getToneName();
				listenAddress = toneList.get(0).getTonePreListenAddress();
			} else if (toneBoxList != null && toneBoxList.size() > 0
					&& size > 0) {
				toneName = null;
				// Each box whose id equals the first ring id is marked and moved to index 0.
				// Moving it only shifts earlier entries, so the loop still visits every later box
				// once.
				for (int i = 0; i < toneBoxList.size(); i++) {
					if (toneBoxList.get(i).getToneBoxID()
							.equals(ringIds.get(0))) {
						ToneBoxInfo toneBoxInfo = toneBoxList.get(i);
						toneName = toneBoxInfo.getToneBoxName();
						listenAddress = toneBoxInfo.getListenAddress();
						toneBoxInfo.setIsBoxSetting(true);
						toneBoxInfo.setShowSetting(true);
						toneBoxList.add(0, toneBoxList.remove(i));// 把设置过的铃音盒放到首位
					}
				}
			} else {
				toneName = null;
			}
			// The row is saved even when toneName or listenAddress stayed null, because
			// splitSetInfosIDS always returns a string.
			if (ids != null) {
				RingToneDbOperation.saveRingTone(ringSet.getSettType(), size,
						ids, toneName, listenAddress);
			}
		}
		return true;
	}

	/**
	 * 查询彩库 return RingBusiness即为其记录条目
	 */
	public static RingBusiness queryOpen(String phoneNum) {
		// A null service response returns null, while an unsuccessful one returns a RingBusiness
		// with nothing set, so callers must tell these apart. Success copies the return value and
		// phone number and sets prints to 0.
		RingRespon ringRespon = RingtoneService.fetchCheckOpen(phoneNum);
		if (ringRespon == null) {
			return null;
		}
		RingBusiness business = new RingBusiness();
		if (ringRespon.isSuccess()) {
			business.setResRings(ringRespon.getReturnValue());
			business.setResPrints("0");
			business.setPhoneNums(phoneNum);
		}
		return business;
	}

	/**
	 * 获取猜你喜欢数据
	 * 
	 * @param key
	 *            对应name
	 * @param context
	 * @return null
	 */
	public static String getGuessYouLike(String key, Context context) {

		return null;
	}

}

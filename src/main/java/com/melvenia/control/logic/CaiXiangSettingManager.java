/*
 * Keeps a set of app preferences as string fields of one CaiXiangSetting record, read and written
 * through SettingDBContext with a CaiXiangSettingStrategy built from the stored Context. The other
 * public methods each start by calling getCaiXiangSetting, which takes the first row of the list
 * the store returns. Getters turn one field into a Boolean, String or int, with a fixed default.
 * Setters change one field, or a few, on that record and write it back with updateSetting; when no
 * record comes back, they put the field on a new CaiXiangSetting and call insertSetting. Flags are
 * stored as text and read by exact comparison with "0" or "1".
 */
package com.melvenia.control.logic;

import android.content.ContentValues;
import android.content.Context;

import com.melvenia.control.bean.CaiXiangSetting;
import com.melvenia.control.database.Impl.CaiXiangSettingStrategy;
import com.melvenia.control.database.SettingDBContext;

import java.util.ArrayList;

/**
 * 彩像设置业务逻辑
 */
public class CaiXiangSettingManager {

	/**
	 * Set once by the constructor and used only to build a new CaiXiangSettingStrategy on each
	 * read or write.
	 */
	Context context = null;

	public CaiXiangSettingManager(Context c) {
		this.context = c;
	}

	/**
	 * 获取彩像设置
	 * 
	 * @return 第一条彩像设置，没有或出错时为null
	 */
	public CaiXiangSetting getCaiXiangSetting() {
		// Stays null unless a row is found, so an empty store and an exception both give null.
		// Callers cannot tell the two apart, and setters take their insert branch in either case.
		CaiXiangSetting cs = null;
		try {
			// A new strategy and SettingDBContext are built on every call and nothing is cached,
			// so each getter and setter below pays for one getListByFilter call, and setters pay
			// for a second database call on top.
			CaiXiangSettingStrategy strategy = new CaiXiangSettingStrategy(
					context);
			SettingDBContext<CaiXiangSetting> dbContext = new SettingDBContext<CaiXiangSetting>(
					strategy);

			// Both filter arguments are null and only element 0 of the result is used, so the
			// class treats the store as one settings record and ignores any further rows.
			ArrayList<CaiXiangSetting> settingList = dbContext.getListByFilter(
					null, null);
			// Guards against both a null list and an empty one; for example, an empty list leaves
			// cs null and the method returns null.
			if (settingList != null && settingList.size() > 0) {
				cs = settingList.get(0);
			}
		} catch (Exception e) {

		}
		return cs;
	}

	/**
	 * 保存登陆设置
	 * 
	 * @param mode
	 *            手机的分辨率模式
	 * @param phoneNum
	 *            用户当前登陆手机号
	 * @param password
	 *            用户登陆密码
	 * @param saveLogin
	 *            是否保存登陆1,保存，0不保存
	 * @param clientId
	 *            客户端id
	 * @param clientKey
	 *            客户端密钥
	 */
	public void setLoginSetting(int mode, String phoneNum, String password,
			String saveLogin, String clientId, String clientKey) {

		// The read and the write sit in one try whose catch is empty, so a failure at any step
		// returns with nothing printed and no signal to the void caller.
		try {

			// Read-modify-write: starting from the stored record keeps every field other than the
			// six set below at its stored value when the whole object is written back.
			CaiXiangSetting cs = getCaiXiangSetting();
			if (cs != null) {
				// Concatenating with the empty string stores the int as its decimal text, for
				// example mode 3 becomes "3", which getMode later returns unchanged.
				cs.setMode(mode + "");
				cs.setPhone_num(phoneNum);// 用户当前登陆手机号
				cs.setPassword(password);// 用户登陆密码
				cs.setSavelogin(saveLogin);// 是否保存登陆 1是，0不保存
				cs.setClientid(clientId);
				cs.setClientKey(clientKey);

				// updateSetting converts the whole object with objectToValues, so all of its
				// fields, not only the six changed here, go into the update.
				updateSetting(cs);
			} else {
				// No record was read, either because none exists or because the read threw. A new
				// object gets only these six values and is inserted.
				cs = new CaiXiangSetting();
				cs.setMode(mode + "");
				cs.setPhone_num(phoneNum);
				cs.setPassword(password);
				cs.setSavelogin(saveLogin);
				cs.setClientid(clientId);
				cs.setClientKey(clientKey);

				insertSetting(cs);
			}
		} catch (Exception e) {

		}
	}

	/**
	 * 保存客户端登陆密钥
	 * 
	 * @param clientIDlNewValue
	 *            客户端id
	 * @param clientKeyNewValue
	 *            客户端激活密钥
	 */
	public void saveClientCredentials(String clientIDlNewValue,
			String clientKeyNewValue) {
		try {
			// Only the client id and key change. On an existing record the other stored fields are
			// kept; on the insert path they hold whatever a new CaiXiangSetting holds.
			CaiXiangSetting cs = getCaiXiangSetting();
			if (cs != null) {

				cs.setClientid(clientIDlNewValue);
				cs.setClientKey(clientKeyNewValue);

				updateSetting(cs);
			} else {
				cs = new CaiXiangSetting();
				cs.setClientid(clientIDlNewValue);
				cs.setClientKey(clientKeyNewValue);

				insertSetting(cs);
			}
		} catch (Exception e) {

		}

	}

	/**
	 * 更新全部彩像设置
	 * 
	 * @param settingModel
	 *            彩像设置实体
	 */
	private int updateSetting(CaiXiangSetting settingModel) {

		// The strategy is kept in a local so that the same instance converts the model to
		// ContentValues and also backs the DB context.
		CaiXiangSettingStrategy strategy = new CaiXiangSettingStrategy(context);
		SettingDBContext<CaiXiangSetting> dbContext = new SettingDBContext<CaiXiangSetting>(
				strategy);
		ContentValues values = strategy.objectToValues(settingModel);

		// Both selection arguments are null, so the update is not narrowed to any key taken from
		// settingModel. The returned count is whatever SettingDBContext.update reports.
		int nRow = dbContext.update(values, null, null);

		return nRow;
	}

	/**
	 * 新建彩像设置项
	 * 
	 * @param settingModel
	 *            彩像设置实体
	 */
	private boolean insertSetting(CaiXiangSetting settingModel) {
		CaiXiangSettingStrategy strategy = new CaiXiangSettingStrategy(context);
		SettingDBContext<CaiXiangSetting> dbContext = new SettingDBContext<CaiXiangSetting>(
				strategy);
		// Unlike updateSetting, the entity is passed as it is, and the conversion is left to
		// SettingDBContext.insert. The boolean is its success result.
		boolean isInsertSuccess = dbContext.insert(settingModel);
		return isInsertSuccess;
	}

	/**
	 * 是否首次进入
	 * 
	 * @return 值为0表示非首次进入，其它则表示首次进入
	 */
	public Boolean loadFirstTimeEnter() {
		// Defaults to true, and only a stored "0" turns it false. Traced: a missing record, a null
		// field, "" or "1" all keep true, and "0" gives false. The empty-string test is already
		// implied by equals("0") and does not change the outcome.
		Boolean isfirsttimeenter = true;
		CaiXiangSetting cs;
		try {
			cs = getCaiXiangSetting();
			if (cs != null && cs.getIsFirstTimeEnter() != null
					&& !cs.getIsFirstTimeEnter().equals("")
					&& cs.getIsFirstTimeEnter().equals("0")) {
				isfirsttimeenter = false;
			}
		} catch (Exception e) {
			// getCaiXiangSetting already catches its own errors, so this handler only sees
			// exceptions raised after it returns; the default is then returned.
			e.printStackTrace();
		}
		return isfirsttimeenter;
	}

	/**
	 * 保存是否首次进入
	 * 
	 * @param value
	 *            0 表示非首次进入，其它则表示首次进入
	 */
	public void saveFirstTimeEnter(String value) {
		CaiXiangSetting cs;
		try {
			// Pattern shared by every single-field setter below: read the record, set one field,
			// and write the whole object back, so fields set earlier by other setters survive.
			// Building a fresh object on the update path would instead write that object's values
			// for every field.
			cs = getCaiXiangSetting();
			if (cs != null) {
				// The value is stored as given, with no check. Per loadFirstTimeEnter, any value
				// but "0", null included, reads back as a first entry.
				cs.setIsFirstTimeEnter(value);

				updateSetting(cs);
			} else {
				cs = new CaiXiangSetting();
				cs.setIsFirstTimeEnter(value);

				insertSetting(cs);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * 是否从打电话或接电话后返回系统
	 */
	public Boolean getAfterCalling() {
		// Opposite polarity to loadFirstTimeEnter: it defaults to false and only an exact "1"
		// gives true, so "true", " 1" or "2" all read as false.
		Boolean isAfterCalling = false;
		CaiXiangSetting cs;
		try {
			cs = getCaiXiangSetting();
			if (cs != null && cs.getAfterCalling() != null
					&& !cs.getAfterCalling().equals("")
					&& cs.getAfterCalling().equals("1")) {
				isAfterCalling = true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return isAfterCalling;
	}

	/**
	 * 设置是从打电话或接电话后返回系统
	 */
	public void setAfterCalling(String value) {
		CaiXiangSetting cs;
		try {
			cs = getCaiXiangSetting();
			if (cs != null) {
				cs.setAfterCalling(value);

				updateSetting(cs);
			} else {
				cs = new CaiXiangSetting();
				// Insert path: the new record carries only the afterCalling value, so getters of
				// other fields return their defaults until those fields are set.
				cs.setAfterCalling(value);

				insertSetting(cs);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 返回是否显示联系人界面
	 */
	public Boolean getContactui() {
		// Only "0" hides the contacts screen; anything else, including a missing record, shows it.
		// For example, setContactui("false") reads back as true.
		Boolean isContactui = true;
		CaiXiangSetting cs;
		try {
			cs = getCaiXiangSetting();
			if (cs != null && cs.getContactui() != null
					&& !cs.getContactui().equals("")
					&& cs.getContactui().equals("0")) {
				isContactui = false;
			}
		} catch (Exception e) {

			e.printStackTrace();
		}
		return isContactui;
	}

	/**
	 * 设置 是否显示联系人
	 * 
	 * @param value
	 *            为0时不显示联系人界面
	 */
	public void setContactui(String value) {
		CaiXiangSetting cs;
		try {
			cs = getCaiXiangSetting();
			if (cs != null) {
				cs.setContactui(value);

				updateSetting(cs);
			} else {
				cs = new CaiXiangSetting();
				cs.setContactui(value);

				insertSetting(cs);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 返回是否保存登陆状态
	 */
	public Boolean getSavelogin() {
		// Opt-in: true only for "1", the same text setLoginSetting stores through its saveLogin
		// argument. With no record at all this returns false.
		Boolean savelogin = false;
		CaiXiangSetting cs;
		try {
			cs = getCaiXiangSetting();
			if (cs != null && cs.getSavelogin() != null
					&& !cs.getSavelogin().equals("")
					&& cs.getSavelogin().equals("1")) {
				savelogin = true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return savelogin;
	}

	/**
	 * 设置是否保存登陆状态
	 * 
	 * @param value
	 *            为1时为保存登陆状态,为0时不保存登陆状态 ,默认不保存
	 */
	public void setSavelogin(String value) {
		CaiXiangSetting cs;
		try {
			cs = getCaiXiangSetting();
			if (cs != null) {
				// Changes only the savelogin flag; the phone number and password written by
				// setLoginSetting keep their stored values.
				cs.setSavelogin(value);

				updateSetting(cs);
			} else {
				cs = new CaiXiangSetting();
				cs.setSavelogin(value);

				insertSetting(cs);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 返回相册是否需要显示导航模板
	 */
	public Boolean getGalleryguide() {
		// Shown unless exactly "0" is stored. A record inserted by another setter without this
		// field also reads as true.
		Boolean isgalleryguide = true;
		CaiXiangSetting cs;
		try {
			cs = getCaiXiangSetting();
			if (cs != null && cs.getGalleryguide() != null
					&& !cs.getGalleryguide().equals("")
					&& cs.getGalleryguide().equals("0")) {
				isgalleryguide = false;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return isgalleryguide;
	}

	/**
	 * 设置相册是否需要显示导航模板
	 * 
	 * @param value
	 *            为0时,相框没有导航模板
	 */
	public void setGalleryguide(String value) {
		CaiXiangSetting cs;
		try {
			cs = getCaiXiangSetting();
			if (cs != null) {
				cs.setGalleryguide(value);

				updateSetting(cs);
			} else {
				cs = new CaiXiangSetting();
				cs.setGalleryguide(value);

				insertSetting(cs);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * 返回是否需要更新联系人
	 */
	public Boolean getIsUpdateContact() {
		// Only "1" asks for an update; after setIsUpdateContact("0"), or with no record, this
		// returns false.
		Boolean isContactupdate = false;
		CaiXiangSetting cs;
		try {
			cs = getCaiXiangSetting();
			if (cs != null && cs.getIsUpdateContact() != null
					&& !cs.getIsUpdateContact().equals("")
					&& cs.getIsUpdateContact().equals("1")) {
				isContactupdate = true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return isContactupdate;

	}

	/**
	 * 设置是否需要更新联系人
	 * 
	 * @param value
	 *            值为1时，为需要更新联系人，否则，为不需要更新联系人
	 */
	public void setIsUpdateContact(String value) {
		CaiXiangSetting cs;
		try {
			cs = getCaiXiangSetting();
			if (cs != null) {
				cs.setIsUpdateContact(value);

				updateSetting(cs);
			} else {
				cs = new CaiXiangSetting();
				cs.setIsUpdateContact(value);

				insertSetting(cs);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 返回是否显示试换铃声Button
	 */
	public Boolean getTryLuck() {
		// Reads the TryLuck field, which setTryLuck writes. It defaults to true and only "0" gives
		// false.
		Boolean isshowtryluck = true;
		CaiXiangSetting cs;
		try {
			cs = getCaiXiangSetting();
			if (cs != null && cs.getTryLuck() != null
					&& !cs.getTryLuck().equals("")
					&& cs.getTryLuck().equals("0")) {
				isshowtryluck = false;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return isshowtryluck;
	}

	/**
	 * 设置是否显示试下铃声Button
	 * 
	 * @param value
	 *            值为0时不显示试下铃声Button，否则显示
	 */
	public void setShowRing(String value) {
		CaiXiangSetting cs;
		try {
			cs = getCaiXiangSetting();
			if (cs != null) {
				// Writes the ShowRing field, which getShowRing reads back; getTryLuck does not
				// read it.
				cs.setShowRing(value);

				updateSetting(cs);
			} else {
				cs = new CaiXiangSetting();
				cs.setShowRing(value);

				insertSetting(cs);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 返回是否显示试下铃声Button
	 */
	public Boolean getShowRing() {
		// Same rule as getTryLuck but for the ShowRing field: true unless "0" is stored.
		Boolean isshowRing = true;
		CaiXiangSetting cs;
		try {
			cs = getCaiXiangSetting();
			if (cs != null && cs.getShowRing() != null
					&& !cs.getShowRing().equals("")
					&& cs.getShowRing().equals("0")) {
				isshowRing = false;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return isshowRing;
	}

	/**
	 * 设置是否显示试换铃声Button
	 * 
	 * @param value
	 *            值为0时不显示试换铃声button，否则显示
	 */
	public void setTryLuck(String value) {
		CaiXiangSetting cs;
		try {
			cs = getCaiXiangSetting();
			if (cs != null) {
				cs.setTryLuck(value);

				updateSetting(cs);
			} else {
				cs = new CaiXiangSetting();
				cs.setTryLuck(value);

				insertSetting(cs);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 设置短信包月绑定提示
	 */
	public void setShortBind(String value) {
		CaiXiangSetting cs;
		try {
			cs = getCaiXiangSetting();
			if (cs != null) {
				// Stored as given; getShortBind treats only "0" as off.
				cs.setShortbind(value);

				updateSetting(cs);
			} else {
				cs = new CaiXiangSetting();
				cs.setShortbind(value);

				insertSetting(cs);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 返回短信包月绑定提示设置
	 * 
	 * @return 值为0时为false，否则为true
	 */
	public Boolean getShortBind() {
		// Defaults to true, so a device that never called setShortBind still gets true.
		Boolean isMonthlypay = true;
		CaiXiangSetting cs;
		try {
			cs = getCaiXiangSetting();
			if (cs != null && cs.getShortbind() != null
					&& !cs.getShortbind().equals("")
					&& cs.getShortbind().equals("0")) {
				isMonthlypay = false;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return isMonthlypay;
	}

	/**
	 * 是否显示我要秀
	 * 
	 * @param value
	 *            0不显示 1显示
	 */
	public void setWoYaoXiu(String value) {
		CaiXiangSetting cs;
		try {
			cs = getCaiXiangSetting();
			if (cs != null) {
				cs.setWoyaoxiu(value);

				updateSetting(cs);
			} else {
				cs = new CaiXiangSetting();
				cs.setWoyaoxiu(value);

				insertSetting(cs);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 返回是否需要显示我要秀
	 */
	public Boolean getWoYaoXiu() {
		// True unless exactly "0" is stored; "1" and any other text, as the setter's javadoc
		// permits, both read as shown.
		Boolean iswoyaoxiu = true;
		CaiXiangSetting cs;
		try {
			cs = getCaiXiangSetting();
			if (cs != null && cs.getWoyaoxiu() != null
					&& !cs.getWoyaoxiu().equals("")
					&& cs.getWoyaoxiu().equals("0")) {
				iswoyaoxiu = false;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return iswoyaoxiu;
	}

	/**
	 * 设置sendcaiman是否显示
	 * 
	 * @param value
	 *            0不显示 1显示
	 */
	public void setSendcaiman(String value) {
		CaiXiangSetting cs;
		try {
			cs = getCaiXiangSetting();
			if (cs != null) {
				cs.setSendcaiman(value);

				updateSetting(cs);
			} else {
				cs = new CaiXiangSetting();
				cs.setSendcaiman(value);

				insertSetting(cs);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 返回sendcaiman是否显示
	 */
	public Boolean getSendcaiman() {
		// Same "0"-means-false rule, with a default of true when the record or field is missing.
		Boolean isSendCaiMan = true;
		CaiXiangSetting cs;
		try {
			cs = getCaiXiangSetting();
			if (cs != null && cs.getSendcaiman() != null
					&& !cs.getSendcaiman().equals("")
					&& cs.getSendcaiman().equals("0")) {
				isSendCaiMan = false;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return isSendCaiMan;
	}

	/**
	 * 返回手机的分辨率模式
	 */
	public String getMode() {
		// Falls back to "7" when no record exists, the field is null or empty, or the read fails.
		// Any other stored text, even non-numeric, is returned unchanged.
		String mode = "7";
		CaiXiangSetting cs;
		try {
			cs = getCaiXiangSetting();
			if (cs != null && cs.getMode() != null && !cs.getMode().equals("")) {
				mode = cs.getMode();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return mode;
	}

	/**
	 * 保存手机的分辨率模式
	 */
	public void setMode(String value) {
		CaiXiangSetting cs;
		try {
			cs = getCaiXiangSetting();
			if (cs != null) {
				// Takes a String here, while setLoginSetting writes the same field from an int;
				// both end up as text in the record.
				cs.setMode(value);

				updateSetting(cs);
			} else {
				cs = new CaiXiangSetting();
				cs.setMode(value);

				insertSetting(cs);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 返回当前登陆用户手机号
	 */
	public String getPhone_num() {
		// Returns null rather than "" when unset, so an empty stored number and a missing record
		// look the same to callers.
		String phone_num = null;
		CaiXiangSetting cs;
		try {
			cs = getCaiXiangSetting();
			if (cs != null && cs.getPhone_num() != null
					&& !cs.getPhone_num().equals("")) {
				phone_num = cs.getPhone_num();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return phone_num;
	}

	/**
	 * 设置当前用户的登陆手机号
	 */
	public void setPhone_num(String value) {
		CaiXiangSetting cs;
		try {
			cs = getCaiXiangSetting();
			if (cs != null) {
				// Passing "" is stored as is, but getPhone_num turns it back into null.
				cs.setPhone_num(value);

				updateSetting(cs);
			} else {
				cs = new CaiXiangSetting();
				cs.setPhone_num(value);

				insertSetting(cs);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 返回用户登陆密码
	 */
	public String getPassword() {
		// Same null-for-empty rule as getPhone_num.
		String password = null;
		CaiXiangSetting cs;
		try {
			cs = getCaiXiangSetting();
			if (cs != null && cs.getPassword() != null
					&& !cs.getPassword().equals("")) {
				password = cs.getPassword();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return password;
	}

	/**
	 * 设置用户登陆密码
	 */
	public void setPassword(String value) {
		CaiXiangSetting cs;
		try {
			cs = getCaiXiangSetting();
			if (cs != null) {
				// Changes only the password field; the phone number, savelogin flag and client
				// fields keep their stored values.
				cs.setPassword(value);

				updateSetting(cs);
			} else {
				cs = new CaiXiangSetting();
				cs.setPassword(value);

				insertSetting(cs);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 返回IsMatch设置
	 * 
	 * @return 值为0时为false，否则为true
	 */
	public Boolean getIsMatch() {
		// True unless "0" is stored; a missing record also gives true.
		Boolean ismatch = true;
		CaiXiangSetting cs;
		try {
			cs = getCaiXiangSetting();
			if (cs != null && cs.getIsMatch() != null
					&& !cs.getIsMatch().equals("")
					&& cs.getIsMatch().equals("0")) {
				ismatch = false;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ismatch;
	}

	/**
	 * 设置IsMatch
	 */
	public void setIsMatch(String value) {
		CaiXiangSetting cs;
		try {
			cs = getCaiXiangSetting();
			if (cs != null) {
				cs.setIsMatch(value);

				updateSetting(cs);
			} else {
				cs = new CaiXiangSetting();
				cs.setIsMatch(value);

				insertSetting(cs);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 返回更新模式
	 */
	public String getUpdatemode() {
		// Defaults to "0" when the field is missing or empty; otherwise the stored text is
		// returned as it is.
		String updatemode = "0";
		CaiXiangSetting cs;
		try {
			cs = getCaiXiangSetting();
			if (cs != null && cs.getUpdatemode() != null
					&& !cs.getUpdatemode().equals("")) {
				updatemode = cs.getUpdatemode();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return updatemode;
	}

	/**
	 * 设置更新模式
	 */
	public void setUpdatemode(String value) {
		CaiXiangSetting cs;
		try {
			cs = getCaiXiangSetting();
			if (cs != null) {
				cs.setUpdatemode(value);

				updateSetting(cs);
			} else {
				cs = new CaiXiangSetting();
				cs.setUpdatemode(value);

				insertSetting(cs);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 返回本系统登陆方式
	 */
	public String getLoginmode() {
		// Defaults to "1" when the field is missing or empty, so an unset login mode and a stored
		// "1" cannot be told apart.
		String loginmode = "1";
		CaiXiangSetting cs;
		try {
			cs = getCaiXiangSetting();
			if (cs != null && cs.getLoginmode() != null
					&& !cs.getLoginmode().equals("")) {
				loginmode = cs.getLoginmode();

			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return loginmode;
	}

	/**
	 * 设置本系统登陆方式
	 */
	public void setLoginmode(String value) {
		CaiXiangSetting cs;
		try {
			cs = getCaiXiangSetting();
			if (cs != null) {
				cs.setLoginmode(value);

				updateSetting(cs);
			} else {
				cs = new CaiXiangSetting();
				cs.setLoginmode(value);

				insertSetting(cs);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 返回是否需要显示导航模版
	 */
	public Boolean getGuidemask() {
		// True unless exactly "0" is stored.
		Boolean isguidemask = true;
		CaiXiangSetting cs;
		try {
			cs = getCaiXiangSetting();
			if (cs != null && cs.getGuidemask() != null
					&& !cs.getGuidemask().equals("")
					&& cs.getGuidemask().equals("0")) {
				isguidemask = false;

			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return isguidemask;
	}

	/**
	 * 设置导航模版
	 */
	public void setGuidemask(String value) {
		CaiXiangSetting cs;
		try {
			cs = getCaiXiangSetting();
			if (cs != null) {
				cs.setGuidemask(value);

				updateSetting(cs);
			} else {
				cs = new CaiXiangSetting();
				cs.setGuidemask(value);

				insertSetting(cs);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 返回是否要更换样式
	 */
	public Boolean getShowstyle() {
		// Opt-in like getAfterCalling: false by default and true only for "1".
		Boolean isshowstyle = false;
		CaiXiangSetting cs;
		try {
			cs = getCaiXiangSetting();
			if (cs != null && cs.getShowstyle() != null
					&& !cs.getShowstyle().equals("")
					&& cs.getShowstyle().equals("1")) {
				isshowstyle = true;

			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return isshowstyle;
	}

	/**
	 * 设置是否要更换样式
	 */
	public void setShowstyle(String value) {
		CaiXiangSetting cs;
		try {
			cs = getCaiXiangSetting();
			if (cs != null) {
				cs.setShowstyle(value);

				updateSetting(cs);
			} else {
				cs = new CaiXiangSetting();
				cs.setShowstyle(value);

				insertSetting(cs);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 返回用户名称
	 */
	public String getUsername() {
		// Null when unset or empty; callers must check for null before using the name.
		String username = null;
		CaiXiangSetting cs;
		try {
			cs = getCaiXiangSetting();
			if (cs != null && cs.getUsername() != null
					&& !cs.getUsername().equals("")) {
				username = cs.getUsername();

			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return username;
	}

	/**
	 * 设置用户名称
	 */
	public void setUsername(String value) {
		CaiXiangSetting cs;
		try {
			cs = getCaiXiangSetting();
			if (cs != null) {
				cs.setUsername(value);

				updateSetting(cs);
			} else {
				cs = new CaiXiangSetting();
				cs.setUsername(value);

				insertSetting(cs);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 返回签名
	 */
	public String getSignname() {
		// Same null-for-empty rule; setSignname("") reads back as null.
		String signname = null;
		CaiXiangSetting cs;
		try {
			cs = getCaiXiangSetting();
			if (cs != null && cs.getSignname() != null
					&& !cs.getSignname().equals("")) {
				signname = cs.getSignname();

			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return signname;
	}

	/**
	 * 设置签名
	 */
	public void setSignname(String value) {
		CaiXiangSetting cs;
		try {
			cs = getCaiXiangSetting();
			if (cs != null) {
				cs.setSignname(value);

				updateSetting(cs);
			} else {
				cs = new CaiXiangSetting();
				cs.setSignname(value);

				insertSetting(cs);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 返回是否会员
	 */
	public Boolean getMember() {
		// True only for an exact "1", as the setter's javadoc states; "0", "" or a missing record
		// give false.
		Boolean ismember = false;
		CaiXiangSetting cs;
		try {
			cs = getCaiXiangSetting();
			if (cs != null && cs.getMember() != null
					&& !cs.getMember().equals("")
					&& cs.getMember().equals("1")) {
				ismember = true;

			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ismember;
	}

	/**
	 * 设置是否会员 1为是
	 */
	public void setMember(String value) {
		CaiXiangSetting cs;
		try {
			cs = getCaiXiangSetting();
			if (cs != null) {
				cs.setMember(value);

				updateSetting(cs);
			} else {
				cs = new CaiXiangSetting();
				cs.setMember(value);

				insertSetting(cs);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 返回自由裁切是否显示
	 */
	public Boolean getTrimMember() {
		// False by default; only "1" enables it.
		Boolean istrimmember = false;
		CaiXiangSetting cs;
		try {
			cs = getCaiXiangSetting();
			if (cs != null && cs.getTrimMember() != null
					&& !cs.getTrimMember().equals("")
					&& cs.getTrimMember().equals("1")) {
				istrimmember = true;

			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return istrimmember;
	}

	/**
	 * 自由裁切是否显示,该值为1时显示
	 */
	public void setTrimMember(String value) {
		CaiXiangSetting cs;
		try {
			cs = getCaiXiangSetting();
			if (cs != null) {
				cs.setTrimMember(value);

				updateSetting(cs);
			} else {
				cs = new CaiXiangSetting();
				cs.setTrimMember(value);

				insertSetting(cs);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 返回本地最后选择照片路径
	 */
	public String getDiyPath() {
		// Null means no path was stored; an empty string reads the same way.
		String diypath = null;
		CaiXiangSetting cs;
		try {
			cs = getCaiXiangSetting();
			if (cs != null && cs.getDiyPath() != null
					&& !cs.getDiyPath().equals("")) {
				diypath = cs.getDiyPath();

			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return diypath;
	}

	/**
	 * 本地最后选择照片路径
	 */
	public void setDiyPath(String value) {
		CaiXiangSetting cs;
		try {
			cs = getCaiXiangSetting();
			if (cs != null) {
				cs.setDiyPath(value);

				updateSetting(cs);
			} else {
				cs = new CaiXiangSetting();
				cs.setDiyPath(value);

				insertSetting(cs);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 返回默认系统的前缀
	 */
	public String getDefaultSystemUrl() {
		// Null when unset, unlike getDefaultSystemContentID, which has a literal fallback.
		String defaultsystemurl = null;
		CaiXiangSetting cs;
		try {
			cs = getCaiXiangSetting();
			if (cs != null && cs.getDefaultSystemUrl() != null
					&& !cs.getDefaultSystemUrl().equals("")) {
				defaultsystemurl = cs.getDefaultSystemUrl();

			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return defaultsystemurl;
	}

	/**
	 * 设置默认系统的前缀
	 */
	public void setDefaultSystemUrl(String value) {
		CaiXiangSetting cs;
		try {
			cs = getCaiXiangSetting();
			if (cs != null) {
				cs.setDefaultSystemUrl(value);

				updateSetting(cs);
			} else {
				cs = new CaiXiangSetting();
				cs.setDefaultSystemUrl(value);

				insertSetting(cs);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 返回默认ContentID
	 */
	public String getDefaultSystemContentID() {
		// Falls back to this fixed literal, not null, when no non-empty value is stored.
		String defaultSystemContentID = "22000000001467";
		CaiXiangSetting cs;
		try {
			cs = getCaiXiangSetting();
			if (cs != null && cs.getDefaultSystemContentID() != null
					&& !cs.getDefaultSystemContentID().equals("")) {
				defaultSystemContentID = cs.getDefaultSystemContentID();

			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return defaultSystemContentID;
	}

	/**
	 * 设置默认ContentID
	 */
	public void setDefaultSystemContentID(String value) {
		CaiXiangSetting cs;
		try {
			cs = getCaiXiangSetting();
			if (cs != null) {
				cs.setDefaultSystemContentID(value);

				updateSetting(cs);
			} else {
				cs = new CaiXiangSetting();
				cs.setDefaultSystemContentID(value);

				insertSetting(cs);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 返回 默认彩像地址
	 */
	public String getDefaultUrl() {
		// Null when unset or empty.
		String defaultUrl = null;
		CaiXiangSetting cs;
		try {
			cs = getCaiXiangSetting();
			if (cs != null && cs.getDefaultUrl() != null
					&& !cs.getDefaultUrl().equals("")) {
				defaultUrl = cs.getDefaultUrl();

			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return defaultUrl;
	}

	/**
	 * 设置默认彩像地址
	 */
	public void setDefaultUrl(String value) {
		CaiXiangSetting cs;
		try {
			cs = getCaiXiangSetting();
			if (cs != null) {
				cs.setDefaultUrl(value);

				updateSetting(cs);
			} else {
				cs = new CaiXiangSetting();
				cs.setDefaultUrl(value);

				insertSetting(cs);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 获取服务器地址
	 */
	public int getServerAddress() {
		// Defaults to 1. The stored text is parsed with Integer.valueOf and auto-unboxed: "2"
		// gives 2, while "abc" or " 2" throws NumberFormatException. That exception is caught
		// below, the assignment never happens, and the result stays 1.
		int address = 1;
		CaiXiangSetting cs;
		try {
			cs = getCaiXiangSetting();
			if (cs != null && cs.getServerAddress() != null
					&& !cs.getServerAddress().equals("")) {
				String serversit = cs.getServerAddress();
				address = Integer.valueOf(serversit);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return address;
	}

	/**
	 * 设置服务器地址
	 */
	public void setServerAddress(String value) {
		CaiXiangSetting cs;
		try {
			cs = getCaiXiangSetting();
			if (cs != null) {
				// Stores the raw string, and nothing here checks that it parses; a non-numeric
				// value is kept and getServerAddress reads it as 1.
				cs.setServerAddress(value);

				updateSetting(cs);
			} else {
				cs = new CaiXiangSetting();
				cs.setServerAddress(value);

				insertSetting(cs);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}

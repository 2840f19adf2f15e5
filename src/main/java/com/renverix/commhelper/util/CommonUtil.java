/*
 * Stateless static helpers; the methods without a Context argument read CommHelperApp.appContext,
 * so they need the application object created first. The number checks normalise input through
 * getReplaceSpace before matching. The time formatters share one private format helper that makes
 * a new SimpleDateFormat for each call. The dialog methods build a CommonDialog and pass its
 * clicks to small listener objects made from the caller's callback. buildUpdate and updateWidget
 * go together: the first builds the widget views, the second pushes them to every widget of
 * SceneAppWidgetProvider.
 */
package com.renverix.commhelper.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.media.RingtoneManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.RemoteViews;
import android.widget.Toast;

import com.google.android.mms.pdu.EncodedStringValue;
import com.google.android.mms.pdu.PduPersister;
import com.renverix.commhelper.CommHelperApp;
import com.renverix.commhelper.R;
import com.renverix.commhelper.business.SceneModeDao;
import com.renverix.commhelper.bean.colorprint.CyCurBean;
import com.renverix.commhelper.bean.colorprint.Response.CurCyResponse;
import com.renverix.commhelper.bean.multinumber.MultipNumber;
import com.renverix.commhelper.components.SmsLoadCallback;
import com.renverix.commhelper.view.activity.TabHostActivity;
import com.renverix.commhelper.view.custom.CommonDialog;
import com.renverix.commhelper.view.widget.SceneAppWidgetProvider;
import com.renverix.commhelper.view.widget.WidgetMainActivity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Static helpers shared across the app: strings and toasts, network state, versions and paths,
 * number rules, time formats, DES, intents and the common dialogs.
 */
public final class CommonUtil {
	/**
	 * Digit count of a mobile number; isPhoneNumber uses PHONE_LENGTH + 2, that is 13, to
	 * recognise an 86 prefix without the plus.
	 */
	public static final int PHONE_LENGTH = 11;
	/**
	 * Keypad digit for each letter, indexed by its offset from 'a': three letters per key, four on
	 * 7 and 9.
	 */
	private static final String KEYPAD = "22233344455566677778889999";

	private CommonUtil() {
	}

	public static String getTextResIdToStr(int resId) {
		// Needs CommHelperApp.appContext to be set.
		return CommHelperApp.appContext.getString(resId);
	}

	public static String getTextResIdToStr(Context context, int resId) {
		return context.getString(resId);
	}

	public static void showToastInfo(int resId, Context context) {
		Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
	}

	public static void showToastInfo(String msg, Context context) {
		Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
	}

	public static void PlayToast(Context context, int resId) {
		Toast.makeText(context, resId, Toast.LENGTH_LONG).show();
	}

	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
		// False when there is no connectivity service, no active network, or one that is not
		// connected.
		return info != null && info.isConnected();
	}

	/** 0 GPRS, 1 Wi-Fi, 2 no connection. */
	public static int getNetConnectState(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
		if (info == null || !info.isConnected()) {
			return 2;
		}
		// Any connected type other than Wi-Fi, mobile included, gives 0.
		return info.getType() == ConnectivityManager.TYPE_WIFI ? 1 : 0;
	}

	public static String getVersionName() {
		return getVersionName(CommHelperApp.appContext);
	}

	public static String getVersionName(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (Exception e) {
			// Any lookup failure gives an empty name.
			return "";
		}
	}

	public static int getVersionCode(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
		} catch (Exception e) {
			// Any lookup failure gives 0.
			return 0;
		}
	}

	public static String getPackageName() {
		return CommHelperApp.appContext.getPackageName();
	}

	/** The SD card root, or null when no card is mounted. */
	public static String getSDPath() {
		// A card mounted read-only also gives null, since only MEDIA_MOUNTED passes.
		if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
			return null;
		}
		return Environment.getExternalStorageDirectory().getPath();
	}

	/** The app's folder on the SD card, or null when no card is mounted. */
	public static String getAppPath() {
		String sd = getSDPath();
		if (sd == null) {
			return null;
		}
		File dir = new File(sd + "/CommHelper/");
		if (!dir.exists()) {
			// The result of mkdirs is not checked; the path is returned either way.
			dir.mkdirs();
		}
		// Ends with a slash, so callers append a file name directly.
		return dir.getPath() + "/";
	}

	public static String getReplaceSpace(String number) {
		if (number == null) {
			return null;
		}
		// Only spaces and dashes go; "1 2-3" becomes "123", while brackets and plus signs stay.
		return number.replace(" ", "").replace("-", "");
	}

	public static String filterUnNumber(String number) {
		if (number == null) {
			return null;
		}
		// Keeps ASCII digits only: "+86 (10)" becomes "8610".
		return number.replaceAll("[^0-9]", "");
	}

	/** A mainland mobile number: 11 digits from 1, after spaces, dashes and +86/86 are dropped. */
	public static boolean isPhoneNumber(String number) {
		if (TextUtils.isEmpty(number)) {
			return false;
		}
		String n = getReplaceSpace(number);
		if (n.startsWith("+86")) {
			n = n.substring(3);
		} else if (n.startsWith("86") && n.length() == PHONE_LENGTH + 2) {
			n = n.substring(2);
		}
		// After stripping, exactly 11 digits starting with 1 must remain.
		return n.matches("^1\\d{10}$");
	}

	public static boolean isPhoneNumber(String number, String regex) {
		if (TextUtils.isEmpty(number)) {
			return false;
		}
		// The regex is compiled on each call and must match the whole normalised string.
		return Pattern.compile(regex).matcher(getReplaceSpace(number)).matches();
	}

	public static boolean isMsisdn(String number) {
		// No normalisation here: spaces, dashes or a country prefix make it false.
		return number != null && number.matches("^1\\d{10}$");
	}

	public static boolean isNumeric(String s) {
		return !TextUtils.isEmpty(s) && s.matches("[0-9]+");
	}

	/** True when the text starts with neither a letter, a digit nor a Chinese character. */
	public static boolean isSpecialChar(String s) {
		// Empty or null text gives false.
		return !TextUtils.isEmpty(s) && !Character.isLetterOrDigit(s.charAt(0));
	}

	/** True when the input is made of the keypad's letter digits 2-9 only. */
	public static boolean isT9Letter(String in) {
		return !TextUtils.isEmpty(in) && in.matches("[2-9]+");
	}

	public static String convertKeypadLettersToDigits(String input) {
		if (input == null) {
			return null;
		}
		StringBuilder sb = new StringBuilder(input.length());
		for (int i = 0; i < input.length(); i++) {
			// Upper-case letters are lowered first; anything outside a to z is copied unchanged,
			// so "Call1" gives "22551".
			char c = Character.toLowerCase(input.charAt(i));
			sb.append(c >= 'a' && c <= 'z' ? KEYPAD.charAt(c - 'a') : input.charAt(i));
		}
		return sb.toString();
	}

	public static String[] convertKeypadLettersToNum(String[] input) {
		if (input == null) {
			return null;
		}
		String[] out = new String[input.length];
		for (int i = 0; i < input.length; i++) {
			out[i] = convertKeypadLettersToDigits(input[i]);
		}
		return out;
	}

	public static String escapeStar(String s) {
		// Each star gets a backslash: "a*b" becomes "a\*b".
		return s == null ? null : s.replace("*", "\\*");
	}

	public static int getArrayIsNotNullNumber(String[] array) {
		int n = 0;
		if (array != null) {
			for (String s : array) {
				// Null entries and empty strings are not counted; a null array gives 0.
				if (!TextUtils.isEmpty(s)) {
					n++;
				}
			}
		}
		return n;
	}

	public static String getCallTimeStr(long seconds) {
		// 3725 seconds gives h 1, m 2, s 5, so "1小时2分5秒"; zero hours or minutes are left out, so
		// 3605 gives "1小时5秒", and seconds always appear, so 0 gives "0秒".
		long h = seconds / 3600, m = seconds % 3600 / 60, s = seconds % 60;
		StringBuilder sb = new StringBuilder();
		if (h > 0) {
			sb.append(h).append("小时");
		}
		if (m > 0) {
			sb.append(m).append("分");
		}
		return sb.append(s).append("秒").toString();
	}

	private static String format(String pattern, long when) {
		// A new formatter per call, so nothing is shared between threads.
		return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(when));
	}

	/** Today: HH:mm; this year: MM-dd HH:mm; else yyyy-MM-dd HH:mm. */
	public static String formatTimeStampString(long when) {
		Calendar then = Calendar.getInstance();
		then.setTimeInMillis(when);
		Calendar now = Calendar.getInstance();
		// The year is compared first because the day of year alone would match the same date in
		// another year.
		if (then.get(Calendar.YEAR) != now.get(Calendar.YEAR)) {
			return format("yyyy-MM-dd HH:mm", when);
		}
		if (then.get(Calendar.DAY_OF_YEAR) != now.get(Calendar.DAY_OF_YEAR)) {
			return format("MM-dd HH:mm", when);
		}
		return format("HH:mm", when);
	}

	public static String formatTimeStampNormal(long when) {
		return format("yyyy-MM-dd HH:mm:ss", when);
	}

	public static String formatMonthStampString(long when) {
		return format("MM-dd", when);
	}

	public static String formatDayTimeStampString(long when) {
		return format("HH:mm", when);
	}

	/** A "yyyy-MM-dd HH:mm:ss" time shown as HH:mm today and MM-dd HH:mm otherwise. */
	public static String getDisplaySendTime(String time) {
		try {
			Date d = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(time);
			return formatTimeStampString(d.getTime());
		} catch (Exception e) {
			// Text that does not parse is returned unchanged.
			return time;
		}
	}

	public static String getPduSubString(int charset, String text) {
		if (TextUtils.isEmpty(text)) {
			return "";
		}
		// Charset 0 returns the text as it is; any other charset wraps the bytes from
		// PduPersister.getBytes in an EncodedStringValue for that charset and reads them back as a
		// string.
		if (charset == 0) {
			return text;
		}
		return new EncodedStringValue(charset, PduPersister.getBytes(text)).getString();
	}

	public static String getPduSubStringTitle(int charset, String text, Context context) {
		String s = getPduSubString(charset, text);
		// An empty result is replaced with the empty_subject string.
		return TextUtils.isEmpty(s) ? context.getString(R.string.empty_subject) : s;
	}

	public static boolean isSpeciaDevice() {
		// Always false.
		return false;
	}

	public static String encryptDES(String text, String key) {
		try {
			return new DesUtil(key).encrypt(text);
		} catch (Exception e) {
			// Any failure is logged and gives an empty string, so callers cannot tell a failure
			// from an empty result.
			e.printStackTrace();
			return "";
		}
	}

	public static String decryptDES(String text, String key) {
		try {
			return new DesUtil(key).decrypt(text);
		} catch (Exception e) {
			// Same failure handling as encryptDES: logged, then an empty string.
			e.printStackTrace();
			return "";
		}
	}

	public static Intent insertNumber(String number, String name) {
		Intent i = new Intent(Intent.ACTION_INSERT, ContactsContract.Contacts.CONTENT_URI);
		i.putExtra(ContactsContract.Intents.Insert.PHONE, number);
		// The name is optional; only the number is always set.
		if (name != null) {
			i.putExtra(ContactsContract.Intents.Insert.NAME, name);
		}
		return i;
	}

	public static Intent insertWithEmail(String email) {
		Intent i = new Intent(Intent.ACTION_INSERT, ContactsContract.Contacts.CONTENT_URI);
		i.putExtra(ContactsContract.Intents.Insert.EMAIL, email);
		return i;
	}

	public static Intent insertWithWebSite(String url) {
		Intent i = new Intent(Intent.ACTION_INSERT, ContactsContract.Contacts.CONTENT_URI);
		// The URL goes into the notes field of the new contact.
		i.putExtra(ContactsContract.Intents.Insert.NOTES, url);
		return i;
	}

	/** Adds the number to a contact the user picks. */
	public static void addExistContact(Context context, String number) {
		Intent i = new Intent(Intent.ACTION_INSERT_OR_EDIT);
		i.setType(ContactsContract.Contacts.CONTENT_ITEM_TYPE);
		i.putExtra(ContactsContract.Intents.Insert.PHONE, number);
		if (!(context instanceof Activity)) {
			// Starting an activity from a context that is not an activity needs a new task.
			i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		context.startActivity(i);
	}

	public static Intent setSystemRing(Context context) {
		// The context is not used; the picker hides the default entry and shows silent.
		return ringPicker(RingtoneManager.TYPE_RINGTONE);
	}

	public static Intent setSystemSIMRing(Context context) {
		// Uses the notification sound type, with the same picker options as setSystemRing.
		return ringPicker(RingtoneManager.TYPE_NOTIFICATION);
	}

	private static Intent ringPicker(int type) {
		Intent i = new Intent(RingtoneManager.ACTION_RINGTONE_PICKER);
		i.putExtra(RingtoneManager.EXTRA_RINGTONE_TYPE, type);
		i.putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_DEFAULT, false);
		i.putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_SILENT, true);
		return i;
	}

	/** Opens TabHostActivity on the given tab. */
	public static Intent getIntentToTab(Context context, int tab) {
		Intent i = new Intent(context, TabHostActivity.class);
		i.putExtra("TAB_INDEX", tab);
		// NEW_TASK lets a context that is not an activity start it; CLEAR_TOP closes the screens
		// above an existing TabHostActivity.
		i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
		return i;
	}

	/** Returns to the running TabHostActivity on the given tab. */
	public static Intent getIntentTabHost(Context context, int tab) {
		Intent i = new Intent(context, TabHostActivity.class);
		i.putExtra("TAB_INDEX", tab);
		// SINGLE_TOP with CLEAR_TOP hands this intent to the running instance through onNewIntent
		// instead of recreating it.
		i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		return i;
	}

	public static boolean isAppActivityRunningInTop(Context context, String className) {
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		// Only the front task is read.
		List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
		return tasks != null && !tasks.isEmpty() && tasks.get(0).topActivity != null
				&& className.equals(tasks.get(0).topActivity.getClassName());
	}

	public static void hideSoftKeyboard(Context context, View view) {
		InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		// A null view hides nothing.
		if (imm != null && view != null) {
			imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
		}
	}

	public static Bitmap toRoundCorner(Bitmap bitmap, int pixels) {
		if (bitmap == null) {
			return null;
		}
		// Returns a new bitmap and leaves the input unchanged.
		Bitmap out = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(out);
		Paint paint = new Paint();
		Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
		paint.setAntiAlias(true);
		// Clears the canvas to fully transparent before the mask is drawn.
		canvas.drawARGB(0, 0, 0, 0);
		canvas.drawRoundRect(new RectF(rect), pixels, pixels, paint);
		// SRC_IN keeps the bitmap's pixels only where the rounded rectangle was drawn, so the
		// corners stay transparent; a radius of half the shorter side gives a circle for a square
		// input.
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(bitmap, rect, rect, paint);
		return out;
	}

	public static RemoteViews buildUpdate(Context context) {
		// Shows the current scene; a tap opens the scene chooser.
		RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.scene_widget);
		// Reads the current scene on the calling thread.
		views.setTextViewText(R.id.tv_widget_scene, new SceneModeDao().getCurrentScene().getName());
		views.setOnClickPendingIntent(R.id.layout_widget_scene, PendingIntent.getActivity(context, 0,
				new Intent(context, WidgetMainActivity.class), PendingIntent.FLAG_IMMUTABLE));
		return views;
	}

	public static void updateWidget(Context context, RemoteViews views) {
		// Updating by ComponentName refreshes every placed instance of the scene widget.
		AppWidgetManager.getInstance(context).updateAppWidget(
				new ComponentName(context, SceneAppWidgetProvider.class), views);
	}

	/** Two buttons; the left one reports 0 to the listener. */
	public static void showCheckDialog(Activity activity, String title, String message, SmsLoadCallback listener) {
		new CommonDialog(activity).setTitleText(title).setMessage(message)
				.setLeftButtonResValue(R.string.sure).setRightButtonRes(R.string.cenal)
				.setLeftListener(new SelectFirstListener(listener)).show();
	}

	/** A single-choice list with OK/cancel: a tap reports the position, OK hands over the items. */
	public static void showChoiceDialog(String[] items, String current, int titleResId, Context context,
			CommonDialog.OnItemActionListener listener) {
		int checked = -1;
		// No break, so with duplicate items the last match is checked; no match leaves -1, meaning
		// nothing is checked.
		for (int i = 0; i < items.length; i++) {
			if (items[i].equals(current)) {
				checked = i;
			}
		}
		CommonDialog dialog = new CommonDialog(context);
		dialog.setTitleResId(titleResId);
		dialog.setSingleChoiceItems(items, checked, new ChoiceClickListener(listener, current));
		dialog.setLeftButtonResValue(R.string.sure).setRightButtonRes(R.string.cenal)
				.setDialogListener(new ArrayDialogListener(listener, items));
		dialog.show();
	}

	/** A list without buttons: a tap closes it and reports the position. */
	public static void showNotButtonChoiceDialog(Activity activity, String[] items, int titleResId,
			CommonDialog.OnItemActionListener listener) {
		CommonDialog dialog = new CommonDialog(activity);
		dialog.setTitleResId(titleResId);
		dialog.setItems(items).setDialogListener(new ChoiceDialogListener(listener));
		dialog.show();
	}

	public static void showSelectMulitNumberDialog(Activity activity, List<MultipNumber> numbers,
			SmsLoadCallback listener) {
		CommonDialog dialog = new CommonDialog(activity);
		// The listener object is given the dialog as well as the callback.
		dialog.setMultiNumberItems(numbers).setDialogListener(new SelectAndCancelListener(listener, dialog));
		dialog.show();
	}

	/** Update now (left), ignore this version (middle), later (right). */
	public static void getAppUpdateDialog(Activity activity, String des, SmsLoadCallback listener, String version) {
		// The middle button's text comes from getTextResIdToStr, so it uses the application
		// context.
		new CommonDialog(activity).setTitleResId(R.string.is_update).setMessage(des)
				.setLeftButtonResValue(R.string.sure).setMiddleButtonText(getTextResIdToStr(R.string.no_remind))
				.setRightButtonRes(R.string.download_later)
				.setDialogListener(new VersionDialogListener(listener, version)).show();
	}

	/** Shows the first current color print; the left button opens it for editing. */
	public static void popupGroupContent(CurCyResponse response, Context context) {
		// A null or empty list shows no dialog; only the first item is ever shown.
		if (response.getItems() == null || response.getItems().isEmpty()) {
			return;
		}
		CyCurBean bean = response.getItems().get(0);
		new CommonDialog(context).setTitleText(bean.getTypeStr()).setMessage(bean.getCyContent())
				.setLeftButtonResValue(R.string.sure).setRightButtonRes(R.string.cenal)
				.setDialogListener(new CyContentDialogListener(context, bean)).show();
	}
}

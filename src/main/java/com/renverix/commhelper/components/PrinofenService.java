/*
 * Syncs profile data (portrait image and impresa text) for phone numbers from a remote query, in
 * batches of up to ten numbers. onStartCommand builds the batches once per instance. It takes
 * numbers either from stored records (type "prinofen_phone") or from every contact through
 * buildPhoneGroups, which also maps each number to its raw contact ids. requestNextGroup sends one
 * batch through BusinessHttp. onSuccess keeps the returned mobiles and starts ContactSyncThread,
 * which either writes contact photos plus local rows ("contact_phone") or saves image files and
 * updates stored records by number. The thread then posts message 0 to the handler. Running out of
 * batches or a request error leads to finishSync, which broadcasts syncedCount, clears the busy
 * flag, resets state and stops the service. groupIndex, phoneGroups, mobiles, phoneToRawIds and
 * syncedCount are shared by the main and worker threads.
 */
package com.renverix.commhelper.components;

import android.app.Service;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.provider.ContactsContract.CommonDataKinds.Photo;
import android.provider.ContactsContract.Data;

import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.ContactBean;
import com.renverix.commhelper.bean.PhoneInner;
import com.renverix.commhelper.bean.prinofen.QueryUserPrinofenReq_Bean;
import com.renverix.commhelper.bean.prinofen.QueryUserPrinofenRes_Bean;
import com.renverix.commhelper.bean.prinofen.QueryUserPrinofenRes_Mobiles;
import com.renverix.commhelper.bean.prinofen.QueryUserReq;
import com.renverix.commhelper.business.ContactManager2;
import com.renverix.commhelper.market.CommDatabase;
import com.renverix.commhelper.util.CommonUtil;
import com.renverix.commhelper.util.IOUtil;
import com.renverix.commhelper.util.LogUtils;
import com.renverix.commhelper.util.prinofen.PrinofenDBUtil;
import com.renverix.commhelper.util.http.BusinessHttp;
import com.renverix.commhelper.util.http.BusinessRequest;
import com.renverix.commhelper.util.image.LoadImage;
import com.renverix.commhelper.view.custom.ToastUtil2;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PrinofenService extends Service implements BusinessHttp.ResultCallback {
	public final static String imageDir = Environment.getExternalStorageDirectory()+"/CommHelper/image/";
	/**
	 * Set once and not cleared in this class, so only the first start command with a non-null
	 * intent runs a sync on this instance.
	 */
	private boolean started = false;
	private BusinessHttp http;
	private BusinessRequest request;
	private CommDatabase dbHelper;
	private PreferenceHelper prefs;

	private int groupIndex = 0;
	private List<ArrayList<String>> phoneGroups = new ArrayList<ArrayList<String>>();
	private ArrayList<QueryUserPrinofenRes_Mobiles> mobiles;
	/**
	 * Maps each number to its raw contact ids joined by "_", for example "42_57" when two contacts
	 * share a number; insertion order fixes the batch order.
	 */
	private Map<String,String> phoneToRawIds = new LinkedHashMap<String,String>();
	private int syncedCount;
	private String serviceType = "";
	
	private Handler handler = new PrinofenHandler(this);
	
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		http = new BusinessHttp(this);
		dbHelper = CommDatabase.getInstance();
	}
	
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		LogUtils.i("PrinofenService", "fetionservice onStartCommand");
		if (!started && null != intent) {
			started = true;
			serviceType = intent.getStringExtra("prinofen_service_type");
			LogUtils.i("PrinofenService", "fetionservice startPrinofenIconRequest begin");
			// State is cleared before building, so groups left over from an earlier run are never
			// resent.
			resetState();
			
			if(!IOUtil.isSdcard()){
				ToastUtil2.showShort(R.string.no_sdcard);
				return super.onStartCommand(intent, flags, startId);
			}
			LogUtils.i("PrinofenService", "fetionservice isSdcard end");
			
			boolean status = false;
			if(serviceType.equals("prinofen_phone")){
				ArrayList<String> list = new ArrayList<String>();
				ArrayList<String> phoneList = PrinofenDBUtil.getAllPrinofenContactPhone(this);
				if(phoneList!=null){
					LogUtils.d("PrinofenService", phoneList.toString());
				}
				// 每10个号码分为一组,最后不足10个的也单独成组
				for(int i = 0;phoneList!=null&&i<phoneList.size();i++){
					list.add(phoneList.get(i));
					if(i == (phoneList.size()-1)&&list.size()!=0){
						phoneGroups.add(list);
					}
					else if(list.size()==10){
						phoneGroups.add(list);
						list = new ArrayList<String>();
					}
				}
				status = phoneGroups.size()==0?false:true;
			}
			else{
				status = this.buildPhoneGroups();
			}
			if(!status){
				ToastUtil2.showShort(R.string.contact_list_error);
				return super.onStartCommand(intent, flags, startId);
			}
			LogUtils.i("PrinofenService", "fetionservice isGrouping end");
			if(prefs == null) prefs = PreferenceHelper.getInstance();
			// Marks a sync as running until finishSync resets it; prefs is set here, before any
			// path that reaches finishSync.
			prefs.putBoolean("is_backupsz_Data", true);
			requestNextGroup();
		}
		return super.onStartCommand(intent, flags, startId);
	}
	
	/**
	 * 请求一组数据
	 */
	final void requestNextGroup(){
		// groupIndex is post-incremented below, so each batch is requested once, in order.
		if(groupIndex < phoneGroups.size()){
			if(mobiles!=null){
				mobiles.clear();
				mobiles = null;
			}
			ArrayList<String> group = phoneGroups.get(groupIndex++);
			
			// The request and callback are set up only once and reused for every batch; only
			// paramsObject is replaced.
			if(request==null){
				request = new BusinessRequest();
				request.jiaMi = true;
				request.isShowProDialog = false;
				request.classResult = QueryUserPrinofenRes_Bean.class;
				
				http.setResultCallback(this);
			}
			if(request.paramsObject != null){
				((QueryUserPrinofenReq_Bean)request.paramsObject).prmIn.mobiles.clear();
				((QueryUserPrinofenReq_Bean)request.paramsObject).prmIn.mobiles = null;
			}
			
			QueryUserPrinofenReq_Bean prinofenReq = new QueryUserPrinofenReq_Bean();
			QueryUserReq contact;
			for(int i = 0 ;i < group.size();i ++){
				String phone = group.get(i);
				contact = new QueryUserReq();
				contact.setMobileNo(phone);
				prinofenReq.prmIn.mobiles.add(contact);
			}
			
			request.paramsObject = prinofenReq;
			http.startRequest(request);
		}
		else{
			finishSync();
		}
	}
	/**
	 * Reached when no batch is left or on a request error. It broadcasts the count, signals a
	 * contact change, resets state and stops the service.
	 */
	private void finishSync(){
		Intent intent = new Intent("prinofen_update_action");
		intent.putExtra("prinofen_count_key", syncedCount);
		sendBroadcast(intent);
		prefs.putBoolean("is_backupsz_Data", false);
		
		sendBroadcast(new Intent("action_contact_changed"));
		resetState();
		stopSelf();
	}
	
	/**
	 * 生成分组列表
	 */
	private boolean buildPhoneGroups(){
		phoneToRawIds.clear();
		boolean status = false;
		List<ContactBean> contacts = ContactManager2.getInstance().getContacts();
		for(int i = 0;i<contacts.size();i++){
			ContactBean bean = contacts.get(i);
			List<PhoneInner> phones = bean.getPhones();
			for(int j = 0;j<phones.size();j++){
				PhoneInner phoneInner = phones.get(j);
				Map<String,String> map = phoneToRawIds;
				// Only numbers accepted by CommonUtil.isPhoneNumber are kept; the rest never reach
				// a batch.
				if(CommonUtil.isPhoneNumber(phoneInner.getMultiNumber())){
					String phone = phoneInner.getMultiNumber();
					long persion = bean.getRawContactId();
					if(map.containsKey(phone)){
						String values = map.get(phone);
						map.put(phone, values+"_"+persion);
					}
					else{
						map.put(phone, persion+"");
					}
				}
			}
		}
		ArrayList<String> list = new ArrayList<String>();
		Iterator<Map.Entry<String,String>> iterator = phoneToRawIds.entrySet().iterator();
		while(iterator.hasNext()){
			Map.Entry<String,String> entry2 = iterator.next();
			String phone = entry2.getKey();
			list.add(phone);
			// The last entry is detected with hasNext rather than an index, giving the same split
			// into tens as in onStartCommand.
			if(!iterator.hasNext()&&list.size()!=0){
				phoneGroups.add(list);
			}
			else if(list.size()==10){
				phoneGroups.add(list);
				list = new ArrayList<String>();
			}
		}
		status = phoneGroups.size()==0?false:true;
		return status;
	}
	
	/**
	 * Empties each inner list before dropping it, and zeroes the index and counter.
	 */
	private void resetState(){
		for(int i= 0;i<phoneGroups.size();i++){
			phoneGroups.get(i).clear();
		}
		phoneGroups.clear();
		phoneToRawIds.clear();
		groupIndex = 0;
		syncedCount = 0;
	}

	@Override
	public void onPreExecute(BusinessRequest businessRequest) {
		
	}

	@Override
	public void onSuccess(BusinessRequest businessRequest, Object obj){
		try {
			// A cast failure or missing prmOut lands in the catch, which shows a toast and moves
			// on to the next batch instead of stopping.
			QueryUserPrinofenRes_Bean prinofenRes = (QueryUserPrinofenRes_Bean)obj;
			mobiles = prinofenRes.prmOut.mobiles;
			new ContactSyncThread().start();
		} catch (Exception e) {
			e.printStackTrace();			
			ToastUtil2.showShort(R.string.toast_req_exception);
			requestNextGroup();
		}
	}
	
	final class ContactSyncThread extends Thread{
		
		@Override
		public final void run(){
			super.run();
			try {
				// An empty or null response skips straight to the finally block.
				if(null != mobiles && mobiles.size() > 0){
					for (int i = 0 ;i<mobiles.size();i++) {
						QueryUserPrinofenRes_Mobiles mobile = mobiles.get(i);
						if(serviceType.equals("contact_phone")){
							handleMobile(mobile);
						}
						else{
							String mobileNo = mobile.mobileNo;
							int version = mobile.version;
							String impresa = mobile.impresa;
							// Example: mobileNo A, version 3, type png gives A_3.png, so a new
							// version gets a new file instead of reusing the old one.
							String name = mobileNo+"_"+version+"."+mobile.portraitType;
							String path = imageDir+name;
							// Version 0 skips the download, but the count still rises and the
							// stored path still points to the name built above.
							if(version!=0){
								if(!IOUtil.isExistOfFile(imageDir,name)){
									LoadImage.getLoadBitmap(imageDir,name, mobile.portraitData, PrinofenService.this);
								}
							}
							syncedCount++;
							PrinofenDBUtil.updatePrinofenContactByPhone(PrinofenService.this,mobileNo, impresa, path);
						}
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally{
				// Posted whether or not processing threw, so the handler is always signalled for
				// this batch.
				handler.sendEmptyMessage(0);
			}
		}
	}
	
	/**
	 * 处理Mobile数据
	 * @param mobile
	 */
	private boolean handleMobile(QueryUserPrinofenRes_Mobiles mobile){
		boolean saveStatus = false;
		String mobileNo = mobile.mobileNo;
		int version = mobile.version;
		String impresa = mobile.impresa;
		String portraitData = mobile.portraitData;
		// Version 0 does nothing and returns false.
		if(version!=0){
			String imageName = mobileNo+"_"+version+"."+mobile.portraitType;
			String path = imageDir+imageName;
			Bitmap bitmap = null;
			// An image file already on disk is reused; otherwise it is fetched from the response's
			// portrait data.
			if(IOUtil.isExistOfFile(imageDir,imageName)){
				bitmap = ((BitmapDrawable)LoadImage.loadImageFromLocal(imageDir, imageName)).getBitmap();
			}
			else{
				bitmap = LoadImage.getLoadBitmap(imageDir, imageName,mobile.portraitData,this);
			}
			if(bitmap!=null){
				String rawContactId = phoneToRawIds.get(mobileNo);
				// When the number is shared, each raw contact is checked and updated on its own.
				// syncedCount counts contacts whose photo was saved, not numbers.
				if(rawContactId.contains("_")){
					String personStrs[] = rawContactId.split("_");
					for(int i = 0;i<personStrs.length;i++){
						if(needsUpdate(personStrs[i], version)){
							if(saveContactPhoto(bitmap,Long.valueOf(personStrs[i]))){
								syncedCount++;
								savePrinofenContact(mobileNo,version,Long.valueOf(personStrs[i]),portraitData,impresa,path);
							}
						}
					}
				}
				else{
					if(needsUpdate(rawContactId, version)){
						if(saveContactPhoto(bitmap,Long.valueOf(rawContactId))){
							syncedCount++;
							savePrinofenContact(mobileNo,version,Long.valueOf(rawContactId),portraitData,impresa,path);
						}
					}
				}
				// True whenever a bitmap was obtained, even if every contact was already at this
				// version.
				saveStatus = true;
			}
		}
		return saveStatus;
	}
	
	/**
	 * 保存飞信联系人信息到数据库
	 */
	private void savePrinofenContact(String phone,int version,long persion,String url,String impresa,String path){
		String table = CommDatabase.prinofenTable;
		Cursor cursor = null;
		try {
			// Rows are keyed by raw contact id: an existing row is updated, otherwise a new one is
			// inserted with the number. A null cursor writes nothing.
			String selection = " persion='"+persion+"'";
			cursor = dbHelper.queryTable(table, null, selection);
			if(null == cursor)return ;
			
			ContentValues values = new ContentValues();
			if(cursor.getCount() != 0){// 数据存在,即UPDATE
				// The url column receives the response's portrait data string, not a link built
				// here.
				values.put("url", url);
				values.put("version", version);
				values.put("impresa", impresa);
				values.put("path", path);
				dbHelper.updateRowsWithArgs(table, values, " persion = ? ", new String[]{persion+""});
			}
			else{// 新数据,即INSERT
				values.put("url", url);
				values.put("version", version);
				values.put("impresa",impresa);
				values.put("phone",phone);
				values.put("persion", persion);
				values.put("path", path);
				dbHelper.insertRow(table, values);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}finally{
			if(cursor!=null)cursor.close();
		}
		
	}
	
	/**
	 * 保存头像
	 */
	private boolean saveContactPhoto(Bitmap bitmap,long personId){
		boolean result = false;
		try {
			ContentResolver resolver = getContentResolver();
			ContentValues values = new ContentValues();
			ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
			// Encoded as PNG; the quality value of 100 is ignored for lossless PNG.
			bitmap.compress(CompressFormat.PNG, 100, byteArrayOutputStream);
			byte[] b = byteArrayOutputStream.toByteArray();
			
			int photoRow = -1;
			// Finds this raw contact's existing photo data row so it is updated in place rather
			// than duplicated.
			String where = Data.RAW_CONTACT_ID + " = " + personId + " AND "	+ Data.MIMETYPE + "=='" +Photo.CONTENT_ITEM_TYPE + "'";
			Cursor cursor = resolver.query(Data.CONTENT_URI, null, where, null, null);
			int idIdx = cursor.getColumnIndexOrThrow(Data._ID);
			if (cursor.moveToFirst()) {
				photoRow = cursor.getInt(idIdx);
			}
			cursor.close();
			
			values.put(Data.RAW_CONTACT_ID, personId);
			// Marks the photo as the super-primary value for the contact.
			values.put(Data.IS_SUPER_PRIMARY, 1);
			values.put(Photo.PHOTO, b);
			values.put(Data.MIMETYPE, Photo.CONTENT_ITEM_TYPE);
			
			if (photoRow >= 0) {
				resolver.update(Data.CONTENT_URI, values, Data._ID + "=" + photoRow, null);
			} else {
				resolver.insert(Data.CONTENT_URI, values);
			}
			byteArrayOutputStream.reset();
			result = true;
		} catch (Exception e) {
			e.printStackTrace();
			result = false;
		}
		return result;
	}
	
	/**
	 * 判断是否要更新
	 * @param persion
	 * @param version
	 */
	private boolean needsUpdate(String persion,int version){

		Cursor cursor = null;
		try {
			String selection = " persion='"+persion+"'";
			cursor = dbHelper.queryTable(CommDatabase.prinofenTable, null, selection);
			// Example: stored version 2 and response version 3 return true; equal versions return
			// false. A missing row or any exception also returns true.
			if(null !=cursor && cursor.getCount() != 0){
				cursor.moveToFirst();
				int cvs = cursor.getInt(cursor.getColumnIndex("version"));
				return !(version == cvs);
			}
			else{
				return true;
			}
			
		} catch (Exception e) {
			e.printStackTrace();
			return true;
		}finally{
			if(cursor!=null)cursor.close();
		}
	}
	
	@Override
	public void onError(BusinessRequest businessRequest, Object obj) {
		// On error the remaining batches are skipped and the sync ends with the count so far.
		finishSync();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		System.out.println("------>onDestroy");
		// Dismisses the shared request and empties the collections, then nulls them along with the
		// handler.
		BusinessRequest.dismiss(request);
		for(int i= 0;i<phoneGroups.size();i++){
			phoneGroups.get(i).clear();
		}
		handler = null;
		phoneGroups.clear();
		phoneGroups =null;
		phoneToRawIds.clear();
		phoneToRawIds = null;
	}
	
	
	
}

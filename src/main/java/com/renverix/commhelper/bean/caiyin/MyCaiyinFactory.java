/*
 * Manages one list at a time, picked by INDEX_CAIYIN, INDEX_DIY or INDEX_COLLECT. loadList asks
 * CaiyinTaskController for that list. Results are handed in through updateList, sorted newest
 * first and read by position as MyPaidCRS, MyFavoriteCRS or MyDIYCRS. Deletes send an id through
 * submitIdList with a type derived from the current tab, and deleteCaiyinCallback then reloads the
 * matching list. onExit releases the list and the controller.
 */
package com.renverix.commhelper.bean.caiyin;

import android.content.Context;

import com.melvenia.control.bean.CRSProfile;
import com.melvenia.control.bean.MyDIYCRS;
import com.melvenia.control.bean.MyFavoriteCRS;
import com.melvenia.control.bean.MyPaidCRS;
import com.renverix.commhelper.business.CaiyinTaskController;
import com.renverix.commhelper.util.StatisiticUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class MyCaiyinFactory {
	
	public static final int INDEX_CAIYIN = 0;
	public static final int INDEX_DIY    = 1;
	public static final int INDEX_COLLECT = 2;
	
	private Context mContext;
	private CaiyinTaskController mCaiyinManager;
	private ArrayList<Object> mList = new ArrayList<Object>();
	/**
	 * Set by loadList and defaulting to INDEX_CAIYIN; getDeleteType uses it to choose the delete
	 * type.
	 */
	private int mIndex = 0;
	
	private DateComparator myComparator; 
	
	public MyCaiyinFactory(Context context, CaiyinTaskController manager){
		mContext = context;
		mCaiyinManager = manager;
		myComparator = new DateComparator();
	}
	
	/**
	 * Records a statistics event and requests request type 3 for INDEX_CAIYIN, 15 for INDEX_DIY
	 * and 9 for INDEX_COLLECT. Any other index still sets mIndex but sends nothing.
	 */
	public void loadList(int index){
		mIndex = index;
		
		switch(index){
		case INDEX_CAIYIN:
			StatisiticUtil.functiontSatistics(mContext, "caiyin_buy_list");
			mCaiyinManager.submitRequestByType(3, "", "");
			break;
			
		case INDEX_DIY:
			StatisiticUtil.functiontSatistics(mContext, "caiyin_diy_list");
			mCaiyinManager.submitRequestByType(15, "", "");
			break;
			
		case INDEX_COLLECT:
			StatisiticUtil.functiontSatistics(mContext, "caiyin_collect_list");
			mCaiyinManager.submitRequestByType(9, "", "");
			break;
			
		}
	}
	
	/**
	 * Delete types 5 and 6 re-request type 3, type 10 re-requests 9 and type 13 re-requests 15,
	 * the same types loadList uses. Any other type, 12 included, does nothing.
	 */
	public void deleteCaiyinCallback(int type){
		if(type == 5 || type == 6){
			mCaiyinManager.submitRequestByType(3, "", "");
			
		}else if (type == 10){
			mCaiyinManager.submitRequestByType(9, "", "");
			
		}else if (type == 13){
			mCaiyinManager.submitRequestByType(15, "", "");
		}
	}
	
	/**
	 * Must be the last call, because the other methods dereference mList or mCaiyinManager, which
	 * are null afterwards.
	 */
	public void onExit(){
		if (mList != null){
			mList.clear();
			mList = null;
		}
		
		if(mCaiyinManager != null){
			mCaiyinManager.release();
			mCaiyinManager = null;
		}
	}
	
	public void deleteCaiyin(int position){
		deleteCaiyin(getCRSProfile(position));
	}
	
	/**
	 * Sends a one-element id list holding the item's contentId.
	 */
	public void deleteCaiyin(CRSProfile crs){
		ArrayList<String> idlist = new ArrayList<String>();
		idlist.add(crs.contentId);
		mCaiyinManager.submitIdList(getDeleteType(crs.crsType), idlist);
	}
	
	/**
	 * On the INDEX_CAIYIN tab, crsType is checked for "3" before "0" or "1", so "13" maps to 6,
	 * not 5, and a string with none of these maps to 12. Any mIndex other than the first two is
	 * treated as INDEX_COLLECT.
	 */
	private int getDeleteType(String crsType){
		int deleteType;
		
		if (mIndex == INDEX_CAIYIN){
			StatisiticUtil.functiontSatistics(mContext, "caiyin_buy_list_delete");
			if (crsType.contains("3")){
				deleteType = 6;
			}else if (crsType.contains("0") || crsType.contains("1")){
				deleteType = 5;
			}else {
				deleteType = 12;
			}
			
		}else if (mIndex == INDEX_DIY) {
			StatisiticUtil.functiontSatistics(mContext, "caiyin_diy_list_delete");
			deleteType = 13;
		}else {
			StatisiticUtil.functiontSatistics(mContext, "caiyin_collect_list_delete");
			deleteType = 10;
		}
		
		return deleteType;
	}
	
	public int size(){
		return mList.size();
	}
	
	public Object getItem(int position){
		return mList.get(position);
	}
	
	@SuppressWarnings("unchecked")
	public void updateList(Object list){
		if (list == null){
			mList.clear();
		}else {
			mList = (ArrayList<Object>) list;
			Collections.sort(mList, myComparator);
		}
	}
	
	public String getDate(int position){
		String date = null;
		Object obj = getItem(position);
		
		if (obj instanceof MyPaidCRS){
			date = ((MyPaidCRS)obj).getPaidDate();
		}else if (obj instanceof MyFavoriteCRS){
			date = ((MyFavoriteCRS)obj).getFavoriteDate();
		}else if (obj instanceof MyDIYCRS){
			date = ((MyDIYCRS)obj).getDiyDate();
		}
		
		return date;
	}
	
	/**
	 * Picks the date getter by the item's class; any other object gives null.
	 */
	public String getDate(Object obj){
		String date = null;
		
		if (obj instanceof MyPaidCRS){
			date = ((MyPaidCRS)obj).getPaidDate();
		}else if (obj instanceof MyFavoriteCRS){
			date = ((MyFavoriteCRS)obj).getFavoriteDate();
		}else if (obj instanceof MyDIYCRS){
			date = ((MyDIYCRS)obj).getDiyDate();
		}
		
		return date;
	}
	
	/**
	 * Reads the item at position and returns the profile from whichever of the three classes it
	 * is, or null otherwise.
	 */
	public CRSProfile getCRSProfile(int position){
		CRSProfile crs = null;
		Object obj = getItem(position);
		
		if (obj instanceof MyPaidCRS){
			crs = ((MyPaidCRS)obj).getCrsProfile();
		}else if (obj instanceof MyFavoriteCRS){
			crs = ((MyFavoriteCRS)obj).getCrsProfile();
		}else if (obj instanceof MyDIYCRS){
			crs = ((MyDIYCRS)obj).getCrsProfile();
		}
		
		return crs;
	}
	
	// Sorts items by date, newest first
	final class DateComparator implements Comparator{

		/**
		 * Negating String.compareTo reverses lexicographic order. If date1 is "b" and date2 is
		 * "a", compareTo gives 1 and the negation gives -1, so date1 sorts first.
		 */
		@Override
		public final int compare(Object obj1, Object obj2){
			String date1 = getDate(obj1);
			String date2 = getDate(obj2);
			return -date1.compareTo(date2);
		}
	}

}

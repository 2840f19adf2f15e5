/*
 * Gives every load, update, error and status callback an empty body, so a subclass overrides only
 * the events it handles and the rest do nothing.
 */
package com.renverix.commhelper.components;

import com.melvenia.control.bean.CRSProfile;
import com.melvenia.control.bean.Category;
import com.melvenia.control.bean.MyDIYCRS;
import com.melvenia.control.bean.MyFavoriteCRS;
import com.melvenia.control.bean.MyPaidCRS;

import java.util.ArrayList;

/**
 * It is abstract although none of its methods are, so it can only be used through a subclass.
 */
public abstract class CrsCallbackAdapter {
	
	public void onError(boolean success) {
	}
		
	public void onProfilesLoaded(ArrayList<CRSProfile> profiles) {
	}
	
	public void onCategoriesLoaded(ArrayList<Category> categories) {
	}
	
	public void onDiyLoaded(ArrayList<MyDIYCRS> diys) {
	}
	
	public void onFavoritesLoaded(ArrayList<MyFavoriteCRS> favs) {
	}
	
	public void onPaidCrsLoaded(ArrayList<MyPaidCRS> paids) {
	}

	public void onProfilesUpdated(ArrayList<CRSProfile> profiles) {
	}

	public void onFinished(boolean success) {		
	}
	
	public void onStatusChanged(int state, boolean success) {
		
	}
}

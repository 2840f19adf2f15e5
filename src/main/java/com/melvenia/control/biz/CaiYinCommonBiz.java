/*
 * Serves the listing, querying and deleting of a user's paid, uploaded DIY, collected, favorited
 * and shown content. It passes each call to one CaiYinClient created in the constructor from the
 * given Context. Every method forwards its arguments in the order received and returns the
 * client's result as is, with no checks or state of its own. Most methods return ResultUtil or
 * ResultEntity wrappers, while the getLocal and delLocal methods return plain lists and Boolean
 * values. setLocal passes its flag to that same client, which every other method here also uses.
 */
package com.melvenia.control.biz;

import android.content.Context;

import com.melvenia.control.bean.BuyContentResult;
import com.melvenia.control.bean.CaiXiangShowingObject;
import com.melvenia.control.bean.CaiyinSettingResult;
import com.melvenia.control.bean.ContentResult;
import com.melvenia.control.bean.DIYContentResult;
import com.melvenia.control.bean.MyDIYCRSList;
import com.melvenia.control.bean.MyFavoriteCRSList;
import com.melvenia.control.bean.MyPaidsCRSList;
import com.melvenia.control.bean.ShowingCRS;
import com.melvenia.control.bean.ShowingCRSList;
import com.melvenia.control.logic.CaiYinClient;
import com.melvenia.control.util.client.ResultEntity;
import com.melvenia.control.util.client.ResultUtil;

import java.util.ArrayList;

public class CaiYinCommonBiz {
	/**
	 * The single client every method here delegates to. It is assigned in the constructor and
	 * never replaced in this class, so the client that received the flag from setLocal is the same
	 * object used by later calls.
	 */
	CaiYinClient commonLogic;
	
	public void setLocal(boolean isLocal){
		commonLogic.setLocal(isLocal);
	}
	public CaiYinCommonBiz(Context context){
		commonLogic = new CaiYinClient(context);
	}
	
	
	
	/**
	 * Paging arguments are ints and go to the client as pageIndex then pageCount. userType and
	 * isDIY are Strings passed unchanged, so they must already be in the String form the client
	 * expects.
	 */
	public ResultUtil<MyPaidsCRSList> getPicturePaids(int pageIndex,
			int pageCount, String userType, String isDIY) {
		return commonLogic.getPicturePaids(pageIndex, pageCount, userType, isDIY);
	}



	/**
	 * Takes a list of content IDs for one batch delete. The same ArrayList object is handed on, so
	 * any change the client made to it would be visible to the caller.
	 */
	public ResultEntity deletePicturePaidsRepository(ArrayList<String> contentId) {
		return commonLogic.deletePicturePaidsRepository(contentId);
	}



	public ResultUtil<MyPaidsCRSList> getVideoPaids(int pageIndex,
			int pageCount, String userType, String isDIY) {
		return commonLogic.getVideoPaids(pageIndex, pageCount, userType, isDIY);
	}



	public ResultEntity deleteVideoPaidsRepository(ArrayList<String> contentId) {
		return commonLogic.deleteVideoPaidsRepository(contentId);
	}



	public ResultUtil<BuyContentResult> getBuySelect(int pageIndex, int pageCount,
			String box, String boxID) {
		return commonLogic.getBuySelect(pageIndex, pageCount,box, boxID);
	}



	public ResultEntity putBuyDelete(ArrayList<String> boxs2) {
		return commonLogic.putBuyDelete(boxs2);
	}



	public ResultUtil<MyDIYCRSList> getUpDIYPicCaiYin(int pageIndex, int pageCount, String userType, String isDIY){
		return commonLogic.getUpDIYPicCaiYin(pageIndex, pageCount, userType, isDIY);
	}
public ResultEntity deleteUpDiyPicCaiYin(ArrayList<String> contentId){
		
		return commonLogic.deleteUpDiyPicCaiYin(contentId);
	}
	
	public ResultUtil<MyDIYCRSList> getUpDIYVideoCaiYin(int pageIndex, int pageCount, String userType, String isDIY){
		return commonLogic.getUpDIYVideoCaiYin(pageIndex, pageCount, userType, isDIY);
	}
	public ResultEntity deleteUpDiyVideoCaiYin(ArrayList<String> contentId){
		
		return commonLogic.deleteUpDiyVideoCaiYin(contentId);
	}
	/**
	 * All four arguments are Strings, unlike the int-paged list methods above; box and box2 go
	 * first, then diyType and boxID.
	 */
	public ResultUtil<DIYContentResult> getContentDiySelect(String box, String box2,
			String diyType, String boxID) {
		return commonLogic.getContentDiySelect(box, box2,diyType, boxID);
	}

    
    
	public ResultEntity putContentDIYDelete(ArrayList<String> arrayList) {
		return commonLogic.putContentDIYDelete(arrayList);
	}



	public ResultUtil<ShowingCRS> getOwnerRichScrnThumCacheForSb(String contentId,String differ) {
		return commonLogic.getOwnerRichScrnThumCacheForSb(contentId,differ);
	}



	/**
	 * Two-argument overload of getSettingToOtherShow. Java picks between this and the
	 * three-argument form further down by argument count, so adding or dropping a String at a call
	 * site silently switches which client method runs.
	 */
	public ResultUtil<ShowingCRSList> getSettingToOtherShow(String boxId, String isGroup) {
		return commonLogic.getSettingToOtherShow(boxId, isGroup);
	}



	public ResultUtil<ShowingCRSList> getAllSettingToOtherShow(String boxId,
			String isGroup) {
		return commonLogic.getAllSettingToOtherShow(boxId, isGroup);
	}



	public ResultUtil<CaiyinSettingResult> getSettingMomentSelect(String box,
			String box2, String settingType, String boxID) {
		return commonLogic.getSettingMomentSelect(box, box2, settingType, boxID);
	}



	


	/**
	 * Takes settingType, size and boxID in that order. This differs from getSettingMomentSelect
	 * and getSettingAllSelect, which lead with box and box2.
	 */
	public ResultUtil<CaiyinSettingResult> getUserSetting(String settingType, String size, String boxID) {
		return commonLogic.getUserSetting(settingType, size, boxID);
		
	}

	public ResultUtil<CaiyinSettingResult> getSettingAllSelect(String box, String box2,
			String settingType, String boxID) {
		return commonLogic.getSettingAllSelect(box, box2, settingType, boxID);
	}



	public ResultUtil<CaiyinSettingResult> getFriendSettingSelect(String box,
			String box2, String settingType, String boxID) {
		return commonLogic.getFriendSettingSelect(box, box2, settingType, boxID);
	}



	public ResultEntity putContentSettingAllDelete(ArrayList<String> arrayList) {
		return commonLogic.putContentSettingAllDelete(arrayList);
	}



	public ResultEntity putContentSettingMomentDelete(
			ArrayList<String> arrayList) {
		return commonLogic.putContentSettingMomentDelete(arrayList);
	}



	public ResultUtil<ContentResult> getCollectionSelect(String contentBox,
			String diyType, String boxID, String size) {
		return commonLogic.getCollectionSelect(contentBox, diyType, boxID, size);
	}



	public ResultEntity putCollectionDelete(ArrayList<String> box2) {
		return commonLogic.putCollectionDelete(box2);
	}




	public ResultUtil<MyFavoriteCRSList> getPictureFavorite(int pageIndex,
			int pageCount, String getType, String isDIY) {
		return commonLogic.getPictureFavorite(pageIndex, pageCount,getType, isDIY);
	}



	public ResultUtil<MyFavoriteCRSList> getVideoFavorite(int pageIndex,
			int pageCount, String getType, String isDIY) {
		return commonLogic.getVideoFavorite(pageIndex, pageCount,getType, isDIY);
	}



	public ResultEntity deleteCollectionCaiYin(ArrayList<String> contentIds) {
		return commonLogic.deleteCollectionCaiYin(contentIds);
	}



	public ResultUtil<ShowingCRSList> getSettingToOtherShow(String mode,
			String size, String boxId) {
		return commonLogic.getSettingToOtherShow(mode, size, boxId);
	}



	/**
	 * Takes a whole ShowingCRS object plus a boxId rather than a list of IDs, unlike the other
	 * delete methods here.
	 */
	public ResultEntity delSettingToOtherShow(ShowingCRS mShowingCRS,
			String boxId) {
		return commonLogic.delSettingToOtherShow(mShowingCRS, boxId);
	}



	/**
	 * Returns a plain ArrayList with no ResultUtil wrapper, so there is no status to inspect.
	 */
	public ArrayList<CaiXiangShowingObject> getLocalAllSinceShow() {
		return commonLogic.getLocalAllSinceShow();
	}



	public ArrayList<CaiXiangShowingObject> getLocalPersonSinceShow() {
		return commonLogic.getLocalPersonSinceShow();
	}



	public ArrayList<CaiXiangShowingObject> getLocalGroupSinceShow() {
		return commonLogic.getLocalGroupSinceShow();
	}



	public Boolean delLocalAllSinceShow(String boxId) {
		return commonLogic.delLocalAllSinceShow(boxId);
	}



	public Boolean delLocalPersonSinceShow(String boxId) {
		return commonLogic.delLocalPersonSinceShow(boxId);
	}



	public Boolean delLocalGroupSinceShow(String boxId) {
		return commonLogic.delLocalGroupSinceShow(boxId);
	}
	/**
	 * boxID and boxId are separate String parameters forwarded in this order, so swapping them at
	 * a call site still compiles.
	 */
	public ResultEntity postGoodReview(String boxID, String boxId) {
		return commonLogic.postGoodReview(boxID, boxId);
	}
	public ResultEntity buddysettings() {
		return commonLogic.buddysettings();
	}
	
	
}

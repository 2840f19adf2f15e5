/*
 * Supplies market content queries such as topics, categories, hot and latest lists, search,
 * subjects, boxes and video lists, plus a few posts. It forwards every call to one ContentLogic
 * built in the constructor from the given Context. Each method passes its arguments on in the
 * order received and returns the logic's ResultUtil or ResultEntity as is, keeping no state
 * between calls. Some methods take pageIndex first and others pageCount first, and paging is int
 * in some and String in others. Callers must therefore match each signature rather than assume a
 * common pattern.
 */
package com.melvenia.control.biz;

import android.content.Context;

import com.melvenia.control.bean.BoxResult;
import com.melvenia.control.bean.CRSProfile;
import com.melvenia.control.bean.CRSProfileList;
import com.melvenia.control.bean.CategoryList;
import com.melvenia.control.bean.Content;
import com.melvenia.control.bean.ContentResult;
import com.melvenia.control.bean.ContentSortResult;
import com.melvenia.control.bean.DIYTextResult;
import com.melvenia.control.bean.SearchHots;
import com.melvenia.control.bean.StatusResult;
import com.melvenia.control.bean.SubjectResult;
import com.melvenia.control.bean.TopicList;
import com.melvenia.control.bean.TopicVideoResult;
import com.melvenia.control.logic.ContentLogic;
import com.melvenia.control.util.client.ResultEntity;
import com.melvenia.control.util.client.ResultUtil;

public class CaiYinMarketBiz {
	ContentLogic marketLogic;
	
	public CaiYinMarketBiz(Context context){
		marketLogic = new ContentLogic(context);
	}

	public ResultUtil<TopicList> getTopicList(int pageIndex, int pageCount) {
		return marketLogic.getTopicList(pageIndex,pageCount);
	}

	public ResultUtil<CRSProfileList> getRecommendsCRSProfileList(int size,
			int coefficient) {
		return marketLogic.getRecommendsCRSProfileList(size,coefficient);
	}


	public ResultUtil<CategoryList> getCategoryList(String userType,
			int pageIndex, int pageCount) {
		return marketLogic.getCategoryList( userType,pageIndex,pageCount);
	}

	/**
	 * pageCount comes before pageIndex here, the reverse of getTopicList. A call written as
	 * (pageIndex, pageCount) still compiles because both are ints, but it swaps the two values
	 * passed on.
	 */
	public ResultUtil<CRSProfileList> getHotsCRSProfileList(int pageCount,
			int pageIndex) {
		return marketLogic.getHotsCRSProfileList(pageCount,pageIndex);
	}

	public ResultUtil<CRSProfileList> getCategoryCRSProfileList(int pageCount,
			int pageIndex, String category) {
		return marketLogic.getCategoryCRSProfileList(pageCount,pageIndex,category);
	}

	public ResultUtil<CRSProfileList> getTopicCRSProfileList(int pageCount,
			int pageIndex, String topicID) {
		return marketLogic.getTopicCRSProfileList(pageCount,pageIndex,topicID);
	}

	/**
	 * The order is userType, pageCount, pageIndex; only the first is a String.
	 */
	public ResultUtil<CRSProfileList> getSearch(String userType, int pageCount,
			int pageIndex) {
		return marketLogic.getSearch(userType,pageCount,pageIndex);
	}

	public ResultUtil<SearchHots> getSearchHots() {
		return marketLogic.getSearchHots();
	}

	/**
	 * Both parameters are Strings and go across in the order pageCount, pageIndex.
	 */
	public ResultUtil<CRSProfile> getDetail(String pageCount,
			String pageIndex) {
		return marketLogic.getDetail(pageCount,pageIndex);
	}

	/**
	 * Returns to pageIndex before pageCount, as in getTopicList.
	 */
	public ResultUtil<CRSProfileList> getVideoCartoonCRSProfileList(
			int pageIndex, int pageCount) {
		return marketLogic.getVideoCartoonCRSProfileList(pageIndex, pageCount);
	}

	public ResultUtil<CRSProfileList> getVideoRecommendCRSProfileList(
			String contentId) {
		return marketLogic.getVideoRecommendCRSProfileList(contentId);
	}

	public ResultUtil<CRSProfileList> getShakeCRSProfileList() {
		return marketLogic.getShakeCRSProfileList();
	}

	public ResultUtil<SubjectResult> getSubject(String recommment, String update) {
		
		return marketLogic.getSubject(recommment , update);
	}

	public ResultUtil<ContentResult> getSubjectContent(String status,
			String subjectId, String update) {
		return marketLogic.getSubjectContent(status,subjectId,update);
	}

	public ResultUtil<ContentResult> getHotContent(String contentId,
			String size) {
		return marketLogic.getHotContent(contentId, size);
	}

	public ResultUtil<ContentResult> getLatestContent(String contentId,
			String size) {
		return marketLogic.getLatestContent(contentId,size);
	}

	/**
	 * Paging here is String-typed, with pageIndex before size.
	 */
	public ResultUtil<ContentSortResult> getSort(String pageIndex, String size) {
		return marketLogic.getSort(pageIndex,size);
	}

	public ResultUtil<ContentResult> getSortContent(String contentId, String size, String pageIndex) {
		return marketLogic.getSortContent(contentId,size,pageIndex);
	}

	public ResultUtil<BoxResult> getSortBox(String size, String sort,
			String order) {
		return marketLogic.getSortBox(size,sort,order);
	}

	/**
	 * The middle argument s is passed through uninterpreted between boxId and getType.
	 */
	public ResultUtil<ContentResult> getBoxContent(String boxId,
			String s, String getType) {
		return marketLogic.getBoxContent(boxId,s,getType);
	}


	public ResultEntity postContentEgg(String contentId) {
		return marketLogic.postContentEgg(contentId);
	}


	public ResultUtil<DIYTextResult> getContentDiySuggestion(String box) {
		return marketLogic.getContentDiySuggestion(box);
	}

	public ResultUtil<StatusResult> getOpenCaiYinStatus() {
		return marketLogic.getOpenCaiYinStatus();
	}

	public ResultUtil<SubjectResult> getVideoSubjectSelect(String size,
			String currentPage) {
		return marketLogic.getVideoSubjectSelect(size,currentPage);
	}

	public ResultUtil<TopicVideoResult> getVideoSubjectoneSelect(
			String currentPage, String classifyId, String commondId) {
		return marketLogic.getVideoSubjectoneSelect(currentPage,classifyId,commondId);
	}

	public ResultUtil<Content> getCaiyInIdSelect(String boxID) {
		return marketLogic.getCaiyInIdSelect(boxID);
	}
	
	/**
	 * Returns a ResultUtil of CRSProfile rather than a plain ResultEntity, so callers read the
	 * profile from the wrapper.
	 */
	public ResultUtil<CRSProfile> postDIYRepository(String picid, String size, String pagepp){
		return marketLogic.postDIYRepository(picid, size, pagepp);
		
	}

}

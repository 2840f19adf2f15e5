/*
 * Forwards favorite, vote, flower, collect and suggestion requests for content to a
 * ContentRepository built from the given Context, and returns each ResultEntity unchanged.
 * deletePicFavoriteRepository is the one method that does not reach the repository.
 */
package com.melvenia.control.biz;

import android.content.Context;

import com.melvenia.control.logic.ContentRepository;
import com.melvenia.control.util.client.ResultEntity;

public class CaiYinDetailInfoBiz {

	ContentRepository detailInfoLogic;

	public CaiYinDetailInfoBiz(Context context) {
		detailInfoLogic = new ContentRepository(context);
	}

	 public ResultEntity postPicFavoriteRepository(String pictureId,
	 String userIds) {
	
	 return detailInfoLogic.postPicFavoriteRepository(pictureId,userIds);
	
	 }

	public ResultEntity postVedioFavoriteRepository(String pictureId,
			String userIds) {
		return detailInfoLogic.postVedioFavoriteRepository(pictureId, userIds);

	}


	 // Not supported; always returns null.
	 public ResultEntity
	 deletePicFavoriteRepository(String pictureId)
	 {
	return null;
	
	 }

	public ResultEntity deleteVideoFavoriteRepository(String pictureId) {
		return detailInfoLogic.deleteVideoFavoriteRepository(pictureId);

	}

	/**
	 * supportVote and opposeVote each take only a boxId; which vote is cast depends only on which
	 * repository method is called.
	 */
	public ResultEntity supportVote(String boxId) {

		return detailInfoLogic.supportVote(boxId);
	}

	public ResultEntity opposeVote(String boxId) {

		return detailInfoLogic.opposeVote(boxId);

	}

	public ResultEntity postContentFlowers(String boxId) {
		return detailInfoLogic.postContentFlowers(boxId);
	}

	/**
	 * 收藏
	 * 
	 * @param contentId
	 * @return
	 */
	public ResultEntity postContentCollect(String contentId) {
		return detailInfoLogic.postContentCollect(contentId);
	}

	/**
	 * Takes a single contentId, whereas CaiYinCommonBiz.putCollectionDelete takes a list of IDs.
	 */
	public ResultEntity putCollectionDelete(String contentId) {
		return detailInfoLogic.putCollectionDelete(contentId);
	}

public ResultEntity getSuggestion(String boxId){
	return detailInfoLogic.getSuggestion(boxId);
	}

}

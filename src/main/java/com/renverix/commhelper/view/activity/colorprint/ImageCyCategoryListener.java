/*
 * Receives CRS callbacks for the image screen. Once categories load, the first one becomes
 * selected and its profile list is requested. When profiles arrive, they fill the grid adapter and
 * are cached under the selected category. Empty lists leave the activity unchanged.
 */
package com.renverix.commhelper.view.activity.colorprint;

import com.melvenia.control.bean.CRSProfile;
import com.melvenia.control.bean.Category;
import com.renverix.commhelper.components.CrsCallbackAdapter;
import com.renverix.commhelper.util.ListUtils;

import java.util.ArrayList;

final class ImageCyCategoryListener extends CrsCallbackAdapter {
	final ImageCyActivity activity;

	ImageCyCategoryListener(final ImageCyActivity imageCyActivity) {
		activity = imageCyActivity;
	}

	/**
	 * 加载分类数据
	 */
	@Override
	public final void onCategoriesLoaded(final ArrayList<Category> categories) {
		if (!ListUtils.isEmpty(categories)) {
			activity.categories = categories;
			activity.selectedCategoryId = activity.categories.get(0).getCategoryId();
			activity.categoryManager.setCategories(categories);
			// Profiles are requested only after the categories and selected id are stored, so
			// onProfilesUpdated caches the result under that id.
			activity.cyRequestHelper.requestTopicCrsListWithDialog(activity.selectedCategoryId, !activity.firstLoad);
		}
	}

	/**
	 * 加载CRS列表数据
	 */
	@Override
	public final void onProfilesUpdated(final ArrayList<CRSProfile> profiles) {
		if (!ListUtils.isEmpty(profiles)) {
			activity.profiles = profiles;
			activity.imageAdapter.setProfiles(activity.profiles);
			activity.categoryManager.putCrsList(activity.selectedCategoryId, activity.profiles);
		}
	}
}

package com.renverix.commhelper.util;

import android.text.TextUtils;

import com.renverix.commhelper.bean.companybusiness.res.paramObj.AppDetailData;

import java.util.Comparator;

public class ComparatorAppDetail implements Comparator<AppDetailData> {
	
	@Override
	public int compare(AppDetailData s1, AppDetailData s2) {
		String s1_apkurl = s1.apkurl;
		String s2_apkurl = s2.apkurl;
		// Puts entries with an empty apkurl after those with one. Every other pair returns 0.
		if (TextUtils.isEmpty(s1_apkurl) && !TextUtils.isEmpty(s2_apkurl)) {
			return 1;
		} else if (!TextUtils.isEmpty(s1_apkurl) && TextUtils.isEmpty(s2_apkurl)) {
			return -1;
		} else {
			return 0;
		}

	}
}

/*
 * Theme record carrying catalogue data such as ids, download and preview URLs, file size and
 * counts, with plain getters and setters. It implements the Theme contract without resources:
 * every resource lookup returns null or 0, previews and cover are null, the package name is the
 * themePackageName field and the download state is always true.
 */
package com.renverix.commhelper.bean.theme;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;

public class ThemeBean extends Theme {

	/**主题ID*/
	public String id;
	
	/**主题文件下载URL*/
	public String themeFileUrl;
	
	/**客户端预览图*/
	public String mainPreviewFileUrl;
	
	/**详情页预览图*/
	public String detailPreviewFileUrl;
	
	/**主题名称*/
	public String themeName;
	
	/**主题包的包名*/
	public String themePackageName;
	
	/**客户端版本*/
	public String clientVersion;
	
	/**主题文件大小*/
	public long themeFileSize;
	
	/**主题介绍*/
	public String themeIntroduction;
	
	public int recommendValue;
	
	/**主题下载次数*/
	public int downloadCnt;
	
	public String getThemePackageName() {
		return themePackageName;
	}

	public void setThemePackageName(String themePackageName) {
		this.themePackageName = themePackageName;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getThemeFileUrl() {
		return themeFileUrl;
	}

	public void setThemeFileUrl(String themeFileUrl) {
		this.themeFileUrl = themeFileUrl;
	}

	public String getMainPreviewFileUrl() {
		return mainPreviewFileUrl;
	}

	public void setMainPreviewFileUrl(String mainPreviewFileUrl) {
		this.mainPreviewFileUrl = mainPreviewFileUrl;
	}

	public String getDetailPreviewFileUrl() {
		return detailPreviewFileUrl;
	}

	public void setDetailPreviewFileUrl(String detailPreviewFileUrl) {
		this.detailPreviewFileUrl = detailPreviewFileUrl;
	}

	public String getThemeName() {
		return themeName;
	}

	public void setThemeName(String themeName) {
		this.themeName = themeName;
	}

	public String getClientVersion() {
		return clientVersion;
	}

	public void setClientVersion(String clientVersion) {
		this.clientVersion = clientVersion;
	}

	public long getThemeFileSize() {
		return themeFileSize;
	}

	public void setThemeFileSize(long themeFileSize) {
		this.themeFileSize = themeFileSize;
	}

	public String getThemeIntroduction() {
		return themeIntroduction;
	}

	public void setThemeIntroduction(String themeIntroduction) {
		this.themeIntroduction = themeIntroduction;
	}

	public int getRecommendValue() {
		return recommendValue;
	}

	public void setRecommendValue(int recommendValue) {
		this.recommendValue = recommendValue;
	}

	public int getDownloadCnt() {
		return downloadCnt;
	}

	public void setDownloadCnt(int downloadCnt) {
		this.downloadCnt = downloadCnt;
	}

	/**
	 * Always 0; ThemeManager.getColor treats 0 as a miss and looks the name up in the app's own
	 * resources instead.
	 */
	@Override
	public int getColor(String resName) {
		return 0;
	}

	/**
	 * Always null, so ThemeManager.getDrawable falls back to the app's own drawable of the same
	 * name.
	 */
	@Override
	public Drawable getDrawable(String resName) {
		return null;
	}

	/**
	 * Returns themePackageName; if that is null or empty, ThemeManager.getThemeData counts the
	 * theme as missing.
	 */
	@Override
	public String getPackageName() {
		return this.themePackageName;
	}

	@Override
	public ArrayList<Drawable> getPreviews() {
		return null;
	}

	/**
	 * Always null, so ThemeManager.getString falls back to the app's own string of the same name.
	 */
	@Override
	public String getString(String resName) {
		return null;
	}

	@Override
	public Bitmap getThemeCover() {
		return null;
	}

	@Override
	public boolean getDownloadState() {
		return true;
	}

}

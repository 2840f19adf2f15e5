/*
 * Passes personal display settings, uploaded setup content and box bindings through to a
 * CaiYinShowLogic created in the constructor. Each method returns that logic's ResultEntity
 * without inspecting it.
 */
package com.melvenia.control.biz;

import android.content.Context;

import com.melvenia.control.bean.CRSProfile;
import com.melvenia.control.logic.CaiYinShowLogic;
import com.melvenia.control.util.client.ResultEntity;

import java.util.ArrayList;

public class CaiYinSettingBiz
{

	CaiYinShowLogic settingLogic;

	public CaiYinSettingBiz(Context context)
	{
		this.settingLogic = new CaiYinShowLogic(context);
	}

	/**
	 * 更新个人设置
	 */
	public ResultEntity setCaiYinShow(CRSProfile record, String displayName, boolean isOpenShow, String shake,
			String groove, String ringPath, ArrayList<String> boxes)
	{
		// All seven arguments go through in the same order, so the callee's parameter order must
		// match this signature.
		return this.settingLogic.setCaiYinShow(record, displayName, isOpenShow, shake, groove, ringPath, boxes);
	}

	/**
	 * 提交设置内容
	 */
	public ResultEntity postSetupContent(String userId, ArrayList<String> list, String contentIsms, String sinfo,
			String audioContentId)
	{

		return this.settingLogic.postSetupContent(userId, list, contentIsms, sinfo, audioContentId);

	}

	/**
	 * 盒子关联修改接口
	 */
	public ResultEntity postSetupBox(String equipType, ArrayList<String> list, String contentIsms, String sinfo,
			String token)
	{
		// Takes a token as its last argument where postSetupContent takes an audio content id, and
		// equipType sits where that method has userId.
		return this.settingLogic.postSetupBox(equipType, list, contentIsms, sinfo, token);
	}
}

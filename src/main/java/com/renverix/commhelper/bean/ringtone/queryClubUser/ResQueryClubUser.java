/*
 * Response type extending RingRespon with a public list of club member records, left null until
 * assigned.
 */
package com.renverix.commhelper.bean.ringtone.queryClubUser;

import com.renverix.commhelper.bean.ringtone.queryToneRespone.RingRespon;

import java.util.ArrayList;

/**
 * 区分会员等级(普通会员、高级会员)返回体
 */
public class ResQueryClubUser extends RingRespon {
	public ArrayList<ResQueryClubUser_ClubUserInfo> clubUserInfos;
}

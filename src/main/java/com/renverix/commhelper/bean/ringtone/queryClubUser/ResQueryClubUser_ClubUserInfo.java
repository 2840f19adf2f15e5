/*
 * Plain record of one club member, in which every field, including the time and the levels, is a
 * public String.
 */
package com.renverix.commhelper.bean.ringtone.queryClubUser;

/**
 * 区分会员等级(普通会员、高级会员)返回体中的会员信息
 */
public class ResQueryClubUser_ClubUserInfo {
	public String memberID;
	public String createTime;
	public String memberLevel;//会员等级
	public String memberHighestLevel;
	public String phoneNumber;
}

/*
 * Handles the reply to RingtoneService.queryClubUser: on success it stores the member level of the
 * first club-user entry in the UserData singleton, and queryClubUser reads that value to decide
 * whether to query again; the pre-execute and error steps do nothing.
 */
package com.renverix.commhelper.business;

import com.b.a.telecom.Logger;
import com.renverix.commhelper.bean.UserData;
import com.renverix.commhelper.bean.ringtone.queryClubUser.ResQueryClubUser;
import com.renverix.commhelper.util.ListUtils;
import com.renverix.commhelper.util.http.BusinessHttp;
import com.renverix.commhelper.util.http.BusinessRequest;

final class ClubUserCallback implements BusinessHttp.ResultCallback {

    final RingtoneService ringtoneService;

    ClubUserCallback(RingtoneService ser) {
        this.ringtoneService = ser;
    }

    @Override
    public void onPreExecute(BusinessRequest request) {

    }

    @Override
    public void onError(BusinessRequest request, Object result) {
    }

    @Override
    public void onSuccess(BusinessRequest request, Object result) {

        // The cast relies on queryClubUser setting classResult to ResQueryClubUser; an empty list
        // leaves the stored level unchanged.
        ResQueryClubUser resullt = (ResQueryClubUser) result;
        if (!ListUtils.isEmpty(resullt.clubUserInfos)) {
            // 保存会员等级
            UserData.getInstance().setMemberLevel(resullt.clubUserInfos.get(0).memberLevel);
            Logger.error("wx", "成功获取咪咕信息======" + resullt.clubUserInfos.get(0).memberLevel);
        }
    }

}

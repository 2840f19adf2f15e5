/*
 * Handles the confirm button on the contact picker, reading the numbers checked in the contact
 * adapter. With none checked it shows a prompt toast. When fromType is 1002, it stores an ask
 * record in UserData and asks for the ringtone from those numbers. For any other fromType it sends
 * the ringtone to them as a gift.
 */
package com.renverix.commhelper.view.activity.ringtone;

import android.util.Log;
import android.view.View;

import com.renverix.commhelper.bean.UserData;
import com.renverix.commhelper.bean.ringtone.GetRineToneInfo;
import com.renverix.commhelper.util.CommonUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;

final class NationPrsentRingSendClickListener implements View.OnClickListener
{
    final NationPrsentRingActivity activity;

    NationPrsentRingSendClickListener(NationPrsentRingActivity nationPrsentRingActivity)
    {
        activity = nationPrsentRingActivity;
    }

    @Override
    public void onClick(View v)
    {
        Set<String> acceptors = activity.contactAdapter.getSelectedNumbers();
        // Copied into a list so the first number can be taken by index; which number comes first
        // depends on the Set's iteration order.
        List<String> mlist = new ArrayList<String>(acceptors);
        if (acceptors.size() == 0)
        {
            // 未选择号码, 提示用户

            CommonUtil.showToastInfo("请选择联系人", activity.context);
        }
        else
        {
            // 索取彩铃
            if (activity.fromType == 1002)
            {
                // Only the first selected number goes into the record, stamped with today's date
                // as eight digits in year, month, day order.
                GetRineToneInfo getRineToneInfo =
                        new GetRineToneInfo(mlist.get(0), new SimpleDateFormat("yyyyMMdd").format(new Date()));

                UserData userData = UserData.getInstance();
                List<GetRineToneInfo> getRineToneInfos = userData.getRineToneInfo();
                // A missing list is replaced by a new one so the record can be appended and saved
                // back.
                if (getRineToneInfos == null)
                {
                    getRineToneInfos = new ArrayList<GetRineToneInfo>();
                }

                Log.e("FROM_GET_RING", getRineToneInfos.toString());
                getRineToneInfos.add(getRineToneInfo);
                userData.setGetRineToneInfo(getRineToneInfos);

                activity.askForRing(mlist);
            }
            else
            {
                // 确定赠送
                activity.presentRing(mlist);
            }
        }
    }
}

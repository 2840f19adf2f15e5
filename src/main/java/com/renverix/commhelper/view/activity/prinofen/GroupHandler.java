/*
 * Main-thread handler for the group screen: code 1 reloads the group list, 2 redraws the child
 * adapter after children change, and 3 puts the activity's current search cursor into the search
 * adapter. Cases 2 and 3 do nothing while their adapter is null, and other codes are ignored.
 */
package com.renverix.commhelper.view.activity.prinofen;

import android.os.Handler;
import android.os.Message;

import com.renverix.commhelper.util.LogUtils;

final class GroupHandler extends Handler {

    final PrinofenGroupActivity activity;

    GroupHandler(PrinofenGroupActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                LogUtils.e("devtag", "------飞信列表父级加载更新-----------");
                activity.loadGroups();
                break;
            case 2:
                LogUtils.e("devtag", "------飞信列表子项加载更新-----------");
                if (activity.childAdapter != null) activity.childAdapter.notifyDataSetChanged();
                break;
            case 3:
                if (activity.searchAdapter != null) activity.searchAdapter.changeCursor(activity.cursor);
                break;
        }
    }

}

/*
 * Toggles select-all on the conversation delete screen using the shared deleteMode flag. Selecting
 * all sets selectedCount to the cursor's row count and fills the shared selectedThreads map;
 * cancelling clears both. Either way the list is redrawn and the delete button shows the new
 * count.
 */
package com.renverix.commhelper.view.activity.prinofen;

import android.view.View;

import com.renverix.commhelper.R;
import com.renverix.commhelper.util.CommonUtil;

final class SelectAllClickListener implements View.OnClickListener {

    final PrinofenConversationDeleteActivity activity;

    SelectAllClickListener(PrinofenConversationDeleteActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (!PrinofenConversationDeleteActivity.deleteMode) {//如果全选未被选中
            //设置全选正在被选中
            PrinofenConversationDeleteActivity.deleteMode = true;
            //将对应数据全部标注已经被选
            activity.selectedCount = activity.cursor.getCount();
            //将所有集合中的数据全部添加进已被选的集合中。
            if (activity.recentThreads.size() != activity.selectedCount) {
                // When the cached recentThreads map differs in size from the cursor, for example 8
                // entries against 10 rows, a fresh map is loaded so every row is included.
                PrinofenConversationDeleteActivity.selectedThreads = activity.loadRecentThreads();
            } else {
                // Otherwise the cached map itself becomes the selection, so clearing or removing
                // from selectedThreads also changes recentThreads, and after a clear the next
                // select-all loads a fresh map.
                PrinofenConversationDeleteActivity.selectedThreads = activity.recentThreads;
            }
            //更新全选按钮信息
            activity.selectAllButton.setText(CommonUtil.getTextResIdToStr(R.string.msg_cancel_all));
            activity.batchDeleteButton.setText(CommonUtil.getTextResIdToStr(R.string.str_Delete) +
                    "(" + activity.selectedCount + ")");

        } else {//如果全选已经被选中
            //设置全选未被选中。
            PrinofenConversationDeleteActivity.deleteMode = false;
            //将所有已经被选的集合中的数据全部删除。
            PrinofenConversationDeleteActivity.selectedThreads.clear();
            activity.selectedCount = 0;
            //更新全选按钮信息
            activity.selectAllButton.setText(CommonUtil.getTextResIdToStr(R.string.msg_select_all));
        }
        //数据更新
        activity.adapter.notifyDataSetChanged();
        //刷新删除操作数量
        if (activity.selectedCount < 0) activity.selectedCount = 0;
        // Set again after both branches, so cancelling also shows the delete label with (0).
        activity.batchDeleteButton.setText(CommonUtil.getTextResIdToStr(R.string.str_Delete) + "(" + activity.selectedCount + ")");
    }
}

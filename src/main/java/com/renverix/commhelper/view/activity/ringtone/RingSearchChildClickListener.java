/*
 * Handles taps on children of the search result list. A child whose rowView is visible is a result
 * item, and tapping it opens the order screen. A tone box is sent to the activity registered for
 * "action_Ring_OrderBoxActivity", and a tone goes to Ring_OrderActivity. A child with a hidden
 * rowView acts as a load-more entry, which asks searchHandler for the group's next page with
 * lastKeyword and the group's title keyword, but only while the group holds whole pages of 10.
 * When the adapter has a tone-box group, that group is the last one.
 */
package com.renverix.commhelper.view.activity.ringtone;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;

import com.renverix.commhelper.bean.ringtone.ToneBoxInfo;
import com.renverix.commhelper.bean.ringtone.ToneInfo;
import com.renverix.commhelper.util.LogUtils;
import com.renverix.commhelper.view.activity.ringtone.adapter.ExpandableRingtoneAdapter;
import com.renverix.commhelper.view.custom.ToastUtil2;

final class RingSearchChildClickListener implements ExpandableListView.OnChildClickListener
{
    final Ring_SearchActivity activity;

    RingSearchChildClickListener(Ring_SearchActivity ring_SearchActivity)
    {
        activity = ring_SearchActivity;
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition,
            long id)
    {

        LogUtils.d(Ring_SearchActivity.TAG, "List点击事件==groupPosition===" + groupPosition);

        LogUtils.d(Ring_SearchActivity.TAG, "List点击事件==childPosition===" + childPosition);
        // The child view's tag must hold an ExpandableViewHolder; its rowView visibility decides
        // between opening an item and paging.
        ExpandableRingtoneAdapter.ExpandableViewHolder holder =
                (ExpandableRingtoneAdapter.ExpandableViewHolder)v.getTag();


        if (activity.resultAdapter.hasToneBoxGroup)
        {

            // Only the last group is treated as tone boxes; every earlier group holds tones.
            if (groupPosition == activity.resultAdapter.getGroupCount() - 1)
            {
                // 彩铃盒
                if (holder.rowView.getVisibility() == View.VISIBLE)
                {
                    ToneBoxInfo toneBoxInfo =
                            (ToneBoxInfo)activity.resultAdapter.getChild(groupPosition, childPosition);
                    // A null child is ignored rather than starting the order screen.
                    if (toneBoxInfo != null)
                    {
                        Intent intent = new Intent("action_Ring_OrderBoxActivity");
                        intent.putExtra("toneBoxInfo", toneBoxInfo);
                        activity.startActivity(intent);
                    }
                }
                else
                {
                    int groupSize = activity.resultAdapter.toneBoxes.size();

                    // A multiple of 10 means the last page came back full, so more may exist. For
                    // example, 20 boxes gives pageNow 3, and 23 shows the no-more toast; 0 also
                    // passes and asks for page 1.
                    if (groupSize % 10 == 0)
                    {
                        int pageNow = (groupSize / 10) + 1;

                        LogUtils.d(Ring_SearchActivity.TAG, "List点击事件=ToneBoxInfo=pageNow===" + pageNow);

                        // Element 1 of the group's title array is the second search argument,
                        // alongside the last typed keyword.
                        String keyWord = activity.resultAdapter.groupTitles.get(groupPosition)[1];
                        activity.searchHandler.searchTones(activity.lastKeyword, keyWord, pageNow);
                    }
                    else
                    {

                        ToastUtil2.showShort("已经没有更多!");

                    }

                }

            }
            else
            {
                // 彩铃

                if (holder.rowView.getVisibility() == View.VISIBLE)
                {
                    ToneInfo toneInfo = (ToneInfo)activity.resultAdapter.getChild(groupPosition, childPosition);
                    Intent intent = new Intent(activity, Ring_OrderActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("onetone", toneInfo);
                    intent.putExtras(bundle);
                    activity.startActivity(intent);
                }
                else
                {
                    // Tone groups count their own children list, not the tone-box list.
                    int groupSize = activity.resultAdapter.childTones.get(groupPosition).size();
                    LogUtils.d(Ring_SearchActivity.TAG, "List点击事件=ToneInfo=groupSize===" + groupSize);

                    if (groupSize % 10 == 0)
                    {
                        int pageNow = (groupSize / 10) + 1;

                        LogUtils.d(Ring_SearchActivity.TAG, "List点击事件=ToneInfo=pageNow===" + pageNow);


                        String keyWord = activity.resultAdapter.groupTitles.get(groupPosition)[1];
                        activity.searchHandler.searchTones(activity.lastKeyword, keyWord, pageNow);
                    }
                    else
                    {
                        ToastUtil2.showShort("已经没有更多!");

                    }
                }


            }
        }
        else
        {
            // 彩铃

            if (holder.rowView.getVisibility() == View.VISIBLE)
            {
                // Without a tone-box group every group holds tones, so the same open-or-page rule
                // applies to all groups.
                ToneInfo toneInfo = (ToneInfo)activity.resultAdapter.getChild(groupPosition, childPosition);
                Intent intent = new Intent(activity, Ring_OrderActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("onetone", toneInfo);
                intent.putExtras(bundle);
                activity.startActivity(intent);
            }
            else
            {
                int groupSize = activity.resultAdapter.childTones.get(groupPosition).size();
                LogUtils.d(Ring_SearchActivity.TAG, "List点击事件=ToneInfo=groupSize===" + groupSize);

                if (groupSize % 10 == 0)
                {
                    int pageNow = (groupSize / 10) + 1;

                    LogUtils.d(Ring_SearchActivity.TAG, "List点击事件=ToneInfo=pageNow===" + pageNow);

                    String keyWord = activity.resultAdapter.groupTitles.get(groupPosition)[1];
                    activity.searchHandler.searchTones(activity.lastKeyword, keyWord, pageNow);
                }
                else
                {
                    ToastUtil2.showShort("已经没有更多!");

                }
            }

        }

        // Returning false reports the click as not handled, so the list's default child-click
        // handling still runs.
        return false;
    }
}

/*
 * Item click listener for the recommended-app list. onItemClick does nothing, so clicks have no
 * effect, and selectedMember stays at the null set in the constructor.
 */
package com.renverix.commhelper.view.activity;

import android.view.View;
import android.widget.AdapterView;

import com.renverix.commhelper.bean.companybusiness.res.paramObj.GroupMemberInfoData;

/**
 * 推荐应用列表点击监听
 */
final class RecommendAppItemClickListener implements AdapterView.OnItemClickListener
{
    RecommendAppItemClickListener(RecommendAppActivityNew activity)
    {
        this.activity = activity;
        this.selectedMember = null;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View arg1, int position, long arg3)
    {
    }
    
    private GroupMemberInfoData selectedMember;
    private final RecommendAppActivityNew activity;
}

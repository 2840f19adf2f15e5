/*
 * Handles clicks on an organisation's checkbox in EdeskGroupAdapter. Through groupCountMap, it
 * selects or clears the org, every child org and all of the children's contacts. If no manager is
 * cached, it first loads the adapter's group counts, then toggles on whether the org id is already
 * in selectedOrgStates. Each contact added or removed is mirrored in selectedMobiles and reported
 * to smsCallback with code 0. No redraw is requested: the clicked CheckBox toggles by itself, and
 * other rows pick up the maps when next bound.
 */
package com.renverix.commhelper.view.activity.contacts.adapter;

import android.view.View;

import com.renverix.commhelper.bean.companycontact.res.resbean.CorpaddressContactBean;

import java.util.List;

final class GroupCheckListener implements View.OnClickListener
{
	private final String orgId;
	final EdeskGroupAdapter adapter;

	GroupCheckListener(EdeskGroupAdapter adapter, String orgId)
	{
		this.adapter = adapter;
		this.orgId = orgId;
	}

	@Override
    public final void onClick(View v)
    {
		// 重新获取最新组织的人员信息
    	if(adapter.groupCountManager==null)
    	{
    		adapter.groupCountManager = adapter.dataManager.loadGroupCounts(adapter.orgId);
    		if(adapter.groupCountManager !=null)
    		{
    			adapter.groupCountMap = adapter.groupCountManager.map;
    		}
    	}
        // Example: org X whose entry lists children Y and Z. Clearing X removes the states of X, Y
        // and Z and every mobile of Y and Z. If groupCountMap has no entry for X, only X's own
        // state is removed.
        if(adapter.selectedOrgStates.containsKey(orgId))
        {
        	adapter.selectedOrgStates.remove(orgId);
            if(adapter.groupCountMap != null && adapter.groupCountMap.get(String.valueOf(orgId))!=null)
            {
            	List<String> childOrgID=adapter.groupCountMap.get(String.valueOf(orgId)).childOrgId;
            	if(childOrgID!=null)
            	{
    	        	for(int i=0;i<childOrgID.size();i++)
    				{
    					String orgID=childOrgID.get(i);
    					adapter.selectedOrgStates.remove(orgID);
    					List<CorpaddressContactBean> list = adapter.dataManager.getContactsByOrg(adapter.orgId, orgID).childBeans.getAllItem();
    					for(int j=0; j<list.size(); j++)
    					{
    					   CorpaddressContactBean contactBean  = list.get(j);
    					   adapter.selectedMobiles.remove(contactBean.mobile);
    					   if (adapter.smsCallback != null) {
							adapter.smsCallback.onAction(0, contactBean.mobile);
						}
    					}
    				}
            	}
            }
        }
        else
        {
        	// Selecting stores 1 for the clicked org and 2 for each child. A mobile that is
        	// already selected is put again under the same key and reported again.
        	adapter.selectedOrgStates.put(orgId, 1);
            if(adapter.groupCountMap != null && adapter.groupCountMap.get(String.valueOf(orgId))!=null)
            {
            	List<String> childOrgID=adapter.groupCountMap.get(String.valueOf(orgId)).childOrgId;
            	if(childOrgID!=null)
            	{
    	        	for(int i=0;i<childOrgID.size();i++)
    				{
    					String orgID=childOrgID.get(i);
    					adapter.selectedOrgStates.put(orgID, 2);
    					List<CorpaddressContactBean> list = adapter.dataManager.getContactsByOrg(adapter.orgId, orgID).childBeans.getAllItem();
    					for(int j=0; j<list.size(); j++)
    					{
    					   CorpaddressContactBean contactBean  = list.get(j);
    					   adapter.selectedMobiles.put(contactBean.mobile, contactBean.name);
    					   if (adapter.smsCallback != null) {
							adapter.smsCallback.onActionWithExtra(0, contactBean.mobile, contactBean.name);
						}
    					}
    				}
            	}
            }
        }
    }
}

/*
 * Drives a list whose rows are organisation groups or contacts taken from an EdeskGroupContact,
 * with checkbox selection of people and organisations. getView asks groupContact for each
 * position's type: 0 draws a group with an unpin button, 1 a contact with numbers and avatar, and
 * any other type a group without that button. Selection lives in two package-visible maps,
 * selectedMobiles (mobile to name) and selectedOrgStates (org id to a state code), which
 * ContactCheckListener, GroupCheckListener and setSelectedMobiles change directly. Organisation
 * trees come from groupCountMap, loaded lazily from CorpaddressDatabase through loadGroupCounts
 * and shared with GroupCheckListener.
 */
package com.renverix.commhelper.view.activity.contacts.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.companycontact.EdeskGroupContact;
import com.renverix.commhelper.bean.companycontact.GroupCountBean;
import com.renverix.commhelper.bean.companycontact.GroupCountManager;
import com.renverix.commhelper.bean.companycontact.res.resbean.CorpaddressContactBean;
import com.renverix.commhelper.bean.companycontact.res.resbean.CorpaddressGroupsBean;
import com.renverix.commhelper.corpaddress.db.CorpaddressDatabase;
import com.renverix.commhelper.util.GetPingYin;
import com.renverix.commhelper.view.activity.sms.listener.SmsActionListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 企业通讯录
 *
 */
public final class EdeskGroupAdapter extends BaseAdapter
{
	
	// 记录选中的联系人和组织
	Map<String, String> selectedMobiles = new HashMap<String, String>();// 人
	/**
	 * A row's group checkbox is checked whenever its org id is a key here. The stored value is
	 * never read when drawing: 1 for a clicked org, 2 for its child orgs, 3 for a child whose
	 * contacts are all selected.
	 */
	Map<String, Integer> selectedOrgStates = new HashMap<String, Integer>();// 组织

	/**
	 * Set by setSelectedMobiles to the root org id of orgId; only count entries whose parent
	 * matches it are examined there.
	 */
	String currentParentId = "";
	private Context context;// 上下文
	EdeskGroupContact groupContact;
	/**
	 * The adapter's own org id, passed as the first argument of every loadGroupCounts and
	 * getContactsByOrg call; child org ids go in the second argument.
	 */
	String orgId = "";
	// 数据管理对象
	CorpaddressDatabase dataManager = CorpaddressDatabase.getInstance();
	/**
	 * Loaded on first need by setSelectedMobiles or a group click. resetGroupCount sets it back to
	 * null so the next such call reloads it. groupCountMap is replaced only when a reload returns
	 * non-null.
	 */
	GroupCountManager groupCountManager = null;
	Map<String, GroupCountBean> groupCountMap = null;

	/**
	 * May be null; each listener in this package checks it before notifying.
	 */
	SmsActionListener smsCallback;
	
	public final void setSmsCallback(SmsActionListener smsActionListener)
	{
		smsCallback = smsActionListener;
	}
	
	public final void resetGroupCount()
	{
		groupCountManager = null;
	}
	
	/**
	 * A null gc is replaced by an empty EdeskGroupContact, so getCount and getView never
	 * dereference null.
	 */
	public EdeskGroupAdapter(Context context, EdeskGroupContact gc, String orgId)
	{
		this.context = context;
		this.orgId = orgId;
		if (gc == null)
		{
			gc = new EdeskGroupContact();
		}
		this.groupContact = gc;
	}
	
	/**
	 * Same null rule as the constructor; the list is not redrawn here.
	 */
	public final void setGroupContact(EdeskGroupContact gc)
	{
		if (gc == null)
		{
			gc = new EdeskGroupContact();
		}
		this.groupContact = gc;
	}

	/**
	 * The caller's map becomes the adapter's own, so later checkbox clicks add to and remove from
	 * that same map. It then marks with state 3 each child org of the root whose contacts are all
	 * already selected. Existing org states are only added to here, never cleared.
	 */
	public final void setSelectedMobiles(Map<String, String> selectedMobiles)
	{
		this.selectedMobiles = selectedMobiles;

		if(groupCountManager==null)
    	{
    		groupCountManager = dataManager.loadGroupCounts(orgId);
    		if(groupCountManager !=null)groupCountMap = groupCountManager.map;
    	}
		if(groupCountMap!=null)
		{
			currentParentId = dataManager.getRootOrgId(orgId);
        	Set<String> keys = groupCountMap.keySet();
            if(keys != null)
            {
                for (String key : keys) 
                {
                	GroupCountBean countBean = groupCountMap.get(key);
                	// Only entries whose parentId equals the root org id are used; their
                	// childOrgId lists give the orgs to check.
                	if(countBean.parentId.equals(currentParentId))
                	{
        				List<String> childOrgID = countBean.childOrgId;
        				if(childOrgID!=null)
        				{
	        				for(int i=0;i<childOrgID.size();i++)
	        				{
	        					String orgID = childOrgID.get(i);
	        					List<CorpaddressContactBean> list = dataManager.getContactsByOrg(orgId, orgID).childBeans.getAllItem();
	        					/*遍历该组织下的所有人,看是否和选中的匹配*/
	        					boolean allMatch = true; 
	        					// An org with no contacts keeps allMatch true and is marked as
	        					// well. Example: a child with mobiles A and B is marked 3 under
	        					// selection {A, B, C}. Under selection {A} the loop stops at B and
	        					// the child stays unmarked.
	        					for(int j=0; j<list.size(); j++)
								{
									CorpaddressContactBean contactBean  = list.get(j);
									if (!this.selectedMobiles.containsKey(contactBean.mobile)) {
										allMatch = false;
										break;
									}
								}
								if (allMatch)
								{
									// 只要有一个不匹配 都不匹配
									selectedOrgStates.put(orgID, 3);
								}
	        				}
        				}
                	}
                }
            }
		}
	}

	@Override
	public final int getCount()
	{
		return groupContact.getListCount();
	}

	@Override
	public final Object getItem(int position)
	{
		return groupContact.getEdeskGroupOrContact(position);
	}

	public final int getEdeskType(int position)
	{
		return groupContact.getCurrentEdeskType(position);
	}

	@Override
	public final long getItemId(int position)
	{
		// Ids are simply the row positions.
		return position;
	}

	@Override
	public final View getView(int position, View view, ViewGroup parent)
	{
		EdeskViewHolder holder;
		// Rows are inflated without a parent, and their views are cached in EdeskViewHolder.
		// groupIcon is hidden and groupSelectBox shown once here; no branch below sets them
		// differently.
		if (view == null)
		{
			holder = new EdeskViewHolder();
			LayoutInflater inflater;
			inflater = LayoutInflater.from(context);
			// 通讯录群组、联系人bean布局
			view = inflater.inflate(R.layout.edesk_group,null);
			// 通讯录联系人
			holder.userInfoLayout = view.findViewById(R.id.userInfoLayout);
			holder.userSelectBox = (CheckBox)view.findViewById(R.id.select);
			holder.groupSelectBox = (CheckBox)view.findViewById(R.id.groupselect);
			holder.groupIcon = (ImageView)view.findViewById(R.id.groupIcon);
			holder.userIcon = (ImageView)view.findViewById(R.id.IconUser);
			// 通讯录群组
			holder.groupInfoLayout = view.findViewById(R.id.groupInfoLayout);
			holder.groupName = (TextView)view.findViewById(R.id.groupName);
			holder.userOrgName = (TextView)view.findViewById(R.id.user_group);
			holder.groupCount = (TextView)view.findViewById(R.id.groupCount);
			// 通讯录联系人
			holder.userInfoLayout = view.findViewById(R.id.userInfoLayout);
			holder.headFont = (TextView) view.findViewById(R.id.dir_head_font);
			holder.headImage = (ImageView) view.findViewById(R.id.dir_head);
			holder.userName = (TextView)view.findViewById(R.id.user_name);
			holder.userPosition = (TextView)view.findViewById(R.id.user_position);
			holder.longNumber = (TextView)view.findViewById(R.id.user_long_number);
			holder.topButton = (ImageButton)view.findViewById(R.id.is_top);
			holder.shortNumber = (TextView) view.findViewById(R.id.user_short_number);

			holder.groupIcon.setVisibility(View.GONE);
			holder.groupSelectBox.setVisibility(View.VISIBLE);
			view.setTag(holder);
		} else
		{
			holder = (EdeskViewHolder) view.getTag();
		}
		// Each branch sets the visibility of both layouts, since a recycled row may last have
		// shown the other kind.
		int edeskType = groupContact.getCurrentEdeskType(position);
		if (edeskType == 0)// 分组
		{
			CorpaddressGroupsBean group = (CorpaddressGroupsBean) groupContact.getEdeskGroupOrContact(position);
			holder.userInfoLayout.setVisibility(View.GONE);
			holder.groupInfoLayout.setVisibility(View.VISIBLE);
			holder.topButton.setVisibility(View.VISIBLE);
			holder.topButton.setOnClickListener(new TopGroupClickListener(this, group));
			holder.groupName.setText(group.name);
			// The count label is the number followed by 人; for example, 12 gives "12人".
			holder.groupCount.setText(group.count + "人");
			bindGroupSelect(holder, group);
		}

		else if (edeskType == 1)// 联系人
		{
			CorpaddressContactBean contact = (CorpaddressContactBean) groupContact.getEdeskGroupOrContact(position);
			holder.userInfoLayout.setVisibility(View.VISIBLE);
			holder.groupInfoLayout.setVisibility(View.GONE);
			holder.userIcon.setVisibility(View.GONE);
			holder.userSelectBox.setVisibility(View.VISIBLE);
			
			// Hidden first so a recycled row does not keep an earlier contact's position title;
			// shown only for a non-empty positionName.
			holder.userPosition.setVisibility(View.GONE);
			if(contact!=null&&!TextUtils.isEmpty(contact.positionName))
			{
				holder.userPosition.setVisibility(View.VISIBLE);
				holder.userPosition.setText(contact.positionName);
			}

			String mobile = contact.mobile;
			String name = contact.name;
			
			holder.userName.setText(name);
			holder.longNumber.setText(mobile);
			holder.userOrgName.setText(contact.orgName+"");

			// The checked state is set on every bind because recycled CheckBoxes keep their last
			// state.
			if (selectedMobiles.containsKey(contact.mobile))
			{
				holder.userSelectBox.setChecked(true);
			}
			else
			{
				holder.userSelectBox.setChecked(false);
			}
			
			// user click listener
			holder.userSelectBox.setOnClickListener(new ContactCheckListener(this, mobile, name));
			
			// The short-number line is the pro_CorpAddress_sortnum string, then ":  ", then the
			// number. For example, shortNum "6001" ends in ":  6001".
			if(!TextUtils.isEmpty(contact.shortNum)){
				holder.shortNumber.setVisibility(View.VISIBLE);
				holder.shortNumber.setText(context.getResources().getString(R.string.pro_CorpAddress_sortnum)
						+":  "+contact.shortNum);
			}else {
				holder.shortNumber.setVisibility(View.GONE);
			}	
			bindAvatar(holder, contact.name);
		}
		
		else
		{
			holder.groupInfoLayout.setVisibility(View.GONE);
			holder.groupIcon.setVisibility(View.GONE);
			holder.groupSelectBox.setVisibility(View.VISIBLE);
			holder.userInfoLayout.setVisibility(View.GONE);
			holder.groupInfoLayout.setVisibility(View.VISIBLE);
			// INVISIBLE, unlike GONE, hides the button but keeps its space in the layout.
			holder.topButton.setVisibility(View.INVISIBLE);
			CorpaddressGroupsBean edeskMemberGroup = (CorpaddressGroupsBean) groupContact.getEdeskGroupOrContact(position);
			String name = edeskMemberGroup.name;
			holder.groupName.setText(name);
			holder.groupCount.setText(edeskMemberGroup.count+"人");
			bindGroupSelect(holder, edeskMemberGroup);
		}
		return view;
	}
	
	// 组织选中
	private void bindGroupSelect(EdeskViewHolder holder, CorpaddressGroupsBean group)
	{
		String orgID = group.orgID;
		// Any state value counts as checked. Each bind sets a new GroupCheckListener for this org,
		// which replaces the one left on a recycled row.
		if (selectedOrgStates.containsKey(group.orgID))
		{
			holder.groupSelectBox.setChecked(true);
		} else
		{
			holder.groupSelectBox.setChecked(false);
		}
		holder.groupSelectBox.setOnClickListener(new GroupCheckListener(this, orgID));
	}
	
	// 设置头像
	private static void bindAvatar(EdeskViewHolder holder, String name)
	{
		String avatarUrl="";
		if(TextUtils.isEmpty(avatarUrl))
		{
		    holder.headImage.setBackgroundResource(R.drawable.square);
		    boolean bSetFont = false;
		    if(name!=null)
            {
                // Walks from the last index down, and n below zero ends the loop. A name where
                // isHanzi never passes, like a null name, falls back to the headimage drawable.
                int n=name.length()-1;
                do
                {
                    if(n<0)
                        break;
                    char c = name.charAt(n);
                    if(GetPingYin.isHanzi(c))
                    {
                        holder.headFont.setText(String.valueOf(c));
                        bSetFont = true;
                        break;
                    }
                    n--;
                } while(true);
            }
            if(!bSetFont)
            {
			    holder.headFont.setVisibility(View.GONE);
                holder.headFont.setText(null);
                holder.headImage.setImageResource(R.drawable.headimage);/*默认头像*/
            }
            else
            {
                // The matched character is drawn over the square background, and the image is
                // cleared.
                holder.headFont.setVisibility(View.VISIBLE);
                holder.headImage.setImageBitmap(null);
            }
		}
	}
	
	/**
	 * Holds the views looked up once per inflated row; the group and contact widgets share one
	 * layout and are switched by visibility.
	 */
	final class EdeskViewHolder
	{
        TextView  groupName=null;
        TextView groupCount=null;
        TextView userOrgName=null;
		 EdeskViewHolder()
		{
		    super();
		}
		ImageView headImage;
		TextView headFont;
		TextView userName;
		TextView userPosition;
		ImageButton topButton;
		TextView longNumber;
		TextView shortNumber;
		ImageView groupIcon;// 群组前面的图标
		ImageView userIcon;// 联系人的默认头像
		CheckBox userSelectBox;// 人员选中设置
		CheckBox groupSelectBox;// 群组选中设置
		View groupInfoLayout;
		View userInfoLayout;
	}

}

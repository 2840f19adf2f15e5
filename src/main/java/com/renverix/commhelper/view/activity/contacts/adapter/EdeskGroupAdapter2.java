/*
 * Adapter for one flat list that mixes groups and contacts, all taken from a single
 * EdeskGroupContact. Counts and items come from that object, and getCurrentEdeskType picks the row
 * form for each position. Type 0 is a group whose visible button runs UnpinGroupListener. Type 1
 * is a contact with name, mobile, organisation, optional position, optional short number and a
 * character avatar. Any other value is a group whose button is invisible. Every row comes from one
 * layout holding both parts, and the unused part is set GONE.
 */
package com.renverix.commhelper.view.activity.contacts.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.companycontact.EdeskGroupContact;
import com.renverix.commhelper.bean.companycontact.res.resbean.CorpaddressContactBean;
import com.renverix.commhelper.bean.companycontact.res.resbean.CorpaddressGroupsBean;
import com.renverix.commhelper.util.GetPingYin;

/** 
 * Edesk联系人和分组适配器2
 */
public final class EdeskGroupAdapter2 extends BaseAdapter {	
    /**
     * Package-private so UnpinGroupListener can remove a group from its top list. It is never null
     * after the constructor or setGroup.
     */
    EdeskGroupContact group;

    private Context context;

    /**
     * 
     * @param context
     * @param group 
     */
    public EdeskGroupAdapter2(Context context, EdeskGroupContact group) {
        this.context = context;
        this.group = group == null ? new EdeskGroupContact() : group;
      }
    
    /**
     * Null becomes an empty EdeskGroupContact so getCount still works. The list does not redraw
     * until notifyDataSetChanged is called.
     */
    public void setGroup(EdeskGroupContact group){
        this.group = group == null ? new EdeskGroupContact() : group;
    }


    @Override
    public int getCount() {
        return group.getListCount();
    }

    @Override
    public Object getItem(int arg0) {
        return group.getEdeskGroupOrContact(arg0);
    }
    
    public int getEdeskType(int arg0) {
        return group.getCurrentEdeskType(arg0);
    }

    @Override
    public long getItemId(int arg0) {
        return arg0;
    }

    final class ViewHolder {
        View userInfoLayout;
        View groupInfoLayout;
        // 分组名称
        TextView     groupName = null;
        // 分组人数
        TextView     groupCount = null;
        // 用户分组
        TextView     userGroup = null;
        
        ImageView dirHead;
        TextView dirHeadFont;
        
        // 用户姓名
        TextView userName;

        // 职位
        TextView userPosition;
        // 用户长号码
        TextView userLongNumber;

        // 用户短号
        TextView userShortNumber;

        //是否置顶
        ImageButton isTop;
    }

    @Override
    public View getView(int arg0, View arg1, ViewGroup arg2) {
        ViewHolder holder = null;
        // Both the contact and the group views are looked up for every new row, because a recycled
        // row may switch between the two forms.
        if(arg1 == null){
            holder = new ViewHolder();
            arg1 = LayoutInflater.from(context).inflate(
                    R.layout.edesk_group, null);
            
            // 用户信息视图
            holder.userInfoLayout = arg1.findViewById(R.id.userInfoLayout);
            // 分组信息视图
            holder.groupInfoLayout = arg1.findViewById(R.id.groupInfoLayout);
            
            holder.groupName = (TextView) arg1.findViewById(R.id.groupName);
            holder.userGroup = (TextView) arg1.findViewById(R.id.user_group);
            
            holder.groupCount = (TextView) arg1.findViewById(R.id.groupCount);
            
            // ===============================用户信息===============
            // 用户信息视图
            holder.userInfoLayout = arg1.findViewById(R.id.userInfoLayout);

            holder.dirHeadFont = (TextView) arg1.findViewById(R.id.dir_head_font);

            holder.dirHead = (ImageView) arg1.findViewById(R.id.dir_head);

            // 用户姓名
            holder.userName = (TextView) arg1.findViewById(R.id.user_name);

            // 职位
            holder.userPosition = (TextView) arg1
                    .findViewById(R.id.user_position);

            // 用户长号码
            holder.userLongNumber = (TextView) arg1
                    .findViewById(R.id.user_long_number);

            // 是否置顶
            holder.isTop = (ImageButton)arg1.findViewById(R.id.is_top);
            
            
            // 用户短号
            holder.userShortNumber = (TextView) arg1
                    .findViewById(R.id.user_short_number);
            arg1.setTag(holder);
        } else {
            holder = (ViewHolder) arg1.getTag();
        }
        // Each branch sets the visibility of both parts, so a recycled row drops its previous
        // form.
        int type = group.getCurrentEdeskType(arg0);
        if (type == 0){
            CorpaddressGroupsBean item = (CorpaddressGroupsBean)group.getEdeskGroupOrContact(arg0);
            //用户信息视图
            holder.userInfoLayout.setVisibility(View.GONE);
            holder.groupInfoLayout.setVisibility(View.VISIBLE);
            holder.isTop.setVisibility(View.VISIBLE);
            // A new UnpinGroupListener on each bind ties the button to the group this recycled row
            // currently shows.
            holder.isTop.setOnClickListener(new UnpinGroupListener(this, item));
            
            //群组名称
            holder.groupName.setText(item.name);
            // Shows the member count followed by 人, e.g. 12 gives "12人".
            holder.groupCount.setText(item.count + "人");
        }
        else if (type == 1) {
            CorpaddressContactBean item = (CorpaddressContactBean)group.getEdeskGroupOrContact(arg0);
            // 用户信息视图
            holder.userInfoLayout.setVisibility(View.VISIBLE);
            holder.groupInfoLayout.setVisibility(View.GONE);
            // Hidden first and shown only for a non-empty positionName, so a recycled row never
            // keeps another contact's position.
            holder.userPosition.setVisibility(View.GONE);
            if (item != null && !TextUtils.isEmpty(item.positionName)) {
                holder.userPosition.setVisibility(View.VISIBLE);
                holder.userPosition.setText(item.positionName);
            }
            // 用户姓名
            holder.userName.setText(item.name);
            // 用户长手机号
            holder.userLongNumber.setText(item.mobile);
            // 用户分组
            holder.userGroup.setText(item.orgName + "");
            
            // 用户短号字符串
            String shortNumber = item.shortNum;
            // A non-empty short number is shown after the localized label, as label + ":  " +
            // number; otherwise the line is hidden.
            if (!TextUtils.isEmpty(shortNumber)) {
                holder.userShortNumber.setVisibility(View.VISIBLE);
                holder.userShortNumber
                        .setText(context.getResources().getString(
                                R.string.pro_CorpAddress_sortnum)
                                + ":  " + shortNumber);
            } else {
                holder.userShortNumber.setVisibility(View.GONE);
                
            }
            setInitialAvatar(holder, item.name);
        }
        else{
            holder.userInfoLayout.setVisibility(View.GONE);
            holder.groupInfoLayout.setVisibility(View.VISIBLE);
            // INVISIBLE rather than GONE keeps the button's space in the row.
            holder.isTop.setVisibility(View.INVISIBLE);
           CorpaddressGroupsBean item = (CorpaddressGroupsBean)group.getEdeskGroupOrContact(arg0);
           String contact = item.name;
           holder.groupName.setText(contact);
           
           holder.groupCount.setText(item.count + "人");
        }
        
        
        return arg1;
    }

	/**
	 * Builds a text avatar from the last Chinese character of the name, scanning from the end. A
	 * null name, or one without Hanzi, hides the text and shows the default head image instead.
	 */
	private static void setInitialAvatar(ViewHolder holder, String contactName) {
		boolean isFound = false;
		if (TextUtils.isEmpty("")) {
			holder.dirHead.setBackgroundResource(R.drawable.square);
			if (contactName != null) {
				for (int i = contactName.length() - 1; i >= 0; i--) {

					char item = contactName.charAt(i);
					if (GetPingYin.isHanzi(item)) {
						holder.dirHeadFont.setText(String.valueOf(item));
						isFound = true;
						break;
					}
				}
			}
			// 如果都没有找到汉字,显示默认
			if (isFound == false) {
				// The text is cleared as well as hidden, so a recycled row shows no old character.
				holder.dirHeadFont.setVisibility(View.GONE);
				holder.dirHeadFont.setText(null);
				holder.dirHead.setImageResource(R.drawable.headimage);
			} else {
				holder.dirHeadFont.setVisibility(View.VISIBLE);
				holder.dirHead.setImageBitmap(null);
			}
		}
	}
}

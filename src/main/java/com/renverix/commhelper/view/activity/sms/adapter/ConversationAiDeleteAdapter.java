package com.renverix.commhelper.view.activity.sms.adapter;

import android.content.ContentUris;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.ContactBean;
import com.renverix.commhelper.bean.ConversationInfo;
import com.renverix.commhelper.bean.sms.SmsContactInfo;
import com.renverix.commhelper.business.ContactManager2;
import com.renverix.commhelper.components.ActionDispatcher;
import com.renverix.commhelper.util.CommonUtil;
import com.renverix.commhelper.util.GetPingYin;
import com.renverix.commhelper.util.StringOperate;
import com.renverix.commhelper.util.sms.SmsUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 会话删除列表适配器（支持部分选中）
 */
public final class ConversationAiDeleteAdapter extends BaseAdapter {

	/**
	 * Reassigned on every getView call. loadAvatar uses the holder of the row bound most recently.
	 */
	private ConversationAiViewHolder viewHolder;
	private Context context;
	ArrayList<ConversationInfo> conversations;
	/**
	 * Maps a conversation id to its selection state. A value of 1 means the whole conversation is
	 * selected; any other value means only some of its messages, which are counted in
	 * childSelections.
	 */
	Map<Integer,Integer> selectionStates;
	ActionDispatcher listener;
	private ImageLoader imageLoader = ImageLoader.getInstance();
	private DisplayImageOptions displayOptions;

	Drawable selectedBackground = null;
	private Drawable selectedParkBackground = null;
	Drawable normalBackground = null;
	/**
	 * Maps a conversation id to its selected messages. getView needs an entry here for every id
	 * whose state is not 1.
	 */
	public HashMap<Integer, HashMap<Long, Integer>> childSelections;


	public ConversationAiDeleteAdapter(Context context, ArrayList<ConversationInfo> conversations,
			ActionDispatcher listener, Map<Integer, Integer> selectionStates,
			HashMap<Integer, HashMap<Long, Integer>> childSelections) {
		this.context = context;
		this.conversations = conversations;
		this.listener = listener;
		this.selectionStates = selectionStates;
		this.childSelections = childSelections;
		
		selectedBackground = context.getResources().getDrawable(
				R.drawable.sms_sel_current);
		selectedParkBackground = context.getResources().getDrawable(
				R.drawable.sms_sel_park_current);
		normalBackground = context.getResources().getDrawable(R.drawable.white);
		displayOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.headimage).showImageForEmptyUri(R.drawable.headimage)
				.showImageOnFail(R.drawable.headimage).cacheInMemory(true).cacheOnDisk(true)
				.displayer(new com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer(10)).build();
	}

	@Override
	public int getCount() {
		return conversations == null ? 0 : conversations.size();
	}

	@Override
	public Object getItem(int position) {
		return conversations.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final ConversationInfo info = conversations.get(position);
		final View view;
		if (convertView == null) {
			view = LayoutInflater.from(context).inflate(
					R.layout.sms_conver_ai_delete_item, null);
			viewHolder = new ConversationAiViewHolder();
			viewHolder.infoLayout = view.findViewById(R.id.conver_info_layout);
			viewHolder.avatar = (ImageView) view
					.findViewById(R.id.linkman_msg_mainlist_item_imgId);
			viewHolder.firstCharView = (TextView) view
					.findViewById(R.id.linkman_msg_head_font);
			viewHolder.nameView = (TextView) view
					.findViewById(R.id.linkman_msg_mainlist_item_linkman);
			viewHolder.contentView = (TextView) view
					.findViewById(R.id.linkman_msg_mainlist_item_content);
			viewHolder.countView = (TextView) view
					.findViewById(R.id.linkman_msg_mainlist_item_count);
			viewHolder.allCountView = (TextView) view
					.findViewById(R.id.linkman_msg_mainlist_item_allcount);
			viewHolder.containerLayout = (LinearLayout) view
					.findViewById(R.id.ll_lmmi);
			viewHolder.checkBox = (ImageView) view
					.findViewById(R.id.Usercheckbox);
			view.setTag(viewHolder);
		} else {
			view = convertView;
			viewHolder = (ConversationAiViewHolder) view.getTag();
		}

		String name = info.getDisplayName();
		
		String fullNumber = SmsUtil.getPhone(info.getPhoneList());		 
		
		if (!StringOperate.isSmsNumber(fullNumber)) {
			name = CommonUtil.getTextResIdToStr(context,
					R.string.sms_push_message);
		}
		if (!info.isMulti() && fullNumber.startsWith("12520")) {
			name = new StringBuilder(String.valueOf(CommonUtil.getTextResIdToStr(
					context, R.string.sms_prinofen))).append("-")
					.append(info.getDisplayName()).toString();
		}
  
		if(!info.isMulti() && fullNumber.startsWith("10658213") && fullNumber.length() > 9){
 
			String contactPhone = fullNumber.substring(9, fullNumber.length());
			if(!StringOperate.isEmpty(contactPhone)){
				ContactManager2 conLoader = ContactManager2.getInstance();
				if(ContactManager2.getInstance().findContact(contactPhone) == null){
					conLoader.loadContacts();
				}
				if(ContactManager2.getInstance().getContactMap().containsKey(contactPhone)){
					SmsContactInfo smsCon = ContactManager2.getInstance().getContactMap().get(contactPhone);
					name = smsCon.getName();
				}else{
					name = contactPhone;
				}
 
				String pre = fullNumber.substring(0, 9);
				if (pre.equals("106582131")) {
					name = new StringBuilder(String.valueOf(CommonUtil.getTextResIdToStr(
							context, R.string.et_multi1))).append("-").append(name).toString();
				}
				if (pre.equals("106582132")) {
					name = new StringBuilder(String.valueOf(CommonUtil.getTextResIdToStr(
							context, R.string.et_multi2))).append("-").append(name).toString();
				}
				if (pre.equals("106582133")) {
					name = new StringBuilder(String.valueOf(CommonUtil.getTextResIdToStr(
							context, R.string.et_multi3))).append("-").append(name).toString();
				}				
			}
 
		}

		//设置内容显示名称
		info.setModifyDisplayName(name);
		
		viewHolder.nameView.setText(name);
		String content = info.getSmsContent();
		viewHolder.contentView.setText(content);
		viewHolder.countView.setText(String.valueOf(info.getUnreadCount()));
		// 添加是否已读的标识

		if (!info.isRead() && info.getUnreadCount() > 0) {
			viewHolder.countView.setVisibility(View.VISIBLE);
		} else {
			viewHolder.countView.setVisibility(View.GONE);
		}

		// Selection is keyed by conversation id, so it follows the conversation rather than its
		// row position.
		if (selectionStates.containsKey(info.getId())) {
			int state = selectionStates.get(info.getId());
			int count;
			if (state == 1) {
				// 该行是否选中的标识
				view.setBackgroundDrawable(selectedBackground);
				count = info.getCount();
			} else {
				view.setBackgroundDrawable(selectedParkBackground);
				// A partial state with no childSelections entry fails here.
				count = childSelections.get(info.getId()).size();
			}

			viewHolder.checkBox
					.setImageResource(R.drawable.common_list_checkbox_checked);
			info.setSelected(true);
			// Shows selected over total messages. For example, three of twelve gives "(3/12)", and
			// an unselected row shows "(0/12)".
			viewHolder.allCountView.setText("(" + count + "/" + info.getCount()
					+ ")");
		} else {
			viewHolder.checkBox
					.setImageResource(R.drawable.common_list_checkbox_normal);
			info.setSelected(false);
			// 该行是否选中的标识
			view.setBackgroundDrawable(normalBackground);

			viewHolder.allCountView.setText("(" + 0 + "/" + info.getCount()
					+ ")");
		}

		viewHolder.avatar.setBackgroundResource(R.drawable.square);

		if (!info.isMulti()) {
			// 加载Contact头像
			ContactBean contact = null;
			if (info.getLinkManCount() == 1
					&& info.getLinkManList().get(0) != null) {
				contact = info.getLinkManList().get(0);
			}
			
			loadAvatar(name, contact);
		} else {
			viewHolder.firstCharView.setVisibility(View.GONE);
			imageLoader.cancelDisplayTask(viewHolder.avatar);
			viewHolder.avatar.setImageResource(R.drawable.multi_headimage_white);
		}

		LinearLayout.LayoutParams lparm = (LinearLayout.LayoutParams)viewHolder.containerLayout.getLayoutParams();
		LinearLayout.LayoutParams lparm2 = (LinearLayout.LayoutParams)viewHolder.nameView.getLayoutParams();
		// Takes five pixels per label character off the width. For example, "(3/12)" has six
		// characters and takes 30 pixels.
		lparm2.width = lparm.width - viewHolder.allCountView.getText().toString().length()*5;
		viewHolder.nameView.setLayoutParams(lparm2);	
		
		// New listeners are made on every bind so that a recycled row carries its current position
		// and conversation.
		viewHolder.infoLayout.setOnClickListener(new ItemClickListener(
				ConversationAiDeleteAdapter.this, info));
		viewHolder.checkBox.setOnClickListener(new CheckBoxClickListener(
			ConversationAiDeleteAdapter.this, view, position, info));
		return view;
	}

	/**
	 * 切换该行的选中状态，返回切换后是否选中
	 */
	boolean toggleSelection(View itemView, int position) {
		ConversationAiViewHolder vh = (ConversationAiViewHolder) itemView
				.getTag();

		boolean selectfalg = false;
		// Decides from the bean's flag, which getView sets. A partly selected row counts as
		// selected, so toggling it clears the whole selection rather than completing it.
		if (conversations.get(position).getSelected()) {
			selectionStates.remove(conversations.get(position).getId());
			vh.checkBox
					.setImageResource(R.drawable.common_list_checkbox_normal);
			conversations.get(position).setSelected(false);
			// Only this row's views are updated, directly; notifyDataSetChanged is not called.
			itemView.setBackgroundDrawable(normalBackground);
			
			vh.allCountView.setText("(" + 0 + "/" + conversations.get(position).getCount()+")");
		} else {
			// Selecting always marks the whole conversation with state 1.
			selectionStates.put(conversations.get(position).getId(),
					1);
			vh.checkBox
					.setImageResource(R.drawable.common_list_checkbox_checked);
			conversations.get(position).setSelected(true);
			itemView.setBackgroundDrawable(selectedBackground);
			
			vh.allCountView.setText("(" + conversations.get(position).getCount() + "/" +  conversations.get(position).getCount()+")");
			selectfalg = true;
		}
		return selectfalg;
	}

	/**
	 * Marks positions start through end, inclusive, as fully selected; both must be valid indices.
	 * Existing entries, including partial ones, are kept. Returns the total number of selected
	 * conversations, not just those added.
	 */
	public int selectRange(int start, int end) {
		for(int i=start;i<=end;i++){
			if(!selectionStates.containsKey(conversations.get(i).getId())){
				selectionStates.put(conversations.get(i).getId(), 1);
			}
		}
		notifyDataSetChanged();
		return selectionStates.size();
	}
	
	private void loadAvatar(String displayName, ContactBean contact) {
		if (contact != null && contact.getPhotoId() > 0) {
			viewHolder.firstCharView.setVisibility(View.GONE);
			Uri contactUri = ContentUris.withAppendedId(
					ContactsContract.Contacts.CONTENT_URI, contact.getId());
			imageLoader.displayImage(contactUri.toString(), viewHolder.avatar,
					displayOptions);
			viewHolder.avatar.setBackgroundDrawable(null);

		} else {
			imageLoader.cancelDisplayTask(viewHolder.avatar);
			boolean fontFlag = false;
			int len = displayName != null ? displayName.length() : 0;
			// The last Chinese character of the name is shown. A null or empty name gets the
			// default head image.
			for (int i = len - 1; i >= 0; --i) {
				char chr = displayName.charAt(i);
				if (GetPingYin.isHanzi(chr)) {
					viewHolder.firstCharView.setText(String.valueOf(chr));
					fontFlag = true;
					viewHolder.firstCharView.setVisibility(View.VISIBLE);
					break;
				}
			}

			if (!fontFlag) {
				viewHolder.firstCharView.setText(null);
				viewHolder.avatar.setImageResource(R.drawable.headimage);
			} else {
				viewHolder.avatar.setImageBitmap(null);
			}
			viewHolder.firstCharView.setVisibility(View.VISIBLE);
		}
	}	
	/**
	 * Does not notify the view, so the caller must refresh the list itself.
	 */
	public void setConversations(ArrayList<ConversationInfo> conversations) {
		this.conversations = conversations;
	}

	private final class ConversationAiViewHolder {
		ImageView avatar;
		TextView firstCharView;
		TextView nameView;
		View infoLayout;
		TextView contentView;
		TextView countView;
		TextView allCountView;
		LinearLayout containerLayout;
		ImageView checkBox;
	}
}

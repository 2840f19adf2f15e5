/*
 * Custom linear layout for a contact's detail actions, using contact_details_layout as its layout
 * resource. Both constructors call initViews, which looks up its rows and labels by id.
 * updateVisibility then picks which rows show, depending on whether the contact has a positive raw
 * contact id. applyTextTheme colours the labels. The rows and labels are handed out through
 * getters for callers to wire up and fill; onClick and onBindEvents do nothing here.
 */
package com.renverix.commhelper.view.activity.contacts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.ContactBean;
import com.renverix.commhelper.bean.theme.ThemeUtils;
import com.renverix.commhelper.view.custom.BaseLinearLayout;

public class ContactDetailsLayout extends BaseLinearLayout implements View.OnClickListener{

	private View newView;
	private View groupView;
	private View ringView;
	private View sendView;
	private View goLintenView;
	private View goAndSeeView;
	private View inviteRingView;
	private View invitePrintView;
	private View phoneBsView;
	
	private TextView inviteTextView1;
	private TextView inviteTextView2;
	private TextView goLintenTextView;
	private TextView goAndSeeTextView;
	private TextView phoneTextView;
	private TextView setTextView;
	private TextView addServiceTextView;
	private TextView groupNameText;
	private TextView ringNameText;
	private TextView sendNameText;
	private TextView newNameText;
	private TextView phoneBsText;
	private TextView ringOpenText;
	private TextView printOpenText;
	private TextView musicNameText;
	private TextView groupNameTextView;
	private ImageView ringIconView;
	private ImageView printIconView;

	private LinearLayout expandView;
	
	public ContactDetailsLayout(Context context) {
		super(context);
		// initViews runs after the super constructor; findViewById returns null for any id not yet
		// present under this view.
		initViews();
	}

	public ContactDetailsLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}

	/**
	 * Looks up each child once and keeps the reference; since it is public, calling it again
	 * simply repeats the lookups.
	 */
	public void initViews() {
		newView = findViewById(R.id.contact_details_new);
		groupView = findViewById(R.id.contact_details_group);
		
		phoneTextView = (TextView) findViewById(R.id.contact_details_phone_tv);
		setTextView = (TextView) findViewById(R.id.contact_details_set_tv);
		addServiceTextView = (TextView) findViewById(R.id.add_service_tv);
		goLintenTextView = (TextView) findViewById(R.id.tvGoLinten);
		goAndSeeTextView = (TextView) findViewById(R.id.tvGoAndSee);
		inviteTextView1 = (TextView) findViewById(R.id.yaoqing_ta_tv1);
		inviteTextView2 = (TextView) findViewById(R.id.yaoqing_ta_tv2);
		ringOpenText = (TextView) findViewById(R.id.tvRingOpen);
		printOpenText = (TextView) findViewById(R.id.tvPrintOpen);
		
		expandView = (LinearLayout) findViewById(R.id.lyExpandView);
		phoneBsView = findViewById(R.id.lyPhoneBs);
		phoneBsText = (TextView) findViewById(R.id.tvPhoneBs);
		musicNameText = (TextView) findViewById(R.id.details_music_name);
		groupNameTextView = (TextView) findViewById(R.id.details_group_name);
		inviteRingView = findViewById(R.id.lyInviteHimRing);
		invitePrintView = findViewById(R.id.lyInviteHimPrint);
		goAndSeeView = findViewById(R.id.lyGoAndSee);
		goLintenView = findViewById(R.id.lyGoLinten);
		sendView = findViewById(R.id.contact_details_send);
		ringView = findViewById(R.id.contact_details_ring);
		
		ringNameText = (TextView) findViewById(R.id.contact_details_ring_name);
		groupNameText = (TextView) findViewById(R.id.contact_details_group_name);
		sendNameText = (TextView) findViewById(R.id.contact_details_send_name);
		newNameText = (TextView) findViewById(R.id.contact_details_new_name);
		
		ringIconView = (ImageView) findViewById(R.id.contact_details_ring_icon);	
		printIconView = (ImageView) findViewById(R.id.contact_details_pring_icon);	
	}
	
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
	}
	
	@Override
	public void onClick(View v) {

	}
	
	@Override
	public final void onBindEvents() {
		
	}
	
	@Override
	public final int getLayoutResId() {
		return R.layout.contact_details_layout;
	}

	public void applyTextTheme(){
		// Each listed label gets the info_menu_text_selected colour from ThemeUtils; labels not
		// listed keep the colour from the layout.
		ThemeUtils.setTextColor(phoneTextView, "info_menu_text_selected");
		ThemeUtils.setTextColor(setTextView, "info_menu_text_selected");
		ThemeUtils.setTextColor(addServiceTextView, "info_menu_text_selected");
		ThemeUtils.setTextColor(musicNameText, "info_menu_text_selected");
		ThemeUtils.setTextColor(groupNameTextView, "info_menu_text_selected");
		ThemeUtils.setTextColor(goLintenTextView, "info_menu_text_selected");
		ThemeUtils.setTextColor(goAndSeeTextView, "info_menu_text_selected");
		ThemeUtils.setTextColor(inviteTextView1, "info_menu_text_selected");
		ThemeUtils.setTextColor(inviteTextView2, "info_menu_text_selected");
	}
	
	public void updateVisibility(ContactBean mContactBean){
		// A raw contact id of zero or less shows the new and send rows and hides group and ring; a
		// positive id shows send, ring and group and hides new. For example, id 0 shows new and
		// send, while id 42 shows send, ring and group.
		if (mContactBean.getRawContactId() <= 0) {
			newView.setVisibility(View.VISIBLE);
			groupView.setVisibility(View.GONE);
			ringView.setVisibility(View.GONE);
			sendView.setVisibility(View.VISIBLE);
		}else{
			newView.setVisibility(View.GONE);
			sendView.setVisibility(View.VISIBLE);
			ringView.setVisibility(View.VISIBLE);
			groupView.setVisibility(View.VISIBLE);
		}
		
	}
	
	/**
	 * These getters return the views found in initViews, or null where a lookup found nothing.
	 */
	public View getRingView() {
		return ringView;
	}
	
	public View getGroupView() {
		return groupView;
	}
	
	public View getNewView() {
		return newView;
	}
	
	public View getSendView() {
		return sendView;
	}

	public LinearLayout getExpandView() {
		return expandView;
	}
	
	public View getPhoneBsView() {
		return phoneBsView;
	}
	
	public TextView getPhoneBsText() {
		return phoneBsText;
	}

	public TextView getRingOpenText() {
		return ringOpenText;
	}

	public TextView getPrintOpenText() {
		return printOpenText;
	}
	
	public View getInviteRingView() {
		return inviteRingView;
	}
	
	public View getInvitePrintView() {
		return invitePrintView;
	}
	
	public View getGoLintenView() {
		return goLintenView;
	}
	
	public View getGoAndSeeView() {
		return goAndSeeView;
	}
	
	public TextView getGroupNameTextView() {
		return groupNameTextView;
	}
	
	public TextView getMusicNameText() {
		return musicNameText;
	}
}

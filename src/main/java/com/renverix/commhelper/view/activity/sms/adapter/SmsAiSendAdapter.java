/*
 * Shows one editable row per SmsAISendInfo, with the organisation name as a label and the smart
 * name in an EditText. A watcher writes every edit back into that same info object, so the
 * caller's list holds what the user typed. Rows flagged by isShowHigh show the name in red.
 */
package com.renverix.commhelper.view.activity.sms.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.TextView;

import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.sms.SmsAISendInfo;

import java.util.ArrayList;

public final class SmsAiSendAdapter extends BaseAdapter {
	private Context context;
	private ArrayList<SmsAISendInfo> items;
	private CharacterStyle highlightSpan = null;

	public SmsAiSendAdapter(Context context, ArrayList<SmsAISendInfo> items) {
		this.context = context;
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Every call inflates a fresh row, so each watcher below is attached to a new EditText.
		SmsAiItemHolder holder = new SmsAiItemHolder();
		convertView = LayoutInflater.from(context).inflate(
				R.layout.sms_ai_sendgroupsms_item, null);
		holder.smartNameEdit = (EditText) convertView
				.findViewById(R.id.sms_contact_aiedit_name);
		holder.orgNameView = (TextView) convertView
				.findViewById(R.id.sms_contact_org_name);

		SmsAISendInfo smsAISendInfo = items.get(position);
		// The watcher is attached before setText, so the setText calls below also fire
		// afterTextChanged and write the same name back into the info object.
		holder.smartNameEdit.addTextChangedListener(new SmartNameWatcher(
				smsAISendInfo));

		holder.orgNameView.setText(smsAISendInfo.getOrgName());
		holder.smartNameEdit.setText(smsAISendInfo.getSmartName());
		// The hint keeps the original name visible if the user clears the field.
		holder.smartNameEdit.setHint(smsAISendInfo.getSmartName());
		// Replaces the plain text with a coloured copy of the same string, so the watcher stores
		// an unchanged name.
		if (smsAISendInfo.isShowHigh()) {
			setHeightLightText(holder.smartNameEdit,
					smsAISendInfo.getSmartName());
		}

		return convertView;
	}

	public final class SmsAiItemHolder {
		EditText smartNameEdit;
		TextView orgNameView;
	}

	/**
	 * Wraps the whole name in a single red foreground span; an empty name yields an empty span
	 * range.
	 */
	private void setHeightLightText(EditText editText, String smartName) {
		SpannableStringBuilder spannable = new SpannableStringBuilder(
				smartName);
		// One span instance is created lazily per adapter and reused for every highlighted row.
		if (highlightSpan == null) {
			highlightSpan = new ForegroundColorSpan(Color.RED);
		}

		// With EXCLUSIVE_EXCLUSIVE, characters typed before the start or after the end of the name
		// are not coloured red.
		spannable.setSpan(highlightSpan, 0, smartName.length(),
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		editText.setText(spannable);
	}

	final class SmartNameWatcher implements TextWatcher {

		private SmsAISendInfo smsAISendInfo;

		public SmartNameWatcher(SmsAISendInfo smsAISendInfo) {
			this.smsAISendInfo = smsAISendInfo;
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {

		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {

		}

		/**
		 * Copies the complete current text on every change; the other two callbacks do nothing.
		 */
		@Override
		public void afterTextChanged(Editable s) {
			smsAISendInfo.setSmartName(s.toString());
		}

	}
}

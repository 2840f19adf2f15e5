/*
 * Builds a horizontal search bar in code: a filter label starting on the "all" text, a single-line
 * edit box, a search icon, a hidden clear button, a voice button and a mode popup. Clicks and text
 * changes go to small listener classes in this package, which reach back into the package-visible
 * fields. filterMode starts at 0, and getSearchType returns it.
 */
package com.renverix.commhelper.view.custom;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renverix.commhelper.R;

/**
 * 搜索框：筛选模式、输入框、搜索图标与清除按钮。
 */
public class SearchView extends LinearLayout {
	public interface SearchTextListener {
		void onSearchTextChanged(Editable s);

		void onSearchTypeChanged(int type, String text);
	}

	TextView filterLabel;
	EditText searchEdit;
	ImageView searchIconView;
	ImageView clearButton;
	ImageView voiceButton;
	View anchorView;
	ActionPopupMenu modePopup;
	int filterMode;
	SearchTextListener searchListener;

	public SearchView(Context context, AttributeSet attrs) {
		super(context, attrs);
		filterLabel = new TextView(context);
		filterLabel.setText(R.string.base_on_all);
		filterLabel.setOnClickListener(new SearchFilterClickListener(this));
		anchorView = filterLabel;
		searchEdit = new EditText(context);
		searchEdit.setSingleLine();
		searchEdit.addTextChangedListener(new SearchTextWatcher(this));
		searchIconView = new ImageView(context);
		searchIconView.setOnClickListener(new SearchButtonClickListener(this));
		clearButton = new ImageView(context);
		clearButton.setVisibility(View.GONE);
		clearButton.setOnClickListener(new SearchClearClickListener(this));
		addView(filterLabel);
		// A width of 0 with weight 1 lets the edit box take whatever width the other children
		// leave.
		addView(searchEdit, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		addView(searchIconView);
		addView(clearButton);
		// The voice button is added last and gets no listener here; callers reach it through
		// getVoiceButton or getVoiceSearchView.
		voiceButton = new ImageView(context);
		addView(voiceButton);
		modePopup = new ActionPopupMenu(context);
		// A single popup is created per view and reused.
		modePopup.setOnItemClickListener(new SearchModeItemClickListener(this));
	}

	void onSearchClick(View v) {
		// This only moves focus to the edit box and does not read the text.
		searchEdit.requestFocus();
	}

	public void setSearchListener(SearchTextListener listener) {
		searchListener = listener;
	}

	public ImageView getVoiceButton() {
		return voiceButton;
	}

	public ImageView getVoiceSearchView() {
		return voiceButton;
	}

	public EditText getEditText() {
		return searchEdit;
	}

	/**
	 * This returns the live Editable, which keeps reflecting later edits, while getSearchText
	 * returns a fixed copy.
	 */
	public Editable getInputText() {
		return searchEdit.getText();
	}

	public String getSearchText() {
		return searchEdit.getText().toString();
	}

	public int getSearchType() {
		return filterMode;
	}

	/**
	 * Builds a new array from resources on each call, ordered all, contact, department, position.
	 */
	String[] modeLabels() {
		Context c = getContext();
		return new String[] { c.getString(R.string.base_on_all), c.getString(R.string.base_on_contact),
				c.getString(R.string.base_on_department), c.getString(R.string.base_on_position) };
	}
}

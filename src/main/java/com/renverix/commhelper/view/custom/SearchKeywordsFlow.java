/*
 * Keywords are queued, and showKeywords replaces the layout's children with a vertical column of
 * TextViews, one per queued keyword, each with id 100 and the shared click listener.
 */
package com.renverix.commhelper.view.custom;

import java.util.ArrayList;
import java.util.List;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 热门搜索词：addKeyword 收集关键词，showKeywords 把它们排成一列可点击的文字（id 100），点击交给监听器。
 */
public class SearchKeywordsFlow extends LinearLayout {
	private final List<String> keywords = new ArrayList<String>();
	private View.OnClickListener keywordClickListener;

	public SearchKeywordsFlow(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
	}

	public void setOnKeywordClickListener(View.OnClickListener listener) {
		keywordClickListener = listener;
	}

	public void addKeyword(String keyword) {
		keywords.add(keyword);
	}

	public void showKeywords() {
		// Old rows are removed first, so each show displays only the keywords added since the
		// previous one.
		removeAllViews();
		for (String keyword : keywords) {
			TextView item = new TextView(getContext());
			item.setId(100);
			item.setText(keyword);
			// The listener is read when the rows are built, so setting a new one later leaves rows
			// already shown on the old one.
			item.setOnClickListener(keywordClickListener);
			addView(item);
		}
		// Because the queue is cleared, calling again with nothing new added leaves the layout
		// empty.
		keywords.clear();
	}

	public void refreshKeywords() {
		showKeywords();
	}
}

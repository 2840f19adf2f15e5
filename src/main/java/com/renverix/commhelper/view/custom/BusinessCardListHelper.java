/*
 * When a letter on the side index is touched, it becomes a list position: the contacts are scanned
 * in order and the first one with a matching initial goes to the single listener. The constructor
 * registers with the letter view. release removes that registration and drops the contacts and the
 * listener, after which touches report nothing. isScrollable and isSearching both report whether
 * the letter view is being touched.
 */
package com.renverix.commhelper.view.custom;

import java.util.List;

import android.content.Context;

import com.renverix.commhelper.bean.ContactBean;

/**
 * 联系人字母索引：触摸字母条时找到首字母相同的第一个联系人，把它的位置交给监听器。
 * 触摸中的字母在停止滚动后（applyPending/updateLetterIndex）才清除。
 */
public class BusinessCardListHelper implements MyLetterListView.OnLetterChangeListener {
	public interface OnPositionChangeListener {
		void onPositionChange(int position);
	}

	private final MyLetterListView letterView;
	private List<ContactBean> contacts;
	private OnPositionChangeListener listener;

	public BusinessCardListHelper(Context context, MyLetterListView letterView, List<ContactBean> contacts) {
		this.letterView = letterView;
		this.contacts = contacts;
		if (letterView != null) {
			letterView.setOnLetterChangeListener(this);
		}
	}

	public void setOnPositionChangeListener(OnPositionChangeListener listener) {
		this.listener = listener;
	}

	public void setIndexCallback(OnPositionChangeListener listener) {
		this.listener = listener;
	}

	public void setLetterListener(OnPositionChangeListener listener) {
		this.listener = listener;
	}

	public void setListener(OnPositionChangeListener listener) {
		this.listener = listener;
	}

	@Override
	public void onLetterChanged(String letter) {
		// Nothing is reported before a listener is set or after release.
		if (contacts == null || listener == null) {
			return;
		}
		for (int i = 0; i < contacts.size(); i++) {
			String first = contacts.get(i).getFirstLetter();
			// A contact whose first letter is null, empty or not a letter counts as "#".
			boolean other = first == null || first.length() == 0 || !Character.isLetter(first.charAt(0));
			// Only the first character is compared, ignoring case, and the earliest match wins.
			// For example, "b" matches a first letter of "Bo". When nothing matches, the listener
			// is not called.
			if ("#".equals(letter) ? other : letter.equalsIgnoreCase(first == null ? "" : first.substring(0, Math.min(1, first.length())))) {
				listener.onPositionChange(i);
				return;
			}
		}
	}

	@Override
	public void onTouchEnded() {
	}

	/** 字母条正被触摸时为 true。 */
	public boolean isScrollable() {
		return letterView != null && letterView.isTouching();
	}

	public boolean isSearching() {
		return isScrollable();
	}

	public void updateLetterIndex() {
		if (letterView != null) {
			// Redraws the letter view so it reflects its current touch state.
			letterView.invalidate();
		}
	}

	public void applyPending() {
		updateLetterIndex();
	}

	public void release() {
		if (letterView != null) {
			letterView.setOnLetterChangeListener(null);
		}
		contacts = null;
		listener = null;
	}

	public void destroy() {
		release();
	}
}

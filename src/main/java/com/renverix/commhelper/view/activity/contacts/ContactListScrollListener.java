/*
 * Keeps the directory list and its letter index in step while scrolling: any movement hides the
 * soft keyboard, and each new first visible row selects the index entry for that contact's first
 * letter. The state lives on the fragment. scrollIndex and letterIndex record the last row seen,
 * and lastLetter and pendingLetter hold the letter last read and the letter last sent to the
 * index, so repeated callbacks for the same row or letter do no work.
 */
package com.renverix.commhelper.view.activity.contacts;

import android.content.Context;
import android.text.TextUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;

import com.renverix.commhelper.bean.ContactBean;
import com.renverix.commhelper.util.LogUtils;

final class ContactListScrollListener implements AbsListView.OnScrollListener
{    
	ContactListScrollListener(DirectoryDefaultFragment directoryDefaultFragment)
	{
		fragment = directoryDefaultFragment;
	}
	
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState)
    {
		 // Any non-idle state (touch scroll or fling) hides the keyboard so it does not cover the
		 // list.
		 if (scrollState > SCROLL_STATE_IDLE){
	         // The input method manager is fetched lazily on the first scroll and cached on the
	         // fragment.
	         if (fragment.inputMethodManager == null) {
	             fragment.inputMethodManager = (InputMethodManager)fragment.context.getSystemService(Context.INPUT_METHOD_SERVICE);
	         }
	         if (fragment.inputMethodManager.isActive()){
	        	 fragment.inputMethodManager.hideSoftInputFromWindow(fragment.rootView.getApplicationWindowToken(), 0);
	         }
	    }
    }

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		fragment.scrollIndex = firstVisibleItem;

		LogUtils.i("Position", "当前List滑动的位置=================" + fragment.scrollIndex);
		LogUtils.i("onScroll", "当前List滑动==firstVisibleItem=====" + firstVisibleItem);
		LogUtils.i("onScroll", "当前List滑动==visibleItemCount=====" + visibleItemCount);
		LogUtils.i("onScroll", "当前List滑动==totalItemCount=======" + totalItemCount);
		// onScroll fires many times per row; returning when the first visible row is unchanged
		// skips the index update.
		if (fragment.letterIndex == fragment.scrollIndex){
			return;
		}
		fragment.letterIndex = fragment.scrollIndex;
		if (fragment.contactList == null){
			return;
		}
		// Rows past the end of contactList leave the index as it is.
		if (fragment.contactList.size() > fragment.letterIndex){
			ContactBean contactBean = fragment.contactList.get(fragment.letterIndex);
			if (contactBean == null){
				return;
			}
			String s = contactBean.getFirstLetter();
			if (!TextUtils.isEmpty(s))
			{
				// Only the first character of the letter string is used.
				fragment.lastLetter = s.toCharArray()[0];
				LogUtils.d(DirectoryDefaultFragment.TAG, "当前联系人的全拼缩写=ss================"+ fragment.lastLetter);
				LogUtils.d(DirectoryDefaultFragment.TAG, "快速定位的位置=================" + ((1 + (fragment.lastLetter) - 97)));
				// 'a'..'z' map to index positions 1..26
				if (fragment.lastLetter > 96 && fragment.lastLetter < 123 && fragment.lastLetter != fragment.pendingLetter) {
					fragment.pendingLetter = fragment.lastLetter;
					fragment.letterListView.setSelectedIndex(1 + (fragment.lastLetter - 97) );
					return;
				}
				// A lowercase letter that is already pending ends here without touching the index.
				if (fragment.lastLetter == fragment.pendingLetter){
					return;
				}
				// Any other letter, such as uppercase, a digit or '#', clears the pending letter
				// and falls through to select entry 0, as an empty letter also does.
				fragment.pendingLetter = 0;
			}
			fragment.letterListView.setSelectedIndex(0L);
		}
	}
    
    final DirectoryDefaultFragment fragment;
}

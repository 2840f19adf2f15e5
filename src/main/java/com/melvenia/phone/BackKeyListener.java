/*
 * Closes the call overlay when the back key (key code 4) is released, by asking the presenter to
 * reset; the method always returns false.
 */
package com.melvenia.phone;

import android.view.KeyEvent;

import com.melvenia.phone.view.PolyChromeShowView;

final class BackKeyListener implements PolyChromeShowView.KeyEventListener {
	final CallCaiXiangPresenter presenter;

	BackKeyListener(CallCaiXiangPresenter p) {
		presenter = p;
	}

	@Override
	public final boolean handleKeyEvent(KeyEvent event) {
		if ((event.getKeyCode() == 4) && (event.getAction() == KeyEvent.ACTION_UP)) {
			try {
				presenter.reset();
			} catch (Exception e) {
				presenter.reset();
				e.printStackTrace();
			}
		}
		return false;
	}

}

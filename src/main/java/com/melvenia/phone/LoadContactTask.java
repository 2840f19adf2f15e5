/*
 * Worker task that looks up the contact for the presenter's number, stores it in presenter.contact
 * and posts 4100 so the handler shows it.
 */
package com.melvenia.phone;

import com.melvenia.phone.contact.ContactLookup;

final class LoadContactTask implements Runnable {
	final CallCaiXiangPresenter presenter;

	LoadContactTask(CallCaiXiangPresenter p) {
		presenter = p;
	}

	@Override
	final public void run() {
		presenter.contact = ContactLookup
				.lookupContact(presenter.phoneNumber, presenter.context);
		presenter.handler.sendEmptyMessage(4100);
	}
}

package com.renverix.commhelper.util.prinofen;

final class LoginRunnable implements Runnable {
	final PrinofenBussness bussness;

	LoginRunnable(PrinofenBussness prinofenBussness, String number) {
		bussness = prinofenBussness;
		phoneNum = number;
	}

	private final String phoneNum;

	@Override
	public final void run() {
		bussness.getEngine().login(phoneNum, new LoginCallback(this));
	}
}

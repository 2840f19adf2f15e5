package com.renverix.commhelper.util.sms;

/** Number rules for SMS. */
public final class Validate {
	private Validate() {
	}

	/** A mainland mobile number: 11 digits starting 13, 14, 15, 17 or 18. */
	public static boolean isMobileNO(String number) {
		return number != null && number.matches("^1[34578]\\d{9}$");
	}
}

/*
 * Background job started by RegisterView.submit that sends a registration request and closes the
 * activity with the parsed result.
 */
package com.cmsc.cmmusic.common;

import java.io.InputStream;
import com.cmsc.cmmusic.common.model.RegistResult;

final class RegisterTask implements Runnable {
	final RegisterView view;
	private final String phone;
	private final String password;

	RegisterTask(RegisterView registerView, String phone, String password) {
		this.view =  registerView;
		this.phone = phone;
		this.password = password;
	}

	@Override
	public final void run() {
		try {
			// The request body puts the phone number and the encrypted password in XML elements,
			// and CmmusicApi.wrapRequestXml wraps it before posting.
			StringBuilder sb = new StringBuilder();
			sb.append("<MSISDN>");
			sb.append(this.phone);
			sb.append("</MSISDN><password>");
			sb.append(Crypto.encrypt(this.password, "YOUR_KEY"));
			sb.append("</password>");
			
			String req = CmmusicApi.wrapRequestXml(sb.toString());
			InputStream resp = HttpRequestHelper.postString(this.view.activity,
					"http://203.0.113.1:90/wapServer/1.0/pay/member/register",
					req);
			// The parsed RegistResult goes to closeActivity whatever its code; only an exception
			// leads to the toast.
			RegistResult result = CmmusicApi.parseIdentity(resp);
			
			this.view.activity.closeActivity(result);
		} catch (Exception ex) {
			ex.printStackTrace();

			this.view.activity.showToast("查询失败，请重试");
		} finally {
			// Hides the progress bar that submit showed, on every path.
			this.view.activity.hideProgressBar();
		}
	}
}

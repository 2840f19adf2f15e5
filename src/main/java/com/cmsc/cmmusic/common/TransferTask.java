/*
 * Runs one transfer request from the state of its TransferView. run builds an XML body of UID,
 * taken from the view's args bundle, then amount, receiver id and the password encrypted by
 * Crypto. It posts the body, parses the reply with CmmusicApi.parseBalance and hands the result to
 * the activity.
 */
package com.cmsc.cmmusic.common;

import com.cmsc.cmmusic.common.model.TransferResult;

import java.io.InputStream;

/**
 * 转账任务
 */
final class TransferTask implements Runnable {
	
	final TransferView owner;
	
	private final String password;
	private final String amount;
	private final String receiverId;

	TransferTask(TransferView owner, String amount, String recId, String password) {
		this.owner = owner;
		this.amount = amount;
		this.receiverId = recId;
		this.password = password;
	}

	@Override
	public final void run() {
		try {
			StringBuilder paramBuilder = new StringBuilder();
			paramBuilder.append("<UID>").append(owner.args.getString("UID")).append("</UID>");
			paramBuilder.append("<amount>").append(amount).append("</amount><RID>").append(receiverId);
			paramBuilder.append("</RID><password>").append(Crypto.encrypt(password, "ENCRYPTION_KEY")).append("</password>");
			String reqXml = CmmusicApi.wrapRequestXml(paramBuilder.toString());
			InputStream is = HttpRequestHelper.postString(owner.activity, "http://203.0.113.10:90/wapServer/1.0/pay/account/transfer", reqXml);
			TransferResult result = CmmusicApi.parseBalance(is);
			owner.activity.handleTransferResult(result);
		} catch (Exception e) {
			e.printStackTrace();
			owner.activity.showToast("转账失败，请重试");
		} finally {
			owner.activity.dismissProgressDialog();
		}
	}
}

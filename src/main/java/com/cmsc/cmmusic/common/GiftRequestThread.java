/*
 * Sends a ringback gift request for GiveRingbackView on a background thread. In the net state it
 * wraps an XML body holding the receiver's number and the MusicId argument, posts it, parses the
 * reply and delivers it; the sms state delivers null. Exceptions also deliver null, and the
 * progress dialog is dismissed on every path.
 */
package com.cmsc.cmmusic.common;

import java.io.InputStream;
import com.cmsc.cmmusic.common.model.Result;

/**
 * 赠送请求线程。
 */

final class GiftRequestThread extends Thread {

  final GiveRingbackView owner;
  /**
   * GiveRingbackView.buildContent checks the number's format before starting this thread.
   */
  private final String phoneNumber;


  GiftRequestThread(GiveRingbackView view, String phoneNumber) {
    super();
    this.owner = view;
    this.phoneNumber = phoneNumber;
  }
  
  @Override
  public final void run() {
    try {
      Result response;
      switch (owner.state) {
      case net:

        final String giftURL = "http://203.0.113.10:90/wapServer/1.0/crbt/present";
        // 收取人移动号码，被赠送人的手机号，musicId
        String strXml =
            "<receivemdn>" + this.phoneNumber +
                "</receivemdn><musicId>" + owner.arguments.getString("MusicId") +
                "</musicId>";
        strXml = CmmusicApi.wrapRequestXml(strXml);
        InputStream result = HttpRequestHelper.postString(owner.activity, giftURL, strXml);

        response = CmmusicApi.parseOwnRingOrder(result);
        owner.activity.deliverResult(response);
        break;
      case sms:
        owner.activity.deliverResult(null);
        break;
      default:
        break;
      }

    } catch (Exception e) {
      e.printStackTrace();
      owner.activity.deliverResult(null);
    } finally {
      owner.activity.dismissProgress();
    }
  }
}

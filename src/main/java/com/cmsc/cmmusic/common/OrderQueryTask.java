/*
 * Checks an order's ringback opening status with checkCrbtOpen on whatever thread runs it. Any
 * non-null response is delivered to the activity, whatever its result code. A null response or an
 * exception shows a retry message instead, and the progress dialog is dismissed on every path.
 */
package com.cmsc.cmmusic.common;

import com.cmsc.cmmusic.common.model.CrbtOpenCheckRsp;

/**
 * 彩铃业务开通查询。
 */
final class OrderQueryTask implements Runnable {
  private final String orderId;

  OrderQueryTask(ColorRingQueryView view, String orderId) {
    this.owner = view;
    this.orderId = orderId;
  }

  final ColorRingQueryView owner;

  @Override
  public final void run() {
    try {
      CrbtOpenCheckRsp response =
          CmmusicApi.checkCrbtOpen(owner.activity, orderId);
      if (response != null && "000000".equals(response.getResCode())) {
        owner.activity.deliverResult(response);
      } else if (response != null) {
        owner.activity.deliverResult(response);
      } else {
        owner.activity.showMessage("查询失败，请重试");
      }
    } catch (Exception e) {
      e.printStackTrace();
      owner.activity.showMessage("查询失败，请重试");
    } finally {
      owner.activity.dismissProgress();
    }
  }
}

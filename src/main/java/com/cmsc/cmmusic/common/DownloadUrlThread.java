/*
 * Resolves a song download for the owner view on a background thread, branching on the owner's
 * state. In the net state it maps the checked quality button to a type code, picks one order from
 * the owner's order maps by a fixed key priority, requests a download link with it and delivers
 * the result to the activity. In the sms state it sends an SMS instead and delivers null. Every
 * path ends by dismissing the progress dialog that the caller showed before starting the thread,
 * and any exception delivers null.
 */
package com.cmsc.cmmusic.common;

import android.util.Log;

import java.util.Iterator;
import java.util.Map.Entry;

import com.cmsc.cmmusic.common.model.BizInfo;
import com.cmsc.cmmusic.common.model.DownloadResult;

final class DownloadUrlThread extends Thread {

      /**
       * View whose state, quality group, order maps, arguments and activity are read, and whose
       * selectedOrder is written, from this background thread.
       */
      final FullSongView2 owner;

      DownloadUrlThread(FullSongView2 view) {
        super();
        this.owner = view;
      }

      @Override
      public final void run() {
        try {
          // Stays null unless an order is found and the link request returns, so deliverResult can
          // receive null in the net state.
          DownloadResult result = null;
          switch (owner.state) {
            case net:
              Log.d("FullSongView", "Get download url by net");
              // Type code sent with the link request: "0", "1" or "2" for radio ids 100, 101 and
              // 102; it stays empty for any other id.
              String type = "";
              // The ids are set in FullSongView2.addExtraLayout, where the standard button is
              // checked by default, so 100 is the id unless the user picks another.
              switch (owner.qualityGroup.getCheckedRadioButtonId()) {
                case 100:
                  type = "0";
                  // 标清
                  if (owner.ordersByType != null) {
                    Iterator<Entry<String, BizInfo>> iterator =
                        owner.ordersByType.entrySet().iterator();
                    while (iterator.hasNext()) {
                      Entry<String, BizInfo> entry = iterator.next();
                      if ("00".equals(entry.getKey())) {
                        owner.selectedOrder = entry.getValue();
                        break;
                      }
                    }

                    // Later lookups run only while selectedOrder is still null, so an order
                    // already set is kept.
                    if (owner.selectedOrder == null) {
                      iterator = owner.ordersByType.entrySet().iterator();
                      while (iterator.hasNext()) {
                        Entry<String, BizInfo> entry = iterator.next();
                        if ("20".equals(entry.getKey())) {
                          owner.selectedOrder = entry.getValue();
                          break;
                        }
                      }
                    }

                    if (owner.selectedOrder == null) {
                      iterator = owner.ordersByType.entrySet().iterator();
                      while (iterator.hasNext()) {
                        Entry<String, BizInfo> entry = iterator.next();
                        if ("11".equals(entry.getKey())) {
                          owner.selectedOrder = entry.getValue();
                          break;
                        }
                      }
                    }

                    if (owner.selectedOrder == null) {
                      iterator = owner.ordersByType.entrySet().iterator();
                      while (iterator.hasNext()) {
                        Entry<String, BizInfo> entry = iterator.next();
                        if ("30".equals(entry.getKey())) {
                          owner.selectedOrder = entry.getValue();
                          break;
                        }
                      }
                    }

                  }
                  break;
                case 101:
                  // 高清
                  type = "1";
                  // Same priority search over the same map as the standard case; only the type
                  // code differs.
                  if (owner.ordersByType != null) {
                    Iterator<Entry<String, BizInfo>> iterator =
                        owner.ordersByType.entrySet().iterator();
                    while (iterator.hasNext()) {
                      Entry<String, BizInfo> entry = iterator.next();
                      if ("00".equals(entry.getKey())) {
                        owner.selectedOrder = entry.getValue();
                        break;
                      }
                    }

                    if (owner.selectedOrder == null) {
                      iterator = owner.ordersByType.entrySet().iterator();
                      while (iterator.hasNext()) {
                        Entry<String, BizInfo> entry = iterator.next();
                        if ("20".equals(entry.getKey())) {
                          owner.selectedOrder = entry.getValue();
                          break;
                        }
                      }
                    }

                    if (owner.selectedOrder == null) {
                      iterator = owner.ordersByType.entrySet().iterator();
                      while (iterator.hasNext()) {
                        Entry<String, BizInfo> entry = iterator.next();
                        if ("11".equals(entry.getKey())) {
                          owner.selectedOrder = entry.getValue();
                          break;
                        }
                      }
                    }

                    if (owner.selectedOrder == null) {
                      iterator = owner.ordersByType.entrySet().iterator();
                      while (iterator.hasNext()) {
                        Entry<String, BizInfo> entry = iterator.next();
                        if ("30".equals(entry.getKey())) {
                          owner.selectedOrder = entry.getValue();
                          break;
                        }
                      }
                    }
                  }
                  break;
                case 102:
                  // 杜比高清
                  type = "2";
                  // Dolby picks from dolbyOrders, which refresh fills only with infos carrying the
                  // dolby resource code, using the same key priority.
                  if (owner.dolbyOrders != null) {
                    Iterator<Entry<String, BizInfo>> iterator =
                        owner.dolbyOrders.entrySet().iterator();
                    while (iterator.hasNext()) {
                      Entry<String, BizInfo> entry = iterator.next();
                      if ("00".equals(entry.getKey())) {
                        owner.selectedOrder = entry.getValue();
                        break;
                      }
                    }

                    if (owner.selectedOrder == null) {
                      iterator = owner.dolbyOrders.entrySet().iterator();
                      while (iterator.hasNext()) {
                        Entry<String, BizInfo> entry = iterator.next();
                        if ("20".equals(entry.getKey())) {
                          owner.selectedOrder = entry.getValue();
                          break;
                        }
                      }
                    }

                    if (owner.selectedOrder == null) {
                      iterator = owner.dolbyOrders.entrySet().iterator();
                      while (iterator.hasNext()) {
                        Entry<String, BizInfo> entry = iterator.next();
                        if ("11".equals(entry.getKey())) {
                          owner.selectedOrder = entry.getValue();
                          break;
                        }
                      }
                    }

                    if (owner.selectedOrder == null) {
                      iterator = owner.dolbyOrders.entrySet().iterator();
                      while (iterator.hasNext()) {
                        Entry<String, BizInfo> entry = iterator.next();
                        if ("30".equals(entry.getKey())) {
                          owner.selectedOrder = entry.getValue();
                          break;
                        }
                      }
                    }

                  }
                  break;

                default:
                  break;
              }

              // With no order picked, no request is made and null is delivered.
              if (owner.selectedOrder != null) {
                String bizCode = owner.selectedOrder.getBizCode();
                String songType = owner.selectedOrder.getBizType();
                Log.d(
                        "FullSongView",
                        "get url by net . bizCode : " + bizCode
                                + " , bizType : "
                                + songType
                );
                // The request combines the order's biz code and biz type with the owner's music id
                // and the quality type code.
                result =
                    CmmusicApi.requestSongDownlink(owner.activity, owner.musicId,
                        bizCode, songType, type);
              }
              owner.activity.deliverResult(result);
              break;
            case verifyCode:
              // Only logs; nothing is delivered on this path, though the finally block still
              // dismisses the progress dialog.
              Log.d("FullSongView", "Get download url by sign code");
              break;
            case sms:
              Log.d("FullSongView", "Get download url by sms");
              // Both values come from the arguments bundle and are null when the key is absent.
              String urlType = owner.arguments.getString("UrlType");
              String channel = owner.arguments.getString("Channel");
              SmsSender.sendSms(owner.activity, "XZQQ", channel, owner.musicId, urlType);
              owner.activity.showMessage("短信已发出！");
              // Null is delivered because this path produces no download result; the confirmation
              // message is shown first.
              owner.activity.deliverResult(null);
              break;
            default:
              break;
          }
        } catch (Exception e) {
          // Any exception from the lookup, the link request or the SMS send ends with null
          // delivered.
          e.printStackTrace();
          owner.activity.deliverResult(null);
        } finally {
          // Runs on every path and matches the showProgress call made before the thread started.
          owner.activity.dismissProgress();
        }
      }
    }

/*
 * Turns five multimedia actions and two login notifications into socket requests to the server.
 * The constructor registers both action lists with the service, and onHandleAction sends each
 * incoming intent to one private method. Each method fills one request-argument object with fixed
 * values, wraps it in a SocketRequest together with a response callback, and passes it to
 * mService.sendSocketRequest. A login notification whose status extra is 200 starts a data request
 * for the logged-in user. Callbacks only check the success flag, and most of them log when the
 * status is 200; no state is shared between requests besides the service reference and the log
 * tag.
 */
package cn.com.prinofen.logic;

import android.content.Intent;

import cn.com.prinofen.LogF;
import cn.com.prinofen.network.NetworkManager;
import cn.com.prinofen.network.SocketRequest;
import cn.com.prinofen.protobuf.multimedia.MMCreateConvReqArgs;
import cn.com.prinofen.protobuf.multimedia.MMCreateConvRspArgs;
import cn.com.prinofen.protobuf.multimedia.MMFinishDownloadReqArgs;
import cn.com.prinofen.protobuf.multimedia.MMFinishDownloadRspArgs;
import cn.com.prinofen.protobuf.multimedia.MMRequireDataReqArgs;
import cn.com.prinofen.protobuf.multimedia.MMRequireDataRspArgs;
import cn.com.prinofen.protobuf.multimedia.MMSendDataReqArgs;
import cn.com.prinofen.protobuf.multimedia.MMSendDataRspArgs;
import cn.com.prinofen.protobuf.multimedia.MMSendFinishReqArgs;
import cn.com.prinofen.protobuf.multimedia.MMSendFinishRspArgs;
import cn.com.prinofen.service.PrinofenSdkService;

import java.util.ArrayList;
import java.util.List;

public class MultimediaLogic extends BaseLogic {
    /**
     * Kept as the concrete service type because this class calls registerAction,
     * registerAccountNotify, getUserId and sendSocketRequest on it.
     */
    private final PrinofenSdkService mService;

    /**
     * 创建多媒体
     */
    public static final String ACTION_CREAT_MULTIMEDIA = "cn.com.prinofen.logic.MessageLogic.ACTION_CREAT_MULTIMEDIA";

    /**
     * 发送多媒体
     */
    public static final String ACTION_SEND_MULTIMEDIA = "cn.com.prinofen.logic.MessageLogic.ACTION_SEND_MULTIMEDIA";

    /**
     * 发送完毕
     */
    public static final String ACTION_SEND_FINISH_MULTIMEDIA = "cn.com.prinofen.logic.MessageLogic.ACTION_SEND_FINISH_MULTIMEDIA";

    /**
     * 下载完毕
     */
    public static final String ACTION_FINISH_DOWNLOAD_MULTIMEDIA = "cn.com.prinofen.logic.MessageLogic.ACTION_FINISH_DOWNLOAD_MULTIMEDIA";

    /**
     * 请求数据
     */
    public static final String ACTION_REQUIREDATA_MULTIMEDIA = "cn.com.prinofen.logic.MessageLogic.ACTION_REQUIREDATA_MULTIMEDIA";

    /**
     * Log tag passed to LogF.d by the response callbacks.
     */
    private final String fTag = "MultimediaLogic";

    /**
     * Registration must happen here so that onHandleAction is called for both the multimedia
     * actions and the two login actions listed below.
     */
    public MultimediaLogic(PrinofenSdkService service) {
        super(service);
        mService = service;

        List<String> actions = new ArrayList<String>();
        actions.add(ACTION_CREAT_MULTIMEDIA);
        actions.add(ACTION_SEND_MULTIMEDIA);
        actions.add(ACTION_SEND_FINISH_MULTIMEDIA);
        actions.add(ACTION_FINISH_DOWNLOAD_MULTIMEDIA);
        actions.add(ACTION_REQUIREDATA_MULTIMEDIA);

        mService.registerAction(this, actions);

        // A new list is built so that the list already passed to registerAction is not changed by
        // adding the login actions.
        actions = new ArrayList<String>();
        actions.add("cn.com.prinofen.logic.AccountLogic.ACTION_LOGIN");
        actions.add("cn.com.prinofen.logic.AccountLogic.ACTION_LOGIN_FOR_CACHE");
        mService.registerAccountNotify(this, actions);
    }

    @Override
    public void onHandleAction(Intent intent) {
        String action = intent.getAction();

        // Both login variants, fresh and cached, are handled the same way; the action strings are
        // written out in full rather than taken from constants.
        if ("cn.com.prinofen.logic.AccountLogic.ACTION_LOGIN".equals(intent.getAction())
                || "cn.com.prinofen.logic.AccountLogic.ACTION_LOGIN_FOR_CACHE".equals(intent.getAction())) {
            // The default of -1 makes a missing extra count as not 200, so no data request is
            // sent.
            int statueCode = intent.getIntExtra("cn.com.prinofen.logic.BaseLogic.EXTRA_STATUE_CODE", -1);
            if (200 == statueCode) {
                doRequireMMData();
            }

        } else if (ACTION_CREAT_MULTIMEDIA.equals(action)) {
            doCreatMultimedia();

        } else if (ACTION_SEND_MULTIMEDIA.equals(action)) {
            doSendMultimedia();

        } else if (ACTION_SEND_FINISH_MULTIMEDIA.equals(action)) {
            doSendFinishMultimedia();

        } else if (ACTION_FINISH_DOWNLOAD_MULTIMEDIA.equals(action)) {
            doFinishDownLoadMultimedia();

        } else if (ACTION_REQUIREDATA_MULTIMEDIA.equals(action)) {
            doRequireDataMultimedia();

        }

    }

    /**
     * Unlike doRequireDataMultimedia, this request carries the current user id from
     * mService.getUserId(-1) and sets no conversation id or package index. It sends call id "1"
     * and content type "1".
     */
    private void doRequireMMData() {
        MMRequireDataReqArgs mmRequireDataReqArgs = new MMRequireDataReqArgs();
        mmRequireDataReqArgs.setCallId("1");
        mmRequireDataReqArgs.setContentType("1");
        mmRequireDataReqArgs.setFromUserId(mService.getUserId(-1));

        SocketRequest<MMRequireDataReqArgs, MMRequireDataRspArgs> socketRequest = new SocketRequest<MMRequireDataReqArgs, MMRequireDataRspArgs>(mmRequireDataReqArgs,
                new NetworkManager.OnSocketResponse<MMRequireDataRspArgs>() {
                    // The success branch reads the status code but does nothing with it, so this
                    // request's outcome is never logged.
                    @Override
                    public void onSocketResponse(boolean success, MMRequireDataRspArgs args, int transId) {
                        if (success) {
                            args.getStatusCode();
                        }
                    }
                });
        mService.sendSocketRequest(socketRequest);
    }

    /**
     * Builds a conversation-creation request for amr audio at bit rate 128, with content length 0,
     * empty conversation, sender and adapter fields, and one recipient id 0. The server is asked
     * to send a notification.
     */
    private void doCreatMultimedia() {
        MMCreateConvReqArgs createMul = new MMCreateConvReqArgs();
        createMul.setAdapaterUri("");
        createMul.setAudioChannel((byte) 00);
        createMul.setAudioType("amr");
        createMul.setBitRate((short) 128);
        createMul.setCallId("1");
        createMul.setContentLength(0);
        createMul.setContentType("1");
        createMul.setConvId("");
        createMul.setFromEpid("");
        createMul.setFromUserId(0);
        createMul.setSendNotify(true);
        List<Integer> toUserIdList = new ArrayList<Integer>();
        toUserIdList.add(0);
        createMul.setToUserId(toUserIdList);
        createMul.setVersion(0);

        SocketRequest<MMCreateConvReqArgs, MMCreateConvRspArgs> socketRequest = new SocketRequest<MMCreateConvReqArgs, MMCreateConvRspArgs>(createMul,
                new NetworkManager.OnSocketResponse<MMCreateConvRspArgs>() {

                    // Logs only when both the transport reports success and the status is 200;
                    // every other outcome is silent.
                    @Override
                    public void onSocketResponse(boolean success, MMCreateConvRspArgs args, int transId) {
                        if (success) {
                            if (200 == args.getStatusCode()) {
                                LogF.d(fTag, "createMul.getStatusCode = " + args.getStatusCode());
                            }
                        }
                    }
                });
        mService.sendSocketRequest(socketRequest);
    }

    /**
     * Sends one data packet with index 1 of a count of 1, an empty byte array as content,
     * conversation "1" and sender id 0.
     */
    private void doSendMultimedia() {
        MMSendDataReqArgs sendData = new MMSendDataReqArgs();
        sendData.setCallId("1");
        sendData.setContent(new byte[0]);
        sendData.setContentType("1");
        sendData.setConvId("1");
        sendData.setFromUserId(0);
        sendData.setPkgCount(1);
        sendData.setPkgIdx(1);

        SocketRequest<MMSendDataReqArgs, MMSendDataRspArgs> socketRequest = new SocketRequest<MMSendDataReqArgs, MMSendDataRspArgs>(sendData,
                new NetworkManager.OnSocketResponse<MMSendDataRspArgs>() {

                    // Same success-and-200 logging rule as the create callback.
                    @Override
                    public void onSocketResponse(boolean success, MMSendDataRspArgs args, int transId) {
                        if (success) {
                            if (200 == args.getStatusCode()) {
                                LogF.d(fTag, "sendData.getStatusCode = " + args.getStatusCode());
                            }
                        }
                    }
                });

        mService.sendSocketRequest(socketRequest);
    }

    /**
     * Marks a send as complete for conversation "1" with a package count of 1 and a time length of
     * 10, given as a short.
     */
    private void doSendFinishMultimedia() {
        MMSendFinishReqArgs sendFinish = new MMSendFinishReqArgs();
        sendFinish.setCallId("1");
        sendFinish.setContentType("1");
        sendFinish.setConvId("1");
        sendFinish.setPkgCount(1);
        sendFinish.setTimeLength((short) 10);
        sendFinish.setUserId(0);

        SocketRequest<MMSendFinishReqArgs, MMSendFinishRspArgs> socketRequest = new SocketRequest<MMSendFinishReqArgs, MMSendFinishRspArgs>(sendFinish,
                new NetworkManager.OnSocketResponse<MMSendFinishRspArgs>() {

                    // Logs only on success with status 200.
                    @Override
                    public void onSocketResponse(boolean success, MMSendFinishRspArgs args, int transId) {
                        if (success) {
                            if (200 == args.getStatusCode()) {
                                LogF.d(fTag, "sendFinish.getStatusCode = " + args.getStatusCode());
                            }
                        }
                    }
                });
        mService.sendSocketRequest(socketRequest);

    }

    /**
     * Uses the same request type as doRequireMMData, but asks for package index 0 of conversation
     * "0" with sender id 0 instead of the logged-in user.
     */
    private void doRequireDataMultimedia() {
        MMRequireDataReqArgs requireData = new MMRequireDataReqArgs();
        requireData.setCallId("1");
        requireData.setContentType("1");
        requireData.setConvId("0");
        requireData.setFromUserId(0);
        requireData.setPkgIdx(0);

        SocketRequest<MMRequireDataReqArgs, MMRequireDataRspArgs> socketRequest = new SocketRequest<MMRequireDataReqArgs, MMRequireDataRspArgs>(requireData,
                new NetworkManager.OnSocketResponse<MMRequireDataRspArgs>() {

                    // Logs only on success with status 200.
                    @Override
                    public void onSocketResponse(boolean success, MMRequireDataRspArgs args, int transId) {
                        if (success) {
                            if (200 == args.getStatusCode()) {
                                LogF.d(fTag, "requireData.getStatusCode = " + args.getStatusCode());
                            }
                        }
                    }
                });
        mService.sendSocketRequest(socketRequest);

    }

    /**
     * No fields are set, so the request is sent with whatever defaults the args object starts
     * with.
     */
    private void doFinishDownLoadMultimedia() {
        MMFinishDownloadReqArgs finishDownload = new MMFinishDownloadReqArgs();

        SocketRequest<MMFinishDownloadReqArgs, MMFinishDownloadRspArgs> socketRequest = new SocketRequest<MMFinishDownloadReqArgs, MMFinishDownloadRspArgs>(finishDownload,
                new NetworkManager.OnSocketResponse<MMFinishDownloadRspArgs>() {

                    // Logs only on success with status 200.
                    @Override
                    public void onSocketResponse(boolean success, MMFinishDownloadRspArgs args, int transId) {
                        if (success) {
                            if (200 == args.getStatusCode()) {
                                LogF.d(fTag, "finishDownload.getStatusCode = " + args.getStatusCode());
                            }
                        }
                    }
                });
        mService.sendSocketRequest(socketRequest);

    }

}

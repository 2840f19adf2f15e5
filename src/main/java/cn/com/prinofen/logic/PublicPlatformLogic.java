/*
 * Handles the intents for public-platform conversations. Opening a conversation, closing one and
 * sending a message each build a protobuf request object and send it over the service's socket.
 * Fetching recommended friends uses an HTTP GET instead. The constructor hands the action strings
 * to the base class, and onHandleAction routes each intent by comparing its action against them.
 * The friend and message paths write a status code into the incoming intent and broadcast that
 * same intent back through the service. The target is named by a URI extra and, optionally, by a
 * user-id extra parsed from a string.
 */
package cn.com.prinofen.logic;

import android.content.ContentValues;
import android.content.Intent;

import cn.com.prinofen.Account;
import cn.com.prinofen.config.ServerConfig;
import cn.com.prinofen.network.HttpRequest;
import cn.com.prinofen.network.HttpResponse;
import cn.com.prinofen.network.NetworkManager;
import cn.com.prinofen.network.SocketRequest;
import cn.com.prinofen.protobuf.message.ClosePublicPlatformV5ReqArgs;
import cn.com.prinofen.protobuf.message.ClosePublicPlatformV5RspArgs;
import cn.com.prinofen.protobuf.message.OpenPublicPlatformV5ReqArgs;
import cn.com.prinofen.protobuf.message.OpenPublicPlatformV5RspArgs;
import cn.com.prinofen.protobuf.message.PublicPlatformMsgV5ReqArgs;
import cn.com.prinofen.protobuf.message.PublicPlatformMsgV5RspArgs;
import cn.com.prinofen.protocol.socket.ObjectMsg;
import cn.com.prinofen.service.PrinofenSdkService;

import java.io.File;

public class PublicPlatformLogic extends BaseMessageLogic {

    /**
     * Value in milliseconds (15 000); it is used only as the read timeout of the
     * recommended-friend HTTP request.
     */
    public static final int TIMEOUT = 15 * 1000;

    public static final String ACTION_OPEN_PUBLIC_PLATFORM_CONVERSATION = "cn.com.prinofen.logic.PublicPlatformLogic.OPEN_PUBLIC_PLATFORM_CONVERSATION";

    public static final String ACTION_CLOSE_PUBLIC_PLATFORM_CONVERSATION = "cn.com.prinofen.logic.PublicPlatformLogic.CLOSE_PUBLIC_PLATFORM_CONVERSATION";

    public static final String ACTION_PUBLIC_PLATFORM_MESSAGE = "cn.com.prinofen.logic.PublicPlatformLogic.PUBLIC_PLATFORM_MESSAGE";

    public static final String ACTION_GET_PUBLIC_PLATFORM_RECOMMEND_FRIEND = "cn.com.prinofen.logic.PublicPlatformLogic.ACTION_GET_PUBLIC_PLATFORM_RECOMMEND_FRIEND";

    public static final String ACTION_ADD_PUBLIC_PLATFORM_FRIEND = "cn.com.prinofen.logic.PublicPlatformLogic.ACTION_ADD_PUBLIC_PLATFORM_FRIEND";

    public static final String ACTION_SEARCH_PUBLIC_PLATFORM_FRIEND = "cn.com.prinofen.logic.PublicPlatformLogic.ACTION_SEARCH_PUBLIC_PLATFORM_FRIEND";

    public static final String ACTION_GET_PUBLIC_PLATFORM_FRIEND_INFO = "cn.com.prinofen.logic.PublicPlatformLogic.ACTION_GET_PUBLIC_PLATFORM_FRIEND_INFO";

    public PublicPlatformLogic(PrinofenSdkService context) {
        // The seven action strings go to the BaseMessageLogic constructor, and onHandleAction
        // compares intents against these same constants.
        super(context, ACTION_OPEN_PUBLIC_PLATFORM_CONVERSATION,
                ACTION_CLOSE_PUBLIC_PLATFORM_CONVERSATION,
                ACTION_PUBLIC_PLATFORM_MESSAGE, 
                ACTION_GET_PUBLIC_PLATFORM_RECOMMEND_FRIEND,
                ACTION_ADD_PUBLIC_PLATFORM_FRIEND,
                ACTION_SEARCH_PUBLIC_PLATFORM_FRIEND,
                ACTION_GET_PUBLIC_PLATFORM_FRIEND_INFO);
    }

    @Override
    public void onHandleAction(Intent intent) {

        String action = intent.getAction();
        // Calling equals on the constant rather than on the action means an intent with a null
        // action matches no branch and throws nothing.
        if (ACTION_OPEN_PUBLIC_PLATFORM_CONVERSATION.equals(action)) {
            doOpenPublicPlatforConversation(intent);
        } else if (ACTION_CLOSE_PUBLIC_PLATFORM_CONVERSATION.equals(action)) {
            doClosePublicPlatforConversation(intent);
        } else if (ACTION_PUBLIC_PLATFORM_MESSAGE.equals(action)) {
            doSendPublicPlatformMessage(intent);
        } else if (ACTION_GET_PUBLIC_PLATFORM_RECOMMEND_FRIEND.equals(action)) {
            doGetPublicPlatformFriend(intent);
        } else if (ACTION_ADD_PUBLIC_PLATFORM_FRIEND.equals(action)) {
        } else if (ACTION_SEARCH_PUBLIC_PLATFORM_FRIEND.equals(action)) {
        } else if (ACTION_GET_PUBLIC_PLATFORM_FRIEND_INFO.equals(action)) {
        }
    }

    private void doGetPublicPlatformFriend(final Intent intent) {
        // The URL is the configured recommend endpoint with the account credential appended as-is
        // as the c query parameter, e.g. "<url>?c=<credential>".
        StringBuilder requestUrl = new StringBuilder();
        requestUrl
                .append(ServerConfig.platformRecommendUrl)
                .append("?c=")
                .append(Account.getCredential());

        HttpRequest request = new HttpRequest(requestUrl.toString(),
                HttpRequest.GET, new NetworkManager.OnHttpResponse() {

                    @Override
                    public void onHttpResponse(HttpResponse httpResponse) {

                        // Only the HTTP response code is passed back, under the shared status-code
                        // extra, and the body is not read. The caller receives its own intent,
                        // with its original action, as the broadcast.
                        intent.putExtra("cn.com.prinofen.logic.BaseLogic.EXTRA_STATUE_CODE", httpResponse.getResponseCode());

                        mService.sendBroadcast(intent);

                    }
                });
        request.setReadTimeout(TIMEOUT);
        request.addHeader("Content-Type", "application/x-www-form-urlencoded; charset=utf-8");
        // The request is a GET with no body, so Content-Length is the string "0".
        request.addHeader("Content-Length", String.valueOf("0"));
        request.addHeader("Accept-Language", "zh-cn");
        mService.sendHttpRequest(request);
    }

    private void doOpenPublicPlatforConversation(Intent intent) {
        OpenPublicPlatformV5ReqArgs request = new OpenPublicPlatformV5ReqArgs();
        request.setClientType("Android");
        // The destination URI comes from a bare "CONVERSATION_TARGET_URI" key, while the user id
        // uses a fully qualified key.
        request.setDesUri(intent.getStringExtra("CONVERSATION_TARGET_URI"));
        String userId = intent.getStringExtra("cn.com.prinofen.logic.BaseMessageLogic.CONVERSATION_TARGET");
        // The user id is set only when the extra is present. A non-numeric value such as "abc"
        // makes Integer.valueOf throw NumberFormatException before any socket request is sent.
        if (null != userId)
            request.setDesUserId(Integer.valueOf(userId));

        // Unlike the message path, this callback sends no broadcast back to the caller, so the
        // opening side gets no reply intent.
        mService.sendSocketRequest(new SocketRequest<>(request, new NetworkManager.OnSocketResponse<OpenPublicPlatformV5RspArgs>() {
            @Override
            public void onSocketResponse(boolean isSuccess,
                    OpenPublicPlatformV5RspArgs object, int requestId) {
                ContentValues values = new ContentValues();
                if (isSuccess && object != null) {
                    object.getStatusCode();
                }
            }
        }));
    }

    /**
     * Builds the same fields as the open path, using the close request and response types.
     */
    private void doClosePublicPlatforConversation(Intent intent) {
        ClosePublicPlatformV5ReqArgs request = new ClosePublicPlatformV5ReqArgs();
        request.setClientType("Android");
        request.setDesUri(intent.getStringExtra("CONVERSATION_TARGET_URI"));
        String userId = intent.getStringExtra("cn.com.prinofen.logic.BaseMessageLogic.CONVERSATION_TARGET");
        // The same null check applies as when opening, and a non-numeric id throws here as well.
        if (null != userId)
            request.setDesUserId(Integer.valueOf(userId));

        mService.sendSocketRequest(new SocketRequest<>(request, new NetworkManager.OnSocketResponse<ClosePublicPlatformV5RspArgs>() {
            @Override
            public void onSocketResponse(boolean isSuccess,
                    ClosePublicPlatformV5RspArgs object, int requestId) {
                if (isSuccess && object != null) {
                    object.getStatusCode();
                }
            }
        }));
    }

    private void doSendPublicPlatformMessage(final Intent intent) {
        PublicPlatformMsgV5ReqArgs request = new PublicPlatformMsgV5ReqArgs();
        request.setClientType("Android");
        // The content and content-type extras are read with keys from BaseMessageLogic and
        // MessageLogic, so senders must use those exact key strings.
        request.setContext(intent.getStringExtra("cn.com.prinofen.logic.BaseMessageLogic.EXTRA_MSG_CONTENT"));
        request.setContextType(intent
                .getStringExtra("cn.com.prinofen.logic.MessageLogic.EXTRA_MESSAGE_CONTENT_TYPE"));
        request.setTargetUri(intent.getStringExtra("CONVERSATION_TARGET_URI"));
        String userId = intent.getStringExtra("cn.com.prinofen.logic.BaseMessageLogic.CONVERSATION_TARGET");
        // The target user id is optional, as in the open and close paths, and must parse as an
        // Integer when present.
        if (null != userId)
            request.setTargetUserId(Integer.valueOf(userId));

        mService.sendSocketRequest(new SocketRequest<>(
                request, new NetworkManager.OnSocketResponse<PublicPlatformMsgV5RspArgs>() {
                    @Override
                    public void onSocketResponse(boolean isSuccess,
                            PublicPlatformMsgV5RspArgs object, int requestId) {
                        // On success the extra holds the server's status code. On failure it holds
                        // the requestId under the same key, so a receiver reads one integer whose
                        // meaning depends on the outcome.
                        intent.putExtra("cn.com.prinofen.logic.BaseLogic.EXTRA_STATUE_CODE", isSuccess ? object.getStatusCode() : requestId);
                        // Rebroadcasting the same intent keeps ACTION_PUBLIC_PLATFORM_MESSAGE and
                        // all of the sender's extras alongside the added status code.
                        mService.sendBroadcast(intent);
                    }
                }));
    }

    @Override
    public void sendImageMessage(Intent intent, boolean isOpenApi, int openApiMsgType) {

    }

    @Override
    public SocketRequest<?, ?> getTextMessageRequest(Intent intent, long serialId, String localMsgId, 
            String receiver, String receiverName, String context, boolean isOpenApi) {
        return null;
    }

    @Override
    public void uploadOpenApiRichMediaFile(Intent intent, long serialId, String savePath, File file,
            ObjectMsg objMsg, boolean isSendImg) {

    }

    @Override
    public long insertMessage(String serialId, String dateTime, String callId, String localId,
            int sendType, String content) {
        return 0;
    }

    @Override
    public void downloadImageMessage(Intent intent) {
    }

}

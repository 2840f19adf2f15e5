/*
 * Submits user feedback to a server address taken from the navigation config for the current login
 * name. The title and content come from the ACTION_FEEDBACK intent and are wrapped in CDATA inside
 * an XML body. The request carries the account credential and id as headers. When the response
 * arrives, its HTTP code is added to the same intent under EXTRA_STATUS_CODE and the intent is
 * broadcast back to listeners.
 */
package cn.com.prinofen.logic;

import android.content.Intent;

import cn.com.prinofen.Account;
import cn.com.prinofen.config.NavConfig;
import cn.com.prinofen.network.HttpRequest;
import cn.com.prinofen.network.HttpResponse;
import cn.com.prinofen.network.NetworkManager;
import cn.com.prinofen.service.PrinofenSdkService;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

public class FeedBackLogic extends BaseLogic {
    public static final String ACTION_FEEDBACK = "cn.com.prinofen.logic.FeedBackLogic.ACTION_SUBMIT";
    public static final String EXTRA_FEEDBACK_TITLE = "cn.com.prinofen.logic.FeedBackLogic.EXTRA_CONTENT_TITLE";
    public static final String EXTRA_FEEDBACK_CONTENT = "cn.com.prinofen.logic.FeedBackLogic.EXTRA_CONTENT";

    final PrinofenSdkService mService;


    /**
     * Subscribes only to ACTION_FEEDBACK.
     */
    public FeedBackLogic(PrinofenSdkService mService) {
        super(mService);
        this.mService = mService;
        List<String> actions = new ArrayList<String>();
        actions.add(ACTION_FEEDBACK);
        this.mService.registerAction(this, actions);
    }


    @Override
    public void onHandleAction(Intent intent) {

        if (intent.getAction().equals(ACTION_FEEDBACK)) {
            doSendFeedBack(intent);
        }

    }

    private void doSendFeedBack(final Intent intent) {
        String url = NavConfig.getValue(mService, Account.getLoginName(), "feedback-address", null);
        HttpRequest request = new HttpRequest(url, HttpRequest.POST, new NetworkManager.OnHttpResponse() {

            @Override
            public void onHttpResponse(HttpResponse response) {
                // The original intent is reused, so receivers get their title and content extras
                // back along with the status code.
                intent.putExtra(BaseLogic.EXTRA_STATUS_CODE, response.getResponseCode());
                mService.sendBroadcast(intent);
            }
        });
        request.addHeader("feedback_domain", "127.0.0.1");
        request.addHeader("Ssic", Account.getCredential());
        request.addHeader("prinofenId", String.valueOf(Account.getSid()));
        request.addHeader("actionType", "1");

        StringBuilder result = new StringBuilder();
        // A missing title or content extra makes escapeCData return null, which StringBuilder
        // appends as the text "null".
        result.append("<feedback>")
                .append("<title><![CDATA[")
                .append(escapeCData(intent.getStringExtra(EXTRA_FEEDBACK_TITLE)))
                .append("]]></title>").append("<content><![CDATA[")
                .append(escapeCData(intent.getStringExtra(EXTRA_FEEDBACK_CONTENT)))
                .append("]]></content>").append("</feedback>");

        try {
            // UTF-8 is requested explicitly; the fallback uses the platform default charset and is
            // only reached if that encoding is unsupported.
            request.setBody(result.toString().getBytes("UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            request.setBody(result.toString().getBytes());
        }

        mService.sendHttpRequest(request);

    }

    // Splits any "]]>" so user text cannot close the CDATA section early
    private static String escapeCData(String text) {
        return text == null ? null : text.replace("]]>", "]]]]><![CDATA[>");
    }

}

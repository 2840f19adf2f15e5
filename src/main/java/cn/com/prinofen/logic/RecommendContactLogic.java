/*
 * Fetches one page of recommended contacts by HTTP GET from a URL looked up in the navigation
 * config. It parses the response bytes and broadcasts the incoming intent back with the contacts,
 * the page number and the total count as extras. The last list, page and total are kept in static
 * fields, so every instance shares them and each response overwrites them. A missing credential or
 * URL skips the request and broadcasts the intent unchanged.
 */
package cn.com.prinofen.logic;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import cn.com.prinofen.Account;
import cn.com.prinofen.LogF;
import cn.com.prinofen.config.NavConfig;
import cn.com.prinofen.network.HttpRequest;
import cn.com.prinofen.network.HttpResponse;
import cn.com.prinofen.network.NetworkManager;
import cn.com.prinofen.protocol.http.RecommendContact;
import cn.com.prinofen.protocol.http.RecommendContactInfo;
import cn.com.prinofen.protocol.http.RecommendContactParser;
import cn.com.prinofen.service.PrinofenSdkService;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class RecommendContactLogic extends BaseLogic {

    final PrinofenSdkService mService;

    /**
     * The page size, sent to the server as the count parameter.
     */
    public static final int EACH_PAGE_COUNT = 10;

    public static final String EXTRA_GET_RECOMMEND_CONTACT_INFO = "cn.com.prinofen.logic.RecommendContactLogic.EXTRA_GET_RECOMMEND_CONTACT_INFO";

    public static final String ACTION_GET_RECOMMEND_CONTACT = "cn.com.prinofen.logic.RecommendContactLogic.ACTION_GET_RECOMMEND_CONTACT";

    public static final String EXTRA_GET_RECOMMEND_CONTACTS = "cn.com.prinofen.logic.RecommendContactLogic.EXTRA_GET_RECOMMEND_CONTACTS";

    public static final String EXTRA_GET_RECOMMEND_TOTAL_CONTACT_COUNT = "cn.com.prinofen.logic.RecommendContactLogic.EXTRA_GET_RECOMMEND_TOTAL_CONTACT_COUNT";

    public static final String EXTRA_GET_RECOMMEND_PAGE = "cn.com.prinofen.logic.RecommendContactLogic.EXTRA_GET_RECOMMEND_PAGE";

    private final String fTag = "RecommendContactLogic";

    /**
     * Sent as updatever, falling back to 0 when null or empty, and passed to the parser with each
     * response.
     */
    String mVersion;

    /**
     * Static, so it is shared across instances. It holds -1 until the first response and then
     * records the page that response was requested for.
     */
    static int mCurrentPage = -1;

    static int mTotalContacts;

    /**
     * Replaced wholesale on every response rather than appended to, so it always holds only the
     * most recent page.
     */
    static ArrayList<RecommendContact> mContacts = new ArrayList<RecommendContact>();

    public RecommendContactLogic(PrinofenSdkService context) {
        super(context);
        mService = context;

        // Only ACTION_GET_RECOMMEND_CONTACT is registered with the service for this logic.
        List<String> actions = new ArrayList<String>();
        actions.add(ACTION_GET_RECOMMEND_CONTACT);

        mService.registerAction(this, actions);
    }

    @Override
    public void onHandleAction(Intent intent) {

        String action = intent.getAction();
        if (ACTION_GET_RECOMMEND_CONTACT.equals(action)) {
            // An intent without a page extra requests page 0.
            doGetRecommendContact(intent,
                    intent.getIntExtra(EXTRA_GET_RECOMMEND_PAGE, 0));
        }
    }

    private void doGetRecommendContact(final Intent intent, final int page) {

        // The endpoint is stored per login name under the "get-bossbuddy-url" key, and the null
        // default feeds the emptiness check below.
        String pbxAddr = NavConfig.getValue(mService, Account.getLoginName(),
                "get-bossbuddy-url", null);

        // The intent is still broadcast, with nothing added, so a waiting receiver gets a reply
        // even though no request is made.
        if (TextUtils.isEmpty(Account.getCredential())
                || TextUtils.isEmpty(pbxAddr)) {
            mService.sendBroadcast(intent);
            return;
        }

        StringBuffer requestUrl = new StringBuffer();
        // For example, page 2 with no version gives "<pbxAddr>?c=<encoded
        // credential>&count=10&page=2&type=0&v=3&updatever=0". The one-argument URLEncoder.encode
        // uses the platform default charset.
        requestUrl.append(pbxAddr)
                .append("?c=")
                .append(URLEncoder.encode(Account.getCredential()))
                .append("&count=")
                .append(EACH_PAGE_COUNT).append("&page=").append(page)
                .append("&type=").append("0").append("&v=").append("3")
                .append("&updatever=")
                .append(TextUtils.isEmpty(mVersion) ? 0 : mVersion);

        HttpRequest request = new HttpRequest(requestUrl.toString(),
                HttpRequest.GET, new NetworkManager.OnHttpResponse() {

                    @Override
                    public void onHttpResponse(HttpResponse httpResponse) {

                        LogF.d(
                                fTag,
                                "Get Recommend Contact "
                                        + httpResponse.getResponseCode());

                        byte[] bytes = httpResponse.getBytes();
                        RecommendContactInfo contactInfo = new RecommendContactInfo();

                        RecommendContactParser parser = new RecommendContactParser();
                        // A null body yields an empty list and a total of 0 instead of leaving the
                        // previous page's values in place.
                        if (null != bytes) {
                            parser.setInputStream(bytes);
                            contactInfo = parser.parser(mVersion);
                            mContacts = contactInfo.getContacts();

                            // The total is updated only when the parser returns a non-empty
                            // string, so otherwise the previous static value is kept. A
                            // non-numeric string makes parseInt throw.
                            if (!TextUtils.isEmpty(contactInfo
                                    .getTotalContacts()))
                                mTotalContacts = Integer.parseInt(contactInfo
                                        .getTotalContacts());
                        } else {
                            mContacts = new ArrayList<RecommendContact>();
                            mTotalContacts = 0;
                        }
                        // The requested page is recorded even when the body was null.
                        mCurrentPage = page;

                        Bundle bundle = new Bundle();
                        // putParcelableArrayList requires RecommendContact to be Parcelable so the
                        // list can travel inside the broadcast intent.
                        bundle.putParcelableArrayList(EXTRA_GET_RECOMMEND_CONTACTS,
                                mContacts);
                        intent.putExtras(bundle);
                        intent.putExtra(EXTRA_GET_RECOMMEND_PAGE,
                                mCurrentPage);
                        intent.putExtra(EXTRA_GET_RECOMMEND_TOTAL_CONTACT_COUNT,
                                mTotalContacts);
                        // The caller's own intent comes back, carrying its original action and
                        // page extra now overwritten with mCurrentPage.
                        mService.sendBroadcast(intent);

                    }
                });
        mService.sendHttpRequest(request);
    }

}

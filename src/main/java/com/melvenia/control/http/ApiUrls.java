/*
 * Builds the request URLs for the server API as plain strings. Each URL builder starts from
 * ServerConfig2.getBaseUrl(serverIndex), appends a path and its own query parameters, and adds
 * commonParams, which reads the package name and the AppConfigDP V and api values at call time.
 * Usually commonParams comes last. No state is kept between calls: each builder makes its own
 * StringBuilder, so the methods can be called in any order and from any caller. Optional values
 * are skipped when null or empty, and required ones are appended as given. Only crsSearchUrl
 * encodes a value.
 */
package com.melvenia.control.http;

import android.content.Context;

import com.melvenia.control.util.client.AppConfigDP;
import com.melvenia.control.util.encry.Signature;

import java.net.URLEncoder;

public class ApiUrls {
    // Query parameters appended to every request URL.
    public static String commonParams() {
        // The result has no leading or trailing '&'. Callers end their own parameters with '&'
        // before appending it, and a caller that adds more after it must supply the separating '&'
        // itself, as consumeHistoryUrl does. Because the AppConfigDP values are read on every
        // call, a change to them shows up in the next URL built.
        StringBuilder sb = new StringBuilder();
        sb.append("p=").append(AppConfigDP.getPackageName());
        sb.append("&v=").append(AppConfigDP.V);
        sb.append("&api=").append(AppConfigDP.api);
        return sb.toString();
    }

    /**
     * The one-argument URLEncoder.encode uses the platform default charset and turns spaces into
     * '+', so "a b&c" becomes "a+b%26c". A null argument makes it throw NullPointerException.
     */
    public static String urlEncode(String url) {
        return URLEncoder.encode(url);
    }

    /**
     * Builds user/<userName>/login. The pwd value is whatever Signature.getPasswordSignature
     * returns for password, not password itself, while userName goes into the path as given.
     */
    public static String loginUrl(String userName, String password, int serverIndex) {
        StringBuilder sb = new StringBuilder();
        // The base is joined to the path with no separator, so "user/" starts a new segment only
        // when the base ends with '/'. Every builder below relies on the same join.
        sb.append(ServerConfig2.getBaseUrl(serverIndex));
        sb.append("user/").append(userName).append("/login?");
        sb.append("pwd=").append(Signature.getPasswordSignature(password)).append("&");
        sb.append(commonParams());
        return sb.toString();
    }

    public static String initialUserInfoUrl(String uid, int serverIndex) {
        StringBuilder sb = new StringBuilder();
        sb.append(ServerConfig2.getBaseUrl(serverIndex));
        sb.append("cy/user/initialUserInfo?").append("uid=").append(uid).append("&");
        sb.append(commonParams());
        return sb.toString();
    }

    /**
     * Unlike most builders, this one puts commonParams directly after '?', so uid and the optional
     * values follow with a leading '&'. With uid "7" and both optional values empty, the URL ends
     * "cy/htxlzsLoginInfo?<common>&uid=7&", keeping the trailing '&'.
     */
    public static String htxlzsLoginInfoUrl(String uid, String pwd, String imsi, int serverIndex) {
        StringBuilder sb = new StringBuilder();
        sb.append(ServerConfig2.getBaseUrl(serverIndex));
        sb.append("cy/htxlzsLoginInfo?");
        sb.append(commonParams());
        sb.append("&uid=").append(uid).append("&");
        // pwd and imsi are each added only when non-null and non-empty. pwd is sent as given, not
        // passed through Signature as in loginUrl. Since imsi is the last value, it carries no '&'
        // after it.
        if (pwd != null && !pwd.equals("")) {
            sb.append("pwd=").append(pwd).append("&");
        }
        if (imsi != null && !imsi.equals("")) {
            sb.append("imsi=").append(imsi);
        }
        return sb.toString();
    }

    /**
     * Carries no request value of its own, only the common parameters after gadgets/region/latest.
     */
    public static String latestRegionUrl(int serverIndex) {
        StringBuilder sb = new StringBuilder();
        sb.append(ServerConfig2.getBaseUrl(serverIndex));
        sb.append("gadgets/region/latest?");
        sb.append(commonParams());
        return sb.toString();
    }

    /**
     * clientId is always appended, so a null becomes the text "null", which is how
     * StringBuilder.append renders a null String.
     */
    public static String clientKeyUrl(String clientId, int serverIndex) {
        StringBuilder sb = new StringBuilder();
        sb.append(ServerConfig2.getBaseUrl(serverIndex));
        sb.append("cy/user/getClientKeyByClientId?").append("clientId=").append(clientId).append("&");
        sb.append(commonParams());
        return sb.toString();
    }

    /**
     * uid is a path segment between user/ and /profile/password. pwd goes into the query under the
     * key "very" as given.
     */
    public static String passwordProfileUrl(String uid, String pwd, int serverIndex) {
        StringBuilder sb = new StringBuilder();
        sb.append(ServerConfig2.getBaseUrl(serverIndex));
        sb.append("user/").append(uid).append("/profile/").append("password?").append("very=").append(pwd).append("&");
        sb.append(commonParams());
        return sb.toString();
    }

    /**
     * imsi is the only request value and is always added, including when null or empty.
     */
    public static String msisdnInfoUrl(String imsi, int serverIndex) {
        StringBuilder sb = new StringBuilder();
        sb.append(ServerConfig2.getBaseUrl(serverIndex));
        sb.append("user/").append("msisdninfo?").append("imsi=").append(imsi).append("&");
        sb.append(commonParams());
        return sb.toString();
    }

    /**
     * The content code is sent under the key contentCode in the query, not in the path.
     */
    public static String mediaByContentIdUrl(String contentCode, int serverIndex) {
        StringBuilder sb = new StringBuilder();
        sb.append(ServerConfig2.getBaseUrl(serverIndex));
        sb.append("cy/campaign/getMediaByContentId?").append("contentCode=").append(contentCode).append("&");
        sb.append(commonParams());
        return sb.toString();
    }

    /**
     * The path prefix is lower-case crs/. The token is appended as given, so any characters it
     * contains go into the query unchanged.
     */
    public static String tokenMsisdnUrl(String token, int serverIndex) {
        StringBuilder sb = new StringBuilder();
        sb.append(ServerConfig2.getBaseUrl(serverIndex));
        sb.append("crs/tokenMsisdn").append("?token=").append(token).append("&");
        sb.append(commonParams());
        return sb.toString();
    }

    /**
     * uid is always present, while type is added only when non-null and non-empty. With type ""
     * the query becomes "uid=<uid>&<common>".
     */
    public static String productInfoUrl(String uid, String type, int serverIndex) {
        StringBuilder sb = new StringBuilder();
        sb.append(ServerConfig2.getBaseUrl(serverIndex));
        sb.append("cy/getproductInfo").append("?uid=").append(uid).append("&");
        if (type != null && !type.equals("")) {
            sb.append("type=").append(type).append("&");
        }
        sb.append(commonParams());
        return sb.toString();
    }

    /**
     * Both uid and contentId are required query values, appended in that order.
     */
    public static String contentBuyStatusUrl(String uid, String contentId, int serverIndex) {
        StringBuilder sb = new StringBuilder();
        sb.append(ServerConfig2.getBaseUrl(serverIndex));
        sb.append("cy/content/getContentBuyStatus").append("?").append("uid=").append(uid).append("&").append("contentId=").append(contentId).append("&");
        sb.append(commonParams());
        return sb.toString();
    }

    /**
     * source becomes the path segment between crs/ and /productInfo, so source "x" gives
     * "crs/x/productInfo?pid=...". pid, behaviorType and oid are always appended, in that order.
     */
    public static String behaviorProductInfoUrl(String source, String pid, String behaviorType, String oid, int serverIndex) {
        StringBuilder sb = new StringBuilder();
        sb.append(ServerConfig2.getBaseUrl(serverIndex));
        sb.append("crs/").append(source).append("/productInfo").append("?").append("pid=").append(pid).append("&").append("behaviorType=").append(behaviorType).append("&").append("oid=").append(oid).append("&");
        sb.append(commonParams());
        return sb.toString();
    }
    
    /**
     * order and range are ints written in decimal as o and r, so order 0 and range 20 give
     * "o=0&r=20&". crstype is always added, even when crsType is null or empty. seletDate and
     * dateRange are optional and follow it.
     */
    public static String paidRepositoryUrl(String uid, int order, int range, String crsType, String seletDate, String dateRange, int serverIndex) {
        StringBuilder sb = new StringBuilder();
        sb.append(ServerConfig2.getBaseUrl(serverIndex));
        sb.append("user/").append(uid).append("/repository/paids?")
                .append("o=").append(order).append("&")
                .append("r=").append(range).append("&");
        // An unconditional append here means a null crsType is sent as "crstype=null".
        sb.append("crstype=").append(crsType).append("&");
        if (seletDate != null && !seletDate.equals("")) {
            sb.append("seletDate=").append(seletDate).append("&");
        }
        if (dateRange != null && !dateRange.equals("")) {
            sb.append("dateRange=").append(dateRange).append("&");
        }
        sb.append(commonParams());
        return sb.toString();
    }
    
    /**
     * buddies is sent under the singular key "buddy" and only when non-empty. The show argument is
     * always sent as the uid value. This builder and the two after it use the upper-case "CRS/"
     * prefix.
     */
    public static String crsDisplayUrl(String buddies, String show, int serverIndex) {
        StringBuilder sb = new StringBuilder();
        sb.append(ServerConfig2.getBaseUrl(serverIndex));
        sb.append("CRS/display?");
        if (buddies != null && !buddies.equals("")) {
            sb.append("buddy=").append(buddies).append("&");
        }
        sb.append("uid=").append(show).append("&");
        sb.append(commonParams());
        return sb.toString();
    }
    
    /**
     * Same shape as crsDisplayUrl but under CRS/newDisplay and with no uid. With no buddies, the
     * query holds only the common parameters.
     */
    public static String crsNewDisplayUrl(String buddies, String show, int serverIndex) {
        StringBuilder sb = new StringBuilder();
        sb.append(ServerConfig2.getBaseUrl(serverIndex));
        sb.append("CRS/newDisplay?");
        if (buddies != null && !buddies.equals("")) {
            sb.append("buddy=").append(buddies).append("&");
        }
        sb.append(commonParams());
        return sb.toString();
    }
    /**
     * The query holds only the common parameters after CRS/defaultDisplay.
     */
    public static String defaultDisplayUrl(int serverIndex) {
        StringBuilder sb = new StringBuilder();
        sb.append(ServerConfig2.getBaseUrl(serverIndex));
        sb.append("CRS/defaultDisplay?");
        sb.append(commonParams());
        return sb.toString();
    }

   

    /**
     * Like latestRegionUrl, it takes only the server index.
     */
    public static String phoneLatestUrl(int serverIndex) {
        StringBuilder sb = new StringBuilder();
        sb.append(ServerConfig2.getBaseUrl(serverIndex));
        sb.append("software/phonelatest?");
        sb.append(commonParams());
        return sb.toString();
    }
    

    /**
     * Builds a list URL whose path depth depends on which of source, genre and type are given.
     * Then come the optional gallerychannel and uid, and always o and r.
     */
    public static String crsListUrl(String source, String genre, String type, String uid, int offset, int range,
            String gallerychannel, int serverIndex) {
        StringBuilder sb = new StringBuilder();
        sb.append(ServerConfig2.getBaseUrl(serverIndex));
        sb.append("crs");
        // Each of source, genre and type adds "/value" only when non-empty, always in that order,
        // so a skipped one moves the later ones up a level. Source "a", genre "" and type "b" give
        // "crs/a/b?", the same path as source "a" with genre "b".
        if (source != null && !source.equals("")) {
            sb.append("/").append(source);
        }
        if (genre != null && !genre.equals("")) {
            sb.append("/").append(genre);
        }
        if (type != null && !type.equals("")) {
            sb.append("/").append(type);
        }
        // '?' is added after the path segments, whichever of them were present, so the query
        // always starts with a clean separator.
        sb.append("?");

        if (gallerychannel != null && !gallerychannel.equals("")) {
            sb.append("gallerychannel=").append(gallerychannel).append("&");
        }
        if (uid != null && !uid.equals("")) {
            sb.append("uid=").append(uid).append("&");
        }
        // offset and range are always present and come last before the common parameters. Offset 0
        // and range 10 add "o=0&r=10&".
        sb.append("o=").append(offset).append("&").append("r=").append(range).append("&");
        sb.append(commonParams());
        return sb.toString();
    }
    
    /**
     * source is an optional extra segment. Without it, the URL is
     * "crs/categorylist?o=<offset>&r=<range>&<common>".
     */
    public static String categoryListUrl(String source, int offset, int range, int serverIndex) {
        StringBuilder sb = new StringBuilder();
        sb.append(ServerConfig2.getBaseUrl(serverIndex));
        sb.append("crs/categorylist");
        if (source != null && !source.equals("")) {
            sb.append("/").append(source);
        }
        sb.append("?").append("o=").append(offset).append("&").append("r=").append(range).append("&");
        sb.append(commonParams());
        return sb.toString();
    }
    
    /**
     * uid and crsId are both path segments, and the query carries only the common parameters.
     */
    public static String repositoryDeleteUrl(String uid, String crsId, int serverIndex) {
        StringBuilder sb = new StringBuilder();
        sb.append(ServerConfig2.getBaseUrl(serverIndex));
        sb.append("user/").append(uid).append("/repository/delete/").append(crsId).append("?");
        sb.append(commonParams());
        return sb.toString();
    }
    
    /**
     * count is appended after commonParams, which is why it brings its own leading '&'. count "5"
     * gives "...type=<type>&<common>&count=5", and a null count is sent as "count=null".
     */
    public static String consumeHistoryUrl(String uid,String type,String count,int serverIndex){
        StringBuilder sb = new StringBuilder();
        sb.append(ServerConfig2.getBaseUrl(serverIndex));
        sb.append("cy/").append("business/").append(uid).append("/consumeHistory")
        		.append("?")
        		.append("type=").append(type).append("&");
        sb.append(commonParams()).append("&count=").append(count);
        return sb.toString();
    }
    
    /**
     * All four paging and date values are strings appended unconditionally, in the order
     * beginDate, endDate, pageNum, pageSize. The pageNumber argument is sent under the key
     * pageNum.
     */
    public static String chargeHistoryUrl(String uid,String pageNumber,String pageSize,String beginDate,String endDate,int serverIndex){
        StringBuilder sb = new StringBuilder();
        sb.append(ServerConfig2.getBaseUrl(serverIndex));
        sb.append("cy/").append("business/").append(uid).append("/chargeHistory")
        		.append("?")
        		.append("beginDate=").append(beginDate).append("&")
        		.append("endDate=").append(endDate).append("&")
        		.append("pageNum=").append(pageNumber).append("&")
        		.append("pageSize=").append(pageSize).append("&");
        sb.append(commonParams());
        return sb.toString();
    }
    
    /**
     * Uses the same consumeHistory path as consumeHistoryUrl, but sends type with a date range and
     * paging instead of count, and ends with commonParams as usual.
     */
    public static String consumeHistoryByTypeUrl(String uid,String type,String pageNum,String pageSize,String beginDate,String endDate,int serverIndex){
        StringBuilder sb = new StringBuilder();
        sb.append(ServerConfig2.getBaseUrl(serverIndex));
        sb.append("cy/").append("business/").append(uid).append("/consumeHistory")
        		.append("?")
        		.append("type=").append(type).append("&")
        		.append("beginDate=").append(beginDate).append("&")
        		.append("endDate=").append(endDate).append("&")
        		.append("pageNum=").append(pageNum).append("&")
        		.append("pageSize=").append(pageSize).append("&");
        sb.append(commonParams());
        return sb.toString();
    }
    
    
    
    /**
     * uid appears only as a path segment, and the query holds just the common parameters.
     */
    public static String pointsBalanceUrl(String uid,int serverIndex){
    	StringBuilder sb = new StringBuilder();
    	sb.append(ServerConfig2.getBaseUrl(serverIndex));
    	sb.append("cy/").append("business/").append(uid).append("/pointsBalance")
				.append("?");
        sb.append(commonParams());
        return sb.toString();
    }

    /**
     * The search text is the only value passed through urlEncode, so "a b" is sent as "q=a+b". A
     * null query throws from URLEncoder.encode before any URL is returned. offset and range follow
     * as decimal ints.
     */
    public static String crsSearchUrl(String query, int offset, int range, String galleryChannel, int serverIndex) {
        StringBuilder sb = new StringBuilder();
        sb.append(ServerConfig2.getBaseUrl(serverIndex));
        sb.append("crs");
        sb.append("/search?q=").append(urlEncode(query)).append("&o=").append(offset).append("&r=").append(range)
                .append("&");
        // gallerychannel comes after o and r here, whereas crsListUrl puts it before them.
        if (galleryChannel != null && !galleryChannel.equals("")) {
            sb.append("gallerychannel=").append(galleryChannel).append("&");
        }
        sb.append(commonParams());
        return sb.toString();
    }

    /**
     * Carries only the common parameters after crs/search/hots.
     */
    public static String searchHotsUrl(int serverIndex) {
        StringBuilder sb = new StringBuilder();
        sb.append(ServerConfig2.getBaseUrl(serverIndex));
        sb.append("crs/search/hots").append("?");
        sb.append(commonParams());
        return sb.toString();
    }

    /**
     * type becomes the path segment after repository/. Seven optional values follow, each added
     * only when non-null and non-empty, always in the order cid, buddy, price, fresh, diyname,
     * diyshare, crstype. When all seven are empty, the query holds only the common parameters.
     */
    public static String repositoryUrl(String uid, String type, String crsId, String buddies, String price, String fresh,
            String diyName, String diyShare, String crsType, int serverIndex) {
        StringBuilder sb = new StringBuilder();
        sb.append(ServerConfig2.getBaseUrl(serverIndex));
        sb.append("user/").append(uid).append("/repository/").append(type).append("?");

        if (crsId != null && !crsId.equals("")) {
            sb.append("cid=").append(crsId).append("&");
        }
        if (buddies != null && !buddies.equals("")) {
            sb.append("buddy=").append(buddies).append("&");
        }
        if (price != null && !price.equals("")) {
            sb.append("price=").append(price).append("&");
        }
        if (fresh != null && !fresh.equals("")) {
            sb.append("fresh=").append(fresh).append("&");
        }
        if (diyName != null && !diyName.equals("")) {
            sb.append("diyname=").append(diyName).append("&");
        }
        if (diyShare != null && !diyShare.equals("")) {
            sb.append("diyshare=").append(diyShare).append("&");
        }
        if (crsType != null && !crsType.equals("")) {
            sb.append("crstype=").append(crsType).append("&");
        }
        sb.append(commonParams());
        return sb.toString();
    }

    /**
     * order and range are ints sent as o and r after the buddysettings path.
     */
    public static String buddySettingsUrl(String uid, int order, int range, int serverIndex) {
        StringBuilder sb = new StringBuilder();
        sb.append(ServerConfig2.getBaseUrl(serverIndex));
        sb.append("user/").append(uid).append("/repository/buddysettings?").append("o=").append(order).append("&")
                .append("r=").append(range).append("&");
        sb.append(commonParams());
        return sb.toString();
    }

    /**
     * type sits between crs/ and /vote. uid is optional, so without it the query holds only the
     * common parameters.
     */
    public static String crsVoteUrl(String type, String uid, int serverIndex) {
        StringBuilder sb = new StringBuilder();
        sb.append(ServerConfig2.getBaseUrl(serverIndex));
        sb.append("crs/").append(type).append("/vote?");
        if (uid != null && !uid.equals("")) {
            sb.append("uid=").append(uid).append("&");
        }
        sb.append(commonParams());
        return sb.toString();
    }
    
    /**
     * Only uid varies, as a path segment under cy/. The query holds just the common parameters.
     */
    public static String settingAllDeleteUrl(String uid, int serverIndex) {
        StringBuilder sb = new StringBuilder();
        sb.append(ServerConfig2.getBaseUrl(serverIndex));
        sb.append("cy/").append(uid).append("/settingalldelete?");
        sb.append(commonParams());
        return sb.toString();
    }
    
    /**
     * Same shape as settingAllDeleteUrl, with the settingmomentdelete path.
     */
    public static String settingMomentDeleteUrl(String uid, int serverIndex) {
        StringBuilder sb = new StringBuilder();
        sb.append(ServerConfig2.getBaseUrl(serverIndex));
        sb.append("cy/").append(uid).append("/settingmomentdelete?");
        sb.append(commonParams());
        return sb.toString();
    }

    /**
     * uid and cid are both path segments, with cid last, under repository/mysettings.
     */
    public static String mySettingsUrl(String uid, String cid, int serverIndex) {
        StringBuilder sb = new StringBuilder();
        sb.append(ServerConfig2.getBaseUrl(serverIndex));
        sb.append("user/").append(uid).append("/repository/mysettings/").append(cid).append("?");
        sb.append(commonParams());
        return sb.toString();
    }

    /**
     * type and id are path segments. Type "diy", id "5", order 0 and range 10 give
     * "user/<uid>/repository/diy/5/buddies?o=0&r=10&<common>".
     */
    public static String buddiesUrl(String uid, String type, String id, int order, int range, int serverIndex) {
        StringBuilder sb = new StringBuilder();
        sb.append(ServerConfig2.getBaseUrl(serverIndex));
        sb.append("user/").append(uid).append("/repository/").append(type).append("/").append(id).append("/buddies?").append("o=").append(order).append("&")
                .append("r=").append(range).append("&");
        sb.append(commonParams());
        return sb.toString();
    }

    /**
     * cid is a path segment after crs/pic/. uid and crstype are each optional, with uid always
     * first when both are given.
     */
    public static String picDetailUrl(String uid, String cid, String crsType, int serverIndex) {
        StringBuilder sb = new StringBuilder();
        sb.append(ServerConfig2.getBaseUrl(serverIndex));
        sb.append("crs/pic/").append(cid).append("/detail?");
        if (uid != null && !uid.equals("")) {
            sb.append("uid=").append(uid).append("&");
        }
        if (crsType != null && !crsType.equals("")) {
            sb.append("crstype=").append(crsType).append("&");
        }
        sb.append(commonParams());
        return sb.toString();
    }

    /**
     * Unlike mySettingsUrl, cid goes into the query under the key cid, and the path ends at
     * repository/detail.
     */
    public static String repositoryDetailUrl(String uid, String cid, int serverIndex) {
        StringBuilder sb = new StringBuilder();
        sb.append(ServerConfig2.getBaseUrl(serverIndex));
        sb.append("user/").append(uid).append("/repository/").append("detail?").append("cid=").append(cid).append("&");
        sb.append(commonParams());
        return sb.toString();
    }

    /**
     * uid is a path segment directly before diysuggestion.
     */
    public static String diySuggestionUrl(String uid, int serverIndex) {
        StringBuilder sb = new StringBuilder();
        sb.append(ServerConfig2.getBaseUrl(serverIndex));
        sb.append("user/").append(uid).append("/").append("diysuggestion?");
        sb.append(commonParams());
        return sb.toString();
    }

    /**
     * cid is placed directly after crs/ with no type segment. uid is optional.
     */
    public static String videoUrl(String uid, String cid, int serverIndex) {
        StringBuilder sb = new StringBuilder();
        sb.append(ServerConfig2.getBaseUrl(serverIndex));
        sb.append("crs/").append(cid).append("/video?");
        if (uid != null && !uid.equals("")) {
            sb.append("uid=").append(uid).append("&");
        }
        sb.append(commonParams());
        return sb.toString();
    }

    /**
     * Takes only the server index and carries only the common parameters.
     */
    public static String shakeCrsUrl(int serverIndex) {
        StringBuilder sb = new StringBuilder();
        sb.append(ServerConfig2.getBaseUrl(serverIndex));
        sb.append("gadgets/shake/crs?");
        sb.append(commonParams());
        return sb.toString();
    }

    /**
     * offset and range arrive as strings and are sent under the full keys offset and range, not o
     * and r as in the repository builders.
     */
    public static String getSubjectUrl(String offset, String range, int serverIndex) {
        StringBuilder sb = new StringBuilder();
        sb.append(ServerConfig2.getBaseUrl(serverIndex));
        sb.append("cy/subject").append("/getsubject?").append("offset=").append(offset).append("&").append("range=")
                .append(range).append("&");
        sb.append(commonParams());
        return sb.toString();
    }

    /**
     * All four values are always appended. subjectId is sent under the key subjecId exactly as
     * written, and uid comes last.
     */
    public static String getSubjectContentUrl(String offset, String range, String subjectId, String uid, int serverIndex) {
        StringBuilder sb = new StringBuilder();
        sb.append(ServerConfig2.getBaseUrl(serverIndex));
        sb.append("cy/subject").append("/getcontent?").append("offset=").append(offset).append("&").append("range=")
                .append(range).append("&").append("subjecId=").append(subjectId).append("&").append("uid=").append(uid)
                .append("&");
        sb.append(commonParams());
        return sb.toString();
    }

    /**
     * uid is always appended, so a null uid is sent as "uid=null".
     */
    public static String hotContentUrl(String offset, String range, String uid, int serverIndex) {
        StringBuilder sb = new StringBuilder();
        sb.append(ServerConfig2.getBaseUrl(serverIndex));
        sb.append("cy/content").append("/gethotcontent?").append("offset=").append(offset).append("&").append("range=")
                .append(range).append("&").append("uid=").append(uid).append("&");
        sb.append(commonParams());
        return sb.toString();
    }

    /**
     * uid is used twice, as a path segment under cy/ and as the uid query value.
     */
    public static String contentStatusUrl(String uid, int serverIndex) {
        StringBuilder sb = new StringBuilder();
        sb.append(ServerConfig2.getBaseUrl(serverIndex));
        sb.append("cy/").append(uid).append("/content").append("/getstatus?").append("uid=").append(uid).append("&");
        sb.append(commonParams());
        return sb.toString();
    }

    /**
     * Same parameters as hotContentUrl, under the getlatestcontent path.
     */
    public static String latestContentUrl(String offset, String range, String uid, int serverIndex) {
        StringBuilder sb = new StringBuilder();
        sb.append(ServerConfig2.getBaseUrl(serverIndex));
        sb.append("cy/content").append("/getlatestcontent?").append("offset=").append(offset).append("&")
                .append("range=").append(range).append("&").append("uid=").append(uid).append("&");
        sb.append(commonParams());
        return sb.toString();
    }

    /**
     * Same offset and range pair as getSubjectUrl, under cy/sort/getsort.
     */
    public static String getSortUrl(String offset, String range, int serverIndex) {
        StringBuilder sb = new StringBuilder();
        sb.append(ServerConfig2.getBaseUrl(serverIndex));
        sb.append("cy/sort").append("/getsort?").append("offset=").append(offset).append("&").append("range=")
                .append(range).append("&");
        sb.append(commonParams());
        return sb.toString();
    }

    /**
     * The path segment is getcotent as written. Unlike getSubjectContentUrl, uid here is optional
     * and follows the always-present sortId.
     */
    public static String sortContentUrl(String offset, String range, String sortId, String uid, int serverIndex) {
        StringBuilder sb = new StringBuilder();
        sb.append(ServerConfig2.getBaseUrl(serverIndex));
        sb.append("cy/sort").append("/getcotent?").append("offset=").append(offset).append("&").append("range=")
                .append(range).append("&").append("sortId=").append(sortId).append("&");
        if (uid != null && !uid.equals("")) {
            sb.append("uid=").append(uid).append("&");
        }
        sb.append(commonParams());
        return sb.toString();
    }
    
    /**
     * selectDate is sent under the key seletDate. The optional date filters come before the
     * always-present offset and range, so with both filters empty the query starts at "offset=".
     */
    public static String settingAllSelectUrl(String uid, String offset, String range, String selectDate, String dateRange, int serverIndex, Context context) {
        StringBuilder sb = new StringBuilder();
        sb.append(ServerConfig2.getBaseUrl(serverIndex));
        sb.append("cy/").append(uid).append("/settingallselect?");
        
        if (selectDate != null && !selectDate.equals("")) {
            sb.append("seletDate=").append(selectDate).append("&");
        }
        
        if (dateRange != null && !dateRange.equals("")) {
            sb.append("dateRange=").append(dateRange).append("&");
        }
        
        sb.append("offset=").append(offset).append("&").append("range=").append(range).append("&");
        
        sb.append(commonParams());
        return sb.toString();
    }
    
    /**
     * Same parameter layout as settingAllSelectUrl, under the settingmomentselect path.
     */
    public static String settingMomentSelectUrl(String uid, String offset, String range, String selectDate, String dateRange, int serverIndex, Context context) {
        StringBuilder sb = new StringBuilder();
        sb.append(ServerConfig2.getBaseUrl(serverIndex));
        sb.append("cy/").append(uid).append("/settingmomentselect?");
        
        if (selectDate != null && !selectDate.equals("")) {
            sb.append("seletDate=").append(selectDate).append("&");
        }

       
        if (dateRange != null && !dateRange.equals("")) {
            sb.append("dateRange=").append(dateRange).append("&");
        }
        
        sb.append("offset=").append(offset).append("&").append("range=").append(range).append("&");
        
        sb.append(commonParams());
        return sb.toString();
    }
    
    
    /**
     * The three optional filters are added only when non-empty, in the order mode, showcategory,
     * friendMobile. offset and range are then always appended.
     */
    public static String userSettingUrl(String uid,String offset, String range,String mode,String showCategory,String friendMobile, int serverIndex, Context context) {
        StringBuilder sb = new StringBuilder();
        sb.append(ServerConfig2.getBaseUrl(serverIndex));
        sb.append("cy/").append(uid).append("/getUserSetting?");
        
        if (mode != null && !mode.equals("")) {
            sb.append("mode=").append(mode).append("&");
        }
        if (showCategory != null && !showCategory.equals("")) {
            sb.append("showcategory=").append(showCategory).append("&");
        }
        if (friendMobile != null && !friendMobile.equals("")) {
            sb.append("friendMobile=").append(friendMobile).append("&");
        }
        
        
        sb.append("offset=").append(offset).append("&").append("range=").append(range).append("&");
        
        sb.append(commonParams());
        return sb.toString();
    }
    /**
     * Same layout as the other select builders, with seletDate and dateRange optional and offset
     * and range required.
     */
    public static String friendSettingSelectUrl(String uid, String offset, String range, String selectDate, String dateRange, int serverIndex, Context context) {
        StringBuilder sb = new StringBuilder();
        sb.append(ServerConfig2.getBaseUrl(serverIndex));
        sb.append("cy/").append(uid).append("/friendsettingselect?");
        
        if (selectDate != null && !selectDate.equals("")) {
            sb.append("seletDate=").append(selectDate).append("&");
        }
        
        if (dateRange != null && !dateRange.equals("")) {
            sb.append("dateRange=").append(dateRange).append("&");
        }
        
        sb.append("offset=").append(offset).append("&").append("range=").append(range).append("&");
        
        sb.append(commonParams());
        return sb.toString();
    }

    /**
     * The path segment is gebox as written. offset, range and sortId are always sent, and uid only
     * when non-empty.
     */
    public static String boxUrl(String offset, String range, String sortId, String uid, int serverIndex) {
        StringBuilder sb = new StringBuilder();
        sb.append(ServerConfig2.getBaseUrl(serverIndex));
        sb.append("cy/box").append("/gebox?").append("offset=").append(offset).append("&").append("range=")
                .append(range).append("&").append("sortId=").append(sortId).append("&");
        if (uid != null && !uid.equals("")) {
            sb.append("uid=").append(uid).append("&");
        }
        sb.append(commonParams());
        return sb.toString();
    }

    /**
     * The sortId argument is sent under the key boxId. uid is always appended last.
     */
    public static String boxContentUrl(String offset, String range, String sortId, String uid, int serverIndex) {
        StringBuilder sb = new StringBuilder();
        sb.append(ServerConfig2.getBaseUrl(serverIndex));
        sb.append("cy/box").append("/getcontent?").append("offset=").append(offset).append("&").append("range=")
                .append(range).append("&").append("boxId=").append(sortId).append("&").append("uid=").append(uid)
                .append("&");
        sb.append(commonParams());
        return sb.toString();
    }

    /**
     * uid appears both in the path and as a query value. contentId carries the cid argument.
     */
    public static String buyContentUrl(String uid, String cid, int serverIndex) {
        StringBuilder sb = new StringBuilder();
        sb.append(ServerConfig2.getBaseUrl(serverIndex));
        sb.append("cy/").append(uid).append("/content").append("/buycontent?").append("uid=").append(uid).append("&")
                .append("contentId=").append(cid).append("&");
        sb.append(commonParams());
        return sb.toString();
    }

    /**
     * Same shape as buyContentUrl, with boxId in place of contentId and the buybox path.
     */
    public static String buyBoxUrl(String uid, String boxId, int serverIndex) {
        StringBuilder sb = new StringBuilder();
        sb.append(ServerConfig2.getBaseUrl(serverIndex));
        sb.append("cy/").append(uid).append("/content").append("/buybox?").append("uid=").append(uid).append("&")
                .append("boxId=").append(boxId).append("&");
        sb.append(commonParams());
        return sb.toString();
    }

    /**
     * Unlike buyContentUrl, uid is only a query value here, alongside contentId.
     */
    public static String flowersUrl(String uid, String contentId, int serverIndex) {
        StringBuilder sb = new StringBuilder();
        sb.append(ServerConfig2.getBaseUrl(serverIndex));
        sb.append("cy/content/flowers?").append("uid=").append(uid).append("&").append("contentId=").append(contentId)
                .append("&");
        sb.append(commonParams());
        return sb.toString();
    }

    /**
     * Same query as flowersUrl, under the eggs path.
     */
    public static String eggsUrl(String uid, String contentId, int serverIndex) {
        StringBuilder sb = new StringBuilder();
        sb.append(ServerConfig2.getBaseUrl(serverIndex));
        sb.append("cy/content/eggs?").append("uid=").append(uid).append("&").append("contentId=").append(contentId)
                .append("&");
        sb.append(commonParams());
        return sb.toString();
    }

    /**
     * uid is both a path segment and a query value, as in buyContentUrl.
     */
    public static String keepContentUrl(String uid, String contentId, int serverIndex) {
        StringBuilder sb = new StringBuilder();
        sb.append(ServerConfig2.getBaseUrl(serverIndex));
        sb.append("cy/").append(uid).append("/content/keep?").append("uid=").append(uid).append("&")
                .append("contentId=").append(contentId).append("&");
        sb.append(commonParams());
        return sb.toString();
    }

    /**
     * order and range are ints sent as o and r. Unlike paidRepositoryUrl, there is no crstype, and
     * only the two date filters are optional.
     */
    public static String diyRepositoryUrl(String uid, int order, int range, String seletDate, String dateRange, int serverIndex) {
        StringBuilder sb = new StringBuilder();
        sb.append(ServerConfig2.getBaseUrl(serverIndex));
        sb.append("user/").append(uid).append("/repository/diy?")
        		.append("o=").append(order).append("&")
        		.append("r=").append(range).append("&");
        
        if (seletDate != null && !seletDate.equals("")) {
            sb.append("seletDate=").append(seletDate).append("&");
        }
        if (dateRange != null && !dateRange.equals("")) {
            sb.append("dateRange=").append(dateRange).append("&");
        }
        sb.append(commonParams());
        return sb.toString();
    }
    
    /**
     * order arrives as a string and is sent under the key offset, after the optional date filters.
     */
    public static String diySelectUrl(String uid, String order, String range, String seletDate, String dateRange, int serverIndex) {
        StringBuilder sb = new StringBuilder();
        sb.append(ServerConfig2.getBaseUrl(serverIndex));
        sb.append("cy/").append(uid).append("/diyselect?");
        
        if (seletDate != null && !seletDate.equals("")) {
            sb.append("seletDate=").append(seletDate).append("&");
        }
        if (dateRange != null && !dateRange.equals("")) {
            sb.append("dateRange=").append(dateRange).append("&");
        }
        
        sb.append("offset=").append(order).append("&").append("range=").append(range).append("&");
        sb.append(commonParams());
        return sb.toString();
    }
    
    /**
     * crstype is always added, even when null or empty, before the optional seletDate and
     * dateRange. order 0 and range 20 give "o=0&r=20&crstype=<crsType>&".
     */
    public static String favoriteRepositoryUrl(String uid, int order, int range, String crsType, String seletDate, String dateRange, int serverIndex) {
        StringBuilder sb = new StringBuilder();
        sb.append(ServerConfig2.getBaseUrl(serverIndex));
        sb.append("user/").append(uid).append("/repository/favorite?")
        		.append("o=").append(order).append("&")
        		.append("r=").append(range).append("&");
        sb.append("crstype=").append(crsType).append("&");
        
        if (seletDate != null && !seletDate.equals("")) {
            sb.append("seletDate=").append(seletDate).append("&");
        }
        if (dateRange != null && !dateRange.equals("")) {
            sb.append("dateRange=").append(dateRange).append("&");
        }
        sb.append(commonParams());
        return sb.toString();
    }
    
    /**
     * Same layout as diySelectUrl, under the buyselect path.
     */
    public static String buySelectUrl(String uid, String order, String range, String seletDate, String dateRange, int serverIndex) {
        StringBuilder sb = new StringBuilder();
        sb.append(ServerConfig2.getBaseUrl(serverIndex));
        sb.append("cy/").append(uid).append("/buyselect?");
        if (seletDate != null && !seletDate.equals("")) {
            sb.append("seletDate=").append(seletDate).append("&");
        }
        if (dateRange != null && !dateRange.equals("")) {
            sb.append("dateRange=").append(dateRange).append("&");
        }
        sb.append("offset=").append(order).append("&").append("range=").append(range).append("&");
        sb.append(commonParams());
        return sb.toString();
    }
    
    /**
     * Only uid, as a path segment, varies, and the query holds just the common parameters.
     */
    public static String buyDeleteUrl(String uid, int serverIndex) {
        StringBuilder sb = new StringBuilder();
        sb.append(ServerConfig2.getBaseUrl(serverIndex));
        sb.append("cy/").append(uid).append("/buydelete?");
        sb.append(commonParams());
        return sb.toString();
    }
    
    /**
     * Same shape as buyDeleteUrl, under the diydelete path.
     */
    public static String diyDeleteUrl(String uid, int serverIndex) {
        StringBuilder sb = new StringBuilder();
        sb.append(ServerConfig2.getBaseUrl(serverIndex));
        sb.append("cy/").append(uid).append("/diydelete?");
        sb.append(commonParams());
        return sb.toString();
    }
    
    /**
     * Same layout as buySelectUrl, under the collectionselect path, with order sent as offset.
     */
    public static String collectionSelectUrl(String uid, String order, String range, String seletDate, String dateRange, int serverIndex) {
        StringBuilder sb = new StringBuilder();
        sb.append(ServerConfig2.getBaseUrl(serverIndex));
        sb.append("cy/").append(uid).append("/collectionselect?");
        if (seletDate != null && !seletDate.equals("")) {
            sb.append("seletDate=").append(seletDate).append("&");
        }
        if (dateRange != null && !dateRange.equals("")) {
            sb.append("dateRange=").append(dateRange).append("&");
        }
        sb.append("offset=").append(order).append("&").append("range=").append(range).append("&");
        sb.append(commonParams());
        return sb.toString();
    }
    
    /**
     * type and crsId are both path segments. crstype is always added as the single request value.
     */
    public static String repositoryCrsTypeUrl(String uid, String type, String crsId, String crsType, int serverIndex) {
        StringBuilder sb = new StringBuilder();
        sb.append(ServerConfig2.getBaseUrl(serverIndex));
        sb.append("user/").append(uid).append("/repository/").append(type).append("/").append(crsId).append("?");
        sb.append("crstype=").append(crsType).append("&");
        sb.append(commonParams());
        return sb.toString();
    }
    
    /**
     * Same shape as the other delete builders, under collectiondelete.
     */
    public static String collectionDeleteUrl(String uid, int serverIndex) {
        StringBuilder sb = new StringBuilder();
        sb.append(ServerConfig2.getBaseUrl(serverIndex));
        sb.append("cy/").append(uid).append("/collectiondelete?");
        sb.append(commonParams());
        return sb.toString();
    }
    
    /**
     * uid is a query value here rather than a path segment, under support/suggestion.
     */
    public static String suggestionUrl(String uid, int serverIndex) {
        StringBuilder sb = new StringBuilder();
        sb.append(ServerConfig2.getBaseUrl(serverIndex));
        sb.append("support/suggestion?").append("uid=").append(uid).append("&");
        sb.append(commonParams());
        return sb.toString();
        
    }
    
    /**
     * uid is sent in the path and again in the query. contentId and type are always added after
     * it, in that order.
     */
    public static String setupContentUrl(String uid, String contentId,String type, int serverIndex) {
    	 StringBuilder sb = new StringBuilder();
         sb.append(ServerConfig2.getBaseUrl(serverIndex));
         sb.append("cy/").append(uid).append("/content").append("/setupcontent?")
         						 .append("uid=").append(uid).append("&")
         						 .append("contentId=").append(contentId).append("&")
         						 .append("type=").append(type).append("&");
         sb.append(commonParams());
         return sb.toString();
    }
    
    /**
     * Same layout as setupContentUrl, with boxId and the setupbox path.
     */
    public static String setupBoxUrl(String uid, String boxId,String type, int serverIndex) {
   	 	StringBuilder sb = new StringBuilder();
    	sb.append(ServerConfig2.getBaseUrl(serverIndex));
    	sb.append("cy/").append(uid).append("/content").append("/setupbox?")
    						 .append("uid=").append(uid).append("&")
    						 .append("boxId=").append(boxId).append("&")
    						 .append("type=").append(type).append("&");
    	sb.append(commonParams());
    	return sb.toString();
    }
    
    /**
     * Takes no uid. offset and range are the only request values.
     */
    public static String videoSubjectSelectUrl(String offset, String range, int serverIndex) {
        StringBuilder sb = new StringBuilder();
        sb.append(ServerConfig2.getBaseUrl(serverIndex));
        sb.append("cy/").append("videosubjectselect?");
        sb.append("offset=").append(offset).append("&").append("range=").append(range).append("&");
        sb.append(commonParams());
        return sb.toString();
    }
    
    /**
     * subjectId is always sent after offset and range, under the key subjectId.
     */
    public static String videoSubjectOneSelectUrl(String offset, String range, String subjectId, int serverIndex) {
        StringBuilder sb = new StringBuilder();
        sb.append(ServerConfig2.getBaseUrl(serverIndex));
        sb.append("cy/").append("videosubjectoneselect?");
        sb.append("offset=").append(offset).append("&").append("range=").append(range).append("&");
        sb.append("subjectId=").append(subjectId).append("&");
        sb.append(commonParams());
        return sb.toString();
    }
    
    /**
     * caiyinId is the only request value in the query, and the path has no uid segment.
     */
    public static String caiyinIdSelectUrl(String uid, String caiyinId, int serverIndex) {
        StringBuilder sb = new StringBuilder();
        sb.append(ServerConfig2.getBaseUrl(serverIndex));
        sb.append("cy/").append("caiyinidselect?");
        sb.append("caiyinId=").append(caiyinId).append("&");
        sb.append(commonParams());
        return sb.toString();
    }
    
    /**
     * settingId is a path segment, and txtId is added only when non-empty.
     */
    public static String repositorySettingsUrl(String uid, String settingId, String txtId, int serverIndex) {
        StringBuilder sb = new StringBuilder();
        sb.append(ServerConfig2.getBaseUrl(serverIndex));
        sb.append("user/").append(uid).append("/repository/settings/").append(settingId).append("?");
        if (txtId != null && !txtId.equals("")) {
            sb.append("txtId=").append(txtId).append("&");
        }
        sb.append(commonParams());
        return sb.toString();
    }
    
    /**
     * friendMobile and settingId are both always appended, so a null value is sent as the text
     * "null".
     */
    public static String goodReviewUrl(String uid, String friendMobile, String settingId, int serverIndex) {
        StringBuilder sb = new StringBuilder();
        sb.append(ServerConfig2.getBaseUrl(serverIndex));
        sb.append("cy/").append(uid).append("/setgoodreview?");
        sb.append("friendMobile=").append(friendMobile).append("&");
        sb.append("settingId=").append(settingId).append("&");
        sb.append(commonParams());
        return sb.toString();
    }
    
    /**
     * offset and range arrive as strings but are sent as o and r. showcategory and mode are always
     * appended before them.
     */
    public static String showUrl(String uid, String showCategory,String mode,String offset,String range, int serverIndex) {
        StringBuilder sb = new StringBuilder();
        sb.append(ServerConfig2.getBaseUrl(serverIndex));
        sb.append("user/").append(uid).append("/repository/show?");
        sb.append("showcategory=").append(showCategory).append("&");
        sb.append("mode=").append(mode).append("&");
        sb.append("o=").append(offset).append("&");
        sb.append("r=").append(range).append("&");
        sb.append(commonParams());
        return sb.toString();
    }
    
    /**
     * settingId fills both the path segment and the cid query value. buddies is sent under the
     * plural key "buddies", unlike the "buddy" key in repositoryUrl, and only when non-empty.
     */
    public static String repositorySettingsWithCidUrl(String uid, String settingId, String showCategory,String mode,String buddies, int serverIndex) {
        StringBuilder sb = new StringBuilder();
        sb.append(ServerConfig2.getBaseUrl(serverIndex));
        sb.append("user/").append(uid).append("/repository/settings/").append(settingId).append("?");
        sb.append("cid=").append(settingId).append("&");
        sb.append("showcategory=").append(showCategory).append("&");
        sb.append("mode=").append(mode).append("&");
        if (buddies != null && !buddies.equals("")) {
            sb.append("buddies=").append(buddies).append("&");
        }
        sb.append(commonParams());
        return sb.toString();
    }
}

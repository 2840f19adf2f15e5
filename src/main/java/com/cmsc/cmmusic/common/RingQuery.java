/*
 * Starts ring orders and queries a ring's download details. queryRing wraps the music id in a
 * musicId XML element, wraps that with CmmusicApi.wrapRequestXml and posts it through
 * HttpRequestHelper. parseRingInfo then reads resCode, resMsg and streamUrl from the reply into a
 * DownloadResult. startMusicOrder instead hands a bundle holding MusicId and PrioritySMS to
 * CMMusicActivity.startOrder as order type 3.
 */
package com.cmsc.cmmusic.common;

import android.content.Context;
import android.os.Bundle;

import com.cmsc.cmmusic.common.model.DownloadResult;

import java.io.IOException;
import java.io.InputStream;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public final class RingQuery {

    public static void startMusicOrder(Context context, String musicId, boolean prioritySms, final ResultListener<DownloadResult> listener) {
        Bundle enterInfo = new Bundle();
        enterInfo.putString("MusicId", musicId);
        enterInfo.putBoolean("PrioritySMS", prioritySms);
        CMMusicActivity.startOrder(context, enterInfo, 3, listener);
    }

    public static DownloadResult queryRing(Context context, String musicId) {
        InputStream is = null;
        DownloadResult result;
        // The id is inserted as given, so an id of 123 yields the fragment <musicId>123</musicId>.
        String paramStr = new StringBuilder().append("<").append("musicId").append(">").append(musicId).append("</").append("musicId").append(">").toString();
        String reqXml = CmmusicApi.wrapRequestXml(paramStr);
        try {
            is = HttpRequestHelper.postString(context, "http://203.0.113.10:90/wapServer/1.0/ring/query", reqXml);
            result = parseRingInfo(is);
        } catch (Exception e) {
            e.printStackTrace();
            result = null;
        }
        return result;
    }

    /**
     * Returns null for a null stream. Otherwise the result is created at START_DOCUMENT, before
     * any tag is read. Tag names match without regard to case, other tags are skipped, and a
     * repeated tag overwrites the earlier value. The finally block closes the stream even when
     * parsing throws.
     */
    private static DownloadResult parseRingInfo(InputStream in) throws XmlPullParserException, IOException {
        if (null == in) {
            return null;
        }
        DownloadResult result = null;
        try {
            XmlPullParser pullParser = XmlPullParserFactory.newInstance().newPullParser();
            pullParser.setInput(in, "UTF-8");
            int eventType = pullParser.getEventType();
            while (XmlPullParser.END_DOCUMENT != eventType) {
                // getName is null for events other than tags, but it is only dereferenced in the
                // START_TAG branch.
                String nodeName = pullParser.getName();
                switch (eventType) {
                    case XmlPullParser.START_DOCUMENT:
                        result = new DownloadResult();
                        break;
                    case XmlPullParser.START_TAG:
                        if (nodeName.equalsIgnoreCase("resCode")){
                            result.setResCode(pullParser.nextText());
                        } else if (nodeName.equalsIgnoreCase("resMsg")){
                            result.setResMsg(pullParser.nextText());
                        } else if (nodeName.equalsIgnoreCase("streamUrl")) {
                            result.setDownUrl(pullParser.nextText());
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        break;
                }
                eventType = pullParser.next();
            }
        } finally {
            if (null != in) {
                try {
                    in.close();
                } catch (IOException e) {
                }
            }
        }
        return result;
    }
}

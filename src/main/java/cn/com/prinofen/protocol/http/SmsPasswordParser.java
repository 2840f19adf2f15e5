/*
 * Reads image verification-code data from XML into a map with the keys id and pic. The values are
 * taken by position, not name, from attributes 0 and 1 of the pic-certificate element.
 */
package cn.com.prinofen.protocol.http;

import android.text.TextUtils;
import android.util.Xml;

import java.io.StringReader;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;

/**
 * 解析图片验证码信息
 *
 */
public class SmsPasswordParser {

    public static final String XML_ATTRIBUTE_ID = "id";

    public static final String XML_TAG_PIC_CERTIFICATE = "pic-certificate";

    public static final String XML_ATTRIBUTE_PIC = "pic";

    public SmsPasswordParser() {
    }

    public HashMap<String, String> parseVariCode(String data) {
        // TextUtils.isEmpty makes both null and the empty string return null; XML without
        // pic-certificate gives an empty map instead.
        if (TextUtils.isEmpty(data)) {
            return null;
        }
        HashMap<String, String> map = new HashMap<String, String>();
        XmlPullParser xmlPullParser = Xml.newPullParser();
        StringReader stringReader = new StringReader(data);
        try {
            xmlPullParser.setInput(stringReader);
            int eventcode = xmlPullParser.getEventType();
            while (eventcode != XmlPullParser.END_DOCUMENT) {
                String name = xmlPullParser.getName();
                switch (eventcode) {
                    case XmlPullParser.START_TAG:
                        if (XML_TAG_PIC_CERTIFICATE.equals(name)) {
                            // A later pic-certificate element overwrites both entries. If the
                            // element has fewer than two attributes, the index lookup throws, the
                            // exception is caught, and the map is returned as filled so far.
                            map.put(XML_ATTRIBUTE_ID, xmlPullParser.getAttributeValue(0));
                            map.put(XML_ATTRIBUTE_PIC, xmlPullParser.getAttributeValue(1));
                        }
                        break;
                }
                eventcode = xmlPullParser.next();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }
}

/*
 * Parses XML of short message texts grouped into tabs. parseSmsBible builds one SmsBibleTabInfo
 * per tabs element, and when isInner is true it also reads the msg elements inside each tab.
 * parseString turns every msg element into an SmsBibleMsg stamped with a given tab id and page
 * index. parseSmsBibleNotification reads two values from a dxbd element. Each method returns null
 * for null or blank input and otherwise returns what it gathered before any parse error.
 */
package cn.com.prinofen.protocol.http;

import android.util.Xml;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;

/**
 * 飞信小词典解析
 *
 */
public class SmsBibleParser {

    /**
     * Tag names are compared with equals, so matching is case-sensitive.
     */
    public static String XML_TAG_TABS = "tabs";

    public static String XML_TAG_MESSAGE = "msg";

    public static String XML_TAG_DXBD = "dxbd";

    public SmsBibleParser() {
    }

    /**
     * 解析飞信小词典内容
     */
    public List<SmsBibleTabInfo> parseSmsBible(String data, boolean isInner) {
        // Because of trim, whitespace-only input counts as empty and gives null, not an empty
        // list.
        if (data == null || data.trim().length() <= 0) {
            return null;
        }
        List<SmsBibleTabInfo> tabInfoList = new ArrayList<SmsBibleTabInfo>();

        XmlPullParser xmlPullParser = Xml.newPullParser();
        StringReader stringReader = new StringReader(data);
        try {
            xmlPullParser.setInput(stringReader);
            int eventcode = xmlPullParser.getEventType();
            SmsBibleTabInfo tabInfo = null;
            List<SmsBibleMsg> msgList = null;
            while (eventcode != XmlPullParser.END_DOCUMENT) {
                String nodeName = xmlPullParser.getName();
                switch (eventcode) {
                    case XmlPullParser.START_TAG:
                        if (XML_TAG_TABS.equals(nodeName)) {
                            tabInfo = new SmsBibleTabInfo();
                            // Tab attributes are read by position, not name: 0 is the numeric id,
                            // 1 the name and 2 the numeric message count. A non-numeric value
                            // throws NumberFormatException, which is caught below and ends parsing
                            // with only the tabs finished so far.
                            tabInfo.setId(Integer.parseInt(xmlPullParser.getAttributeValue(0)));
                            tabInfo.setName(xmlPullParser.getAttributeValue(1));
                            tabInfo.setMsgCount(Integer.parseInt(xmlPullParser.getAttributeValue(2)));
                            msgList = new ArrayList<SmsBibleMsg>();
                        }
                        // Messages are kept only in inner mode and only while a tabs element is
                        // open. Each message takes its code from attribute 0, its text from
                        // nextText and the id of its enclosing tab.
                        if (XML_TAG_MESSAGE.equals(nodeName) && isInner) {
                            if (tabInfo != null) {
                                SmsBibleMsg msg = new SmsBibleMsg();
                                msg.setCode(xmlPullParser.getAttributeValue(0));
                                msg.setMsg(xmlPullParser.nextText());
                                msg.setId(tabInfo.getId());
                                msgList.add(msg);
                            }
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        if (XML_TAG_TABS.equals(nodeName)) {
                            if (tabInfo != null) {
                                if (isInner) {
                                    // Outside inner mode the tab's message list is left unset, so
                                    // callers get only the id, name and count.
                                    tabInfo.setMsgs(msgList);
                                }
                                tabInfoList.add(tabInfo);
                                tabInfo = null;
                                msgList = null;
                            }
                        }
                        break;
                }
                eventcode = xmlPullParser.next();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return tabInfoList;
    }

    /**
     * Unlike parseSmsBible, this takes every msg element regardless of nesting. The caller
     * supplies the tab id and page index stamped on each message, and store is set to 0 for each.
     */
    public ArrayList<SmsBibleMsg> parseString(String data, int tabId, int pageIndex) {
        if (data == null || data.trim().length() <= 0) {
            return null;
        }
        ArrayList<SmsBibleMsg> msgList = new ArrayList<SmsBibleMsg>();
        XmlPullParser xmlPullParser = Xml.newPullParser();
        StringReader stringReader = new StringReader(data);
        try {
            xmlPullParser.setInput(stringReader);
            int eventcode = xmlPullParser.getEventType();
            while (eventcode != XmlPullParser.END_DOCUMENT) {
                String nodeName = xmlPullParser.getName();
                switch (eventcode) {
                    case XmlPullParser.START_TAG:
                        if (XML_TAG_MESSAGE.equals(nodeName)) {
                            SmsBibleMsg msg = new SmsBibleMsg();
                            msg.setCode(xmlPullParser.getAttributeValue(0));
                            msg.setMsg(xmlPullParser.nextText());
                            msg.setStore(0);
                            msg.setId(tabId);
                            msg.setPageIndex(pageIndex);
                            msgList.add(msg);
                        }
                        break;
                }
                eventcode = xmlPullParser.next();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return msgList;
    }

    public String[] parseSmsBibleNotification(String data) {
        String[] tabNames = null;
        if (data == null || data.trim().length() <= 0) {
            return tabNames;
        }
        XmlPullParser xmlPullParser = Xml.newPullParser();
        StringReader stringReader = new StringReader(data);
        // Allocated only after the blank check, so blank input returns null while valid input
        // without dxbd returns an array of two nulls.
        tabNames = new String[2];
        try {
            xmlPullParser.setInput(stringReader);
            int eventcode = xmlPullParser.getEventType();
            while (eventcode != XmlPullParser.END_DOCUMENT) {
                String nodeName = xmlPullParser.getName();
                switch (eventcode) {
                    case XmlPullParser.START_TAG:
                        if (XML_TAG_DXBD.equals(nodeName)) {
                            // If several dxbd elements exist, the last one wins; values come from
                            // attribute positions 0 and 1.
                            tabNames[0] = xmlPullParser.getAttributeValue(0);
                            tabNames[1] = xmlPullParser.getAttributeValue(1);
                        }
                        break;
                }
                eventcode = xmlPullParser.next();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return tabNames;
    }
}

/*
 * Builds the XML body of a configuration request and turns the XML reply into a Result. wrapper
 * writes a config element with a client element, an optional user element and several version
 * elements, then wraps it in a POST HttpRequest. parse walks the reply with a pull parser. The
 * config element gives the user id. Each section element (servers, parameters, service-no, client,
 * mobile-no) records its version attribute and opens a map of its children, which is stored when
 * the section's end tag is reached. The client children fill an UpdateVersion. Result's getters
 * expose the outcome, and getUpdateVersionInfo hides incomplete update data.
 */
package cn.com.prinofen.protocol.http;

import android.text.TextUtils;

import cn.com.prinofen.LogF;
import cn.com.prinofen.config.ServerConfig;
import cn.com.prinofen.network.HttpRequest;
import cn.com.prinofen.test.TestTimeRangeUtil;
import cn.com.prinofen.util.MatcherUtil;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * 类用途 获取导航信息解析类
 */
public class GetNavInfo {
    public static final String fTag =  "NavParser";
    
    /**
     * Filled from the text of the highest, compatible, desc and install-uri children of client; a
     * field stays null when its child is absent.
     */
    public static class UpdateVersion {
        public String highest;
        
        public String compatible;
        
        public String desc;
        
        public String installUri;
    }
    
    /**
     * 类用途：版本解析的返回结果
     */
    public static class Result {
        /**
         * Stays -1 unless config carries a uid attribute that MatcherUtil.isDigit accepts.
         */
        private int userId = -1;
        
        /**
         * Maps each section name to its version attribute, or to null when the attribute is
         * missing.
         */
        private Map<String, String> nodeAndVersions;
        
        /**
         * Maps each section name to its child entries. Both maps are created at START_DOCUMENT, so
         * they stay null in the empty Result returned after a parse error.
         */
        private Map<String, Map<String, String>> nodeAndValues;
        
        private UpdateVersion updateVersion;

                
        /**
         * @return the userId
         */
        public int getUsreId() {
            return userId;
        }
        
        /**
         * @return the nodeAndVersions
         */
        public Map<String, String> getNodeAndVersions() {
            return nodeAndVersions;
        }
        
        /**
         * @return the nodeAndValues
         */
        public Map<String, Map<String, String>> getNodeAndValues() {
            return nodeAndValues;
        }
        
        /**
         * Returns the data only when installUri and desc are both non-empty. Otherwise it drops
         * the field, so later calls return null too; for example, desc "x" with an empty
         * installUri yields null even if highest is set.
         */
        public UpdateVersion getUpdateVersionInfo() {
            
            if (updateVersion != null) {
                if (! TextUtils.isEmpty(updateVersion.installUri) 
                    && ! TextUtils.isEmpty(updateVersion.desc)) {
                    return updateVersion;
                } else {
                    updateVersion = null;
                }
            }
            return null;
        }
        /**
         * Empties the maps in place, so maps already obtained from the getters become empty too;
         * userId is kept.
         */
        public void clear(){
            if (nodeAndVersions != null) {
                nodeAndVersions.clear();
            }
            if (nodeAndValues != null) {
                nodeAndValues.clear();
            }
            updateVersion = null;
        }
    }
    
    /**
     * Values are placed into the attribute text as given, so a null version argument appears as
     * the text "null". The body is encoded with the platform default charset.
     */
    public static HttpRequest wrapper(String url, String mobileNo, String lastClientVersion,
        String serversVersion, String serviceNoVersion, String parametersVersion, String mobileNoVersion) {
        
        StringBuffer results = new StringBuffer();
        results.append("<config>");
        results.append("<client type=\"Android\" version=\"" + lastClientVersion
            + "\" platform=\"" + ServerConfig.CLIENT_PLATFORM +"\" tag=\"examplevendor.fjtxzs.1018.and.001\"" + "/>");
        
        //如果是手机号
        String userNodeName = null;
        if (MatcherUtil.isMatches("^[1][3-8]+\\d{9}$", mobileNo)) {
            userNodeName = "mobile-no";
        } else if (MatcherUtil.isMatches("^[\\w-]+(\\.[\\w-]+)*@[\\w-]+(\\.[\\w-]+)+$", mobileNo)) {
            userNodeName = "email";
        } else if (MatcherUtil.isMatches("^\\d{5,}$", mobileNo)) {
            userNodeName = "sid";
        }
        
        if (userNodeName != null) {
            results.append("<user " + userNodeName + "=\"" + mobileNo + "\"" + "/>");
        }
        
        results.append("<servers version=\"" + serversVersion + "\"" + "/>");
        results.append("<service-no version=\"" + serviceNoVersion + "\"" + "/>");
        results.append("<parameters version=\"" + parametersVersion + "\"" + "/>");
        results.append("<credential domains=\"127.0.0.1\"/>");
        results.append("<mobile-no version=\"" + mobileNoVersion + "\"" + "/>");
        results.append("</config>");
        return new HttpRequest(url, HttpRequest.POST, results.toString().getBytes());
    }
    
    /**
     * Returns null only for null input. An XmlPullParserException or IOException gives a new
     * Result with userId -1 and null maps, dropping whatever was parsed.
     */
    public static Result parse(byte[] data) {
        if (data == null) return null;
        Result resultObj  = new Result();
        XmlPullParser parser = null;
        // curMap collects the open section's entries, and the two flags decide how its child tags
        // are read.
        Map<String, String> curMap = null;
        boolean isMobileNo = false;
        boolean isClient = false;
        try {
            TestTimeRangeUtil.start("parser");
            parser = XmlPullParserFactory.newInstance().newPullParser();
            ByteArrayInputStream bais = new ByteArrayInputStream(data, 0, data.length);
            parser.setInput(bais, "UTF-8");
            int event = parser.getEventType();
            String name = null;
            String key = null;
            String value = null;
            while (event != XmlPullParser.END_DOCUMENT) {
                switch (event) {
                    case XmlPullParser.START_DOCUMENT:
                        // getEventType right after setInput reports START_DOCUMENT, so the maps
                        // exist before any tag is handled.
                        resultObj.nodeAndVersions = new HashMap<String, String>();
                        resultObj.nodeAndValues = new HashMap<String, Map<String, String>>();
                        break;
                    case XmlPullParser.START_TAG:
                        name = parser.getName();
                        if ("config".equals(name)) {
                            String userId = parser.getAttributeValue(null, "uid");
                            if (MatcherUtil.isDigit(userId)) {
                                resultObj.userId = Integer.parseInt(userId);
                            }
                            LogF.d(fTag, "doGetNavInfo.userId = " + resultObj.userId);
                        } else if ("servers".equals(name)
                            || "parameters".equals(name)
                            || "service-no".equals(name)
                            || "parameters".equals(name)
                            || "client".equals(name)
                            || "mobile-no".equals(name)) {
                            resultObj.nodeAndVersions.put(name, parser.getAttributeValue(null, "version"));
                            LogF.d(fTag, "doGetNavInfo.versions.key = " + name + ", value = " +
                                parser.getAttributeValue(null, "version"));
                            curMap = new HashMap<String, String>();
                            if ("mobile-no".equals(name)) {
                                isMobileNo = true;
                            }
                            if ("client".equals(name)) {
                                resultObj.updateVersion = new UpdateVersion();
                                isClient = true;
                            }
                        } else if (curMap != null) {
                            // Inside mobile-no, item tags supply their key and value attributes;
                            // child tags with other names fall to the last branch.
                            if (isMobileNo && "item".equals(name)) {
                                key = parser.getAttributeValue(null, "key");
                                value = parser.getAttributeValue(null, "value");
                            } else if (isClient) {
                                key = null;
                                value = null;
                                if ("highest".equals(name)) {
                                    resultObj.updateVersion.highest = parser.nextText();
                                } else if ("compatible".equals(name)) {
                                    resultObj.updateVersion.compatible = parser.nextText();
                                } else if ("desc".equals(name)) {
                                    resultObj.updateVersion.desc = parser.nextText();
                                } else if ("install-uri".equals(name)) {
                                    resultObj.updateVersion.installUri = parser.nextText();
                                }
                            } else {
                                // Other children map tag name to text: <servers
                                // version="3"><host>h</host></servers> gives versions servers=3
                                // and values servers={host=h}. nextText needs a text-only element,
                                // so nested children throw and the parse returns an empty Result.
                                key = parser.getName();
                                value = parser.nextText();
                            }
                            
                            curMap.put(key, value);
                            LogF.d(fTag, "doGetNavInfo.key = " + key + ", value = " + value);
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        name = parser.getName();
                        if ("servers".equals(name)
                            || "parameters".equals(name)
                            || "service-no".equals(name)
                            || "parameters".equals(name)
                            || "client".equals(name)
                            || "mobile-no".equals(name)) {
                            // The map itself is stored and curMap is only dropped, not cleared, so
                            // the stored entries survive the cleanup below, which touches only a
                            // section left open.
                            resultObj.nodeAndValues.put(parser.getName(), curMap);
                            if ("mobile-no".equals(name)) {
                                isMobileNo = false;
                            }
                            if ("client".equals(name)) {
                                isClient = false;
                            }
                            curMap = null;
                        }
                        break;
                    default:
                            break;
                }
                
                // After nextText the parser already sits on the child's end tag, so this call
                // skips it. Section end tags are still seen because sections are never read with
                // nextText.
                event = parser.next();
            }
            
            TestTimeRangeUtil.end("parser");
            if (curMap != null) {
                curMap.clear();
                curMap = null;
            }
        } catch  (XmlPullParserException e) {
            e.printStackTrace();
            if (curMap != null) {
                curMap.clear();
                curMap = null;
            }
            return new Result();
        } catch (IOException e) {
            e.printStackTrace();
            if (curMap != null) {
                curMap.clear();
                curMap = null;
            }
            return new Result();
        } finally {
            if (curMap != null) {
                curMap.clear();
                curMap = null;
            }
        }
        
        return resultObj;
    }
}

/*
 * Builds the POST request that asks the server for client version information, and parses the XML
 * reply into a GetNavInfo.UpdateVersion. wrapper writes a config document with the client version
 * and platform and, when the account string is recognised, a user element whose attribute name
 * gives the account kind. parse copies the texts of the highest, compatible, desc and install-uri
 * elements into the result.
 */
package cn.com.prinofen.protocol.http;

import cn.com.prinofen.config.ServerConfig;
import cn.com.prinofen.network.HttpRequest;
import cn.com.prinofen.util.MatcherUtil;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class CheckVersionUpdateInfo
{

    public static final String fTag = "NavParser";

    /**
     * The account string is tested as a mobile number first, then as an email address, then as a
     * numeric id. Order matters because an 11-digit mobile number would also match the numeric-id
     * pattern. For example, "13812345678" matches the mobile pattern as 1, then 3, then nine
     * digits, while "12345678" fails it because its second digit is 2 and becomes a sid.
     */
    public static HttpRequest wrapper(String url, String mobile, String version)
    {
        StringBuffer buffer = new StringBuffer();

        buffer.append("<config>");
        buffer.append("<client type=\"Android\" version=\"").append(version).append("\" platform=\"")
                .append(ServerConfig.CLIENT_PLATFORM).append("\" tag=\"feinno.fjtxzs.1018.and.001\"/>");

        String type = null;
        if (MatcherUtil.isMatches("^[1][3-8]+\\d{9}$", mobile))
        {
            type = "mobile-no";
        }
        else if (MatcherUtil.isMatches("^[\\w-]+(\\.[\\w-]+)*@[\\w-]+(\\.[\\w-]+)+$", mobile))
        {
            type = "email";
        }
        else if (MatcherUtil.isMatches("^\\d{5,}$", mobile))
        {
            type = "sid";
        }

        // An account string that matches none of the patterns sends a config with no user element.
        if (null != type)
        {
            buffer.append("<user ").append(type).append("=\"").append(mobile).append("\"/>");
        }
        buffer.append("</config>");
        // The body is encoded with the platform's default charset.
        return new HttpRequest(url, HttpRequest.POST, buffer.toString().getBytes());
    }

    /**
     * Always returns an UpdateVersion. Its fields stay at their defaults when data is null or a
     * tag is absent. If parsing throws, the fields read before the failure are kept.
     */
    public static GetNavInfo.UpdateVersion parse(byte[] data)
    {
        GetNavInfo.UpdateVersion version = new GetNavInfo.UpdateVersion();
        XmlPullParser parser;
        try
        {
            if (null != data)
            {
                parser = XmlPullParserFactory.newInstance().newPullParser();
                InputStream input = new ByteArrayInputStream(data, 0, data.length);
                parser.setInput(input, "UTF-8");
                int eventType = parser.getEventType();
                while (eventType != XmlPullParser.END_DOCUMENT)
                {
                    String name = parser.getName();

                    switch (eventType)
                    {
                        case XmlPullParser.START_DOCUMENT:

                            break;
                        case XmlPullParser.START_TAG:

                            // When a tag repeats, its last occurrence wins, because each match
                            // overwrites the field.
                            if ("highest".equals(name))
                            {
                                version.highest = parser.nextText();
                            }
                            else if ("compatible".equals(name))
                            {
                                version.compatible = parser.nextText();
                            }
                            else if ("desc".equals(name))
                            {
                                version.desc = parser.nextText();
                            }
                            else if ("install-uri".equals(name))
                            {
                                version.installUri = parser.nextText();
                            }

                            break;
                        case XmlPullParser.END_TAG:

                            break;

                        case XmlPullParser.END_DOCUMENT:

                            break;

                        default:
                            break;
                    }
                    eventType = parser.next();
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return version;
    }

}

/*
 * Pulls the integer status out of an XML response to a request that adds a public-platform
 * contact. It reads only the first element named status, compared without regard to case, and
 * ignores everything else.
 */
package cn.com.prinofen.protocol.http;

import android.text.TextUtils;
import android.util.Xml;

import java.io.StringReader;

import org.xmlpull.v1.XmlPullParser;

public class AddPublicPlatformContactParser
{
    /**
     * Returns -1 when the input is null, has no status element, has an empty status text, or fails
     * to parse. A non-numeric status makes Integer.valueOf throw, the exception is caught, and -1
     * is returned. For example, "<r><status>200</status></r>" yields 200.
     */
    public static int parsePublicPlatformContact(String xmlData)
    {
        int status = -1;
        boolean done = false;
        if (xmlData == null)
        {
            return status;
        }
        XmlPullParser parser = Xml.newPullParser();
        StringReader reader = new StringReader(xmlData);
        try
        {
            parser.setInput(reader);
            int eventType = parser.getEventType();
            String text = "";
            while (eventType != XmlPullParser.END_DOCUMENT && !done)
            {
                String name = parser.getName();
                switch (eventType)
                {
                    case XmlPullParser.START_TAG:
                        if ("status".equalsIgnoreCase(name))
                        {
                            text = parser.nextText();
                            // Stops the loop after the first status element, even when its text is
                            // empty.
                            done = true;
                            if (!TextUtils.isEmpty(text))
                            {
                                status = Integer.valueOf(text);
                            }
                        }
                        break;
                    case XmlPullParser.TEXT:
                        break;
                    case XmlPullParser.END_TAG:
                        break;
                    case XmlPullParser.END_DOCUMENT:
                        break;
                    default:
                        break;
                }
                // Advances once per pass. After nextText, this moves past the status end tag
                // before the loop test ends the scan.
                eventType = parser.next();
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return status;
    }
}

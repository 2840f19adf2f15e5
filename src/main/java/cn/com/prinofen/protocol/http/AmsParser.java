/*
 * Parses an AMS configuration XML held in a byte array into an AmsInfo, and writes some values to
 * Config.User along the way. setInputStream must be called before parserAms. parserAms walks the
 * document with a pull parser. On reaching an images or apps element it enters an inner loop that
 * consumes events up to the matching end tag, collecting entries, and then the outer loop
 * continues. The version attribute decides needUpdate and may store the new version. The home and
 * openapiApps texts go into Config.User, and any exception ends parsing early with whatever was
 * collected.
 */
package cn.com.prinofen.protocol.http;

import cn.com.prinofen.store.Config;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class AmsParser
{
    private InputStream mInputStream;

    private static final int PHONE_WIDTH = 560;

    /**
     * Holds the version attribute read from the vientiane element. It stays "" if no such element
     * is found.
     */
    private String mVersion = "";

    /**
     * Starts as true and is changed only when a vientiane element is seen, so a document without
     * one still reports that an update is needed.
     */
    private boolean needUpdate = true;

    /**
     * Wraps the whole array. A null array throws NullPointerException here, and setting a new
     * array replaces the previous stream.
     */
    public void setInputStream(byte[] byteArray)
    {

        mInputStream = new ByteArrayInputStream(byteArray, 0, byteArray.length);
    }

    public InputStream getInputStream()
    {

        return mInputStream;
    }

    public boolean needUpdate()
    {

        return needUpdate;
    }

    /**
     * Returns a new AmsInfo on every call, possibly partly filled if parsing failed. oldVersion is
     * compared with the document's version to set needUpdate.
     */
    public AmsInfo parserAms(String oldVersion, int width)
    {

        AmsInfo amsInfo = new AmsInfo();
        XmlPullParser parser;

        try
        {
            int eventType;
            parser = XmlPullParserFactory.newInstance().newPullParser();
            InputStream input = getInputStream();
            // Decodes the bytes as UTF-8, whatever the document declares.
            parser.setInput(input, "UTF-8");
            AmsInfo.AppInfo appInfo;
            AmsInfo.ImageInfo imageInfo;

            eventType = parser.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT)
            {
                switch (eventType)
                {
                    case XmlPullParser.START_DOCUMENT:

                        break;

                    case XmlPullParser.START_TAG:
                        /**版本*/
                        if ("vientiane".equals(parser.getName()))
                        {
                            mVersion = parser.getAttributeValue("", "version");
                            if (mVersion.equals(oldVersion))
                            {

                                needUpdate = false;
                            }
                            else
                            {

                                // Stores the new version immediately, before the rest of the
                                // document is read, so it is saved even if later parsing fails.
                                Config.User.putString("AMS_VERSION", mVersion);
                                needUpdate = true;
                            }
                        }

                        /**解析图片（只收集H型）*/
                        if ("images".equals(parser.getName()))
                        {
                            boolean isImages = true;
                            String imgType = "";
                            imageInfo = null;
                            // Starts with eventType still on the images start tag and consumes
                            // events up to and including the images end tag.
                            while (isImages)
                            {
                                switch (eventType)
                                {
                                    case XmlPullParser.START_TAG:

                                        // A type element begins a new image only when its value
                                        // attribute is "H". Other values leave imageInfo null.
                                        if ("type".equals(parser.getName()))
                                        {
                                            boolean isByPixel = width > 560;
                                            imgType = parser.getAttributeValue(null, "value");
                                            if ("H".equals(imgType))
                                            {
                                                imageInfo = amsInfo.new ImageInfo();

                                            }

                                        }


                                        // imgType persists until the next type start tag, so name,
                                        // content and url elements are read only while the latest
                                        // type is "H". For example, the children of a type element
                                        // with value "V" are skipped.
                                        if ("H".equals(imgType))
                                        {
                                            if ("name".equals(parser.getName()))
                                                imageInfo.setmImg_name(parser.nextText());
                                            else if ("content".equals(parser.getName()))
                                                imageInfo.setmImg_content(parser.nextText());
                                            else if ("url".equals(parser.getName()))
                                            {
                                                imageInfo.setmImg_url(parser.nextText());
                                            }
                                        }
                                        break;
                                    case XmlPullParser.END_TAG:
                                        // An image is added when its type element closes, and
                                        // imageInfo is then cleared so a non-H type adds nothing.
                                        if ("type".equals(parser.getName()) && imageInfo != null)
                                        {
                                            amsInfo.addImageInfo(imageInfo);
                                            imageInfo = null;
                                        }
                                        if ("images".equals(parser.getName()))
                                        {
                                            // After the loop exits, parser.next has already moved
                                            // past the images end tag. The checks below then test
                                            // the name of that following event, because the checks
                                            // are separate ifs rather than an else-if chain.
                                            isImages = false;
                                        }
                                        break;

                                    default:
                                        break;
                                }
                                eventType = parser.next();
                            }
                        }
                        /**解析应用*/
                        if ("apps".equals(parser.getName()))
                        {
                            appInfo = null;
                            boolean isApps = true;
                            while (isApps)
                            {
                                switch (eventType)
                                {
                                    case XmlPullParser.START_TAG:
                                        // A child such as name appearing before any app element
                                        // leaves appInfo null, and the resulting exception ends
                                        // the parse.
                                        if ("app".equals(parser.getName()))
                                        {
                                            appInfo = amsInfo.new AppInfo();
                                        }
                                        // Each matching child's text is read with nextText, which
                                        // leaves the parser on that child's end tag.
                                        if ("name".equals(parser.getName()))
                                            appInfo.setmApp_name(parser.nextText());
                                        else if ("type".equals(parser.getName()))
                                            appInfo.setmApp_type(parser.nextText());
                                        else if ("icon".equals(parser.getName()))
                                            appInfo.setmApp_icon(parser.nextText());
                                        else if ("url".equals(parser.getName()))
                                            appInfo.setmApp_url(parser.nextText());
                                        else if ("launch".equals(parser.getName()))
                                            appInfo.setmApp_packegname(parser.nextText());
                                        else if ("desc".equals(parser.getName()))
                                            appInfo.setmApp_desc(parser.nextText());
                                        else if ("fullScreen".equals(parser.getName()))
                                            appInfo.setmApp_fullScreen(parser.nextText());
                                        else if ("version".equals(parser.getName()))
                                            appInfo.setmApp_version(parser.nextText());
                                        else if ("status".equals(parser.getName()))
                                            appInfo.setmApp_status(parser.nextText());
                                        else if ("owner".equals(parser.getName()))
                                            appInfo.setmApp_owner(parser.nextText());
                                        break;
                                    case XmlPullParser.END_TAG:
                                        if ("apps".equals(parser.getName()))
                                        {
                                            isApps = false;
                                        }
                                        // The app is added only at its own end tag. The apps end
                                        // tag only stops the loop.
                                        if ("app".equals(parser.getName()) && appInfo != null)
                                        {
                                            amsInfo.addAppInfo(appInfo);
                                            appInfo = null;
                                        }
                                        break;

                                    default:
                                        break;
                                }
                                eventType = parser.next();
                            }
                        }

                        // Each value is stored in Config.User as soon as its element is read.
                        if ("home".equals(parser.getName()))
                        {
                            Config.User.putString("BROWSER_HOME", parser.nextText());

                        }
                        else if ("openapiApps".equals(parser.getName()))
                        {
                            Config.User.putString("OPENAPI_APP_MORE", parser.nextText());

                        }
                        break;

                    case XmlPullParser.END_TAG:

                        break;

                    default:
                        break;
                }
                eventType = parser.next();
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        return amsInfo;
    }
}

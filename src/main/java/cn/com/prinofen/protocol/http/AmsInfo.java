/*
 * Holds the results of one AMS configuration parse: a version string, a list of image entries and
 * a list of app entries. AmsParser creates one instance, adds entries with the add methods, and
 * returns it. ImageInfo and AppInfo are inner classes, not static ones, so each must be created
 * from an AmsInfo instance, as in amsInfo.new AppInfo(). Their fields are plain strings that the
 * parser fills from element text.
 */
package cn.com.prinofen.protocol.http;

import java.util.ArrayList;

public class AmsInfo
{
    /**
     * Set by the caller through setAMSVersion. AmsParser keeps its own version field and does not
     * write this one.
     */
    private String mVersion;

    /**
     * Final lists start empty and keep their entries in the order they were added. Null entries
     * are accepted.
     */
    private final ArrayList<ImageInfo> mImageInfos = new ArrayList<ImageInfo>();

    private final ArrayList<AppInfo> mAppInfos = new ArrayList<AppInfo>();

    public void addImageInfo(ImageInfo imageInfo)
    {
        this.mImageInfos.add(imageInfo);
    }

    public void addAppInfo(AppInfo appInfo)
    {
        this.mAppInfos.add(appInfo);
    }

    public String getAMSVersion()
    {
        return mVersion;
    }

    public void setAMSVersion(String version)
    {
        this.mVersion = version;
    }

    /**
     * Returns the live list rather than a copy, so changes the caller makes appear in this object.
     */
    public ArrayList<ImageInfo> getImageInfo()
    {
        return mImageInfos;
    }

    public ArrayList<AppInfo> getAppInfo()
    {
        return mAppInfos;
    }

    /**
     * One image entry. In AmsParser, an entry is only built inside a type element whose value is
     * "H".
     */
    public class ImageInfo
    {
        /** 内置图片名*/
        private String mImg_name;

        /** 绘画中的文字*/
        private String mImg_content;

        /** 图片地址*/
        private String mImg_url;

        /**
         * Filled from the text of the name element in an images section.
         */
        public String getmImg_name()
        {
            return mImg_name;
        }

        public void setmImg_name(String mImg_name)
        {
            this.mImg_name = mImg_name;
        }

        public String getmImg_content()
        {
            return mImg_content;
        }

        public void setmImg_content(String mImg_content)
        {
            this.mImg_content = mImg_content;
        }

        public String getmImg_url()
        {
            return mImg_url;
        }

        public void setmImg_url(String mImg_url)
        {
            this.mImg_url = mImg_url;
        }
    }

    /**
     * One app entry, built by AmsParser for each app element and added when that element closes.
     */
    public class AppInfo
    {
        /** 应用名称*/
        private String mApp_name;

        /** 应用类型*/
        private String mApp_type;

        /** 图标地址*/
        private String mApp_icon;

        /** 安装地址*/
        private String mApp_url;

        /** 应用包名*/
        private String mApp_packegname;

        /** 应用描述*/
        private String mApp_desc;

        /** 版本号*/
        private String mApp_version;

        /** 启动类型*/
        private String mApp_fullScreen;

        /** 应用状态*/
        private String mApp_status;

        /** 应用所有者*/
        private String mApp_owner;


        public String getmApp_name()
        {
            return mApp_name;
        }

        public void setmApp_name(String mApp_name)
        {
            this.mApp_name = mApp_name;
        }

        public String getmApp_type()
        {
            return mApp_type;
        }

        public void setmApp_type(String mApp_type)
        {
            this.mApp_type = mApp_type;
        }

        public String getmApp_icon()
        {
            return mApp_icon;
        }

        public void setmApp_icon(String mApp_icon)
        {
            this.mApp_icon = mApp_icon;
        }

        public String getmApp_url()
        {
            return mApp_url;
        }

        public void setmApp_url(String mApp_url)
        {
            this.mApp_url = mApp_url;
        }

        /**
         * AmsParser fills this field from the launch element, not from an element named for the
         * package.
         */
        public String getmApp_packegname()
        {
            return mApp_packegname;
        }

        public String getmApp_version()
        {
            return mApp_version;
        }

        public void setmApp_packegname(String mApp_packegname)
        {
            this.mApp_packegname = mApp_packegname;
        }

        public void setmApp_version(String mApp_version)
        {
            this.mApp_version = mApp_version;
        }

        public String getmApp_desc()
        {
            return mApp_desc;
        }

        /**
         * Kept as the raw element text. It is not converted to a boolean.
         */
        public String getmApp_fullScreen()
        {
            return mApp_fullScreen;
        }

        public void setmApp_desc(String mApp_desc)
        {
            this.mApp_desc = mApp_desc;
        }

        public void setmApp_fullScreen(String mApp_fullScreen)
        {
            this.mApp_fullScreen = mApp_fullScreen;
        }

        /**
         * Kept as the raw element text. Nothing in this class interprets it.
         */
        public String getmApp_status()
        {
            return mApp_status;
        }

        public void setmApp_status(String mApp_status)
        {
            this.mApp_status = mApp_status;
        }

        public String getmApp_owner()
        {
            return mApp_owner;
        }

        public void setmApp_owner(String mApp_owner)
        {
            this.mApp_owner = mApp_owner;
        }
    }
}

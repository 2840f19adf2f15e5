/*
 * Queries the PackageManager for activities that resolve against an empty Intent and reads each
 * matching package's ApplicationInfo with meta-data. getOpenApiApps returns null when the query
 * finds nothing, and otherwise a newly created HashMap. getOpenApiAppComponentName returns null on
 * every path. Both methods catch NameNotFoundException, print it and stop scanning. In a finally
 * block they clear the query list and the local string list.
 */
package cn.com.prinofen.protocol.android;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OpenApi
{
    /**
     * The result is null when the query returns null or an empty list, and otherwise it is the map
     * created before the scan. The map is still returned if a lookup throws partway through.
     */
    public static Map<String, ComponentName> getOpenApiApps(Context context)
    {

        Map<String, ComponentName> dataArray = null;

        Intent intent = new Intent();

        // Uses the application context, so the package manager does not depend on the caller's own
        // context.
        Context ctx = context.getApplicationContext();

        PackageManager pm = ctx.getPackageManager();

        // The Intent has no action, category or component set before it is passed to the query.
        List<ResolveInfo> appList = pm.queryIntentActivities(intent, PackageManager.GET_INTENT_FILTERS);

        List<String> appArray = null;
        try
        {
            if (null != appList && appList.size() > 0)
            {
                dataArray = new HashMap<String, ComponentName>();

                appArray = new ArrayList<String>();

                // Scans from the last result back to the first.
                for (int i = appList.size() - 1; i >= 0; i--)
                {
                    String packgName = appList.get(i).activityInfo.packageName;
                    String className = appList.get(i).activityInfo.name;
                    ComponentName componentName = new ComponentName(packgName, className);
                    // If this throws NameNotFoundException, the loop ends and control passes to
                    // the catch block and then the finally block.
                    ApplicationInfo appinfo = pm.getApplicationInfo(packgName, PackageManager.GET_META_DATA);
                }

            }
        }
        catch (PackageManager.NameNotFoundException e)
        {
            e.printStackTrace();
        }
        finally
        {
            if (null != appList)
            {
                appList.clear();
            }

            if (null != appArray)
            {
                appArray.clear();
            }
        }

        return dataArray;
    }

    /**
     * packg must be non-null, because it is the receiver of equals in the loop below.
     */
    public static ComponentName getOpenApiAppComponentName(Context context, String packg, String cz)
    {
        Intent intent = new Intent();

        Context ctx = context.getApplicationContext();

        PackageManager pm = ctx.getPackageManager();

        List<ResolveInfo> appList = pm.queryIntentActivities(intent, PackageManager.GET_INTENT_FILTERS);

        List<String> appArray = null;
        try
        {
            if (null != appList && appList.size() > 0)
            {
                appArray = new ArrayList<String>();

                for (int i = appList.size() - 1; i >= 0; i--)
                {
                    String packgName = appList.get(i).activityInfo.packageName;

                    if (packg.equals(packgName))
                    {
                        // Only packages whose name equals packg are looked up. A lookup failure
                        // ends the scan in the catch block below.
                        ApplicationInfo appinfo = pm.getApplicationInfo(packgName, PackageManager.GET_META_DATA);
                        if (null != appinfo)
                        {
                            Bundle metaData = appinfo.metaData;
                        }
                    }
                }
            }
        }
        catch (PackageManager.NameNotFoundException e)
        {
            e.printStackTrace();
        }
        finally
        {
            if (null != appList)
            {
                appList.clear();
            }

            if (null != appArray)
            {
                appArray.clear();
            }
        }

        // Every path through this method, including the exception path, ends here.
        return null;
    }
}

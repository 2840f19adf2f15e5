/*
 * Finds and launches plugin apps, meaning installed activities that declare ACTION_MAIN together
 * with the custom plugin-launcher category. Both methods query the PackageManager with the same
 * intent and compare the package name of each result with the requested package. One method only
 * reports whether a match exists, while the other starts the first match it meets, scanning from
 * the end of the list. Both methods clear the result list in a finally block.
 */
package cn.com.prinofen.protocol.android;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.text.TextUtils;

import java.util.List;

public class AppPlugin
{
    /**
     * An activity must list this category in its intent filter, next to ACTION_MAIN, to be found
     * as a plugin.
     */
    public static final String CATEGORY_PLUGIN_LAUNCHER = "cn.com.prinofen.category.plugin.LAUNCHER";


    public static boolean isPluginApp(Context context, String pkg)
    {

        // Empty or null package names are rejected before the package manager is queried.
        if (TextUtils.isEmpty(pkg))
            return false;

        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_MAIN);
        intent.addCategory(CATEGORY_PLUGIN_LAUNCHER);
        PackageManager pm = context.getPackageManager();
        List<ResolveInfo> apps = pm.queryIntentActivities(intent, PackageManager.GET_INTENT_FILTERS);
        try
        {

            if (null != apps && apps.size() > 0)
            {
                // The scan runs from the last result to the first. For the boolean result the
                // order does not matter.
                for (int i = apps.size() - 1; i >= 0; i--)
                {

                    if (pkg.equals(apps.get(i).activityInfo.packageName))
                        return true;
                }
            }
        }
        catch (ActivityNotFoundException e)
        {
            e.printStackTrace();
        }
        finally
        {
            if (null != apps)
            {
                apps.clear();
            }
        }

        return false;
    }

    /**
     * Returns true only after startActivity has been called for a matching activity. It returns
     * false for an empty package name, when no activity matches, or when starting the activity
     * throws one of the two caught exceptions.
     */
    public static boolean startPluginApp(Context context, String pkg)
    {

        if (TextUtils.isEmpty(pkg))
            return false;

        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_MAIN);
        intent.addCategory(CATEGORY_PLUGIN_LAUNCHER);
        PackageManager pm = context.getPackageManager();
        List<ResolveInfo> apps = pm.queryIntentActivities(intent, PackageManager.GET_INTENT_FILTERS);
        try
        {

            if (null != apps && apps.size() > 0)
            {
                // When one package has several matching activities, the one nearest the end of the
                // query result is launched.
                for (int i = apps.size() - 1; i >= 0; i--)
                {
                    String launchPkg = apps.get(i).activityInfo.packageName;
                    String launchCls = apps.get(i).activityInfo.name;
                    if (pkg.equals(launchPkg))
                    {
                        // Reuses the query intent, so the launched intent still carries
                        // ACTION_MAIN and the plugin category, and it is now bound to the explicit
                        // package and class.
                        intent.setClassName(pkg, launchCls);
                        context.startActivity(intent);
                        return true;
                    }
                }
            }
        }
        catch (ActivityNotFoundException e)
        {
            e.printStackTrace();
        }
        catch (SecurityException e)
        {
            e.printStackTrace();
        }
        finally
        {
            // Clearing runs even after the early return true, so the list is always emptied.
            if (null != apps)
            {
                apps.clear();
            }
        }
        return false;
    }
}

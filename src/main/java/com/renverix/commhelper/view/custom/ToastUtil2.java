package com.renverix.commhelper.view.custom;

import android.widget.Toast;

import com.renverix.commhelper.CommHelperApp;

/**
 * Every call reuses one Toast, so new text replaces the current message instead of queueing
 * another toast.
 */
public final class ToastUtil2
{

    public ToastUtil2()
    {
    }

    public static Toast showLong(int i)
    {
        // 1 is Toast.LENGTH_LONG and 0 is Toast.LENGTH_SHORT.
        toast.setDuration(1);
        toast.setText(i);
        toast.show();
        return toast;
    }

    public static Toast showShort(int i)
    {
        toast.setDuration(0);
        toast.setText(i);
        toast.show();
        return toast;
    }

    public static Toast showShort(String s)
    {
        toast.setDuration(0);
        toast.setText(s);
        toast.show();
        return toast;
    }

    public static Toast showLong(String s)
    {
        toast.setDuration(1);
        toast.setText(s);
        toast.show();
        return toast;
    }

    private static Toast toast;

    static 
    {
        // Built once from the application context when the class loads, so appContext must be set
        // before first use.
        toast = Toast.makeText(CommHelperApp.appContext, "", 0);
    }
}

/*
 * Shows toasts through one shared Toast built from CommHelperApp.appContext when the class loads,
 * so that context must be set before first use. Each call changes the shared toast's duration and
 * text, shows it again and returns that same instance.
 */
package com.renverix.commhelper.view.custom;

import android.widget.Toast;

import com.renverix.commhelper.CommHelperApp;

public final class ToastUtil2
{

    public ToastUtil2()
    {
    }

    public static Toast showLong(int i)
    {
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setText(i);
        toast.show();
        return toast;
    }

    public static Toast showShort(int i)
    {
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setText(i);
        toast.show();
        return toast;
    }

    public static Toast showShort(String s)
    {
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setText(s);
        toast.show();
        return toast;
    }

    public static Toast showLong(String s)
    {
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setText(s);
        toast.show();
        return toast;
    }

    private static Toast toast;

    static 
    {
        toast = Toast.makeText(CommHelperApp.appContext, "", Toast.LENGTH_SHORT);
    }
}

/*
 * Callback receiving an integer action code with a string argument, or with an extra string too.
 */
package com.renverix.commhelper.view.activity.sms.listener;

public interface SmsActionListener {
    public void onAction(int whichAction, String args);
    public void onActionWithExtra(int whichAction, String args, String extra);
}

/*
 * Makes no request; it only posts SubscribePostRunnable to the owner's UI handler. The finally
 * block hides the progress dialog right after posting, possibly before the runnable has run.
 */
package com.cmsc.cmmusic.common;

final class SubscribeThread extends Thread
{

    SubscribeThread(SubscribeClickListener listener)
    {
        this.listener = listener;
    }

    public final void run()
    {
        try
        {
            listener.owner.uiHandler.post(new SubscribePostRunnable(this));
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
            listener.owner.activity.showToast("请求失败");

            return;
        }
        finally
        {
            listener.owner.activity.hideProgress();
        }
        return;
    }

    final SubscribeClickListener listener;
}

/*
 * Runnable that passes its activity to FeedbackActivity.postFeedback each time it runs.
 */
package com.renverix.commhelper.view.activity;

final class FeedbackRefreshRunnable implements Runnable
{
    FeedbackRefreshRunnable(FeedbackActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void run()
    {
        FeedbackActivity.postFeedback(activity);
    }

    private final FeedbackActivity activity;
}

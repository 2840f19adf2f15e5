/*
 * Handler bound to MoreActivity that accepts messages but does nothing with any of them; the
 * stored activity is never read.
 */
package com.renverix.commhelper.view.activity;

import android.os.Handler;
import android.os.Message;

/**
 * 更多功能 handler
 */
final class MoreActivityHandler extends Handler
{
    MoreActivityHandler(MoreActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message)
    {
        // 不处理任何消息
    }

    private final MoreActivity activity;
}

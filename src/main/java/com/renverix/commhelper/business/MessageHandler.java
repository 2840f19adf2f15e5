/*
 * Routes each incoming message to a callback on the controller, chosen by the message's what code.
 * List results arrive in obj as an ArrayList, and flag results arrive as a Boolean. Whatever the
 * code, including ones the switch does not list, handling ends by cancelling the controller's
 * loading dialog if it is showing. A single reply from background work therefore both delivers its
 * result and closes the progress dialog.
 */
package com.renverix.commhelper.business;

import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;

final class MessageHandler extends Handler
{
    final CaiyinTaskController controller;
    
    /**
     * The no-argument Handler constructor binds to the Looper of the constructing thread. It must
     * be created on a thread that has a Looper, and every callback below runs on that thread.
     */
    MessageHandler(CaiyinTaskController caiyintaskcontroller)
    {
        super();
        controller = caiyintaskcontroller;
    }
    
    public final void handleMessage(Message message)
    {
        switch(message.what)
        {
            case 1: // '\001'
                controller.callback.onCategoriesLoaded((ArrayList)message.obj);
            break;
            
            case 2: // '\002'
                controller.callback.onProfilesUpdated((ArrayList)message.obj);
            break;
            
            case 7: // '\007'
                controller.callback.onProfilesLoaded((ArrayList)message.obj);
            break;
            
            case 9: // '\t'
                controller.callback.onFavoritesLoaded((ArrayList)message.obj);
            break;
            
            // Codes 3 and 4 both reach onPaidCrsLoaded with no code attached, so the callback
            // cannot tell which of the two sent the list.
            case 3: // '\003'
            case 4: // '\004'
                controller.callback.onPaidCrsLoaded((ArrayList)message.obj);
            break;
            
            case 15:
                controller.callback.onDiyLoaded((ArrayList)message.obj);
            break;
            
            case 22: // '\026'
                controller.callback.onFinished(((Boolean)message.obj).booleanValue());
            break;
            
            // For codes 17 to 21, obj is still unboxed as a Boolean, so senders must put a Boolean
            // there even though no callback is made.
            case 17: // '\021'
            case 18: // '\022'
            case 19: // '\023'
                // result is not used
                ((Boolean)message.obj).booleanValue();
            break;
            
            case 23: // '\027'
                controller.callback.onError(((Boolean)message.obj).booleanValue());
            break;
            
            case 16:
            break;
            
            case 20: // '\024'
            case 21: // '\025'
                // result is not used
                ((Boolean)message.obj).booleanValue();
            break;
            
            case 24: // '\030'
            break;
            
            // Unlike the other cases, these seven codes pass what along with the flag, so a single
            // onStatusChanged can tell them apart.
            case 5:// '\005'
            case 6:// '\006'
            case 10:// '\n'
            case 11:// '\013'
            case 12:// '\f'
            case 13:// '\r'
            case 14:// '\016'
                controller.callback.onStatusChanged(message.what, ((Boolean)message.obj).booleanValue());
            break;
        }
        // This runs after every case, including the empty ones for 16 and 24, so any message sent
        // here dismisses a showing loading dialog.
        if(controller.loadingDialog != null && controller.loadingDialog.isShowing())
            controller.loadingDialog.cancel();
    }
}

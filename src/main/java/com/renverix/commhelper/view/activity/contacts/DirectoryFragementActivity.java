/*
 * A fragment activity that takes voice-input results through VoiceInputManager.VoiceResultCallback
 * but ignores them, since onResult is empty.
 */
package com.renverix.commhelper.view.activity.contacts;

import com.renverix.commhelper.business.VoiceInputManager;
import com.renverix.commhelper.view.activity.BaseFragmentActivity;

public class DirectoryFragementActivity extends BaseFragmentActivity implements VoiceInputManager.VoiceResultCallback {

    @Override
    public final void onResult(String lable) {
    }

}

/*
 * Starts a login for the stored account using the engine obtained from PrinofenBussness for this
 * activity, and returns as soon as the login call does.
 */
package com.renverix.commhelper.view.activity.prinofen;

import cn.com.prinofen.PrinofenEngine;

import com.renverix.commhelper.util.prinofen.PrinofenBussness;

final class PrinofenLoginRunnable implements Runnable {
    
    final PrinofenChatActivity activity;
    
    /**
     * Account passed unchanged to the engine's login call.
     */
    private final String account;

    PrinofenLoginRunnable(PrinofenChatActivity activity, String account) {
        this.activity = activity;
        this.account = account;
    }
    
    @Override
    public final void run() {
        PrinofenEngine engine = PrinofenBussness.getPrinofenBussness(activity).getEngine();
        // The outcome arrives through PrinofenLoginCallback, which dismisses the progress dialog for
        // every result.
        engine.login(account, new PrinofenLoginCallback(this));
    }
}

/*
 * Ignores every click, so a button gets a DialogInterface listener that does nothing.
 */
package com.renverix.commhelper.util;

import android.content.DialogInterface;

final class NoOpClickListener implements DialogInterface.OnClickListener {

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // do nothing

    }

}

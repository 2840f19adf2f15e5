/*
 * Runnable that starts PrinofenService from the group activity with the service type as a string
 * extra; running it again sends another start request with the same intent.
 */
package com.renverix.commhelper.view.activity.prinofen;

import android.content.Intent;

import com.renverix.commhelper.components.PrinofenService;

final class StartPrinofenServiceRunnable implements Runnable {

    final PrinofenGroupActivity activity;

    StartPrinofenServiceRunnable(PrinofenGroupActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        Intent intent = new Intent(activity, PrinofenService.class);
        // The service is started with type "prinofen_phone" under the key "prinofen_service_type".
        intent.putExtra("prinofen_service_type", "prinofen_phone");
        activity.startService(intent);
    }
}

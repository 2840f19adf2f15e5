/*
 * Runs on the owner's UI handler and switches the activity to a new OpenSongMonthView. It stores
 * the policy's song-month infos in the owner's shared request before calling setOrder, so the view
 * receives the request with those infos set.
 */
package com.cmsc.cmmusic.common;

import android.os.Bundle;

import com.cmsc.cmmusic.common.model.SongOpenPolicy;

final class ShowResultRunnable implements Runnable {

      final GiftThread task;
      private final SongOpenPolicy result;

      ShowResultRunnable(GiftThread task, SongOpenPolicy result) {
        this.task = task;
        this.result = result;
      }

      @Override
      public final void run() {
        OpenSongMonthView view = new OpenSongMonthView(task.listener.owner.activity, new Bundle());
        task.listener.owner.activity.setContentView(view);
        task.listener.owner.request.setSongMonthInfos(result.getSongMonthInfos());
        view.setOrder(task.listener.owner.request);
      }
    }

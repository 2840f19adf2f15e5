/*
 * Consumes every click on a group header by returning true, so a tap never expands or collapses a
 * group. The groups that the handler expanded therefore stay open.
 */
package com.renverix.commhelper.view.activity.smartlabel;

import android.view.View;
import android.widget.ExpandableListView;

final class SmartLabelGroupClickBlocker implements ExpandableListView.OnGroupClickListener {
  final SmartLabelFragment fragment;
  
  SmartLabelGroupClickBlocker(SmartLabelFragment activity) {
    this.fragment = activity;
  }
  
  @Override
  public final boolean onGroupClick(ExpandableListView parent, View v,
      int groupPosition, long id) {
      return true;
  }
}

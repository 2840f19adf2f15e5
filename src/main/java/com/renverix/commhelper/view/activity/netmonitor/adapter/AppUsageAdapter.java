/*
 * Lists per-app network usage from a database cursor, one row per cursor position. Column indexes
 * are resolved once in the constructor. For each row, getView moves the cursor, looks up the app's
 * label and icon by package name through PackageManager, and formats the sent, received and total
 * counts with TrafficMonitoring. Rows reuse their views through an AppRowHolder kept in each
 * view's tag.
 */
package com.renverix.commhelper.view.activity.netmonitor.adapter;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.renverix.commhelper.R;
import com.renverix.commhelper.util.netmonitor.TrafficMonitoring;

/**
 * 应用流量ListViewAdapter
 */
public final class AppUsageAdapter extends BaseAdapter {

    public AppUsageAdapter(Context context, Cursor cursor) {
        this.context = context;
        this.cursor = cursor;

        packageManager = context.getPackageManager();

        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // getColumnIndexOrThrow throws IllegalArgumentException if any of the four columns is
        // missing, so a wrong cursor fails here at construction rather than later in getView.
        packageColumn = cursor
                .getColumnIndexOrThrow("packna");
        receiveColumn = cursor
                .getColumnIndexOrThrow("apprec2");
        sendColumn = cursor
                .getColumnIndexOrThrow("appsend2");
        totalColumn = cursor
                .getColumnIndexOrThrow("appsum");
    }

    @Override
    public int getCount() {
        // The count is read straight from the cursor on each call. The adapter keeps no copy of
        // the rows and never closes the cursor.
        return cursor.getCount();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the row data.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The cursor is shared state that each call repositions, so every column read below must
        // come after this move.
        if (!cursor.moveToPosition(position)) {
            throw new IllegalStateException("AppAdapter===所有应用couldn't move cursor to position " + position);
        }

        Drawable icon = null;
        final AppRowHolder row;
        if (convertView == null) {
            // Inflating with a null parent means the root layout params declared in XML are not
            // applied to the row.
            convertView = inflater.inflate(R.layout.net_flow_app_row, null);

            row = new AppRowHolder();
            row.nameView = (TextView) convertView.findViewById(R.id.appName);
            row.sendView = (TextView) convertView.findViewById(R.id.app_send);
            row.receiveView = (TextView) convertView.findViewById(R.id.app_recieve);
            row.totalView = (TextView) convertView.findViewById(R.id.app_taoal);
            row.iconView = (ImageView) convertView.findViewById(R.id.icon);

            convertView.setTag(row);
        } else {
            row = (AppRowHolder) convertView.getTag();
        }

        // Look up the app's label and icon by its package name
        final String packageName = cursor.getString(packageColumn);
        // If the package is not installed, NameNotFoundException leaves both applicationInfo and
        // icon null, and the row shows the text NULL with a default drawable. If only
        // getApplicationIcon throws, the label is still shown.
        ApplicationInfo applicationInfo = null;
        try {
            applicationInfo = packageManager.getApplicationInfo(packageName, 0);
            icon = packageManager.getApplicationIcon(packageName);

        } catch (final PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        if (applicationInfo != null) {
            row.nameView.setText(packageManager.getApplicationLabel(applicationInfo));
        } else {
            row.nameView.setText("NULL");
        }
        if (icon != null) {
            row.iconView.setImageDrawable(icon);
        } else {
            Drawable pic = context.getResources().getDrawable(R.drawable.ico_panel_refresh);
            row.iconView.setImageDrawable(pic);
        }
        // Sent and received values are inserted into format strings from resources; the total is
        // shown without a template.
        row.sendView.setText(String.format(
                context.getString(R.string.item_net_up),
                TrafficMonitoring.convertTo_MB_GB(
                        cursor.getLong(sendColumn))));
        row.receiveView.setText(String.format(
                context.getString(R.string.item_net_down),
                TrafficMonitoring.convertTo_MB_GB(
                        cursor.getLong(receiveColumn))));
        row.totalView
                .setText(TrafficMonitoring.convertTo_MB_GB(cursor.getLong(totalColumn)));

        return convertView;
    }

    private LayoutInflater inflater;
    private PackageManager packageManager;
    private int packageColumn;
    private int receiveColumn;
    private int sendColumn;
    private int totalColumn;
    private Cursor cursor;
    private Context context;

    /**
     * This is a non-static inner class, so each holder keeps a reference to its adapter.
     */
    final class AppRowHolder {

        TextView nameView;
        ImageView iconView;
        TextView sendView;
        TextView receiveView;
        TextView totalView;
    }
}

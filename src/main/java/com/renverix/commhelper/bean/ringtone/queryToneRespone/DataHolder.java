/*
 * Holds the views of one list row: an image, a divider image, the title, year and month text, and
 * a bottom line view.
 */
package com.renverix.commhelper.bean.ringtone.queryToneRespone;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * 列表项ViewHolder
 */
public class DataHolder {
	public ImageView imageView;
	public ImageView ivLine;
	public TextView tvTitle;
	public TextView tvYear;
	public TextView tvMonth;
	public View lineBottom;
}

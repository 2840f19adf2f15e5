/*
 * Lists files as rows showing an icon, the name, the modification time and the size. Each row is
 * built in code, and recycled rows are reused through a ViewHolder kept in the view tag. The icon
 * is chosen by filename suffix. Directories get a folder icon and an arrow in place of the size.
 * Every icon is decoded from assets again on each bind.
 */
package com.cmsc.cmmusic.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.format.Formatter;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.File;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public final class SongFileAdapter extends BaseAdapter {

	private Context context = null;
	/**
	 * These point at the widgets of the last row built; getView then binds through holder, which
	 * it reassigns on every call.
	 */
	private ImageView iconView;
	private TextView nameView;
	private TextView dateView;
	private TextView sizeView;
	private ViewHolder holder;
	/**
	 * getCount and getView index this list directly, so it must be non-null and keep positions
	 * stable while shown.
	 */
	private List<File> files = null;

	public SongFileAdapter(Context context, List<File> files) {
		this.context = context;
		this.files = files;
	}
	

	@Override
	public final int getCount() {
		return files.size();
	}

	@Override
	public final Object getItem(int position) {
		// Returns the position rather than the File; callers must index the file list themselves.
		return position;
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		File file = files.get(position);
		// Upper-cased so the suffix checks ignore case; for example, song.dat matches DAT.
		String fname = file.getName().toUpperCase();
		 
		// A row is built only when there is no view to recycle; the fixed sizes are in pixels.
		if (convertView == null) {		
			LinearLayout linearLayout = new LinearLayout(context);
			linearLayout.setOrientation(LinearLayout.HORIZONTAL);
			linearLayout.setGravity(Gravity.CENTER_VERTICAL);
			linearLayout.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.FILL_PARENT, 70));
			linearLayout.setPadding(5,5,5,5);
			view = linearLayout;
			
			iconView = new ImageView(context);	
			iconView.setLayoutParams(new LinearLayout.LayoutParams(40, 40));
			
			LinearLayout nameLayout = new LinearLayout(context);
			nameLayout.setOrientation(LinearLayout.VERTICAL);
			nameLayout.setLayoutParams(new LinearLayout.LayoutParams(490,65));
			
			nameView = new TextView(context);
			nameView.setLayoutParams(new LinearLayout.LayoutParams(490,30));
			nameView.setTextColor(Color.BLACK);
			nameLayout.addView(nameView);
			
			dateView = new TextView(context);
			dateView.setLayoutParams(new LinearLayout.LayoutParams(490,25));
			nameLayout.addView(dateView);
			
			sizeView = new TextView(context);	
			sizeView.setLayoutParams(new LinearLayout.LayoutParams(50,40));
			
	
			linearLayout.addView(iconView);
			linearLayout.addView(nameLayout);
			linearLayout.addView(sizeView);
	
			holder = new ViewHolder();
			holder.name = nameView;
			holder.date = dateView;
			holder.icon = iconView;
			holder.size = sizeView;
			
			view.setTag(holder);
		} else {
			// Recycled rows carry the holder that was stored as their tag when they were built.
			holder = (ViewHolder) view.getTag();
		}

		holder.name.setText(file.getName());
		// The pattern gives year/month/day and hour:minute in 24-hour time.
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd HH:mm");
		
		holder.date.setText(formatter.format(new Date(file.lastModified())));
		holder.size.setText(Formatter.formatFileSize(context, file.length()));
		// Clears any folder arrow left behind by a directory this recycled row showed earlier.
		holder.size.setBackgroundDrawable(null);
		
		// Suffix checks run before the directory check, so a folder whose name ends in JPG gets
		// the picture icon. TXT shares the CSV icon, and any other file gets the DAT icon.
		if (fname.endsWith("DAT")) {
			holder.icon.setBackgroundDrawable(loadAsset("openfile_file_icon_dat.png"));
		} else if (fname.endsWith("JPG")) {
			holder.icon.setBackgroundDrawable(loadAsset("openfile_file_icon_pic.png"));
		} else if (fname.endsWith("BIN")) {
			holder.icon.setBackgroundDrawable(loadAsset("openfile_file_icon_bin.png"));
		} else if (fname.endsWith("CSV")) {
			holder.icon.setBackgroundDrawable(loadAsset("openfile_file_icon_csv.png"));
		} else if (fname.endsWith("TXT")) {
			holder.icon.setBackgroundDrawable(loadAsset("openfile_file_icon_csv.png"));
		} else if (file.isDirectory()) {
			// Directories show no size text; the arrow takes its place.
			holder.size.setText("");
			holder.icon.setBackgroundDrawable(loadAsset("folder_pic.png"));
			holder.size.setBackgroundDrawable(loadAsset("folder_arrow.png"));
		} else {
			holder.icon.setBackgroundDrawable(loadAsset("openfile_file_icon_dat.png"));
		}

		return view;
	}

	/**
	 * Opens and decodes the asset on every call. Any failure is printed and returns null, which
	 * removes the background it is set on.
	 */
	private Drawable loadAsset(String file) {
		Drawable dr = null;

		try {
			InputStream ins = context.getAssets().open(file);
			Bitmap bitmap = BitmapFactory.decodeStream(ins);
			dr = new BitmapDrawable(bitmap);
			ins.close();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return dr;
	}

	/**
	 * Caches one row's widgets so recycled rows skip rebuilding.
	 */
	private final static class ViewHolder {
		TextView name;
		ImageView icon;
		TextView date;
		TextView size;
	}
}

/*
 * Shows one MMS message as a vertical, scrolling slide show. onCreate reads the subject and
 * message id from the launching intent and loads that message's parts through SmsUtil. It then
 * hands them to addPartsAndSumSize, which appends a text or image view for each part, followed by
 * a numbered divider, and returns an estimated size. The size is shown in whole kilobytes beside
 * the subject, which falls back to a "no subject" string when empty, and any exception during
 * setup closes the screen. When onInitFinished reports a positive code, the activity returns the
 * message id to its caller with RESULT_OK and finishes.
 */
package com.renverix.commhelper.view.activity.sms;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.util.Linkify;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.sms.MmsPartItem;
import com.renverix.commhelper.components.SmsLoadCallback;
import com.renverix.commhelper.util.sms.ImageUtil;
import com.renverix.commhelper.util.sms.SmsUtil;
import com.renverix.commhelper.view.activity.BaseActivity;
import com.renverix.commhelper.view.custom.ActivityTitle;

import java.util.ArrayList;
import java.util.HashMap;

public class SlideShow_MmsShowActivity extends BaseActivity implements SmsLoadCallback{
	private TextView titleView;
	private TextView sizeView;
	private ScrollView scrollView;
	
	/**彩信滑灯片播放界面控件*/
	private LinearLayout contentLayout = null;
	/**
	 * Id of the shown message, read from the "_id" extra (0 when absent); it is both the key into
	 * the loaded part map and the value returned from onInitFinished.
	 */
	long mmsId;
	/**
	 * Display width in pixels, static so all instances share it; onCreate must set it before
	 * addPartsAndSumSize uses it to size images.
	 */
	private static int screenWidth;
	/**
	 * Holds the most recently created text part view; each text part replaces it.
	 */
	private TextView textView;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		try {
			super.onCreate(savedInstanceState);
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			setContentView(R.layout.slideshow_new);
			Intent intent = getIntent();
			intent.getData();
			String mmsSub = intent.getStringExtra("sub");
			mmsId = intent.getLongExtra("_id", 0);
			screenWidth = getWindowManager().getDefaultDisplay().getWidth();
			scrollView = (ScrollView) findViewById(R.id.mms_content);
			ActivityTitle activityTitle = (ActivityTitle) findViewById(R.id.activityTitle);
			titleView = activityTitle.getTitleView();
			sizeView = (TextView) findViewById(R.id.mms_size);
			// The scroll view is emptied first so the generated content layout is its only child.
			scrollView.removeAllViews();
			contentLayout = new LinearLayout(this);
			contentLayout.setPadding(0, 8, 0, 8);
			contentLayout.setGravity(Gravity.CENTER_HORIZONTAL);
			contentLayout.setOrientation(LinearLayout.VERTICAL);
			scrollView.addView(contentLayout, LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
			HashMap<Long, ArrayList<MmsPartItem>> map = null;
			// The loader takes a list of ids and returns a map keyed by id, so the single id is
			// wrapped here and its entry read back; mmsParts stays null if the map is null.
			ArrayList<Long> ids = new ArrayList<Long>();
			ids.add(mmsId);
			ArrayList<MmsPartItem> mmsParts = null;
			try {
				 map = SmsUtil.getMmsPartByIds(this, ids);
				 if(map != null){
					 mmsParts = map.get(mmsId);
				 }
			} catch (Exception e) {
				Log.e("SlideShowActivity", "Cannot present the slide show.",e);
				 finish();
				 return;
			}
			long size = addPartsAndSumSize(mmsParts);//获取彩信的各个组成部分，各部分按顺序放进布局里，同时统计出彩信的大小
			if(mmsSub == null || "".equals(mmsSub)){
				 mmsSub = this.getResources().getString(R.string.no_subject_view);
			 }
			titleView.setText(mmsSub);
			sizeView.setText(this.getResources().getString(R.string.message_size_label)
					+ String.valueOf((size + 1023) / 1024) + "KB");
			contentLayout.setOnLongClickListener(new SlideShowLongClickListener(this));
		} catch (Exception e) {
			e.printStackTrace();
			finish();
		}
	}
	
	/**
	 * 获取彩信的各个组成部分，各部分按顺序放进布局里，同时统计出彩信的大小
	 */
	private long addPartsAndSumSize(ArrayList<MmsPartItem> mmsParts) {
		long allSize = 0;
		int pageNum = 0;
		// Parts are laid out in list order, and each part that is not skipped, including one that
		// is neither text nor image, is followed by a divider carrying the next page number.
		for(MmsPartItem part : mmsParts){
			if(part.getContent_type().contains("text")){
				// Empty text parts are skipped entirely, so they add no size and take no page
				// number.
				if(TextUtils.isEmpty(part.getText())){
					continue;
				}
				String text = part.getText();
				// Text counts as its byte length in the platform default charset.
				allSize += text.getBytes().length;
				textView = new TextView(this);
				textView.setText(text);
				textView.setTextSize(18);
				textView.setTextColor(this.getResources().getColor(R.color.black));
				textView.setLineSpacing(-1f, 1.2f);
				textView.setPadding(10, 5, 10, 0);
				Linkify.addLinks(textView, Linkify.WEB_URLS);
				LinearLayout.LayoutParams lParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
				contentLayout.addView(textView, lParams);
			}else{
				if(part.getContent_type().contains("image")){
					//展示图片
					Bitmap bit = ImageUtil.createThumbnailBitmap(this, Uri.parse("content://mms/part/" + part.getPart_id()));
					if(bit != null){
						// Images count by decoded bitmap memory rather than stored size: a 400x300
						// ARGB_8888 thumbnail has 1600 row bytes, adding 480000.
						allSize += bit.getRowBytes() * bit.getHeight();
					}
					try {
						ImageView imageView = (ImageView) this.getLayoutInflater().inflate(R.layout.slideshow_imageshow, null);
						imageView.setImageBitmap(bit);
						// Width is fixed at nine tenths of the screen and height follows the
						// aspect ratio: with screenWidth 1080, 1080 / 10 * 9 = 972 (integer
						// division first), and a 400x300 image has scale 1.333, giving a height of
						// 729.
						float scale = (float) bit.getWidth() / bit.getHeight();
						LinearLayout.LayoutParams lParams = new LinearLayout.LayoutParams(
								screenWidth / 10 * 9, (int) (screenWidth / 10 * 9 / scale));
						imageView.setMaxHeight(bit.getHeight());
						contentLayout.addView(imageView, lParams);
					} catch (Exception e) {
						e.printStackTrace();
					}
					
				}
			}
			pageNum++;
			ImageView imageView = new ImageView(this);
			imageView.setBackgroundResource(R.drawable.slide_show_divider);
			LinearLayout linearLayout = new LinearLayout(this);
			linearLayout.setOrientation(LinearLayout.VERTICAL);
			LinearLayout.LayoutParams lParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
			TextView number = new TextView(this);
			number.setGravity(Gravity.RIGHT);
			number.setPadding(0, 0, 5, 0);
			number.setText(String.format(this.getString(R.string.page_number), pageNum));
			linearLayout.addView(number);
			linearLayout.addView(imageView,lParams);
			linearLayout.setPadding(0, 6, 0, 6);
			contentLayout.addView(linearLayout,lParams);
		}
		return allSize;
	}
	@Override
	public final void onInitFinished(int what) {
		// Only a positive code ends the screen; zero or a negative value is ignored.
		if(what > 0){
			Intent responseIntent = new Intent();
			responseIntent.putExtra("_id", mmsId);
			this.setResult(RESULT_OK, responseIntent);
			this.finish();
		}
	}
}

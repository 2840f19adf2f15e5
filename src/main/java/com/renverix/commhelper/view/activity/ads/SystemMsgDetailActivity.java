/*
 * Shows one system message passed as the "msgDetail" extra, with its web addresses and phone
 * numbers turned into clickable links. A long press on the content opens the MsgLongClickListener
 * menu, whose link entries come from extractLinks. For type 5 messages, the link area also opens
 * the recommended-app screen.
 */
package com.renverix.commhelper.view.activity.ads;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.ads.ResNfAdsItem;

import java.util.ArrayList;
import java.util.List;

public class SystemMsgDetailActivity extends Activity {
	private static final String TAG = SystemMsgDetailActivity.class
			.getSimpleName();
	ResNfAdsItem msg;

	private TextView titleView;
	TextView contentView;
	private View linkView;
	private TextView timeView;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.system_msg_detail);

		Intent intent = getIntent();

		Object msgObj = intent.getSerializableExtra("msgDetail");

		// Without the extra, the screen keeps only its layout, and msg and the views stay unset.
		if (msgObj == null) {
			return;
		}

		this.msg = (ResNfAdsItem) msgObj;

		titleView = (TextView) this.findViewById(R.id.msgTitle);
		contentView = (TextView) this.findViewById(R.id.msgContent);
		linkView = this.findViewById(R.id.lear_msgContent);
		timeView = (TextView) this.findViewById(R.id.msgTime);

		String title = msg.getTitle();

		// The mask must be set before setText, because auto-linking is applied when the text is
		// set.
		contentView.setAutoLinkMask(Linkify.WEB_URLS | Linkify.PHONE_NUMBERS);
		try {
			contentView.setMovementMethod(LinkMovementMethod.getInstance());
		} catch (Exception e) {
			e.printStackTrace();
		}

		titleView.setText(title);

		contentView.setText(msg.getContent());
		timeView.setText(msg.getShowStoreTime());

		/** 如果消息内容里有号码支持点击拨打 或者跳转到网页 **/

		contentView.setOnLongClickListener(new MsgLongClickListener(this, title));

		if (msg.getType() == 5) {
			linkView.setOnClickListener(new AppRecommendClickListener(this));

		}
	}

	/**
	 * 提取TextView中有用的链接 类似xxxx.xxx.cn 类似 xxx-xxx-xxxx和xxxxxxxxxxx号码
	 */
	static List<String> extractLinks(TextView article) {
		/**
		 * TextView中包含有号码或者网址是URLSpan ； SpanNotes 将URLSpan取出保存在urlSpan，
		 * 然后将号码或网址取出保存在urlString
		 * **/
		try {
			URLSpan[] urlSpan = article.getUrls();
			List<String> urlString = new ArrayList<String>();
			for (int i = 0; i < urlSpan.length; i++) {
				String icon = urlSpan[i].getURL();

				// 过滤 +86 或者 1 开头的中国电话号码
				if (icon.contains("tel:") && icon.length() >= 18) {
					if (icon.substring(4, 7).equals("+86")) {
						icon = icon.substring(0, 4)
								+ icon.substring(7, 18);
					}
					if (icon.substring(4, 5).equals("1")) {
						icon = icon.substring(0, 15);
					}
				}

				// Duplicates are dropped while the order of first appearance is kept. If anything
				// throws, the method returns null instead of a list.
				if (!urlString.contains(icon)) {
					urlString.add(icon);
				}
			}

			return urlString;
		} catch (Exception e) {
		}
		return null;
	}
}

/*
 * Click handler for the current ringtone: it records a statistics event, then asks a user with no
 * login number to log in, and otherwise opens an order screen. Users whose number maps to a city
 * code near 590 order the set tone or tone box directly; all other users go to Ring_OrderActivity.
 */
package com.renverix.commhelper.util.ringtone;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.RingBean;
import com.renverix.commhelper.bean.ringtone.ToneInfo;
import com.renverix.commhelper.util.PhoneInfoUtils;
import com.renverix.commhelper.util.StatisiticUtil;
import com.renverix.commhelper.view.activity.ringtone.Ring_OrderActivity;
import com.renverix.commhelper.view.activity.ringtone.RingtoneOrderActivity;
import com.renverix.commhelper.view.custom.CommonDialog;

final class RingBeanClickListener implements View.OnClickListener {
	final MusicPlayWindow window;

	private final RingBean ringBean;

	RingBeanClickListener(MusicPlayWindow outer, RingBean bean) {
		this.window = outer;
		this.ringBean = bean;
	}

	@Override
	public final void onClick(View view) {
		StatisiticUtil.functiontSatistics(window.mContext,
				"contact_goto_ringtone");
		String phoneNum = PhoneInfoUtils.getLoginPhoneNum();
		// A null or empty login number shows the dialog, whose left button is given
		// GoToTabListener.
		if (TextUtils.isEmpty(phoneNum)) {
			CommonDialog dialog = new CommonDialog(window.mContext);
			dialog.setTitleAndMessage(R.string.prinofen_login_title,
					R.string.before_ring_tip_content);
			dialog.setLeftListener(new GoToTabListener(this)).show();
		} else {
			// 号码归属地区号与590相近时可直接订购
			if (Math.abs(PhoneInfoUtils.getTelCityCodeXml(phoneNum)
					- 590) < 10) {
				// Reached when the city code is within 9 of 590: 595 gives 5 and passes, while 600
				// gives 10 and goes to Ring_OrderActivity. Settype 2 orders a tone box through an
				// implicit action intent; settype values other than 1 or 2 do nothing.
				if ("2".equals(ringBean.getSettype())) {
					window.intent = new Intent("action_Ring_OrderBoxActivity");
					window.intent.putExtra("toneBoxInfo",
							ringBean.getToneBoxInfo());
					window.mContext.startActivity(window.intent);
				} else if ("1".equals(ringBean.getSettype())) {
					window.intent = new Intent(window.mContext,
							RingtoneOrderActivity.class);
					// Uses the same extra keys that OrderClickListener sends to
					// RingtoneOrderActivity.
					ToneInfo tone = ringBean.getToneInfo();
					window.intent.putExtra("musicId", tone.getMusicID());
					window.intent.putExtra("songName", tone.getToneName());
					window.intent.putExtra("singerName", tone.getSingerName());
					window.intent.putExtra("price", tone.getPrice());
					window.intent.putExtra("ringValidity",
							tone.getToneValidDay());
					window.intent.putExtra("songListenDir",
							tone.getTonePreListenAddress());
					window.mContext.startActivity(window.intent);
				}
			} else {
				window.intent = new Intent(window.mContext,
						Ring_OrderActivity.class);
				window.mContext.startActivity(window.intent);
			}
		}
	}
}

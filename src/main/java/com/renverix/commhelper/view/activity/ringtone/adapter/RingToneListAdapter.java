/*
 * Binds a list of ToneInfo entries to ranked rows and opens RingtoneOrderActivity with the details
 * of the tapped tone. getView fills each row through a cached ToneViewHolder and stores the row's
 * position as a tag keyed by the layout ID. onClick reads that tag back to find the tone. Each
 * bind gives the try and order buttons new listeners for the row's tone.
 */
package com.renverix.commhelper.view.activity.ringtone.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.UserData;
import com.renverix.commhelper.bean.ringtone.ToneInfo;
import com.renverix.commhelper.view.activity.ringtone.RingtoneOrderActivity;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * RingToneListAdapter
 */
public final class RingToneListAdapter extends BaseAdapter implements View.OnClickListener
{

	/**
	 * item layout
	 */
	private int itemLayout;
	/**
	 * Never null after construction, because a null argument is replaced by an empty list.
	 */
	private List<ToneInfo> tones;
	Context context;
	private int highlightColor;
	/**
	 * Created on the first click and then reused, so each launch overwrites the extras of the
	 * previous tone key by key.
	 */
	private Intent orderIntent;


	final class ToneViewHolder
	{

		TextView idText;

		TextView songText;

		TextView singerText;

		TextView downloadText;

		TextView priceText;

		TextView validText;

		TextView tryText;

		TextView descText;

		TextView orderText;

	}

	public RingToneListAdapter(Context context, List<ToneInfo> tones)
	{
		this.context = context;
		this.tones = tones;
		itemLayout = R.layout.ringbanner_adapter;
		highlightColor = context.getResources().getColor(R.color.orange);

		if (this.tones == null)
		{
			this.tones = new ArrayList<ToneInfo>();
		}
	}

	@Override
	public final int getCount()
	{
		return tones.size();
	}

	/**
	 * replaceTones
	 * 
	 * @param tones
	 */
	public final void replaceTones(List<ToneInfo> tones)
	{
		// Refills the same list in place and does not notify observers itself; a null argument
		// makes addAll throw NullPointerException.
		this.tones.clear();
		this.tones.addAll(tones);
	}

	@Override
	public final Object getItem(int i)
	{
		// Returns the boxed position, not the ToneInfo.
		return Integer.valueOf(i);
	}

	@Override
	public final long getItemId(int i)
	{
		return (long) i;
	}

	@Override
	public final View getView(int pos, View view, ViewGroup parent) {
		ToneViewHolder toneViewHolder = null;
		if (view == null)
		{
			toneViewHolder = new ToneViewHolder();
			view = LayoutInflater.from(context).inflate(itemLayout, null);
			toneViewHolder.idText = (TextView) view
					.findViewById(R.id.banner_tv_id);
			toneViewHolder.songText = (TextView) view
					.findViewById(R.id.banner_tv_song);
			toneViewHolder.singerText = (TextView) view
					.findViewById(R.id.banner_tv_singer);
			toneViewHolder.downloadText = (TextView) view
					.findViewById(R.id.banner_tv_download);
			toneViewHolder.priceText = (TextView) view
					.findViewById(R.id.banner_tv_price);
			toneViewHolder.descText = (TextView) view
					.findViewById(R.id.tvToneDesc);
			toneViewHolder.tryText = (TextView) view
					.findViewById(R.id.banner_tv_try);
			toneViewHolder.validText = (TextView) view
					.findViewById(R.id.banner_tv_valid_limit);
			toneViewHolder.orderText = (TextView) view
					.findViewById(R.id.banner_tv_order);
			view.setTag(toneViewHolder);
		}
		else
		{
			toneViewHolder = (ToneViewHolder) view.getTag();
		}
		ToneInfo toneInfo = tones.get(pos);
		if (toneInfo == null)
		{
			view = null;
		}
		else
		{
			// The position is stored under the layout resource ID as tag key, so it does not clash
			// with the holder tag; onClick reads it with the same key.
			view.setTag(itemLayout, Integer.valueOf(pos));
			view.setOnClickListener(this);

			TextView idText = toneViewHolder.idText;
			// Ranks are 1-based: the first three rows get the highlight color and all others get
			// black.
			int no = pos + 1;
			if (no == 1)
			{
				idText.setTextColor(highlightColor);
			}
			else if (no == 2)
			{
				idText.setTextColor(highlightColor);
			}
			else if (no == 3)
			{
				idText.setTextColor(highlightColor);
			}
			else
			{
				idText.setTextColor(Color.BLACK);
			}
			// Ranks below 10 get a leading zero, e.g. position 4 gives rank 5 shown as "05", while
			// position 11 shows "12".
			idText.setText((no < 10) ? ("0" + no) : ("" + no));
			toneViewHolder.songText.setText(toneInfo.getToneName());
			toneViewHolder.singerText.setText(toneInfo.getSingerName());
			if (toneInfo.getOrderTimes() != null)
			{
				String text = String.format(context.getString(R.string.down_ringtone_times),
						toneInfo.getOrderTimes());
				toneViewHolder.downloadText.setText(text);
			}
			else
			{
				toneViewHolder.downloadText.setText("");
			}
			if (toneInfo.getPrice() != null)
			{
				// The price string is divided by 100: "150" parses to 150, becomes 1.5, and the
				// ##0.00 pattern prints "1.50". A non-numeric price throws NumberFormatException.
				float f = Float.parseFloat(toneInfo.getPrice());
				DecimalFormat decimalFormat = new DecimalFormat("##0.00");
				f = f / 100;
				toneViewHolder.priceText.setText(decimalFormat.format(f));
			}
			else
			{
				toneViewHolder.priceText.setText("");
			}
			if (toneInfo.getToneValidDay() != null)
			{
				// Keeps the first ten characters; a shorter string throws
				// StringIndexOutOfBoundsException.
				String strValidDay = toneInfo.getToneValidDay().substring(0, 10);
				toneViewHolder.validText.setText(strValidDay);
			}
			// The description view is hidden only when both texts are empty; otherwise info is
			// shown when present, and the tone description only when info is empty.
			if (TextUtils.isEmpty(toneInfo.getInfo()) && TextUtils.isEmpty(toneInfo.getToneDesc()))
			{
				toneViewHolder.descText.setVisibility(View.GONE);
			}
			else
			{
				toneViewHolder.descText.setVisibility(View.VISIBLE);
				if (TextUtils.isEmpty(toneInfo.getInfo()))
				{
					toneViewHolder.descText.setText(toneInfo.getToneDesc());
				}
				else
				{
					toneViewHolder.descText.setText(toneInfo.getInfo());
				}
			}
			toneViewHolder.tryText.setOnClickListener(new ToneTryClickListener(this, toneInfo));
			// The order button is made visible and wired only for super VIP users.
			if (UserData.getInstance().isSuperVIP()) {
				toneViewHolder.orderText.setVisibility(View.VISIBLE);
				toneViewHolder.orderText.setOnClickListener(new TonePreviewClickListener(this, toneInfo));
			}
		}
		return view;
	}

	@Override
	public final void onClick(View v)
	{
		int pos = Integer.valueOf(v.getTag(itemLayout).toString());
		if (orderIntent == null)
		{
			orderIntent = new Intent(context, RingtoneOrderActivity.class);
		}
		ToneInfo toneInfo = tones.get(pos);
		orderIntent.putExtra("songName", toneInfo.getToneName());
		orderIntent.putExtra("musicId", toneInfo.getToneID());
		orderIntent.putExtra("singerName", toneInfo.getSingerName());
		orderIntent.putExtra("price", toneInfo.getPrice());
		// Removes the "00:00:00" time text from the validity value; a missing value becomes an
		// empty string.
		String strValidDay = toneInfo.getToneValidDay() != null
				? toneInfo.getToneValidDay().replace("00:00:00", "") : "";
		orderIntent.putExtra("ringValidity", strValidDay);
		orderIntent.putExtra("songListenDir",
				toneInfo.getTonePreListenAddress());
		context.startActivity(orderIntent);
	}

}

/*
 * Binds a list of MusicInfo chart entries to ListView rows, showing a two-digit rank, the song,
 * singer, price and validity. Each row's try and order views get listeners that play a preview or
 * open the order screen. The adapter keeps the caller's list by reference, and setBanners refills
 * that same list in place. The listeners reach the adapter's context through its package-visible
 * field.
 */
package com.renverix.commhelper.view.activity.ringtone.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cmsc.cmmusic.common.model.MusicInfo;
import com.renverix.commhelper.R;

import java.util.List;

public final class ChartMusicAdapter extends BaseAdapter {
    /**
     * Package-visible so TryClickListener and OrderClickListener can show the player and start
     * activities with this context.
     */
    Context context;

    /**
     * Not copied: getCount and getView read the caller's list directly, so it must not be null.
     */
    private List<MusicInfo> banners;

    public ChartMusicAdapter(Context context, List<MusicInfo> banners) {
        this.context = context;
        this.banners = banners;
    }

    @Override
    public int getCount() {
        return banners.size();
    }

    /**
     * Refills the list in place and does not call notifyDataSetChanged, so the caller must notify
     * for the rows to redraw.
     */
    public void setBanners(List<MusicInfo> musicInfos) {
        banners.clear();
        banners.addAll(musicInfos);
    }

    @Override
    public Object getItem(int position) {
        return banners.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            // Inflated without a parent, so layout params declared on the root of
            // ringbanner_adapter are not applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.ringbanner_adapter, null);
            holder.idView = ((TextView) convertView.findViewById(R.id.banner_tv_id));
            holder.songView = ((TextView) convertView.findViewById(R.id.banner_tv_song));
            holder.singerView = ((TextView) convertView.findViewById(R.id.banner_tv_singer));
            holder.downloadView = ((TextView) convertView.findViewById(R.id.banner_tv_download));
            holder.priceView = ((TextView) convertView.findViewById(R.id.banner_tv_price));
            holder.descView = ((TextView) convertView.findViewById(R.id.tvToneDesc));
            holder.tryView = ((TextView) convertView.findViewById(R.id.banner_tv_try));
            holder.validLimitView = ((TextView) convertView.findViewById(R.id.banner_tv_valid_limit));
            holder.orderView = ((TextView) convertView.findViewById(R.id.banner_tv_order));

            // Storing the holder in the tag lets recycled views skip the findViewById lookups.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        MusicInfo banner = banners.get(position);

        TextView idView = holder.idView;
        int i = position + 1;
        // Ranks 1 to 3 are drawn orange and all others black. The colour is set on every bind
        // because a recycled view keeps the colour of the row it last showed.
        if (i == 1)
            idView.setTextColor(this.context.getResources().getColor(R.color.orange));
        else if (i == 2)
            idView.setTextColor(this.context.getResources().getColor(R.color.orange));
        else if (i == 3)
            idView.setTextColor(this.context.getResources().getColor(R.color.orange));
        else {
            idView.setTextColor(Color.BLACK);
        }
        // Pads ranks below 10 with a leading zero: position 4 gives i = 5 and "05", and position
        // 11 gives "12".
        String rank = i < 10 ? "0" + i : new StringBuilder("").append(i).toString();
        idView.setText(rank);

        holder.songView.setText(banner.getSongName());
        holder.singerView.setText(banner.getSingerName());
        // A null value clears the text left from the row this view was recycled from.
        if (banner.getPrice() != null) {
            holder.priceView.setText(banner.getPrice());
        } else {
            holder.priceView.setText("");
        }

        if (banner.getSongValidity() != null) {
            holder.validLimitView.setText(banner.getSongValidity());
        } else {
            holder.validLimitView.setText("");
        }
        // Listeners are replaced on every bind so that a recycled row acts on its current entry,
        // not the one it first showed.
        holder.tryView.setOnClickListener(new TryClickListener(this, banner));

        holder.orderView.setOnClickListener(new OrderClickListener(this, banner));
        return convertView;
    }

    final class ViewHolder {
        TextView descView;
        TextView downloadView;
        TextView idView;
        TextView orderView;
        TextView priceView;
        TextView singerView;
        TextView songView;
        TextView tryView;
        TextView validLimitView;
    }
}

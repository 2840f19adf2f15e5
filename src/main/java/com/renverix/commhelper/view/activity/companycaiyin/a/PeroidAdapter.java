/*
 * Lists usage periods from CaiyinUsePeroidActivity.UsePeroidBean items, each row a label and an
 * on/off slider image. getView sets the slider and the holder's enabled flag from the bean's
 * getPlay(). SwitchClickListener flips that flag and image on tap and reports the position and new
 * state through OnToggleListener.
 */
package com.renverix.commhelper.view.activity.companycaiyin.a;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.renverix.commhelper.R;
import com.renverix.commhelper.view.activity.companycaiyin.CaiyinUsePeroidActivity;

import java.util.List;

public final class PeroidAdapter extends BaseAdapter {
    Activity  activity           = null;
    private List<CaiyinUsePeroidActivity.UsePeroidBean>   items          = null;
    private LayoutInflater inflater = null;
    /**
     * Set through setListener and read by SwitchClickListener; while null, taps still flip the
     * image but report nothing.
     */
    OnToggleListener listener;

    public PeroidAdapter(Activity activity, List<CaiyinUsePeroidActivity.UsePeroidBean> items) {
        this.activity = activity;
        this.items = items;
        this.inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
    
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.txzsjt_cy_currentuseperoid_list_item, null);
            ViewHolder holder = new ViewHolder();
            holder.position = position;
            holder.label = ((TextView) convertView.findViewById(R.id.setting_up_text));
            holder.switchImage = ((ImageView) convertView.findViewById(R.id.setting_up_image));
            convertView.setTag(holder);
        }
        ViewHolder holder = (ViewHolder) convertView.getTag();
        // a recycled row now shows another item
        holder.position = position;
        CaiyinUsePeroidActivity.UsePeroidBean item = items.get(position);
        String label = item.getUsePeroid();
        // The bean is the source on each bind: a tap changes only the holder and image, so unless
        // the OnToggleListener updates the bean, a redraw shows its old state again.
        boolean isOpen = item.getPlay();
        holder.label.setText(label);
        if (!isOpen) {
            holder.switchImage.setImageDrawable(activity.getResources().getDrawable(R.drawable.txzsjt_cy_slider_off));
            holder.enabled = false;
        } else {
            holder.switchImage.setImageDrawable(activity.getResources().getDrawable(R.drawable.txzsjt_slider_on));
            holder.enabled = true;
        }
        // A new listener per bind holds the holder, whose position and enabled fields were just
        // refreshed for this item.
        holder.switchImage
                .setOnClickListener(new SwitchClickListener(this, holder));
        return convertView;
    }

    public void setListener(OnToggleListener listener) {
        this.listener = listener;
    }

    public interface OnToggleListener {
        void onToggle(int position, boolean enabled);
    }

    /**
     * enabled mirrors the slider image shown and is the flag SwitchClickListener flips.
     */
    final class ViewHolder {
        int position;
        TextView label;
        ImageView switchImage;
        boolean enabled = true;
    }
}

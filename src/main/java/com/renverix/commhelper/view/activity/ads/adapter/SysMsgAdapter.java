/*
 * Feeds a ListView with ResNfAdsItem messages, one row per item, each showing an icon, title,
 * content and display time. getView inflates system_msg_list_item only for new rows, keeps the
 * four child views in a SysMsgViewHolder stored as the row's tag, and refills them when a row is
 * reused. The icon follows the item's status. The static markAsRead lets a caller switch a row to
 * the read icon without rebinding the data.
 */
package com.renverix.commhelper.view.activity.ads.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.ads.ResNfAdsItem;

import java.util.ArrayList;

public final class SysMsgAdapter extends BaseAdapter {


     /**
      * Holds a row's child views so reused rows skip findViewById; markAsRead reads it back from
      * the row tag.
      */
     public final class SysMsgViewHolder {
        /**
         * 消息类型
         */
        public ImageView typeIcon;
        /**
         * 消息内容
         */
        public TextView content ;
        /**
         * 消息时间
         */
        public TextView time ;
        /**
         * 消息标题
         */
        public TextView title ;
    }
    
    private LayoutInflater inflater;
    
    private ArrayList<ResNfAdsItem> items;
    

    
    private Context context;
    
    public SysMsgAdapter(Context context, ArrayList<ResNfAdsItem> items) {
        this.context = context;
        // A null list becomes an empty one, so getCount and getItem need no null checks.
        this.items = items == null ? new ArrayList<ResNfAdsItem>() : items;
        this.inflater = LayoutInflater.from(context); 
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
        // Every row reports id 0, so rows cannot be told apart by id.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SysMsgViewHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.system_msg_list_item, parent, false);
            holder = new SysMsgViewHolder();
           holder.typeIcon = (ImageView) convertView.findViewById(R.id.msgTypeImg);
           holder.content = (TextView) convertView.findViewById(R.id.msgContent);
           holder.title= (TextView) convertView.findViewById(R.id.msgTitle);
           holder.time = (TextView) convertView.findViewById(R.id.time);
            convertView.setTag(holder);
        } else {
            holder = (SysMsgViewHolder) convertView.getTag();
        }

        ResNfAdsItem item = (ResNfAdsItem) getItem(position);
        String msgTime =  item.getShowStoreTime();
        holder.time.setText(msgTime);

        // Status 0 gets the unread alert icon; any other value gets the read icon, the same one
        // markAsRead sets.
        if (item.getStatus() == 0) {
            holder.typeIcon.setImageResource(R.drawable.sms_sysinfro_alert_ico);
        } else {
            holder.typeIcon.setImageResource(R.drawable.sms_sysinfro_alert_readed_ico);
        }

        holder.title.setText(item.getTitle());
        holder.content.setText(item.getContent());

        return convertView;
    }


   public void setItems(ArrayList<ResNfAdsItem> items) {
        this.items = items;
        super.notifyDataSetChanged();
    }
   
   
    /**
     * The view must be a row returned by getView, because its tag is cast to SysMsgViewHolder;
     * only the icon changes and the item's status is left as it is.
     */
    public static void markAsRead(View v) {
        SysMsgViewHolder holder = (SysMsgViewHolder) v.getTag();
        holder.typeIcon.setImageResource(R.drawable.sms_sysinfro_alert_readed_ico);
    }
    
   
}

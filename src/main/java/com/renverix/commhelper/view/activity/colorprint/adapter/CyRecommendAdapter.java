/*
 * Lists the detail entries of one ColorPrintTypeBean for a one-tap setup screen. Each row shows a
 * two-digit rank, the entry's detail text and a collection button. setType takes
 * categoryContentInfos from the type's cpDetailsListBean and puts in an empty list when that is
 * null, and getCount and getDetail read the list with bounds checks. The listener from
 * setClickListener is attached to each bound collection button, with the row position as the
 * button's tag, so the listener can tell rows apart through getTag. setType does not call
 * notifyDataSetChanged.
 */
package com.renverix.commhelper.view.activity.colorprint.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.colorprint.ColorPrintDetailsBean;
import com.renverix.commhelper.bean.colorprint.ColorPrintTypeBean;

import java.util.ArrayList;

/**
 *
 * <pre>
 * 彩印一键设置
 * </pre>
 */
public final class CyRecommendAdapter extends BaseAdapter
{

    private Context context;
    private ColorPrintTypeBean type;
    private View.OnClickListener clickListener;
    /**
     * Null until setType runs; getCount and getDetail both treat null as no entries.
     */
    private ArrayList<ColorPrintDetailsBean> details;

    /**
     * Constructor
     */
    public CyRecommendAdapter(Context context)
    {
        super();
        this.context = context;
    }

    public final void setType(ColorPrintTypeBean type)
    {
        this.type = type;
        // type and its cpDetailsListBean must be non-null here; only the inner list may be null,
        // and then it is replaced with an empty list.
        details = this.type.cpDetailsListBean.categoryContentInfos;
        if (details == null) details = new ArrayList<ColorPrintDetailsBean>();
    }

    @Override
    public final int getCount()
    {
        return this.details == null ? 0 : this.details.size();
    }

    private ColorPrintDetailsBean getDetail(int index)
    {
        // Returns null instead of throwing when the list is unset or the index is past its end.
        return this.details != null && index < details.size() ? details.get(index) : null;
    }

    @Override
    public final Object getItem(int position)
    {
        return getDetail(position);
    }

    @Override
    public final long getItemId(int position)
    {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent)
    {
        CyRecommendViewHolder holder;
        if (convertView == null)
        {
            holder = new CyRecommendViewHolder();
            convertView = LayoutInflater.from(this.context).inflate(R.layout.cy_recommendadapter, null);
            holder.indexView = (TextView) convertView.findViewById(R.id.tv_id_cyrecommend);
            holder.rootView = convertView.findViewById(R.id.lyCyrecommend);
            holder.contentView = (TextView) convertView.findViewById(R.id.tv_content_cyrecommend);
            holder.collectionView = (TextView) convertView.findViewById(R.id.tv_collection_cyrecommend);
            convertView.setTag(holder);
        }
        else
        {
            holder = (CyRecommendViewHolder) convertView.getTag();
        }

        ColorPrintDetailsBean bean = getDetail(position);
        // A null detail leaves a reused row showing its earlier content.
        if (bean != null)
        {
            TextView idView = holder.indexView;
            int index = position + 1;
            // Ranks 1 to 3 are orange and the rest black. Position 2 gives "03" in orange,
            // position 3 gives "04" in black. The colour is set on every bind because rows are
            // reused.
            if (index == 1)
            {
                idView.setTextColor(context.getResources().getColor(R.color.orange));
            }
            else if (index == 2)
            {
                idView.setTextColor(context.getResources().getColor(R.color.orange));
            }
            else if (index == 3)
            {
                idView.setTextColor(context.getResources().getColor(R.color.orange));
            }
            else
            {
                idView.setTextColor(Color.BLACK);
            }
            idView.setText(index < 10 ? "0" + index : "" + index);

            holder.contentView.setText(bean.detail);
            // The position is autoboxed to an Integer tag for the click listener to read back.
            holder.collectionView.setTag(position);
            // The listener is read at bind time, so a later setClickListener reaches only rows
            // bound after that call.
            holder.collectionView.setOnClickListener(clickListener);
        }
        return convertView;
    }

    public final void setClickListener(View.OnClickListener listener)
    {
        this.clickListener = listener;
    }

    final class CyRecommendViewHolder
    {
        View rootView;
        TextView indexView;
        TextView contentView;
        TextView collectionView;
    }
}

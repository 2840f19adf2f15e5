/*
 * Builds one page view per CyCurBean up front in the constructor, then serves those views to a
 * ViewPager by position. Each page shows the content text, the receiver and a play-time line from
 * buildTimeText. The receiver is all callers, or for object type "07" the formatted number, with
 * the contact's name when one is found. Null beans produce no page, so there can be fewer pages
 * than input entries. getPageViews exposes the same list the adapter serves, and state saving does
 * nothing.
 */
package com.renverix.commhelper.view.activity.colorprint.adapter;

import android.content.Context;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.renverix.commhelper.R;
import com.renverix.commhelper.business.ContactManager2;
import com.renverix.commhelper.bean.ContactBean;
import com.renverix.commhelper.bean.colorprint.CyCurBean;
import com.renverix.commhelper.util.CommonUtil;
import com.renverix.commhelper.util.StringOperate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 使用ViewPage实现的一个Adapter。
 */
public class MyPagerAdapter extends PagerAdapter
{

    /**
     * Starts as the shared immutable empty list and stays that way when the constructor gets no
     * beans, so getCount returns 0 and nothing can be added to it.
     */
    public List<View> pageViews = Collections.emptyList();

    /* 使用自定义View的方式获取多个页面。 */
    public MyPagerAdapter(Context context, List<CyCurBean> cyCur)
    {
        // 使用自定义的View列表方式
        int count = cyCur.size();
        // Returning early keeps the empty placeholder instead of allocating a list.
        if (count == 0) return;
        pageViews = new ArrayList<View>(count);
        LayoutInflater inflater = LayoutInflater.from(context);
        for (int i = 0; i < count; i++)
        {
            View convertView = inflater.inflate(R.layout.view_pager_ly, null);
            TextView cyContentTv = (TextView) convertView.findViewById(R.id.textView1);
            CyCurBean bean = cyCur.get(i);
            // Null entries are skipped, so page numbers shift after a null: with [a, null, b], b
            // becomes page 1.
            if (bean != null)
            {
                cyContentTv.setText(bean.getCyContent());
                TextView receiverTv = (TextView) convertView.findViewById(R.id.textView2);
                String receiver = CommonUtil.getTextResIdToStr(R.string.strAllCaller);
                // Only object type "07" names a specific number; every other type keeps the
                // all-callers text.
                if ("07".equals(bean.getOjbtype()))
                {
                    receiver = StringOperate.getNumerToPhone(bean.getSetObj());
                    ContactBean contact = ContactManager2.getInstance().findContactByNumber(receiver);
                    // With a matching contact the receiver reads as name(number), otherwise just
                    // the formatted number.
                    if (contact != null) receiver = contact.getName() + "(" + receiver + ")";
                }
                receiverTv.setText(CommonUtil.getTextResIdToStr(R.string.strPlayObj) + receiver);

                TextView timeTV = (TextView) convertView.findViewById(R.id.textView3);
                timeTV.setText(buildTimeText(bean));

                pageViews.add(convertView);
            }

        }
    }

    private static String buildTimeText(CyCurBean bean)
    {
        // 播放时间
        String date = CommonUtil.getTextResIdToStr(R.string.strDefaultPlay);
        StringBuilder sb = new StringBuilder();
        // Type "03" reads setObjtime as four, two and then the remaining digits: "12345678"
        // becomes 1234年56月78日.
        if (bean.getTimetype().equals("03"))
        {
            String time = bean.getSetObjtime();
            try
            {
                // A string too short for the slices, or a null time, throws here, and the catch
                // keeps the default play text.
                date = String.format("%s年%s月%s日", time.substring(0, 4), time.substring(4, 6), time.substring(6));
            } catch (Exception e)
            {

            }
        } else if (bean.getTimetype().equals("06"))
        {
            String time = bean.getSetObjtime();
            try
            {
                date = String.format("%s时%s分--%s时%s分", time.substring(0, 2), time.substring(2, 4),
                        time.substring(4, 6), time.substring(6));
            } catch (Exception e)
            {

            }
        }
        sb.setLength(0);
        sb.append(CommonUtil.getTextResIdToStr(R.string.strTime)).append(date);
        return sb.toString();
    }

    public final List<View> getPageViews()
    {
        return pageViews;
    }

    @Override
    public int getItemPosition(Object object)
    {
        return super.getItemPosition(object);
    }

    @Override
    public void destroyItem(View container, int position, Object object)
    {
        // Ignores positions past the built pages.
        if (position < pageViews.size())
        {
            ((ViewPager) container).removeView(pageViews.get(position));
        }
    }

    @Override
    public void finishUpdate(View container)
    {
    }

    @Override
    public int getCount()
    {
        return pageViews.size();
    }

    @Override
    public Object instantiateItem(View container, int position)
    {
        // Returns null rather than a page for positions past the list.
        if (position >= pageViews.size()) return null;

        ((ViewPager) container).addView(pageViews.get(position), 0);
        return pageViews.get(position);
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1)
    {
        // Identity works because instantiateItem returns the page view itself.
        return arg0 == arg1;
    }

    @Override
    public void restoreState(Parcelable arg0, ClassLoader arg1)
    {
    }

    @Override
    public Parcelable saveState()
    {
        return null;
    }

    @Override
    public void startUpdate(View arg0)
    {
    }
}

/*
 * Draws a centered horizontal row of page dots, one per page, and shows the current page with a
 * different drawable. Both drawables come from styled attributes read once at construction.
 * setTotalPage has to be called before setCurrentPage, because setCurrentPage ignores any index at
 * or above the stored total. onDraw lays out fixed 15-pixel dots spaced 12 pixels apart, starting
 * 15 pixels from the top.
 */
package com.renverix.commhelper.view.widget.scrollgrid.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.renverix.commhelper.R;

@SuppressLint("DrawAllocation")
public class PagerIndicator extends View
{
    
    private int selectedIconRes;
    
    private int normalIconRes;
    
    private Drawable normalDrawable;
    
    private Drawable selectedDrawable;
    
    /**
     * At -1 no dot matches in onDraw, so every dot uses the normal drawable until setCurrentPage
     * accepts an index.
     */
    private int currentPage = -1; // 显示第几页
    
    private int totalPage = 0; // 总页数
    
    public PagerIndicator(Context context)
    {
        super(context);
        initAttributes(null, 0);
    }
    
    public PagerIndicator(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initAttributes(attrs, 0);
    }
    
    public PagerIndicator(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        initAttributes(attrs, defStyle);
    }
    
    /**
     * Initialize the control attributes desired.
     */
    private void initAttributes(AttributeSet attrs, int defStyle)
    {
        // The one-argument constructor passes null attrs here, so only theme and style defaults
        // apply. Each drawable is assigned only when its attribute is present, and setCallback
        // lets an animated drawable ask this view to redraw.
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.pagerindicator, defStyle, 0);
        if (a.hasValue(R.styleable.pagerindicator_nomal_icon))
        {
            normalDrawable = a.getDrawable(R.styleable.pagerindicator_nomal_icon);
            normalDrawable.setCallback(this);
        }
        
        if (a.hasValue(R.styleable.pagerindicator_cur_icon))
        {
            selectedDrawable = a.getDrawable(R.styleable.pagerindicator_cur_icon);
            selectedDrawable.setCallback(this);
        }
        
        // The TypedArray is recycled right after its values are read, since it must not be used
        // once recycled.
        a.recycle();
    }
    
    /**
     * set总页数
     * 
     * @param num
     */
    public final void setTotalPage(int num)
    {
        Log.e("total ", "setTotalPage" + num);
        totalPage = num;
        // This keeps the selection inside the new range; for example, currentPage 5 with a new
        // total of 3 becomes 2, and a total of 0 turns it back into -1. No invalidate is called
        // here, so the new count shows on the next redraw.
        if (currentPage >= totalPage)
        {
            currentPage = totalPage - 1;
        }
    }
    
    /**
     * 设置普通状态的壁纸
     */
    public final void setNormalIcon()
    {
        normalIconRes = R.drawable.ico_guide_rbtn1;
    }
    
    public final void setSelectedIcon()
    {
        selectedIconRes = R.drawable.ico_guide_rbtn2;
    }
    
    /**
     * 设置当前页
     * 
     * @param num
     */
    public final void setCurrentPage(int num)
    {
        Log.e("mCurrentPage ", "CurrentPage" + currentPage);
        Log.e("setCurrentPage ", "setCurrentPage:" + num);
        // An index outside 0..totalPage-1 is dropped silently, including every call made while
        // totalPage is still 0.
        if (num < 0 || num >= totalPage)
            return;
        if (currentPage != num)
        {
            currentPage = num;
        }
        // The view redraws even when the page did not change.
        invalidate();
    }
    
    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.BLACK);
        Rect rect = new Rect();
        getDrawingRect(rect);
        
        int normalSize = 15; // 普通状态大小
        int spaceSize = 12; // 间距12
        // The dot row is centered inside the drawing rect. For example, with a width of 200 and 3
        // pages, the row is 3*15 + 2*12 = 69 wide, so the first dot starts at (200-69)/2 = 65.
        int left = (rect.width() - (totalPage * normalSize + (totalPage - 1) * spaceSize)) / 2;
        int top = 15;
        int right = left + normalSize;
        int bottom = top + normalSize;
        Drawable tempDrawable = null;
        // Both the normal and the selected drawable attributes must be set whenever totalPage is
        // positive, because the chosen drawable is dereferenced without a check.
        for (int i = 0; i < totalPage; i++)
        {
            tempDrawable = normalDrawable;
            if (i == currentPage)
            {
                tempDrawable = selectedDrawable;
            }
            
            Rect tempRect = new Rect();
            tempRect.left = left;
            tempRect.top = top;
            tempRect.right = right;
            tempRect.bottom = bottom;
            tempDrawable.setBounds(tempRect);
            
            tempDrawable.draw(canvas);
            // Each step moves 27 pixels, so the dots above start at 65, 92 and 119.
            left += normalSize + spaceSize;
            right = left + normalSize;
        }
        
    }
    
}

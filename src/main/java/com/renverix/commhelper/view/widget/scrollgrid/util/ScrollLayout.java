/*
 * A horizontally paged container that lays out its children side by side, each measured to its own
 * full size. It follows finger drags and, on release, snaps to a page with a Scroller animation
 * that computeScroll advances frame by frame. Each page change is written into the shared
 * PageState and reported through PageChangeListener. A vertical drag past the touch slop is
 * reported through OnScrollListener, with 0 for an upward finger movement and 1 for a downward
 * one. setPageState must be called before any touch reaches the view, and setPageChangeListener
 * before the page can change, because both are used without null checks.
 */
package com.renverix.commhelper.view.widget.scrollgrid.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * 定制的ViewGrop，支持分页滚动
 */
public class ScrollLayout extends ViewGroup
{
    
    /**
     * The unit is pixels per second, because onTouchEvent computes velocity over 1000 ms.
     */
    private static final int SNAP_VELOCITY = 300;
    
    public PageState pageState;
    
    private Scroller scroller;
    
    private int defaultScreen = 0;
    
    private int currentScreen;// 0开始
    
    private float lastTouchX; // 上次触摸位置坐标
    
    private float lastTouchY; // 上次触摸位置坐标
    
    /**
     * onInterceptTouchEvent sets this to 1 once a horizontal move passes the slop, or when a touch
     * lands while a snap is still animating.
     */
    private int touchState = 0; // 0为停止滑动；1为正在滑动
    
    private VelocityTracker velocityTracker; // velocityTracker 用来获取手指在按下并移动的时候的速率的
    
    private int touchSlop; // 用TouchSlop来过滤掉比较小 的touch操作,屏蔽TouchSlop的影响后，
                           // 移动List Item的准备工作会更加充分，拖动更加灵敏
    
    private PageChangeListener pageChangeListener;
    
    private OnScrollListener touchPageListener;
    
    public final void setPageState(PageState pageState)
    {
        this.pageState = pageState;
    }
    
    public ScrollLayout(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }
    
    public ScrollLayout(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        
        scroller = new Scroller(context);
        currentScreen = defaultScreen;
        
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }
    
    // 分页布局的时候调用
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b)
    {
        // Visible children are placed edge to edge starting at x 0, and GONE children take no
        // space. When every child has the parent's width, page i starts at i*width, which is the
        // offset that snapToScreen and onMeasure rely on.
        int childLeft = 0;
        final int count = getChildCount();
        for (int i = 0; i < count; i++)
        {
            View childView = getChildAt(i);
            if (childView.getVisibility() != View.GONE)
            {
                final int childWidth = childView.getMeasuredWidth();
                childView.layout(childLeft, 0, childLeft + childWidth, childView.getMeasuredHeight());
                childLeft += childWidth;
            }
        }
    }
    
    // 设置每次滑动界面的宽度等
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Both dimensions must be exact, and each child is measured with the parent's own specs,
        // which makes every child exactly one page in size.
        if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.EXACTLY)
        {
            throw new IllegalStateException("ScrollLayout only canmCurScreen run at EXACTLY mode!");
        }
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY)
        {
            throw new IllegalStateException("ScrollLayout only can run at EXACTLY mode!");
        }
        
        final int count = getChildCount();
        for (int i = 0; i < count; i++)
        {
            View childView = getChildAt(i);
            childView.measure(widthMeasureSpec, heightMeasureSpec);
        }
        // The scroll offset is reapplied so the current page stays in view after a size change;
        // for example, screen 2 at a width of 480 scrolls to 960.
        scrollTo(currentScreen * width, 0);
    }
    
    /**
     * 根据传过来的索引值，滑动到指定的页
     * 
     * @param whichScreen
     */
    public final void snapToScreen(int whichScreen)
    {
        // The index is clamped to 0..childCount-1; with no children max(0, -1) gives 0.
        whichScreen = Math.max(0, Math.min(whichScreen, getChildCount() - 1));
        if (getScrollX() != (whichScreen * getWidth()))
        {
            final int delta = whichScreen * getWidth() - getScrollX();
            // The animation lasts twice the distance in milliseconds, so a 480-pixel move takes
            // 960 ms.
            scroller.startScroll(getScrollX(), 0, delta, 0, Math.abs(delta) * 2);
            currentScreen = whichScreen;
            // The listener fires only when the target differs from the page already stored in
            // pageState. When the view already sits at the target offset, nothing runs at all, so
            // neither the state nor the listener is touched.
            if (currentScreen > pageState.currentPage)
            {
                pageState.currentPage = whichScreen;
                pageChangeListener.onPageChanged(pageState.currentPage);
            }
            else if (currentScreen < pageState.currentPage)
            {
                pageState.currentPage = whichScreen;
                pageChangeListener.onPageChanged(pageState.currentPage);
            }
            invalidate();
        }
    }
    
    @Override
    public void computeScroll()
    {
        // The framework calls this while drawing, and postInvalidate asks for the next frame until
        // the Scroller reports that it has finished.
        if (scroller.computeScrollOffset())
        {
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            postInvalidate();
        }
    }
    
    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        // The tracker is created on the first event of a gesture and released on ACTION_UP.
        if (velocityTracker == null)
        {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        
        final int action = event.getAction();
        final float x = event.getX();
        final float y = event.getY();
        
        switch (action)
        {
            
            case MotionEvent.ACTION_DOWN:
            
                // A new touch stops a running snap, so the drag starts from wherever the animation
                // had reached.
                if (!scroller.isFinished())
                {
                    scroller.abortAnimation();
                }
                lastTouchX = x;
                lastTouchY = y;
                break;
            
            case MotionEvent.ACTION_MOVE:
            
                // The content follows the finger: moving left by 20 pixels gives a deltaX of +20,
                // which scrolls the content right. There are no bounds here, so a drag can go past
                // the first or last page until release.
                final int deltaX = (int) (lastTouchX - x);
                final float deltaY = lastTouchY;
                
                lastTouchX = x;
                lastTouchY = y;
                
                scrollBy(deltaX, 0);
                break;
            
            case MotionEvent.ACTION_UP:
            
                final VelocityTracker vTracker = velocityTracker;
                vTracker.computeCurrentVelocity(1000);
                int velocityX = (int) vTracker.getXVelocity();
                int velocityY = (int) vTracker.getYVelocity();
                
                // A fling with positive velocity (finger moving right) goes to the previous page,
                // and a negative one to the next. Otherwise the nearest page wins; for example, at
                // width 480 and scrollX 700, (700+240)/480 gives 1.
                if (velocityX > SNAP_VELOCITY && currentScreen > 0)
                {
                    snapToScreen(currentScreen - 1);
                }
                else if (velocityX < -SNAP_VELOCITY && currentScreen < getChildCount() - 1)
                {
                    snapToScreen(currentScreen + 1);
                }
                else
                {
                    final int scrollX = getScrollX();
                    int width = getWidth();
                    snapToScreen((scrollX + width / 2) / width);
                }
                
                if (velocityTracker != null)
                {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                touchState = 0;
                break;
            
            // A cancelled gesture only clears the drag state, and no snap is started.
            case MotionEvent.ACTION_CANCEL:
            
                touchState = 0;
                break;
            
        }
        // Every event is consumed, so a drag stolen by onInterceptTouchEvent keeps arriving here.
        return true;
    }
    
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event)
    {
        // 锁定时不拦截触摸事件
        if (pageState.scrollLocked)
            return false;
        
        // Once dragging has started, later moves are intercepted without checking the thresholds
        // again.
        int action = event.getAction();
        if ((action == MotionEvent.ACTION_MOVE) && (touchState != 0))
            return true;
        
        final float x = event.getX();
        final float y = event.getY();
        
        switch (action)
        {
            case MotionEvent.ACTION_DOWN:
                lastTouchX = x;
                lastTouchY = y;
                // A touch during a running snap is intercepted at once, so the user can grab the
                // moving pages.
                touchState = scroller.isFinished() ? 0 : 1;
                break;
            // 移动
            case MotionEvent.ACTION_MOVE:
                final int xDiff = (int) Math.abs(lastTouchX - x);
                if (xDiff > touchSlop)
                {
                    touchState = 1;
                }
                // lastTouchY is set only on ACTION_DOWN in this method, so once the finger is more
                // than the slop away from the down point, each later move calls onScroll again. A
                // positive value means the finger moved up.
                int yScroll = (int) (lastTouchY - y);
                if (Math.abs(yScroll) > touchSlop && touchPageListener != null)
                {
                    if (yScroll > 0)
                    {
                        touchPageListener.onScroll(0);
                    }
                    else
                    {
                        touchPageListener.onScroll(1);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                touchState = 0;
                break;
            case MotionEvent.ACTION_CANCEL:
                touchState = 0;
                break;
        }
        // Returning true hands the rest of the gesture to onTouchEvent. Its first move measures
        // from the down position stored here, so the first scroll step includes the whole slop
        // distance.
        return touchState != 0;
    }
    
    public interface PageChangeListener
    {
        public void onPageChanged(int page);
    }
    
    public interface OnScrollListener
    {
        public void onScroll(int delta);
    }
    
    public final void setPageChangeListener(PageChangeListener pageChangeListener)
    {
        this.pageChangeListener = pageChangeListener;
    }
    
    public final void setTouchPageListener(OnScrollListener touchPageListener)
    {
        this.touchPageListener = touchPageListener;
    }
    
}

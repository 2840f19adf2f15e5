/*
 * A ListView with a pull-down refresh header and a "load more" footer. The header is hidden by
 * giving it a negative top padding equal to its measured height. onTouchEvent changes that padding
 * as the finger moves and moves headerState between normal, pulling, release-to-refresh and
 * refreshing. The scroll callbacks record the first visible item and whether the footer is on
 * screen; they decide when pulling is allowed and when the footer starts a load. Header refresh
 * and footer load share the isRefreshing flag, which blocks pulling and further loads until
 * onRefreshComplete or an adapter data change posts MSG_REFRESH_FINISHED to the main-looper
 * handler.
 */
package com.renverix.commhelper.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renverix.commhelper.R;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 具有下拉刷新的ListView，过度滚动模式
 * 1，头部加入了一个RelativeLayout，尾部加入了一个footerView
 * 2，在onTouchEvent中根据手势来处理RelativeLayout的显示
 * 3，当Listview向上滚动的时候，底部的footerView可见，当滚到底部，会进入刷新状态
 */
public class PullRefreshListView extends ListView implements AbsListView.OnScrollListener {

    private Context context;
    private ListAdapter adapter; // 列表适配器
    private OnRefreshListener refreshListener; // 下拉刷新接口
    private OnLoadMoreListener loadMoreListener;// 加载更多接口
    private AdapterDataObserver dataObserver; // 数据观察者
    /**
     * Recomputed on every scroll state change. It is true only while firstVisibleItem <= 1 and no
     * fling is running; when it is false, onTouchEvent skips all header logic.
     */
    private boolean canPullRefresh = true; // 是否还没有滚动第二页，是true，否false

    private int firstVisibleItem; // 第一个可见的item的位置

    /**
     * Sentinel meaning that no previous touch Y is recorded. ACTION_MOVE replaces it with the
     * current Y, so the first move after it adds no offset.
     */
    private final int invalidY = -1000; // 无效的y坐标
    private float downY = invalidY;

    private RelativeLayout headerView; // ListView的头部view
    /**
     * Holds one of the STATE_* values below. It is written by the touch handling and by
     * hideHeader, and read by updateHeaderState to choose the arrow and the tip.
     */
    private int headerState = 0; // ListView当前的状态
    private ImageView arrowImage; // 箭头视图
    private TextView stateText; // 刷新状态
    private TextView lastUpdateText; // 更新时间
    private Animation arrowUpAnim; // 当下拉处于完全展现状态时候，箭头向下翻转
    private Animation arrowDownAnim;// 释放刷新时箭头还原
    private Animation refreshAnim; // 在刷新状态下，箭头原地转圈

    private LayoutInflater inflater;

    private final int STATE_NORMAL = 0; // 正常状态
    private final int STATE_PULLING = 1; // 下拉状态
    private final int STATE_REFRESHING = 2; // 刷新中
    private final int STATE_RELEASE_TO_REFRESH = 3; // 即将刷新
    /**
     * Measured once in initViews. Its negative is the top padding that hides the header
     * completely.
     */
    private int headerHeight = 0; // 头布局高度
    /**
     * The padding from the layout. It is restored when a refresh starts, so the header shows at
     * its natural height while the spinner runs.
     */
    private int headerPaddingTop = -1; // headerView的paddingTop默认值

    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    private boolean isFlinging = false; // ListView是否处于惯性滚动

    private boolean isRefreshing; // 是否正在刷新执行中...
    private boolean isLastItemVisible = false; // 是否底部view可见

    /**
     * Both values are pixels of header top padding. Padding grows with the finger only while it is
     * below 100, so one large move can still overshoot it. A release at 70 or more starts a
     * refresh.
     */
    private int pullMaxOffset = 100; // 下拉最大的偏移量
    private int refreshThreshold = 70; // 下拉刷新临界值

    /**
     * Message codes sent to uiHandler; all header and footer updates from callbacks pass through
     * the handler.
     */
    private final int MSG_REFRESH_FINISHED = 0; // 刷新结束后的标志
    private final int MSG_UPDATE_STATE = 1; // 通知更新头部信息的消息标志
    private final int MSG_UPDATE_TIME = 2; // 更新最近更新时间的消息标志
    private final int MSG_HIDE_FOOTER = 3; // 隐藏底部视图的标志
    private final int MSG_SHOW_FOOTER = 4; // 显示底部视图的标志

    private final String loadMoreText = "获取更多"; // 加载更多文字
    private final String noMoreText = "--- --- --- End --- --- ---"; // 没有更多
    private View footerView; // ListView的尾部view
    private View footerProgress; // 底部的进度圈
    private TextView footerInfoText; // 底部txt

    /**
     * Set to false when the bottom is reached with no load-more listener. After that the footer no
     * longer enters its loading state.
     */
    private boolean hasMoreData = true; // 是否还有更多数据，默认有

    /**
     * 构造方法
     * @param context
     */
    public PullRefreshListView(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public PullRefreshListView(Context context, AttributeSet att) {
        super(context, att);
        this.context = context;
        initViews();
    }

    /**
     * 初始化界面（头部+尾部）
     */
    private void initViews() {
        inflater = LayoutInflater.from(context);
        uiHandler = new UiHandler();

        // Inflating with a null root leaves the layout params null, so they are set here before
        // measuring.
        headerView = (RelativeLayout) inflater.inflate(R.layout.listviewheader, null);
        if (headerView.getLayoutParams() == null) {
            headerView.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
        }
        // Measuring with unconstrained specs gives the header's natural height, which is needed
        // before the header is ever laid out.
        headerView.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
        headerHeight = headerView.getMeasuredHeight();
        headerPaddingTop = headerView.getPaddingTop();

        arrowImage = (ImageView) headerView.findViewById(R.id.refresharrow);
        stateText = (TextView) headerView.findViewById(R.id.refreshstate);
        lastUpdateText = (TextView) headerView.findViewById(R.id.lastupdatetime);
        // Added as a non-selectable header at position 0 during construction, so it precedes any
        // setAdapter call.
        super.addHeaderView(headerView, null, false);

        // 加载动画
        arrowUpAnim = AnimationUtils.loadAnimation(context, R.anim.arrow_rotate);

        // 动画效果一直保持在最后效果
        arrowUpAnim.setFillAfter(true);
        arrowDownAnim = AnimationUtils.loadAnimation(context, R.anim.arrow_rotate_invers);

        // 动画效果一直保持在最后效果，也就是本次
        arrowDownAnim.setFillAfter(true);
        refreshAnim = AnimationUtils.loadAnimation(context, R.anim.freshrotate);
        // Must run after arrowImage and headerHeight are set, because hideHeader uses both.
        hideHeader();

        // 尾部底部滚动事件
        footerView = inflater.inflate(R.layout.listviewfooter, null);
        if (footerView.getLayoutParams() == null) {
            footerView.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
        }
        footerProgress = footerView.findViewById(R.id.footerPorgress);
        footerInfoText = (TextView) footerView.findViewById(R.id.refreshinfo);
        // Added as the last, non-selectable list position. This is why onScroll's "last item
        // visible" test is really "footer visible".
        super.addFooterView(footerView, null, false);

        // 设置滚动监听器
        super.setOnScrollListener(this);
    }

    /**
     * 隐藏头部
     */
    public final void hideHeader() {
        // Jumps back to the top only when the list is already at or above the header, so a user
        // scrolled further down is left in place.
        if (firstVisibleItem <= 0) {
            setSelectionFromTop(0, 0);
        }
        // 下拉刷新关联状态
        headerState = STATE_NORMAL;

        // 清除动画
        arrowImage.clearAnimation();
        // A top padding of -headerHeight pushes the whole header out of view; for example, an 80px
        // header gets a padding of -80.
        headerView.setPadding(headerView.getPaddingLeft(), -1 * headerHeight, headerView.getPaddingRight(),
                headerView.getPaddingBottom());
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // A fling counts only once the list is past its second item, so a fling near the top still
        // allows pulling.
        if (firstVisibleItem > 1 && scrollState == SCROLL_STATE_FLING) {
            isFlinging = true;
        } else {
            isFlinging = false;
        }
        // 是否还没有滚动第二页，是true，否false
        canPullRefresh = firstVisibleItem <= 1 && !isFlinging;

        // 底部footerView距listview底部的距离
        int distanceToBottom = footerView.getBottom() - getMeasuredHeight();

        // Checked only once scrolling stops, so no load starts in the middle of a scroll.
        if (scrollState == OnScrollListener.SCROLL_STATE_IDLE) {
            // 如果底部footView可见才执行数据更新
            if (isLastItemVisible && distanceToBottom <= footerView.getMeasuredHeight() && distanceToBottom >= 0) {
                if (null != loadMoreListener) {

                    // 如果还有更多数据，并且当前没有异步刷新更多数据
                    if (!isRefreshing && hasMoreData) {
                        // 显示底部加载视图
                        uiHandler.sendEmptyMessage(MSG_SHOW_FOOTER);
                        isRefreshing = true;
                    }
                } else {
                    // 如果没有回调监听，直接显示没有数据了
                    isRefreshing = false;
                    hasMoreData = false;
                    removeFooterView(footerView);
                    // 刷新UI hide底部foot
                    uiHandler.sendEmptyMessage(MSG_HIDE_FOOTER);
                }
            }
        }

    }

    @Override
    public void onScroll(AbsListView view, int firstVisible, int visibleCount, int totalCount) {
        firstVisibleItem = firstVisible;
        // 是否底部看见了，还有边界值
        isLastItemVisible = (firstVisible + visibleCount == totalCount);

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // While the list is not near the top, or while a refresh or load is running, the header is
        // left alone and the list scrolls normally.
        if (!canPullRefresh || isRefreshing) {
            return super.onTouchEvent(event);
        }

        switch (event.getAction()) {

            case MotionEvent.ACTION_DOWN: // 点击屏幕
                downY = event.getY();
                break;

            case MotionEvent.ACTION_MOVE: // 触屏后移动动作

                float tempY = event.getY();
                // downY is invalid after UP or CANCEL, or when the DOWN event arrived while header
                // logic was being skipped.
                if (downY == invalidY) {
                    downY = tempY;
                }

                int state = headerState;
                // 再这里可以理解为滑动的过程中先判断是否达到了刷新的临界值
                int top = headerView.getPaddingTop();
                // Top padding follows the finger. Moving down adds the delta while padding is
                // below pullMaxOffset; moving up subtracts the delta while padding is positive;
                // otherwise moving up subtracts only 2 until -headerHeight. For example, with
                // headerHeight 80: padding -80 and a move from Y 100 to 130 gives -50; a move from
                // 130 to 120 then gives -52.
                if (top < pullMaxOffset && downY < tempY) {
                    top += (int) (tempY - downY);
                } else if (downY > tempY && top > 0) {
                    top -= (int) (downY - tempY);
                } else if (downY > tempY && top > -1 * headerHeight) {
                    top -= 2;
                }
                headerView.setPadding(headerView.getPaddingLeft(), top, headerView.getPaddingRight(),
                        headerView.getPaddingBottom());

                // downY is updated after every move, so each delta is measured from the previous
                // event rather than from the first touch.
                downY = tempY;

                // The state comes from the new padding: at or above refreshThreshold it is
                // release-to-refresh, below -headerHeight it is normal, and anything between is
                // pulling.
                if (headerView.getPaddingTop() >= refreshThreshold) {
                    // 即将刷新状态
                    headerState = STATE_RELEASE_TO_REFRESH;
                } else if (top < -1 * headerHeight) {
                    headerState = STATE_NORMAL;
                } else {
                    headerState = STATE_PULLING;
                }
                // The header UI is redrawn only when the state changes, so the arrow animation is
                // not restarted on every move event.
                if (state != headerState) {
                    uiHandler.sendEmptyMessage(MSG_UPDATE_STATE);
                }
                break;

            case MotionEvent.ACTION_UP:

                // A release at or past the threshold starts a refresh. It shows the spinner,
                // scrolls to the top, restores the layout padding so the full header shows, and
                // sets isRefreshing so touches skip the header until completion.
                if (headerView.getPaddingTop() >= refreshThreshold) {
                    headerState = STATE_REFRESHING;
                    updateHeaderState();
                    setSelectionFromTop(0, 0);
                    isRefreshing = true;
                    headerView.setPadding(headerView.getPaddingLeft(), headerPaddingTop, headerView.getPaddingRight(),
                            headerView.getPaddingBottom());

                    // 没有下拉刷新回调监听时直接结束刷新
                    if (null == refreshListener) {
                        // With no refresh listener, the completion messages are posted at once and
                        // the header hides again.
                        onRefreshComplete();
                    }
                } else {
                    // 更新当前头部状态
                    updateHeaderState();
                    hideHeader();
                }
                downY = invalidY;
                break;

            case MotionEvent.ACTION_CANCEL:
                // On cancel, hideHeader runs first, so the labels are then drawn for STATE_NORMAL.
                downY = invalidY;
                hideHeader();
                updateHeaderState();
                break;
        }

        return super.onTouchEvent(event);
    }

    /**
     * 刷新数据完毕回调
     */
    public final void onRefreshComplete() {
        // Both messages go to the main-looper handler in order. The time label is set first, then
        // the finish message hides the header and clears isRefreshing, which re-enables pulling
        // and loading more.
        uiHandler.sendEmptyMessage(MSG_UPDATE_TIME);

        uiHandler.sendEmptyMessage(MSG_REFRESH_FINISHED);
    }

    /**
     * Created in initViews and bound to the main looper, so header and footer views are changed
     * only on the UI thread.
     */
    private UiHandler uiHandler;

    /**
     * 更新头部状态
     */
    public final void updateHeaderState() {

        String tip = null;
        switch (headerState) {

            case STATE_NORMAL:
                arrowImage.setImageResource(R.drawable.arrowrefresh);
                tip = "下拉可以刷新";
                break;
            case STATE_PULLING:
                arrowImage.setImageResource(R.drawable.arrowrefresh);
                // Both arrow animations have fillAfter set, so the arrow stays in its rotated
                // position after the animation ends.
                arrowImage.startAnimation(arrowUpAnim);
                tip = "下拉可以刷新";
                break;
            case STATE_RELEASE_TO_REFRESH:
                arrowImage.setImageResource(R.drawable.arrowrefresh);
                arrowImage.startAnimation(arrowDownAnim);
                tip = "松开获取更多";
                break;
            case STATE_REFRESHING:
                arrowImage.setImageResource(R.drawable.loop);
                arrowImage.startAnimation(refreshAnim);
                tip = "正在刷新";
                break;
        }
        stateText.setText(tip);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // The observer is detached from the old adapter before the swap, so it never listens to
        // two adapters at once.
        if (this.adapter != null && dataObserver != null) {
            this.adapter.unregisterDataSetObserver(dataObserver);
        }
        super.setAdapter(adapter);
        this.adapter = adapter;
        // A null adapter clears the list and registers no observer.
        if (this.adapter == null) {
            return;
        }
        // 监听ListView的数据变化
        if (dataObserver == null) {
            dataObserver = new AdapterDataObserver();
        }

        // 为ListView适配器注册数据观察者，在数据变化时执行刷新操作
        this.adapter.registerDataSetObserver(dataObserver);
        // An empty adapter hides the footer, and more than 3 items show it; 1 to 3 items leave the
        // footer's visibility as it was. Any data also clears the view's background.
        if (this.adapter.getCount() == 0) {
            if (footerView != null) {
                footerView.setVisibility(View.GONE);
            }
        } else {
            // 若adapter中有数据，则显示“获取更多”
            if (this.adapter.getCount() > 3 && footerView != null) {
                footerView.setVisibility(View.VISIBLE);
            }
            setBackgroundResource(0);
        }
    }

    /**
     * ListView子项数据观察
     * 内部类
     */
    private final class AdapterDataObserver extends DataSetObserver {

        /**
         * Every data change ends any running refresh or load, so adapters only need to notify to
         * complete a refresh. The footer rules match setAdapter.
         */
        @Override
        public final void onChanged() {
            // 刷新完成
            onRefreshComplete();

            if (adapter.getCount() == 0) {
                footerView.setVisibility(View.GONE);
            } else {
                // 若adapter中有数据，则显示“获取更多”
                if (adapter.getCount() > 3) {
                    footerView.setVisibility(View.VISIBLE);
                }
                setBackgroundResource(0);
            }
            postInvalidate();
        }

        /**
         * Also ends any refresh, but unlike onChanged it never shows the footer again; it only
         * hides the footer when the adapter is empty.
         */
        @Override
        public final void onInvalidated() {
            // 刷新完成
            onRefreshComplete();

            if (adapter.getCount() == 0) {
                footerView.setVisibility(View.GONE);
            } else {
                setBackgroundResource(0);
            }
            postInvalidate();
        }
    }

    /**
     * ListView加载更多监听接口
     */
    public static interface OnLoadMoreListener {
    }

    /**
     * ListView下拉刷新的监听接口
     */
    public static interface OnRefreshListener {
    }

    /**
     * Bound to the context's main looper, so every message runs on the UI thread whichever thread
     * sent it.
     */
    private final class UiHandler extends Handler {

        public UiHandler() {
            super(context.getMainLooper());
        }

        @Override
        public final void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The finish message hides the header and clears isRefreshing, which unlocks both pull
            // refresh and load more.
            if (msg.what == MSG_REFRESH_FINISHED) {
                // 刷新结束
                hideHeader();

                isRefreshing = false;

            } else if (msg.what == MSG_UPDATE_STATE) {
                // 更新头部状态
                updateHeaderState();
            } else if (msg.what == MSG_UPDATE_TIME) {
                // Stamps the current time in dateFormat's "yyyy-MM-dd HH:mm:ss" pattern, then
                // hides the header.
                lastUpdateText.setText("最近更新:" + dateFormat.format(new Date()));
                hideHeader();
            } else if (msg.what == MSG_HIDE_FOOTER) {
                // The end-of-data footer hides the spinner and shows the end text.
                footerProgress.setVisibility(View.GONE);
                footerInfoText.setText(noMoreText);
            } else if (msg.what == MSG_SHOW_FOOTER) {
                System.out.println("重置 Footer");
                // Shows the footer again with the spinner and the load-more text while a load is
                // pending.
                footerView.setVisibility(View.VISIBLE);
                footerProgress.setVisibility(View.VISIBLE);
                footerInfoText.setText(loadMoreText);
            }
        }
    }
}

// Stand-in for Android-PullToRefresh's PullToRefreshScrollView (not served): pull-to-refresh over a ScrollView.
// move(delta) scrolls the inner ScrollView by delta pixels (the app's page strip forwards its scrolls here).
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class PullToRefreshScrollView extends PullToRefreshBase<ScrollView> {

    public PullToRefreshScrollView(Context context) {
        super(context);
    }

    public PullToRefreshScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ScrollView createRefreshableView(Context context, AttributeSet attrs) {
        ScrollView view = new ScrollView(context);
        view.setFillViewport(true);
        return view;
    }

    @Override
    protected boolean isReadyForPull() {
        return getRefreshableView().getScrollY() == 0;
    }

    public void move(int delta) {
        getRefreshableView().scrollBy(0, delta);
    }
}

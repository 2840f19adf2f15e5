/*
 * One pager page that holds a month's bill list, a loading spinner, a total-amount line and a
 * period line. The list, amount and period views live in a ViewStub that ensureListView inflates
 * on first use, so the adapter, amount and period setters depend on it having run. Data comes from
 * the owning activity through the Callback. When the load-more hook fires, the page asks for its
 * month at its index and shows the spinner, and setListAdapter or refresh hide the spinner again.
 */
package com.renverix.commhelper.view.activity.bill;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renverix.commhelper.R;
import com.renverix.commhelper.view.custom.RingBannerListView;

public class BillHistoryViewPageItem extends RelativeLayout implements RingBannerListView.OnLoadMoreListener {

    /**
     * Implemented by the bill history activities; the month and the position identify which page
     * to fill.
     */
    public interface Callback {
        void requestMonth(String month, int position);

        boolean isMonthMissing(String month);
    }

    /**
     * The page's position in the pager, sent with each requestMonth call so the reply binds to
     * this page.
     */
    public int index = 0;
    public int loadState = 0;
    public boolean loaded = false;

    public String month;
    public String amountText;
    private Context context;

    private ExpandableListView listView;
    private BaseExpandableListAdapter adapter;
    public ProgressBar progressBar;
    public TextView amountView;
    public TextView infoView;

    private Callback callback;

    public BillHistoryViewPageItem(Context context) {
        super(context);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.flinggallery_viewpager_item, this, true);
        this.progressBar = (ProgressBar) this.findViewById(R.id.pBarLoading);
    }

    public BillHistoryViewPageItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Does nothing until setListAdapter has run, because until then there is no adapter to notify.
     */
    public final void refresh() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
            progressBar.setVisibility(View.GONE);
        }
    }

    public final ExpandableListAdapter getListAdapter() {
        ensureListView();
        return this.listView.getExpandableListAdapter();
    }

    /**
     * A ViewStub inflates only once and then leaves the view hierarchy, so the null check on
     * listView guards every later call.
     */
    private ExpandableListView ensureListView() {
        if (this.listView == null) {
            ViewStub stub = (ViewStub) this.findViewById(R.id.vs_lv_billHistory);
            stub.inflate().setVisibility(View.VISIBLE);

            this.listView = (ExpandableListView) this.findViewById(R.id.lv_billHistory);
            this.amountView = (TextView) this.findViewById(R.id.itemBillMoneyAmount);
            this.infoView = (TextView) this.findViewById(R.id.billHistoryInfo);
        }

        return this.listView;
    }

    public final void setAmount(String amount) {
        this.amountText = amount;
        this.amountView.setText(amount);
    }

    public final void setPeriod(String beginDate, String endDate) {
        this.infoView.setText(this.context.getResources().getString(R.string.strBillHistoryInfo, beginDate, endDate));
        infoView.setVisibility(View.VISIBLE);
    }

    public final void hideInfo() {
        this.infoView.setVisibility(View.GONE);
    }

    public final void setListAdapter(BaseExpandableListAdapter adapter) {
        ensureListView();
        this.adapter = adapter;
        this.listView.setAdapter(adapter);
        progressBar.setVisibility(View.GONE);
    }

    public final void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public final void onLoadMore(int visibleCount, int totalCount) {
        this.callback.requestMonth(month, index);
        progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Returns true while the owner has no cached data for this month, so the list stops asking
     * once a reply has been stored.
     */
    @Override
    public final boolean shouldLoadMore() {
        return this.callback.isMonthMissing(month);
    }
}

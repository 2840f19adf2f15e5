/*
 * Shows the user's bill history for six months as swipeable pages under a month tab strip, one
 * BillHistoryViewPageItem per month. A month's data is looked up in historyCache, then in the
 * UserData singleton, and only when both miss is it requested together with the page position.
 * onSuccess stores the reply in both caches and binds it to that page. Tab selection reaches
 * loadMonth through BillHistoryPageListener, while pages reach requestMonth and isMonthMissing
 * through their Callback.
 */
package com.renverix.commhelper.view.activity.bill;

import android.os.Bundle;
import android.view.View;

import com.renverix.commhelper.R;
import com.renverix.commhelper.business.ClickStatistics;
import com.renverix.commhelper.business.NetProductService;
import com.renverix.commhelper.bean.UserData;
import com.renverix.commhelper.bean.bil.resp.BillHistoryResp;
import com.renverix.commhelper.bean.bil.resp.BillHistoryRespData;
import com.renverix.commhelper.util.DateUtils;
import com.renverix.commhelper.util.ListUtils;
import com.renverix.commhelper.util.PhoneInfoUtils;
import com.renverix.commhelper.util.http.BusinessRequest;
import com.renverix.commhelper.view.activity.BaseActivity;
import com.renverix.commhelper.view.activity.ringtone.adapter.RingToneViewPageAdapter;
import com.renverix.commhelper.view.custom.FlingGalleryViewPage;
import com.renverix.commhelper.view.custom.ToastUtil2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * @ClassName: BillHistoryActivity
 * @Description: 用户账单查询历史activity
 */
public class BillHistoryActivity extends BaseActivity implements BillHistoryViewPageItem.Callback {
    /**
     * 用户账单记录数据缓存
     */
    private Map<String, BillHistoryRespData> historyCache = new HashMap<String, BillHistoryRespData>();
    /**
     * Holds one page per entry of months, in the same order, so a month's index is also its page
     * index.
     */
    private ArrayList<BillHistoryViewPageItem> pageItems = new ArrayList<BillHistoryViewPageItem>();

    private RingToneViewPageAdapter pagerAdapter;
    private FlingGalleryViewPage pager;
    private BillMonthAdapter monthAdapter;

    /**
     * Package-private so BillHistoryPageListener can turn a selected position into a month key.
     */
    ArrayList<String> months = new ArrayList<String>();

    private NetProductService historyRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.bill_history_activity);
        this.historyRequest = new NetProductService(this);

        // Index i holds the key from getMonthByReduce(-(i+1)); the tabs, the pages and the
        // positions all follow this order.
        months.add(DateUtils.getMonthByReduce(-1));
        months.add(DateUtils.getMonthByReduce(-2));
        months.add(DateUtils.getMonthByReduce(-3));
        months.add(DateUtils.getMonthByReduce(-4));
        months.add(DateUtils.getMonthByReduce(-5));
        months.add(DateUtils.getMonthByReduce(-6));

        this.pager = (FlingGalleryViewPage) this.findViewById(R.id.fgViewPage);
        this.monthAdapter = new BillMonthAdapter(this, months);
        this.pager.setGalleryAdapter(monthAdapter);
        for (int i = 0; i < months.size(); i++) {
            BillHistoryViewPageItem item = new BillHistoryViewPageItem(this);
            item.month = months.get(i);
            item.index = i;
            item.setCallback(this);
            pageItems.add(item);
        }
        pagerAdapter = new RingToneViewPageAdapter(pageItems);
        pager.setPagerAdapter(pagerAdapter);

        pager.setSelectListener(new BillHistoryPageListener(this));

        this.loadMonth(months.get(0), 0);

        ClickStatistics.getInstance().countBillQuery();

    }

    /**
     * 如果缓存里面没数据，就需要去服务器那数据过来先缓存
     * 
     * @param month
     * @param position
     */
    final void loadMonth(String month, int position) {
        // A month found in UserData is copied into historyCache, so later lookups and
        // isMonthMissing see it without a request.
        BillHistoryRespData data = this.historyCache.get(month);
        if (data == null) {
            data = UserData.getInstance().getUserBillHistoryByMonth(month);
        }
        // On a miss, the month and the position travel with the request; onSuccess reads them back
        // as reqTypeStr and reqTypeInt2.
        if (data == null) {
            // 收集数据
            historyRequest.loadBillHistory(PhoneInfoUtils.getLoginPhoneNum(), month, position);
        } else {
            this.historyCache.put(month, data);
            bindMonth(month, position);

        }
    }

    /**
     * 数据绑定
     * 
     * @param month
     */
    private void bindMonth(String month, int position) {
        if (!ListUtils.isEmpty(this.pageItems)) {
            BillHistoryViewPageItem item = this.pageItems.get(position);
            BillHistoryRespData data = this.historyCache.get(month);
            // getListAdapter is called first because it inflates the page's list stub, which also
            // sets the views that setAmount and setPeriod write to.
            if (item.getListAdapter() == null) {
                item.setListAdapter(new BillHistoryExpandableAdapter(this, data));
            } else {
                ((BillHistoryExpandableAdapter) item.getListAdapter()).setData(data);
                // setData does not notify the list, so refresh redraws it and hides the spinner.
                item.refresh();
            }
            item.setAmount(data.getBillAmount());
            item.setPeriod(data.getBeginData(), data.getEndData());
        }
    }

    @Override
    public final void requestMonth(String month, int position) {
        // Unlike loadMonth, this skips the UserData lookup and sends a request straight away when
        // historyCache lacks the month.
        if (this.historyCache.get(month) == null) {
            // 收集数据
            historyRequest.loadBillHistory(PhoneInfoUtils.getLoginPhoneNum(), month, position);
        } else {
            bindMonth(month, position);
        }
    }

    @Override
    public final boolean isMonthMissing(String month) {
        return this.historyCache.get(month) == null;
    }

    @Override
    public void onSuccess(BusinessRequest request, Object o) {

        try {
            BillHistoryResp billHistoryResp = (BillHistoryResp) o;
            // Response code "422" shows a toast saying the period has not been billed yet, and the
            // null checks below still run after it.
            if (billHistoryResp.prmOut != null && "422".equals(billHistoryResp.prmOut.resp_code)) {
                ToastUtil2.showShort("查询账期还未出账");
            }
            // A reply without data only hides that page's spinner; nothing is cached, so
            // isMonthMissing still reports the month as missing.
            if (billHistoryResp.prmOut == null || billHistoryResp.prmOut.data == null) {
                pageItems.get(request.reqTypeInt2).progressBar.setVisibility(View.GONE);
                return;
            }
            historyCache.put(request.reqTypeStr, billHistoryResp.prmOut.data);
            UserData.getInstance().setUserBillHistoryAndMonth(request.reqTypeStr, billHistoryResp.prmOut.data);

            bindMonth(request.reqTypeStr, request.reqTypeInt2);
        } catch (Exception e) {
        }

    }

    @Override
    public void onError(BusinessRequest request, Object o) {
        try {
            // A failure only hides the spinner, leaving the month uncached so it can be requested
            // again.
            if (!ListUtils.isEmpty(pageItems)) {
                pageItems.get(request.reqTypeInt2).progressBar.setVisibility(View.GONE);
            }
        } catch (Exception e) {
        }
    }
}

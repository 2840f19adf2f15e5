/*
 * Shows an enterprise's bills for six months as swipeable pages under a month tab strip, for the
 * company read from EnterpriseUserData when the screen is created. A month's data is taken from
 * historyCache, then from the GroupUserData singleton looked up by company and month, and only
 * then requested through GroupBusinessRequests with the page position. onSuccess caches the whole
 * response in both places and binds it with a BillHistoryAdapter. Pages reach back through
 * requestMonth and isMonthMissing.
 */
package com.renverix.commhelper.view.activity.bill;

import android.os.Bundle;
import android.view.View;

import com.renverix.commhelper.R;
import com.renverix.commhelper.business.ClickStatistics;
import com.renverix.commhelper.business.GroupBusinessRequests;
import com.renverix.commhelper.bean.EnterpriseUserData;
import com.renverix.commhelper.bean.GroupUserData;
import com.renverix.commhelper.bean.companybusiness.res.BillHistoryQueryRes;
import com.renverix.commhelper.util.DateUtils;
import com.renverix.commhelper.util.ListUtils;
import com.renverix.commhelper.util.http.BusinessRequest;
import com.renverix.commhelper.view.activity.BaseActivity;
import com.renverix.commhelper.view.activity.ringtone.adapter.RingToneViewPageAdapter;
import com.renverix.commhelper.view.custom.FlingGalleryViewPage;
import com.renverix.commhelper.view.custom.ToastUtil2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * @ClassName: GroupBillHistoryActivity
 * @Description: 集团账单查询历史activity
 */
public class GroupBillHistoryActivity extends BaseActivity implements BillHistoryViewPageItem.Callback {
    /**
     * 集团账单记录数据缓存
     */
    private Map<String, BillHistoryQueryRes> historyCache = new HashMap<String, BillHistoryQueryRes>();
    private ArrayList<BillHistoryViewPageItem> pageItems = new ArrayList<BillHistoryViewPageItem>();

    private RingToneViewPageAdapter pagerAdapter;
    private FlingGalleryViewPage pager;
    private BillMonthAdapter monthAdapter;

    /**
     * Package-private so GroupBillHistoryPageListener can turn a selected position into a month
     * key.
     */
    ArrayList<String> months = new ArrayList<String>();

    private GroupBusinessRequests groupRequest;

    private String companyId = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.bill_history_activity);
        this.groupRequest = new GroupBusinessRequests(this);
        // Read once here; every request and GroupUserData lookup on this screen uses this company.
        this.companyId = EnterpriseUserData.getInstance().getCurrentCompany();

        // Index i holds the key from getMonthByReduce(-(i+1)), and the page built for it below
        // sits at the same index.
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

        pager.setSelectListener(new GroupBillHistoryPageListener(this));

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
        BillHistoryQueryRes data = this.historyCache.get(month);
        if (data == null) {
            // A hit in GroupUserData, looked up by company and month, is copied into historyCache
            // so isMonthMissing sees it.
            data = GroupUserData.getInstance().getGroupBillHistoryByMonth(companyId, month);
        }
        // On a miss, the month and the position travel with the request; onSuccess reads them back
        // as reqTypeStr and reqTypeInt2.
        if (data == null) {
            // 收集数据
            groupRequest.requestBillHistory(companyId, month, position);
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
            BillHistoryQueryRes data = this.historyCache.get(month);
            // getListAdapter inflates the page's list stub on first use, so it must run before the
            // adapter or the info view is touched.
            if (item.getListAdapter() == null) {
                item.setListAdapter(new BillHistoryAdapter(this, data));
            } else {
                ((BillHistoryAdapter) item.getListAdapter()).setBillHistory(data);
                // After the data swap, refresh notifies the list and hides the spinner.
                item.refresh();
            }
            // The period line is hidden on this screen, and no amount is set for group bills.
            item.hideInfo();
        }
    }

    @Override
    public final void requestMonth(String month, int position) {
        // Goes straight to the network on an in-memory miss, without the GroupUserData check that
        // loadMonth makes.
        if (this.historyCache.get(month) == null) {
            // 收集数据
            groupRequest.requestBillHistory(companyId, month, position);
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
            BillHistoryQueryRes billHistoryResp = (BillHistoryQueryRes) o;
            // Response code "422" shows a not-yet-billed toast, and the null checks below still
            // apply after it.
            if (billHistoryResp.prmOut != null && "422".equals(billHistoryResp.prmOut.resp_code)) {
                ToastUtil2.showShort("查询账期还未出账");
            }
            // Without bills, only the page's spinner is hidden and nothing is cached, so the month
            // stays missing.
            if (billHistoryResp.prmOut == null || billHistoryResp.prmOut.bills == null) {
                pageItems.get(request.reqTypeInt2).progressBar.setVisibility(View.GONE);
                return;
            }
            // The whole response is cached, not just prmOut, because BillHistoryAdapter is built
            // from it.
            historyCache.put(request.reqTypeStr, billHistoryResp);
            GroupUserData.getInstance().setGroupBillHistoryAndMonth(companyId, request.reqTypeStr, billHistoryResp);

            bindMonth(request.reqTypeStr, request.reqTypeInt2);
        } catch (Exception e) {
        }

    }

    @Override
    public void onError(BusinessRequest request, Object o) {
        try {
            if (!ListUtils.isEmpty(pageItems)) {
                pageItems.get(request.reqTypeInt2).progressBar.setVisibility(View.GONE);
            }
        } catch (Exception e) {
        }
    }
}

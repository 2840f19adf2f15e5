/*
 * Hosts three child activities as pages of a ViewPager inside an ActivityGroup, with radio-button
 * tabs and a sliding underline kept in step with the selected page. It loads the user's flow
 * products, recommended products, monthly usage and summary items. Each is taken from the UserData
 * cache when present and otherwise requested from NetProductService, whose replies come back
 * through the ResultCallback methods. Every reply is sorted into the public lists and totals here,
 * and each registered SmsLoadCallback is then told which kind of data changed, with a code from 0
 * to 3. When no user is logged in it opens the login screen and loads again after a successful
 * result.
 */
package com.renverix.commhelper.view.activity.netmonitor;

import android.app.ActivityGroup;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.renverix.commhelper.R;
import com.renverix.commhelper.business.ConfigManager;
import com.renverix.commhelper.business.NetProductService;
import com.renverix.commhelper.bean.UserData;
import com.renverix.commhelper.bean.netmonitor.FlowTypeMapping;
import com.renverix.commhelper.bean.netmonitor.req.BestProduct;
import com.renverix.commhelper.bean.netmonitor.req.BestProductReq;
import com.renverix.commhelper.bean.netmonitor.res.BestProductRes;
import com.renverix.commhelper.bean.netmonitor.res.UserBaseSumProductRes;
import com.renverix.commhelper.bean.netmonitor.res.UserProduct;
import com.renverix.commhelper.bean.netmonitor.res.UserProductMonthRes;
import com.renverix.commhelper.bean.netmonitor.res.UserProductRes;
import com.renverix.commhelper.bean.netmonitor.res.paramObj.UserBaseProductSumInfoItem;
import com.renverix.commhelper.bean.netmonitor.res.paramObj.UserBaseSumProductResData;
import com.renverix.commhelper.components.SmsLoadCallback;
import com.renverix.commhelper.util.ListUtils;
import com.renverix.commhelper.util.LogUtils;
import com.renverix.commhelper.util.NetStateUtil;
import com.renverix.commhelper.util.PhoneInfoUtils;
import com.renverix.commhelper.util.SharedPreferencesUtils;
import com.renverix.commhelper.util.StatisiticUtil;
import com.renverix.commhelper.util.http.BusinessHttp;
import com.renverix.commhelper.util.http.BusinessRequest;
import com.renverix.commhelper.view.activity.center.LoginActivity;
import com.renverix.commhelper.view.custom.ToastUtil2;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/***
 * 流量监控
 */
public class NetBossActivity extends ActivityGroup implements BusinessHttp.ResultCallback {

    private static final String TAG = NetBossActivity.class.getSimpleName();
    private RadioButton smsTab;
    private RadioButton suminfoTab;
    private RadioButton prinofenTab;
    /**
     * Tab indices; they equal page positions in pageClasses and are the values the pager passes to
     * onPageSelected.
     */
    private final int tabSumInfo = 0x00;
    private final int tabSms = 0x01;
    private final int tabPrinofen = 0x02;
    /**
     * 消息的顺序必须与Class[]同步
     */
    private Class<?>[] pageClasses = new Class[]{UserSumInfoActivity.class, GPRSActivity.class, WLANActivity.class};

    private int bottomLineWidth;//底部线图片的宽度像素
    private int tabOffset = 0; //最左边tab底部线的初始偏移量
    /**
     * Issues the network queries whose replies arrive in onSuccess, onError and onPreExecute;
     * released in onDestroy.
     */
    NetProductService presenter;
    /**
     * Static, so the value is shared by every instance and outlives this activity; reset to null
     * and reassigned on each best-product reply with items.
     */
    public static BestProduct freeProduct = null;//免费流量产品

    public ArrayList<UserBaseProductSumInfoItem> sumInfoItems = new ArrayList<UserBaseProductSumInfoItem>();//用户统计Sum_info
    public ArrayList<UserProduct> specialProducts = new ArrayList<UserProduct>();//用户专属流量包
    public ArrayList<UserProduct> flowProducts = new ArrayList<UserProduct>();//用户流量产品
    public ArrayList<BestProduct> generalProducts = new ArrayList<BestProduct>();//用户普适化产品
    public ArrayList<BestProduct> mainProducts = new ArrayList<BestProduct>();//用户主体产品
    public ArrayList<BestProduct> otherProducts = new ArrayList<BestProduct>();//用户额外产品
    public ArrayList<BestProduct> refuelProducts = new ArrayList<BestProduct>();//用户加油包
    public ArrayList<BestProduct> nightProducts = new ArrayList<BestProduct>();//用户夜间产品
    public ArrayList<BestProduct> wlanProducts = new ArrayList<BestProduct>();//用户wlan产品
    public ArrayList<BestProduct> campusProducts = new ArrayList<BestProduct>();//用户校园产品
    public long remainingFlow = 0;//剩余流量
    /**
     * Sum of sum_flow minus sum of used_flow over flowProducts, set in handleFlowProducts.
     */
    public long overFlow = 0;
    public long totalFlow = 0;//套餐流量
    /**
     * Full item list of the last best-product reply that had items; null until one arrives.
     */
    public ArrayList<BestProduct> bestProducts;

    /**
     * Replaced by every month reply and by cached data in loadData; onError clears its graph data
     * in place.
     */
    public UserProductMonthRes monthData = new UserProductMonthRes();//需要展示到主页流量信息
    /**
     * Three listener slots, each holding one callback; every slot receives every notification
     * code.
     */
    private SmsLoadCallback bestFlowListener;
    private SmsLoadCallback flowListener;
    private SmsLoadCallback monthListener;
    private ImageView bottomLine;
    private Animation tabAnimation = null;

    /**
     * One decor view per entry of pageClasses, in the same order.
     */
    private List<View> pageViews;
    protected ViewPager viewPager;
    private TextView lastUpdateText;
    /**
     * Page requested by the launching intent's pageIndex extra, default tabSumInfo.
     */
    private int initialPage = 0;
    /**
     * deal_id of each refuel product merged into the single refuel row of flowProducts.
     */
    public ArrayList<Long> refuelDealIds = new ArrayList<Long>();
    private int tabDistance;//每一个tab的距离
    /**
     * Page the underline currently rests on; slide animations start from it.
     */
    private int currentPage = 0;
    /**
     * Phone number to query; from the intent's account extra, else the logged-in number.
     */
    private String account;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to come before setContentView, or the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        FlowTypeMapping.getInstance().updateBestFlow(this);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.net_boss_main);
        presenter = new NetProductService(this);
        MobclickAgent.updateOnlineConfig(this);

        bottomLine = (ImageView) findViewById(R.id.iv_menu_bottomline);

        suminfoTab = (RadioButton) findViewById(R.id.rb_menu_suminfo);
        suminfoTab.setOnClickListener(new TabClickListener(tabSumInfo));
        smsTab = (RadioButton) findViewById(R.id.rb_menu_sms);
        smsTab.setOnClickListener(new TabClickListener(tabSms));
        prinofenTab = (RadioButton) findViewById(R.id.rb_menu_prinofen);
        prinofenTab.setOnClickListener(new TabClickListener(tabPrinofen));

        // Width of the underline bitmap in pixels, used to centre it under each tab.
        bottomLineWidth = BitmapFactory.decodeResource(getResources(), R.drawable.info_index_tab_120x16_bottomline_press).getWidth();

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenW = dm.widthPixels;
        // Centres the underline within one tab: on a 720 px screen with three pages and a 120 px
        // line, (240 - 120) / 2 = 60.
        tabOffset = ((screenW / pageClasses.length) - bottomLineWidth) / 2;// 计算偏移量
        Matrix matrix = new Matrix();
        matrix.postTranslate(tabOffset, 0);// 将图片移动到初次显示时的位置
        bottomLine.setImageMatrix(matrix);// 设置动画初始位置

        lastUpdateText = (TextView) findViewById(R.id.tv_lastUpdateTime);

        initialPage = getIntent().getIntExtra("pageIndex", tabSumInfo);
        // Runs after tabOffset and bottomLineWidth are set, because initViewPager derives
        // tabDistance from them.
        initViewPager(initialPage);
        ConfigManager.getInstance().updateConfig();


        account = getIntent().getStringExtra("account");
        // Cached data is handled synchronously inside loadData, so only listeners already set at
        // this point see those notifications; network replies arrive later through onSuccess.
        loadData();
    }

    /**
     * tab底部线的滑动动画
     */
    private Animation createSlideAnimation(int fromIndex, int toIndex) {
        tabAnimation = null;
        // Neither position adds tabOffset; the image matrix already applies it.
        float fromXDelta = tabDistance * fromIndex;
        // With tabDistance 240, moving from tab 0 to tab 2 translates from 0 to 480 px relative to
        // the matrix position.
        float toXDelta = tabDistance * toIndex;
        tabAnimation = new TranslateAnimation(fromXDelta, toXDelta, 0, 0);
        tabAnimation.setFillAfter(true);// True:图片停在动画结束位置
        tabAnimation.setDuration(300);
        // Always returns a new animation, which is also kept in tabAnimation.
        return tabAnimation;


    }

    /**
     * Starts the page's child activity in this group's LocalActivityManager under the id
     * subActivity plus the index, and returns its window's decor view for the pager.
     */
    private View createSubView(int subIndex) {
        Intent intent = new Intent();
        intent.setClass(this, pageClasses[subIndex]);
        return getLocalActivityManager().startActivity("subActivity" + subIndex, intent).getDecorView();
    }

    /**
     * 创建viewPage以及相关的滑动监听
     */
    private void initViewPager(int int_tabIndex) {
        try {
            viewPager = (ViewPager) findViewById(R.id.vPager);
            pageViews = new ArrayList<View>(pageClasses.length);
            // All three child activities are started here, before any page is shown.
            for (int i = 0; i < pageClasses.length; i++) {
                pageViews.add(createSubView(i));
            }
            viewPager.setAdapter(new MyViewPagerAdapter(pageViews));
            // setCurrentItem runs before the change listener is attached, so this first jump does
            // not reach onPageSelected; the animation and colours below are applied by hand
            // instead.
            viewPager.setCurrentItem(int_tabIndex);
            viewPager.setOnPageChangeListener(new MyOnPageChangeListener());
            // Distance between tab centres: with offset 60 and width 120 it is 240 px, one third
            // of a 720 px screen.
            tabDistance = tabOffset * 2 + bottomLineWidth;
            // currentPage is still 0 here, so the line slides from the first tab to the requested
            // one; initialPage holds the same value onCreate passes in as the argument.
            Animation animation = createSlideAnimation(currentPage, initialPage);
            if (animation != null) {
                bottomLine.startAnimation(animation);
            }
            currentPage = initialPage;
            updateTabColors(int_tabIndex);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * For each of the four data sets, a cached value in UserData is handled at once and a missing
     * one is requested from the presenter; its reply arrives later in onSuccess.
     */
    private void loadData() {
        // An empty account falls back to the logged-in phone number.
        if (TextUtils.isEmpty(account)) {
            account = PhoneInfoUtils.getLoginPhoneNum();
        }
        if (PhoneInfoUtils.isLoginSuccess()) {
            UserProductRes userFlowProduct = UserData.getInstance().getUserFlowProduct();
            if (userFlowProduct == null) {
                presenter.queryFlowProduct(account, true);
            } else {
                handleFlowProducts(userFlowProduct);
            }

            BestProductRes userBestFlow = UserData.getInstance().getUserBestFlow();
            if (userBestFlow == null) {
                presenter.queryBestFlow();
            } else {
                handleBestFlow(userBestFlow);
            }

            UserProductMonthRes userMonthQueryData = UserData.getInstance().getUserMonthQueryData();
            if (userMonthQueryData == null) {
                presenter.queryMonthFlow(account);
            } else {
                handleMonthData(userMonthQueryData);
            }

            UserBaseSumProductRes userSumInfo = UserData.getInstance().getUserSumInfoList();
            if (userSumInfo == null) {
                presenter.querySumInfo(account);
            } else {
                handleSumInfo(userSumInfo);
            }
            StatisiticUtil.functiontSatistics(this, "netmonitor_boss_gprs_wlan");
        } else {
            Intent intent = new Intent(this, LoginActivity.class);
            // Request code 22 is matched in onActivityResult, which calls loadData again after a
            // successful login.
            startActivityForResult(intent, 22);
        }
    }

    /**
     * Unlike loadData, it skips the cache and requests flow products, best products and summary
     * items again; month data is requested only when none is cached, so a cached month reply is
     * kept.
     */
    private void reloadData() {
        // Without a network it only shows a toast and requests nothing.
        if (!NetStateUtil.isNetworkAvailable(this)) {
            ToastUtil2.showShort(R.string.error_nonet_again);
            return;
        }
        if (TextUtils.isEmpty(account)) {
            account = PhoneInfoUtils.getLoginPhoneNum();
        }
        if (PhoneInfoUtils.isLoginSuccess()) {
            presenter.queryFlowProduct(account, true);
            presenter.queryBestFlow();
            presenter.querySumInfo(account);
            if (UserData.getInstance().getUserMonthQueryData() == null) {
                presenter.queryMonthFlow(account);
            }
            StatisiticUtil.functiontSatistics(this, "netmonitor_boss_gprs_wlan");
        } else {
            Intent intent = new Intent(this, LoginActivity.class);
            startActivityForResult(intent, 22);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the login request retries loading; any other result does
        // nothing here.
        if (resultCode == RESULT_OK && requestCode == 22) {
            loadData();
        }
    }

    /**
     * Opens the settings screen and starts a reload at once; the reload does not wait for that
     * screen to close.
     */
    public void onClickTitleRight(View v) {
        if (PhoneInfoUtils.isLoginSuccess()) {
            Intent intent = new Intent(this, NetBossSetActivity.class);
            startActivity(intent);
            reloadData();
        } else {
            ToastUtil2.showShort(R.string.userNotLogin);
        }
    }

    public void toRefreshQueryFlow(View v) {
        if (PhoneInfoUtils.isLoginSuccess()) {
            reloadData();
        } else {
            ToastUtil2.showShort(R.string.userNotLogin);
        }
    }

    /**
     * Codes: 0 flow products, 1 best products, 2 month data (also sent when the month request
     * fails), 3 summary items. Every set listener receives every code, so each has to check which
     * one it got.
     */
    private void notifyListeners(int int_intCallBackCode) {
        LogUtils.d(TAG, "请求返回=" + "intCallBackCode===========" + int_intCallBackCode);
        LogUtils.d(TAG, "请求返回=" + "callBack=onCallBack(" + 0 + ")==========currIndex=" + currentPage);
        if (bestFlowListener != null) {
            bestFlowListener.onInitFinished(int_intCallBackCode);
        }
        if (flowListener != null) {
            flowListener.onInitFinished(int_intCallBackCode);
        }
        if (monthListener != null) {
            monthListener.onInitFinished(int_intCallBackCode);
        }

    }


    /**
     * Each setter replaces the previous callback; passing null stops notifications to that slot.
     */
    public final void setBestFlowListener(SmsLoadCallback smsLoadCallback) {
        bestFlowListener = smsLoadCallback;
    }

    public final void setFlowListener(SmsLoadCallback smsLoadCallback) {
        flowListener = smsLoadCallback;
    }

    public final void setMonthListener(SmsLoadCallback smsLoadCallback) {
        monthListener = smsLoadCallback;
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatisiticUtil.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatisiticUtil.onPause(this);
    }

    @Override
    public void onSuccess(BusinessRequest request, Object result) {
        if (BestProductRes.class.equals(request.classResult)) {
            this.handleBestFlow(result);
        } else if (UserProductMonthRes.class.equals(request.classResult)) {
            // Month replies are always cached, even empty ones, and replace monthData before they
            // are handled.
            monthData = (UserProductMonthRes) result;
            UserData.getInstance().setUserMonthJson(monthData);
            handleMonthData(result);
        } else if (UserProductRes.class.equals(request.classResult)) {
            UserProductRes userProductRes = (UserProductRes) result;
            // Flow products are cached only when the reply has items, but handleFlowProducts runs
            // either way and clears the lists.
            if (userProductRes.prmOut != null && !ListUtils.isEmpty(userProductRes.prmOut.items)) {
                UserData.getInstance().setUserFlowProduct(userProductRes);
            }
            handleFlowProducts(result);
        } else if (UserBaseSumProductRes.class.equals(request.classResult)) {
            UserBaseSumProductRes userSumInfoRes = (UserBaseSumProductRes) result;
            // Only a reply with sum info items is cached.
            if (userSumInfoRes.prmOut != null && userSumInfoRes.prmOut.data != null && !ListUtils.isEmpty(userSumInfoRes.prmOut.data.suminfo_Item)) {
                UserData.getInstance().setUserSumInfo(userSumInfoRes);
            }
            // Handled even when not cached; handleSumInfo swallows any exception from missing
            // parts of the reply.
            handleSumInfo(result);
        }
    }

    /**
     * Copies the summary items, then drops those with sum_type "4" and those whose description
     * contains wlan in any case; the loop walks the original list while removing from the copy.
     * E.g. items of type 1, type 4 and type 2 described as "WLAN pack" leave only the type 1 item.
     */
    private void handleSumInfo(Object result) {
        UserBaseSumProductRes userBaseSumProductRes = (UserBaseSumProductRes) result;
        try {
            UserBaseSumProductResData data = userBaseSumProductRes.prmOut.data;
            this.sumInfoItems = new ArrayList<UserBaseProductSumInfoItem>(userBaseSumProductRes.prmOut.data.suminfo_Item);
            if (!ListUtils.isEmpty(userBaseSumProductRes.prmOut.data.suminfo_Item)) {
                for (UserBaseProductSumInfoItem item : userBaseSumProductRes.prmOut.data.suminfo_Item) {
                    if (item.sum_type.equals("4")) {
                        this.sumInfoItems.remove(item);
                    } else if (!TextUtils.isEmpty(item.sum_desc) && item.sum_desc.toLowerCase().contains("wlan")) {
                        this.sumInfoItems.remove(item);
                    }
                }
            }
            // Reached only when nothing above threw; an exception, for example from a null prmOut,
            // skips this notification without any message.
            notifyListeners(3);
        } catch (Exception e) {
        }
    }

    /**
     * Builds the graph data on the reply's prmOut and then sends code 2.
     */
    private void handleMonthData(Object result) {
        monthData = (UserProductMonthRes) result;
        monthData.prmOut.initializeGraphViewData();
        notifyListeners(2);
    }

    /**
     * An absent or empty reply returns before anything is cleared, so the previous lists and cache
     * stay as they were.
     */
    private void handleBestFlow(Object result) {
        BestProductRes bestFlowProductRes = (BestProductRes) result;
        if (bestFlowProductRes.prmOut == null || ListUtils.isEmpty(bestFlowProductRes.prmOut.items)) {
            return;
        }
        this.bestProducts = bestFlowProductRes.prmOut.items;

        // Cached here, after the empty check, so only replies with items are stored.
        UserData.getInstance().setUserBestFlow(bestFlowProductRes);

        final ArrayList<BestProduct> products = this.bestProducts;
        this.mainProducts.clear();
        this.generalProducts.clear();
        this.refuelProducts.clear();
        this.otherProducts.clear();
        this.wlanProducts.clear();
        this.campusProducts.clear();
        this.nightProducts.clear();
        this.freeProduct = null;
        // Checks run in order and the first match wins: a WLAN name goes to campus or wlan, then a
        // name with 加油包 to refuel, then the fixed deal_id to freeProduct, then 夜间 to night, and
        // the rest to general. E.g. a name holding both WLAN and 加油包 lands in wlanProducts.
        for (BestProduct product : products) {
            if (product.deal_id_name.contains("WLAN")) {
                if (product.deal_id_name.contains("校园")) {
                    this.campusProducts.add(product);
                } else {
                    this.wlanProducts.add(product);
                }
            } else if (product.deal_id_name.contains("加油包")) {
                this.refuelProducts.add(product);
            } else if (product.deal_id == 1000210034L) {
                // If several items carry this deal_id, the last one seen is kept.
                this.freeProduct = product;
                // Title and description of that product are also saved in shared preferences under
                // free_flow_title and free_flow_desc.
                SharedPreferencesUtils.getInstance(this).submitString("free_flow_title", product.deal_id_name);
                SharedPreferencesUtils.getInstance(this).submitString("free_flow_desc", product.deal_id_desc);
            } else if (product.deal_id_name.contains("夜间")) {
                this.nightProducts.add(product);
            } else {
                this.generalProducts.add(product);
            }
        }
        // The free product, if found, is inserted at index 0 of the refuel list, ahead of the real
        // refuel packs.
        if (freeProduct != null && this.refuelProducts != null) {
            this.refuelProducts.add(0, freeProduct);
        }
        notifyListeners(1);
    }

    /**
     * The three lists are cleared before the empty check, so an empty reply leaves them empty
     * without notifying listeners and without changing the totals.
     */
    private void handleFlowProducts(Object result) {
        this.flowProducts.clear();
        this.specialProducts.clear();
        this.refuelDealIds.clear();
        UserProductRes userProductRes = (UserProductRes) result;
        if (userProductRes.prmOut != null && !ListUtils.isEmpty(userProductRes.prmOut.items)) {
            // The update time shown comes from UserData, not from this reply.
            lastUpdateText.setText(UserData.getInstance().getLastUpdateFlowTime());
            ArrayList<UserProduct> items = userProductRes.prmOut.items;
            int shareNameRes;
            this.specialProducts.clear();
            UserProduct refuel = null;
            for (UserProduct product : items) {
                // sum_type is checked before the name, so a sum_type 7 or 8 product stays special
                // even if its name contains 加油.
                if (product.sum_type == 7 || product.sum_type == 8) {
                    this.specialProducts.add(product);
                } else if (product.sum_type == 11) {
                    // The roaming clone's label depends on whether deal_id equals this fixed
                    // value.
                    if (String.valueOf(product.deal_id).equals("300603001")) {
                        shareNameRes = R.string.share_name1;
                    } else {
                        shareNameRes = R.string.share_name3;
                    }
                    if (product.roam_sum_flow > 0) {
                        UserProduct roamProduct = product.clone();
                        roamProduct.sum_flow = product.roam_sum_flow;
                        roamProduct.used_flow = product.net_flow;
                        roamProduct.deal_name = getString(shareNameRes, product.deal_name);
                        this.flowProducts.add(roamProduct);
                    }
                    if (product.yd_total_fee_sum > 0) {
                        UserProduct roamProduct = product.clone();
                        roamProduct.sum_flow = product.yd_total_fee_sum;
                        roamProduct.used_flow = product.yd_fee_sum;
                        roamProduct.deal_name = getString(R.string.share_name2, product.deal_name);
                        this.flowProducts.add(roamProduct);
                    }
                    if (product.bd_flow > 0) {
                        UserProduct roamProduct = product.clone();
                        roamProduct.sum_flow = product.bd_flow;
                        roamProduct.used_flow = product.bd_used_flow;
                        roamProduct.deal_name = getString(R.string.share_name_bd, product.deal_name);
                        this.flowProducts.add(roamProduct);
                    }
                } else if (product.deal_name.contains("加油")) {
                    if (refuel == null) {
                        refuel = new UserProduct();
                        refuel.deal_id = 34344092342L;
                        refuel.deal_name = getString(R.string.bestRefuelTag);
                    }
                    refuel.sum_flow += product.sum_flow;
                    refuel.used_flow += product.used_flow;
                    this.refuelDealIds.add(product.deal_id);
                } else {
                    this.flowProducts.add(product);
                }
            }
            // The merged row is appended after the loop, so it follows every other row.
            if (refuel != null) {
                this.flowProducts.add(refuel);
            }
            // Totals cover flowProducts only, including the clones and the merged refuel row;
            // special products are left out.
            long sumAll = 0;
            long usedAll = 0;
            for (UserProduct item : this.flowProducts) {
                usedAll += item.used_flow;
                sumAll += item.sum_flow;
            }
            // E.g. yd_sum 1000, sumAll 1300 and usedAll 400 give remainingFlow 600, overFlow 900
            // and totalFlow 1300.
            remainingFlow = userProductRes.prmOut.yd_sum - usedAll;//剩余流量
            overFlow = sumAll - usedAll;
            totalFlow = sumAll;
            // Listeners are told before items is handed to ListUtils.setEmpty.
            notifyListeners(0);
            ListUtils.setEmpty(items);
        }
    }

    @Override
    public void onError(BusinessRequest request, Object result) {
        if (UserProductMonthRes.class.equals(request.classResult)) {
            monthData.prmOut.graphViewDataGprs = null;
            monthData.prmOut.graphViewDataWLAN = null;
            notifyListeners(2);
        }
    }

    @Override
    public void onPreExecute(BusinessRequest request) {
        if (request.paramsObject instanceof BestProductReq) {
            BestProductReq req = (BestProductReq) request.paramsObject;
            req.prmIn.home_city = PhoneInfoUtils.getTelCityCodeXml(account);
        }
    }

    @Override
    protected void onDestroy() {
        // The presenter is released first, then each product list is passed to ListUtils.setEmpty
        // before the framework teardown.
        presenter.release();
        ListUtils.setEmpty(this.generalProducts);
        ListUtils.setEmpty(this.mainProducts);
        ListUtils.setEmpty(this.nightProducts);
        ListUtils.setEmpty(this.refuelProducts);
        ListUtils.setEmpty(this.otherProducts);
        ListUtils.setEmpty(this.wlanProducts);
        ListUtils.setEmpty(this.campusProducts);
        ListUtils.setEmpty(this.specialProducts);
        ListUtils.setEmpty(this.flowProducts);
        super.onDestroy();
    }

    /**
     * 当tab选中的时候需要改变底部tab字体的颜色
     */
    private void updateTabColors(int int_tabIndex) {
        // Exactly one tab gets the selected colour; an index outside 0 to 2 matches no case and
        // leaves the colours as they were.
        switch (int_tabIndex) {
            case tabSumInfo:
                suminfoTab.setTextColor(getResources().getColor(R.color.info_menu_text_selected));
                smsTab.setTextColor(getResources().getColor(R.color.info_menu_text));
                prinofenTab.setTextColor(getResources().getColor(R.color.info_menu_text));
                break;
            case tabSms:
                suminfoTab.setTextColor(getResources().getColor(R.color.info_menu_text));
                smsTab.setTextColor(getResources().getColor(R.color.info_menu_text_selected));
                prinofenTab.setTextColor(getResources().getColor(R.color.info_menu_text));
                break;
            case tabPrinofen:
                suminfoTab.setTextColor(getResources().getColor(R.color.info_menu_text));
                smsTab.setTextColor(getResources().getColor(R.color.info_menu_text));
                prinofenTab.setTextColor(getResources().getColor(R.color.info_menu_text_selected));
                break;
        }

    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Every back event is consumed, so super never sees one; only the first key-down (repeat
        // count 0) finishes the activity, and key-up or held-key repeats do nothing.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {
                System.out.println("testuser onBackPressed");
                finish();
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * 定义底部标签图片响应事件
     */
    protected final class TabClickListener implements View.OnClickListener {
        /**
         * Page index this tab selects.
         */
        private int tabIndex = 0;

        public TabClickListener(int i) {
            tabIndex = i;
        }

        public final void onClick(View v) {
            System.out.println(tabIndex);
            // Selecting the page lets onPageSelected update the colours and the underline, so tab
            // clicks and swipes share one path.
            viewPager.setCurrentItem(tabIndex);
        }
    }

    /**
     * 页面切换显示监听者
     *
     */
    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
        /**
         * Same formula as tabDistance, evaluated when the listener is constructed.
         */
        int indicatorOffset = tabOffset * 2 + bottomLineWidth;

        public void onPageScrollStateChanged(int state) {
        }

        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        public void onPageSelected(int position) {
            updateTabColors(position);
            // The animation is built before currentPage is updated, since it starts from the old
            // page.
            Animation animation = createSlideAnimation(currentPage, position);
            if (animation != null) {
                bottomLine.startAnimation(animation);
            }
            currentPage = position;
        }
    }

    /**
     * 显示页面视图Adapter
     *
     */
    public class MyViewPagerAdapter extends PagerAdapter {
        /**
         * Same list object as the activity's pageViews, so replacing a null entry here also fills
         * that list.
         */
        private List<View> pageViews;

        public MyViewPagerAdapter(List<View> pageViews1) {
            pageViews = pageViews1;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The view is removed from the container but kept in the list, so instantiateItem can
            // add it back later.
            container.removeView(pageViews.get(position));
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // A null entry is rebuilt by starting its child activity again.
            if (pageViews.get(position) == null) {
                pageViews.set(position, createSubView(position));
            }

            container.addView(pageViews.get(position), 0);
            return pageViews.get(position);
        }

        public int getCount() {
            return pageViews.size();
        }

        public boolean isViewFromObject(View view, Object object) {
            // Pages are their own keys: instantiateItem returns the view itself.
            return view == object;
        }
    }
}

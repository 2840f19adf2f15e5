/*
 * Ordering screen for a two-city combo. The user picks a province, and for the first province also
 * a city from fjCityNames, then presses the order button. onCreate loads parallel name and code
 * arrays, wires the views and at once queries both the opened-combo list and the user's combo. The
 * two dialog listeners write provIndex, cityIndex, cityMode and selectedName into package-visible
 * fields. onClick reads them to refuse duplicates, enforce the per-mode limits, choose a product
 * id and send the order, and onSuccess reports the result and re-queries the list.
 */
package com.renverix.commhelper.view.activity.twocity;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.b.a.telecom.ResultListener;
import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.CallerInfo;
import com.renverix.commhelper.bean.twocity.ResOrderTwoCityCombo;
import com.renverix.commhelper.business.ClickStatistics;
import com.renverix.commhelper.business.MarketRequestManager;
import com.renverix.commhelper.business.PhoneNumberQuery;
import com.renverix.commhelper.business.TwoCityComboManager;
import com.renverix.commhelper.util.PhoneInfoUtils;
import com.renverix.commhelper.util.StatisiticUtil;
import com.renverix.commhelper.util.http.BusinessHttp;
import com.renverix.commhelper.util.http.BusinessRequest;
import com.renverix.commhelper.view.activity.BaseActivity;
import com.renverix.commhelper.view.custom.CommonDialog;
import com.renverix.commhelper.view.custom.ToastUtil2;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 双城套餐订购
 */
public class TwoCityActivity extends BaseActivity implements View.OnClickListener {
   
    private Button orderButton;

    /**
     * Used only for the behavior report sent just before each order.
     */
    private BusinessHttp businessHttp;

    // 省份名称列表
    String[] provinceNames;

    // 福建城市名称列表
    String[] fjCityNames;

    // 省份、城市选择对话框
    private CommonDialog provDialog;

    private CommonDialog cityDialog;

    // 资费说明
    TextView statementView;

    TextView notOpenView;

    // 已开城市列表显示
    View openLayout;

    View openCityLayout;

    // 产品详情
    private TextView productDetailView;

    /**
     * A nonzero value for the current mode makes the order actionType 2 and is sent as its
     * existing order id; zero gives actionType 1.
     */
    long fjOrderId, otherOrderId;

    TextView provinceText, cityText;

    ListView fjCityList, otherCityList;

    ArrayAdapter<String> fjCityAdapter, otherCityAdapter;

    TwoCityComboManager orderManager;

    // 城市缓存
    private HashMap<Integer, City> cityCache = new HashMap<Integer, City>();

    /**
     * Each code sits at the same index as its name. The chosen code is parsed as an int and sent
     * as accNbr, so every entry must be a decimal string within int range.
     */
    private String[] provinceCodes, fjCityCodes;

    // 当前选择的索引
    int provIndex = 0, cityIndex = 0;

    // 当前被选择的名称，可以是福建某某市或者是其他某某省
    String selectedName;

    // 登录号码的归属地信息
    private CallerInfo callerInfo;

    // 运营商类型
    public int operatorType;
    
    // 默认选择福建城市
    boolean cityMode = true;

    public TwoCityActivity() {
       
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.two_city_activity);

        // The arrays are read before any view text is set, because the defaults shown below use
        // index 0 of provinceNames and fjCityNames; both arrays must be non-empty.
        provinceNames = getResources().getStringArray(R.array.twocity_prov);
        provinceCodes = getResources().getStringArray(R.array.twocity_prov_code);
        fjCityNames = getResources().getStringArray(R.array.twocity_fj_city);
        fjCityCodes = getResources().getStringArray(R.array.twocity_fj_city_code);

        findViewById(R.id.cbProductMore).setOnClickListener(this);
        statementView = (TextView)findViewById(R.id.tvStatement);
        orderButton = (Button)findViewById(R.id.btnOrderProduct);
        orderButton.setOnClickListener(this);
        notOpenView = (TextView)findViewById(R.id.tvNotOpen);
        openCityLayout = findViewById(R.id.layoutOpen);
        openLayout = findViewById(R.id.layoutOpenCity);
        provinceText = (TextView)findViewById(R.id.tvProv);
        fjCityList = (ListView)findViewById(R.id.lvOpenCityListFj);
        otherCityList = (ListView)findViewById(R.id.lvOpenCityListOther);
        cityText = (TextView)findViewById(R.id.tvCity);
        productDetailView = (TextView)findViewById(R.id.tvProductDetail2);
        provinceText.setOnClickListener(this);
        cityText.setOnClickListener(this);

        provinceText.setText(provinceNames[0]);
        cityText.setText(fjCityNames[0]);
        statementView.setText(Html.fromHtml(getString(R.string.twoCityPriceFj)));
        // orderManager has to exist before onClickTitleRight runs, since that call starts both
        // queries at once.
        orderManager = new TwoCityComboManager(this);
        businessHttp = new BusinessHttp(this);
        
        onClickTitleRight(null);
        // callerInfo may be null or have an empty location; onClick checks both before using it.
        callerInfo = PhoneNumberQuery.queryCallerInfo(PhoneInfoUtils.getLoginPhoneNum());
		ClickStatistics.getInstance().countCityClick();
		
    }

    @Override
    public void onClick(View view) {
        // dialogName holds the chosen city or province name and is matched both against the opened
        // lists and against the caller's location.
        String dialogName = null;
        switch (view.getId()) {
        case R.id.btnOrderProduct:
            // 订购产品
            boolean canOrder = true;
            // An opened entry blocks the order when the chosen name contains it as a substring, so
            // an opened "X" also blocks "X City".
            if (cityMode) {
                dialogName = fjCityNames[cityIndex];
                // 选择了福建城市
                outter:
                for (String city : openedCities) {
                    if (dialogName.contains(city)) {
                        ToastUtil2.showLong("当前地市已经开通，不能重复订购！");
                        canOrder = false;
                        break outter;
                    }
                }
            } else {
                // 其他省份
                dialogName = provinceNames[provIndex];
                for (String province : openedProvinces) {
                    if (dialogName.contains(province)) {
                        ToastUtil2.showLong("当前省份已经开通，不能重复订购！");
                        canOrder = false;
                        break;
                    }
                }
            }

            if (canOrder) {
                // Even a region not yet opened is refused when the login number's location text
                // contains the chosen name.
                if (callerInfo != null && !TextUtils.isEmpty(callerInfo.getStrLocation()) && callerInfo.getStrLocation().contains(dialogName)) {
                    ToastUtil2.showLong("当前号码归属地已经是" + dialogName + "，无须订购！");
                } else {
                    // The block is labeled so the limit branches can leave it before anything is
                    // reported or ordered.
                    ordering: {
                        int productId = 0;
                        int accNbr = 0;
                        long comboProductId = 0;
                        int actionType = 1;
                        if (cityMode) {
                            // The product id follows the number of cities already opened: 0 gives
                            // 10000029, 1 gives 10000511, 2 gives 10000512, and three or more is
                            // refused.
                            int count = openedCities.size();
                            if (count == 0) {
                                // 第一个城市
                                productId = 10000029;
                            } else if (count == 1) {
                                productId = 10000511;
                            } else if (count == 2) {
                                productId = 10000512;
                            } else {
                                ToastUtil2.showLong("目前省内只能开通三个地市!您不能再开通了");
                                break ordering;
                            }
                            // Integer.valueOf throws NumberFormatException if the selected code is
                            // not numeric.
                            accNbr = Integer.valueOf(fjCityCodes[cityIndex]);
                            if (fjOrderId != 0) {
                                // 该城市叠加
                                actionType = 2;
                            }
                            
                            // An operatorType other than 2 or 3 leaves comboProductId at 0.
                            if (operatorType == 2) {
                                comboProductId = cityProductIdOp2;
                            } else if (operatorType == 3) {
                                comboProductId = cityProductIdOp3;
                            }
                        } else {
                            // 其他省份
                            int count = openedProvinces.size();
                            // Provinces allow two: 0 opened gives 10000029, 1 gives 10000511, and
                            // two or more is refused.
                            if (count == 0) {
                                // 第一个省份
                                productId = 10000029;
                            } else if (count == 1) {
                                productId = 10000511;
                            } else {
                                ToastUtil2.showLong("目前省际只能开通两个省份!您不能再开通了");
                                break ordering;
                            }

                            accNbr = Integer.valueOf(provinceCodes[provIndex]);

                            if (otherOrderId != 0) {
                                // 该省份叠加
                                actionType = 2;
                            }
                            
                            if (operatorType == 2) {
                                comboProductId = provProductIdOp2;
                            } else if (operatorType == 3) {
                                comboProductId = provProductIdOp3;
                            }
                        }

                        MarketRequestManager.reportBehavior( businessHttp, "11", null, String.valueOf(accNbr) );
                        // The existing order id is chosen by the same mode that set actionType, so
                        // the two stay consistent.
                        orderManager.orderTwoCityCombo(productId, accNbr, cityMode ? fjOrderId : otherOrderId, actionType, comboProductId);
                    }
                }
            }
            // This counts every press of the order button, including refused ones.
            StatisiticUtil.functiontSatistics(this, "two_city_open");
            break;
        case R.id.cbProductMore:
            CheckBox cbMore = (CheckBox)view;
            // The checkbox state is read after the click has toggled it, so checked means the
            // details have just been expanded.
            if (cbMore.isChecked()) {
                productDetailView.setVisibility(View.VISIBLE);
                cbMore.setText("收起");
            } else {

                productDetailView.setVisibility(View.GONE);
                cbMore.setText("更多");
            }
            break;
        case R.id.tvProv:
            // 省份选择
            String provinces[] = provinceNames;
            if (provinces == null || provinces.length == 0) {
                break;
            }
            // Each dialog is built on first tap and reused afterwards, keeping its listener.
            if (provDialog == null) {
                provDialog = new CommonDialog(this);
                provDialog.setTitleText("省份选择");
                provDialog.setItems(provinces);
                provDialog.setDialogListener(provinceListener);
            }
            provDialog.show();
            break;

        case R.id.tvCity:
            String cities[] = fjCityNames;
            if (cityDialog == null) {
                cityDialog = new CommonDialog(this);
                cityDialog.setTitleText("城市选择");
                cityDialog.setItems(cities);
                cityDialog.setDialogListener(cityListener);
            }
            cityDialog.show();
            break;
        default:
            break;
        }
    }

    private final class City {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The cache is cleared and the field set to null, so nothing may touch cityCache after
        // onDestroy.
        cityCache.clear();
        cityCache = null;
    }

    // 显示其他省份未开通
    static void showOtherNotOpen(TwoCityActivity activity) {
        // The activity is passed in explicitly: this hides the opened-city layout and shows the
        // not-opened text for other provinces.
        activity.openCityLayout.setVisibility(View.GONE);
        activity.notOpenView.setVisibility(View.VISIBLE);
        activity.notOpenView.setText(R.string.twoCityNotOpenOther);
    }

    @Override
    public void onSuccess(BusinessRequest request, Object data) {

        super.onSuccess(request, data);
        // Only ResOrderTwoCityCombo responses are handled. resp_code 0 means success and re-runs
        // the list query; otherwise resp_desc is shown when present, or else a generic failure. A
        // missing prmOut shows a system-error message.
        if (data instanceof ResOrderTwoCityCombo) {
            ResOrderTwoCityCombo response = (ResOrderTwoCityCombo) data;
            if (response.prmOut != null) {
                if (response.prmOut.resp_code == 0) {
                    ToastUtil2.showLong("订购成功");
                    // 刷新列表
                    orderManager.queryTwoCityList(orderCallback);
                    StatisiticUtil.functiontSatistics(this, "two_city_open_success");
                }else if(!TextUtils.isEmpty(response.prmOut.resp_desc)){
                    ToastUtil2.showLong(response.prmOut.resp_desc);
                }else {
                    ToastUtil2.showLong("订购失败!");
                }

            } else {
                ToastUtil2.showLong("订购失败,系统异常!");
            }

        }
        
    }

    /**
     * These listeners and callbacks are field initializers that capture this activity, so they
     * exist before onCreate runs.
     */
    CommonDialog.OnDialogButtonListener provinceListener = new ProvinceSelectListener(this);

    CommonDialog.OnDialogButtonListener cityListener = new CitySelectListener(this);

    // 已开通的地市列表
    ArrayList<String> openedCities = new ArrayList<String>();

    // 已开通的省份列表
    ArrayList<String> openedProvinces = new ArrayList<String>();

    ResultListener queryCallback = new QueryUserComboCallback(TwoCityActivity.this);

    ResultListener orderCallback = new QueryTwoCityListCallback(TwoCityActivity.this);

    /**
     * Reloads the opened list and the user combo; v is not used, which is why onCreate can pass
     * null.
     */
    public void onClickTitleRight(View v) {
        orderManager.queryTwoCityList(orderCallback);
        orderManager.queryUserCombo(queryCallback);
    }
    
    /**
     * These are the same three product ids that onClick writes as literals, ordered by how many
     * regions are already opened.
     */
    private final int productIdNone = 10000029;

    private final int productIdOne = 10000511;

    private final int productIdTwo = 10000512;
    
    /**
     * Combo product ids sent with each order: the city pair is used when cityMode is true, the
     * province pair otherwise, and within each pair operatorType 2 or 3 picks one.
     */
    private final long cityProductIdOp2 = 9020410001L;
    
    private final long provProductIdOp2 = 9020410002L;

    private final long cityProductIdOp3 = 9020480001L;

    private final long provProductIdOp3 = 9020480002L;
}

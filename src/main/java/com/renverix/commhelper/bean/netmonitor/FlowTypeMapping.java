/*
 * Maps flow-product IDs to BestFlowInfo records (type code, price label, amount label) and turns
 * type codes into display text and background drawables. A single lazily created instance owns a
 * HashMap seeded from its public BestFlowInfo fields. getFlowType looks products up there by
 * deal_id and falls back to UNKNOWN. updateBestFlow reads two online config strings through
 * MobclickAgent and edits or adds map entries, so it must run before getFlowType can see remote
 * products. getDisplay4GProduct parses the same "best_product_4g" string into BestProduct objects
 * whose IDs the map can then resolve.
 */
package com.renverix.commhelper.bean.netmonitor;

import android.content.Context;
import android.text.TextUtils;

import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.netmonitor.req.BestProduct;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;

public class FlowTypeMapping {
    /**
     * The shared instance, null until the first getInstance call and reused after that.
     */
    private static FlowTypeMapping typeMapping = null;
    /**
     * 底包产品
     */
    public static final int BASE_PRODUCT = 100;
    /**
     * 流量加油包
     */
    public static final int REFUEL_PRODUCT = 200;

    /**
     * 4G加油包
     */
    public static final int REFUEL_4G_PRODUCT = 400;

    /**
     * 夜间优享包
     */
    public static final int NIGHT_PRODUCT = 300;
    /**
     * 校园WLAN信包
     */
    public static final int WLAN_SCHOOL_PRODUCT = 600;

    /**
     * 大众WLAN信包
     */
    public static final int WLAN_PUBLIC_PRODUCT = 500;


    /**
     * 4G飞享产品
     */
    public static final int BASE_4G_FLYING_PACKAGE = 1003;
    /**
     *可选5元流量包
     */
    public BestFlowInfo BASE_5RMB = new BestFlowInfo("1000210014", BASE_PRODUCT, "(5元)", "30M");
    /*
     *可选10元流量包
     */
    public BestFlowInfo BASE_10RMB = new BestFlowInfo("1000210008", BASE_PRODUCT, "(10元)", "70M");
    //可选20元流量包
    public BestFlowInfo BASE_20RMB = new BestFlowInfo("1000210009", BASE_PRODUCT, "(20元)", "150M");
    //可选30元流量包
    public BestFlowInfo BASE_30RMB = new BestFlowInfo("1000210060", BASE_PRODUCT, "(30元)", "280M");
    //可选50元流量包
    public BestFlowInfo BASE_50RMB = new BestFlowInfo("1000210010", BASE_PRODUCT, "(50元)", "500M");
    //流量加油包:免费
    public BestFlowInfo REFUEL_0RMB = new BestFlowInfo("1000210034", REFUEL_PRODUCT, "(免费)", "50M");
    //流量加油包:4G加油包10元
    public BestFlowInfo REFUEL_4G = new BestFlowInfo("1000210077", REFUEL_4G_PRODUCT, "(10元)", "100M");
    //流量加油包:3元
    public BestFlowInfo REFUEL_3RMB = new BestFlowInfo("1000210041", REFUEL_PRODUCT, "(3元)", "10M");
    //流量加油包:10元
    public BestFlowInfo REFUEL_10RMB = new BestFlowInfo("1000210043", REFUEL_PRODUCT, "(10元)", "70M");
    //流量加油包:20元
    public BestFlowInfo REFUEL_20RMB = new BestFlowInfo("1000210044", REFUEL_PRODUCT, "(20元)", "150M");
    //流量加油包:50元
    public BestFlowInfo REFUEL_50RMB = new BestFlowInfo("1000210097", REFUEL_PRODUCT, "(50元)", "600M");
    //夜间优享包:5元
    public BestFlowInfo NIGHT_5RMB = new BestFlowInfo("1000410005", NIGHT_PRODUCT, "(5元)", "500M");
    //夜间优享包:10元
    public BestFlowInfo NIGHT_10RMB = new BestFlowInfo("1000410006", NIGHT_PRODUCT, "(10元)", "1G");
    //夜间优享包:20元
    public BestFlowInfo NIGHT_20RMB = new BestFlowInfo("1000410007", NIGHT_PRODUCT, "(20元)", "3G");

    //校园WLAN信包:5元
    public BestFlowInfo WLAN_SCHOOL_5RMB = new BestFlowInfo("18000034", WLAN_SCHOOL_PRODUCT, "(5元)", "100小时");
    //校园WLAN信包:10元
    public BestFlowInfo WLAN_SCHOOL_10RMB = new BestFlowInfo("18000035", WLAN_SCHOOL_PRODUCT, "(10元)", "250小时");
    //校园WLAN信包:40元
    public BestFlowInfo WLAN_SCHOOL_40RMB = new BestFlowInfo("18000036", WLAN_SCHOOL_PRODUCT, "(40元)", "不限时");


    //底:10元
    public BestFlowInfo BASE_2014_10RMB = new BestFlowInfo("602801002", BASE_PRODUCT, "(10元)", "70M");
    //底:20元
    public BestFlowInfo BASE_2014_20RMB = new BestFlowInfo("602801003", BASE_PRODUCT, "(20元)", "150M");
    //底:30元
    public BestFlowInfo BASE_2014_30RMB = new BestFlowInfo("602801004", BASE_PRODUCT, "(30元)", "500M");
    //底:40元
    public BestFlowInfo BASE_2014_40RMB = new BestFlowInfo("602801005", BASE_PRODUCT, "(40元)", "700M");
    //底:50元
    public BestFlowInfo BASE_2014_50RMB = new BestFlowInfo("602801006", BASE_PRODUCT, "(50元)", "1G");
    //底:70元
    public BestFlowInfo BASE_2014_70RMB = new BestFlowInfo("602801007", BASE_PRODUCT, "(70元)", "2G");
    //底:100元
    public BestFlowInfo BASE_2014_100RMB = new BestFlowInfo("602801008", BASE_PRODUCT, "(100元)", "3.5G");
    //底:130元
    public BestFlowInfo BASE_2014_130RMB = new BestFlowInfo("602801009", BASE_PRODUCT, "(130元)", "5G");
    //底:180元
    public BestFlowInfo BASE_2014_180RMB = new BestFlowInfo("602801010", BASE_PRODUCT, "(180元)", "8G");
    //底:280元
    public BestFlowInfo BASE_2014_280RMB = new BestFlowInfo("602801011", BASE_PRODUCT, "(280元)", "15G");

    /**
     * Fallback that getFlowType returns for a null product, an unregistered ID or any lookup
     * error. It is not put in the map, so its ID "0" only matches if remote config registers it.
     */
    public BestFlowInfo UNKNOWN = new BestFlowInfo("0", BASE_PRODUCT, "(未知)", "未知");

    //映射数据存放队列
    private HashMap<String, BestFlowInfo> typeMappingData = new HashMap<String, BestFlowInfo>();


    /**
     * 单例模式
     */
    private FlowTypeMapping() {
        // Field initializers run before this constructor body, so every BestFlowInfo field already
        // exists here. The map stores the same objects as the public fields, so edits that
        // updateBestFlow makes through the map also show through fields such as BASE_5RMB.
        typeMappingData.clear();
        // All seeded IDs are distinct, so no put overwrites another and the map starts with 27
        // entries; UNKNOWN is left out.
        typeMappingData.put(BASE_5RMB.getItemId(), BASE_5RMB);
        typeMappingData.put(BASE_10RMB.getItemId(), BASE_10RMB);
        typeMappingData.put(BASE_20RMB.getItemId(), BASE_20RMB);
        typeMappingData.put(BASE_30RMB.getItemId(), BASE_30RMB);
        typeMappingData.put(BASE_50RMB.getItemId(), BASE_50RMB);
        //流量加油包
        typeMappingData.put(REFUEL_0RMB.getItemId(), REFUEL_0RMB);
        typeMappingData.put(REFUEL_10RMB.getItemId(), REFUEL_10RMB);
        typeMappingData.put(REFUEL_20RMB.getItemId(), REFUEL_20RMB);
        typeMappingData.put(REFUEL_3RMB.getItemId(), REFUEL_3RMB);
        typeMappingData.put(REFUEL_50RMB.getItemId(), REFUEL_50RMB);
        //4G加油包
        typeMappingData.put(REFUEL_4G.getItemId(), REFUEL_4G);
        //夜间优享包
        typeMappingData.put(NIGHT_5RMB.getItemId(), NIGHT_5RMB);
        typeMappingData.put(NIGHT_10RMB.getItemId(), NIGHT_10RMB);
        typeMappingData.put(NIGHT_20RMB.getItemId(), NIGHT_20RMB);
        //校园WLAN信包产品
        typeMappingData.put(WLAN_SCHOOL_5RMB.getItemId(), WLAN_SCHOOL_5RMB);
        typeMappingData.put(WLAN_SCHOOL_10RMB.getItemId(), WLAN_SCHOOL_10RMB);
        typeMappingData.put(WLAN_SCHOOL_40RMB.getItemId(), WLAN_SCHOOL_40RMB);


        typeMappingData.put(BASE_2014_10RMB.getItemId(), BASE_2014_10RMB);
        typeMappingData.put(BASE_2014_20RMB.getItemId(), BASE_2014_20RMB);
        typeMappingData.put(BASE_2014_30RMB.getItemId(), BASE_2014_30RMB);
        typeMappingData.put(BASE_2014_40RMB.getItemId(), BASE_2014_40RMB);
        typeMappingData.put(BASE_2014_50RMB.getItemId(), BASE_2014_50RMB);
        typeMappingData.put(BASE_2014_70RMB.getItemId(), BASE_2014_70RMB);
        typeMappingData.put(BASE_2014_100RMB.getItemId(), BASE_2014_100RMB);
        typeMappingData.put(BASE_2014_130RMB.getItemId(), BASE_2014_130RMB);
        typeMappingData.put(BASE_2014_180RMB.getItemId(), BASE_2014_180RMB);
        typeMappingData.put(BASE_2014_280RMB.getItemId(), BASE_2014_280RMB);
    }

    /**
     * Builds the instance on the first call and returns that same instance on every later call.
     */
    public static FlowTypeMapping getInstance() {
        if (typeMapping == null) {
            typeMapping = new FlowTypeMapping();
        }
        return typeMapping;
    }

    /**
     * 获取产品描述
     *
     * @param productType
     * @return
     */
    public static String getProductDesc(int productType) {
        // Starts empty, so a type code outside the seven cases, for example 1000, returns an empty
        // string.
        String productDesc = "";
        switch (productType) {
            case BASE_PRODUCT:
                productDesc = "可选流量包";
                break;
            case REFUEL_PRODUCT:
                productDesc = "流量加油包";
                break;
            case WLAN_SCHOOL_PRODUCT:
                productDesc = "校园WLAN包";
                break;
            case WLAN_PUBLIC_PRODUCT:
                productDesc = "大众WLAN包";
                break;
            case NIGHT_PRODUCT:
                productDesc = "夜间流量包";
                break;
            case REFUEL_4G_PRODUCT:
                // The two leading spaces are part of the returned text, so 400 yields "  4G加油包".
                productDesc = "  4G加油包";
                break;
            case BASE_4G_FLYING_PACKAGE:
                productDesc = "4G飞享套餐";
                break;
        }
        return productDesc;
    }

    /**
     * 获取产品背景
     *
     * @param productType
     * @return
     */
    public static int getProductBg(int productType) {
        // Starts with the general flow background. Only 400, 500, 600 and 1003 pick another
        // drawable, so base, refuel and night packages (100, 200, 300) keep this one.
        int productBg = R.drawable.flow_new_bak;
        switch (productType) {
            case REFUEL_4G_PRODUCT:
                productBg = R.drawable.flow_4g_bak;
                break;
            case WLAN_PUBLIC_PRODUCT:
                productBg = R.drawable.wlan_normal_bak;
                break;
            case WLAN_SCHOOL_PRODUCT:
                productBg = R.drawable.wlan_school_bak;
                break;
            case BASE_4G_FLYING_PACKAGE:
                productBg = R.drawable.best_4g_flying_package;
            break;
        }
        return productBg;

    }


    /**
     * 获取流量映射信息
     */
    public BestFlowInfo getFlowType(BestProduct product) {
        BestFlowInfo bestFlowInfo;
        //空判断
        if (product == null) {
            return UNKNOWN;
        }
        try {
            // The key is deal_id converted with String.valueOf and must equal a map key exactly,
            // such as "1000210014" for BASE_5RMB.
            String productID = String.valueOf(product.deal_id);
            // containsKey is checked before get, so a missing ID yields UNKNOWN instead of null.
            // Because every stored value is non-null, this method never returns null.
            if (typeMappingData != null && typeMappingData.size() > 0 && typeMappingData.containsKey(productID)) {
                bestFlowInfo = typeMappingData.get(productID);
            } else {
                bestFlowInfo = UNKNOWN;
            }
        } catch (Exception e) {
            bestFlowInfo = UNKNOWN;
        }
        return bestFlowInfo;
    }

    /**
     * 获取需要显示的4G产品
     *
     * @param content
     * @return
     */
    public ArrayList<BestProduct> getDisplay4GProduct(Context content) {
        ArrayList<BestProduct> list = new ArrayList<BestProduct>();
        try {
            //优先从友盟缓存中取
            String product_list_all = MobclickAgent.getConfigParams(content, "best_product_4g");
            if (!TextUtils.isEmpty(product_list_all)) {
                //获取所有注册产品
                String[] products = product_list_all.split("#");
                if (products != null && products.length > 0) {
                    for (String product : products) {
                        //不同属性间分割
                        String arrar[] = product.split("_");
                        // At least six fields are needed because field 5 is read, and only records
                        // whose field 4 is exactly "1" are listed. For example,
                        // "1000210077_400_(10元)_100M_1_4G加油包" gives deal_id 1000210077, deal_type
                        // 400 and name "4G加油包"; the same record with field 4 set to "0" is
                        // skipped.
                        if (arrar != null && arrar.length > 5) {
                            if (arrar[4] != null && arrar[4].equals("1")) {
                                BestProduct bestProduct = new BestProduct();
                                // A non-numeric ID or type throws here. The catch below then
                                // returns the list built so far, so earlier records are kept and
                                // later ones are dropped.
                                bestProduct.deal_id = Long.parseLong(arrar[0]);
                                bestProduct.deal_type = Integer.parseInt(arrar[1]);
                                bestProduct.deal_id_name = arrar[5];
                                list.add(bestProduct);
                            }
                        }
                    }
                    return list;
                }
            }
            // Missing or empty config yields an empty list, never null.
            return list;
        } catch (Exception e) {
            return list;
        }
    }

    /**
     * 从友盟中获取流量更新信息,如果有新的
     */
    public void updateBestFlow(Context ct) {
        System.out.println("updateBestFlow");
        try {
            //更新流量信息
            String product_list_all = MobclickAgent.getConfigParams(ct, "best_flow_info");
            if (!TextUtils.isEmpty(product_list_all)) {
                //获取所有注册产品
                String[] products = product_list_all.split("#");
                if (products != null && products.length > 0) {
                    for (String product : products) {
                        //不同属性间分割
                        String arrar[] = product.split("_");
                        if (arrar != null && arrar.length > 3) {
                            //产品ID
                            String productID = arrar[0];
                            // A known ID is updated in place, which also changes the matching
                            // public field; an unknown ID gets a new entry. For example,
                            // "18000034_600_(6元)_120小时" would relabel WLAN_SCHOOL_5RMB with "(6元)"
                            // and "120小时". If the same ID appears twice, the later record's values
                            // win.
                            BestFlowInfo bestFlowInfo = typeMappingData.get(productID);
                            // A non-numeric type skips only this record. Later records are still
                            // applied.
                            Integer itemType;
                            try {
                                itemType = Integer.valueOf(arrar[1]);
                            } catch (NumberFormatException e) {
                                System.out.println("updateBestFlow skip: " + productID);
                                continue;
                            }
                            if (bestFlowInfo == null) {
                                bestFlowInfo = new BestFlowInfo(productID, itemType, arrar[2], arrar[3]);
                                typeMappingData.put(productID, bestFlowInfo);
                            } else {
                                // Price and count are set before the type.
                                bestFlowInfo.setItemPrice(arrar[2]);
                                bestFlowInfo.setItemCount(arrar[3]);
                                bestFlowInfo.setItemType(itemType);
                            }

                        }
                    }
                }
            }
        } catch (Exception e) {
        }

        // Any other failure in the first pass ends that pass but is swallowed, so this second pass
        // still runs.
        try {
            //更新产品信息
            String product_list_all = MobclickAgent.getConfigParams(ct, "best_product_4g");
            if (!TextUtils.isEmpty(product_list_all)) {
                //获取所有注册产品
                String[] products = product_list_all.split("#");
                if (products != null && products.length > 0) {
                    for (String product : products) {
                        //不同属性间分割
                        String arrar[] = product.split("_");
                        // Six fields are required here even though only four are read, which
                        // matches the format getDisplay4GProduct expects.
                        if (arrar != null && arrar.length > 5) {
                            //产品ID
                            String productID = arrar[0];
                            BestFlowInfo bestFlowInfo = typeMappingData.get(productID);
                            Integer itemType;
                            try {
                                itemType = Integer.valueOf(arrar[1]);
                            } catch (NumberFormatException e) {
                                System.out.println("updateBestFlow skip: " + productID);
                                continue;
                            }
                            if (bestFlowInfo == null) {
                                bestFlowInfo = new BestFlowInfo(productID, itemType, arrar[2], arrar[3]);
                                typeMappingData.put(productID, bestFlowInfo);
                            } else {
                                bestFlowInfo.setItemType(itemType);
                                bestFlowInfo.setItemPrice(arrar[2]);
                                bestFlowInfo.setItemCount(arrar[3]);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
    }

}

package com.renverix.commhelper.bean.netmonitor.req;

import java.io.Serializable;

/**
 * 黄金流量优选内部处理参数bean
 */
public class BestProduct extends BestProductReq_PrmIn implements Serializable {

    /**行销位置*/
    /** 首页之基础包优选 */
    public static final int BEST_BASE = 100;
    /** 加油包优选 */
    public static final int BEST_REFUEL = 200;
    /** 夜间包优选 */
    public static final int BEST_NIGHT = 300;
    /** 4G超值包优选 */
    public static final int BEST_4G = 400;
    /** 免费无线公共包优选 */
    public static final int BEST_WLAN_PUBLIC = 500;
    /** 免费无线校园包优选 */
    public static final int BEST_WLAN_SCHOOL = 600;

    /** 基础包移动产品产品 */
    public static final int BASE_4G_PRODUCT = 1003;

    /** 是否为热门产品 */
    public boolean isHot;

    /** 优选产品业务类型 */
    public int deal_type;


    /** 优选产品期望说明 */
    public  String deal_id_desc;
}

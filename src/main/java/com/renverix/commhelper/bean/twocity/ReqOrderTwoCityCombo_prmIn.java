/*
 * Input parameters of a combo order: whether to send an order SMS (default 1), one parameter id
 * and value pair, a subscription id, the target object and one user product.
 */
package com.renverix.commhelper.bean.twocity;

//请求参数实体
public class ReqOrderTwoCityCombo_prmIn{

    public int send_sms  = 1;// int  是否需要发送订购短信
    
    public int para_id;// int

    public int para_value;// int
    
    public long subscription_id;
    
    public ReqOrderTwoCityCombo_object_info object_info = new ReqOrderTwoCityCombo_object_info();
    
    public ReqOrderTwoCityCombo_user_product_list user_product_list = new ReqOrderTwoCityCombo_user_product_list();
}

/*
 * Wraps the single user product that a combo order request carries.
 */
package com.renverix.commhelper.bean.twocity;

//请求参数实体
public class ReqOrderTwoCityCombo_user_product_list{

    public ReqOrderTwoCityCombo_user_product user_product=new ReqOrderTwoCityCombo_user_product();
}

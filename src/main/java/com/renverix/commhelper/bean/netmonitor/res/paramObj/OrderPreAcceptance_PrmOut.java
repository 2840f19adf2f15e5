/*
 * Holds a pre-acceptance reply: the inherited order-product fields, a success flag and a list of
 * OrderPreMutexData notices.
 */
package com.renverix.commhelper.bean.netmonitor.res.paramObj;

import com.renverix.commhelper.bean.netmonitor.res.OrderProduct_PrmOut;

import java.util.ArrayList;

/**
 * 
  * @ClassName: OrderPreAcceptance_PrmOut
  * @Description: 操作提交PreAccept返回数据封装
  *
 */
public class OrderPreAcceptance_PrmOut extends OrderProduct_PrmOut{
	
	
	
	public boolean isSuccess;//是否成功
	public ArrayList<OrderPreMutexData> data;
	
	

}

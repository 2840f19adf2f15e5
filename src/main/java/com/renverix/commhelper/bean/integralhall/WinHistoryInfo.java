package com.renverix.commhelper.bean.integralhall;

/**获得最新中奖记录
 * 
 */
public class WinHistoryInfo {
	/**
	 * Every field, including the time and the claimed flag, is raw text and null until set.
	 */
	public  String phoneno; //号码
	public String product_id; //商品编码
	public String product_name; //商品名称
	public String product_type; //商品类别
	public String  bingotime; //中奖时间
	public String  isGet; //是否领取
	public  String sale_id;  //商品销售品编码
	public  String prompt;//提示信息
}

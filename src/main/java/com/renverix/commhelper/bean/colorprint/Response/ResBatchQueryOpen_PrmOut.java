/*
 * Batch query output with a response code, a description and one record per phone number.
 * getOrderStatus joins the records' order flags into one string.
 */
package com.renverix.commhelper.bean.colorprint.Response;

import java.util.ArrayList;

public class ResBatchQueryOpen_PrmOut {
	public String resp_code;
	public String resp_desc;
	public ArrayList<ResBatchQueryOpenBean> data;
	
	/**
	 * Joins the isOrder values with commas in list order. For example, flags "1", "0" and "1" give
	 * "1,0,1". A null or empty list gives "", and a null flag appears as "null".
	 */
	public String getOrderStatus()
	{
		StringBuilder sb = new StringBuilder("");
		
		if (data != null && data.size() > 0)
		{
			ResBatchQueryOpenBean rqo = null;
			for (int i = 0; i < data.size(); i++)
			{
				rqo = data.get(i);
				
				if (i == 0)
				{
					sb.append(rqo.isOrder);
				}
				else
				{
					sb.append(",");
					sb.append(rqo.isOrder);
				}
			}
		}
		
		return sb.toString();
	}
}

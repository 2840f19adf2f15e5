/*
 * Plain holder for the fields of one order result, covering product, timing, result, acceptance
 * serial and notification text. Every field is public and also has a getter and setter, so direct
 * access and accessors read and write the same state. No validation or conversion happens
 * anywhere, and every value stays as the String it was given.
 */
package com.renverix.commhelper.bean.integralhall;

public class OrderInfo {

	/**
	 * Field names keep their underscores, and the accessor names repeat them, such as
	 * getSale_id_name.
	 */
	public String sale_id_name;// 商品名称
	/**
	 * Both times are plain Strings, so no date format or ordering between them is enforced here.
	 */
	public String inure_time;// 生效时间
	public String expire_time;// 失效时间
	public String msg_desc;// 描述信息
	/**
	 * result_code and result_msg are independent fields, so nothing here keeps a failure reason in
	 * step with the code.
	 */
	public String result_code;// 处理结果
	public String deal_time_type;// 处理时间类型
	public String result_msg;// 处理失败原因
	public String accept_id;// 业务受理流水号
	public String description;// 商品描述
	public String transmit_name;// 商品类别
	public String sale_id;// 销售品编码
	public String auth_result;// 校验结果
	/**
	 * Like every other field here, this starts as null until it is set directly or through its
	 * setter.
	 */
	public String sms_content;// 短信通知内容

	public String getSale_id_name() {
		return sale_id_name;
	}

	public void setSale_id_name(String sale_id_name) {
		this.sale_id_name = sale_id_name;
	}

	public String getInure_time() {
		return inure_time;
	}

	public void setInure_time(String inure_time) {
		this.inure_time = inure_time;
	}

	public String getExpire_time() {
		return expire_time;
	}

	public void setExpire_time(String expire_time) {
		this.expire_time = expire_time;
	}

	public String getMsg_desc() {
		return msg_desc;
	}

	public void setMsg_desc(String msg_desc) {
		this.msg_desc = msg_desc;
	}

	public String getResult_code() {
		return result_code;
	}

	public void setResult_code(String result_code) {
		this.result_code = result_code;
	}

	public String getDeal_time_type() {
		return deal_time_type;
	}

	public void setDeal_time_type(String deal_time_type) {
		this.deal_time_type = deal_time_type;
	}

	public String getResult_msg() {
		return result_msg;
	}

	public void setResult_msg(String result_msg) {
		this.result_msg = result_msg;
	}

	public String getAccept_id() {
		return accept_id;
	}

	public void setAccept_id(String accept_id) {
		this.accept_id = accept_id;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getTransmit_name() {
		return transmit_name;
	}

	public void setTransmit_name(String transmit_name) {
		this.transmit_name = transmit_name;
	}

	public String getSale_id() {
		return sale_id;
	}

	public void setSale_id(String sale_id) {
		this.sale_id = sale_id;
	}

	public String getAuth_result() {
		return auth_result;
	}

	public void setAuth_result(String auth_result) {
		this.auth_result = auth_result;
	}

	public String getSms_content() {
		return sms_content;
	}

	public void setSms_content(String sms_content) {
		this.sms_content = sms_content;
	}

}

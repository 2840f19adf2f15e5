package com.renverix.commhelper.bean.ringtone;

/**
 * All results are held as strings, so compare them with equals against "0", "1" or "2" rather than
 * parsing them.
 */
public class RingBusiness {
	// 获取铃音/打印的提示信息 
	//0 失败 1成功 2无铃音可选择 3超过设定项
	private String msg_ring; // 获取铃音的信息提示
	private String msg_print; // 获取打印的信息提示
	
	/**
	 * 查询铃音结果 0 成功,//1 失败; 2:该客户无铃音 返回notExsit 当numCode=2时,字段不为空
	 * {"n":0,"ts":1,"itl":[],"numCode":2,"nl":[]}
	 * 
	 */
	private String resRings; // 铃音查询结果
	/**
	 * 查询打印结果 0 成功,//1 失败; 2:该客户无打印铃音 返回notExsit 当numCode=2时,字段不为空
	 */
	
	private String resPrints; // 打印查询结果
	/**
	 * 手机号码
	 */
	private String phoneNums;

	public String getMsg_ring() {
		return msg_ring;
	}

	public void setMsg_ring(String msg_ring) {
		this.msg_ring = msg_ring;
	}

	public String getMsg_print() {
		return msg_print;
	}

	public void setMsg_print(String msg_print) {
		this.msg_print = msg_print;
	}

	public String getResRings() {
		return resRings;
	}

	public void setResRings(String resRings) {
		this.resRings = resRings;
	}

	public String getResPrints() {
		return resPrints;
	}

	public void setResPrints(String resPrints) {
		this.resPrints = resPrints;
	}

	public String getPhoneNums() {
		return phoneNums;
	}

	public void setPhoneNums(String phoneNums) {
		this.phoneNums = phoneNums;
	}

}

/*
 * Mutable static strings holding field names, flag values, operation names and numeric business
 * codes, all kept as text. BossApi reads several of them directly. It uses queryMsisdnByImsiOp and
 * business codes 3106, 1106, 3110, 3109 and 3111 as request types, and zeroValue as the platform
 * type on every request. The fields are public and not final, so any code can reassign them at
 * runtime, and every later request picks up the new value.
 */
package com.b.a.telecom.net;

public final class ProtocolConstants {
	public static String requestKey = "req";
	public static String requestTypeKey = "reqtype";
	public static String packageNameKey = "package_name";
	public static String publicKeyKey = "public_key";
	public static String platformTypeKey = "platform_type";

	/**
	 * Sent as the platform type by every BossApi request; zeroValueAlt holds the same text.
	 */
	public static String zeroValue = "0";
	public static String zeroValueAlt = "0";
	public static String phoneKey = "phone";
	public static String accountKey = "account";
	public static String loginTypeKey = "login_type";
	public static String oprTypeKey = "opr_type";
	public static String inureTypeKey = "inure_type";
	public static String imsiKey = "imsi";
	public static String productIdKey = "product_id";
	public static String reqParamKey = "reqparam";
	public static String psdKey = "psd";
	public static String passwordKey = "password";
	public static String msisdnKey = "msisdn";
	public static String subMsisdnKey = "sub_msisdn";
	public static String serviceIdKey = "service_id";
	public static String sendSmsKey = "send_sms";

	public static String objTypeKey = "obj_type";
	public static String objIdKey = "obj_id";
	public static String homeCityKey = "home_city";
	public static String oprCodeKey = "opr_code";
	public static String userProductKey = "user_product";
	public static String userProductListKey = "user_product_list";

	public static String isCheckKey = "is_check";

	/**
	 * Flag values are stored as the strings one and zero; falseValue and falseValueAlt hold the
	 * same text.
	 */
	public static String trueValue = "1";
	public static String falseValue = "0";
	public static String falseValueAlt = "0";

	public static String queryOneProductStatusOp = "query_oneproduct_status";
	public static String getTelephoneOp = "get_telphone";
	public static String queryMsisdnByImsiOp = "cc_qrymsisdn_by_imsi";
	public static String queryAllProductInureStatusOp = "query_allproduct_inurestatus";
	public static String psdAuthOp = "psd_auth";
	public static String queryMultiMsisdnOp = "cc_query_multi_msisdn";
	public static String queryHomeCityByMsisdnOp = "BM_186QryHomeCityByMsisdn";
	public static String cityPsdAuthOp = "w_city_psd_auth";
	public static String judgeCarrierByPhoneOp = "judge_fjcmcc_by_phone";
	public static String judgeCarrierByImsiOp = "judge_fjcmcc_by_imsi";

	/**
	 * Business codes are strings so that BossApi can pass them to setReqType exactly as it passes
	 * the named operation queryMsisdnByImsiOp.
	 */
	public static String bizCode3105 = "3105";
	public static String bizCode3106 = "3106";
	public static String bizCode3107 = "3107";

	public static String bizCode4101 = "4101";
	public static String bizCode5101 = "5101";

	public static String bizCode1100 = "1100";
	public static String bizCode1107 = "1107";
	public static String bizCode1108 = "1108";
	public static String bizCode3108 = "3108";
	public static String bizCode1106 = "1106";
	public static String bizCode1109 = "1109";
	public static String bizCode3110 = "3110";
	public static String bizCode3109 = "3109";
	public static String bizCode1110 = "1110";
	public static String bizCode3111 = "3111";
}

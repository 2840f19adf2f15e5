/*
 * Runs one BusinessRequest as an asynchronous task. doInBackground serializes the parameters,
 * encrypting prmIn when jiaMi is set, and sends them with the NetUtils call chosen by requestType.
 * It then parses the reply into classResult, decrypting prmOut for jiaMi requests. onPostExecute
 * decides success, shows a failure toast if asked, calls the ResultCallback and updates the
 * progress dialog shared through BusinessHttp. All three setters have to be called before
 * execution, because both phases use the request, callback and BusinessHttp without null checks.
 */
package com.renverix.commhelper.util.http;

import android.text.TextUtils;

import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.BaseResBean;
import com.renverix.commhelper.bean.colorprint.Response.CurCyResponse;
import com.renverix.commhelper.util.AesUtil;
import com.renverix.commhelper.util.ListUtils;
import com.renverix.commhelper.util.LogUtils;
import com.renverix.commhelper.util.SfaByteUtil;
import com.renverix.commhelper.view.custom.ToastUtil2;
import com.json.util.JsonHelper;

import org.json.JSONObject;

public class RequestTask extends AsyncTask<Void, Void, Object> {
	private static final String TAG = RequestTask.class.getSimpleName();
	/** 网络请求类 */
	private BusinessRequest mRequest;
	private BusinessHttp.ResultCallback rCallback;
	private BusinessHttp businessHttp;
	/**
	 * True from onPreExecute until onPostExecute or cancel clears it.
	 */
	public boolean asyncTaskState;

	public void setBusinessRequest(BusinessRequest request) {
		this.mRequest = request;
	}

	public void setBusinessHttp(BusinessHttp businessHttp) {
		this.businessHttp = businessHttp;
	}

	public void setResultCallback(BusinessHttp.ResultCallback callback) {
		this.rCallback = callback;
	}

	@Override
	protected Object doInBackground(Void... params) {
		// Runs on the worker thread through AsyncTaskCallable, not on the UI thread.
		rCallback.onPreExecute(mRequest);
		Object object = null;
		String jsonData;
		if (mRequest.jiaMi) {
			jsonData = toJsonEncrypt(mRequest);
		} else {
			jsonData = toJson(mRequest);
		}
		LogUtils.d(TAG, "doInBackground()请求_地址====" + mRequest.url);
		LogUtils.d(TAG, "doInBackground()请求_报文====" + jsonData);
		String responseData = null;
		// Type 0 sends a GET with the form-encoded params appended straight to url, with no '?'
		// inserted. Types 1 and 4 post through doPost, and type 3 posts DES-encrypted text through
		// doHttpPost. Any other type leaves responseData null, so the task returns null and ends
		// in onError.
		switch (mRequest.requestType) {
		case 0:
			responseData = NetUtils.doGetString(mRequest.url + jsonData, mRequest.encode);
			break;
		case 1:
			responseData = NetUtils.doPost(mRequest.url, jsonData);
			break;
		case 4:
			responseData = NetUtils.doPost(mRequest.url, jsonData);
			break;
		case 3:
			responseData = NetUtils.doHttpPost(mRequest.url, jsonData, true);
			break;
		}
		LogUtils.d(TAG, "doInBackground()响应_报文====" + responseData);
		if (!TextUtils.isEmpty(responseData)) {
			// This check comes before the classResult test, so a bare "-1" reply for reqTypeInt
			// 205 yields a CurCyResponse even when classResult is null.
			if (mRequest.reqTypeInt == 205 && ("-1").equals(responseData)) {
				CurCyResponse curCyResponse = new CurCyResponse();
				curCyResponse.setResult("300011");
				object = curCyResponse;
			} else if (mRequest.classResult != null) {
				try {
					if (mRequest.jiaMi) {
						object = decryptPrmOut(responseData, mRequest);
					} else {
						object = JsonHelper.fromJson(responseData, mRequest.classResult);
					}
				} catch (Exception e) {
					e.printStackTrace();
					LogUtils.e(TAG, "解析json异常=====" + e.toString());
				}
			} else {
				LogUtils.e(TAG, "doInBackground()响应对象类型为NULL====");
			}
		}
		return object;
	}

	@Override
	protected void onPostExecute(Object result) {
		super.onPostExecute(result);
		boolean success = false;
		// Integer.valueOf selects remove(Object), which deletes the entry equal to the id; a plain
		// int would remove by index instead.
		businessHttp.listProMsg.remove(Integer.valueOf(mRequest.proDialogMsgId)); // 将完成的请求ID删除
		success = !(result == null);
		if (result instanceof BaseResBean) {
			BaseResBean resData = (BaseResBean) result;
			// Success needs a non-null result, plus rtnCode 0 for BaseResBean results. For
			// example, a parsed response with rtnCode 1 goes to onError together with that object.
			if (resData.rtnCode != 0) {
				success = false;
			}
		}
		if (!success && mRequest.isShowToast) {
			LogUtils.i(TAG, "onPostExecute()请求失败=Toast提示=============");
			// A null result (no response, an unparseable body or an unknown type) shows the
			// timeout toast; a non-null failure shows the exception toast.
			if (result == null) {
				ToastUtil2.showLong(R.string.toast_req_timeout);
			} else {
				ToastUtil2.showLong(R.string.toast_req_exception);
			}
		}
		
		LogUtils.i(TAG, "onPostExecute()请求成功=onSuccess()更新UI======listProMsg.size()===" + businessHttp.listProMsg.size());
		if (success) {
			rCallback.onSuccess(mRequest, result);
		} else {
			rCallback.onError(mRequest, result);
		}
		// The dialog is shared by the requests of one BusinessHttp. It closes only when no pending
		// entries remain; otherwise it shows the first remaining one.
		if (businessHttp.mProDialog != null) {
			if (ListUtils.isEmpty(businessHttp.listProMsg)) {
				businessHttp.mProDialog.cancel();
			} else {
				businessHttp.mProDialog.setMessage(businessHttp.listProMsg.get(0));
			}
		}
		mRequest.reqState = false;
		asyncTaskState = false;
	}


	/** 取消异步任务 */
	@Override
	public boolean cancel(boolean mayInterruptIfRunning) {
		// The flags are cleared before super.cancel, so they read false even when the task had
		// already finished and cancel returns false.
		mRequest.reqState = false;
		asyncTaskState = false;
		return super.cancel(mayInterruptIfRunning);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		asyncTaskState = true;
		LogUtils.i(TAG, "onPreExecute()开始请求=================");
	}

	/**
	 * 请求参数转换成JSON格式文本
	 * 
	 * @param request
	 *            网络请求类
	 */
	private static String toJson(BusinessRequest request) {
		// Type 0 always form-encodes paramsMap, so a null map gives "" and the bare url is
		// requested. Other types use the first non-null of paramsMap, paramsObject, paramsXML and
		// paramsJSON.
		if (request.requestType == 0) {
			return NetUtils.mapToParams(request.paramsMap);
		} else if (request.paramsMap != null) {
			return JsonHelper.toJson(request.paramsMap);
		} else if (request.paramsObject != null) {
			return JsonHelper.toJson(request.paramsObject);
		} else if (request.paramsXML != null) {
			return request.paramsXML;
		} else {
			return request.paramsJSON;
		}
	}
	
	/**
	 * 加密
	 * @param request
	 */
	private String toJsonEncrypt(BusinessRequest request) {
		String jsonData = null;
		// Only the paramsObject path is encrypted and a map is sent as plain JSON. With neither
		// set this returns null, which doPost and doHttpPost answer with null.
		if (request.requestType == 0) {
			jsonData = NetUtils.mapToParams(request.paramsMap);
		} else if (request.paramsMap != null) {
			jsonData = JsonHelper.toJson(request.paramsMap);
		} else if (request.paramsObject != null) {
			jsonData = encryptPrmIn(request);
		}
		return jsonData;
	}
	
	/**
	 * prmIn加密
	 */
	private String encryptPrmIn(BusinessRequest request) {
		String jsonData = JsonHelper.toJson(request.paramsObject);
		LogUtils.d("NetUtils", "doInBackground()请求_报文====" + jsonData);
		try {
			JSONObject object = new JSONObject(jsonData);
			// isNull is true for a missing key or a JSON null, and such objects are sent
			// unencrypted. Otherwise the prmIn string is AES-encrypted, compressed with
			// SfaByteUtil and written back as a string in place.
			if (!object.isNull("prmIn")) {
				// 加密后压缩
				jsonData = SfaByteUtil.compress(AesUtil.encryptToByte(object.getString("prmIn"), 
						"AES_KEY_16_BYTES", "UTF-8"));
				object.put("prmIn", jsonData);
				jsonData = object.toString();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return jsonData;
	}
	
	/**
	 * prmOut解密
	 * @param response
	 * @param request
	 */
	private Object decryptPrmOut(String response, BusinessRequest request) {
		Object object = null;
		try {
			JSONObject jsonObject = new JSONObject(response);
			// Reverses encryptPrmIn: prmOut is uncompressed and decrypted, then stored back as a
			// nested JSON object so JsonHelper can map it onto classResult. A response without
			// prmOut is parsed as it is.
			if (!jsonObject.isNull("prmOut")) {
				// 解压，解密
				String jsonData_prmOut = AesUtil.decryptFromByte(SfaByteUtil.unCompress(
						jsonObject.getString("prmOut")), "AES_KEY_16_BYTES", "UTF-8");
				jsonObject.put("prmOut", new JSONObject(jsonData_prmOut));
				LogUtils.d("NetUtils", "doInBackground()响应_报文====" + jsonObject);
				object = JsonHelper.fromJson(jsonObject.toString(), request.classResult);
			} else {
				object = JsonHelper.fromJson(response, request.classResult);
			}
		} catch (Exception e) {
			e.printStackTrace();
			LogUtils.e("NetUtils", "解析json异常=====" + e.toString());
			// Any failure yields null, which onPostExecute reports through onError and, when
			// isShowToast is set, the timeout toast.
			object = null;
		}
		
		return object;
	}
}

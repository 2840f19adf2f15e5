/*
 * Starts the function a user picks, but only when the network is up and login has succeeded;
 * otherwise it shows a login toast. A function with an intentClass is started as an explicit
 * component. A function without one is looked up by functionId in bizCodePackages. If its package
 * is installed, that package's launch intent is started. If not, and functionType is 1,
 * AppDetailActivity opens with the serialized FunctionInfo. Any other function without a class
 * starts nothing.
 */
package com.renverix.commhelper.view.activity.center;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.function.FunctionInfo;
import com.renverix.commhelper.util.CommonUtil;
import com.renverix.commhelper.util.PackgerUtil;
import com.renverix.commhelper.util.PhoneInfoUtils;
import com.renverix.commhelper.view.custom.ToastUtil2;
import com.renverix.commhelper.view.widget.MyFunctionSelectView;

import java.util.HashMap;
import java.util.Map;

/**
 * 启动某个具体功能的模块
 * */
public final class FunctionLauncher implements MyFunctionSelectView.FunctionSelectListener {

    private Context context;
    
    /**
     * Static, so the map is shared by every instance, and each constructor puts the same pairs
     * again; a later duplicate biz code overwrites an earlier one.
     */
    public static Map<String, String> bizCodePackages = new HashMap<String, String>();

    public FunctionLauncher(Context context) {
        this.context = context;
        loadBizCodePackages();
    }

    private void loadBizCodePackages() {
    	String[] bizcodes = context.getResources().getStringArray(R.array.five_tong_bizcode);
    	String[] packages = context.getResources().getStringArray(R.array.five_tong_package);
    	// The two resource arrays pair up by index: packages must be at least as long as bizcodes
    	// or packages[i] throws, and any extra packages are ignored.
    	for(int i = 0;i<bizcodes.length;i++){
    		bizCodePackages.put(bizcodes[i], packages[i]);
    	}
    }
    
    @Override
    public final void onFunctionSelected(FunctionInfo functionInfo) {
        Intent intent = new Intent();

        if (CommonUtil.isNetworkAvailable(context) && PhoneInfoUtils.isLoginSuccess()) {
            if (TextUtils.isEmpty(functionInfo.intentClass)) {
            	//1.判断是否五统营手机应用
            	if(bizCodePackages.containsKey(functionInfo.functionId)){
            		//2.判断本地包是否存在
            		String packagename = bizCodePackages.get(functionInfo.functionId);
            		if(PackgerUtil.isAvilible(context,packagename)){
            			//3.已安装则直接启动该应用
            			intent = context.getPackageManager().getLaunchIntentForPackage(packagename);
            		}else{
            			//4.未安装时企业功能跳转到应用详情,需要序列化功能信息
            			if(functionInfo.functionType == 1) {
							Bundle bundle = new Bundle();
							bundle.putSerializable("functionInfo", functionInfo);
							intent.putExtras(bundle);
							intent.setComponent(new ComponentName(context,
									"com.renverix.commhelper.view.activity.group.AppDetailActivity"));
						} else {
							// Null marks "nothing to start" for the check that follows.
							intent = null;
						}
            		}
					if(intent!=null){
						context.startActivity(intent);
					}
            	}
            } else {
                intent.setComponent(new ComponentName(context, functionInfo.intentClass));
                // Only function "1006" gets the Open_Activity_Type extra; functionId must be
                // non-null here or equals throws.
                if(functionInfo.functionId.equals("1006")){
                	intent.putExtra("Open_Activity_Type", "OPEN_ACTIVITY_ToSms");
                }
                if (functionInfo.functionType == 1) {
                	Bundle bundle = new Bundle();
                    bundle.putSerializable("functionInfo", functionInfo);
                    intent.putExtras(bundle);
                }
                context.startActivity(intent);
            }
        } else {
        	ToastUtil2.showShort("尚未登录,请先登录");
        }
    }
}

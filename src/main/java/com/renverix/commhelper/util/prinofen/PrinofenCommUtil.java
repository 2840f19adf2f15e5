package com.renverix.commhelper.util.prinofen;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.prinofen.PrinofenContactBean;
import com.renverix.commhelper.bean.prinofen.PrinofenThreadBean;
import com.renverix.commhelper.util.CommonUtil;
import com.renverix.commhelper.util.StringOperate;
import com.renverix.commhelper.view.custom.CommonDialog;

import java.util.ArrayList;
import java.util.Calendar;

public class PrinofenCommUtil {

    private static final String TAG = PrinofenCommUtil.class.getSimpleName();

    public static String displayPrinofenName(PrinofenContactBean prinofenContactBean) {

        String tempDisplayName = "";

        String originalString = String.valueOf(StringOperate.nullToEmp(prinofenContactBean));
        if (!originalString.equals("")) {

            String prinofenLocalName = prinofenContactBean.getLocalName();
            String prinofenNickName = prinofenContactBean.getNickName();
            String mobileName = prinofenContactBean.getMobile();

            if (TextUtils.isEmpty(prinofenLocalName)) {
                if (!TextUtils.isEmpty(prinofenNickName)) {
                    tempDisplayName = prinofenNickName;
                } else {
                    tempDisplayName = mobileName;
                }
            } else {
                tempDisplayName = prinofenLocalName;
            }
        }

        return tempDisplayName;
    }

    public static String displayCoversationPrinofenName(PrinofenThreadBean prinofenThreadBean) {
        String tempDisplayName = "";

        String originalString = String.valueOf(StringOperate.nullToEmp(prinofenThreadBean));
        if (!originalString.equals("")) {

            String prinofenLocalName = prinofenThreadBean.getUserLocalName();
            String prinofenNickName = prinofenThreadBean.getUserNickName();
            String mobileName = prinofenThreadBean.getMobilePhone();

            if (TextUtils.isEmpty(prinofenLocalName)) {
                if (!TextUtils.isEmpty(prinofenNickName)) {
                    tempDisplayName = prinofenNickName;
                } else {
                    tempDisplayName = mobileName;
                }
            } else {
                tempDisplayName = prinofenLocalName;
            }
        }

        return tempDisplayName;
    }


    public static boolean isNight() {

        boolean isNight = true;
        Calendar cal = Calendar.getInstance();

        int hour = cal.get(Calendar.HOUR_OF_DAY);

        int minute = cal.get(Calendar.MINUTE);

        int temp = hour * 60 + minute;

        if (temp >= 0 && temp <= 360) {
            System.out.println("在范围内");
            isNight = true;
        } else {
            isNight = false;
            System.out.println("在范围外");
        }
        return isNight;
    }

    @TargetApi(9)
    public static void downloadAPK(Context mContext, String path) {

        Uri uri = Uri.parse(path);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        mContext.startActivity(intent);
    }


    public static NotificationManager clearPrinofenOldNotice(Context context) {
        NotificationManager nm = null;
        try {
            nm = (NotificationManager) (context.getSystemService(Context.NOTIFICATION_SERVICE));
            nm.cancel(2);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return nm;
    }

    public static void showPrinofenLoginDialog(final Activity activity) {
        new CommonDialog(activity).setTitleText(CommonUtil.getTextResIdToStr(R.string.call_tips))
                .setMessage(CommonUtil.getTextResIdToStr(R.string.prinofen_login_alert))
                .setLeftButtonText(CommonUtil.getTextResIdToStr(R.string.sure))
                .setLeftButtonListener(new EmptyDialogListener())
                .setRightButtonText(CommonUtil.getTextResIdToStr(R.string.cenal))
                .show();
    }

    public static boolean isContainHanzi(String name) {
        if (!TextUtils.isEmpty(name)) {
            int length = name.length();
            for (int i = 0; i < length; i++) {
                if (isHanzhi(name.charAt(i)))
                    return true;
            }
        }
        return false;
    }

    public static boolean isHanzhi(char c) {

        boolean result = false;

        if (c >= 0x4e00 && c <= 0x9fa5)
            result = true;

        return result;

    }

    public static String getSplitJointInt(ArrayList<Integer> integerList, String symbol) {

        if (integerList == null || integerList.isEmpty() || TextUtils.isEmpty(symbol)) {
            return null;
        }

        StringBuffer strBuffer = new StringBuffer();
        for (Integer i : integerList) {
            strBuffer.append(i.toString() + symbol);
        }
        // remove the trailing separator
        strBuffer.delete(strBuffer.length() - symbol.length(), strBuffer.length());
        return strBuffer.toString();
    }

}

package com.renverix.commhelper.util.sms;

import android.app.PendingIntent;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.telephony.SmsManager;

import com.renverix.commhelper.components.PreferenceHelper;
import com.renverix.commhelper.util.LogUtils;
import com.renverix.commhelper.util.StringOperate;
import com.renverix.commhelper.view.activity.sms.SmsAutoReplyActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class SmsContentObserver extends ContentObserver
{
    private Context context;
    private static final int SMS_NOTIFICATION_ID = 1;
    public static final int MSG_WHAT_UPDATERECORD = 11111;
    private String str_ContactPhone;
    private int unReadSmsCount;
    private String str_StartDate;
    private String str_StartTime;
    private String str_EndDate;
    private String str_EndTime;
    private String str_CurrentAutoSms;

    private boolean is_CutomTime;
    private boolean is_EnableAutoSms;
    private PreferenceHelper shared = PreferenceHelper.getInstance();

    /**
     * Creates a content observer.
     * 
     * @param handler
     *            The handler to run {@link #onChange} on, or null if none.
     */
    public SmsContentObserver(Handler handler)
    {
        super(handler);
    }

    public SmsContentObserver(Context context)
    {
        super(new Handler());
        this.context = context;
    }

    @Override
    public boolean deliverSelfNotifications()
    {
        return super.deliverSelfNotifications();
    }

    @Override
    public void onChange(boolean selfChange)
    {
        LogUtils.d("lmh", "--短信自动回复1---onChange-----");
        // 收到短信之后，读取短信内容，判断是否要自动回复短信
        str_ContactPhone = checkSmsInBoxUnRead(context);
        super.onChange(selfChange);
    }

    // 获取收件箱中未读取短信的份数
    private String checkSmsInBoxUnRead(Context context)
    {
        String num = "0";
        Uri smsInboxUri = Uri.parse("content://sms/inbox");
        String[] projection = new String[] { "address" };
        // 查询未读消息：read=0
        Cursor cSmsUnRead = context.getContentResolver().query(smsInboxUri,
                projection, "read=?", new String[] { "0" }, "date desc");
        if (cSmsUnRead != null)
        {
            // 未读消息数量
            unReadSmsCount = cSmsUnRead.getCount();
            if (unReadSmsCount != 0)
            {
                if (!cSmsUnRead.isFirst())
                {
                    cSmsUnRead.moveToFirst();
                    String contactPhone = cSmsUnRead.getString(cSmsUnRead.getColumnIndex("address"));
                    cSmsUnRead.close();
                    str_ContactPhone = StringOperate.getNumerToPhone(contactPhone);
                    num = str_ContactPhone;
                    // 到此已经获取了未读短信的满足条件的手机号码
                    // 根据条件判断是否发出回复短信
                    IsReceiveSms();
                }
            }
        }
        return num;
    }

    // 根据条件判断是否发出回复短信
    private void IsReceiveSms()
    {
        if (SmsUtil.isPhoneMobileNumberValid(str_ContactPhone))
        {
            InitLoadUserDate(context);
            if (checkIsSendAutoSms(context))
            {
                LogUtils.d("lmh", "------短信自动回复10------" + str_ContactPhone);
                // 发送短信并写库短信数据库
                sendSms(context, str_CurrentAutoSms, str_ContactPhone);
                insertSMSData(str_ContactPhone, str_CurrentAutoSms, context);
                Calendar ca = Calendar.getInstance();
                SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd");
                String curDate = format.format(new Date(ca.getTimeInMillis()));
                SharePreferencesOper.putSPValue(context, "Self2Other_"
                        + str_ContactPhone, Context.MODE_PRIVATE,
                        "Self2Other_" + str_ContactPhone, curDate);
                // 把此时短信回复的内容报存到sp里面
                saveSmsRecordList(context);

                // 每次生成短信之后都重新加载sp数据
                Intent messageintent = new Intent();
                messageintent.setAction("com.codeape.updaterecord");
                context.sendBroadcast(messageintent);
            }
        }
    }

    // 每次发短信之前,需要初始化读取sp数据
    private void InitLoadUserDate(Context context)
    {
        // 获取日期
        Calendar ca = Calendar.getInstance();
        SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd");
        String curDate = format.format(new Date(ca.getTimeInMillis()));
        // 初始化 初始化时间
        str_StartDate = curDate;
        str_EndDate = curDate;
        str_StartTime = "0:00";
        str_EndTime = "24:00";
        str_StartDate = SharePreferencesOper.getSPValue(context,
                "str_StartDate", Context.MODE_PRIVATE, "str_StartDate",
                str_StartDate);
        str_StartTime = SharePreferencesOper.getSPValue(context,
                "str_StartTime", Context.MODE_PRIVATE, "str_StartTime",
                str_StartTime);
        str_EndDate = SharePreferencesOper.getSPValue(context, "str_EndDate",
                Context.MODE_PRIVATE, "str_EndDate", str_EndDate);
        str_EndTime = SharePreferencesOper.getSPValue(context, "str_EndTime",
                Context.MODE_PRIVATE, "str_EndTime", str_EndTime);
        str_CurrentAutoSms = SharePreferencesOper.getSPValue(context,
                "str_CurrentAutoSms", Context.MODE_PRIVATE, "str_CurrentAutoSms", "");
        // 是否自定义了回复时间段
        is_CutomTime = SharePreferencesOper.getSPValue(context,
                "is_CutomTime", Context.MODE_PRIVATE, "is_CutomTime", false);
        is_EnableAutoSms = shared.getBoolean("sms_autoReply",
                false);
    }

    // 判断是否发送短信
    private boolean checkIsSendAutoSms(Context context)
    {
        boolean isCanSend = false;
        LogUtils.d("lmh", "------短信自动回复3------" + str_ContactPhone);
        // 判断是否满足总开关被打开
        if (!is_EnableAutoSms)
        {
            // 总开关没有打开
            LogUtils.d("lmh", "------短信自动回复4------" + str_ContactPhone);
            isCanSend = false;
        }
        else
        {
            // 总开关已经打开
            SimpleDateFormat format = null;
            Calendar ca = Calendar.getInstance();
            // 获取当前日期
            format = new SimpleDateFormat("yyyy/MM/dd");
            String curDate = format.format(new Date(
                    ca.getTimeInMillis()));
            // 获取当前时间
            format = new SimpleDateFormat("HH:mm");
            String curTime = format.format(new Date(
                    ca.getTimeInMillis()));
            // 获取指定联系人的"发送"的短信的最后日期进行判断
            String dateSender = SharePreferencesOper.getSPValue(context,
                    "Self2Other_" + str_ContactPhone, Context.MODE_PRIVATE,
                    "Self2Other_" + str_ContactPhone, "1970/01/01");
            // 读取指定联系人的"接收"的短信的最后日期，结果未使用
            SharePreferencesOper.getSPValue(context,
                    "Other２Self_" + str_ContactPhone, Context.MODE_PRIVATE,
                    "Other２Self_" + str_ContactPhone, "1970/01/01");
            LogUtils.d("lmh", "-----短信自动回复5------");            

            if (is_CutomTime)
            {
                LogUtils.d("lmh", "------短信自动回复6------" + str_ContactPhone);
                // 判断当前时间是否在自定义时间段里
                if (SmsAutoReplyActivity.parseDateTime(curDate,
                        curTime) < SmsAutoReplyActivity.parseDateTime(
                                str_StartDate, str_StartTime)
                        || SmsAutoReplyActivity.parseDateTime(curDate,
                                curTime) > SmsAutoReplyActivity
                                .parseDateTime(str_EndDate, str_EndTime))
                {
                    // 不在自定义的时间段里
                    isCanSend = false;
                    return isCanSend;
                }
            }
            LogUtils.d("lmh", "------短信自动回复7------" + str_ContactPhone);

            if (curDate.equals(dateSender))
            {
                LogUtils.d("lmh", "------短信自动回复8------" + str_ContactPhone);
                // 当天已经发送过短信
                isCanSend = false;
            }
            else
            {
                LogUtils.d("lmh", "------短信自动回复9------" + str_ContactPhone);
                // 当天没有发送过短信
                isCanSend = true;
            }
        }
        return isCanSend;
    }

    /**
     * 获取指定联系人的短信的最后发送日期 传入参数联系人号码 返回指定联系人为收件人的最后发送日期
     */
    private String getSmsSendLastTime(Context context, String ad)
    {
        String date = "0";
        String THREADS_QUERY_SQL = "t._id,t.date,t.message_count,t.recipient_ids,t.snippet,t.snippet_cs,t.read,t.type,"
                + "t.error,t.has_attachment,c.address FROM threads t LEFT JOIN canonical_addresses c on t.recipient_ids = c._id "
                + " WHERE c.address = '"
                + String.valueOf(ad).replace("'", "''") + "' ORDER BY t.date DESC --";

        String[] projection = new String[] { THREADS_QUERY_SQL };

        Uri uri = Uri.parse("content://sms/");
        // type = 2 为已发送短信
        String selection = "type = 2 ";
        Cursor cursor = context.getContentResolver().query(uri, projection,
                selection, null, null);
        try
        {
            if (cursor != null && cursor.moveToFirst())
            {
                SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd");
                date = format.format(new Date(cursor.getLong(1)));
            }
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        finally
        {
            if (cursor != null)
            {
                cursor.close();
            }
        }
        System.out.println("最后一次发送短信的时间==》 " + date);
        return date;
    }

    // 讲发送的短信储存到sp中
    private void saveSmsRecordList(Context context)
    {
        String sp_SmsRecordSpkeys = SharePreferencesOper.getSPValue(context,
                "str_SmsRecordSpkeys", Context.MODE_PRIVATE,
                "str_SmsRecordSpkeys", "");
        ArrayList<String> Temp_SmsRecordList = new ArrayList<String>();
        String rs[] = sp_SmsRecordSpkeys.split("_");

        for (int i = 0; i < rs.length; i++)
        {
            String s_Temp = SharePreferencesOper.getSPValue(context, rs[i],
                    Context.MODE_PRIVATE, rs[i], "");
            if (!s_Temp.equals("") && s_Temp.length() > 0
                    && !s_Temp.equals(str_CurrentAutoSms))
            {
                Temp_SmsRecordList.add(s_Temp);
            }
        }
        Temp_SmsRecordList.add(str_CurrentAutoSms);

        String sp_SmsRecordSpkeys_new = "";
        for (int i = 0; i < Temp_SmsRecordList.size(); i++)
        {
            SharePreferencesOper.putSPValue(context, "SmsRecord" + i,
                    Context.MODE_PRIVATE, "SmsRecord" + i,
                    Temp_SmsRecordList.get(i));
            sp_SmsRecordSpkeys_new += "SmsRecord" + i + "_";
        }
        SharePreferencesOper.putSPValue(context, "str_SmsRecordSpkeys",
                Context.MODE_PRIVATE, "str_SmsRecordSpkeys",
                sp_SmsRecordSpkeys_new);
    }

    public static void sendSms(Context context, String message, String recNo)
    {
        Intent it = new Intent("android.action.SENT_SMS_ACTIOIN");
        it.putExtra("notify", true);
        SmsManager smsManager = SmsManager.getDefault();
        SmsUtil.sendLongSms(recNo, message, PendingIntent.getBroadcast(context, 0, it, 0));
    }

    public static boolean insertSMSData(String mobile, String message,
            Context context)
    {
        boolean result = false;
        ContentValues values = new ContentValues();
        values.put("address", mobile);
        // type=2为已发送
        values.put("type", 2);
        values.put("body", message);
        try
        {
            context.getContentResolver().insert(Uri.parse("content://sms"),
                    values);
            result = true;
        }
        catch (Exception ex)
        {
            ;
        }
        return result;
    }
}

/*
 * Fetches and caches the data behind a home screen: weather, a background image and a greeting.
 * Each is requested over HTTP, written to a file in the home private directory, parsed by
 * HomeParser and returned by rebroadcasting the caller's intent with the result added as an extra.
 * The service routes the four registered actions to onHandleAction, which picks the loader; each
 * loader returns at once and finishes its work in an HTTP callback. Weather is also refreshed by
 * alarms: a one-shot alarm after each weather response and two daily repeating alarms, all
 * delivered to one receiver that reloads the weather while the account is online. destroy cancels
 * these alarms and unregisters the receiver.
 */
package cn.com.prinofen.logic;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.text.TextUtils;

import cn.com.prinofen.Account;
import cn.com.prinofen.LogF;
import cn.com.prinofen.config.NavConfig;
import cn.com.prinofen.config.ServerConfig;
import cn.com.prinofen.network.HttpRequest;
import cn.com.prinofen.network.HttpResponse;
import cn.com.prinofen.network.NetworkManager;
import cn.com.prinofen.protocol.http.HomeImage;
import cn.com.prinofen.protocol.http.HomeMessage;
import cn.com.prinofen.protocol.http.HomeParser;
import cn.com.prinofen.protocol.http.WeatherInfo;
import cn.com.prinofen.service.PrinofenSdkService;
import cn.com.prinofen.store.Config;
import cn.com.prinofen.store.PrinofenContract;
import cn.com.prinofen.util.FileUtil;
import cn.com.prinofen.util.ImageUtil;

import com.feinno.util.StringUtils;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * Keeps the alarm manager, the three weather PendingIntents and the receiver in fields created on
 * first use, so repeated scheduling reuses them and cancelling can reach them later.
 */
public class HomeLogic extends BaseLogic {

    /**
     * Actions the constructor registers with the service; a request with one of them comes back as
     * a broadcast of the same intent, carrying the result extras below.
     */
    public final static String              ACTION_GET_HOME_WEATHER         = "cn.com.prinofen.logic.HomeLogic.ACTION_GET_HOME_WEATHER";
    public final static String              ACTION_GET_HOME_IMAGE           = "cn.com.prinofen.logic.HomeLogic.ACTION_GET_HOME_IMAGE";
    public final static String              ACTION_GET_HOME_GREETING        = "cn.com.prinofen.logic.HomeLogic.ACTION_GET_HOME_GREETING";
    public final static String              ACTION_GET_HOME_WEATHER_UPDATE  = "cn.com.prinofen.logic.HomeLogic.ACTION_GET_HOME_WEATHER_UPDATE";

    /**
     * Keys for the parsed WeatherInfo and for the boolean from the last weather response; image
     * and greeting results use the literal keys path and message instead.
     */
    public final static String              EXTRA_GET_HOME_WEATHER_RESULT   = "cn.com.prinofen.logic.HomeLogic.EXTRA_GET_HOME_WEATHER_RESULT";
    public final static String              EXTRA_GET_HOME_WEATHER_INFO     = "cn.com.prinofen.logic.HomeLogic.EXTRA_GET_HOME_WEATHER_INFO";
    public final static String              EXTRA_GET_HOME_WEATHER_UPDATE   = "cn.com.prinofen.logic.HomeLogic.EXTRA_GET_HOME_WEATHER_UPDATE";

    /**
     * Sent only by the weather alarms and received by WeatherReceiver; it is not among the actions
     * registered with the service.
     */
    public final static String              ACTION_GET_HOME_WEATHER_AUTO    = "cn.com.prinofen.logic.HomeLogic.ACTION_GET_HOME_WEATHER_AUTO";

    /**
     * 1000 × 60 × 60 × 2 = 7,200,000 ms, the delay of the one-shot alarm that is set after every
     * weather response.
     */
    private final long                      fTimeDefaultWeatherExpiresTime  = 1000 * 60 * 60 * 2; // 天气刷新间隔时间，默认为2小时

    /**
     * 1000 × 60 × 60 × 24 = 86,400,000 ms, the repeat period of the morning and evening alarms.
     */
    private final long                      fTimeDefaultWeatherExpiresDayNihgtTime = 1000 * 60 * 60 * 24; // 早晚天气更新的重复间隔

    private final String                    fTag                            = "HomeLogic";

    /**
     * Log tag used for full response bodies, kept apart from fTag.
     */
    private final String                    fContentTag                     = "content";

    /**
     * Cache file names, each resolved inside the Config.DIR_HOME private directory; the greeting
     * is first written to a .tmp sibling of greeting.xml.
     */
    private final String                    fXmlWeather                     = "weather.xml";

    private final String                    fXmlHomeBg                      = "home_bg.xml";

    private final String                    fXmlGreeting                    = "greeting.xml";

    /**
     * Destination of the downloaded background image after compression; its absolute path is what
     * the image broadcast carries.
     */
    private final String                    fFileBgImage                    = "home_bg.png";

    private AlarmManager                    mAlarmManagerWeather;

    /**
     * One-shot alarm, request code 0; the day and night alarms use 1 and 2. Distinct request codes
     * keep the three PendingIntents separate, because intents that differ only in extras would
     * resolve to the same PendingIntent.
     */
    private PendingIntent                   mPendingIntentWeather;

    private PendingIntent                   mPendingIntentDayWeather;       // 天气更新时间：每天上午8点15分
    private PendingIntent                   mPendingIntentNightWeather;     // 天气更新时间：每天晚上8点15分

    /**
     * Registered by whichever alarm method runs first and set back to null on cancel, so at most
     * one registration is active at a time.
     */
    private WeatherReceiver                 mWeatherReceiver;

    final PrinofenSdkService                  mService;

    /**
     * Written by each weather response (true only for HTTP 200) and reported by
     * ACTION_GET_HOME_WEATHER_UPDATE; it stays false until a weather response arrives.
     */
    boolean                                 mIsFlagUpdateWeather = false;

    public HomeLogic(PrinofenSdkService service) {
        super(service);

        mService = service;

        List<String> actions = new ArrayList<String>();
        actions.add(ACTION_GET_HOME_WEATHER);
        actions.add(ACTION_GET_HOME_IMAGE);
        actions.add(ACTION_GET_HOME_GREETING);
        actions.add(ACTION_GET_HOME_WEATHER_UPDATE);
        // Routes these four actions to onHandleAction.
        mService.registerAction(this, actions);

        List<String> actions1 = new ArrayList<String>();
        actions1.add("cn.com.prinofen.logic.AccountLogic.ACTION_LOGIN");
        actions1.add("cn.com.prinofen.logic.AccountLogic.ACTION_LOGIN_FOR_CACHE");

        // Also subscribes this logic to the two AccountLogic login actions, named here as plain
        // strings.
        mService.registerAccountNotify(this, actions1);
    }

    @Override
    public void onHandleAction(Intent intent) {
        String action = intent.getAction();

        LogF.d(fTag, "------homelogic action = " + action);

        // An explicit weather request both fetches now and re-arms the 08:15 and 20:15 repeating
        // alarms; alarm-driven reloads go through loadWeather only, so they do not re-arm those
        // two.
        if (ACTION_GET_HOME_WEATHER.equals(action)) {
            loadWeather(intent);
            weatherAlarmTime();
        } else if (ACTION_GET_HOME_IMAGE.equals(action)) {
            loadImage(intent);
        } else if (ACTION_GET_HOME_GREETING.equals(action)) {
            loadGreeting(intent);
        } else if (ACTION_GET_HOME_WEATHER_UPDATE.equals(action)) {
            loadWeatherUpdate(intent);
        }
    }

    private void loadWeatherUpdate(Intent intent) {
        // Answers without any network call: the same intent comes back carrying whether the last
        // weather response had code 200.
        intent.putExtra(EXTRA_GET_HOME_WEATHER_UPDATE, mIsFlagUpdateWeather);
        mService.sendBroadcast(intent);
    }

    /**
     * Reads weather.xml as last written by loadWeather; a null parse result sends nothing, but the
     * result is returned either way.
     */
    final WeatherInfo loadLocalWeather(Intent intent) {
        LogF.d(fTag, "begin parse weather xml");

        File file = new File(Config.getPrivateDir(Config.DIR_HOME), fXmlWeather);
        HomeParser parser = new HomeParser(file);
        WeatherInfo result = parser.parseWeather();

        LogF.d(fTag, "parse weather result = " + result);

        if (null != result) {
            intent.putExtra(EXTRA_GET_HOME_WEATHER_RESULT, result);
            mService.sendBroadcast(intent);
        }

        return result;
    }

    private void loadWeather(final Intent intent) {

        Cursor cursor = null;

        String carrierRegion = null;

        String userRegion = null;
        try {
            // Looks up the current user's row by id; only the two region columns are read, carrier
            // region first.
            cursor = mService.getContentResolver().query(ContentUris.withAppendedId(PrinofenContract.USER_URI, mService.getUserId(-1)), new String[] { "carrier_region", "user_region" },
                            null, null, null);

            if (null != cursor && cursor.moveToFirst()) {

                carrierRegion = cursor.getString(0);

                userRegion = cursor.getString(1);

                // Carrier region falls back to the user's own region when null; if no row is
                // found, both stay null.
                if (null == carrierRegion) {
                    carrierRegion = userRegion;
                }

            }
        } finally {
            if (null != cursor) {
                cursor.close();
            }
        }

        // A non-empty stored LOCAL_POSITION takes priority over the account's region: set means it
        // is used, null or empty means carrierRegion is used.
        String fLASTPOSITION = Config.User.getString("LOCAL_POSITION", null);

        String fGremlin = null;
        if (StringUtils.isNullOrEmpty(fLASTPOSITION)) {

            fGremlin = carrierRegion;

        } else {

            fGremlin = fLASTPOSITION;
        }

        // The base URL comes from the nav config key weather-info-url (empty when absent),
        // followed by the fixed query with Version=2 and the chosen region.
        String url = String.valueOf(NavConfig.getValue(mService, Account.getLoginName(), "weather-info-url", ""))
                        + "GetWeatherInfo.aspx?Version=2&Region=" + String.valueOf(fGremlin);

        if (!TextUtils.isEmpty(url)) {

            HttpRequest request = new HttpRequest(url, HttpRequest.GET, new NetworkManager.OnHttpResponse() {

                @Override
                public void onHttpResponse(HttpResponse response) {

                    int code = response.getResponseCode();

                    // 无论天气请求返回什么数据均重新设置定时器
                    weatherAlarm();

                    LogF.d(fTag, "weather resp code = " + code);

                    // On 200 the body replaces weather.xml and is re-read through
                    // loadLocalWeather, which does the broadcast. The flag is set for any 200
                    // reply, whether or not the write succeeds; a failed write only means no
                    // broadcast.
                    if (code == 200) {

                        byte[] bs = response.getBytes();

                        File file = new File(Config.getPrivateDir(Config.DIR_HOME), fXmlWeather);

                        boolean result = FileUtil.writeBytesToFile(file, bs, false);

                        if (result) {

                            LogF.d(fContentTag, "weather result = " + new String(bs));

                            loadLocalWeather(intent);

                        }

                        // 天气信息更新成功
                        mIsFlagUpdateWeather = true;

                    } else {
                        // 天气信息更新失败
                        mIsFlagUpdateWeather = false;
                    }
                }

            });

            LogF.d(fTag, "weather request url = " + url);

            // Up to 2 retries, as configured on the request, which is then queued through the
            // service.
            request.setRetryCount(2);

            mService.sendHttpRequest(request);
        }
    }

    // 设置天气定时器
    final void weatherAlarm() {
        // The alarm manager, PendingIntent and receiver are created only on the first call and
        // then kept; FLAG_CANCEL_CURRENT matters only when the PendingIntent is first built here.
        if (null == mAlarmManagerWeather) {
            mAlarmManagerWeather = (AlarmManager) mService.getSystemService(Context.ALARM_SERVICE);
        }
        if (null == mPendingIntentWeather) {
            mPendingIntentWeather = PendingIntent.getBroadcast(mService, 0, new Intent(ACTION_GET_HOME_WEATHER_AUTO), PendingIntent.FLAG_CANCEL_CURRENT);
        }
        if (null == mWeatherReceiver) {
            mWeatherReceiver = new WeatherReceiver();
            mService.registerReceiver(mWeatherReceiver, new IntentFilter(ACTION_GET_HOME_WEATHER_AUTO));
        }
        // set with the same PendingIntent replaces the pending one-shot alarm, so alarms never
        // stack and the next refresh falls 7,200,000 ms after the latest weather response.
        mAlarmManagerWeather.set(AlarmManager.RTC_WAKEUP,
                        (System.currentTimeMillis() + fTimeDefaultWeatherExpiresTime), mPendingIntentWeather);
    }

    /*
     * 天气更新目前是一天两次
     */
    private void weatherAlarmTime() {
        if (null == mAlarmManagerWeather) {
            mAlarmManagerWeather = (AlarmManager) mService.getSystemService(Context.ALARM_SERVICE);
        }
        if (null == mPendingIntentDayWeather) {
            // Request codes 1 and 2 keep the day and night PendingIntents distinct from each other
            // and from the one-shot alarm; the text extra marks day or night, but WeatherReceiver
            // does not read it.
            mPendingIntentDayWeather = PendingIntent.getBroadcast(mService, 1,
                            new Intent(ACTION_GET_HOME_WEATHER_AUTO).putExtra("text", "day"), PendingIntent.FLAG_CANCEL_CURRENT);
        }
        if (null == mPendingIntentNightWeather) {
            mPendingIntentNightWeather = PendingIntent.getBroadcast(mService, 2,
                            new Intent(ACTION_GET_HOME_WEATHER_AUTO).putExtra("text", "night"), PendingIntent.FLAG_CANCEL_CURRENT);
        }
        if (null == mWeatherReceiver) {
            mWeatherReceiver = new WeatherReceiver();
            mService.registerReceiver(mWeatherReceiver, new IntentFilter(ACTION_GET_HOME_WEATHER_AUTO));
        }

        // 计算天气具体更新时间
        Calendar clDayCalendar = Calendar.getInstance();
        // Today at 08:15:00 in the default time zone; Calendar.set leaves the millisecond field at
        // its current value.
        clDayCalendar.set(clDayCalendar.get(Calendar.YEAR), clDayCalendar.get(Calendar.MONTH), clDayCalendar.get(Calendar.DATE), 8, 15, 0);

        Calendar clNightCalendar = Calendar.getInstance();
        clNightCalendar.set(clNightCalendar.get(Calendar.YEAR), clNightCalendar.get(Calendar.MONTH), clNightCalendar.get(Calendar.DATE), 20, 15, 0);

        long now = System.currentTimeMillis();
        // Equality counts as passed, so a start time exactly equal to now is also moved a day
        // ahead.
        if (clDayCalendar.getTimeInMillis() <= now) {
            clDayCalendar.add(Calendar.DATE, 1);
        }
        if (clNightCalendar.getTimeInMillis() <= now) {
            clNightCalendar.add(Calendar.DATE, 1);
        }

        // A start time that has already passed today, such as 08:15 when this runs at noon, is
        // moved to the next day, so AlarmManager fires at that time and then every 86,400,000 ms.
        mAlarmManagerWeather.setRepeating(AlarmManager.RTC_WAKEUP, clDayCalendar.getTimeInMillis(), fTimeDefaultWeatherExpiresDayNihgtTime, mPendingIntentDayWeather);

        // setRepeating with an existing PendingIntent replaces its earlier schedule, so each
        // explicit weather request re-arms these two alarms without adding copies.
        mAlarmManagerWeather.setRepeating(AlarmManager.RTC_WAKEUP, clNightCalendar.getTimeInMillis(), fTimeDefaultWeatherExpiresDayNihgtTime, mPendingIntentNightWeather);
    }

    /**
     * Cancels each alarm that has been created and unregisters the receiver. The PendingIntents
     * and alarm manager are kept, so a later weatherAlarm or weatherAlarmTime reuses them and
     * registers a new receiver.
     */
    private void cancleWeatherAlarm() {
        if (null != mAlarmManagerWeather && null != mPendingIntentWeather) {
            mAlarmManagerWeather.cancel(mPendingIntentWeather);
        }

        if (null != mAlarmManagerWeather && null != mPendingIntentDayWeather) {
            mAlarmManagerWeather.cancel(mPendingIntentDayWeather);
        }

        if (null != mAlarmManagerWeather && null != mPendingIntentNightWeather) {
            mAlarmManagerWeather.cancel(mPendingIntentNightWeather);
        }

        if (null != mWeatherReceiver) {
            mService.unregisterReceiver(mWeatherReceiver);
            mWeatherReceiver = null;
        }
    }

    /**
     * Reads the cached home_bg.xml to learn the local config version and POSTs that version to the
     * AMS config URL. From the reply it decides whether to keep or replace the cache, and in both
     * cases loadLocalImage then picks and downloads the image.
     */
    private void loadImage(final Intent intent) {
        final File file = new File(Config.getPrivateDir(Config.DIR_HOME), fXmlHomeBg);

        String url = NavConfig.getValue(mService, Account.getLoginName(), "get-ams-config", "");

        // Without a get-ams-config entry nothing is requested and no broadcast happens.
        if (!TextUtils.isEmpty(url)) {
            HomeParser parser = new HomeParser();
            parser.setParseFile(file);

            // Screen size comes from the caller's extras, 0 when absent; parseImage gets it as a
            // two-string array such as {"1080", "1920"}.
            int width = intent.getIntExtra("width", 0);
            int height = intent.getIntExtra("height", 0);

            final String[] pixes = new String[] { String.valueOf(width), String.valueOf(height) };

            // localVersion is the first cached entry's version, or "-1" when the cache is missing
            // or empty; for example, a cached version 5 makes the body send version="5".
            final List<HomeImage> result1 = parser.parseImage(pixes, "-1");

            final String localVersion;
            if (null != result1 && !result1.isEmpty()) {
                localVersion = result1.get(0).getVersion();
            } else {
                localVersion = "-1";
            }

            // Built as GET but switched to POST below, before it is sent.
            HttpRequest request = new HttpRequest(url, HttpRequest.GET, new NetworkManager.OnHttpResponse() {
                @Override
                public void onHttpResponse(HttpResponse response) {
                    int code = response.getResponseCode();

                    LogF.d(fTag, "bgimage resp code = " + code);

                    if (code == 200) {
                        byte[] bs = response.getBytes();

                        LogF.d(fTag, "---bgimage result = " + new String(bs));

                        ByteArrayInputStream fRet = new ByteArrayInputStream(bs);

                        int size = null == result1 ? 0 : result1.size();

                        LogF.d(fTag, "bgimage parse localfile finish, result size = " + size);

                        // With a cache, the reply is parsed against localVersion: an empty result
                        // keeps the cache and a non-empty one overwrites it. Without a cache, any
                        // 200 reply is written as is. A failed write deletes the file, so the next
                        // call sends version -1.
                        if (null != result1 && !result1.isEmpty()) {
                            // 原本的文件里有数据
                            HomeParser p2 = new HomeParser();

                            p2.setIps(fRet);

                            List<HomeImage> result2 = p2.parseImage(pixes, localVersion);

                            int size2 = null == result2 ? 0 : result2.size();

                            LogF.d(fTag, "bgimage parse server file finish, server size = " + size2);

                            if (null == result2 || result2.isEmpty()) {
                                // 解析服务端返回的结果为空，表示没有最新版本之类的，加载原来的
                                loadLocalImage(file, intent);
                            } else {
                                // 服务端返回结果，则写入文件，重新再加载
                                if (FileUtil.writeBytesToFile(file, bs)) {

                                    LogF.d(fTag, "bgimage write date to file finished,load local image");

                                    loadLocalImage(file, intent);
                                } else {
                                    file.delete();
                                    LogF.d(fTag, "bgimage write date to file failed,delete file...");
                                }
                            }
                        } else {
                            // 原本的文件里没有数据
                            if (FileUtil.writeBytesToFile(file, bs)) {

                                LogF.d(fTag, "bgimage local file is null,use server file,write success");

                                loadLocalImage(file, intent);
                            } else {
                                file.delete();
                                LogF.d(fTag, "bgimage local file is null,use server file,write failed,delete file...");
                            }
                        }
                    }
                }
            });

            LogF.d(fTag, "url = " + url);

            request.addHeader("Content-Type", "application/x-www-form-urlencoded; charset=utf-8");
            request.setRequestMethod(HttpRequest.POST);
            StringBuffer sb = new StringBuffer();
            // The body is a small XML document holding the client version, the user id and the
            // cached resolutions version.
            sb.append("<config><client type=\"android\" version=\"" + ServerConfig.getVersionName(mService) + "\" platform=\"android\"/>").append("<user uid=\"").append(mService.getUserId(-1))
                            .append("\" />").append("<resolutions version=\"" + localVersion + "\" /></config>");

            // 添加cookie参数
            request.addHeader("Cookie", " ssic=" + Account.getCredential());
            request.addHeader("Accept-Language", "en");

            request.setConnectTimeout(10 * 1000);

            String body = sb.toString();

            LogF.d(fTag, "image content = " + body);

            // String.getBytes() without a charset uses the platform default, which is UTF-8 on
            // Android, matching the declared content type.
            request.setBody(body.getBytes());

            request.setRetryCount(2);

            mService.sendHttpRequest(request);
        }
    }

    /**
     * POSTs the stored GREETING_VERSION to the AMS config URL and stages the reply in
     * greeting.xml.tmp. The reply replaces greeting.xml only when it parses to a non-empty
     * message; otherwise the cached greeting is sent.
     */
    private void loadGreeting(final Intent intent) {
        final File file = new File(Config.getPrivateDir(Config.DIR_HOME), fXmlGreeting);

        String url = NavConfig.getValue(mService, Account.getLoginName(), "get-ams-config", "");

        StringBuffer sb = new StringBuffer();
        // The version attribute is built by string concatenation, so a missing GREETING_VERSION is
        // sent as the text null.
        sb.append("<config><client type=\"android\" version=\"" + ServerConfig.getVersionName(mService) + "\" platform=\"android\"/>").append("<user uid=\"").append(mService.getUserId(-1))
                        .append("\" />")
                        .append("<message version=\"" + Config.User.getString("GREETING_VERSION", null) + "\" /></config>");

        HttpRequest request = new HttpRequest(url, HttpRequest.GET, new NetworkManager.OnHttpResponse() {

            @Override
            public void onHttpResponse(HttpResponse response) {
                int code = response.getResponseCode();

                LogF.d(fTag, "greet resp code = " + code);

                if (code == 200) {
                    byte[] bs = response.getBytes();

                    // An empty 200 body sends nothing at all, not even the cached greeting.
                    if (null != bs && bs.length > 0) {

                        String reply = new String(bs);

                        // 如果解析的文件结果不为空，则保存，然后读取文件，单独传递到UI
                        boolean result = false;

                        // The staging file keeps greeting.xml intact until the new reply is known
                        // to parse.
                        File fileTmp = new File(Config.getPrivateDir(Config.DIR_HOME), fXmlGreeting + ".tmp");

                        result = FileUtil.writeBytesToFile(fileTmp, bs, false);

                        if (result) {

                            HomeParser p = new HomeParser(fileTmp);
                            HomeMessage message = p.parseMessage();

                            // 解析失败或者服务端返回结果为空，加载本地的
                            if (null != message && !message.isEmpty()) {

                                LogF.d(fTag, "parse server greeting result is not null,send result to UI");

                                intent.putExtra("message", message);
                                mService.sendBroadcast(intent);

                                // 服务端返回结果，则写入文件,必须在广播消息结束后，文件重命名
                                fileTmp.renameTo(file);
                            } else {
                                LogF.d(fTag, "parse server greeting result is null,load local greeting");
                                // Falls back to the cached file, which broadcasts even an empty
                                // message, unlike the server path.
                                loadLocalGreeting(intent);
                                fileTmp.delete();
                            }
                        } else {
                            // A failed staging write sends nothing.
                            fileTmp.delete();
                        }

                        LogF.d(fTag, "send greet broadcast finish..");
                        LogF.d(fContentTag, "greeting result = " + reply);
                    }
                }
            }
        });

        String body = sb.toString();
        request.setBody(body.getBytes());

        request.setRequestMethod(HttpRequest.POST);

        request.setRetryCount(2);

        LogF.d(fTag, "greeting content = " + body);

        mService.sendHttpRequest(request);
    }

    /**
     * Returns the selected HomeImage at once; the image itself arrives later, by broadcast with
     * the path extra. A missing file returns null and sends nothing.
     */
    final HomeImage loadLocalImage(File file, final Intent intent) {
        HomeImage imageInfo = null;
        if (file.exists()) {
            int width = intent.getIntExtra("width", 0);
            int height = intent.getIntExtra("height", 0);

            LogF.d(fTag, "load local image file,width = " + width + " height=" + height);

            HomeParser parser = new HomeParser(file);

            String[] params = new String[] { String.valueOf(width), String.valueOf(height) };

            List<HomeImage> result = parser.parseImage(params, "-1");

            String url = null;
            if (null != result) {

                // getNowImageInfo picks the entry that is active now with the highest weight; that
                // entry's content is the image URL.
                imageInfo = getNowImageInfo(result);

                LogF.d(fTag, "imageInfo = " + imageInfo);

                if (imageInfo != null) {
                    url = imageInfo.getContent();
                }

                LogF.d(fTag, "----download bg image url = " + url);

                // No active entry means no download and no broadcast.
                if (url != null) {
                    HttpRequest request = new HttpRequest(url, HttpRequest.GET, new NetworkManager.OnHttpResponse() {
                        @Override
                        public void onHttpResponse(HttpResponse response) {
                            int code = response.getResponseCode();

                            LogF.d(fTag, "----download bg image response code = " + code);

                            if (code == 200) {
                                byte[] bs = response.getBytes();
                                if (bs == null)
                                    return;

                                // Shadows the XML file parameter; this is the PNG destination.
                                File file = new File(Config.getPrivateDir(Config.DIR_HOME), fFileBgImage);

                                // Broadcasts only when compressImageTo200KB reports success
                                // writing home_bg.png; the same intent object is reused, so it
                                // still carries the caller's extras.
                                if (ImageUtil.compressImageTo200KB(bs, file)) {

                                    intent.putExtra("path", file.getAbsolutePath());
                                    LogF.d(fTag, "----send broadcast,path = " + file.getAbsolutePath());
                                    mService.sendBroadcast(intent);
                                }
                            }
                        }
                    });
                    mService.sendHttpRequest(request);
                }
            }
        }

        return imageInfo;
    }

    // 获取当前所显示的背景
    private HomeImage getNowImageInfo(List<HomeImage> info) {
        // Each entry has an overall period, from start to end, and a daily window formed by the
        // time-of-day parts of start and end; an entry qualifies only when now is inside both.
        List<HomeImage> homeImageList = new ArrayList<HomeImage>();

        for (HomeImage homeImage : info) {
            String strStartDate = homeImage.getStart();
            String strEndDate = homeImage.getEnd();

            LogF.d(fTag, "bg image, startDate = " + strStartDate + " endDate = " + strEndDate);

            // 判断主页背景图的特性（根据后台配置的时间特性来判断显示）
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // Both strings must match yyyy-MM-dd HH:mm:ss; a ParseException skips that entry and
            // moves on to the next.
            try {
                Date dtStartDate = df.parse(strStartDate);
                Date dtEndDate = df.parse(strEndDate);
                Date dtNow = new Date();
                // 开始时间小于当前时间，并且结束时间大于当前时间
                if (dtStartDate.before(dtNow) && (dtEndDate.after(dtNow) || dtEndDate.equals(dtNow))) {
                    // The two DateTime calendars are today, set to the start's and the end's time
                    // of day, with milliseconds kept from the current time.
                    Calendar clStartDate = Calendar.getInstance();
                    Calendar clEndDate = Calendar.getInstance();

                    Calendar clStartDateTime = Calendar.getInstance();
                    Calendar clEndDateTime = Calendar.getInstance();

                    clStartDate.setTime(dtStartDate);
                    clEndDate.setTime(dtEndDate);

                    clStartDateTime.set(Calendar.HOUR_OF_DAY, clStartDate.get(Calendar.HOUR_OF_DAY));
                    clStartDateTime.set(Calendar.MINUTE, clStartDate.get(Calendar.MINUTE));
                    clStartDateTime.set(Calendar.SECOND, clStartDate.get(Calendar.SECOND));

                    clEndDateTime.set(Calendar.HOUR_OF_DAY, clEndDate.get(Calendar.HOUR_OF_DAY));
                    clEndDateTime.set(Calendar.MINUTE, clEndDate.get(Calendar.MINUTE));
                    clEndDateTime.set(Calendar.SECOND, clEndDate.get(Calendar.SECOND));

                    // nDate < 0 means the daily start is earlier than the daily end, as in
                    // 09:00–17:00, a window inside one day; otherwise the window crosses midnight,
                    // as in 22:00–06:00.
                    int nDate = clStartDateTime.compareTo(clEndDateTime);

                    Calendar clNow = Calendar.getInstance();
                    // 在x点到x+1点之间
                    if (nDate < 0) {
                        if (clStartDateTime.compareTo(clNow) <= 0 && clEndDateTime.compareTo(clNow) >= 0) {
                            homeImageList.add(homeImage);

                            LogF.d(fTag, "---getNowImageInfo  add image " + homeImage);
                        }
                    }
                    // 在x点2到x+1点3之间
                    else if (clStartDateTime.compareTo(clNow) >= 0) {
                        // Crossing window, now before today's start: at 02:00 with 22:00–06:00,
                        // the start becomes 22:00 yesterday and the end stays 06:00 today, so
                        // 02:00 is inside.
                        clStartDateTime.add(Calendar.DAY_OF_MONTH, -1);

                        if (clStartDateTime.compareTo(clNow) <= 0 && clEndDateTime.compareTo(clNow) >= 0) {
                            homeImageList.add(homeImage);

                            LogF.d(fTag, "---getNowImageInfo  add image " + homeImage);
                        }
                    } else {
                        // Crossing window, now at or after today's start: at 23:00 the end becomes
                        // 06:00 tomorrow, giving 22:00 today to 06:00 tomorrow.
                        clEndDateTime.add(Calendar.DAY_OF_MONTH, 1);
                        // 在x点1到x点3 同时 跨越了x+1点的
                        if (clEndDateTime.compareTo(clEndDate) <= 0) {
                            // Reached only when tomorrow's end still falls within the overall
                            // period; then now must lie inside the shifted window.
                            if (clStartDateTime.compareTo(clNow) <= 0 && clEndDateTime.compareTo(clNow) >= 0) {
                                homeImageList.add(homeImage);

                                LogF.d(fTag, "---getNowImageInfo  add image " + homeImage);
                            }
                        }
                        // x点1分到x点3 同时 没有 跨越了x+1点的，那肯定包含了x点2和x+1点1的
                        else {
                            // When tomorrow's end lies past the overall end, the entry is added
                            // whenever the overall end has not been reached.
                            if (clEndDate.compareTo(clNow) >= 0) {
                                homeImageList.add(homeImage);

                                LogF.d(fTag, "---getNowImageInfo  add image " + homeImage);
                            }
                        }
                    }
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        // 当存在多个背景图时，判断哪个权重大显示哪个
        Collections.sort(homeImageList, new Comparator<HomeImage>() {
            @Override
            public int compare(HomeImage object1, HomeImage object2) {
                // Sorts by descending weight, so 10 comes before 3. A weight that is not a decimal
                // integer throws NumberFormatException out of this method. Collections.sort is
                // stable, so equal weights keep their parse order.
                int lefrValue = Integer.parseInt(object1.getWeight());
                int rightValue = Integer.parseInt(object2.getWeight());
                return lefrValue > rightValue ? -1 : lefrValue == rightValue ? 0 : 1;
            }
        });
        if (homeImageList.size() > 0) {
            return homeImageList.get(0);//返回权重最大的图片
        }
        return null;
    }

    /**
     * Sends the cached greeting whenever greeting.xml parses to a non-null message.
     */
    final void loadLocalGreeting(final Intent intent) {
        File file = new File(Config.getPrivateDir(Config.DIR_HOME), fXmlGreeting);
        HomeParser parser = new HomeParser(file);
        HomeMessage message = parser.parseMessage();

        if (null != message) {
            intent.putExtra("message", message);
            mService.sendBroadcast(intent);
        }
    }

    @Override
    public void destroy() {
        // Cancels every weather alarm and unregisters the receiver, so no alarm broadcast reaches
        // this instance after it is destroyed.
        cancleWeatherAlarm();
    }

    private class WeatherReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Both the daily and the two-hour alarms arrive here. When offline, nothing is
            // requested, so the two-hour chain, which only a weather response re-arms, stops until
            // the next request, while the daily alarms keep firing.
            if (null != intent && ACTION_GET_HOME_WEATHER_AUTO.equals(intent.getAction()) && Account.isOnline()) {
                // A fresh intent is used, so the resulting broadcast carries only the weather
                // extras.
                loadWeather(new Intent(ACTION_GET_HOME_WEATHER));
            }
        }

    }

}

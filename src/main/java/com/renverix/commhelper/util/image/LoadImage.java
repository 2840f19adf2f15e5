/*
 * Fetches images over HTTP and saves them to storage, or reads stored images back. getLoadBitmap
 * opens its connection through getConnection, which picks a direct or HTTP-proxy route from the
 * static CURRENT_NETWORK_STATE_TYPE and applies the shared static timeout. The decoded bitmap is
 * then passed to IOUtil for saving under the same directory and file name that loadImageFromLocal
 * later reads. Both static fields are global mutable state, so their values at call time decide
 * how every connection is made.
 */
package com.renverix.commhelper.util.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Build;

import com.renverix.commhelper.util.IOUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.MalformedURLException;
import java.net.Proxy;
import java.net.URL;

/**
 * 用户向网络申请图片并存储到手机一级目录下，或从手机中读取图片
 * */

public class LoadImage
{
    /**
     * Of these network types, only CMWAP and CTWAP change behaviour here, by routing the
     * connection through a proxy in getConnection.
     */
    public static final int NETWORK_STATE_IDLE = -1;
    public static final int NETWORK_STATE_WIFI = 1;
    public static final int NETWORK_STATE_CMNET = 2;
    public static final int NETWORK_STATE_CMWAP = 3;
    public static final int NETWORK_STATE_CTWAP = 4;

    // 超时连接
    public static int HTTP_CONNECTION_TIMEOUT = 20000;

    // 当前网络类型, 默认为空状态
    public static int CURRENT_NETWORK_STATE_TYPE = NETWORK_STATE_IDLE;

    /**
     * 获取联网获取的图片
     */
    public static Bitmap getLoadBitmap(String sdcardpath, String fileName, final String netUrl,
            Context context)
    {
        URL url;        
        InputStream is = null;
        Bitmap bitmap = null;
        HttpURLConnection con = null;
        // A null URL skips everything and returns null.
        if (netUrl != null)
        {
            try
            {
                url = new URL(netUrl);
                // 使用代理的方式打开网络
                con = getConnection(url, context);
                // Only a 200 response is read; any other status leaves the stream null, so the
                // result is null.
                if (con.getResponseCode() == HttpURLConnection.HTTP_OK)
                {
                    is = con.getInputStream();
                }
                if (is != null)
                {
                    bitmap = BitmapFactory.decodeStream(is);
                    if (bitmap != null)
                    {
                        // The bitmap is saved only when decoding succeeded; if saving throws, the
                        // catch below still lets the already decoded bitmap be returned.
                        IOUtil.savePicInStream2sdCard(sdcardpath, fileName, bitmap);
                    }
                }
            }
            catch (MalformedURLException e)
            {
                e.printStackTrace();                
            }
            catch (IOException e)
            {
                e.printStackTrace();                
            }
            catch (Exception e)
            {                
                // Every failure, including a bad proxy port from getConnection, is printed and
                // swallowed rather than thrown.
                e.printStackTrace();
            }
            finally
            {
                // Runs on success and failure alike, so the stream and connection are released
                // whatever happened above.
                if (is != null)
                {
                    try
                    {
                        is.close();
                    }
                    catch (IOException e)
                    {
                        e.printStackTrace();
                    }
                }
                if (con != null)
                {
                    con.disconnect();
                }
            }
        }
        return bitmap;

    }


    /**
     * 获取sdcard中的图片
     */
    public static Drawable loadImageFromLocal(String sdcardpath, String fileName)
    {
        String imagePath = sdcardpath;
        Drawable d = null;

        try
        {
            // Resolves fileName relative to sdcardpath; a missing file is caught below and yields
            // null.
            FileInputStream in = new FileInputStream(new File(imagePath, fileName));
            try
            {
                d = Drawable.createFromStream(in, "local");
            }
            finally
            {
                try
                {
                    in.close();
                }
                catch (IOException e)
                {
                    e.printStackTrace();
                }
            }
        }
        catch (FileNotFoundException e1)
        {
            e1.printStackTrace();
            return null;
        }

        return d;

    }

    /**
     * 得到联接对象
     * 
     * @throws Exception
     */
    public static HttpURLConnection getConnection(URL url, Context context) throws Exception
    {
        HttpURLConnection con = null;
        Boolean isWap = false;

        if (CURRENT_NETWORK_STATE_TYPE == NETWORK_STATE_CMWAP
                || CURRENT_NETWORK_STATE_TYPE == NETWORK_STATE_CTWAP)
        {
            isWap = true;
        }

        if (isWap)
        {
            String host = null;
            String port = null;
            Proxy proxy = Proxy.NO_PROXY;
            // From API 14 on, the proxy comes from the http.proxyHost and http.proxyPort system
            // properties; before that, from the context-based android.net.Proxy calls.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH)
            {
                host = System.getProperties().getProperty("http.proxyHost");
                port = System.getProperties().getProperty("http.proxyPort");

            }
            else
            {
                host = android.net.Proxy.getHost(context);
                port = android.net.Proxy.getPort(context) + "";
            }
            // With no proxy host, the WAP path still connects, using NO_PROXY. A missing or
            // non-numeric port makes Integer.valueOf throw out of this method.
            if (host != null)
            {

                // 通过一个代理服务器地址
                InetSocketAddress inetSocketAddress = InetSocketAddress.createUnresolved(host,
                        Integer.valueOf(port));
                proxy = new Proxy(Proxy.Type.HTTP, inetSocketAddress);
            }
            con = (HttpURLConnection) url.openConnection(proxy);

        }
        else
        {
            con = (HttpURLConnection) url.openConnection();
        }

        con.setRequestMethod("GET");
        // The same value, in milliseconds (20000 by default), bounds both connecting and each
        // read.
        con.setConnectTimeout(HTTP_CONNECTION_TIMEOUT);
        con.setReadTimeout(HTTP_CONNECTION_TIMEOUT);

        return con;
    }

}

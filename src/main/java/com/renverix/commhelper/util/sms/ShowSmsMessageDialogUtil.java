/*
 * Finds phone numbers, email addresses and web addresses in message text and offers actions on
 * them through one reused CommonDialog. getTextUrl runs the text through an auto-linking TextView,
 * shortens long phone links and drops duplicates. getMulClickDialog lists those links without
 * their tel: or mailto: prefix. Picking one calls getClickDialog, which refills the same dialog
 * with a menu chosen by prefix and hands the choice to a phone, email or website listener.
 */
package com.renverix.commhelper.util.sms;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.ClipboardManager;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.widget.TextView;

import com.renverix.commhelper.CommHelperApp;
import com.renverix.commhelper.R;
import com.renverix.commhelper.view.custom.CommonDialog;
import com.renverix.commhelper.view.custom.ToastUtil2;

import java.util.ArrayList;
import java.util.List;

public class ShowSmsMessageDialogUtil
{

    Activity activity;
    private TextView textView;
    private final String LINK_PRE_CALL = "tel:";
    private final String LINK_PRE_EMAIL = "mailto:";
    /**
     * Created lazily by whichever dialog method runs first and shared by both, so opening the
     * per-link menu replaces the title, items and listener of the list dialog.
     */
    private CommonDialog clickDialog = null;

    public ShowSmsMessageDialogUtil(Activity activity)
    {
        this.activity = activity;
    }

    /**
     * 弹出对源文件进行解析的记录
     * 
     * @param urls
     */
    public void getMulClickDialog(final List<String> urls)
    {
        if (clickDialog == null)
        {
            clickDialog = new CommonDialog(activity);
        }

        String[] urlTemp = new String[urls.size()];
        for (int i = 0; i < urls.size(); i++)
        {
            String url = urls.get(i);
            // Only the displayed items lose their prefix, while urls keeps the full links for the
            // click handler; a null entry stays null in the item array.
            if (url != null && url.contains(LINK_PRE_CALL))
            {
                urlTemp[i] = url.substring(LINK_PRE_CALL.length(), url.length());
            }
            else if (url != null && url.contains(LINK_PRE_EMAIL))
            {
                urlTemp[i] = url.substring(LINK_PRE_EMAIL.length(),
                        url.length());
            }
            else
            {
                urlTemp[i] = url;
            }
        }

        clickDialog.setTitleText("请选择要操作的内容");
        clickDialog.setItems(urlTemp);
        clickDialog.setDialogListener(new com.renverix.commhelper.view.custom.CommonDialog.OnDialogButtonListener()
        {

            @Override
            public void onDialogButtonClick(com.renverix.commhelper.view.custom.CommonDialog dialog, int index)
            {
                // Every branch passes the original, still-prefixed link from urls, because
                // getClickDialog picks its menu by looking for tel: or mailto:.
                String url = urls.get(index);
                if (null != url && url.contains(LINK_PRE_CALL))
                {
                    getClickDialog(url);
                }
                else if (null != url && url.contains(LINK_PRE_EMAIL))
                {
                    getClickDialog(url);
                }
                else
                {
                    getClickDialog(url);
                }
            }

            public void onCancle()
            {

            }
        });
        clickDialog.show();
    }

    public void getClickDialog(String url)
    {
        if (clickDialog == null)
        {
            clickDialog = new CommonDialog(activity);
        }

        // tel: is tested before mailto:, and a link matching neither is treated as a website whose
        // title is the full link.
        if (url.contains(LINK_PRE_CALL))
        {
            url = url.substring(LINK_PRE_CALL.length(), url.length());
            clickDialog.setTitleText(url);
            clickDialog.setItems(activity.getResources().getStringArray(
                    R.array.strSmsNumberSelectItems));
            final String s = url;
            clickDialog.setDialogListener(new PhoneNumberMenuListener(
                    ShowSmsMessageDialogUtil.this, s));
        }
        else if (url.contains(LINK_PRE_EMAIL))
        {
            String email = url.substring(LINK_PRE_EMAIL.length(), url.length());
            clickDialog.setTitleText(email);
            clickDialog.setItems(activity.getResources().getStringArray(
                    R.array.strSmsEmailSelectItems));
            // The email listener gets both the full mailto: link and the bare address, while the
            // phone listener gets only the stripped number.
            clickDialog.setDialogListener(new EmailMenuListener(
                    ShowSmsMessageDialogUtil.this, url, email));
        }
        else
        {
            final String url2 = url;
            clickDialog.setTitleText(url2);
            clickDialog.setItems(activity.getResources().getStringArray(
                    R.array.strSmsWebSiteSelectItems));
            clickDialog.setDialogListener(new WebsiteMenuListener(
                    ShowSmsMessageDialogUtil.this, url2));
        }
        clickDialog.show();
    }

    /**
     * 
     * 复制到剪切板
     * 
     * @param text
     */
    public static void copyToClipboard(String text)
    {
        ClipboardManager clipboard = (ClipboardManager) CommHelperApp.appContext
                .getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setText(text);
        ToastUtil2.showShort("复制成功");
    }

    /**
     * 打开系统默认邮件客户端
     * 
     * @param email
     */
    public void sendEmdilTo(Activity activity, String email)
    {
        // ACTION_SENDTO takes the recipient from the data Uri, so email must be a full mailto:
        // link such as one collected by getTextUrl. startActivity throws ActivityNotFoundException
        // when no app handles the intent.
        Intent myIntent = new Intent(android.content.Intent.ACTION_SENDTO);
        myIntent.setData(Uri.parse(email));
        activity.startActivity(myIntent);
    }

    /**
     * 获取到文本中的可进行跳转到Web页面的文本list
     * 
     * @param text
     */
    public List<String> getTextUrl(String text)
    {
        List<String> linkList = null;

        // One TextView is built on first use and then reused. setText applies its email, phone and
        // web auto-link mask, so its URL spans can be read afterwards.
        if (textView == null)
        {
            textView = new TextView(activity);
            textView.setAutoLinkMask(Linkify.EMAIL_ADDRESSES | Linkify.PHONE_NUMBERS | Linkify.WEB_URLS);
        }
        textView.setText(text);

        linkList = getTextUrl(textView);

        return linkList;
    }

    public List<String> getTextUrl(TextView item)
    {
        List<String> linkList = new ArrayList<String>();
        try
        {
            URLSpan[] urls = item.getUrls();
            for (int i = 0; i < urls.length; i++)
            {
                String url = urls[i].getURL();
                // Only phone links of at least 18 characters (4 for tel:, 3 for +86, 11 more) are
                // changed. For example, tel:+8613812345678 becomes tel: plus characters 7 to 17,
                // giving tel:13812345678.
                if (url.contains(LINK_PRE_CALL) && url.length() >= 18)
                {
                    if (url.substring(LINK_PRE_CALL.length(), LINK_PRE_CALL.length() + 3).equals("+86"))
                    {
                        url = url.substring(0, LINK_PRE_CALL.length())
                                + url.substring(LINK_PRE_CALL.length() + 3,
                                        LINK_PRE_CALL.length() + 14);
                    }
                    // A number starting with 1 is cut to tel: plus 11 characters, so
                    // tel:13812345678901 becomes tel:13812345678, and an already shortened
                    // 15-character link keeps its length.
                    if (url.substring(LINK_PRE_CALL.length(),
                            LINK_PRE_CALL.length() + 1).equals("1"))
                    {
                        url = url.substring(0, LINK_PRE_CALL.length() + 11);
                    }
                }
                // Duplicates are removed after the links are shortened, so tel:+8613812345678 and
                // tel:13812345678 give one entry, kept in first-seen order.
                if (!linkList.contains(url))
                {
                    linkList.add(url);
                }
            }
        }
        catch (Exception e)
        {
            // Any exception makes the whole result null rather than a partial list, so callers
            // must handle null.
            linkList = null;
        }
        return linkList;
    }
}

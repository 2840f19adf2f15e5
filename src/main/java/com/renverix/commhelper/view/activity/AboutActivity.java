/*
 * An about screen. For a logged-in user, it appends a beta download link to the about text as
 * HTML. It then swaps each link span for UrlClickSpan, so a tap opens a download confirmation
 * dialog instead of following the link directly.
 */
package com.renverix.commhelper.view.activity;

import com.renverix.commhelper.constant.ServerConfig2;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import com.renverix.commhelper.R;
import com.renverix.commhelper.util.LogUtils;
import com.renverix.commhelper.util.PhoneInfoUtils;
import com.renverix.commhelper.view.custom.CommonDialog;

public class AboutActivity extends BaseActivity {

    private CommonDialog downloadDialog;

    /**
     * The address comes from ServerConfig2.address and is used both as the link target and as the
     * visible link text.
     */
    private String betaUrl = ServerConfig2.address("http://download.example/beta");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about_activity);

        // 如果用户登录则显示内测版本更新提示信息
        if (PhoneInfoUtils.isLoginSuccess()) {
            TextView tvAboutContent = (TextView) findViewById(R.id.tvAboutContent);
            tvAboutContent
                    .setText(Html
                            .fromHtml(tvAboutContent.getText()
                                    + "\n欢迎下载和通讯助手最新内测版体验<a style=\"color:red;\" href='" + betaUrl + "'>" + betaUrl
                                    + "</a>"));
            // LinkMovementMethod is what delivers taps to the clickable spans; without it onClick
            // would never run.
            tvAboutContent.setMovementMethod(LinkMovementMethod.getInstance());
            CharSequence text = tvAboutContent.getText();
            if (text instanceof Spannable) {
                int end = text.length();
                Spannable sp = (Spannable) tvAboutContent.getText();
                URLSpan[] urls = sp.getSpans(0, end, URLSpan.class);
                // The text is copied, all its spans are stripped, and a UrlClickSpan is added at
                // each original URLSpan's start and end. Taps then reach onClick instead of the
                // default URL handling.
                SpannableStringBuilder style = new SpannableStringBuilder(text);
                style.clearSpans();// should clear old spans
                for (URLSpan url : urls) {
                    UrlClickSpan myURLSpan = new UrlClickSpan(url.getURL());
                    style.setSpan(myURLSpan, sp.getSpanStart(url), sp.getSpanEnd(url), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                }
                tvAboutContent.setText(style);
            }
        }
    }

    private final class UrlClickSpan extends ClickableSpan {

        private String mUrl;

        /**
         * 构造方法
         * @param str
         */
        UrlClickSpan(String str) {
            this.mUrl = str;
        }

        @Override
        public final void onClick(View widget) {
            LogUtils.d("test", "mUrl====================" + this.mUrl);
            // 弹出下载确认框
            if (mUrl.startsWith("http://")) {
                // The dialog is built once and reused. Its listener keeps the URL from the first
                // click that created it.
                if (null == downloadDialog) {
                    downloadDialog = new CommonDialog(AboutActivity.this);
                    downloadDialog.setLeftButtonText("确定下载");
                    downloadDialog.setRightButtonRes(R.string.cenal);
                    downloadDialog.setDialogListener(new VisitUrlDialogListener(AboutActivity.this, mUrl));
                    downloadDialog.setMessageRes(R.string.dialogDwonBetaApk);
                }
                downloadDialog.show();
            }
        }
    }
}

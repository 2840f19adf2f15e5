/*
 * Builds a window overlay that offers to save a phone number as a contact. The constructor
 * inflates layout_contact_dialog, fills in the number through the alert_content string and applies
 * theme colours. A single ContactDialogClickListener serves the close, left and right buttons. The
 * view does not add itself to a window; whoever shows it passes the same WindowManager it was
 * added with, and removeFromWindow uses that to detach it. After removal, windowManager and
 * context are both null.
 */
package com.renverix.commhelper.view.custom;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renverix.commhelper.CommHelperApp;
import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.theme.ThemeUtils;

public final class ContactDialogView extends RelativeLayout {
    /**
     * context and message are package-visible so ContactDialogClickListener can start the edit
     * screen and build the contact from them.
     */
    Context context;
    String message;
    private Button closeButton;
    View.OnClickListener clickListener;
    private TextView contentView;
    private Button leftButton;
    private TextView messageView;
    private Button rightButton;
    private View titleView;
    WindowManager windowManager;

    public ContactDialogView(String message, Context context, WindowManager windowManager) {
        super(context);
        // The listener is created before the try block, so it exists even if inflation below
        // fails.
        clickListener = new ContactDialogClickListener(this);
        // Any failure while inflating or theming is printed and swallowed, leaving the view partly
        // built with later fields possibly null.
        try {
            this.windowManager = windowManager;
            this.message = message;
            this.context = context;
            LayoutInflater.from(context).inflate(R.layout.layout_contact_dialog, this);
            contentView = (TextView) findViewById(R.id.tv_AlertContent);
            messageView = (TextView) findViewById(R.id.tv_AlertMsg);
            closeButton = (Button) findViewById(R.id.btn_Close);
            leftButton = (Button) findViewById(R.id.btn_DisplayLeft);
            rightButton = (Button) findViewById(R.id.btn_DisplayRight);
            titleView = findViewById(R.id.title_top);
            closeButton.setOnClickListener(clickListener);
            leftButton.setOnClickListener(clickListener);
            rightButton.setOnClickListener(clickListener);
            // The message is the single format argument of alert_content, read through the app
            // context rather than the given one.
            messageView.setText(String.format(CommHelperApp.appContext.getString(R.string.alert_content), new Object[] {
                    message
            }));
            ThemeUtils.setTextColor(contentView, "dialog_title_text");
            ThemeUtils.setViewBackground(titleView, "dialog_tiltehead_bg");
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    // Detaches this view from the window it was added to and drops the context
    void removeFromWindow() {
        try {
            if (windowManager != null) {
                windowManager.removeView(this);
                // Clearing the reference makes a repeated call skip removeView, which throws for a
                // view that is no longer attached.
                windowManager = null;
            }
            context = null;
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}

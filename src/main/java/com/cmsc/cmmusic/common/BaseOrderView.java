/*
 * Full-screen base panel for order screens inside a CMMusicActivity. It holds a scrollable
 * vertical content column topped by a logo from assets, and a confirm/cancel button row pinned to
 * the bottom. Subclasses add their rows to contentLayout and supply buildContent. The panel starts
 * invisible so it can be filled before it is shown. uiHandler runs on the main looper, so worker
 * threads can post UI updates back through it.
 */
package com.cmsc.cmmusic.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import java.io.InputStream;

public abstract class BaseOrderView extends RelativeLayout {

    public BaseOrderView(Context context, Bundle bundle) {
        super(context);
        this.uiHandler = null;
        this.contentLayout = null;
        this.arguments = null;
        this.buttonLayout = null;
        this.confirmButton = null;
        this.cancelButton = null;
        // The cast throws ClassCastException if the view is built with any other Context, so
        // callers must pass the hosting CMMusicActivity.
        this.activity = (CMMusicActivity) context;
        Looper mainLooper = this.activity.getMainLooper();
        // Handler on the main looper: runnables posted here from background threads run on the UI
        // thread, where they may touch these views.
        this.uiHandler = new Handler(mainLooper);
        this.arguments = bundle;
        this.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // StateUpdateRunnable makes the view visible once the order state has been applied.
        this.setVisibility(View.INVISIBLE);
        this.contentLayout = new LinearLayout(context);
        this.contentLayout.setOrientation(LinearLayout.VERTICAL);
        this.contentLayout.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // The 50 px bottom padding lets the last rows scroll up past the button row, which
        // overlaps the bottom of this RelativeLayout.
        this.contentLayout.setPadding(10, 5, 10, 50);
        ScrollView scrollView = new ScrollView(context);

        int screenHeightPx = this.activity.getResources().getDisplayMetrics().heightPixels;
        Log.d("getScreenHeightDip=", screenHeightPx+"");

        // Scroll height is screen height minus 100 px. For example, a 1920 px tall screen gives a
        // 1820 px scroll area.
        scrollView.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT,screenHeightPx-100));
        scrollView.addView(this.contentLayout);
        this.addView(scrollView);
        LinearLayout logoLayout = new LinearLayout(this.activity);
        logoLayout.setOrientation(LinearLayout.VERTICAL);
        logoLayout.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        try {
            // A missing or undecodable logo asset is caught below and only logged, so the panel
            // still builds, just without the image.
            InputStream stream = this.activity.getAssets().open("logo.png");
            Bitmap bitmap = BitmapFactory.decodeStream(stream);
            BitmapDrawable drawable = new BitmapDrawable(bitmap);
            stream.close();
            ImageView logoView = new ImageView(this.activity);
            logoView.setImageDrawable(drawable);
            logoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            logoView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 100));
            logoLayout.addView(logoView);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The logo row is the first child of contentLayout, so every row a subclass adds appears
        // below it.
        this.contentLayout.addView(logoLayout);
        this.buttonLayout = new LinearLayout(context);
        this.buttonLayout.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // Pins the button row to the bottom edge.
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        this.buttonLayout.setLayoutParams(params);
        this.confirmButton = new Button(context);
        this.confirmButton.setText("确认");
        // Equal 0.5 weights split the row width evenly between the two buttons.
        this.confirmButton.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 0.5F));
        this.buttonLayout.addView(this.confirmButton);
        this.confirmButton.setOnClickListener(new ViewClickListener2(this));
        this.cancelButton = new Button(context);
        this.cancelButton.setText("取消");
        this.cancelButton.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 0.5F));
        this.buttonLayout.addView(this.cancelButton);
        this.cancelButton.setOnClickListener(new CancelClickListener4(this));
        this.addView(this.buttonLayout);
    }

    protected void closeDialog() {
        activity.showMessage(null);
    }

    /**
     * Hook for subclasses to fill contentLayout. This constructor never calls it.
     */
    protected abstract void buildContent();

    /**
     * Order policy for the current screen. It stays null until a subclass sets it, as
     * OrderDetailView.setOrder does.
     */
    protected com.cmsc.cmmusic.common.model.OrderPolicy request;
    protected Handler uiHandler;
    protected CMMusicActivity activity;
    protected LinearLayout contentLayout;
    protected Bundle arguments;
    protected LinearLayout buttonLayout;
    protected Button confirmButton;
    protected Button cancelButton;
}

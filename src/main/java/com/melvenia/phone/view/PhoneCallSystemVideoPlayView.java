/*
 * Full-width call panel that plays a locally stored video, or shows a still image when no video
 * can be used, beneath the caller name, number, region and greeting texts. Construction inflates
 * the outer layout, then initViews sizes the container and builds a detached call view holding the
 * texts, the close button and the video slot. showCall fills that call view and ends by adding it
 * to the container, and clear undoes this so that showCall can run again. Drags go through one
 * shared VideoTouchListener and the close button through VideoClickListener, and both listeners
 * read the ValueListener stored by showCall.
 */
package com.melvenia.phone.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melvenia.control.bean.CaiXiangShowingObject;
import com.melvenia.control.bean.ContactInfo;
import com.melvenia.control.util.client.Setting;
import com.melvenia.phone.ResourceLookup;
import com.melvenia.phone.callback.Marker;
import com.melvenia.phone.callback.ValueListener;

import java.io.File;
import java.io.FileInputStream;

public class PhoneCallSystemVideoPlayView extends CallCaiRelativelayout {
    Context context;
    private TextView callerNameText;
    private TextView regionText;
    private TextView numberText;
    private Button closeButton;
    private FrameLayout videoContainer = null;
    private ImageView imageView = null;
    CaiYinVideoPlayView videoPlayView;

    TextView greetText;

    LinearLayout videoLayout;

    /**
     * Set only by showCall and read by the click and touch listeners, so it is null until the
     * first showCall.
     */
    ValueListener playController;

    /**
     * View-local Y of the last press, written by VideoTouchListener on ACTION_DOWN and subtracted
     * from later raw Y values.
     */
    int touchStartY = 0;

    /**
     * Inflated with no parent and added to videoContainer only in showCall, which is why clear
     * must empty the container before the next showCall.
     */
    View callView;

    /**
     * A single instance serves both videoContainer and callView, so drags on either one share
     * touchStartY.
     */
    View.OnTouchListener touchListener = new VideoTouchListener(this);

    public PhoneCallSystemVideoPlayView(Context context) {
        super(context);
        this.context = context;
        inflate(context, ResourceLookup.getResourceId(context, "layout", "cy_phone_call_system_play_video_layout"), this);
        initViews(context);
    }

    public PhoneCallSystemVideoPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        inflate(context, ResourceLookup.getResourceId(context, "layout", "cy_phone_call_system_play_video_layout"), this);
        initViews(context);
    }

    public PhoneCallSystemVideoPlayView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        inflate(context, ResourceLookup.getResourceId(context, "layout", "cy_phone_call_system_play_video_layout"), this);
        initViews(context);
    }

    private void initViews(Context context) {
        int width = Setting.loadWidth();
        // The height is 15/16 of the stored width in integer math; for example, a width of 1080
        // gives 16200 / 16 = 1012.
        int height = width * 15 / 16;
        videoContainer = (FrameLayout) findViewById(ResourceLookup.getResourceId(context, "id", "phone_call_video_play"));

        RelativeLayout.LayoutParams videoContainerLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, height);
        videoContainer.setLayoutParams(videoContainerLayoutParams);

        imageView = (ImageView) findViewById(ResourceLookup.getResourceId(context, "id", "phone_call_play_img"));
        // Because it is inflated without a parent, its layout params are set by hand below so that
        // it matches the container height.
        callView = View.inflate(context, ResourceLookup.getResourceId(context, "layout", "cy_system_call_view_layout"), null);
        videoLayout = (LinearLayout) callView.findViewById(ResourceLookup.getResourceId(context, "id", "system_call_view_layout_video"));

        FrameLayout.LayoutParams callViewLayoutParams = new FrameLayout.LayoutParams(
                LayoutParams.FILL_PARENT, height);
        callView.setLayoutParams(callViewLayoutParams);
        greetText = (TextView) callView.findViewById(ResourceLookup.getResourceId(context, "id", "greet_text_id"));
        callerNameText = (TextView) callView.findViewById(ResourceLookup.getResourceId(context, "id", "caller_name"));
        regionText = (TextView) callView.findViewById(ResourceLookup.getResourceId(context, "id", "haomaguishudi"));
        numberText = (TextView) callView.findViewById(ResourceLookup.getResourceId(context, "id", "number_id"));
        closeButton = (Button) callView.findViewById(ResourceLookup.getResourceId(context, "id", "close_telphone_view"));
        closeButton.setOnClickListener(new VideoClickListener(this));
        videoContainer.setOnTouchListener(touchListener);
        callView.setOnTouchListener(touchListener);
    }

    @Override
    public final void setContactInfo(ContactInfo contactInfo) {
        this.numberText.setText(contactInfo.contactnum);
        this.callerNameText.setText(contactInfo.contactname);
    }

    @Override
    public final void setLocation(String location) {
        this.regionText.setText("(" + location + ")");
    }

    @SuppressWarnings("deprecation")
    @Override
    public final void showCall(CaiXiangShowingObject data, ValueListener playController) {
        this.playController = playController;
        // Stays empty when data, its URL, or the resolved local path is missing, and the empty
        // value routes to the image fallback below.
        String highVideoUrl = "";
        if (data != null && data.getUrl() != null && !data.getUrl().equals("")) {
            String greeting = data.getGreeting();
            greetText.setText(greeting);
            highVideoUrl = Setting.getLocalHighPath(data.getUrl());
            if (!highVideoUrl.equals("") && highVideoUrl != null) {
                // A new player is created on each showCall; clear releases and detaches the
                // previous one.
                videoPlayView = new CaiYinVideoPlayView(context);
                videoPlayView.setCallback(new VideoPlayCallback());
                videoPlayView.play();
            }
        }

        if (highVideoUrl != null && !highVideoUrl.equals("")) {
            videoLayout.addView(videoPlayView);
            // The player is already in videoLayout at this point, and if setVideoPath returns
            // false it stays there while the image fallback below also runs.
            if (videoPlayView.setVideoPath(highVideoUrl)) {
                videoContainer.addView(callView);
                return;
            }
        }
        // No playable local video: show the default image instead
        try {
            imageView.setVisibility(View.VISIBLE);
            if (Setting.loadSystemDefaultUrl() != null && !Setting.loadSystemDefaultUrl().equals("")) {
                String defaultImagePath = Setting
                        .getLocalHighPath(Setting.loadSystemDefaultUrl());
                // A missing file, a null drawable or any exception while opening or decoding the
                // file each fall back to the bundled cy_default_show_small image.
                File file = new File(defaultImagePath);
                try {
                    if (file.exists()) {
                        FileInputStream imageStream = new FileInputStream(file);
                        Drawable drawable;
                        try {
                            drawable = Drawable.createFromStream(imageStream, "src");
                        } finally {
                            // The stream is closed in finally, so it is released even when
                            // decoding throws.
                            imageStream.close();
                        }
                        if (null != drawable) {
                            imageView.setBackgroundDrawable(drawable);
                        } else {
                            this.showDefaultImage();
                        }
                    } else {
                        this.showDefaultImage();
                    }
                } catch (Exception e) {
                    this.showDefaultImage();
                }
            } else {
                this.showDefaultImage();
            }
        } catch (Exception e) {
            // Only failures outside the inner try reach this handler, such as errors from the
            // Setting lookups, and callView is still added afterwards.
            e.printStackTrace();
        }
        videoContainer.addView(callView);
    }

    /**
     * Sets the bundled small default drawable as the background and ignores any failure in the
     * lookup or the decoding.
     */
    private void showDefaultImage() {
        try {
            imageView.setBackgroundResource(ResourceLookup.getResourceId(imageView.getContext(),
                    "drawable", "cy_default_show_small"));
        } catch (Exception e) {

        }
    }

    /**
     * Releases and detaches the player, clears the image background and removes every container
     * child, including callView, so that a later showCall can add callView again without it
     * already having a parent.
     */
    @Override
    public final void clear() {
        super.clear();
        if (videoPlayView != null) {
            videoPlayView.release();
            videoLayout.removeView(videoPlayView);
        }
        if (null != imageView) {
            imageView.setBackgroundDrawable(null);
        }
        if (null != videoContainer) {
            try {
                videoContainer.removeAllViews();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Empty Marker implementation that is passed to each new video player as its callback.
     */
    final class VideoPlayCallback implements Marker {


    }

}

/*
 * Builds a multi-step ringtone-making form inside a RelativeLayout and moves it through a small
 * step machine numbered 0 to 6. The constructor lays out a scroll view holding a logo and a
 * content area, pins a confirm/cancel bar to the bottom, shows step 0, starts the media service
 * and registers a receiver for "onplaycompleted". showStep rebuilds the content area and the
 * confirm button for the current step, and onConfirm acts on that same step: it either switches
 * steps directly or hands work to background Runnables built with this view. Preview playback is
 * driven by "com.android.mediaService" broadcasts, with playState tracking what was last sent.
 */
package com.cmsc.cmmusic.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.cmsc.cmmusic.common.model.OrderPolicy;
import com.cmsc.cmmusic.common.model.OwnRingResponse;
import com.cmsc.cmmusic.common.model.Result;
import com.cmsc.cmmusic.common.model.UserInfo;

import java.io.File;
import java.io.InputStream;

/**
 * The view is its own listener for the play button and for the type radio group, so both kinds of
 * input come through onClick and onCheckedChanged below.
 */
public final class RingMakerView extends RelativeLayout implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {
    /**
     * Static so that the static formatTime can set its maximum. It is replaced each time step 2 or
     * 3 is built, so it always refers to the newest preview row.
     */
    static SeekBar seekBar;
    static TextView totalTimeView;
    static TextView currentTimeView;
    /**
     * Static and overwritten by every constructor call, so it holds the context of the most
     * recently built view. The static createLogoLayout reads it, which is why the constructor
     * assigns it before building the logo.
     */
    public static CMMusicActivity activity;
    /**
     * Holds 27 entries. onConfirm turns the selected position into a five-digit id, so the order
     * of this list fixes which id is sent for each name.
     */
    static final String[] MUSIC_NAMES = {
            "Canto Pop1", "Canto Pop2", "Danny Boy Jazz", "Fascination", "Goin Home", "GUANTANRAMARA",
            "I DON‘T LIKE TO SLEEP ALONE", "Jig", "KISS ME GOOD BYE", "Lullaby", "Melancholy", "MOOR RIVER",
            "MORE", "MORNING BROKEN", "Music Box", "Oue Sera Sera", "Royal Feast", "TALL LAURA I LOVE YOU",
            "TENESEE WALTZ", "THE END OF THE WORLD", "Tiramisu", "Today", "一生情一生还", "东山飘雨西山晴",
            "伊人何处", "依然是你的双手", "南都夜曲"
    };
    /**
     * Created when the class is first loaded, using CMMusicActivity.instance's main looper. That
     * instance must already be set at that point, or class initialization fails with a
     * NullPointerException.
     */
    public static Handler mainHandler = new PlaybackProgressHandler(CMMusicActivity.instance.getMainLooper());
    private Spinner musicSpinner;
    private RadioGroup typeGroup;
    private TextView titleView;
    EditText textInput;
    private TextView tipView;
    ImageButton playButton;
    EditText fileInput;
    private EditText nameInput;
    /**
     * The step currently shown, from 0 to 6. onConfirm switches on it, and onClick checks it to
     * treat the first play press at step 2 differently.
     */
    private int step;
    FilePickerDialog engine;
    String cachedPath;
    /**
     * onClick reads this to build the preview path. It must be non-null whenever play is pressed
     * at a step where playback actually starts.
     */
    OwnRingResponse ownRingResponse;
    Result result;
    // 0 stopped, 1 paused, 2 playing
    public int playState = 0;
    /**
     * Bound to the main looper in the constructor. onConfirm posts UI runnables through it while
     * the order request itself runs on a separate thread.
     */
    protected Handler handler = null;
    protected LinearLayout contentLayout = null;
    protected Bundle bundle = null;
    protected LinearLayout buttonBar = null;
    protected Button confirmButton = null;
    protected Button cancelButton = null;
    private String localPath = (new StringBuilder(String.valueOf(Environment.getExternalStorageDirectory()
            .getPath()))).append("/263596222705567588777.mp3").toString();
    /**
     * Filled from the bundle in the constructor and inserted into the titles of steps 0 and 1.
     */
    private String phoneNum = "";
    /**
     * Registered in the constructor. It is unregistered by onCancel and by confirm on step 6,
     * which are the two paths that close the dialog.
     */
    private BroadcastReceiver playCompletedReceiver = new PlaybackReceiver(this);
    private Handler resultHandler = new ActivityHandler(this, CMMusicActivity.instance.getMainLooper());
    FilePickerDialog.FileSelectListener fileSelectListener = new DialogListener(this);
    /**
     * The policy passed to the constructor. onConfirm reads its result code and user info at steps
     * 2 and 3. A null policy is accepted, and those checks are then skipped.
     */
    OrderPolicy chain;

    /**
     * The context must be a CMMusicActivity, or the cast below throws. The bundle must be
     * non-null, because the phone number is read from it.
     */
    public RingMakerView(Context context, Bundle bundle, OrderPolicy orderPolicy) {
        super(context);
        chain = orderPolicy;
        // Must be assigned before createLogoLayout runs, because that static method builds its
        // views from this field.
        activity = (CMMusicActivity) context;
        handler = new Handler(activity.getMainLooper());
        this.bundle = bundle;
        setLayoutParams(new android.widget.RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        LinearLayout rootLayout = new LinearLayout(context);
        rootLayout.setOrientation(LinearLayout.VERTICAL);
        rootLayout.setLayoutParams(new android.widget.RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        LinearLayout logoLayout = createLogoLayout();
        contentLayout = new LinearLayout(context);
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        contentLayout.setLayoutParams(new android.widget.RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // The 100-pixel bottom padding keeps the last fields clear of the button bar, which is
        // pinned to the parent bottom (ALIGN_PARENT_BOTTOM).
        contentLayout.setPadding(20, 10, 10, 100);
        rootLayout.addView(logoLayout);
        rootLayout.addView(contentLayout);
        ScrollView scrollView = new ScrollView(context);
        scrollView.setLayoutParams(new android.widget.RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        scrollView.addView(rootLayout);
        // The scroll view is added before the button bar, so the bar is drawn on top of it at the
        // bottom.
        addView(scrollView);
        // Read before showStep(0) so that the first title already includes the number. A missing
        // key yields null, which StringBuilder appends as the text "null".
        phoneNum = bundle.getString("phoneNum");
        buttonBar = new LinearLayout(context);
        buttonBar.setOrientation(LinearLayout.HORIZONTAL);
        android.widget.RelativeLayout.LayoutParams barParams = new android.widget.RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // The bar overlays the scroll view rather than scrolling with it.
        barParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        buttonBar.setLayoutParams(barParams);
        confirmButton = new Button(context);
        confirmButton.setText("\u786E\u8BA4");
        // Each button has weight 0.5, so the two buttons split the bar width evenly.
        confirmButton.setLayoutParams(new android.widget.LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 0.5F));
        buttonBar.addView(confirmButton);
        confirmButton.setOnClickListener(new ConfirmClickListener2(this));
        cancelButton = new Button(context);
        cancelButton.setText("\u53D6\u6D88");
        cancelButton.setLayoutParams(new android.widget.LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 0.5F));
        buttonBar.addView(cancelButton);
        cancelButton.setOnClickListener(new CancelClickListener(this));
        addView(buttonBar);
        setVisibility(View.VISIBLE);
        // showStep writes to contentLayout and confirmButton, so it can only run after both have
        // been created above.
        showStep(0);
        Intent intent = new Intent("com.android.sitech.ttpod.media.MEDIASERVICE");
        // Setting the package makes the service intent explicit to this app.
        intent.setPackage(activity.getPackageName());
        activity.startService(intent);
        // RECEIVER_NOT_EXPORTED lets only this app deliver broadcasts to the receiver.
        activity.registerReceiver(playCompletedReceiver, new IntentFilter("onplaycompleted"), Context.RECEIVER_NOT_EXPORTED);
        // Hands the service a listener tied to this view, so the service can call back into the
        // instance currently on screen.
        MediaService.setPlaybackListener(new MediaServiceListener(this));
    }

    // Lets helper classes switch the shown step.
    static void callShowStep(RingMakerView view, int step) {
        view.showStep(step);
    }

    /**
     * Every branch starts by clearing contentLayout and creating fresh widgets. As a result,
     * titleView, textInput, fileInput, nameInput and tipView always point at the views of the last
     * step that built them, and anything typed before a rebuild is discarded.
     */
    private void showStep(int newStep) {
        step = newStep;
        switch (newStep) {
            case 0:
                {
                    contentLayout.removeAllViews();
                    titleView = new TextView(activity);
                    titleView.setTextAppearance(activity, android.R.style.TextAppearance_Medium);
                    titleView.setText((new StringBuilder("\u5C0A\u656C\u7684\u624B\u673A\u7528\u6237\uFF0C")).append(phoneNum)
                            .append("\u60A8\u73B0\u5728\u53EF\u4EE5\u4F7F\u7528\u4E2A\u6027\u5316\u5F69\u94C3\u4E86\uFF01\u3002\n\n")
                            .append("\u9A6C\u4E0A\u5236\u4F5C\u8BA2\u8D2D\u5C5E\u4E8E\u81EA\u5DF1\u7684\u4E13\u5C5E\u5F69\u94C3\uFF1A").toString());
                    contentLayout.addView(titleView);
                    // The radio ids 55 and 56 are exactly the values that onCheckedChanged
                    // switches on.
                    typeGroup = new RadioGroup(activity);
                    RadioButton textRadio = new RadioButton(activity);
                    textRadio.setText("\u6587\u5B57\u53D8\u5F69\u94C3");
                    textRadio.setId(55);
                    // The button is checked before the listener is attached further down. This
                    // way, building the group does not itself call back into showStep and rebuild
                    // the form.
                    textRadio.setChecked(true);
                    RadioButton mp3Radio = new RadioButton(activity);
                    mp3Radio.setText("MP3\u53D8\u5F69\u94C3");
                    mp3Radio.setId(56);
                    typeGroup.addView(textRadio);
                    typeGroup.addView(mp3Radio);
                    contentLayout.addView(typeGroup);
                    typeGroup.setOnCheckedChangeListener(this);
                    TextView musicLabel = new TextView(activity);
                    android.widget.LinearLayout.LayoutParams labelParams = new android.widget.LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                    labelParams.setMargins(0, 0, 0, 0);
                    musicLabel.setLayoutParams(labelParams);
                    musicLabel.setTextAppearance(activity, android.R.style.TextAppearance_Medium);
                    musicLabel.setText("\u9009\u62E9\u80CC\u666F\u97F3\u4E50\uFF1A");
                    contentLayout.addView(musicLabel);
                    musicSpinner = new Spinner(activity);
                    android.widget.LinearLayout.LayoutParams spinnerParams = new android.widget.LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                            LayoutParams.WRAP_CONTENT);
                    spinnerParams.setMargins(0, 0, 0, 10);
                    musicSpinner.setLayoutParams(spinnerParams);
                    contentLayout.addView(musicSpinner);
                    // The spinner shows MUSIC_NAMES in order; onConfirm reads only the selected
                    // position, not the label.
                    ArrayAdapter adapter = new ArrayAdapter(activity,
                            android.R.layout.simple_spinner_item, MUSIC_NAMES);
                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    musicSpinner.setAdapter(adapter);
                    textInput = new EditText(activity);
                    textInput.setLayoutParams(new android.widget.LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                    textInput.setHint("\u8F93\u5165\u9700\u8981\u751F\u6210\u5F69\u94C3\u7684\u6587\u5B57");
                    // Gives the text field at least three lines of height before the user types
                    // anything.
                    textInput.setMinLines(3);
                    contentLayout.addView(textInput);
                    tipView = new TextView(activity);
                    tipView.setTextAppearance(activity, android.R.style.TextAppearance_Medium);
                    tipView.setText("\n\u4E3A\u4FDD\u8BC1\u5F69\u94C3\u5236\u4F5C\u6210\u529F\uff0c\u6587\u5B57\u4E0D\u8D85\u8FC7150\u4E2A\u6C49\u5B57\uff0cMP3\u5927\u5C0F\u4E0D\u8D85\u8FC71M");
                    contentLayout.addView(tipView);
                    // Re-enabled here because step 2 leaves the button disabled, and the user can
                    // return to this step afterwards.
                    confirmButton.setEnabled(true);
                    confirmButton.setText("\u786E\u5B9A");
                    return;
                }

            case 1:
                {
                    contentLayout.removeAllViews();
                    titleView = new TextView(activity);
                    titleView.setTextAppearance(activity, android.R.style.TextAppearance_Medium);
                    titleView.setText((new StringBuilder("\u5C0A\u656C\u7684\u624B\u673A\u7528\u6237\uFF0C")).append(phoneNum)
                            .append("\u60A8\u73B0\u5728\u53EF\u4EE5\u4F7F\u7528\u4E2A\u6027\u5316\u5F69\u94C3\u4E86\uFF01\u3002\n\n")
                            .append("\u9A6C\u4E0A\u5236\u4F5C\u8BA2\u8D2D\u5C5E\u4E8E\u81EA\u5DF1\u7684\u4E13\u5C5E\u5F69\u94C3\uFF1A").toString());
                    contentLayout.addView(titleView);
                    // The same radio group is rebuilt here with 56 checked, so toggling the radio
                    // swaps the entire form between the text layout and the file layout.
                    typeGroup = new RadioGroup(activity);
                    RadioButton textRadio = new RadioButton(activity);
                    textRadio.setText("\u6587\u5B57\u53D8\u5F69\u94C3");
                    textRadio.setId(55);
                    RadioButton mp3Radio = new RadioButton(activity);
                    mp3Radio.setText("MP3\u53D8\u5F69\u94C3");
                    mp3Radio.setId(56);
                    mp3Radio.setChecked(true);
                    typeGroup.addView(textRadio);
                    typeGroup.addView(mp3Radio);
                    contentLayout.addView(typeGroup);
                    typeGroup.setOnCheckedChangeListener(this);
                    LinearLayout fileRow = new LinearLayout(activity);
                    fileRow.setOrientation(LinearLayout.HORIZONTAL);
                    fileRow
                            .setLayoutParams(new android.widget.LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1.0F));
                    fileRow.setGravity(Gravity.CENTER_VERTICAL);
                    // onConfirm reads the file path from this field, so whatever fills it must do
                    // so before confirm is pressed.
                    fileInput = new EditText(activity);
                    fileInput.setLayoutParams(new android.widget.LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 0.5F));
                    fileInput.setHint("\u9009\u62E9\u6587\u4EF6");
                    fileInput.setSingleLine();
                    fileRow.addView(fileInput);
                    Button button = new Button(activity);
                    button.setLayoutParams(new android.widget.LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 0.5F));
                    button.setText("\u4E0A\u4F20");
                    // The upload button gets its own listener object rather than going through
                    // onClick, which only handles id 57.
                    button.setOnClickListener(new ShowDialogClickListener(this));
                    fileRow.addView(button);
                    contentLayout.addView(fileRow);
                    TextView formatView = new TextView(activity);
                    formatView.setTextAppearance(activity, android.R.style.TextAppearance_Small);
                    formatView.setText("\u652F\u6301\u683C\u5F0F\uFF1AMP3/WAV");
                    contentLayout.addView(formatView);
                    tipView = new TextView(activity);
                    tipView.setTextAppearance(activity, android.R.style.TextAppearance_Medium);
                    tipView.setText("\n\n\u4E3A\u4FDD\u8BC1\u5F69\u94C3\u5236\u4F5C\u6210\u529F\uff0c\u6587\u5B57\u4E0D\u8D85\u8FC7150\u4E2A\u6C49\u5B57\uff0cMP3\u5927\u5C0F\u4E0D\u8D85\u8FC71M");
                    contentLayout.addView(tipView);
                    confirmButton.setEnabled(true);
                    confirmButton.setText("\u786E\u5B9A");
                    return;
                }

            // Builds the preview player and leaves confirm disabled. onClick uses that disabled
            // state to decide what the first play press does.
            case 2:
                {
                    contentLayout.removeAllViews();
                    titleView = new TextView(activity);
                    titleView.setTextAppearance(activity, android.R.style.TextAppearance_Medium);
                    titleView.setText("\n\u5C0A\u656C\u7684\u624B\u673A\u7528\u6237\n\n\u60A8\u5236\u4F5C\u7684\u94C3\u97F3\u5DF2\u7ECF\u5408\u6210\uFF0C\u8BD5\u542C\u6210\u529F\u540E\uFF0C\u70B9\u51FB\u201C\u786E\u5B9A\u201D\u5C06\u8BA2\u5236\u6B64\u5F69\u94C3\u81F3\u624B\u673A\n");
                    contentLayout.addView(titleView);
                    RelativeLayout playerLayout = new RelativeLayout(activity);
                    // The player row has a fixed height of 30 pixels.
                    playerLayout.setLayoutParams(new android.widget.RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, 30));
                    // If the image asset cannot be opened or decoded, the exception is printed and
                    // the button is not added to the row. It is still created, though, so the
                    // listener line after the catch does not see null.
                    try {
                        playButton = new ImageButton(activity);
                        android.widget.RelativeLayout.LayoutParams buttonParams = new android.widget.RelativeLayout.LayoutParams(
                                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                        buttonParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                        playButton.setLayoutParams(buttonParams);
                        // Id 57 is the anchor for the time view's RIGHT_OF rule, and it is also
                        // the id that onClick switches on.
                        playButton.setId(57);
                        InputStream stream = activity.getAssets().open("img_playback_bt_play.png");
                        Bitmap bitmap = BitmapFactory.decodeStream(stream);
                        BitmapDrawable drawable = new BitmapDrawable(bitmap);
                        stream.close();
                        playButton.setImageDrawable(drawable);
                        playButton.setBackgroundColor(android.graphics.Color.TRANSPARENT);
                        playerLayout.addView(playButton);
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                    playButton.setOnClickListener(this);
                    currentTimeView = new TextView(activity);
                    android.widget.RelativeLayout.LayoutParams currentParams = new android.widget.RelativeLayout.LayoutParams(
                            LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                    currentParams.addRule(RelativeLayout.RIGHT_OF, 57);
                    // Ids 10 and 11 let the seek bar stretch between the two time views through
                    // its RIGHT_OF and LEFT_OF rules.
                    currentTimeView.setId(10);
                    currentTimeView.setLayoutParams(currentParams);
                    playerLayout.addView(currentTimeView);
                    totalTimeView = new TextView(activity);
                    android.widget.RelativeLayout.LayoutParams totalParams = new android.widget.RelativeLayout.LayoutParams(
                            LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                    totalParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    totalTimeView.setId(11);
                    totalTimeView.setLayoutParams(totalParams);
                    playerLayout.addView(totalTimeView);
                    seekBar = new SeekBar(activity);
                    android.widget.RelativeLayout.LayoutParams seekParams = new android.widget.RelativeLayout.LayoutParams(
                            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
                    // MATCH_PARENT combined with both rules fills exactly the gap between the
                    // current-time view and the total-time view.
                    seekParams.addRule(RelativeLayout.RIGHT_OF, 10);
                    seekParams.addRule(RelativeLayout.LEFT_OF, 11);
                    seekBar.setLayoutParams(seekParams);
                    seekBar.setPadding(5, 0, 5, 0);
                    playerLayout.addView(seekBar);
                    contentLayout.addView(playerLayout);
                    nameInput = new EditText(activity);
                    android.widget.LinearLayout.LayoutParams nameParams = new android.widget.LinearLayout.LayoutParams(
                            LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                    nameParams.setMargins(0, 40, 0, 0);
                    nameInput.setLayoutParams(nameParams);
                    nameInput.setHint("\u4E3A\u94C3\u58F0\u53D6\u4E2A\u540D\u5B57\u5427\uFF01");
                    contentLayout.addView(nameInput);
                    tipView = new TextView(activity);
                    tipView.setTextAppearance(activity, android.R.style.TextAppearance_Medium);
                    tipView.setText("\n\n\u5408\u4F5C\u4F19\u4F34\u6E29\u99A8\u63D0\u793A\u8BED");
                    contentLayout.addView(tipView);
                    // While the button stays disabled at this step, the first play press fetches
                    // information instead of starting playback.
                    confirmButton.setEnabled(false);
                    confirmButton.setText("\u786E\u5B9A");
                    return;
                }

            // Uses the same preview layout as step 2, but confirm is enabled, so the first play
            // press starts playback at once and confirm goes through the player request path.
            case 3:
                {
                    contentLayout.removeAllViews();
                    titleView = new TextView(activity);
                    titleView.setTextAppearance(activity, android.R.style.TextAppearance_Medium);
                    titleView.setText("\n\u5C0A\u656C\u7684\u624B\u673A\u7528\u6237\n\n\u60A8\u5236\u4F5C\u7684\u5F69\u94C3\u5DF2\u7ECF\u751F\u6210\uFF0C\u70B9\u51FB\u201C\u786E\u8BA4\u201D\u5C06\u8BA2\u5236\u6B64\u5F69\u94C3\u81F3\u624B\u673A\n");
                    contentLayout.addView(titleView);
                    RelativeLayout playerLayout = new RelativeLayout(activity);
                    playerLayout.setLayoutParams(new android.widget.RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, 30));
                    try {
                        playButton = new ImageButton(activity);
                        android.widget.RelativeLayout.LayoutParams buttonParams = new android.widget.RelativeLayout.LayoutParams(
                                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                        buttonParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                        playButton.setLayoutParams(buttonParams);
                        playButton.setId(57);
                        InputStream stream = activity.getAssets().open("img_playback_bt_play.png");
                        Bitmap bitmap = BitmapFactory.decodeStream(stream);
                        BitmapDrawable drawable = new BitmapDrawable(bitmap);
                        stream.close();
                        playButton.setImageDrawable(drawable);
                        playButton.setBackgroundColor(android.graphics.Color.TRANSPARENT);
                        playerLayout.addView(playButton);
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                    playButton.setOnClickListener(this);
                    currentTimeView = new TextView(activity);
                    android.widget.RelativeLayout.LayoutParams currentParams = new android.widget.RelativeLayout.LayoutParams(
                            LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                    currentParams.addRule(RelativeLayout.RIGHT_OF, 57);
                    currentTimeView.setId(10);
                    currentTimeView.setLayoutParams(currentParams);
                    playerLayout.addView(currentTimeView);
                    totalTimeView = new TextView(activity);
                    android.widget.RelativeLayout.LayoutParams totalParams = new android.widget.RelativeLayout.LayoutParams(
                            LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                    totalParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    totalTimeView.setId(11);
                    totalTimeView.setLayoutParams(totalParams);
                    playerLayout.addView(totalTimeView);
                    seekBar = new SeekBar(activity);
                    android.widget.RelativeLayout.LayoutParams seekParams = new android.widget.RelativeLayout.LayoutParams(
                            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
                    seekParams.addRule(RelativeLayout.RIGHT_OF, 10);
                    seekParams.addRule(RelativeLayout.LEFT_OF, 11);
                    seekBar.setLayoutParams(seekParams);
                    seekBar.setPadding(5, 0, 5, 0);
                    playerLayout.addView(seekBar);
                    contentLayout.addView(playerLayout);
                    nameInput = new EditText(activity);
                    android.widget.LinearLayout.LayoutParams nameParams = new android.widget.LinearLayout.LayoutParams(
                            LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                    nameParams.setMargins(0, 40, 0, 0);
                    nameInput.setLayoutParams(nameParams);
                    nameInput.setHint("\u4E3A\u94C3\u58F0\u53D6\u4E2A\u540D\u5B57\u5427\uFF01");
                    contentLayout.addView(nameInput);
                    tipView = new TextView(activity);
                    tipView.setTextAppearance(activity, android.R.style.TextAppearance_Medium);
                    tipView.setText("\n\n\u5408\u4F5C\u4F19\u4F34\u6E29\u99A8\u63D0\u793A\u8BED");
                    contentLayout.addView(tipView);
                    confirmButton.setEnabled(true);
                    confirmButton.setText("\u786E\u5B9A");
                    return;
                }

            // A message-only step. The confirm label is changed here, and onConfirm answers this
            // step by returning to step 0.
            case 4:
                contentLayout.removeAllViews();
                titleView = new TextView(activity);
                titleView.setTextAppearance(activity, android.R.style.TextAppearance_Medium);
                titleView.setText("\n\u5C0A\u656C\u7684\u624B\u673A\u7528\u6237\n\n\n\n\u4F60\u8F93\u5165\u7684\u6587\u5B57\u4E0D\u7B26\u5408\u8981\u6C42\uFF0C\u8BF7\u6838\u5B9E\u540E\u91CD\u65B0\u8F93\u5165\u3002\n\n");
                contentLayout.addView(titleView);
                tipView = new TextView(activity);
                tipView.setTextAppearance(activity, android.R.style.TextAppearance_Medium);
                tipView.setText("\n\n\n\n\u4E3A\u4FDD\u8BC1\u5F69\u94C3\u5236\u4F5C\u6210\u529F\uFF0C\u6587\u5B57\u4E0D\u8D85\u8FC7150\u4E2A\u6C49\u5B57\uFF0C\u4E14\u4E0D\u80FD\u542B\u6709\u975E\u6CD5\u5185\u5BB9\u3002");
                contentLayout.addView(tipView);
                confirmButton.setEnabled(true);
                confirmButton.setText("\u91CD\u7F6E");
                return;

            // A message-only step like step 4, but onConfirm returns to step 1, the file form,
            // instead.
            case 5:
                contentLayout.removeAllViews();
                titleView = new TextView(activity);
                titleView.setTextAppearance(activity, android.R.style.TextAppearance_Medium);
                titleView.setText("\n\u5C0A\u656C\u7684\u624B\u673A\u7528\u6237\n\n\n\n\u60A8\u5236\u4F5C\u7684\u5F69\u94C3\u751F\u6210\u5931\u8D25\uFF0C\u4F60\u8F93\u5165\u7684\u97F3\u9891\u4E0D\u7B26\u5408\u8981\u6C42\uFF0C\u8BF7\u6838\u5B9E\u540E\u91CD\u65B0\u8F93\u5165\u3002\n\n");
                contentLayout.addView(titleView);
                tipView = new TextView(activity);
                tipView.setTextAppearance(activity, android.R.style.TextAppearance_Medium);
                tipView.setText("\n\n\n\n\u4E3A\u4FDD\u8BC1\u5F69\u94C3\u5236\u4F5C\u6210\u529F\uFF0C\u97F3\u9891\u6587\u4EF6\u5927\u5C0F\u4E0D\u8D85\u8FC71M");
                contentLayout.addView(tipView);
                confirmButton.setEnabled(true);
                confirmButton.setText("\u91CD\u7F6E");
                return;

            // The confirm text is not set here, so the button keeps whatever label the previous
            // step gave it. onConfirm on this step closes the dialog.
            case 6:
                contentLayout.removeAllViews();
                titleView = new TextView(activity);
                titleView.setTextAppearance(activity, android.R.style.TextAppearance_Medium);
                titleView.setText("\n\u5C0A\u656C\u7684\u624B\u673A\u7528\u6237\n\n\n\n\u60A8\u8BA2\u5236\u7684\u5F69\u94C3\u5DF2\u7ECF\u63D0\u4EA4\uFF0C\u8BF7\u7B49\u5F85\u7BA1\u7406\u5458\u8FDB\u884C\u5BA1\u6838\u3002\n\n");
                contentLayout.addView(titleView);
                tipView = new TextView(activity);
                tipView.setTextAppearance(activity, android.R.style.TextAppearance_Medium);
                tipView.setText("\n\n\n\n\n\u8BA2\u5236\u5BA1\u6838\u8FC7\u7A0B\u6BD4\u8F83\u957F\uFF0C\u7A0D\u540E\u4F1A\u4EE5\u77ED\u4FE1\u65B9\u5F0F\u901A\u77E5\u8BA2\u5236\u662F\u5426\u6210\u529F\uFF0C\u7ED9\u60A8\u5E26\u6765\u7684\u4E0D\u4FBF\uFF0C\u8BF7\u8C05\u89E3\uFF01");
                contentLayout.addView(tipView);
                confirmButton.setEnabled(true);
                return;

            default:
                return;
        }
    }

    /**
     * Shows the progress indicator first. Branches that finish immediately hide it again, while
     * branches that start a thread leave it showing for that work.
     */
    protected final void onConfirm() {
        String type = null;
        activity.showProgress("\u8BF7\u7A0D\u5019...");
        switch (step) {
            case 0:
                {
                    // The selected position is zero-based, so one is added before padding.
                    String index = new String(new StringBuilder(String.valueOf(musicSpinner.getSelectedItemPosition() + 1)).toString());
                    // pads the list position to a five-digit music id
                    StringBuilder builder = new StringBuilder();
                    // With 27 names, position plus one is always one or two digits. For example,
                    // position 0 gives "1" and then "00001", and position 26 gives "27" and then
                    // "00027".
                    if (index.length() == 1) {
                        builder.append("0000");
                        builder.append(index);
                    } else if (index.length() == 2) {
                        builder.append("000");
                        builder.append(index);
                    }
                    String musicId = builder.toString();
                    // Runs the request off the main thread, passing this view and the padded id.
                    new Thread(new VerifyCodeRunnable(this, musicId)).start();
                    break;
                }
            case 1:
                {
                    String path = fileInput.getText().toString();
                    // An empty field and a path to a missing file both lead to the same toast, and
                    // the progress indicator is hidden in both cases.
                    if (path != null && path.length() > 0) {
                        File file = new File(path);
                        if (!file.exists()) {
                            activity.showToast("\u8BF7\u9009\u62E9\u6587\u4EF6\uFF01");
                            activity.hideProgress();
                            break;
                        }
                        // The File is handed to the worker thread as it is; only its existence was
                        // checked here.
                        new Thread(new FileRequestRunnable(this, file)).start();
                        break;
                    }
                    activity.showToast("\u8BF7\u9009\u62E9\u6587\u4EF6\uFF01");
                    activity.hideProgress();
                    break;
                }
            case 2:
                {
                    String name = nameInput.getText().toString();
                    // Passes only for a non-empty name. An empty name shows a toast and hides the
                    // progress indicator.
                    if (name != null && (name == null || name.length() != 0)) {
                        // Posts to the main handler only when the policy's code is "100100" and
                        // the member level is not "3". With no user info, the level is compared
                        // against null (type is never assigned), so the post happens in that case
                        // too.
                        if (chain != null && !"000000".equals(chain.getResCode()) && "100100".equals(chain.getResCode())) {
                            UserInfo userInfo = chain.getUserInfo();
                            if (!"3".equals(userInfo != null ? userInfo.getMemLevel() : type)) {
                                handler.post(new ShowMainViewRunnable(this));
                            }
                        }
                        // The order thread starts whether or not the runnable was posted, and any
                        // preview playback is stopped straight afterwards.
                        new Thread(new OrderRequestRunnable(this, name)).start();
                        stopPlayback();
                        break;
                    }
                    activity.showToast("\u5148\u7ED9\u94C3\u58F0\u53D6\u4E2A\u540D\u5B57\u5427\uFF01");
                    activity.hideProgress();
                    break;
                }
            case 3:
                {
                    String name = nameInput.getText().toString();
                    if (name != null && (name == null || name.length() != 0)) {
                        // Applies the same code and member-level test as step 2, but posts
                        // ShowPlayerRunnable and then starts PlayerRequestRunnable.
                        if (chain != null && !"000000".equals(chain.getResCode()) && "100100".equals(chain.getResCode())) {
                            UserInfo userInfo = chain.getUserInfo();
                            if (!"3".equals(userInfo != null ? userInfo.getMemLevel() : type)) {
                                handler.post(new ShowPlayerRunnable(this));
                            }
                        }
                        new Thread(new PlayerRequestRunnable(this, name)).start();
                        stopPlayback();
                        break;
                    }
                    activity.showToast("\u5148\u7ED9\u94C3\u58F0\u53D6\u4E2A\u540D\u5B57\u5427\uFF01");
                    activity.hideProgress();
                    break;
                }
            case 4:
                // Rebuilds the text form from scratch, so the earlier input is not restored.
                showStep(0);
                activity.hideProgress();
                break;
            case 5:
                // Rebuilds the file form, which leaves fileInput empty again.
                showStep(1);
                activity.hideProgress();
                break;
            case 6:
                activity.closeDialog(null);
                // Unregisters the receiver once the dialog is closed, matching the cleanup in
                // onCancel.
                activity.unregisterReceiver(playCompletedReceiver);
                activity.hideProgress();
                break;
            default:
                break;
        }
    }

    /**
     * Stops playback first, so the service receives STOP before the dialog closes and the receiver
     * is removed.
     */
    protected final void onCancel() {
        stopPlayback();
        activity.closeDialog(null);
        activity.unregisterReceiver(playCompletedReceiver);
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case 55:
                showStep(0);
                break;
            case 56:
                showStep(1);
                break;
            default:
                break;
        }
    }

    @Override
    public final void onClick(View view) {
        switch (view.getId()) {
            case 57:
                // From playing, the press pauses playback: the icon changes, PAUSE is broadcast
                // and the state becomes 1.
                if (playState == 2) {
                    try {
                        InputStream stream = activity.getAssets().open("img_playback_bt_play.png");
                        Bitmap bitmap = BitmapFactory.decodeStream(stream);
                        BitmapDrawable drawable = new BitmapDrawable(bitmap);
                        stream.close();
                        playButton.setImageDrawable(drawable);
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                    Intent intent = new Intent();
                    intent.setAction("com.android.mediaService");
                    intent.putExtra("mean", "com.android.ttpod.musicservicecommand.PAUSE");
                    activity.sendBroadcast(intent);
                    playState = 1;
                    break;
                }
                // From paused, the press resumes playback: the pause icon is shown, the resume
                // command is broadcast and the state goes back to 2.
                if (playState == 1) {
                    try {
                        InputStream stream = activity.getAssets().open("img_playback_bt_pause.png");
                        Bitmap bitmap = BitmapFactory.decodeStream(stream);
                        BitmapDrawable drawable = new BitmapDrawable(bitmap);
                        stream.close();
                        playButton.setImageDrawable(drawable);
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                    Intent intent = new Intent();
                    intent.setAction("com.android.mediaService");
                    intent.putExtra("mean", "com.android.ttpod.musicservicecommand.CONTIUNING");
                    activity.sendBroadcast(intent);
                    playState = 2;
                    break;
                }
                if (playState == 0) {
                    // At step 2 with confirm still disabled, the press only shows progress and
                    // starts FetchInfoRunnable. playState stays 0, so a later press repeats this
                    // check.
                    if (step == 2 && !confirmButton.isEnabled()) {
                        activity.showProgress("\u8BF7\u7A0D\u5019...");
                        new Thread(new FetchInfoRunnable(this)).start();
                        break;
                    }
                    try {
                        InputStream stream = activity.getAssets().open("img_playback_bt_pause.png");
                        Bitmap bitmap = BitmapFactory.decodeStream(stream);
                        BitmapDrawable drawable = new BitmapDrawable(bitmap);
                        stream.close();
                        playButton.setImageDrawable(drawable);
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                    Intent intent = new Intent();
                    intent.setAction("com.android.mediaService");
                    intent.putExtra("mean", "com.android.ttpod.musicservicecommand.PLAY");
                    // The path is built from ownRingResponse's id, so a null response here throws
                    // a NullPointerException.
                    intent.putExtra("path", "http://203.0.113.10:92/wapServerTest/1.0/diycrbt/download/"
                            + ownRingResponse.getCrbtId() + "/0");
                    activity.sendBroadcast(intent);
                    playState = 2;
                }
                break;
            default:
                break;
        }
    }

    /**
     * Can run before any preview row exists: the icon update is skipped while playButton is null,
     * but STOP is still broadcast and the state is reset to 0.
     */
    final void stopPlayback() {
        try {
            InputStream stream = activity.getAssets().open("img_playback_bt_play.png");
            Bitmap bitmap = BitmapFactory.decodeStream(stream);
            BitmapDrawable drawable = new BitmapDrawable(bitmap);
            stream.close();
            if (playButton != null) {
                playButton.setImageDrawable(drawable);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        Intent intent = new Intent();
        intent.setAction("com.android.mediaService");
        intent.putExtra("mean", "com.android.ttpod.musicservicecommand.STOP");
        activity.sendBroadcast(intent);
        playState = 0;
    }

    // Formats a millisecond count as mm:ss and uses it as the seek bar's maximum.
    public static String formatTime(String value) {
        // The value must parse as an int, or Integer.valueOf throws. For example, "75000" gives 75
        // s, which is 1 min 15 s, so "01:15"; "605000" gives 10 min 5 s, so "10:05". Minutes are
        // zero-padded only below ten.
        String text = "";
        int millis = Integer.valueOf(value);
        int totalSeconds = millis / 1000;
        int minutes = totalSeconds / 60;
        int seconds = totalSeconds % 60;
        if (minutes > 9) {
            if (seconds > 9) {
                text = new StringBuilder(String.valueOf(minutes)).append(":").append(seconds).toString();
            }
            if (seconds <= 9) {
                text = new StringBuilder(String.valueOf(minutes)).append(":0").append(seconds).toString();
            }
        } else {
            if (seconds > 9) {
                text = "0" + minutes + ":" + seconds;
            }
            if (seconds <= 9) {
                text = "0" + minutes + ":0" + seconds;
            }
        }
        // seekBar is static and is only created at steps 2 and 3, so calling this earlier throws a
        // NullPointerException.
        seekBar.setMax(millis);
        return text;
    }

    /**
     * Static, so it builds its views from the static activity field. If the logo asset fails to
     * load, the exception is printed and an empty centred layout is returned.
     */
    private static LinearLayout createLogoLayout() {
        LinearLayout layout = new LinearLayout(activity);
        layout.setId(299);
        layout.setPadding(0, 5, 0, 0);
        layout.setGravity(Gravity.CENTER);
        layout.setOrientation(LinearLayout.VERTICAL);
        android.widget.RelativeLayout.LayoutParams params = new android.widget.RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        layout.setLayoutParams(params);
        try {
            InputStream stream = activity.getAssets().open("logo.png");
            Bitmap bitmap = BitmapFactory.decodeStream(stream);
            BitmapDrawable drawable = new BitmapDrawable(bitmap);
            stream.close();
            ImageView view = new ImageView(activity);
            view.setImageDrawable(drawable);
            view.setScaleType(ImageView.ScaleType.FIT_CENTER);
            view.setLayoutParams(new android.widget.LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            layout.addView(view);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return layout;
    }
}

/*
 * Builds a reusable dialog around one layout whose optional parts are revealed on demand. Chained
 * setters look each part up in the window on first use, cache it in a field, show it and fill it,
 * so a button must be created before it is given a listener. Lists, inputs and inflated views are
 * appended to one content container, and most list modes hide the button row. Button clicks go
 * through onClick to an OnDialogButtonListener, which then cancels the dialog. The countdown mode
 * drives a handler from a timer once a second and hands that timer to its dismiss and cancel
 * listeners.
 */
package com.renverix.commhelper.view.custom;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.multinumber.MultipNumber;
import com.renverix.commhelper.bean.theme.ThemeUtils;
import com.renverix.commhelper.view.activity.multinumber.adapter.MultipNumberAdapter;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class CommonDialog extends Dialog
  implements View.OnClickListener
{
	 protected static final String TAG = CommonDialog.class.getSimpleName();
	  
	  /**
	   * One watcher shared by every setupInput call; each call registers it on the input box
	   * again.
	   */
	  private TextWatcher textWatcher = new ContentLimitWatcher(this);
	  
	  @SuppressWarnings("rawtypes")
	  CheckableItemAdapter adapter;
	  private CheckBox checkBox;
	  
	  Activity activity;
	  private Window window;
	  private TextView titleView;
	  private TextView messageView;
	  private TextView syncUpdateView;
	  private View ruleLayout;
	  private Button leftButton;
	  private Button rightButton;
	  private Button middleButton;
	  private ListView listView;
	  private View bodyView;
	  private TextItemAdapter listAdapter;
	  private boolean closeEnabled = true;
	  EditText inputView;
	  
	  public int mode;
	  
	  OnDialogButtonListener buttonListener;

	  
	  /**
	   * When true, onClick leaves the dialog open after a button's listener runs; it starts false.
	   */
	  private boolean persistent = false;
	
	/**
	 * The base constructor has already created the left button, so setDialogListener rebinds it to
	 * this dialog.
	 */
	public CommonDialog(Activity activity, OnDialogButtonListener listener)
	  {
	    this(activity);
	    setDialogListener(listener);
	  }

	
	/**
	 * The string is resolved first; the checkbox is looked up and revealed only on the first call,
	 * and later calls just replace its text.
	 */
	public final CommonDialog setCheckBoxText( int resId)
	  {
	    
	    String text = activity.getString(resId);
	    if (this.checkBox == null)
	    {
	      this.checkBox = ((CheckBox)window.findViewById(R.id.cb_Dlog));
	      this.checkBox.setVisibility(View.VISIBLE);
	    }
	    this.checkBox.setText(text);
	    return this;
	  }
	
	  public final CheckBox getCheckBox()
	  {
	    return this.checkBox;
	  }
  /**
   * The context must be an Activity, or the cast throws ClassCastException.
   */
  public CommonDialog(Context context)
    {
      this((Activity)context );
    }
 
  /**
   * Sets the content and caches window before anything else, because every later lookup goes
   * through window. A height ratio of 0 keeps the layout's height while the width becomes the full
   * screen. The null-text call looks up the left button and binds it to onClick, so it exists for
   * setDialogListener and setRightButtonText.
   */
  public CommonDialog(Activity activity)
    {
      
      super(activity, R.style.zzCustomDialog);
      this.activity = activity;
      this.setContentView(R.layout.dialog_common);   
     
   
      window = getWindow();
      
      this.setWindowSize( .0);
      setLeftButtonText((String)null);
      setCanceledOnTouchOutside(true);

      // The close button is routed through onClick, which dismisses the dialog.
      this.findViewById(R.id.iBtn_Close).setOnClickListener(this);
      // 设置dialog样式
      ThemeUtils.setViewBackground(
    		   window.findViewById(R.id.title_template), "dialog_tiltehead_bg");
      ThemeUtils.setTextColor((TextView) window
          .findViewById(R.id.tv_DlogTitle), "dialog_title_text");
      ThemeUtils.setViewIcon((ImageView) window
          .findViewById(R.id.voice_search_ibt), "voice_search");
    }
  /**
   * Gives an activity's own window the same full-width, centred sizing and returns it; its height
   * stays as it was.
   */
  public static Window configureWindow(Activity activity)
  {
	     Window window = activity.getWindow();
	      DisplayMetrics metrics = new DisplayMetrics();
	     activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
	     WindowManager.LayoutParams lp = window.getAttributes();
      double widthScale = 1.00;
      lp.width = (int) (metrics.widthPixels * widthScale);
      window.setGravity(Gravity.CENTER);
      window.setAttributes(lp);
  return window;
  }
  /**
   * Width always becomes the full screen width. A ratio of 0 leaves lp.height untouched; any other
   * ratio sets it to that share of the screen height, truncated, e.g. 0.7 on a 1920-pixel-high
   * display gives 1344.
   */
  private void setWindowSize(double heightratio) {
     DisplayMetrics metrics = new DisplayMetrics();
    activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
     WindowManager.LayoutParams lp = window.getAttributes();
     double widthScale = 1;
     lp.width = (int) (metrics.widthPixels * widthScale);
     int height = -1;
     if (heightratio != 0) {
        int heightPixels = metrics.heightPixels;
        height = (int) (heightPixels * heightratio);
        lp.height = height;
     }
     window.setGravity(Gravity.CENTER);
     window.setAttributes(lp);
  }
  /**
   * Only the left button is rebound here; the right and middle buttons bind this dialog when they
   * are created, so they reach the new listener through onClick.
   */
  public final CommonDialog setDialogListener(OnDialogButtonListener listener)
  {
    this.buttonListener = listener;
    if (this.leftButton != null)
      this.leftButton.setOnClickListener(this);
    return this;
  }
    /**
     * A null title is ignored and the view lookup waits for a later call.
     */
    public final CommonDialog setTitleText(String title){
      if (title != null)
      {
        if (this.titleView == null)
          this.titleView = ((TextView)window.findViewById(R.id.tv_DlogTitle));
        this.titleView.setText(title);
      }
      return this;
    }
    
    /**
     * Looks up the body layout once and gives it the dialog body background; used by each list
     * mode that hides the button row.
     */
    private CommonDialog setBodyBackground()
    {
      if (this.bodyView == null)
        this.bodyView = window.findViewById(R.id.layout_Boby);
      this.bodyView.setBackgroundResource(R.drawable.dialog_body_bg);
      return this;
    }
    /**
     * Has an effect only once setTitleText has looked up the title view, so call it after a title
     * is set.
     */
    public final CommonDialog centerTitle()
    {
      if (this.titleView != null)
        this.titleView.setGravity(Gravity.CENTER);
      return this;
    }
    /**
     * 设置输入框提示
     */
    public final CommonDialog setInputHint(String hint)
    {
      if (this.inputView == null)
        this.inputView = ((EditText)window.findViewById(R.id.dialogEt));
      this.inputView.setVisibility(View.VISIBLE);
      this.inputView.setHint(hint);
      return this;
    }
    /**
     * 设置输入框
     */
    public final CommonDialog setupInput()
    {
      // Limits the box to 8 ems and attaches the content watcher; unlike setInputHint it does not
      // make the box visible.
      if (this.inputView == null)
        this.inputView = ((EditText)window.findViewById(R.id.dialogEt));
      this.inputView.setMaxEms(8);
      this.inputView.addTextChangedListener(this.textWatcher);
      return this;
    }
    /**
     * 设置语音搜索框
     */
    public final CommonDialog showVoiceSearch()
    {
      View voiceSearchButton = window.findViewById(R.id.voice_search_ibt);
      voiceSearchButton.setVisibility(View.VISIBLE);
      return this;
    }
    /**
     * 设置输入框初始内容
     */
    public final CommonDialog setInputText(String content)
    {
      // Does not look up the input box, so setInputHint or setupInput must have run first; null
      // keeps the current text.
      if (content != null)
        this.inputView.setText(content);
      return this;
    }
    public final CommonDialog setInputHintRes(int resId)
    {
      return setInputHint(this.activity.getString(resId));
    }
    public final EditText getInputView()
    {
      return this.inputView;
    }
    public final CommonDialog setTitleResId(int resId)
    {
      // A resource id of 0 is skipped, as in the other id-based setters.
      if (resId != 0)
        setTitleText(this.activity.getString(resId));
      return this;
    }
    public final CommonDialog showRuleLayout()
    {
      if (this.ruleLayout == null)
        this.ruleLayout = window.findViewById(R.id.dialog_action_rule_layout);
      this.ruleLayout.setVisibility(View.VISIBLE);
      return this;
    }
    public final CommonDialog setMessage(CharSequence message)
    {
      // The message row is revealed only on the first non-null message; null leaves the dialog
      // unchanged.
      if (message != null)
      {
          if (messageView == null) {
              window.findViewById(R.id.layout_DlogMsg).setVisibility(View.VISIBLE);
              messageView = (TextView)window
                  .findViewById(R.id.tv_DlogMsg);
           }
          messageView.setText(message);
      }
     return this;
    }
    public final CommonDialog setSyncText(String message)
    {
      // A non-null message reveals the sync row and looks up its text view; with null, that view
      // must already be known from an earlier call.
      if (message != null)
      {
        window.findViewById(R.id.syn_contact_layout).setVisibility(View.VISIBLE);
        this.syncUpdateView = ((TextView)window.findViewById(R.id.syn_update));
      }
      this.syncUpdateView.setText(message);
      return this;
    }
    public final CommonDialog setMessageTextSize()
    {
      // Applies 17sp, but only after setMessage has looked up the message view.
      if (this.messageView != null)
        this.messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17.0F);
      return this;
    }

    public final void centerMessage()
    {
      if (this.messageView != null)
        this.messageView.setGravity(Gravity.CENTER);
    }
    public final CommonDialog setMessageRes(int resId)
    {
      if (resId != 0)
        setMessage(this.activity.getString(resId));
      return this;
    }
    /**
     * Also called with null from the constructor, which is where the left button is first looked
     * up and bound to onClick.
     */
    public final CommonDialog setLeftButtonText(String text)
    {
      
      if (this.leftButton == null)
      {
        this.leftButton = ((Button)window.findViewById(R.id.btn_DlogLeft));
        this.leftButton.setOnClickListener(this);
      }
      if (this.leftButton != null)
        this.leftButton.setText(text);
      return this;
    }
    public final CommonDialog setLeftText(String text)
    {
      return setLeftButtonText(text);
    }
    public final CommonDialog setLeftListener(OnDialogButtonListener listener)
    {
      return setLeftButtonListener(listener);
    }
    public final CommonDialog setRightListener(OnDialogButtonListener listener)
    {
      return setRightButtonListener(listener);
    }
    public final CommonDialog setVoiceSearchListener(OnDialogButtonListener listener)
    {
      if (listener != null)
        window.findViewById(R.id.voice_search_ibt).setOnClickListener(new VoiceSearchClickListener(this, listener));
      return this;
    }

    /**
     * Replaces this dialog as the left button's click listener, so onClick's left-button branch,
     * including its cancel, no longer runs for it.
     */
    public final CommonDialog setLeftButtonListener(OnDialogButtonListener listener)
    {
      if (listener != null)
        this.leftButton.setOnClickListener(new LeftButtonClickListener(this, listener));
      return this;
    }
    /**
     * The right button must already exist from setRightButtonText or setRightButtonRes.
     */
    public final CommonDialog setRightButtonListener(OnDialogButtonListener listener)
    {
      if (listener != null)
        this.rightButton.setOnClickListener(new RightButtonClickListener(this, listener));
      return this;
    }
    public final CommonDialog setRightButtonRes(int resId)
    {
      if (resId != 0)
        setRightButtonText(this.activity.getString(resId));
      return this;
    }
    public final CommonDialog setLeftButtonRes(int resId)
    {
      return setLeftButtonResValue(resId);
    }
    public final CommonDialog setMiddleButtonText(String text)
    {
      
      // Null text leaves the middle button hidden; the first non-null text reveals its row and
      // binds it to onClick.
      if (text != null)
      {
          if (this.middleButton == null)
          {
              
            window.findViewById(R.id.layout_BtnMiddle).setVisibility(View.VISIBLE);
            this.middleButton = ((Button)window.findViewById(R.id.btn_DlogMiddle));
            this.middleButton.setOnClickListener(this);
          }
          this.middleButton.setText(text);
      }
      
      return this;
    }
    public final CommonDialog setRightButtonText(String text)
    {
      if (text != null)
      {
          // On the first non-null text, the left button gets the left-hand background, the right
          // button's row is revealed and the right button is bound to onClick; later calls only
          // change the text.
          if (this.rightButton == null){
              
              this.leftButton.setBackgroundResource(R.drawable.dialog_btn_left);
              window.findViewById(R.id.layout_BtnRight).setVisibility(View.VISIBLE);
              this.rightButton = ((Button)window.findViewById(R.id.btn_DlogRight));
              this.rightButton.setOnClickListener(this);
          }
          this.rightButton.setText(text);
      }
      
      return this;
    }
    public final CommonDialog setRightText(String text)
    {
      return setRightButtonText(text);
    }
    public final CommonDialog setLeftButtonResValue(int resId)
    {
      if (resId != 0)
        setLeftButtonText(this.activity.getString(resId));
      return this;
    }
    /**
     * Sets the right button's text from resId through setRightButtonRes.
     */
    public final CommonDialog setLeftButtonResource(int resId)
    {
      return  setRightButtonRes(resId);
    }
    /**
     * Fills title and message from resource ids, then sets the left button to the sure string and
     * the right button to the cenal string.
     */
    public final CommonDialog setTitleAndMessage(int titleResId, int messageResId)
    {
      setTitleResId(titleResId);
      setMessageRes(messageResId);
      setLeftButtonResValue(R.string.sure);
      setRightButtonRes(R.string.cenal);
      return this;
    }
    /**
     * Shared list styling: full width, content height, fast scroll, transparent cache hint and
     * selector so no highlight shows, and the dial-line divider.
     */
    private static void styleListView(Context context, ListView list)
    {
      LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
          LinearLayout.LayoutParams.MATCH_PARENT,
          LinearLayout.LayoutParams.WRAP_CONTENT);
      list.setLayoutParams(layoutParams);
      list.setFastScrollEnabled(true);
      list.setCacheColorHint(Color.TRANSPARENT);
      list.setSelector(android.R.color.transparent);
      list.setDivider(context.getResources().getDrawable(R.drawable.zz_dial_line));
    }
    
    private static ListView createListView(Context context)
    {
      ListView list = new ListView(context);
      styleListView(context, list);
      return list;
    }
    private static ListView createCornerListView(Context context)
    {
      ListView list = new CornerListView(context);
      styleListView(context, list);
      // The divider is cleared after the shared styling, because styleListView always sets one.
      list.setDivider(null);
      return list;
    }
    
    public final CommonDialog setItems(String[] items)
    {
      // The first call hides the button row, builds a corner list with a TextItemAdapter and
      // appends it. Later calls reuse that list and only swap the adapter's items before
      // refreshing.
      if (this.listView == null)
      {
          
         window.findViewById(
            R.id.layout_Btn).setVisibility(View.GONE);
        this.listView = createCornerListView(this.activity);
        setBodyBackground();
        this.listAdapter = new TextItemAdapter(this.activity, items);
        this.listView.setAdapter(this.listAdapter);
        this.listView.setOnItemClickListener(new ListItemClickListener(this));
        appendContentView(this.listView);
      }
      if (this.listAdapter != null)
      {
        this.listAdapter.setItems(items);
        this.listAdapter.notifyDataSetChanged();
      }
      return this;
    }
    
    /**
     * 多号码选择
     */
    public final CommonDialog setMultiNumberItems(List<MultipNumber> numlist)
    {
      numlist.size();
      
      // Each call builds and appends a new list and replaces the listView field, unlike setItems,
      // which reuses it.
      window.findViewById(
         R.id.layout_Btn).setVisibility(View.GONE);
     this.listView = createCornerListView(this.activity);
     setBodyBackground();
    
      MultipNumberAdapter numberAdapter = new MultipNumberAdapter(this.activity, numlist);
      this.listView.setAdapter(numberAdapter);
      this.listView.setOnItemClickListener(new ListItemSelectListener(this)) ;
      appendContentView(this.listView);
      return this;
    }
    /**
     * numbers must be non-empty, and its first entry goes to the handler. Dismiss and cancel
     * listeners both get the timer and task so they can stop the countdown.
     */
    public final CommonDialog setCountdownItems(List<MultipNumber> numbers)
    {
      Timer timer = new Timer();
      MultipNumber firstNumber = numbers.get(0);
      String mainNumPrefix = this.activity.getString(R.string.callListItemMain);
      window.findViewById(R.id.layout_Btn).setVisibility(View.GONE);
      this.listView = createCornerListView(this.activity);
      setBodyBackground();
      MultipNumberAdapter numberAdapter = new MultipNumberAdapter(this.activity, numbers);
      this.listView.setAdapter(numberAdapter);
      
      DialStatusHandler statusHandler = new DialStatusHandler(this, firstNumber, mainNumPrefix, numberAdapter);
      
      CountdownTask countdownTask = new CountdownTask(statusHandler);
      
      // The first tick runs at once and then every 1000 ms on the timer's own thread; the handler
      // carries each message to its looper. With the count starting at 10, nine ticks send what=1
      // with arg1 from 9 down to 1, and the tenth sends what=0.
      timer.schedule(countdownTask, 0L, 1000L);
      this.listView.setOnItemClickListener(new OptionItemClickListener(this));
      appendContentView(this.listView);
      
      setOnDismissListener(new DismissCancelListener(this, timer, countdownTask));
      setOnCancelListener(new CancelDialogListener(this, timer, countdownTask));
      return this;
    }
    
   
    
    /**
     * Counts down by one per timer tick and reports to the handler: what=1 with the remaining
     * count in arg1, or an empty what=0 message when the count reaches zero.
     */
    final class CountdownTask extends TimerTask
    {
      private int remaining = 9;
      private Handler handler;
      public CountdownTask(Handler handler)
      {
        this.handler = handler;
       // The constructor replaces the field's initial value, so the count starts at 10.
       remaining = 10;
      }
      public final void run()
      {
        remaining--;
        if (this.remaining == 0)
        {
          this.handler.sendEmptyMessage(0);
        }
        else
        {
          Message msg = new Message();
          msg.what = 1;
          msg.arg1 = remaining;
          this.handler.sendMessage(msg);
        }
      }
    }
  
    /**
     * Always builds a new list with the plain divider and appends it, leaving the button row
     * visible. The CheckableItemAdapter is kept in adapter, and the click listener gets both this
     * dialog and the caller's listener.
     */
    public final CommonDialog setSingleChoiceItems(String[] items, int selectedIndex, OnDialogButtonListener listener)
    {
      this.listView = createListView(this.activity);
    
      this.adapter = new CheckableItemAdapter(items, selectedIndex, this.activity);
      this.listView.setAdapter(this.adapter);
      this.listView.setOnItemClickListener(new SingleChoiceClickListener(this, listener)); 
      appendContentView(this.listView);
      return this;
    }
    public final CommonDialog setListAdapter(ListAdapter adapter,AdapterView.OnItemLongClickListener itemLongClickListener)
    {
      // Sets the window to 70% of screen height on every call. The list is built only on the first
      // call, so a long-click listener passed later is not attached; the adapter is replaced each
      // time.
      setWindowSize(.7);
      if (this.listView == null)
      {
        this.listView = createListView(this.activity);
        if (itemLongClickListener != null)
          this.listView.setOnItemLongClickListener(itemLongClickListener);
        appendContentView(this.listView);
      }
      this.listView.setAdapter(adapter);
      return this;
    }
    /**
     * The container is revealed first, then the layout is inflated with no parent, so its root's
     * layout_ attributes are not applied and the container's defaults are used.
     */
    public final View inflateContent(int resId)
    {
      LinearLayout container = (LinearLayout)window.findViewById(R.id.layout_AddView);
      container.setVisibility(View.VISIBLE);
      View view = LayoutInflater.from( this.activity).inflate(resId, null);
      container.addView(view);
      return view;
    }
    /**
     * Returns the container, not the added view; views stack in the order they are appended.
     */
    public final ViewGroup appendContentView(View v)
    {
      LinearLayout container = (LinearLayout)window.findViewById(R.id.layout_AddView);
      container.setVisibility(View.VISIBLE);
      container.addView(v);
      return container;
    }
    public void onClick(View v)
    {
      // For the left, middle and right buttons, the listener runs first with the button id. The
      // dialog is then cancelled unless persistent is set or the listener already closed it. The
      // close button dismisses instead of cancelling, so an OnCancelListener is not called. Voice
      // search only notifies the listener.
      switch (v.getId())
      {
      default:
        break;
      case  R.id.btn_DlogLeft:     
          if(buttonListener!=null){
              buttonListener.onDialogButtonClick(this, R.id.btn_DlogLeft);  
           }
          if ((this.persistent) || (!isShowing()))
            break;
          cancel();
          break;
      case R.id.btn_DlogMiddle:
       if(buttonListener!=null){
           buttonListener.onDialogButtonClick(this, R.id.btn_DlogMiddle);  
        }
       if ((persistent) || (!isShowing()))
          break;
       this.cancel();
       break;
      case R.id.btn_DlogRight:
       if(buttonListener!=null){
           buttonListener.onDialogButtonClick(this, R.id.btn_DlogRight);  
        }
          if ((this.persistent) || (!isShowing()))
            break;
          this.cancel();
          break;
      case  R.id.iBtn_Close:  
         dismiss();
          break;
      case R.id.voice_search_ibt:
       if(buttonListener!=null){
           buttonListener.onDialogButtonClick(this, R.id.voice_search_ibt);  
        }
       break;
      }
    }
    
    public final void hideCloseButton()
    {
      this.closeEnabled = false;
      findViewById(R.id.iBtn_Close).setVisibility(View.GONE);
    }
   
    /**
     * Receives the dialog and the clicked view's id, e.g. R.id.btn_DlogLeft, from onClick.
     */
    public static abstract interface OnDialogButtonListener {
        public abstract void onDialogButtonClick(CommonDialog dialog, int buttonId);
     }
    public static abstract interface OnItemActionListener{
      public abstract void onItemClick(Object paramObject);
      public abstract void onItemAction(int paramInt, Object paramObject);
     
    }
  
}

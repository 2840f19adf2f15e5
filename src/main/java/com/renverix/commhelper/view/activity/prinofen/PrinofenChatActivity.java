/*
 * Chat screen for one conversation, picked by the "target" extra, with contactName as its title.
 * On create, when the app is not initialized or Account is offline, it either asks the user to log
 * in (no stored phone number) or shows a loading dialog and logs in on a background thread. Chat
 * rows come from chatCursor, which loadChatCursor fills and then signals ChatHandler with message
 * 1. onResume reloads on a new thread. sendChatMessage hands text to PrinofenBussness, and a
 * larger editor dialog (bigEditDialog) can fill or send the main input box, or take text chosen in
 * SmsZZLActivity.
 */
package com.renverix.commhelper.view.activity.prinofen;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.com.prinofen.Account;

import com.renverix.commhelper.CommHelperApp;
import com.renverix.commhelper.R;
import com.renverix.commhelper.business.ClickStatistics;
import com.renverix.commhelper.util.CommonUtil;
import com.renverix.commhelper.util.PhoneInfoUtils;
import com.renverix.commhelper.util.StatisiticUtil;
import com.renverix.commhelper.util.prinofen.PrinofenBussness;
import com.renverix.commhelper.util.prinofen.PrinofenDBUtil;
import com.renverix.commhelper.util.sms.ShowSmsMessageDialogUtil;
import com.renverix.commhelper.view.activity.BaseActivity;
import com.renverix.commhelper.view.activity.prinofen.adapter.PrinofenChatAdapter;
import com.renverix.commhelper.view.activity.sms.SmsZZLActivity;
import com.renverix.commhelper.view.custom.ActivityTitle;
import com.renverix.commhelper.view.custom.CommonDialog;
import com.renverix.commhelper.view.custom.LoadingDialog;
import com.renverix.commhelper.view.custom.ToastUtil2;

/**
 * 
 * 飞信聊天页面
 * 
 */
public class PrinofenChatActivity extends BaseActivity
{
    private ActivityTitle title = null;
    
    /**
     * 目标id
     */
    int targetId;
    
    /**
     * 联系人名字
     */
    private String contactName;
    
    PrinofenChatAdapter chatAdapter;
    
    private ListView chatList;
    
    /**
     * Created on demand in onCreate only when a login is needed; dismissLoading closes it.
     */
    private LoadingDialog loadingDialog = null;
    
    /**
     * Set to the base context in onCreate; used to start SmsZZLActivity and to get
     * PrinofenBussness.
     */
    Context context;
    
    private LinearLayout smsLayout;
    
    EditText contentEdit;
    
    /**
     * Read by the static helpers through the activity, so it must exist before background work
     * calls loadChatCursor.
     */
    Handler handler;
    
    Dialog bigEditDialog;
    
    private ImageButton moreButton;
    
    private Button sendButton;
    
    private EditText bigEdit;
    
    /**
     * Request code for SmsZZLActivity; onActivityResult matches results against it.
     */
    private static final int AP_RESULT = 11;
    
    /**
     * Replaced on each load. onPrepareOptionsMenu enables batch delete only when it has rows.
     */
    Cursor chatCursor;
    
    CommonDialog confirmDialog;
    
    CommonDialog optionsDialog;
    
    ShowSmsMessageDialogUtil smsDialogUtil;
    
    private String appId = "appid=YOUR_APP_ID";
    
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.prinofen_chat);
        
        // The extra may come as an int or as a string. When an int is not found the default -1
        // stays, and the string form is parsed, so "1024" becomes 1024. A non-numeric string makes
        // Integer.valueOf throw.
        targetId = getIntent().getIntExtra("target", -1);
        
        if (targetId == -1)
        {
            String target = getIntent().getStringExtra("target");
            if (target != null)
            {
                targetId = Integer.valueOf(target);
            }
        }
        
        // A login is needed when either the app is not initialized or the account is offline.
        if (!CommHelperApp.initialized || !Account.isOnline())
        {
            // 未登录时先进行登录
            String phoneId = PhoneInfoUtils.getLoginPhoneNum();
            // With no stored phone number a login is impossible, so a dialog sends the user
            // elsewhere through GoToTabListener.
            if (TextUtils.isEmpty(phoneId))
            {
                CommonDialog commonDialog = new CommonDialog(this);
                commonDialog.setTitleAndMessage(R.string.prinofen_login_title,
                        R.string.prinofen_login_alert);
                commonDialog
                        .setLeftListener(new GoToTabListener(this))
                        .show();
            }
            else
            {
                String strLongining = getResources().getString(
                        R.string.strLogin);
                // Cancelable by back or by a touch outside, so the user can leave the spinner
                // while the login thread keeps running.
                if (null == loadingDialog)
                {
                    loadingDialog = new LoadingDialog(this);
                    loadingDialog.setCancelable(true);
                    loadingDialog.setCanceledOnTouchOutside(true);
                }
                // The message is set only when the string resource is not blank.
                if (strLongining != null && strLongining.trim().length() > 0)
                {
                    loadingDialog.setMessage(strLongining);
                }
                if (!loadingDialog.isShowing())
                {
                    loadingDialog.show();
                }
                
                new Thread(new PrinofenLoginRunnable(this, phoneId)).start();
                
            }
        }
        // Falls back to "" so the title is never given null.
        contactName = getIntent().getStringExtra("contactName");
        if (contactName == null)
        {
            contactName = "";
        }
        
        chatAdapter = new PrinofenChatAdapter(this);
        context = getBaseContext();
        
        chatList = (ListView) findViewById(R.id.prinofen_chat_list);
        chatList.setAdapter(chatAdapter);
        
        smsLayout = (LinearLayout) this.findViewById(R.id.smsLinearLayout);
        
        title = (ActivityTitle) findViewById(R.id.activityTitle);
        title.setTitle(contactName);
        title.setRightVisibility(View.INVISIBLE);
        
        // 编辑区
        contentEdit = (EditText) findViewById(R.id.etMsgContent);
        
        moreButton = (ImageButton) findViewById(R.id.iBtnMore);
        // The "more" button is hidden on this screen.
        moreButton.setVisibility(View.GONE);
        
        // 点击发送
        sendButton = (Button) findViewById(R.id.btnSendSMS);
        sendButton.setOnClickListener(new SendButtonClickListener(this));
        
        // 短信内容点击监听
        chatList.setOnItemClickListener(new ChatItemClickListener(this));
        // 短信内容长按事件监听
        chatList.setOnItemLongClickListener(new ChatItemLongClickListener(this));
        
        // The handler is created on the main thread here, so messages sent from worker threads are
        // handled on the main thread.
        handler = new ChatHandler(this);
        
        // Started only after handler exists, since loadChatCursor sends through it.
        new Thread(new ChatStatusUpdateRunnable(this)).start();
    }
    
    
    
    /**
     * Does nothing when no dialog was created or it is already hidden. It is public so code
     * outside this class can end the login spinner.
     */
    public final void dismissLoading()
    {
        if (null != loadingDialog && loadingDialog.isShowing())
        {
            loadingDialog.dismiss();
        }
    }
    
    /** 查询聊天记录并通知界面刷新 */
    static void loadChatCursor(PrinofenChatActivity activity)
    {
        // Static, taking the activity as an argument. It runs the database query on the caller's
        // thread and sends message 1 so that the main thread picks up the new cursor.
        activity.chatCursor = PrinofenDBUtil.queryChatCursor(activity,
                activity.targetId);
        activity.handler.sendEmptyMessage(1);
    }
    
    /** 如果当前会话有未读消息,则更新其未读数 */
    static void clearUnreadCount(PrinofenChatActivity activity)
    {
        // Skipped when there is no target (-1). The write happens only when the unread count is
        // above 0.
        if (activity.targetId != -1
                && PrinofenDBUtil.queryUnreadCountByTarget(activity,
                        activity.targetId) > 0)
        {
            PrinofenDBUtil.updateUnreadCountByTarget(activity,
                    activity.targetId);
        }
    }
    
    @Override
    protected void onResume()
    {
        super.onResume();
        // The chat is reloaded in the background each time the page returns to the screen.
        new Thread(new ChatReloadRunnable(this)).start();
    }
    
    /**
     * Static, using the application context and the older android.text.ClipboardManager, so it
     * works without an activity instance.
     */
    public static void copyToClipboard(String content)
    {
        ClipboardManager clipboard = (ClipboardManager) CommHelperApp.appContext
                .getSystemService(CommHelperApp.appContext.CLIPBOARD_SERVICE);
        clipboard.setText(content);
        ToastUtil2.showShort("复制成功");
    }
    
    /** 语音加载点击事件接口,暂未实现 */
    public void onClickSmsVoice(View v)
    {
    }
    
    /** 打开SmsZZLActivity选择内容 */
    public void onClickSmsZzl(View v)
    {
        // The chosen text comes back in onActivityResult under AP_RESULT.
        Intent newIntent = new Intent(context, SmsZZLActivity.class);
        PrinofenChatActivity.this.startActivityForResult(newIntent, AP_RESULT);
    }
    
    // 编辑框扑出框
    public void onClickExpandEditText(View view)
    {
        // A new dialog is inflated on every call, and the bigEdit field is then pointed at its
        // edit box.
        View bulkDialog = LayoutInflater.from(this).inflate(
                R.layout.prinofen_bigedit_dialog_chat, null);
        bigEditDialog = new Dialog(this, R.style.dialog_style_orange);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                android.view.ViewGroup.LayoutParams.FILL_PARENT,
                android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
        
        bigEditDialog.addContentView(bulkDialog, params);
        params.setMargins(50, 50, 50, 50);
        bigEditDialog.show();
        
        bigEdit = (EditText) bigEditDialog
                .findViewById(R.id.bigedit_edit_data);
        
        // 如果编辑框已有数据则进行填充
        String s = contentEdit.getText().toString();
        // The large editor starts with the main box's current text, and the cursor is placed at
        // its end.
        if (!TextUtils.isEmpty(s))
        {
            bigEdit.setText(s);
            bigEdit.setSelection(s.length());
        }
        
        StatisiticUtil.functiontSatistics(this, "prinofen_enlarge_editing");
    }
    
    /** 附件加载点击事件接口,暂未实现  */
    public void onClickAddSmsOther(View v)
    {
    }
    
    /** 关闭扩大的文本框 */
    public void onClickBigEditClose(View view)
    {
        // Re-reads the edit box from the current dialog. Non-empty text asks for confirmation,
        // where the left button runs ChatDialogDismissListener and the right button has no
        // listener. Empty text closes the dialog at once.
        bigEdit = (EditText) bigEditDialog
                .findViewById(R.id.bigedit_edit_data);
        // 如果有数据,弹出对话框
        if (!TextUtils.isEmpty(bigEdit.getText().toString()))
        {
            CommonDialog commonDialog = (new CommonDialog(this))
                    .setTitleText(
                            CommonUtil
                                    .getTextResIdToStr(R.string.sure))
                    .setMessage(
                            
                            CommonUtil
                                    .getTextResIdToStr(R.string.sms_bigedit_close))
                    .setLeftButtonText(
                            CommonUtil
                                    .getTextResIdToStr(R.string.sure))
                    .setLeftButtonListener(
                            new ChatDialogDismissListener(this))
                    .setRightButtonText(
                            CommonUtil
                                    .getTextResIdToStr(R.string.cenal));
            commonDialog.show();
        }
        // 如果没有数据直接关闭
        else
        {
            bigEditDialog.dismiss();
        }
    }
    
    /** 确定关闭扩大的文本框,将内容放入编辑框内 */
    public void onClickBigEditSure(View view)
    {
        // Copies the large editor's text back into the main box, and an empty large editor also
        // clears it.
        bigEditDialog.dismiss();
        String msgSend = bigEdit.getText().toString();
        // 将编辑框的内容放入主编辑框
        if (!TextUtils.isEmpty(msgSend))
        {
            contentEdit.setText(msgSend);
            contentEdit.setSelection(msgSend.length());
        }
        else
        {
            contentEdit.setText("");
        }
    }
    
    /**
     * 扩展的 编辑框 发送点击事件
     */
    public void onClickBigEditSend(View view)
    {
        // Empty text does nothing. Otherwise the text goes into the main box and is sent, and
        // sendChatMessage then clears the box.
        String editText = bigEdit.getText().toString();
        if (!TextUtils.isEmpty(editText))
        {
            bigEditDialog.dismiss();
            
            contentEdit.setText(editText);
            
            sendChatMessage(editText);
        }
    }
    
    final boolean sendChatMessage(String message)
    {
        boolean isSendSuccess = false;
        
        // Only CommHelperApp.initialized is checked here, not Account.isOnline.
        if (!CommHelperApp.initialized)
        {
            ToastUtil2.showShort("您还未登录,还不能发信息给小伙伴哦");
        }
        else
        {
            // The send counter goes up before the empty-message check, so empty attempts are
            // counted too.
            ClickStatistics.getInstance().countPrinofenSend();
            
            if (TextUtils.isEmpty(message))
            {
                ToastUtil2.showShort("怎么可以发空消息给小伙伴呢");
            }
            else
            {
                StatisiticUtil.functiontSatistics(this,
                        "prinofen_chat_send_msg");
                // true means the message was handed over, not delivered. The outcome comes back
                // through PrinofenSendCallback, and the input is cleared right away.
                PrinofenBussness.getPrinofenBussness(context).sendMessage(
                        targetId, message, new PrinofenSendCallback(this));
                
                contentEdit.setText("");
                isSendSuccess = true;
            }
        }
        return isSendSuccess;
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode,
            Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, and for it data is assumed to be non-null.
        if (resultCode == RESULT_OK)
        {
            switch (requestCode)
            {
                case AP_RESULT:
                    String editText = (String) data.getExtras().get(
                            "content");
                    
                    // The chosen text is used only while the large editor is showing; otherwise it
                    // is dropped.
                    if (null != bigEditDialog && bigEditDialog.isShowing())
                    {
                        bigEdit.setText(editText);
                        bigEdit.setSelection(editText.length());
                    }
                    
                    break;
                default:
                    break;
            }
        }
    }
    
    // 选项菜单
    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_prinofen_chat, menu);
        return true;
    }
    
    @Override
    public boolean onPrepareOptionsMenu(Menu menu)
    {
        // The first menu item, batch delete, is enabled only when the cursor has rows. Its icon is
        // the same in both cases.
        if ((chatCursor != null) && (chatCursor.getCount() > 0))
        {
            menu.getItem(0).setEnabled(true);
            menu.getItem(0).setIcon(R.drawable.smsmms_batch_delete);
            
        }
        else
        {
            menu.getItem(0).setEnabled(false);
            menu.getItem(0).setIcon(R.drawable.smsmms_batch_delete);
        }
        
        return super.onPrepareOptionsMenu(menu);
    }
    
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        
        switch (item.getItemId())
        {
            case R.id.menu_ft_batch_delete:
                
                // The delete screen gets targetId as converId and contactName as converData.
                Intent newIntent = new Intent(this,
                        PrinofenChatDeleteActivity.class);
                newIntent.putExtra("converId", targetId);
                newIntent.putExtra("converData", contactName);
                startActivity(newIntent);
                
                break;
            
            default:
                break;
        }
        
        // Returns true for every item, unhandled ones included, so the event is never passed on.
        return true;
    }
}

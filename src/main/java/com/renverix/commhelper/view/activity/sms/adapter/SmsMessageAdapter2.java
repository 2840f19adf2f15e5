/*
 * Binds MessageItem rows into a chat-style list in which every row carries a checkbox for
 * multi-selection. getView inflates or reuses a row, writes the message's ids and flags into
 * hidden views and tags, puts type 1 in the left bubble and every other type in the right, then
 * adds MMS download controls or an image thumbnail. Selection lives in selectedMap, keyed by
 * message id with a category from getMessageType. toggleSelection, selectRange and setSelectedMap
 * change it, and getView copies it into each item's selected flag and checkbox image.
 * toggleSelection reads that flag, so it depends on getView having bound the row first.
 */
package com.renverix.commhelper.view.activity.sms.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.sms.MessageItem;
import com.renverix.commhelper.util.CommonUtil;
import com.renverix.commhelper.util.sms.ImageUtil;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Message list adapter with selectable rows: received messages are shown on the left side,
 * all other messages on the right side of a row.
 */
public class SmsMessageAdapter2 extends BaseAdapter {
    private static final String TAG = SmsMessageAdapter2.class.getSimpleName();

    private Context context;
    
    private ArrayList<MessageItem> items;
    
    /**
     * These labels are loaded once in the constructor and appended to, or placed before, message
     * text in getView.
     */
    private String draftLabel;
    
    private String pendingLabel;
    
    private String sendFailLabel;
    
    private String expireLabel;
    
    private String kilobyteLabel;
    
    private String sizeLabel;

    /**
     * When true, each right-side (non-type-1) row is prefixed with the recipient's name and phone.
     */
    private boolean showRecipient;

    private Boolean selectMode = false;
    
    /**
     * getView overwrites this with every position it binds, so it holds the row drawn last rather
     * than a user choice.
     */
    private int selectedPosition = -1;

    /**
     * Keys are message ids rather than positions, so a selection follows its message through row
     * reuse and list changes. setSelectedMap stores the caller's map object and getSelectedMap
     * returns this same object, so the caller and the adapter share one instance.
     */
    private HashMap<Long, Integer> selectedMap = new HashMap<Long, Integer>();
    
    private Drawable selectDrawable = null;
    private Drawable whiteDrawable = null;

    /**
     * Every label and drawable is loaded here, so context must be able to resolve these resources.
     * items may be null; getCount then reports zero. The Boolean showRecipient is unboxed into a
     * primitive, so passing null throws a NullPointerException.
     */
    public SmsMessageAdapter2(Context context, ArrayList<MessageItem> items, Boolean showRecipient) {
        this.context = context;
        this.items = items;
        
        this.showRecipient = showRecipient;

        draftLabel = context.getString(R.string.sms_draft);
        pendingLabel = context.getString(R.string.sms_want_out);
        sendFailLabel = context.getString(R.string.message_send_fail);
        expireLabel = context.getString(R.string.expire_on);
        kilobyteLabel = context.getString(R.string.kilobyte);
        sizeLabel = context.getString(R.string.message_size_label);

        selectDrawable=context.getResources().getDrawable(R.drawable.sms_chat_select);
        whiteDrawable=context.getResources().getDrawable(R.drawable.white);
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows instead of throwing.
        return items != null ? items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are positions, not message ids, so they shift whenever items shift; selection
        // therefore keys on getId instead.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MessageItem item = items.get(position);

        ViewHolder cache;
        // Child views are looked up only for a newly inflated row; a recycled row brings its
        // ViewHolder back through the view tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.sms_chat_delete_item, null);
            cache = new ViewHolder();
            cache.leftContent = (TextView)convertView.findViewById(R.id.linkman_msg_talk_left_content);
            cache.leftDate = (TextView)convertView.findViewById(R.id.linkman_msg_talk_left_date);
            cache.leftLayout = (RelativeLayout)convertView.findViewById(R.id.linkman_msg_talk_left);
            cache.rightContent = (TextView)convertView.findViewById(R.id.linkman_msg_talk_right_content);
            cache.rightDate = (TextView)convertView.findViewById(R.id.linkman_msg_talk_right_date);
            cache.rightLayout = (RelativeLayout)convertView.findViewById(R.id.linkman_msg_talk_right);
            
            cache.hiddenMsgId = (TextView)convertView.findViewById(R.id.hidden_msg_id);
            cache.hiddenThreadId = (TextView)convertView.findViewById(R.id.hidden_msg_thread_id);
            cache.hiddenType = (TextView)convertView.findViewById(R.id.hidden_msg_type);
            cache.hiddenIsMms = (TextView)convertView.findViewById(R.id.hidden_msg_is_mms);

            cache.leftImage = (ImageView)convertView.findViewById(R.id.linkman_msg_talk_left_image);
            cache.rightImage = (ImageView)convertView.findViewById(R.id.linkman_msg_talk_right_image);
            cache.leftImagePlay = (ImageView)convertView.findViewById(R.id.linkman_msg_talk_left_image_play);
            cache.rightImagePlay = (ImageView)convertView.findViewById(R.id.linkman_msg_talk_right_image_play);

            cache.downloadButton = (Button)convertView.findViewById(R.id.btn_download_msg);
            cache.downloadingLabel = (TextView)convertView.findViewById(R.id.label_downloading);

            cache.selectBox=(ImageView)convertView.findViewById(R.id.Usercheckbox);
            convertView.setTag(cache);

        } else {
            // get cache from convertView
            cache = (ViewHolder)convertView.getTag();
        }

        if (items != null) {
            int box_type = item.getType();

            // Type, message id, thread id and MMS flag go into hidden text views, and the
            // multi-part flag and display string into tags, so every row carries its message's
            // identity alongside the visible text.
            cache.hiddenType.setText(String.valueOf(box_type));
            cache.hiddenMsgId.setText(String.valueOf(item.getId()));
            cache.hiddenThreadId.setText(String.valueOf(item.getThread_id()));
            cache.hiddenIsMms.setText(String.valueOf(item.isMMS()));
            cache.hiddenIsMms.setTag(item.isMulPart());
            cache.hiddenMsgId.setTag(item.getShowStr());

            // init
            cache.leftLayout.setVisibility(View.GONE);
            // A recycled row keeps whatever the previous message set, so both bubbles, the
            // visibilities and the link settings are reset here before the branches below show
            // only what this message needs.
            cache.rightLayout.setVisibility(View.GONE);
            cache.leftContent.setVisibility(View.VISIBLE);
            cache.rightContent.setVisibility(View.VISIBLE);
            // Web URLs and phone numbers are linkified in both bubbles; the type branch below then
            // sets the movement method of the bubble it fills back to null.
            cache.rightContent.setAutoLinkMask(Linkify.WEB_URLS | Linkify.PHONE_NUMBERS);
            cache.leftContent.setAutoLinkMask(Linkify.WEB_URLS | Linkify.PHONE_NUMBERS);
            try {
                // show link when make a phone call
                cache.rightContent.setMovementMethod(LinkMovementMethod.getInstance());
                cache.leftContent.setMovementMethod(LinkMovementMethod.getInstance());
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Type 1 fills the left bubble. Every other type fills the right one: 2 shows the
            // plain text, 3 adds draftLabel and hides its date with INVISIBLE, which keeps the
            // space, 4 adds pendingLabel, and any other value is plain.
            if(box_type == 1) {
                cache.leftLayout.setVisibility(View.VISIBLE);
                cache.leftDate.setVisibility(View.VISIBLE);
                cache.leftContent.setText(item.getShowStr());
                cache.rightContent.setText("");
                cache.leftContent.setMovementMethod(null);
                cache.leftDate.setText(CommonUtil.formatTimeStampString(item.getDate()));
            } else {
            	cache.rightDate.setVisibility(View.VISIBLE);
                String content = null;
            	if (box_type == 2) {
                    content = item.getShowStr();

            	} else if (box_type == 3) {
                    content = item.getShowStr() + draftLabel;
                    cache.rightDate.setVisibility(View.INVISIBLE);

            	} else if (box_type == 4) {
                    content = item.getShowStr() + pendingLabel;

            	} else {
                    content = item.getShowStr();
            	}

                // Show the recipient of the message if flag is set.
                cache.rightLayout.setVisibility(View.VISIBLE);
            	if (showRecipient) {
                    // With name A, phone 123 and content hi, the bubble reads "(To:A\n123)hi",
                    // with the recipient part on two lines.
                    String result = "(To:" + item.getSmsName() + "\n" + item.getSmsPhone() + ")";
                    cache.rightContent.setText(result + content);
                } else {
                    cache.rightContent.setText(content);
                }

                cache.leftContent.setText("");
                cache.rightContent.setMovementMethod(null);
                cache.rightDate.setText(CommonUtil.formatTimeStampString(item.getDate()));
            }

            // first hide all the extra view
            cache.leftImage.setVisibility(View.GONE);
            // The MMS-only views are hidden for every row, so SMS rows and recycled rows never
            // show a stale thumbnail, play icon or download button.
            cache.rightImage.setVisibility(View.GONE);
            cache.rightImagePlay.setVisibility(View.GONE);
            cache.leftImagePlay.setVisibility(View.GONE);
            cache.downloadButton.setVisibility(View.GONE);
            cache.downloadingLabel.setVisibility(View.GONE);

            if(item.isMMS()) {
                if (box_type == 1) {
                    // incoming mms
                    if(!item.isHasDown()) {
                        // if msg store on server
                        String sizeStr = sizeLabel + (item.getMmsSize() + 1023L)
							/ 1024L + kilobyteLabel;
                        // sizeStr rounds bytes up to whole kilobytes: 1 byte gives 1, 1024 gives
                        // 1, 1025 gives 2 and 0 gives 0. The message text is then replaced by the
                        // size and expiry lines, and the date is hidden.
                        String expire = CommonUtil.formatTimeStampString(item.getExp_date());
                        cache.leftContent.setText(sizeStr + "\n" + expireLabel
                            + expire);
                        cache.downloadButton.setVisibility(View.VISIBLE);
                        cache.downloadingLabel.setVisibility(View.GONE);
                        cache.leftDate.setVisibility(View.GONE);
                        // A fresh listener is set on every bind, replacing the one left by the
                        // row's previous message.
                        cache.downloadButton.setOnClickListener(
							new DownloadClickListener2(this));

                        // status 129: download in progress
                        if(item.getSTATUS() == 129) {
                            // The download button is swapped for the downloading label, so only
                            // one of the two is ever visible.
                            cache.downloadButton.setVisibility(View.GONE);
                            cache.downloadingLabel.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // mms has already downloaded
                        cache.leftDate.setVisibility(View.VISIBLE);
                        cache.downloadButton.setVisibility(View.GONE);
                        cache.downloadingLabel.setVisibility(View.GONE);
                        cache.leftImagePlay.setVisibility(View.VISIBLE);
                        // The display string and the MMS text are joined with no separator. If the
                        // result is empty or whitespace only, the content view is hidden;
                        // otherwise it shows the joined text.
                        String mmsText = item.getShowStr();
                        if(item.getMmsText() != null && !"".equals(item.getMmsText().trim())) {
                            mmsText += item.getMmsText();
                        }
                        if(mmsText == null || "".equals(mmsText.trim())) {
                            cache.leftContent.setVisibility(View.GONE);
                        } else {
                            cache.leftContent.setText(mmsText);
                        }

                        if(item.getMms_part_id() > 0
                            && item.getMmsType() != null
                           	&& item.getMmsType().contains("image")) {
                            cache.leftContent.setMovementMethod(null);
                            cache.leftImage.setVisibility(View.VISIBLE);
                            Bitmap imgBitmap = ImageUtil
                                .createThumbnailBitmap(context,
                                Uri.parse("content://mms/part/" +
                                    item.getMms_part_id()));
                            cache.leftImage.setImageBitmap(imgBitmap);
                        }
                    }
                } else {
                    // outgoing mms
                    String mmsText = null;
                    // For any type other than 2, 3 or 4, mmsText starts null: only the MMS text
                    // is shown, and without it the content view is hidden below.
                    if (box_type == 2) {
                        mmsText = item.getShowStr();
                    } else if (box_type == 3) {
                        // draft mms
                        mmsText = item.getShowStr() + draftLabel;
                    } else if (box_type == 4) {
                        // outbox
                        int status = item.getRESPONSE_STATUS();
                        // if send failed
                        if(status != 128 &&
                           status != 0){
                            // Only response statuses 0 and 128 count as still pending; any other
                            // value, such as 132, gets sendFailLabel.
                            mmsText = item.getShowStr() + sendFailLabel;
                        } else {
                            mmsText = item.getShowStr() + pendingLabel;
                        }
                    }

                    cache.rightImagePlay.setVisibility(View.VISIBLE);
                    if(item.getMmsText() != null && !"".equals(item.getMmsText().trim())) {
                        // The MMS body is appended to the type text, or used alone when that text
                        // is null; for example, draft text "Hi" gives "Hi" + draftLabel + body.
                        mmsText = (mmsText != null ? mmsText : "") + item.getMmsText();
                    }
                    if(mmsText == null || "".equals(mmsText.trim())) {
                        cache.rightContent.setVisibility(View.GONE);
                    } else {
                        cache.rightContent.setText(mmsText);
                    }

                    // set preview image
                    if(item.getMms_part_id() > 0 &&
                       item.getMmsType() != null &&
                       item.getMmsType().contains("image")) {
                        // The outgoing image preview follows the same part-id and content-type
                        // rule as the incoming branch.
                        cache.rightContent.setMovementMethod(null);
                        cache.rightImage.setVisibility(View.VISIBLE);
                        Bitmap imgBitmap = ImageUtil
                            .createThumbnailBitmap(context,
                            Uri.parse("content://mms/part/" +
                                item.getMms_part_id()));
                        cache.rightImage.setImageBitmap(imgBitmap);
                    }
                }
            }

            // check whether the message is selected
            selectedPosition = position;
            // The checkbox image comes from selectedMap by message id, and the item's selected
            // flag is overwritten to match, which keeps the flag read by toggleSelection in step
            // with the map.
            if(selectedMap.containsKey(item.getId())) { // if message is
                                                        // selected
                cache.selectBox.setBackgroundResource(R.drawable.common_list_checkbox_checked);
                (items.get(position)).setSelected(true);
            } else {
                cache.selectBox.setBackgroundResource(R.drawable.common_list_checkbox_normal);
                (items.get(position)).setSelected(false);
            }
        }

        // set background for collected messages
        if(item.getLockedStatus()==1){
            // Lock status 1 gets the collected backgrounds; any other value restores the plain
            // ones, so a recycled row never keeps the collected look.
            if(cache.leftLayout!=null)
                cache.leftLayout.setBackgroundResource(R.drawable.bg_received_collect);
            if(cache.rightLayout!=null)
                cache.rightLayout.setBackgroundResource(R.drawable.bg_sent_collect);
        } else {
            if(cache.leftLayout!=null)
                cache.leftLayout.setBackgroundResource(R.drawable.bg_received);
            if(cache.rightLayout!=null)
                cache.rightLayout.setBackgroundResource(R.drawable.bg_sent);
        }

        return convertView;
    }

    /**
     * The list is swapped without calling notifyDataSetChanged, so rows redraw only on the next
     * notify. selectedMap is kept, so ids still present stay selected.
     */
    public final void setItems(ArrayList<MessageItem> itemList) {
        this.items = itemList;
    }

    /**
     * The caller's map becomes the live selection and the list redraws, which also updates every
     * item's selected flag. The return value is its size; maps must not be null.
     */
    public final int setSelectedMap(HashMap<Long, Integer> maps) {
        this.selectedMap = maps;
        notifyDataSetChanged();
        return maps.size();
    }

    /**
     * Flips one row based on the item's selected flag. view must be a row made by getView so that
     * its tag holds a ViewHolder. The checkbox image and the flag are updated directly, without
     * redrawing the list, and the new state is returned.
     */
    public final boolean toggleSelection(View view, int position) {
	    ViewHolder cache=(ViewHolder)view.getTag();
            if((items.get(position)).getSelected()) {
                selectedMap.remove(items.get(position).getId());
                cache.selectBox.setBackgroundResource(R.drawable.common_list_checkbox_normal);
                (items.get(position)).setSelected(false);
                return false;
            } else {
                int type=getMessageType(items.get(position));
                selectedMap.put(items.get(position).getId(), type);
                cache.selectBox.setBackgroundResource(R.drawable.common_list_checkbox_checked);
                (items.get(position)).setSelected(true);
                return true;
            }
    }

    /**
     * Selects positions from to to, both inclusive. If from is greater than to, nothing is added;
     * an index outside items throws. Re-adding an id only replaces its type, so the count does not
     * grow. For example, 2..4 on an empty map returns 3. Item flags are synced by the redraw this
     * triggers.
     */
    public final int selectRange(int from, int to) {
        for(int i = from; i <= to; i++) {
            int type = getMessageType(items.get(i));
            selectedMap.put(items.get(i).getId(), type);
        }
        notifyDataSetChanged();
        return selectedMap.size();
    }

    /**
     * The live map is returned, so changes made by the caller are seen by getView on the next
     * redraw.
     */
    public final HashMap<Long, Integer> getSelectedMap() {
        return selectedMap;
    }
    
    // 1: sms, 2: locked sms, 3: mms, 4: locked mms
    private static int getMessageType(MessageItem item) {
        // Any lock status other than 0 counts as locked; for example, an MMS with status 1 maps to
        // 4.
        int type = 0;
        if(item.isMMS()) { // mms
            type = item.getLockedStatus() == 0 ? 3 : 4;
        } else { // sms
            type = item.getLockedStatus() == 0 ? 1 : 2;
        }

        return type;
    }
    
    /**
     * Child views found once per inflated row and stored in that row's tag, so reuse skips
     * findViewById.
     */
    private final class ViewHolder {
    	TextView leftDate;
    	TextView leftContent;
        RelativeLayout leftLayout;
        TextView rightDate;
        TextView rightContent;
        RelativeLayout rightLayout;
        
        TextView hiddenType;
        TextView hiddenThreadId;
        TextView hiddenMsgId;
        TextView hiddenIsMms;

        ImageView leftImage;
        ImageView rightImage;
        ImageView leftImagePlay;
        ImageView rightImagePlay;
        Button downloadButton;
        TextView downloadingLabel;

        ImageView selectBox;
    }
}

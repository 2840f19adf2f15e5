/*
 * Keeps the SMS popup in step with its pager. When a page is selected, it loads that message's
 * phone, location, title, number line and avatar into the shared SmsPopupView and wires the next
 * or previous button listener. It then marks the old and new messages read, and only at the end
 * records the new index, message id and thread id. The button and read logic rely on currentIndex
 * still holding the page being left.
 */
package com.renverix.commhelper.view.custom;

import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.CallerInfo;
import com.renverix.commhelper.bean.sms.MessageItem;
import com.renverix.commhelper.bean.sms.SmsContactInfo;
import com.renverix.commhelper.business.ContactManager2;
import com.renverix.commhelper.business.PhoneNumberQuery;
import com.renverix.commhelper.util.CommonUtil;
import com.renverix.commhelper.util.LogUtils;
import com.renverix.commhelper.util.StringOperate;
import com.renverix.commhelper.util.sms.SmsUtil;

final class PageChangeListener
  implements android.support.v4.view.ViewPager.OnPageChangeListener
{

    public final void onPageSelected(int position)
    {
    	
    	 owner.phone = owner.messages.get(position).getSmsPhone();
         CallerInfo callerinfo = PhoneNumberQuery.queryCallerInfo(owner.phone);
         owner.location = callerinfo.getStrLocation();
         owner.titleView.setText(owner.messages.get(position).getSmsName());
         LogUtils.d("jdoe","OnPageChangeListener title = " + owner.messages.get(position).getSmsName());
         String tttle = owner.messages.get(position).getSmsName();
         String ttt = tttle;
         // If at least 11 characters follow the 12520 prefix, only the last 11 are the contact
         // key, and the title becomes label-name or label-key. Fewer characters are joined to the
         // label as they are, and a bare prefix leaves the title unchanged. E.g. 13 characters
         // after the prefix keep characters 3 to 13.
         if(tttle.startsWith("12520"))
         {
             if(tttle.length() > 5)
             {
                 String  cutnum = tttle.substring(5, tttle.length());
                 if(cutnum.length() >= 11)
                 {
                     String justGetNum = cutnum.substring(cutnum.length() - 11, cutnum.length());
                     ContactManager2 contactmanager2_1 = ContactManager2.getInstance();
                     // Contacts are reloaded only when the key is not already known; the map is
                     // checked afterwards.
                     if(contactmanager2_1.getContactInfo(justGetNum) == null)
                         contactmanager2_1.loadContacts();
                     if(contactmanager2_1.getContactMap().containsKey(justGetNum))
                     {
                         SmsContactInfo smscontactinfo1 = contactmanager2_1.getContactMap().get(justGetNum);
                         ttt = (new StringBuilder(String.valueOf(CommonUtil.getTextResIdToStr(owner.context, R.string.sms_prinofen)))).append("-").append(smscontactinfo1.getName()).toString();
                     } else
                     {
                         ttt = (new StringBuilder(String.valueOf(CommonUtil.getTextResIdToStr(owner.context, R.string.sms_prinofen)))).append("-").append(justGetNum).toString();
                     }
                 } else
                 {
                     ttt = (new StringBuilder(String.valueOf(CommonUtil.getTextResIdToStr(owner.context, R.string.sms_prinofen)))).append("-").append(cutnum).toString();
                 }
             }
             owner.titleView.setText(ttt);
         }
         String tttle2 = owner.messages.get(position).getSmsName();
         String tt = tttle2;
         // After the 10658213 prefix, everything from the tenth character on is the key, shown as
         // the contact's name when found, or as itself. A ninth character of 1, 2 or 3 prepends
         // the et_multi1, et_multi2 or et_multi3 label, e.g. 106582132 plus 7 characters gives
         // that label, a dash and the name. Any other ninth character adds no label.
         if(tttle2.startsWith("10658213"))
         {
             if(tttle2.length() > 9)
             {
                 String cutnum2 = tttle2.substring(9, tttle2.length());
                 if(!StringOperate.isEmpty(cutnum2))
                 {
                     ContactManager2 contactmanager2_2 = ContactManager2.getInstance();
                     if(ContactManager2.getInstance().getContactInfo(cutnum2) == null)
                         contactmanager2_2.loadContacts();
                     if(ContactManager2.getInstance().getContactMap().containsKey(cutnum2))
                         tt = ContactManager2.getInstance().getContactMap().get(cutnum2).getName();
                     else
                         tt = cutnum2;
                     String smsNamePrefix = owner.messages.get(position).getSmsName().substring(0, 9);
                     if(smsNamePrefix.equals("106582131"))
                         tt = (new StringBuilder(String.valueOf(CommonUtil.getTextResIdToStr(owner.context, R.string.et_multi1)))).append("-").append(tt).toString();
                     if(smsNamePrefix.equals("106582132"))
                         tt = (new StringBuilder(String.valueOf(CommonUtil.getTextResIdToStr(owner.context, R.string.et_multi2)))).append("-").append(tt).toString();
                     if(smsNamePrefix.equals("106582133"))
                         tt = (new StringBuilder(String.valueOf(CommonUtil.getTextResIdToStr(owner.context, R.string.et_multi3)))).append("-").append(tt).toString();
                 }
             }
             owner.titleView.setText(tt);
         }
         LogUtils.d("jdoe","onPageSelected name = " + owner.titleView.getText().toString());

         // The number line is the phone, a space, then the location from the caller lookup.
         owner.numberView.setText((new StringBuilder(String.valueOf(owner.phone))).append(" ").append(owner.location).toString());
         owner.updateAvatar(owner.phone);
         // Moving forward, or reselecting a non-last page, gives this page's item the next
         // listener. Moving back, or landing on the last page, gives it the previous listener,
         // except on page 0. With 3 messages, 0→1 sets next, while 1→2 and 2→1 set previous.
         if(owner.currentIndex <= position && position < owner.messages.size() - 1)
         {
             owner.popupItems.get(position).setRightListener(owner.nextClickListener);
         } else
         {
             boolean movingBack = owner.currentIndex > position;
             int j = position;
             int k = owner.messages.size();
             boolean onLastPage = false;
             if(j == k - 1)
                 onLastPage = true;
             boolean mayShowLeft = movingBack | onLastPage;
             boolean notFirstPage = false;
             if(mayShowLeft)
             {
                 int i1 = position;
                 notFirstPage = false;
                 if(i1 > 0)
                     notFirstPage = true;
                 if(notFirstPage)
                     owner.popupItems.get(position).setLeftListener(owner.prevClickListener);
             }
         }
         // currentIndex has not been overwritten yet, so this marks the page being left as read.
         String previousMessageId = String.valueOf(owner.messages.get(owner.currentIndex).getId());
         if(!StringOperate.isEmpty(previousMessageId))
             SmsUtil.updateOneInfoReadStatus(previousMessageId, owner.context);
         owner.currentIndex = position;
         owner.currentIndex = position;
         // messageId now names the new page's message, which the bottom-bar close, call, reply and
         // delete actions use.
         owner.messageId = String.valueOf(owner.messages.get(position).getId());
         owner.threadId = owner.messages.get(position).getThread_id();
         if(!StringOperate.isEmpty(owner.messageId))
             SmsUtil.updateOneInfoReadStatus(owner.messageId, owner.context);
         LogUtils.d("jdoe","onPageSelected name end = " + owner.titleView.getText().toString());
    }

    public final void onPageScrollStateChanged(int i)
    {
    }

    public final void onPageScrolled(int i, float f, int j)
    {
    }

    final SmsPopupView owner;

    PageChangeListener(SmsPopupView owner)
    {
        this.owner = owner;
    }
}

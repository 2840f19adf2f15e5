/*
 * Handles the three-item menu that ItemLongClickListener shows for records not linked to a phone
 * contact. Index 0 opens the same delete confirmation as DeleteDialogListener. Index 1 opens
 * AddExistingContactsActivity with the record number, and index 2 opens EditContactActivity with a
 * new ContactBean holding that number as its only phone. The menu dialog is dismissed afterwards,
 * whatever the index.
 */
package com.renverix.commhelper.view.activity.dial.calllog;

import android.content.Intent;
import android.view.View;

import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.CallBean;
import com.renverix.commhelper.bean.ContactBean;
import com.renverix.commhelper.bean.PhoneInner;
import com.renverix.commhelper.util.StatisiticUtil;
import com.renverix.commhelper.view.activity.contacts.AddExistingContactsActivity;
import com.renverix.commhelper.view.activity.contacts.EditContactActivity;
import com.renverix.commhelper.view.custom.CommonDialog;

import java.util.ArrayList;
import java.util.List;

final class DialogItemClickListener implements CommonDialog.OnDialogButtonListener
    {
        /**
         * Number of the long-pressed record, captured when the menu was built; only index 1 uses
         * it.
         */
        private final String recordNumber;

        /**
         * The long-pressed row view; index 2 reads the row position back from its R.id.result tag.
         */
        private final View clickedView;

        final ItemLongClickListener clickListener;

        DialogItemClickListener(ItemLongClickListener clickListener, String number, View v)
        {
            this.clickListener = clickListener;
            this.recordNumber = number;
            this.clickedView = v;
        }

        @Override
        public final void onDialogButtonClick(CommonDialog dialog, int index)
        {
            switch (index)
            {
            // 删除联系人对应号码的记录
            case 0:
            {
                final CallLogAdapter adapter = clickListener.adapter;
                // 删除通话记录操作
                {
                    // The indexes are copied into the shared confirm listener before the dialog is
                    // shown, so its confirm button acts on this row.
                    adapter.deleteConfirmListener.groupIndex = adapter.groupIndex;
                    adapter.deleteConfirmListener.childIndex = adapter.childIndex;
                    // The delete dialog is created once per adapter and reused; only its title and
                    // message change.
                    if (null == adapter.deleteDialog)
                    {
                        adapter.deleteDialog = new CommonDialog(adapter.context);
                        adapter.deleteDialog.setLeftButtonRes(R.string.sure);
                        adapter.deleteDialog.setRightButtonRes(R.string.cenal);
                        adapter.deleteDialog.setLeftButtonListener(adapter.deleteConfirmListener);
                    }

                    // childIndex -1, the value every main-list row is tagged with, selects the
                    // whole-group wording.
                    if (-1 == adapter.childIndex)
                    {
                        adapter.deleteDialog.setTitleResId(R.string.str_Delete);
                        adapter.deleteDialog.setMessageRes(R.string.delGroupRecord);
                    }
                    else
                    {
                        adapter.deleteDialog.setTitleResId(R.string.clearCallerRecord);
                        adapter.deleteDialog.setMessageRes(R.string.confirmCallerRecord);
                    }
                    adapter.deleteDialog.show();
                    StatisiticUtil.functiontSatistics(adapter.context,"dial_delete_record");
                }
            }
                break;
            // 添加到已有联系人
            case 1:
            {

                Intent addExist = new Intent(clickListener.adapter.context, AddExistingContactsActivity.class);
                // The extra key AddExistContact carries the raw record number.
                addExist.putExtra("AddExistContact", recordNumber);
                clickListener.adapter.context.startActivity(addExist);

                StatisiticUtil.functiontSatistics(clickListener.adapter.context,"dial_add_to_contact");
            }
                break;
            // 新建联系人
            case 2:
            {
                Intent intent = new Intent(clickListener.adapter.context, EditContactActivity.class);
                ContactBean cb = new ContactBean();
                List<PhoneInner> list = new ArrayList<PhoneInner>();
                // Reads the record again from records by the tagged position, so it uses the
                // current list rather than recordNumber.
                final CallBean call = clickListener.adapter.records.get((Integer)clickedView.getTag(R.id.result));
                String number = call.getNumber();
                PhoneInner phone = new PhoneInner(number);
                list.add(phone);
                cb.setPhones(list);
                intent.putExtra("linkMan", cb);
                // from is set to 1 for EditContactActivity, alongside the linkMan contact.
                intent.putExtra("from", 1);
                clickListener.adapter.context.startActivity(intent);
                StatisiticUtil.functiontSatistics(clickListener.adapter.context,"dial_new_contact");
            }
                break;
            default:
                break;
            }
            dialog.dismiss();
        }
    }

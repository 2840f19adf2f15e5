/*
 * Handles long presses on main-list rows. It stores the row's tagged group and child index in the
 * adapter and, for a whole-group press (childIndex -1), shows a newly built menu. Records without
 * a linked contact id get three items handled by DialogItemClickListener; linked records get only
 * the delete item, handled by DeleteDialogListener.
 */
package com.renverix.commhelper.view.activity.dial.calllog;

import android.view.View;

import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.CallBean;
import com.renverix.commhelper.util.CommonUtil;
import com.renverix.commhelper.util.Constant;
import com.renverix.commhelper.view.custom.CommonDialog;

/**
 * 对单个联系人的记录添加长按事件处理器
 */
final class ItemLongClickListener implements View.OnLongClickListener
{

    final CallLogAdapter adapter;

    ItemLongClickListener(CallLogAdapter adapter)
    {
        this.adapter = adapter;
    }

    @Override
    public final boolean onLongClick(View v)
    {
        // The delete dialogs later copy these values into DeleteConfirmListener.
        adapter.groupIndex = (Integer)v.getTag(R.id.result);
        adapter.childIndex = (Integer)v.getTag(R.id.tell_number);

        if (-1 == adapter.childIndex)
        {
            final CommonDialog dlg = new CommonDialog(adapter.context);

            final CallBean call = adapter.getRecords().get(adapter.groupIndex);

            if (call.getIdToContact() <= 0)
            {
                final String number = call.getNumber();
                // The two flag numbers are titled with the unknown text instead of the raw value.
                if (Constant.CALL_FLAG_NUM1.equals(number) || Constant.CALL_FLAG_NUM2.equals(number))
                {
                    dlg.setTitleText(CommonUtil.getTextResIdToStr(adapter.context, R.string.unkonw));
                }
                else
                {
                    dlg.setTitleText(number);
                }
                dlg.setItems(new String[] {CommonUtil.getTextResIdToStr(R.string.strToCallRecordDel),
                    CommonUtil.getTextResIdToStr(R.string.strToBeContact),
                    CommonUtil.getTextResIdToStr(R.string.strAddToContact)}).setDialogListener(
                    new DialogItemClickListener(this, number, v));
            }
            else
            {
                dlg.setItems(new String[] {CommonUtil.getTextResIdToStr(R.string.strToCallRecordDel)}).setDialogListener(new DeleteDialogListener(this));
                // Linked records are titled with their stored name.
                dlg.setTitleText(call.getName());
               
            }
            dlg.show();
        }
        // Returning false leaves the long press unconsumed.
        return false;
    }
}

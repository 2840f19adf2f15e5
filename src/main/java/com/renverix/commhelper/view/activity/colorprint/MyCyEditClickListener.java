/*
 * Edit button in MyCyActivity. It takes the setting on the current page, picks an editor by
 * content type and passes the setting's fields as extras. The editor starts for a result under
 * code 110.
 */
package com.renverix.commhelper.view.activity.colorprint;

import android.content.Intent;
import android.view.View;

import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.colorprint.CyCurBean;
import com.renverix.commhelper.util.StatisiticUtil;
import com.renverix.commhelper.view.custom.ToastUtil2;

import java.util.List;

/**
 * 修改
 * */
final class MyCyEditClickListener implements View.OnClickListener {

    final MyCyActivity activity;

    @Override
    public final void onClick(View view)
    {
        // A null response, or a page at or past the item count, shows the not-set toast and starts
        // nothing.
        if(activity.curResponse == null)
            ToastUtil2.showShort(R.string.strNotSetGlobalPrint);
        else
        {
            List list = activity.curResponse.getItems();
            if(activity.currentPage >= list.size())
            {
                ToastUtil2.showShort(R.string.strNotSetGlobalPrint);
                return;
            } else
            {
                CyCurBean cyCurBean = (CyCurBean)list.get(activity.currentPage);
                Intent intent = null;
                // Content type "1" opens the box editor with EXTRAS_BOX_KEY 2, and "0" opens the
                // custom editor with EXTRAS_KEY 9. Any other type leaves intent null.
                // getContentType() must be non-null, because equals is called on it.
                if(cyCurBean.getContentType().equals("1"))
                {
                    intent = new Intent("action_CyBoxCustomActivity");
                    intent.putExtra("EXTRAS_BOX_KEY", 2);
                } else
                if(cyCurBean.getContentType().equals("0"))
                {
                    intent = new Intent("action_CyCustomActivity");
                    intent.putExtra("EXTRAS_KEY", 9);
                }
                // When no editor matched, nothing is launched, but the update statistic below is
                // still recorded.
                if(intent != null)
                {
                    // Both editors receive the same five extras.
                    intent.putExtra("id", cyCurBean.getCyID());
                    intent.putExtra("content", cyCurBean.getCyContent());
                    intent.putExtra("time", cyCurBean.getSetObjtime());
                    intent.putExtra("timeType", cyCurBean.getTimetype());
                    intent.putExtra("objType", cyCurBean.getSetObj());
                    activity.startActivityForResult(intent, 110);
                }
                StatisiticUtil.functiontSatistics(activity, "colorprint_update");
            }
        }
    }

    MyCyEditClickListener(MyCyActivity myCyActivity)
    {
        activity = myCyActivity;
    }
}

/*
 * Background job that reads the local version, asks the server for the latest version data,
 * compares version codes and reports the outcome to the owner's handler. Code 5 is sent just
 * before the request and code 6 right after it; the finally block sends 6 again, so the loading
 * dialog is hidden on every exit, including exceptions.
 */
package com.renverix.commhelper.components.increment;

import android.os.Message;
import android.text.TextUtils;

import com.renverix.commhelper.bean.increment.IncrementRequest;
import com.renverix.commhelper.bean.increment.VersionData;
import com.renverix.commhelper.util.LogUtils;
import com.renverix.commhelper.util.UMTagUtil;
import com.renverix.increment.MyUtil;

final class VersionCheckTask implements Runnable {

    final UpdateChecker owner;

    VersionCheckTask(UpdateChecker checker) {
        owner = checker;
    }

    @Override
    public final void run() {

        try {
            // ver[0] is passed as the version code and ver[1] as the version name; any other array
            // length ends the run with only the final code 6.
            String[] ver = MyUtil.getLocalVersion(owner.context);
            if ((ver == null) || (ver.length != 2))
                return;

            String tags = UMTagUtil.getUmenTag(owner.context);
            LogUtils.i("", "渠道标志是："+tags);
            // The request is null if either version value is null; requestVersion then returns
            // null, which leads to code 4.
            IncrementRequest request = UpdateChecker.buildRequest(ver[1], ver[0], tags);

            // A null handler means the owner was released, so no request is made.
            if (owner.handler != null) {
                owner.handler.sendEmptyMessage(5);
                VersionData versionData = UpdateChecker.requestVersion(request);
                owner.handler.sendEmptyMessage(6);

                if (versionData == null) {
                    owner.handler.sendEmptyMessage(4);
                    return;
                }

                LogUtils.i("", "文件名称["+versionData.getDownFileName()+"] 标识" + versionData.getTag());

                String lasterVersionCode = versionData.getLasterVersionCode();
                // An empty latest code from the server is reported as no update (1).
                if (!TextUtils.isEmpty(lasterVersionCode)) {
                    //本地版本Code
                    String lastVN = request.getPrmIn().getVersionCode();
                    // Example: server "12" and local "11" give 12 > 11, so code 2 carries the
                    // data; "11" and "11" give code 1. Non-numeric text throws and is caught, and
                    // only code 6 follows.
                    int ivn = Integer.parseInt(lasterVersionCode);
                    int ivn2 = Integer.parseInt(lastVN);
                    if (ivn <= ivn2) {
                        //不需要更新
                        owner.handler.sendEmptyMessage(1);
                    } else {
                        Message msg = new Message();
                        msg.what = 2;
                        msg.obj = versionData;
                        owner.handler.sendMessage(msg);
                    }
                } else {
                    owner.handler.sendEmptyMessage(1);
                }
            }
        } catch (Exception e) {
            // 异常时只隐藏等待框
        } finally {
            // Sent even when the earlier 6 already went out.
            if (owner.handler != null) {
                owner.handler.sendEmptyMessage(6);
            }
        }
    }
}

/*
 * Records the scene chosen in a selection dialog and, on confirm, resolves its name to a scene id
 * through sceneDao and SceneUtil, then asks CurSceneActivity to switch. onItemAction has to run
 * before onItemClick; until it does, index stays -1 and confirm only shows a no-change toast. Any
 * failure to resolve leaves the id at -1 and shows a failure toast.
 */
package com.renverix.commhelper.view.activity.scene;

import android.util.Log;

import com.renverix.commhelper.R;
import com.renverix.commhelper.util.SceneUtil;
import com.renverix.commhelper.view.custom.CommonDialog;

/**
 * 模型选择框的动作监听接口实现
 * 
 */
final class ModelSelectListener implements CommonDialog.OnItemActionListener {

    final CurSceneActivity activity;

    private int index;// 选中的模式

    private String selectedValue; // 当前模式

    /**
     * 构造函数
     * @param activity
     *            所属页面
     */
    ModelSelectListener(CurSceneActivity activity) {
        this.activity = activity;
        index = -1;
        selectedValue = null;
    }

    /**
     * 动作被触发时调用
     * 
     * @param index
     *            选中文本的下标
     * @param obj
     *            选中文本
     */
    @Override
    public void onItemAction(int index, Object obj) {
        this.index = index;
        // Records the item text from the latest action, which onItemClick compares with the name
        // at index.
        selectedValue = String.valueOf(obj);
    }

    /**
     * 点击模式选择框的确定按钮的动作
     * 
     * @param obj
     *            模式名称列表
     */
    @Override
    public void onItemClick(Object obj) {
        if (index == -1) {// 如果无修改则弹出提示并返回。
            CurSceneActivity.showToast(activity, R.string.no_change);
            return;
        }

        // Stays at -1 when the lookup throws, for example on a bad cast or index, and -1 from
        // getIdByModelName is treated the same way.
        int modelId = -1;
        try {
            // 下拉列表中选中的模式名称
            String sceneModelName = ((String[]) obj)[index];
            // 如果修改前后模式相同则提示无修改。
            if (sceneModelName.equals(selectedValue)) {
                CurSceneActivity.showToast(activity, R.string.no_change);
                return;
            }
            // 根据选中模式名称查询对应的记录
            
            modelId = SceneUtil.getIdByModelName(activity.sceneDao.getAllScenes(),sceneModelName);
        } catch (final Exception e) {
            // Appending "" turns a null message into the text "null" before it is logged.
            Log.e(CurSceneActivity.TAG, e.getMessage() + "");
            e.printStackTrace();
        }

        if (-1 == modelId) {
            CurSceneActivity.showToast(activity, R.string.model_change_fail);
            return;
        } else {
            CurSceneActivity.changeScene(activity, modelId);
        }
    }
}

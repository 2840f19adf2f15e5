/*
 * Screen that lists the user's functions for management through a ScrollGridAdapter. onCreate
 * takes the "rawFunction" list from the intent extras, moves every functionType 1 entry to the
 * front in its original order, and gives the list to the adapter. A first, non-repeated press of
 * the back key calls returnResult. That method sends the adapter's list back as "rawFunction" with
 * RESULT_OK and finishes.
 */
package com.renverix.commhelper.view.activity.center;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.ListView;

import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.function.FunctionInfo;
import com.renverix.commhelper.view.custom.ActivityTitle;
import com.renverix.commhelper.view.widget.scrollgrid.adapter.ScrollGridAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 功能管理界面
 * */
public class FunctionManageActivity extends Activity {

    private ListView functionListView;
    private ActivityTitle titleBar;
    private ScrollGridAdapter functionAdapter;
    private List<FunctionInfo> functions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.function_manage);

        Bundle bundle = getIntent().getExtras();
        List<FunctionInfo> companyFunction = new ArrayList<FunctionInfo>();

        if (bundle != null) {
            // Unchecked cast. If the extras lack "rawFunction", this is null and size() throws.
            // With no extras at all, functions stays null and is handed to the adapter as null.
            functions = (List<FunctionInfo>) bundle.getSerializable("rawFunction");
            for (int i = 0; i < functions.size(); i++) {
                if (functions.get(i).functionType == 1) {
                    companyFunction.add(functions.get(i));
                }
            }
            // Example: [A(0), B(1), C(0), D(1)] gives companyFunction [B, D] and leaves [A, C].
            // Inserting at indices 0 and 1 then gives [B, D, A, C].
            functions.removeAll(companyFunction);
            for (int i = 0; i < companyFunction.size(); i++) {
                functions.add(i, companyFunction.get(i));
            }
        }
        functionListView = (ListView) findViewById(R.id.function_list);
        titleBar = (ActivityTitle) findViewById(R.id.functionmanage);
        titleBar.setBackClickListener(new FunctionManageClickListener(this));
        functionAdapter = new ScrollGridAdapter(this);
        functionAdapter.setFunctions(functions);
        functionListView.setAdapter(functionAdapter);
    }

    /**
     * 返回处理
     * */
    final void returnResult() {

        Intent intent = new Intent(this, MyCenterActivity.class);
        Bundle bundle = new Bundle();

        List<FunctionInfo> functionInfos = functionAdapter.getFunctions();

        List<FunctionInfo> companyFunction = new ArrayList<FunctionInfo>();
        for (int i = 0; i < functionInfos.size(); i++) {
            if (functions.get(i).functionType == 1) {
                companyFunction.add(functions.get(i));
            }
        }

        functions.removeAll(companyFunction);

        int size = functionInfos.size();

        for (int i = 0; i < companyFunction.size(); i++) {
            functions.add(Math.max(size - 1, 0) + i, companyFunction.get(i));
        }

        // The list returned to the caller is the one the adapter holds, read at the top of this
        // method.
        bundle.putSerializable("rawFunction", (Serializable) functionInfos);
        intent.putExtras(bundle);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A repeat count of 0 means a held-down back key triggers the return only once.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            returnResult();
        }
        // Returns false for every key, so each key event is reported as not handled here.
        return false;
    }
}

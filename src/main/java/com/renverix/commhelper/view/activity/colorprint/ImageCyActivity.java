/*
 * Fragment that shows image color prints in a grid and switches category on request. onCreate
 * starts a CaiyinTaskController whose results go to an ImageCyCategoryListener. It asks for the
 * first cached category's list or, with no cached categories, for the default catalog, and
 * registers BasicBroadcast. Each broadcast carries a category index, and the receiver serves that
 * category from DataCache when it has profiles and requests it otherwise. The grid and its adapter
 * exist only after onCreateView.
 */
package com.renverix.commhelper.view.activity.colorprint;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.melvenia.control.bean.CRSProfile;
import com.melvenia.control.bean.Category;
import com.renverix.commhelper.R;
import com.renverix.commhelper.business.CaiyinTaskController;
import com.renverix.commhelper.business.DataCache;
import com.renverix.commhelper.components.CrsCallbackAdapter;
import com.renverix.commhelper.util.ListUtils;
import com.renverix.commhelper.view.activity.colorprint.adapter.ColorPrintImageAdapter;

import java.util.ArrayList;

public class ImageCyActivity extends Fragment {

    private GridView gridView;//图片彩印列表视图

    ColorPrintImageAdapter imageAdapter;
    CaiyinTaskController cyRequestHelper;
    boolean firstLoad = true;
    ArrayList<CRSProfile> profiles;
    DataCache categoryManager;
    ArrayList<Category> categories;
    String selectedCategoryId;
    private BasicBroadcast receiver;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // resultListener is a field initializer, so it is already set here even though it is
        // declared further down.
        cyRequestHelper = new CaiyinTaskController(getActivity(), resultListener);
        categoryManager = DataCache.getInstance();

        if (!ListUtils.isEmpty(categoryManager.getCategories())) {
            selectedCategoryId = categoryManager.getCategories().get(0).getCategoryId();
            // firstLoad is still true during this first pass, so the last argument is false; it
            // becomes false only at the end of onCreate.
            cyRequestHelper.requestTopicCrsListWithDialog(selectedCategoryId, !firstLoad);
        } else {
            cyRequestHelper.submitPagedRequest(1,12,  !firstLoad); //请求默认彩印目录
        }

        IntentFilter filter = new IntentFilter();
        receiver = new BasicBroadcast();
        // The action is the fully qualified class name, so a sender must broadcast with that exact
        // name.
        filter.addAction(ImageCyActivity.class.getName());
        getActivity().registerReceiver(receiver, filter);
        firstLoad = false;
    }

    //重载BroadcastReceiver,接收广播
    public class BasicBroadcast extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            // A broadcast without "msg" selects index 0; an index past the end of categories
            // throws.
            int index = intent.getIntExtra("msg", 0);
            // Categories are copied from the cache on the first broadcast and reused afterwards.
            if (ListUtils.isEmpty(categories)) {
                categories = categoryManager.getCategories();
            }
            selectedCategoryId = categories.get(index).getCategoryId();
            profiles = categoryManager.getCrsList(selectedCategoryId);  //请求对应目录下的彩印信息
            if (ListUtils.isEmpty(profiles)) {
                cyRequestHelper.requestTopicCrsList(selectedCategoryId);
            } else {
                imageAdapter.setProfiles(profiles); //设置彩印

            }


        }
    }

    private CrsCallbackAdapter resultListener = new ImageCyCategoryListener(this);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.cy_image, container, false);
        gridView = (GridView) view.findViewById(R.id.gv_cyimage);//图片彩印列表
        imageAdapter = new ColorPrintImageAdapter(getActivity());
        gridView.setAdapter(imageAdapter);//设置ADAPTER
        gridView.setOnItemClickListener(new ImageCyItemClickListener(this));
        return view;
    }

    @Override
    public void onDestroy() {
        gridView = null;
        // Pairs with the registration in onCreate; it goes through getActivity, so it needs the
        // fragment still attached.
        getActivity().unregisterReceiver(receiver);
        super.onDestroy();
    }
}

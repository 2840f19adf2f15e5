/*
 * A Fragment that shows colour-print content for one category at a time in a list. Category types
 * come from the shared DataCache or, if that is empty, from request 234. Details for a category
 * are fetched on demand with the category index as the request type, then cached on its
 * ColorPrintTypeBean. Other screens switch categories by broadcasting this class's name with an
 * int "msg" extra, which BasicBroadcast passes to selectCategory.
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
import android.widget.ListView;

import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.colorprint.ColorPrintDetailsListBean;
import com.renverix.commhelper.bean.colorprint.ColorPrintTypeBean;
import com.renverix.commhelper.bean.colorprint.ColorPrintTypeListBean;
import com.renverix.commhelper.business.ColorPrintRequester;
import com.renverix.commhelper.business.DataCache;
import com.renverix.commhelper.util.ListUtils;
import com.renverix.commhelper.util.http.BusinessHttp;
import com.renverix.commhelper.util.http.BusinessRequest;
import com.renverix.commhelper.view.activity.colorprint.adapter.CyRecommendAdapter;

import java.util.ArrayList;

public class TextCyActivity extends Fragment implements View.OnClickListener,BusinessHttp.ResultCallback{
	private ColorPrintRequester requester;
	private ListView listView;
	private DataCache categoryCache;
	ArrayList<ColorPrintTypeBean> categories;
	private BasicBroadcast receiver;
	BoxCyActivity boxActivity;

	
	public class BasicBroadcast extends BroadcastReceiver{

		@Override
		public void onReceive(Context context, Intent intent) {
			// A missing "msg" extra selects category 0; the index must be within the category
			// list.
			int msg = intent.getIntExtra("msg", 0);
			selectCategory(msg);
		}
		
	}

	Intent intent;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		categoryCache = DataCache.getInstance();
		requester = new ColorPrintRequester(getActivity(),this);
		IntentFilter filter = new IntentFilter();
		receiver = new BasicBroadcast();
		// Registered on the host activity with this class's name as the action; onDestroy
		// unregisters it.
		filter.addAction(TextCyActivity.class.getName());
		getActivity().registerReceiver(receiver, filter);
		// The host must be a BoxCyActivity, or this cast throws ClassCastException.
		boxActivity = (BoxCyActivity) getActivity();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		View contentView = inflater.inflate(R.layout.cy_text, container, false);
		listView = (ListView) contentView.findViewById(R.id.lv_cytext);
		listView.setOnItemClickListener(new TextCyItemClickListener(this));//彩印二级界面点击
		categories = categoryCache.getColorPrintTypes();
		// With cached types the first category is shown at once; otherwise the list fills after
		// request 234 returns.
		if(ListUtils.isEmpty(categories)){
			requester.loadColorPrintTypes();
		}else{
			selectCategory(0);
		}
		return contentView;
	}

	
	@Override
	public void onPreExecute(BusinessRequest request) {
		
	}

	@Override
	public void onSuccess(BusinessRequest request, Object result) {
		if(request.reqTypeInt==234){
			categories = ((ColorPrintTypeListBean) result).catgoryInfos ;
			categoryCache.setColorPrintTypes(categories);
			// requester is null after onDestroy, so a late type response is still cached but no
			// category is selected.
			if(requester != null){
				selectCategory(0);
			}
		}else if(categories != null){
			// 其余请求的reqTypeInt为栏目下标
			categories.get(request.reqTypeInt).cpDetailsListBean = ((ColorPrintDetailsListBean)result);
			showDetails(categories, request.reqTypeInt);
			categoryCache.setColorPrintTypes(categories);
		}
	}
	
	/**
	 * 显示指定属性的细节
	 * @param morePicBeans
	 * @param currentCategory
	 */
	private void showDetails(ArrayList<ColorPrintTypeBean> morePicBeans,int currentCategory) {
		
		ColorPrintTypeBean cyCategoryBean = morePicBeans.get(currentCategory);
		// A category without loaded details leaves the current adapter in place.
		if (cyCategoryBean != null && cyCategoryBean.cpDetailsListBean != null) {
			CyRecommendAdapter cyDetailsGridAdapter = new CyRecommendAdapter(getActivity());
			cyDetailsGridAdapter.setType(cyCategoryBean);
			cyDetailsGridAdapter.setClickListener(this);
			listView.setAdapter(cyDetailsGridAdapter);
		}
	}

	@Override
	public void onError(BusinessRequest request, Object throwable) {
		
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		requester = null;
		categories = null;
		getActivity().unregisterReceiver(receiver);
	}
	
	

	@Override
	public void onClick(View v) {
	}
	
	int selectedIndex = 0;
	/**
	 * 选择栏目
	 * @param currentCategory
	 */
	private void selectCategory(int currentCategory) {
		selectedIndex = currentCategory;
		// An empty field is refilled from the cache first. Either way, a category whose details
		// are still null is fetched, and one with details is shown at once.
		if(ListUtils.isEmpty(categories)){
			categories = categoryCache.getColorPrintTypes();
			if(!ListUtils.isEmpty(categories)){
				ColorPrintTypeBean categoryBean = categories.get(currentCategory);
				if (categoryBean.cpDetailsListBean == null) {
					requester.loadCategoryContent(categoryBean.categoryID,currentCategory);
				} else {
					showDetails(categories, currentCategory);
				}
			}
		}else{
			ColorPrintTypeBean categoryBean = categories.get(currentCategory);
			if (categoryBean.cpDetailsListBean == null) {
				requester.loadCategoryContent(categoryBean.categoryID,currentCategory);
			} else {
				showDetails(categories, currentCategory);
			}
		}
	}
}

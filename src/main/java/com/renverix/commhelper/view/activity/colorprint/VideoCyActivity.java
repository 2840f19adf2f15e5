/*
 * Fragment that shows video color prints in a grid. onCreate starts a paged request whose results
 * reach VideoCyCallback, which fills profiles and the adapter. Taps on the grid go to
 * VideoCyItemClickListener. The loader is created in onCreate, while the adapter is created only
 * in onCreateView.
 */
package com.renverix.commhelper.view.activity.colorprint;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.melvenia.control.bean.CRSProfile;
import com.renverix.commhelper.R;
import com.renverix.commhelper.business.CaiyinTaskController;
import com.renverix.commhelper.components.CrsCallbackAdapter;
import com.renverix.commhelper.view.activity.colorprint.adapter.ColorPrintImageAdapter;

import java.util.ArrayList;

public class VideoCyActivity extends Fragment {

	private GridView gridView;	
	ColorPrintImageAdapter adapter;
	
	private CaiyinTaskController loader;
	private boolean firstLoad = true;
	
	/**
	 * Created during field initialization, before onCreate passes it to the loader.
	 */
	private CrsCallbackAdapter callback = new VideoCyCallback(this);

	ArrayList<CRSProfile> profiles;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		loader = new CaiyinTaskController(getActivity(), callback);
		// firstLoad is still true on this call, so the third argument is false. The flag is
		// cleared only afterwards.
		loader.submitPagedRequest(7, 20, !firstLoad);
		firstLoad = false;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.cy_voide, container, false);
		gridView = (GridView) view.findViewById(R.id.gv_cyVoide);

		adapter = new ColorPrintImageAdapter(getActivity());
		gridView.setAdapter(adapter);
		gridView.setOnItemClickListener(new VideoCyItemClickListener(this));

		return view;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		gridView = null;
	}

}

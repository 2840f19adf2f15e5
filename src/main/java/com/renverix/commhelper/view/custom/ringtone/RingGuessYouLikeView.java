/*
 * Shows a collapsible section in which a check box toggles a tone list and a divider line. The
 * list is filled from a RingtoneService's personal-recommendation query, with this view as the
 * callback. The query runs only when the box is checked and no tones are loaded, either from
 * setHelper or from checking the box. onSuccess stores the tones, builds a new GuessYouLikeAdapter
 * and sizes the list, and tapping a row opens Ring_OrderActivity with that tone. setHelper must be
 * called before the user can check the box, because onCheckedChanged calls the helper without a
 * null check.
 */
package com.renverix.commhelper.view.custom.ringtone;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.renverix.commhelper.R;
import com.renverix.commhelper.business.RingtoneService;
import com.renverix.commhelper.bean.ringtone.queryToneRespone.GuessYouLikeBean;
import com.renverix.commhelper.bean.ringtone.queryToneRespone.MySimpleToneInfoBean;
import com.renverix.commhelper.util.ListUtils;
import com.renverix.commhelper.util.http.BusinessHttp;
import com.renverix.commhelper.util.http.BusinessRequest;
import com.renverix.commhelper.util.netmonitor.ViewInfo;
import com.renverix.commhelper.view.activity.ringtone.Ring_OrderActivity;

import java.util.ArrayList;

public class RingGuessYouLikeView extends RelativeLayout implements AdapterView.OnItemClickListener, CompoundButton.OnCheckedChangeListener, BusinessHttp.ResultCallback {
	private static final String TAG = RingGuessYouLikeView.class.getSimpleName();
	private CheckBox checkBox;
	private boolean defaultChecked = false;
	private View bestLine;
	private ListView listView;
	private String title;
	private ArrayList<MySimpleToneInfoBean> toneList;
	private GuessYouLikeAdapter adapter;
	private RingtoneService helper;
	private Context context;
	/**
	 * Passed to ViewInfo.setLvHeight after each successful load. It is 3 unless a caller changes
	 * it before the result arrives.
	 */
	public int lvHeight = 3;
	/**
	 * The delegated constructor already sets context, so the assignment after it stores the same
	 * value again.
	 */
	public RingGuessYouLikeView(Context context) {
		this(context, null);
		this.context = context;
	}

	public RingGuessYouLikeView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		LayoutInflater.from(context).inflate(R.layout.layout_best_net_products,this, true);

		// Index 0 gives the title and index 1 whether the section starts checked. defaultChecked
		// stays false when that attribute is absent.
		TypedArray ta = context.obtainStyledAttributes(attrs,
				R.styleable.BestProduct);
		int attr = ta.getIndexCount();
		for (int i = 0; i < attr; i++) {
			switch (ta.getIndex(i)) {
			case 0:
				title = ta.getString(0);
				break;
			case 1:
				defaultChecked = ta.getBoolean(1, false);
				break;
			}
		}
		// The array is recycled at once, so every value has to be copied out in the loop above.
		ta.recycle();
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		bestLine = findViewById(R.id.lineBest);
		listView = (ListView) findViewById(R.id.lvBestPrudenList);
		listView.setOnItemClickListener(this);
		// setChecked below runs before the listener is set, so it fires no onCheckedChanged: the
		// list visibility is set here directly, and setHelper runs the query for a checked box.
		if (defaultChecked) {
			listView.setVisibility(View.VISIBLE);
		} else {
			listView.setVisibility(View.GONE);
		}
		checkBox = (CheckBox) findViewById(R.id.cbBest);
		checkBox.setChecked(defaultChecked);
		checkBox.setOnCheckedChangeListener(this);
		checkBox.setText(R.string.guessyoulike);
	}

	public final void setHelper(RingtoneService helper) {
		this.helper = helper;
		// Any failed check skips the query: no helper, no inflated check box, an unchecked box, or
		// a list that is already loaded.
		if (helper != null && checkBox != null && checkBox.isChecked() && ListUtils.isEmpty(toneList)) {
			helper.queryPersonalRecommend(this);
		}
	}

	@Override
	public void onCheckedChanged(CompoundButton arg0, boolean flag) {
		// When tones are already loaded, checking the box shows them again without a new query.
		// When none are loaded, the list stays as it is until onSuccess shows it.
		if (flag) {
			if(ListUtils.isEmpty(toneList)){
				helper.queryPersonalRecommend(this);
			}else{
				bestLine.setVisibility(View.VISIBLE);
				listView.setVisibility(View.VISIBLE);
			}
		} else {
			bestLine.setVisibility(View.GONE);
			listView.setVisibility(View.GONE);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int position,
			long arg3) {
		if (toneList != null && toneList.size() >= position) {
			// The tone goes to Ring_OrderActivity as a serializable extra under the key "onetone".
			MySimpleToneInfoBean info = toneList.get(position);
			Intent intent = new Intent(context, Ring_OrderActivity.class);
			Bundle data = new Bundle();
			data.putSerializable("onetone",info);
			intent.putExtras(data);
			context.startActivity(intent);
		}
	}
	/**
	 * A failed query changes nothing, and toneList stays empty, so the next check of the box
	 * queries again.
	 */
	@Override
	public void onError(BusinessRequest arg0, Object arg1) {
		
	}

	@Override
	public void onPreExecute(BusinessRequest arg0) {
		
	}

	@Override
	public void onSuccess(BusinessRequest arg0, Object arg1) {
		// Any other result type, or an empty tone list, leaves the view as it was.
		if(arg1 instanceof GuessYouLikeBean){
			GuessYouLikeBean bean = (GuessYouLikeBean)arg1;
			if(!ListUtils.isEmpty(bean.getToneInfos())){
				bestLine.setVisibility(View.VISIBLE);
				listView.setVisibility(View.VISIBLE);
				toneList = bean.getToneInfos();
				// A new adapter is made for each result, so setItems here never clears an earlier
				// list.
				adapter=new GuessYouLikeAdapter(context);
				adapter.setItems(toneList);
				listView.setAdapter(adapter);
				ViewInfo.setLvHeight(listView, lvHeight);
			}
		}
	}
}

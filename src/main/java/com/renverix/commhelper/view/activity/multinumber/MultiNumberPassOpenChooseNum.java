/*
 * Activity where the user picks one candidate secondary number and confirms opening it. onCreate
 * wires up the list and fetches candidates through MultiNumberPresenter. ChooseNumQueryCallback
 * fills numbers and adapter, ChooseNumItemClickListener updates selectedNumber, and the confirm
 * dialog's OpenNumberDialogListener sends the open request. OpenNumberCallback then hands the
 * number back to the caller. The helper classes read and write these package-private fields
 * directly.
 */
package com.renverix.commhelper.view.activity.multinumber;

import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;

import com.renverix.commhelper.R;
import com.renverix.commhelper.business.MultiNumberPresenter;
import com.renverix.commhelper.bean.multinumber.ResMultiNumChooseNum_date_subMsisdn;
import com.renverix.commhelper.util.StatisiticUtil;
import com.renverix.commhelper.view.activity.BaseActivity;
import com.renverix.commhelper.view.activity.multinumber.adapter.NumberChooseAdapter;
import com.renverix.commhelper.view.custom.CommonDialog;
import com.b.a.telecom.ResultListener;

import java.util.ArrayList;

public class MultiNumberPassOpenChooseNum extends BaseActivity {

	// bean
	MultiNumberPresenter numberRequester;
	/**
	 * Starts empty so the first query callback can clear it; ChooseNumQueryCallback later swaps in
	 * the server's list.
	 */
	ArrayList<ResMultiNumChooseNum_date_subMsisdn> numbers = new ArrayList<ResMultiNumChooseNum_date_subMsisdn>();

	// view
	ListView numberList;
	NumberChooseAdapter adapter;

	private CommonDialog confirmDialog;
	/**
	 * Set to the first fetched number and then to each tapped row; the open request and the
	 * returned result both use it.
	 */
	String selectedNumber;
	ResultListener openCallback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
        setContentView(R.layout.multi_number_open_choose_num);

        numberRequester = new MultiNumberPresenter(this);
        numberList = (ListView) findViewById(R.id.lvNumList);
        numberList.setSelector(R.drawable.transparence);
        numberList.setOnItemClickListener(new ChooseNumItemClickListener(this));
        queryNumbers();
    }

    private ResultListener queryCallback;
    /**
     * Reuses one ChooseNumQueryCallback, so each "next" press triggers a fresh list fetch that is
     * handled the same way.
     */
    private void queryNumbers() {
		if (queryCallback == null) 
			queryCallback = new ChooseNumQueryCallback(this);
		numberRequester.queryMultiNumList(queryCallback);
    }

    public void onClickNextNum(View v) {
    	queryNumbers();
    	StatisiticUtil.functiontSatistics(this, "dht_next_number");
    }
    public void onClickNowOpen(View v){
    	// Nothing happens until a number is chosen, or preselected by a successful fetch.
    	if(!TextUtils.isEmpty(selectedNumber)){
    		if(confirmDialog == null){
    			confirmDialog = new CommonDialog(this);
    			confirmDialog.setTitleResId(R.string.title_multiOpenAlert);
    			confirmDialog.setLeftButtonResValue(R.string.sure);
    			confirmDialog.setRightButtonRes(R.string.cenal);
    			confirmDialog.setDialogListener(new OpenNumberDialogListener(this));
    		}
    		// The message is HTML with coloured spans, rendered through Html.fromHtml. It is
    		// rebuilt on each press so it shows the current selection, while the dialog itself is
    		// created only once.
    		String strAlert="您将增加<font color=\"#E75E30\">"+selectedNumber+"</font>为您的副号<br></br>"+
    				"业务资费:<font color=\"#E75E30\">10元/月</font><br></br>"+
    				"业务办理后将<font color=\"#E75E30\">立即生效</font>";
    		Spanned spnAlert=Html.fromHtml(strAlert);
    		confirmDialog.setMessage(spnAlert);
    		confirmDialog.show();
    		 StatisiticUtil.functiontSatistics(this, "dht_buy_number");
    	}
    }
}

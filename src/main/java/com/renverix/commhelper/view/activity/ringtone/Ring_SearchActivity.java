/*
 * Ringtone search screen: on creation it sends a first request, and a reply carrying a
 * SearchRingResBean fills the keyword flow with at most eight suggestions. The search button, a
 * tapped keyword or the hardware search key call doSearch, which sends the trimmed input to
 * queryAllTone. A type 33 reply either fills the expandable result list with every group expanded
 * or, when all four result lists are empty, sends a second query with an empty keyword and sets
 * noResult. A type 122 reply appends to the adapter.
 */
package com.renverix.commhelper.view.activity.ringtone;

import android.content.Context;
import android.os.Bundle;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.ringtone.queryToneRespone.QueryAllToneRes;
import com.renverix.commhelper.bean.ringtone.queryToneRespone.SearchBean;
import com.renverix.commhelper.bean.ringtone.queryToneRespone.SearchRingResBean;
import com.renverix.commhelper.business.RingtoneService;
import com.renverix.commhelper.util.StatisiticUtil;
import com.renverix.commhelper.util.http.BusinessHttp;
import com.renverix.commhelper.util.http.BusinessRequest;
import com.renverix.commhelper.view.activity.BaseActivity;
import com.renverix.commhelper.view.activity.prinofen.ManagementListView;
import com.renverix.commhelper.view.activity.ringtone.adapter.ExpandableRingtoneAdapter;
import com.renverix.commhelper.view.custom.SearchKeywordsFlow;
import com.renverix.commhelper.view.custom.ringtone.RingGuessYouLikeView;

import java.util.List;

public class Ring_SearchActivity extends BaseActivity implements BusinessHttp.ResultCallback {
	protected static final String TAG = Ring_SearchActivity.class
			.getSimpleName();

	public ImageButton searchButton;
	public ImageButton voiceButton;
	public ImageButton clearButton;
	public ExpandableRingtoneAdapter resultAdapter;
	private String appId = "appid=YOUR_APP_ID";
	/**
	 * Set when a search returned nothing and a query with an empty keyword was sent. It is handed
	 * to the adapter as isRefreshing with the next non-empty reply, then cleared.
	 */
	private boolean noResult = false;
	private final int pageSize = 10;
	RingtoneService searchHandler;
	/**
	 * Every suggested keyword from the last reply, in order; only the first eight are shown in the
	 * flow.
	 */
	public String[] keywords;

	AutoCompleteTextView searchInput;
	private ManagementListView resultList;
	private InputMethodManager inputManager;
	private RingGuessYouLikeView guessView = null;
	private LinearLayout parentLayout = null;
	private ImageView remindIcon;
	private SearchKeywordsFlow keywordsFlow;
	private TextWatcher textWatcher = new RingSearchTextWatcher(this);

	/**
	 * Trimmed text of the most recent search, set by doSearch.
	 */
	String lastKeyword = "";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.searchresult);
		searchHandler = new RingtoneService(this);
		keywordsFlow = (SearchKeywordsFlow) findViewById(R.id.search_keywords);
		remindIcon = (ImageView) findViewById(R.id.iv_search_remind);
		searchInput = (AutoCompleteTextView) findViewById(R.id.autotv_searchresult2);
		searchButton = (ImageButton) findViewById(R.id.search_button);
		voiceButton = (ImageButton) findViewById(R.id.voice_search_ibt);
		clearButton = (ImageButton) findViewById(R.id.clear_ibt);
		SearchClickListener clickListener = new SearchClickListener();
		voiceButton.setOnClickListener(clickListener);
		clearButton.setOnClickListener(clickListener);
		keywordsFlow.setOnKeywordClickListener(clickListener);

		searchButton.setOnClickListener(clickListener);
		resultList = (ManagementListView) findViewById(R.id.exlv_search);
		resultAdapter = new ExpandableRingtoneAdapter(Ring_SearchActivity.this,
				resultList);
		resultList.setAdapter(resultAdapter);
		resultList.setVisibility(View.GONE);
		resultList.setHeaderView(getLayoutInflater().inflate(
				R.layout.search_elv_item_group, resultList, false));
		resultList.setOnChildClickListener(new RingSearchChildClickListener(
				this));
		parentLayout = (LinearLayout) findViewById(R.id.search_keywords_layout_parent);
		guessView = (RingGuessYouLikeView) findViewById(R.id.guessyoulike);
		guessView.setHelper(searchHandler);

		searchInput.addTextChangedListener(textWatcher);
		searchInput.clearFocus();
		inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		searchInput
				.setOnItemClickListener(new RingSearchItemClickListener(this));
		searchInput
				.setOnEditorActionListener(new RingSearchEditorActionListener(
						this));
		// The first request is sent as soon as the screen is built, with no user input needed.
		searchHandler.querySearch();
	}

	final void doSearch() {
		lastKeyword = searchInput.getText().toString().trim();
		// Reset for each user search, so the reply counts as a fallback only when an empty result
		// triggers one again.
		noResult = false;
		searchHandler.queryAllTone(lastKeyword,
				R.string.msg_searching);
	}

	public static void startVoiceSearch() {
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		switch (event.getKeyCode()) {
		case KeyEvent.KEYCODE_MENU:
			event.getAction();
			break;
		case KeyEvent.KEYCODE_SEARCH:
			// Only ACTION_DOWN searches, so one press of the search key runs one search; the event
			// is still passed on to super.
			if (event.getAction() == KeyEvent.ACTION_DOWN) {
				doSearch();
			}
			break;
		}

		return super.dispatchKeyEvent(event);
	}

	final class SearchClickListener implements View.OnClickListener {
		@Override
		public final void onClick(View v) {
			switch (v.getId()) {
			case R.id.clear_ibt:
				searchInput.setText(null);
				break;
			case 100:
				// A tapped keyword is put into the input, then searched for
				if (v instanceof TextView) {
					String key = ((TextView) v).getText().toString().trim();
					searchInput.setText(key);
				}
			// Case 100 reaches here with no break, so a tapped keyword is also counted, hides the
			// keyboard and starts a search.
			case R.id.search_button:
				StatisiticUtil
						.functiontSatistics(
								Ring_SearchActivity.this,
								"ringtonelib_search");
				// The keyboard is hidden through the input's window token before the search is
				// sent.
				if (inputManager.isActive()) {
					inputManager.hideSoftInputFromWindow(searchInput
							.getApplicationWindowToken(), 0);
				}
				doSearch();
				break;
			case R.id.voice_search_ibt:
				StatisiticUtil
						.functiontSatistics(
								Ring_SearchActivity.this,
								"ringtonelib_voice_search");
				startVoiceSearch();
				break;
			}
		}
	}

	@Override
	public void onSuccess(BusinessRequest request, Object result) {
		QueryAllToneRes allRes;
		List<SearchBean> searchInfos = null;
		// Type 122 is checked before the other cases, and its result is appended without any
		// success check.
		if (request.reqTypeInt == 122) {
			allRes = (QueryAllToneRes) result;
			resultAdapter.appendResult(allRes);
		} else if (result instanceof SearchRingResBean) {
			SearchRingResBean res = (SearchRingResBean) result;
			if (res != null && res.isSuccess()) {
				searchInfos = res.getSearchInfos();
				// Example: twelve entries fill keywords with twelve strings, but only the first
				// eight are added to the flow.
				if (searchInfos != null && searchInfos.size() != 0) {
					keywords = new String[searchInfos.size()];
					for (int i = 0; i < searchInfos.size(); i++) {
						keywords[i] = searchInfos.get(i).getContent();
					}
					for (int i = 0; i < 8 && i < keywords.length; i++) {
						keywordsFlow.addKeyword(keywords[i]);
					}
					keywordsFlow.showKeywords();
					parentLayout.setVisibility(View.VISIBLE);
					keywordsFlow.setVisibility(View.VISIBLE);
					return;
				}
			}
		} else if (request.reqTypeInt == 33) {
			allRes = (QueryAllToneRes) result;
			if (allRes != null && allRes.isSuccess()) {
				// All four lists must be non-null for this check. When all are empty, a query with
				// an empty keyword is sent using the no-search message, and the keyword
				// suggestions are shown again.
				if (allRes != null && allRes.getSingerTones().size() == 0
						&& allRes.getToneBoxInfos().size() == 0
						&& allRes.getToneInfos().size() == 0
						&& allRes.getUgcTones().size() == 0) {
					searchHandler.queryAllTone("",
							R.string.msg_nosearch);
					noResult = true;
					keywordsFlow.setVisibility(View.VISIBLE);
					parentLayout.setVisibility(View.VISIBLE);
				} else {
					parentLayout.setVisibility(View.GONE);
					keywordsFlow.setVisibility(View.GONE);
					remindIcon.setVisibility(View.GONE);
					// The fallback flag goes to the adapter before the data is set, and noResult
					// is cleared afterwards.
					resultAdapter.isRefreshing = noResult;
					if (allRes != null) {
						resultAdapter.setResult(allRes);
						resultAdapter.notifyDataSetChanged();
						// Groups are expanded after notifyDataSetChanged, so getGroupCount
						// reflects the new result.
						for (int i = 0; i < resultAdapter.getGroupCount(); i++) {
							resultList.expandGroup(i);
						}
						resultList.setVisibility(View.VISIBLE);
					}
					noResult = false;
				}
			}
		}
	}

	@Override
	protected void onDestroy() {
		// The adapter is released and the fields are nulled only after super.onDestroy has run.
		super.onDestroy();
		resultAdapter.release();
		resultAdapter = null;
		searchButton = null;
		voiceButton = null;
		clearButton = null;
		searchInput = null;
		resultList = null;
		inputManager = null;
		searchHandler = null;
	}
}

/*
 * Ringtone search screen. On creation it asks RingtoneService for popular search keywords, and
 * onSuccess shows at most eight of them in the keyword flow. A tapped keyword, the search button
 * and the hardware search key call startSearch, which reads the trimmed input and starts a
 * NationRingtoneUtil lookup whose callback receives this activity. refreshResults then shows
 * whatever resultsMap holds in the expandable list, or hides the list when it is empty. Voice
 * results are appended to the input field through onResult, and the running lookup task is kept so
 * onDestroy can cancel it.
 */
package com.renverix.commhelper.view.activity.ringtone;

import android.os.Bundle;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.ringtone.queryToneRespone.SearchBean;
import com.renverix.commhelper.bean.ringtone.queryToneRespone.SearchRingResBean;
import com.renverix.commhelper.bean.theme.ThemeUtils;
import com.renverix.commhelper.business.RingtoneService;
import com.renverix.commhelper.business.VoiceInputManager;
import com.renverix.commhelper.util.StatisiticUtil;
import com.renverix.commhelper.util.Utils;
import com.renverix.commhelper.util.http.BusinessHttp;
import com.renverix.commhelper.util.http.BusinessRequest;
import com.renverix.commhelper.util.ringtone.nationwide.LoadTask;
import com.renverix.commhelper.util.ringtone.nationwide.NationRingtoneUtil;
import com.renverix.commhelper.view.activity.BaseActivity;
import com.renverix.commhelper.view.activity.prinofen.ManagementListView;
import com.renverix.commhelper.view.activity.ringtone.adapter.SearchResultAdapter;
import com.renverix.commhelper.view.custom.SearchKeywordsFlow;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 全网铃声搜索
 */
public class NationwideRingSearchActivity extends BaseActivity implements VoiceInputManager.VoiceResultCallback, BusinessHttp.ResultCallback {

    private SearchKeywordsFlow keywordsFlow;
    public ImageButton searchButton,voiceSearchButton, clearButton;
    AutoCompleteTextView searchInput;
    private ManagementListView resultList;
    private InputMethodManager inputMethodManager;
    private RingtoneService businessHelper;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.searchresult);
        StatisiticUtil.functiontSatistics(this, "ringtone_search");
        // 获得控件对象
        resultsMap     = Collections.synchronizedMap(new LinkedHashMap<String, List<com.cmsc.cmmusic.common.model.MusicInfo>>());
        findViewById(R.id.guessyoulike).setVisibility(View.GONE);
        keywordsFlow = (SearchKeywordsFlow) findViewById(R.id.search_keywords);
        searchInput = (AutoCompleteTextView) findViewById(R.id.autotv_searchresult2);
        searchButton= (ImageButton) findViewById(R.id.search_button);
        voiceSearchButton = (ImageButton) findViewById(R.id.voice_search_ibt);
        clearButton = (ImageButton) findViewById(R.id.clear_ibt);

        ButtonClickListener listener = new ButtonClickListener();
        voiceSearchButton.setOnClickListener(listener);
        clearButton.setOnClickListener(listener);

        // 大家都在搜
        keywordsFlow.setOnKeywordClickListener(listener);
        searchButton.setOnClickListener(listener);

        resultList = (ManagementListView) findViewById(R.id.exlv_search);
        // The adapter is handed resultsMap, so the map must already exist here; it is created at
        // the top of onCreate as a synchronized LinkedHashMap, which keeps groups in insertion
        // order.
        adapter = new SearchResultAdapter(this, resultsMap, resultList);
        resultList.setAdapter(adapter);
        // The list stays hidden until refreshResults finds at least one result group.
        resultList.setVisibility(View.GONE);

        // 添加组表头
        resultList.addGroupHeader(getLayoutInflater().inflate(R.layout.search_elv_item_group, resultList, false));
        resultList.setOnChildClickListener(new NationwideRingSearchChildClickListener(this));
        // searchTextWatcher is built by a field initializer, so it already exists when onCreate
        // registers it.
        searchInput.addTextChangedListener(searchTextWatcher);
        searchInput.clearFocus();
        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        searchInput.setOnItemClickListener(new NationwideRingSearchItemClickListener(this));
        searchInput.setOnEditorActionListener(new NationwideRingSearchEditorActionListener(this));
        businessHelper = new RingtoneService(this);
        // The service was built with this activity, which implements BusinessHttp.ResultCallback,
        // so the keyword reply is handled in onSuccess below.
        businessHelper.querySearch();
    }
    // 监听用户输入变化
    private TextWatcher searchTextWatcher = new NationwideRingSearchTextWatcher(this);

    Map<String, List<com.cmsc.cmmusic.common.model.MusicInfo>> resultsMap;
    /**
     * Runs on the trimmed text currently in the input field; an empty field is passed on as an
     * empty key.
     */
    final void startSearch() {
        String key = searchInput.getText().toString().trim();
        // The returned task is kept so onDestroy can cancel a lookup that is still running.
        loadTask = NationRingtoneUtil.getMusicsByKey(this, key, 2, 1, 20, new NationwideRingSearchCallback(this));
    }
    
    private String appParams = "appid=YOUR_APP_ID";

    /**
     * Filled by onSuccess with the content of every returned search entry, even though only the
     * first eight are added to the flow.
     */
    public String[] keywords;
    public SearchResultAdapter adapter;
    private LoadTask loadTask;

    
    // 刷新listview的内容
    public final void refreshResults() {
        // For a non-empty map, the adapter data is replaced and every group is expanded so its
        // children are visible without tapping; an empty map only hides the list.
        if (resultsMap.size() > 0) {
             adapter.replaceResultMap(resultsMap);
             adapter.notifyDataSetChanged();
            for(int i = 0;i < adapter.getGroupCount();i++){
                resultList.expandGroup(i);
            }
            resultList.setVisibility(View.VISIBLE);
        } else {
            resultList.setVisibility(View.GONE);
        }
    }

    // 语音搜索
    public final void startVoiceSearch() {
        VoiceInputManager.getInstance().start(this, this);
    }
    
    /**
     * 点击事件监听
     */
    private final class ButtonClickListener implements View.OnClickListener {

        @Override
        public final void onClick(View view) {
            switch (view.getId()) {
            // 点击搜索关键字
                case 100:
                    if ((view instanceof TextView)) {
                        String keyword = ((TextView) view).getText().toString().trim();
                        searchInput.setText(keyword);
                        System.out.println("------>str = " + keyword);
                    }
                case R.id.search_button:
                    StatisiticUtil.functiontSatistics(NationwideRingSearchActivity.this, "ringtonelib_search");
                    // The soft keyboard is hidden before searching so it does not cover the
                    // results.
                    if (inputMethodManager.isActive())
                        inputMethodManager.hideSoftInputFromWindow(searchInput.getApplicationWindowToken(), 0);
                    startSearch();
                    break;
                case R.id.voice_search_ibt://语音
                    StatisiticUtil.functiontSatistics(NationwideRingSearchActivity.this, "ringtonelib_voice_search");
                    startVoiceSearch();
                    break;
                case R.id.clear_ibt:
                    // Clearing sets null text, which empties the field.
                    searchInput.setText(null);
                    break;
                default:
                    break;
            }
        }
    }
    
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        switch (event.getKeyCode()) {
        	case KeyEvent.KEYCODE_MENU:
        		if(event.getAction() == KeyEvent.ACTION_UP){
        		}
        		break;
        
        	case KeyEvent.KEYCODE_SEARCH:
        		if(event.getAction() == KeyEvent.ACTION_DOWN){
        			// The search runs only on ACTION_DOWN, so one press searches once instead of
        			// on both down and up.
        			startSearch();
        		}
        		break;
        		
        	default:
        		break;
        }
        // Every key event, including the handled search key, is still passed on to the default
        // dispatch.
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void onPreExecute(BusinessRequest bRequest) {
        
    }

    @Override
    public void onSuccess(BusinessRequest bRequest, Object data) {
        // Replies that are not a SearchRingResBean, or that report failure, are ignored.
        if (data instanceof SearchRingResBean) {
            SearchRingResBean searchRespone = (SearchRingResBean) data;
            if (searchRespone != null && searchRespone.isSuccess()) {
                List<SearchBean> searchInfos = searchRespone.getSearchInfos();
                // A missing or empty keyword list leaves both the flow and keywords unchanged.
                if (searchInfos == null || searchInfos.size() == 0) {
                    return; 
                }
                keywords = new String[searchInfos.size()];
                for (int i = 0; i < searchInfos.size(); i++) {
                    keywords[i] = searchInfos.get(i).getContent();
                }
                // This caps the flow at eight keywords: twelve returned entries add only the first
                // eight, while five entries add all five.
                int size = 8; 
                SearchKeywordsFlow flow = keywordsFlow;
                String[] keywordList = keywords;
                for (int i = 0; i < size && i < keywordList.length; i++) {
                    flow.addKeyword(keywordList[i]);
                }
                // Added keywords appear only after this refresh.
                keywordsFlow.refreshKeywords();
            }
        }
        
    }

    @Override
    public void onError(BusinessRequest bRequest, Object data) {
        
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The lookup may still be running when the screen closes, so it is cancelled here.
        if (loadTask != null) {
            loadTask.cancel(true);
        }
        // View and helper references are dropped so the destroyed activity no longer holds them.
        adapter = null;
        searchButton = null;
        voiceSearchButton = null;
        clearButton = null;
        searchInput = null;
        resultList = null;

        inputMethodManager = null;
        businessHelper = null;
    }
    
    @Override
    public final void onResult(String result) {
        // A null result is ignored. Otherwise the text is appended to the trimmed current input
        // before formatting: input "love " and result "song" become "lovesong" before Utils.format
        // runs.
        if (result != null) {
            StringBuffer srcBuffer = new StringBuffer(searchInput.getText().toString().trim());
            srcBuffer.append(result); // 拼接字符
            result = Utils.format(srcBuffer.toString()); // 格式
            searchInput.setText(result);
        }
    }
    
    @Override
    protected void onResume() {
        super.onResume();
        // The theme icon is reapplied every time the screen resumes, not only once at creation.
        ThemeUtils.setViewIcon(voiceSearchButton, "voice_search");
    }
}

/*
 * A pager page that holds a loading bar and two lists inflated on first use: a paged song list and
 * an expandable tone box list. Adapters are set from outside, and setting one hides the loading
 * bar, as does refreshing a list whose adapter is set. Paging requests go to the
 * ToneBoxEventListener with this page's key and type; tapping a box with no loaded tones asks
 * toneBoxLoader for them.
 */
package com.renverix.commhelper.view.activity.ringtone.adapter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.BaseAdapter;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListAdapter;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.ringtone.ToneBoxInfo;
import com.renverix.commhelper.bean.ringtone.ToneInfo;
import com.renverix.commhelper.business.RingtoneService;
import com.renverix.commhelper.util.ListUtils;
import com.renverix.commhelper.view.custom.RingBannerListView;

import java.util.ArrayList;
import java.util.List;

/**
 * RingToneViewPageItem
 */
public class RingToneViewPageItem extends RelativeLayout implements View.OnClickListener,
		ExpandableListView.OnGroupClickListener, RingBannerListView.OnLoadMoreListener {

	private Context context;

	public ProgressBar loadingBar;
	public int type;
	/**
	 * Passed to the listener by onLoadMore and shouldLoadMore.
	 */
	public String key;
	public String subKey;
	public int selectedIndex = 0;
	private ExpandableListView boxListView;
	/** list view */
	private RingBannerListView songListView;
	/** song list adapter */
	private BaseAdapter songAdapter;
	/** tone box adapter */
	private BaseExpandableListAdapter boxAdapter;
	public List<ToneBoxInfo> toneBoxes;
	/** tones of each tone box, by group position */
	public List<List<ToneInfo>> toneLists;
	/** tone event listener */
	private ToneBoxEventListener listener;
	public RingtoneService toneBoxLoader;
	/**
	 * Set to the group whose tones were last requested in onGroupClick.
	 */
	public int groupPosition;

	/**
	 * Cleared by the tone load callback when a load finishes; this class never reads it.
	 */
	public boolean loading = false;

	/**
	 * tone event listener
	 */
	public interface ToneBoxEventListener
	{

		public boolean isOrdered(String s);

		public void onSongClick(String key, int loadedCount, int loadStep, int type);

	}

	/**
	 * create view
	 * 
	 * @param context
	 */
	public RingToneViewPageItem(Context context) {
		super(context);
		this.context = context;
		LayoutInflater inflater = LayoutInflater.from(context);
		View view = inflater.inflate(R.layout.flinggallery_viewpager_item, this, true);
		loadingBar = (ProgressBar) view.findViewById(R.id.pBarLoading);
	}

	/**
	 * This constructor inflates no layout and leaves loadingBar unset.
	 */
	public RingToneViewPageItem(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void onClick(View v)
	{

	}

	/**
	 * refresh song list
	 */
	public final void refreshSongs()
	{
		if (songAdapter != null)
		{
			songAdapter.notifyDataSetChanged();
			loadingBar.setVisibility(View.GONE);
		}
	}

	public final void refreshBoxes()
	{
		if (boxAdapter != null)
		{
			boxAdapter.notifyDataSetChanged();
			loadingBar.setVisibility(View.GONE);
		}
	}

	/**
	 * get song list adapter
	 */
	public final ListAdapter getSongAdapter()
	{
		// Called first so that the stub is inflated; the result is whatever adapter the list
		// holds, possibly null.
		getSongListView();
		return songListView.getAdapter();
	}

	/**
	 * get tone box list adapter
	 */
	public final ExpandableListAdapter getBoxAdapter()
	{
		getBoxListView();
		return boxListView.getExpandableListAdapter();
	}

	/**
	 * get song list view, inflating it on first use
	 */
	public final RingBannerListView getSongListView()
	{
		// A ViewStub can be inflated only once and then leaves the hierarchy, so the inflated list
		// is cached in this field.
		if (songListView == null)
		{
			ViewStub viewStub = (ViewStub) findViewById(R.id.vs_lv_song);
			View view = viewStub.inflate();
			view.setVisibility(View.VISIBLE);
			songListView = (RingBannerListView) findViewById(R.id.lv_song);
			// A new list starts with its load step reset and reports paging to this page.
			songListView.resetLoadStep();
			songListView.setOnLoadMoreListener(this);
		}
		return songListView;
	}

	/**
	 * get tone box list view, inflating it on first use
	 */
	private ExpandableListView getBoxListView()
	{
		if (boxListView == null)
		{
			ViewStub viewStub = (ViewStub) findViewById(R.id.vs_lv_refinementBoxes);
			View view = viewStub.inflate();
			view.setVisibility(View.VISIBLE);
			boxListView = (ExpandableListView) findViewById(R.id.lv_refinementBoxes);
			boxListView.setOnGroupClickListener(this);
		}
		return boxListView;
	}

	/**
	 * set song adapter
	 * 
	 * @param baseadapter
	 */
	public final void setSongAdapter(BaseAdapter baseadapter)
	{
		getSongListView();
		songAdapter = baseadapter;
		songListView.setAdapter(songAdapter);
		loadingBar.setVisibility(View.GONE);
	}

	/**
	 * set tone box adapter
	 * 
	 * @param baseExpandableListAdapter
	 */
	public final void setBoxAdapter(BaseExpandableListAdapter baseExpandableListAdapter)
	{
		getBoxListView();
		boxAdapter = baseExpandableListAdapter;
		boxListView.setAdapter(boxAdapter);
		loadingBar.setVisibility(View.GONE);
	}

	/**
	 * set tone event listener
	 * 
	 * @param listener
	 */
	public final void setListener(ToneBoxEventListener listener)
	{
		this.listener = listener;
	}

	@Override
	public final void onLoadMore(int curPageNum, int nextPageNum)
	{
		// Passes the current and next page numbers as loadedCount and loadStep, and shows the
		// loading bar until a refresh or new adapter hides it. setListener must be called first,
		// or this throws NullPointerException.
		listener.onSongClick(key, curPageNum, nextPageNum, type);
		loadingBar.setVisibility(View.VISIBLE);
	}

	@Override
	public final boolean shouldLoadMore()
	{
		// Paging continues only while the listener reports this key as ordered.
		return listener.isOrdered(key);
	}

	@Override
	public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id)
	{
		// Assumes the box adapter is a ToneBoxAdapter; the child lists it returns are filled in
		// place.
		ToneBoxAdapter adapter = (ToneBoxAdapter) boxAdapter;
		toneLists = adapter.getChildTones();
		toneBoxes = adapter.getToneBoxes();
		// On the first group click the child lists are empty, so one empty list is added per box,
		// e.g. 4 boxes give 4 empty lists, keeping group positions aligned with child list
		// indexes.
		if (toneLists.size() == 0)
		{
			for (int i = 0; i < toneBoxes.size(); i++) {
				ArrayList<ToneInfo> list = new ArrayList<ToneInfo>(3);
				toneLists.add(list);
			}
		}
		// Tones are requested only for a group whose list is still empty, so a box already loaded
		// is not fetched again.
		if (!ListUtils.isEmpty(toneLists) && !ListUtils.isEmpty(toneBoxes) && toneLists.get(groupPosition).size() == 0) {
			this.groupPosition = groupPosition;
			String boxId = toneBoxes.get(groupPosition).getToneBoxID();
			toneBoxLoader.queryToneBoxById(boxId, type);
			loadingBar.setVisibility(View.VISIBLE);
		}
		// Returning false lets the list expand or collapse the group as usual.
		return false;
	}
}

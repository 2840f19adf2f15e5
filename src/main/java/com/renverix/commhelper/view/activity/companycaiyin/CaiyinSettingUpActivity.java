package com.renverix.commhelper.view.activity.companycaiyin;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.EnterpriseUserData;
import com.renverix.commhelper.bean.companybusiness.res.GroupCaiyingPlayTimesRes;
import com.renverix.commhelper.business.GroupBusinessRequests;
import com.renverix.commhelper.util.DateUtils;
import com.renverix.commhelper.util.http.BusinessRequest;
import com.renverix.commhelper.view.activity.BaseActivity;
import com.renverix.commhelper.view.custom.ToastUtil2;

import java.util.ArrayList;
import java.util.List;

/**
 * Settings menu with two fixed entries, plus a label for the remaining play count. onCreate builds
 * the menu rows, sends one request for the play count of the current company and month, and hands
 * row clicks to SettingItemClickListener. When the reply arrives, onSuccess puts the count into
 * accountText, or shows a toast when there is none.
 */
public class CaiyinSettingUpActivity extends BaseActivity implements View.OnClickListener{
	
	/**
	 * The array order sets the row positions, so position 0 is the enabled-time settings entry and
	 * position 1 is the content management entry.
	 */
	private String[] menuTitles = { "启用时间设置", "彩印内容管理"};
	
	private List<SettingMenuItem> menuItems = new ArrayList<SettingMenuItem>();
	
	private BaseAdapter menuAdapter = null;
	
	private GroupBusinessRequests requester;
	
	private Context context;
	
	private ListView settingList;
	private TextView accountText;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.txzsqy_cysetingup);
		context = this;
		
		requester = new GroupBusinessRequests(context);

		for(int i=0;i<menuTitles.length;i++){
			SettingMenuItem item = new SettingMenuItem();
			item.title = menuTitles[i];
			// The drawable id is stored as a string and parsed back with Integer.valueOf in
			// getView.
			item.iconId = String.valueOf(R.drawable.txzsjt_arroww_right);
			menuItems.add(item);	
		}
		
		String cpCode = EnterpriseUserData.getInstance().getCurrentCompany();
	    //请求剩余播放次数
	    requester.requestGroupCaiyingPlayTimes(cpCode, DateUtils.getNowMonthDat());
		accountText = (TextView) findViewById(R.id.showAccount);
		settingList = (ListView) findViewById(R.id.settingUpList);
		menuAdapter = new SettingMenuAdapter(this, menuItems);
		settingList.setAdapter(menuAdapter);

		// Row clicks go to SettingItemClickListener, which receives this activity.
		settingList.setOnItemClickListener(new SettingItemClickListener(this));
	}

	final class SettingMenuItem {
		public String title;
		public String iconId;
	}

	/**
	 * Shares the menuItems list passed in, so changes to that list show up after a data-set
	 * change.
	 */
	final class SettingMenuAdapter extends BaseAdapter {
		List<SettingMenuItem> items = new ArrayList<SettingMenuItem>();
		private Context context;

		public SettingMenuAdapter(Context context, List<SettingMenuItem> items) {
			this.context = context;
			this.items = items;
		}

		@Override
		public final int getCount() {
			return items.size();
		}

		@Override
		public final Object getItem(int position) {
			return getItemAt(position);
		}

		private SettingMenuItem getItemAt(int pos) {
			return items.get(pos);
		}

		@Override
		public final long getItemId(int pos) {
			// Every row reports id 0, so callers cannot tell rows apart by id, only by position.
			return 0;
		}

		@Override
		public final View getView(int pos, View view, ViewGroup viewGroup) {
			// Inflates a fresh row on every call and ignores the recycled view passed in.
			View subView = LayoutInflater.from(context).inflate(
					R.layout.txzsqy_setingup_list_item, null);
			TextView settings = (TextView) subView
					.findViewById(R.id.setting_up_text);
			ImageView img = (ImageView) subView
					.findViewById(R.id.setting_up_image);
			settings.setText(getItemAt(pos).title);
			img.setImageDrawable(getResources().getDrawable(
					Integer.valueOf(getItemAt(pos).iconId)));
			return subView;
		}

	}
	
	@Override
	public void onSuccess(BusinessRequest request, Object result) {
		if (GroupCaiyingPlayTimesRes.class.equals(request.classResult)) {
			String cycout ;
			// 页面展示
			GroupCaiyingPlayTimesRes rsp = (GroupCaiyingPlayTimesRes)result;
			// The count is shown only when both prmOut and cycount are non-null. For example, a
			// cycount of "12" puts "12" on screen; otherwise a toast says there is no play count.
			if (rsp.prmOut != null) {
				cycout = rsp.prmOut.cycount;
			} else {
				cycout = null;
			}
			if (cycout != null) {
				accountText.setText(cycout);
			} else {
				ToastUtil2.showShort(R.string.pro_caiyin_noplayCount);
			}
		}
		// Every reply is passed on to BaseActivity, not just the play-count reply.
		super.onSuccess(request, result);
	}
}

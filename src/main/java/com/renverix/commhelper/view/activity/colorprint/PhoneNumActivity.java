/*
 * Lists phone contacts grouped under the first letter of their sort key. Each onResume starts an
 * asynchronous query on the contacts phone URI ordered by sort_key. ContactQueryHandler copies the
 * rows into ContentValues with any "+86" prefix stripped and installs ContactAdapter. The
 * adapter's constructor builds the section fields, and its getView draws a letter header wherever
 * the letter changes. getSortAlpha is the shared rule that maps a sort key to a letter or "#".
 */
package com.renverix.commhelper.view.activity.colorprint;

import android.content.AsyncQueryHandler;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.renverix.commhelper.R;
import com.renverix.commhelper.util.CommonUtil;
import com.renverix.commhelper.util.GetPingYin;
import com.renverix.commhelper.view.activity.BaseActivity;
import com.renverix.commhelper.view.custom.ActivityTitle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

/**
 * 姓名字母索引联系人
 */
public class PhoneNumActivity extends BaseActivity {
	private ListView listView;
	private AsyncQueryHandler queryHandler;
	private BaseAdapter adapter;
	private HashMap<String, Integer> sectionIndex;
	private String[] sectionTitles;
	List<ContentValues> contacts;
	
	/**
	 * Keys into each ContentValues row; the adapter reads the rows back with the same keys.
	 */
	private final String nameColumn = "name"; //姓名
	private final String numberColumn = "number";//电话号码
	private final String sortKeyColumn = "sort_key";//排序索引
	private final int maxNumberLength = 15;
	private final String otherSection = "#";
	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.phone_num);
		
		String title = getIntent().getStringExtra("title");
		if(title != null){
			ActivityTitle actbTitle = (ActivityTitle) findViewById(R.id.title);
			actbTitle.setTitle(title);
		}
		listView = (ListView) findViewById(R.id.list_view);
		queryHandler = new ContactQueryHandler(getContentResolver());
		sectionIndex = new HashMap<String, Integer>();
		// Tapping a row is handled by PhoneNumItemClickListener, which gets this activity.
		listView.setOnItemClickListener(new PhoneNumItemClickListener(this)); // 选中单个item的回调函数。
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Re-queried on every resume so the list follows contact changes; results arrive in
		// ContactQueryHandler.onQueryComplete.
		Uri uri = Uri.parse("content://com.android.contacts/data/phones");
		String[] projection = { 
						Phone._ID, 
						Phone.DISPLAY_NAME,  
						Phone.NUMBER, //data1
						"sort_key" }; //sortKeyColumn
		// Token 0 and the null cookie are not read back. Ordering by sort_key with localized
		// collation is what lets the adapter group neighbouring rows by letter.
		queryHandler.startQuery(0, null, uri, projection, null, null, "sort_key COLLATE LOCALIZED asc");
	}

	/**
	 * 取排序关键字的首字母（大写），非字母时返回"#"
	 */
	static String getSortAlpha(String sortKey) {
		String alpha;
		// Only the first character is tested. Example: "zhang san" gives "Z", " li" gives "L"
		// after trimming, "3abc" gives "#", and null or blank keys give "#".
		if (sortKey != null && sortKey.trim().length() != 0) {
			String first = String.valueOf(sortKey.trim().substring(0, 1).charAt(0));
			alpha = Pattern.compile("^[A-Za-z]+$").matcher(first).matches() ? first.toUpperCase() : "#";
		} else {
			alpha = "#";
		}
		return alpha;
	}
	
	private final class ContactQueryHandler extends AsyncQueryHandler {

		public ContactQueryHandler(ContentResolver cr) {
			super(cr);
		}

		@Override
		protected void onQueryComplete(int token, Object cookie, Cursor cursor) {
			// An empty or null cursor leaves the adapter and list as they were, so the previous
			// list stays on screen. Cursor indexes 1, 2 and 3 follow the projection order: name,
			// number, sort key.
			if (cursor != null && cursor.getCount() > 0) {
				contacts = new ArrayList<ContentValues>();
				cursor.moveToFirst();
				for (int i = 0; i < cursor.getCount(); i++) {
					ContentValues cv = new ContentValues();
					cursor.moveToPosition(i);
					String name = cursor.getString(1);
					String number = cursor.getString(2);
					String sortKey = cursor.getString(3);
					// For example, "+86123" becomes "123"; numbers without the prefix are kept as
					// they are.
					if (number.startsWith("+86"))//处理电话号码中的+86
						number = number.substring(3);
					cv.put(nameColumn, name);
					cv.put(numberColumn, number);
					cv.put(sortKeyColumn, sortKey);
					contacts.add(cv);
				}
				
				if (contacts.size() > 0) {
					adapter = new ContactAdapter(PhoneNumActivity.this, contacts);
					listView.setAdapter(adapter);
				}
			}
			if (cursor != null)
				cursor.close();
		}
	}

	private final class ContactAdapter extends BaseAdapter {
		private LayoutInflater inflater;
		private List<ContentValues> items;
		private final class ContactViewHolder {
			TextView alphaView;
			View lineView;
			ImageView headImage;
			TextView headText;
			TextView nameView;
			TextView numberView;
		}

		public ContactAdapter(Context context, List<ContentValues> items) {
			inflater = LayoutInflater.from(context);
			this.items = items;
			sectionIndex = new HashMap<String, Integer>();
			sectionTitles = new String[items.size()];
			// Compares each item with the one before it. Position 0 compares with " ", which
			// getSortAlpha never returns, so it always starts a section.
			for (int j = 0; j < items.size(); j++) {
				String currentAlpha = getSortAlpha(items.get(j).getAsString(sortKeyColumn));
				String preAlpha = (j - 1 >= 0) ? getSortAlpha(items.get(j - 1).getAsString(sortKeyColumn)) : " ";
				if (!preAlpha.equals(currentAlpha)) {
					sectionIndex.put(preAlpha, j);
					sectionTitles[j] = preAlpha;
				}
			}
		}

		@Override
		public int getCount() {
			return items.size();
		}

		@Override
		public Object getItem(int position) {
			return items.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ContactViewHolder holder;
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.phone_list_item, null);
				holder = new ContactViewHolder();
				holder.alphaView = (TextView) convertView.findViewById(R.id.alpha);
				holder.lineView = convertView.findViewById(R.id.viewLine);
				holder.headImage = (ImageView) convertView.findViewById(R.id.ivPhoneHead);
				holder.headText = (TextView) convertView.findViewById(R.id.tvPhoneHead);
				holder.nameView = (TextView) convertView.findViewById(R.id.name);
				holder.numberView = (TextView) convertView.findViewById(R.id.number);
				convertView.setTag(holder);
			} else {
				holder = (ContactViewHolder) convertView.getTag();
			}

			ContentValues cv = items.get(position);
			String name = cv.getAsString(nameColumn);
			holder.nameView.setText(name);
			boolean textshow = false;
			if(name != null){
				// Scans the name from its last character backwards and shows the first one
				// GetPingYin.isHanzi accepts as the avatar text. With no match, or a null name,
				// the round-cornered default head image is shown instead.
				for(int i=name.length() - 1;i>=0;i--){
					char firstLetter = name.charAt(i);
	            	if(GetPingYin.isHanzi(firstLetter)){
	            		holder.headText.setText(String.valueOf(firstLetter));
	            		holder.headImage.setVisibility(View.GONE);
	            		holder.headText.setVisibility(View.VISIBLE);
	            		textshow = true;
	            		break;
	            	}
				}
			}
			// Both branches set the text and both visibilities because rows are recycled and may
			// still hold the other state.
			if(!textshow){
				holder.headText.setText(null);
				holder.headImage.setVisibility(View.VISIBLE);
				holder.headText.setVisibility(View.GONE);
				Bitmap tempHead = BitmapFactory.decodeResource(PhoneNumActivity.this.getResources(),
						R.drawable.headimage);
				Bitmap headBitmap =CommonUtil.toRoundCorner(tempHead, 15);
				holder.headImage.setImageBitmap(headBitmap);
			}
			holder.numberView.setText(cv.getAsString(numberColumn));
			// The header letter and divider appear only where this row's letter differs from the
			// previous row's, so row 0 always has one; otherwise a recycled row hides them.
			String currentStr = getSortAlpha(items.get(position).getAsString(sortKeyColumn));
			String previewStr = (position - 1) >= 0 ? getSortAlpha(items.get(position - 1).getAsString(
					sortKeyColumn)) : " ";
			if (!previewStr.equals(currentStr)) {
				holder.alphaView.setVisibility(View.VISIBLE);
				holder.lineView.setVisibility(View.VISIBLE);
				holder.alphaView.setText(currentStr);
			} else {
				holder.alphaView.setVisibility(View.GONE);
				holder.lineView.setVisibility(View.GONE);
			}
			return convertView;
		}
	}//end ContactAdapter
}

/*
 * Opens CaiyinCustomActivity for the tapped content row, sending that row's state, text, content
 * id and org ids as extras, and waits for a result with request code 100.
 */
package com.renverix.commhelper.view.activity.companycaiyin;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.util.Map;

final class ContentItemClickListener implements AdapterView.OnItemClickListener {
	final CaiyinContentManageActivity activity;
	
	ContentItemClickListener(CaiyinContentManageActivity caiyinContentManageActivity){
		activity = caiyinContentManageActivity;
	}


	@Override
	final
	public void onItemClick(AdapterView<?> parent, final View view,
			int position, long id) {

		Intent intent = new Intent(activity,
				CaiyinCustomActivity.class);
		// A fixed value of 13 is sent under EXTRAS_KEY, alongside the row data.
		intent.putExtra("EXTRAS_KEY",
				13);
		// Each listData row is a Map; the "cy_" keys are read and cast to String.
		intent.putExtra("type",
				(String) ((Map<?, ?>) activity.listData.get(position))
						.get("cy_state"));
		intent.putExtra("content",
				(String) ((Map<?, ?>) activity.listData.get(position))
						.get("cy_content"));
		intent.putExtra("id",
				(String) ((Map<?, ?>) activity.listData.get(position))
						.get("cy_contentid"));
		intent.putExtra("orgId",
				(String) ((Map<?, ?>) activity.listData.get(position))
						.get("cy_orgs"));
		activity.startActivityForResult(intent, 100);

	}

}

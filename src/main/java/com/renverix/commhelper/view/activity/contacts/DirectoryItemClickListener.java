/*
 * Opens the details screen for a tapped search result. Rows that the search adapter marks as
 * contact items come from searchedContacts and open ContactDetailsActivity. All other rows come
 * from searchedCorpContacts and open EdeskContactDetailsActivity.
 */
package com.renverix.commhelper.view.activity.contacts;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import java.io.Serializable;

/**
 * @FileName: DirectoryItemClickListener.java
 */
final class DirectoryItemClickListener implements android.widget.AdapterView.OnItemClickListener {

    final DirectoryActivity activity;

    DirectoryItemClickListener(DirectoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {

        if (activity.searchAdapter.isContactItem(position)) {
            Intent intent = new Intent(activity.context, ContactDetailsActivity.class);
            Log.e("yun", "DirectoryActivity 222");

            intent.putExtra("linkMan", (Serializable) activity.searchedContacts.get(position));
            activity.startActivity(intent);
        } else {
            // 跳转到企业通讯录详情页面
            Intent intent = new Intent(activity.context, EdeskContactDetailsActivity.class);
            // Corporate rows follow the personal ones, so the row position is shifted by
            // getContactCount. For example, with 5 contacts, row 7 opens searchedCorpContacts
            // entry 2.
            intent.putExtra("linkMan", (Serializable) activity.searchedCorpContacts.get(position - activity.searchAdapter.getContactCount()));
            activity.startActivity(intent);

        }
    }

}

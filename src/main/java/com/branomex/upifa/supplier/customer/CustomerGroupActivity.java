/*
 * Lists customer groups and lets the user pick one. The groups are requested through
 * CustomerHelper, with response and error listeners built around this activity. onLoadErrorClicked
 * sends the same request again, and onDestroy cancels whatever is still pending for requestTag.
 */
package com.branomex.upifa.supplier.customer;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.branomex.upifa.supplier.BaseActivity;
import com.branomex.upifa.supplier.R;
import com.branomex.upifa.supplier.dal.CustomerHelper;
import com.branomex.upifa.supplier.model.GroupItem;
import com.branomex.volley.extend.NetworkHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class CustomerGroupActivity extends BaseActivity {

    ListView listView;
    final String requestTag = CustomerGroupActivity.class.getSimpleName() + UUID.randomUUID();
    List<GroupItem> groupItems = new ArrayList<GroupItem>();
    CustomerGroupAdapter adapter;
    final int initialIndex = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.customer_group);
        getTitleManager().getTvSubject().setText("价格等级");
        listView = (ListView) findViewById(R.id.list);
        listView.setOnItemClickListener(new CustomerGroupItemClickListener(this));
        showWaiting();
        loadGroups();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        NetworkHelper.getInstance().cancelPendingRequests(requestTag);
    }

    @Override
    public void onLoadErrorClicked(View v) {
        showWaiting();
        loadGroups();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 0 && resultCode == RESULT_OK) {
            String id = data.getStringExtra("GroupId");
            String name = data.getStringExtra("GroupName");
            GroupItem item = new GroupItem(id, name);
            // A group created in the child screen (request code 0) goes in before the last entry,
            // so the last entry stays at the end; with 3 entries it lands at index 2. The list
            // must not be empty, because size()-1 would be -1 and add would throw
            // IndexOutOfBoundsException.
            groupItems.add(groupItems.size() - 1, item);
            refreshAdapter();
        }
    }

    private void loadGroups() {
        CustomerHelper.getCustomerGroup(requestTag, new CustomerGroupResponseListener(this), new CustomerGroupErrorListener(this));
    }

    final void refreshAdapter() {
        if (adapter == null) {
            // The adapter is given only the activity, not the list, and later refreshes only
            // notify it.
            adapter = new CustomerGroupAdapter(this);
            listView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }
}

/*
 * Shows one customer's details followed by a paged list of that customer's order summaries.
 * onCreate reads the customer from the intent and sends two requests under one tag, one for the
 * details and one for the first page of orders, each with its own response and error listeners.
 * orderItems starts with a type-1 entry and is handed to CustomerDetailAdapter, which
 * refreshAdapter creates once and refreshes afterwards. onActivityResult adds values returned by
 * child screens to the customer and, when asked, passes the updated customer back to the caller
 * through setResult.
 */
package com.branomex.upifa.supplier.customer;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.pulltorefresh.library.PullToRefreshBase.Mode;
import com.pulltorefresh.library.PullToRefreshListView;
import com.branomex.upifa.supplier.BaseActivity;
import com.branomex.upifa.supplier.R;
import com.branomex.upifa.supplier.dal.CustomerHelper;
import com.branomex.upifa.supplier.model.CustomerItem;
import com.branomex.upifa.supplier.model.CustomerModel;
import com.branomex.upifa.supplier.model.GroupItem;
import com.branomex.upifa.supplier.model.OrderItem;
import com.branomex.volley.extend.NetworkHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONObject;

public class CustomerDetailActivity extends BaseActivity {

    CustomerItem customerItem;
    final String requestTag = CustomerDetailActivity.class.getSimpleName() + UUID.randomUUID();
    final int headerType = 0;
    final int contentType = 1;

    PullToRefreshListView listView;
    View addButton;
    List<OrderItem> orderItems = new ArrayList<OrderItem>();
    CustomerDetailAdapter adapter;

    boolean loading = false;
    int offset = 0;
    int page = 1;
    int perPage = 15;
    /**
     * Guards the first order request. It is still false in onCreate, so that request is always
     * sent there.
     */
    boolean requested = false;
    boolean hasMore = false;
    boolean finished = false;
    final int firstPageIndex = 0;
    final int pageStep = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.customer);
        customerItem = getIntent().getParcelableExtra("CustomerItem");
        getTitleManager().getTvSubject().setText(R.string.title_customer_detail);
        addButton = findViewById(R.id.customer_add);
        addButton.setOnClickListener(new CustomerMessageClickListener(this));

        listView = (PullToRefreshListView) findViewById(R.id.customer_details);
        listView.setMode(Mode.DISABLED);
        listView.setOnItemClickListener(new OrderItemClickListener(this));
        listView.setOnLastItemVisibleListener(new LastItemVisibleListener(this));

        // Seeds the list with a type-1 entry ahead of any orders. addEmptyView appends type-2
        // entries.
        OrderItem item = new OrderItem();
        item.type = 1;
        orderItems.add(item);

        showWaiting();
        showWaiting();
        String query = "user_id=" + customerItem.customer_id;
        CustomerHelper.getCustomerDetail(requestTag, query, new CustomerDetailResponseListener(this),
                new CustomerDetailErrorListener(this));
        if (!requested) {
            requested = true;
            page = 1;
            // For customer id 42 this gives "user_id=42&paginate[page]=1&paginate[perPage]=15".
            String orderQuery = "user_id=" + customerItem.customer_id + "&paginate[page]=" + page + "&paginate[perPage]=" + perPage;
            CustomerHelper.getOrderSummury(requestTag, orderQuery, new OrderSummaryResponseListener(this),
                    new OrderSummaryErrorListener(this));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        NetworkHelper.getInstance().cancelPendingRequests(requestTag);
    }

    @Override
    public void onLoadErrorClicked(View v) {
        showWaiting();
        // A retry runs CustomerDetailLoader on a new background thread; it does not repeat
        // onCreate's two requests.
        new Thread(new CustomerDetailLoader(this)).start();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            // Request code 0 returns a new group and 1 a new start line. Each is added to the
            // customer's option list.
            switch (requestCode) {
                case 0:
                    String groupId = data.getStringExtra("GroupId");
                    String groupName = data.getStringExtra("GroupName");
                    // When UpdateCurrent is set, the new group also becomes the customer's current
                    // group, and the result carries the changed customer back to the previous
                    // screen.
                    boolean updateCurrent = data.getBooleanExtra("UpdateCurrent", false);
                    GroupItem item = new GroupItem(groupId, groupName);
                    customerItem.groupItems.add(item);
                    if (updateCurrent) {
                        customerItem.group_id = groupId;
                        customerItem.group_name = groupName;

                        Intent intent = new Intent();
                        intent.putExtra("CustomerItem", customerItem);
                        setResult(RESULT_OK, intent);
                    }

                    refreshAdapter();
                    break;
                case 1:
                    // A missing StartLine extra reads as 0.
                    Double startLine = data.getDoubleExtra("StartLine", 0);
                    boolean updateCurrent1 = data.getBooleanExtra("UpdateCurrent", false);
                    customerItem.startLines.add(startLine);
                    if (updateCurrent1) {
                        customerItem.delivery_amount_config = startLine;
                        Intent intent = new Intent();
                        intent.putExtra("CustomerItem", customerItem);
                        setResult(RESULT_OK, intent);
                    }
                    // Case 1 is the last case, so its missing break lets nothing fall through.
                    refreshAdapter();
            }
        }
    }

    /**
     * The first call creates the adapter bound to orderItems. Later calls hand the list over again
     * and notify the adapter of the change.
     */
    final void refreshAdapter() {
        if (adapter == null) {
            adapter = new CustomerDetailAdapter(this, orderItems);
            listView.setAdapter(adapter);
        } else {
            adapter.setItems(orderItems);
            adapter.notifyDataSetChanged();
        }
    }

    protected void analyzeData(CustomerModel model, JSONObject jsonObject) {
        CustomerDataAnalyzer analyzer = new CustomerDataAnalyzer(this, model, jsonObject);
        // The analyzer is posted to the UI thread, so this method can be called from a background
        // thread.
        runOnUiThread(analyzer);
    }

    /**
     * Appends a type-2 entry without refreshing the adapter, so refreshAdapter must follow for it
     * to appear.
     */
    protected void addEmptyView() {
        OrderItem item = new OrderItem();
        item.type = 2;
        orderItems.add(item);
    }
}

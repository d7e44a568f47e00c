/*
 * Shows the customer list in pages, grouped by first letter, with a side bar of letter buttons.
 * Loading starts on a background thread through CustomerLoadTask. loadNextPage requests one page
 * through CustomerHelper and uses the loading flag so that only one request runs at a time.
 * handleData inserts a header entry with no customer_id whenever the first letter changes, and
 * resetLetter turns those headers into letter buttons. The list footer is created with the adapter
 * on the first showCustomers call, and the static helpers update it through setFooterState.
 */
package com.branomex.upifa.supplier.customer;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.pulltorefresh.library.PullToRefreshBase.Mode;
import com.pulltorefresh.library.PullToRefreshListView;
import com.branomex.upifa.supplier.BaseActivity;
import com.branomex.upifa.supplier.R;
import com.branomex.upifa.supplier.dal.CustomerHelper;
import com.branomex.upifa.supplier.dal.User;
import com.branomex.upifa.supplier.model.CustomerItem;
import com.branomex.util.Util;
import com.branomex.volley.extend.NetworkHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class CustomersActivity extends BaseActivity {

    PullToRefreshListView listView;
    final String requestTag = CustomersActivity.class.getSimpleName() + UUID.randomUUID();
    List<CustomerItem> customerItems = new ArrayList<CustomerItem>();
    LinearLayout letterLayout;
    CustomerAdapter adapter;
    int page = 1;
    int perPage = 15;
    final int firstIndex = 0;
    boolean loading = false;
    LinearLayout footerLayout;
    ProgressBar footerProgress;
    TextView footerText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.customers);
        getTitleManager().getTvSubject().setText(R.string.nav_customer);
        letterLayout = (LinearLayout) findViewById(R.id.letters);
        listView = (PullToRefreshListView) findViewById(R.id.customers);
        listView.setMode(Mode.DISABLED);
        listView.setOnItemClickListener(new CustomerItemClickListener(this));
        listView.setOnLastItemVisibleListener(new CustomerLoadMoreListener(this));

        loadCustomers();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        NetworkHelper.getInstance().cancelPendingRequests(requestTag);
    }

    /**
     * Starts from the letter of the last item already shown, so a page that continues that letter
     * adds no duplicate header. For example, if the list ends in "B" and the new page is [B1, C1,
     * C2], the result is [B1, header C, C1, C2]. Each item's first_ch must be non-null.
     */
    protected List<CustomerItem> handleData(List<CustomerItem> items) {
        List<CustomerItem> list = new ArrayList<CustomerItem>();
        String lastFirstLetter = null;
        if (customerItems.size() > 0) {
            lastFirstLetter = customerItems.get(customerItems.size() - 1).first_ch;
        }
        for (CustomerItem item : items) {
            if (!item.first_ch.equals(lastFirstLetter)) {
                CustomerItem customerItem = new CustomerItem();
                customerItem.name = item.first_ch;
                list.add(customerItem);
                lastFirstLetter = item.first_ch;
            }
            list.add(item);
        }
        return list;
    }

    @Override
    public void onLoadErrorClicked(View v) {
        Util.LogE(requestTag, "loadDataOnError");
        loadCustomers();
    }

    private void loadCustomers() {
        // The waiting view is shown before the loading thread starts.
        showWaiting();
        new Thread(new CustomerLoadTask(this)).start();
    }

    /**
     * Any resource other than loading and no-more-content is replaced by the load-more text.
     * load_error also stores that id as footerText's tag. Nothing happens before the footer
     * exists, that is, before the adapter is created.
     */
    static void showFooterError(CustomersActivity activity, int resId) {
        if (activity.footerLayout != null) {
            if (resId != R.string.loading && resId != R.string.load_no_more_content) {
                if (resId == R.string.load_error) {
                    activity.footerText.setTag(Integer.valueOf(R.string.load_error));
                }
                resId = R.string.footer_load_more;
            }
            activity.setFooterState(activity.getString(resId), true);
        }
    }

    static void showFooterLoading(CustomersActivity activity, String msg) {
        activity.setFooterState(msg, false);
    }

    static void refreshCustomers(CustomersActivity activity, List<CustomerItem> items) {
        activity.showCustomers(items);
    }

    /**
     * Does nothing while a request is in flight, and page is not advanced here. For user 7 on page
     * 2 the query is "provider_id=7&paginate[page]=2&paginate[perPage]=15".
     */
    static void loadNextPage(CustomersActivity activity) {
        if (!activity.loading) {
            activity.loading = true;
            String query = "provider_id=" + User.getCurrentUser().user_id + "&paginate[page]=" + activity.page
                    + "&paginate[perPage]=" + activity.perPage;
            CustomerHelper.getCustomerList(activity.requestTag, query, new CustomerListResponseListener(activity),
                    new CustomerListErrorListener(activity));
        }
    }

    static void showLoadError(CustomersActivity activity) {
        activity.showErrorView(R.string.customers_load_error, R.drawable.load_error_customers);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 0 && resultCode == RESULT_OK) {
            // Copies the group and start line returned from the detail screen into the matching
            // customer in place, then redraws. Header entries have no customer_id and are skipped
            // by the null check.
            CustomerItem item = data.getParcelableExtra("CustomerItem");
            for (CustomerItem c : customerItems) {
                if (c.customer_id != null && c.customer_id.equals(item.customer_id)) {
                    c.group_id = item.group_id;
                    c.group_name = item.group_name;
                    c.delivery_amount_config = item.delivery_amount_config;
                    showCustomers(customerItems);
                    break;
                }
            }
        }
    }

    /**
     * The view is inflated without a parent and then added to the letter bar, which is why the
     * lint warning is suppressed.
     */
    @SuppressLint("InflateParams")
    private void addLetterView(String first_ch) {
        LayoutInflater inflater = LayoutInflater.from(context);
        TextView tv = (TextView) inflater.inflate(R.layout.letter_item, null);
        tv.setText(first_ch);
        tv.setOnClickListener(new LetterClickListener(this, first_ch));
        letterLayout.addView(tv);
    }

    private void showCustomers(List<CustomerItem> items) {
        if (adapter == null) {
            adapter = new CustomerAdapter(this, items);
            LayoutInflater inflater = LayoutInflater.from(context);
            View footer = inflater.inflate(R.layout.market_item_footer, null);
            // The footer is added before setAdapter, which ListView needs on older Android
            // versions.
            listView.getRefreshableView().addFooterView(footer);
            footerLayout = (LinearLayout) footer.findViewById(R.id.layoutLoadMore);
            footerLayout.setBackgroundColor(Color.WHITE);
            footerText = (TextView) footer.findViewById(R.id.tvLoadMore);
            footerProgress = (ProgressBar) footer.findViewById(R.id.pbLoadMore);
            listView.setAdapter(adapter);
        } else {
            adapter.setCustomers(items);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Works only after showCustomers has created the footer views; before that footerProgress and
     * footerText are null.
     */
    final void setFooterState(String msg, boolean hideProgress) {
        if (hideProgress) {
            footerProgress.setVisibility(View.GONE);
        } else {
            footerProgress.setVisibility(View.VISIBLE);
        }
        footerText.setText(msg);
    }

    protected void resetLetter(List<CustomerItem> items) {
        letterLayout.removeAllViews();
        // The arrow entry always comes first, followed by one button per header entry (customer_id
        // null), in list order.
        addLetterView("↑");
        for (CustomerItem c : items) {
            if (c.customer_id == null) {
                addLetterView(c.name);
            }
        }
    }
}

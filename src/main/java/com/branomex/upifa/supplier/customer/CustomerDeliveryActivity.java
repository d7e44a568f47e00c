/*
 * Shows the delivery settings: each entry is a minimum order amount with its delivery locations,
 * drawn as green tags wrapped into rows, plus a delete button. onCreate wires the "add" title
 * button and starts loading through loadDeliveries, whose results go to DeliveryListLoadListener
 * and DeliveryListErrorListener; addViews rebuilds the whole list from given items. A page
 * returning RESULT_OK for request code 0 or 1, or a tap on the error view, shows the waiting box
 * and reloads. Every load uses one tag, random per instance, which onDestroy passes for
 * cancellation.
 */
package com.branomex.upifa.supplier.customer;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.branomex.upifa.supplier.BaseActivity;
import com.branomex.upifa.supplier.R;
import com.branomex.upifa.supplier.dal.CustomerHelper;
import com.branomex.upifa.supplier.model.BusinessLocation;
import com.branomex.upifa.supplier.model.DeliveryItem;
import com.branomex.util.DensityUtil;
import com.branomex.volley.extend.NetworkHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/** 配送设置 */
public class CustomerDeliveryActivity extends BaseActivity {
    /** 请求码 */
    final int requestCodeFirst = 0, requestCodeSecond = 1;
    /** 请求标记 */
    final String requestTag = "CustomerDeliveryActivity" + UUID.randomUUID();

    /** 列表容器 */
    LinearLayout listContainer;

    /** 配送列表信息 */
    List<DeliveryItem> deliveryItems = new ArrayList<DeliveryItem>();

    /** 读取配送列表 */
    private void loadDeliveries() {
        // All loads share requestTag, so onDestroy can target exactly this page's requests.
        CustomerHelper.getCustomerDelivery(requestTag, new DeliveryListLoadListener(this),
                new DeliveryListErrorListener(this));
    }

    /**
     * Same row wrapping as the customer config page, but with 30 dp tall tags, a 12 dp left margin
     * before each tag and a row width of the screen less 12 dp.
     */
    private void layoutViews(LinearLayout linearLayout, View[] views, Context context) {
        final Display display = getWindowManager().getDefaultDisplay();
        linearLayout.removeAllViews(); //清空布局
        // With a 720 px screen at 2x density, width is 696 and margin 24; 150 px tags add 174
        // each, reaching 522 then 696, so the fourth tag opens a new row.
        final int width = display.getWidth() - DensityUtil.dip2px(context, 12f);
        final int margin = DensityUtil.dip2px(context, 12f);
        LinearLayout tempLayout = new LinearLayout(context); //临时布局
        tempLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        tempLayout.setGravity(Gravity.LEFT); //布局重力
        tempLayout.setOrientation(LinearLayout.HORIZONTAL); //水平布局
        int left = 0; //宽度统计
        for (int i = 0; i < views.length; i++) {
            LinearLayout layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.HORIZONTAL); //水平布局
            layout.setGravity(Gravity.CENTER | Gravity.BOTTOM); //居中
            layout.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.WRAP_CONTENT,
                    AbsListView.LayoutParams.WRAP_CONTENT));
            views[i].measure(0, 0);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(views[i].getMeasuredWidth(),
                    DensityUtil.dip2px(context, 30f));
            layoutParams.setMargins(margin, 0, 0, 0);
            layout.addView(views[i], layoutParams);
            layout.measure(0, 0);
            int measuredWidth = views[i].getMeasuredWidth();
            left += measuredWidth + margin;
            if (left >= width) { //换行情况
                linearLayout.addView(tempLayout); //添加进容器
                tempLayout = new LinearLayout(context); //临时布局
                tempLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT));
                tempLayout.setOrientation(LinearLayout.HORIZONTAL); //水平布局
                tempLayout.setGravity(Gravity.LEFT); //布局重力
                LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(layout.getMeasuredWidth(),
                        layout.getMeasuredHeight());
                param.setMargins(0, margin, 0, 0);
                tempLayout.addView(layout, param); //添加布局
                // The new row starts counted at the wrapper's measured width, not zero.
                left = layout.getMeasuredWidth();
            } else {
                LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(layout.getMeasuredWidth(),
                        layout.getMeasuredHeight());
                param.setMargins(0, margin, 0, 0);
                tempLayout.addView(layout, param); //添加布局
            }
        }
        linearLayout.addView(tempLayout); //添加进容器
    }

    /** 显示空列表页面 */
    void showEmptyView() {
        // Reuses the error view with the empty-list text and image.
        showErrorView(R.string.delivery_list_empty, R.drawable.load_error_list);
    }

    @SuppressLint("InflateParams")
    protected void addViews(List<DeliveryItem> items) {
        // Clearing first makes a reload replace entries rather than add them twice.
        this.listContainer.removeAllViews();
        for (DeliveryItem item : items) {
            // Inflated with a null parent, which is what the InflateParams suppression covers;
            // each entry gets a fresh view.
            View convertView = LayoutInflater.from(this.context).inflate(R.layout.cell_delivery_item, null);
            LinearLayout layout = (LinearLayout) convertView.findViewById(R.id.delivery_item_locations);

            List<BusinessLocation> locations = item.locations;
            View[] viewList = new View[locations.size()];
            for (int i = 0, count = viewList.length; i < count; i++) {
                TextView textView = new TextView(this.context);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f);
                textView.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.background_green_border));
                textView.setPadding(DensityUtil.dip2px(this.context, 12f), 0, DensityUtil.dip2px(this.context, 12f), 0);
                textView.setGravity(Gravity.CENTER);
                textView.setText(locations.get(i).name);
                textView.setTextColor(this.getResources().getColor(R.color.deep_green));
                viewList[i] = textView;
            }
            // Wraps the tags before the entry joins listContainer; the wrap width comes from the
            // screen, not the entry.
            layoutViews(layout, viewList, this.context);

            this.listContainer.addView(convertView);

            TextView textAmount = (TextView) convertView.findViewById(R.id.delivery_item_start_line);
            // The cast drops the fraction, so 49.9 shows as 49 followed by the suffix.
            textAmount.setText((int) item.amount + "元起送");

            View buttonDelete = convertView.findViewById(R.id.delivery_item_delete);
            // Each delete listener holds its own item, so a button acts on the entry it was drawn
            // for.
            buttonDelete.setOnClickListener(new DeliveryItemClickListener(this, item));
        }
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // Any other result code leaves the list as it is; both request codes reload the same way.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 0:
                    showWaiting(); //显示等待框
                    loadDeliveries(); //加载数据
                    break;
                case 1:
                    showWaiting(); //显示等待框
                    loadDeliveries(); //加载数据
                    break;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_delivery);

        getTitleManager().getTvSubject().setText("配送设置"); // 设置标题字符串
        getTitleManager().getTvRight().setVisibility(View.VISIBLE);
        getTitleManager().getTvRight().setText("新增"); // 设置标题字符串
        getTitleManager().getTvRight().setOnClickListener(new AddDeliveryClickListener(this));

        this.listContainer = (LinearLayout) this.findViewById(R.id.customer_delivery_list);

        showWaiting(); //显示等待框
        loadDeliveries(); //加载数据
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Passes this instance's tag so only requests made by this page are targeted.
        NetworkHelper.getInstance().cancelPendingRequests(this.requestTag);
    }

    @Override
    public void onLoadErrorClicked(View v) {
        // Retry from the error view runs the same load as onCreate.
        showWaiting(); //显示等待框
        loadDeliveries(); //加载数据
    }

}

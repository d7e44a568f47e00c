/*
 * Lets the user add a price level or a minimum order amount for a customer, the choice coming from
 * the "Type" extra. onCreate reads the customer from the intent, turns its existing levels or
 * amounts into bordered text tags with createViews and wraps them into rows with layoutViews. The
 * title's right button gets a SubmitClickListener; submitGroup and submitStartLine reject blank
 * and duplicate input before sending an insert request, while updateStartLine and updateGroup send
 * update requests. The listeners passed with each request are built with the value entered.
 */
package com.branomex.upifa.supplier.customer;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputType;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.branomex.ui.widget.CustomToast;
import com.branomex.upifa.supplier.BaseActivity;
import com.branomex.upifa.supplier.R;
import com.branomex.upifa.supplier.dal.CustomerHelper;
import com.branomex.upifa.supplier.model.CustomerItem;
import com.branomex.upifa.supplier.model.GroupItem;
import com.branomex.util.DensityUtil;

/** 客户配置页面 */
public class CustomerConfigActivity extends BaseActivity {
    /** 录入客户所属分组 */
    public static int TYPE_GROUP = 0;
    /** 录入起送金额 */
    public static int TYPE_START_LINE = 1;

    /** 配置信息录入框 */
    EditText inputEdit;
    /** 填写提示文字 */
    TextView hintText;
    /** 控件容器 */
    LinearLayout container;

    /**
     * Selects which list the page edits; any value other than TYPE_START_LINE is handled as a
     * group.
     */
    int type = TYPE_GROUP;

    CustomerItem customerItem; //客户信息

    /**
     * Read from the "IsUpdateCustomer" extra in onCreate.
     */
    boolean updateCustomer = true; //更新客户信息

    //防止重复添加
    boolean pending = false;

    /**
     * Flows the given views into rows inside linearLayout: each view is measured unconstrained,
     * wrapped in its own layout at a fixed 24 dp height with a right margin, and appended to the
     * current row until the running width reaches the screen width less 40 dp, at which point the
     * row is closed and the view opens a new one.
     */
    final void layoutViews(LinearLayout linearLayout, View[] views, Context context) {
        final Display display = getWindowManager().getDefaultDisplay();
        linearLayout.removeAllViews(); //清空布局
        // Available row width; with a 1080 px screen where 40 dp comes to 120 px, this is 960.
        final int width = display.getWidth() - DensityUtil.dip2px(context, 40f);
        final int group_margin = DensityUtil.dip2px(this.context, 10);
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
            // measure(0, 0) passes an unspecified spec on both sides, so the view reports its
            // natural text width.
            views[i].measure(0, 0);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(views[i].getMeasuredWidth(),
                    DensityUtil.dip2px(context, 24f));
            layoutParams.setMargins(0, 0, group_margin, 0);
            layout.addView(views[i], layoutParams);
            layout.measure(0, 0);
            int measuredWidth = views[i].getMeasuredWidth();
            // The running width counts each margin: with 200 px views and a 30 px margin it
            // reaches 230, 460, 690, 920, then 1150, so the fifth view opens a second row.
            left += measuredWidth + group_margin;
            // Since the row is closed before the view is placed, a first view that alone exceeds
            // the width is preceded by an empty row.
            if (left >= width) { //换行情况
                linearLayout.addView(tempLayout); //添加进容器
                tempLayout = new LinearLayout(context); //临时布局
                tempLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT));
                tempLayout.setOrientation(LinearLayout.HORIZONTAL); //水平布局
                tempLayout.setGravity(Gravity.LEFT); //布局重力
                LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(layout.getMeasuredWidth(),
                        layout.getMeasuredHeight());
                param.setMargins(0, group_margin, 0, 0);
                tempLayout.addView(layout, param); //添加布局
                // The new row starts counted at the wrapper's measured width rather than zero, so
                // the view just moved is included.
                left = layout.getMeasuredWidth();
            } else {
                LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(layout.getMeasuredWidth(),
                        layout.getMeasuredHeight());
                param.setMargins(0, group_margin, 0, 0);
                tempLayout.addView(layout, param); //添加布局
            }
        }
        // Adds the last, possibly partial row; with no views this is a single empty row.
        linearLayout.addView(tempLayout); //添加进容器
    }

    /** 修改起送金额 */
    void updateStartLine(String line) {
        // Sends the new minimum amount as an update in a query string; both listeners are built
        // with that value.
        showWaiting(); // 打开等待框
        CustomerHelper.addStartLine(
                "user_id=" + this.customerItem.customer_id + "&delivery_amount=" + line + "&action=update",
                new StartLineUpdateListener(this, line), new StartLineErrorListener(this, line));
    }

    /** 修改价格等级 */
    void updateGroup(String groupId, String groupName) {
        // The level name goes through Uri.encode so spaces or "&" in it cannot split the query
        // string, while the id is sent as is; unlike updateStartLine, no waiting box is opened
        // here.
        CustomerHelper.addGroup("user_id=" + this.customerItem.customer_id + "&group_id=" + groupId + "&group_name="
                + Uri.encode(groupName) + "&action=update", new UpdateGroupResponseListener(this, groupId, groupName),
                new UpdateGroupErrorListener(this, groupId, groupName));
    }

    /**
     * Builds one styled tag per existing amount or level, taken from the list that type selects,
     * ready for layoutViews to wrap.
     */
    final View[] createViews() {
        View[] views;
        if (this.type == TYPE_START_LINE) {
            views = new View[this.customerItem.startLines.size()];
        } else {
            views = new View[this.customerItem.groupItems.size()];
        }
        int count = views.length, i;
        for (i = 0; i < count; i++) {
            TextView textView = new TextView(context);
            textView.setTextColor(getResources().getColor(R.color.dark_grey));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            textView.setBackgroundDrawable(getResources().getDrawable(R.drawable.border_customer_group));
            textView.setPadding(DensityUtil.dip2px(context, 5f), DensityUtil.dip2px(context, 3f),
                    DensityUtil.dip2px(context, 5f), DensityUtil.dip2px(context, 3f));
            textView.setGravity(Gravity.CENTER);
            textView.setMinimumWidth(DensityUtil.dip2px(context, 65f));
            if (this.type == TYPE_START_LINE) {
                // The Double goes through String.valueOf, so an amount of 50 appears as "50.0"
                // followed by the suffix.
                textView.setText(String.valueOf(this.customerItem.startLines.get(i)) + "起送");
            } else {
                textView.setText(this.customerItem.groupItems.get(i).name);
            }
            views[i] = textView;
        }
        return views;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_config);
        // type falls back to TYPE_GROUP and updateCustomer to true when the extras are missing.
        this.type = getIntent().getIntExtra("Type", TYPE_GROUP);
        this.customerItem = getIntent().getParcelableExtra("CustomerItem");
        this.updateCustomer = getIntent().getBooleanExtra("IsUpdateCustomer", true);
        // Drops the first group without a group_id from the shown levels; breaking right after
        // remove keeps the for-each loop from continuing over the list it just changed.
        if (this.type != TYPE_START_LINE) {
            for (GroupItem groupItem : this.customerItem.groupItems) {
                if (groupItem.group_id == null) {
                    customerItem.groupItems.remove(groupItem);
                    break;
                }
            }
        }

        if (this.type == TYPE_START_LINE) {
            getTitleManager().getTvSubject().setText("添加起送金额"); // 设置标题字符串
        } else {
            getTitleManager().getTvSubject().setText("添加价格等级"); // 设置标题字符串
        }
        getTitleManager().getTvRight().setVisibility(View.VISIBLE);
        getTitleManager().getTvRight().setText("确定"); // 设置标题字符串
        getTitleManager().getTvRight().setOnClickListener(new SubmitClickListener(this));

        this.hintText = (TextView) this.findViewById(R.id.customer_config_hint);
        this.inputEdit = (EditText) this.findViewById(R.id.customer_config_input);
        TextView textView = (TextView) this.findViewById(R.id.customer_config_tag);

        // For levels the input switches to plain text with a hint limiting names to six
        // characters; for amounts the layout's own input settings stay.
        if (this.type == TYPE_START_LINE) {
            textView.setText("现有起送金额");
        } else {
            textView.setText("现有价格等级");
            this.inputEdit.setHint("输入价格等级");
            this.inputEdit.setInputType(InputType.TYPE_CLASS_TEXT);
            hintText.setText("*价格等级不能超过6个字");
        }
        this.inputEdit.addTextChangedListener(new CustomerConfigTextWatcher(this));

        this.container = (LinearLayout) this.findViewById(R.id.customer_config_container);
        // Runs after the null-id group is removed, so the tags match the filtered list.
        layoutViews(this.container, createViews(), this.context);
    }

    /** 提交群配置信息 */
    protected void submitGroup() {
        // Trimmed blank input is dropped silently, and a name equal to an existing level shows a
        // toast instead of sending.
        String name = inputEdit.getText().toString().trim();
        if ("".equals(name)) {
            return;
        }
        for (GroupItem item : this.customerItem.groupItems) {
            if (name.equals(item.name)) {
                CustomToast.showToast(R.string.customer_group_exist, 2000);
                return;
            }
        }
        this.showWaiting(); // 打开等待框
        // The insert carries only the encoded name, with no customer id.
        CustomerHelper.addGroup("group_name=" + Uri.encode(name) + "&action=insert", new CreateGroupResponseListener(
                this, name), new ConfigErrorListener(this));
    }

    /** 提交起送信息 */
    protected void submitStartLine() {
        String line = inputEdit.getText().toString().trim();
        if ("".equals(line)) {
            return;
        }
        // Amounts compare as numbers, so entering "50.00" matches an existing 50.0 and is rejected
        // as a duplicate.
        double lineDouble = Double.parseDouble(line);
        for (Double item : this.customerItem.startLines) {
            if (lineDouble == item) {
                CustomToast.showToast(R.string.customer_start_line_exist, 2000);
                return;
            }
        }
        showWaiting(); // 打开等待框
        // The trimmed text is sent as typed, not the parsed number.
        CustomerHelper.addStartLine(
                "user_id=" + this.customerItem.customer_id + "&delivery_amount=" + line + "&action=insert",
                new StartLineResponseListener(this, line), new ConfigSimpleErrorListener(this));
    }
}

/*
 * Shows one good's images, name, sales count, status buttons and per-group purchase prices. It
 * takes the good, the type and a bottom-visibility value from the launching intent. onCreate wires
 * the views and starts loadGoodDetail, whose response listener fills them in. Type decides the
 * flow: type 1 uses the rest endpoint, changes status locally and watches the keyboard. Other
 * types hide the keyboard watch, and types 0 and 2 send each status click to the server. Prices
 * edited in the group rows are copied back into goodItem, and getGroupPrice serialises them.
 */
package com.branomex.upifa.supplier.goods;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.branomex.upifa.supplier.BaseActivity;
import com.branomex.upifa.supplier.R;
import com.branomex.upifa.supplier.dal.GoodHelper;
import com.branomex.upifa.supplier.model.GoodItem;
import com.branomex.upifa.supplier.model.GroupItem;
import com.branomex.util.DensityUtil;
import com.branomex.util.SysUtil;
import com.branomex.util.Util;
import com.branomex.volley.extend.NetworkHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class GoodDetailActivity extends BaseActivity implements
		View.OnClickListener {
	/**
	 * The random UUID makes the tag unique per activity instance, so onDestroy cancels only this
	 * screen's pending requests.
	 */
	final String requestTag = GoodDetailActivity.class.getSimpleName()
			+ UUID.randomUUID();
	final String bridgeName = "js2java";
	boolean initialized = false;

	View rootView;
	/**
	 * Set and cleared only by the global layout listener, which uses it to react once per keyboard
	 * opening and closing.
	 */
	boolean keyboardVisible = false;
	boolean bottomHidden = false;
	GoodDetailActivity$GlobalLayoutListener layoutListener;

	boolean pendingUpdate = false;
	TextWatcher priceWatcher;

	// handle multi status
	final int defaultCode = 0;
	/**
	 * Holds the currently highlighted status button, so a local status change can restore its
	 * unselected style before highlighting the new one.
	 */
	TextView selectedStatusView;
	TextView onSaleView, offSaleView, soldOutView;

	TextView nameText, salesText;
	LinearLayout groupContainer, navDots;
	ViewPager imagePager;
	GoodItem goodItem;
	ImagePagerAdapter pagerAdapter;
	View headerView;
	int selectedIndex = 0;

	int bottomVisibility = View.VISIBLE;
	int type = 0;

	View actionBar;
	View bottomBar;
	Button submitButton;
	List<EditText> emptyPriceInputs;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.good_detail);

		goodItem = this.getIntent().getParcelableExtra("GoodItem");
		type = this.getIntent().getIntExtra("Type", 0);
		bottomVisibility = this.getIntent().getIntExtra("BottomVisibility",
				View.VISIBLE);

		groupContainer = (LinearLayout) this.findViewById(R.id.group_container);

		this.getTitleManager().getTvSubject().setText(R.string.item_desc);

		imagePager = (ViewPager) this.findViewById(R.id.view_pager);
		// The pager takes half of the screen height less DensityUtil.dip2px(125). Example: a 1920
		// px screen with dip2px returning 375 gives (1920 - 375) / 2 = 772 px.
		int height = DensityUtil.getScreenSize().screenHeight
				- DensityUtil.dip2px(this.context, 125);
		RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) imagePager.getLayoutParams();
		lp.height = height / 2;
		imagePager.setLayoutParams(lp);
		imagePager.setOnPageChangeListener(new PageChangeListener(this));

		headerView = this.findViewById(R.id.info_include);
		bottomBar = this.findViewById(R.id.bottom_bar);
		actionBar = this.findViewById(R.id.action_include);
		nameText = (TextView) this.findViewById(R.id.name_text);
		salesText = (TextView) this.findViewById(R.id.text_3);
		groupContainer = (LinearLayout) this.findViewById(R.id.group_container);
		groupContainer.setOnClickListener(new GroupContainerClickListener(this));
		navDots = (LinearLayout) this.findViewById(R.id.nav_container);
		submitButton = (Button)this.findViewById(R.id.save_button);
		submitButton.setOnClickListener(new SubmitClickListener(this));

		onSaleView = (TextView) this.findViewById(R.id.top_text);
		// The tags 1, 2 and 3 are the status codes onClick parses and getGoodStatus turns into
		// take_on, take_off and stock_out.
		onSaleView.setTag(1);
		offSaleView = (TextView) this.findViewById(R.id.center_text);
		offSaleView.setTag(2);
		soldOutView = (TextView) this.findViewById(R.id.bottom_text);
		soldOutView.setTag(3);
		onSaleView.setOnClickListener(this);
		offSaleView.setOnClickListener(this);
		soldOutView.setOnClickListener(this);

		loadGoodDetail();
		
		// Only type 1 registers the keyboard watcher. rootView therefore stays null for other
		// types, and onDestroy checks for that before removing the listener.
		if(type == 1)
			setListenerToRootView();
	}// end of onCreate

	private void loadGoodDetail() {
		this.showWaiting();

		// goodItem comes from the intent extra, so the activity must be started with a GoodItem
		// under "GoodItem".
		String args = "goods_id=" + goodItem.goods_id;
		if (type == 1)
			GoodHelper.getRestGood(this.requestTag, args, new GoodDetailActivity$GoodsDetailResponseListener(
					this), new GoodDetailActivity$GoodsDetailErrorListener(this));
		else
			GoodHelper.getGood(this.requestTag, args, new GoodDetailActivity$GoodsDetailResponseListener(
					this), new GoodDetailActivity$GoodsDetailErrorListener(this));
	}

	@SuppressLint("InflateParams") 
	public void addUserGroup() {
		List<GroupItem> groups = goodItem.groupItems;

		// Rebuilt on each call, so it holds only the inputs from the latest set of rows.
		emptyPriceInputs = new ArrayList<EditText>();
		for (final GroupItem item : groups) {
			final View view = LayoutInflater.from(context).inflate(
					R.layout.good_group_item, null);
			final EditText input = (EditText) view.findViewById(R.id.cost_input);
			final TextView group_name_text = (TextView) view
					.findViewById(R.id.group_name_text);
			final TextView buttonView = (TextView) view
					.findViewById(R.id.phone_text);

			if (type == 1) {
				buttonView.setVisibility(View.GONE);
			} else {
				buttonView
						.setOnClickListener(new GroupPriceClickListener(this,
								item, input, buttonView));
			}

			group_name_text.setText(item.name);
			input.setText(item.price);
			// Each input carries its group as a tag, so listeners reading the view can find which
			// group was edited.
			input.setTag(item);

			// Inputs whose group has a null or empty price are collected in emptyPriceInputs.
			if (item.price == null || "".equals(item.price))
				emptyPriceInputs.add(input);

			// A good with status 0 gets read-only price inputs.
			if (goodItem.status == 0)
				input.setEnabled(false);
			input.setOnFocusChangeListener(new PriceFocusListener(this, input,
					item, buttonView));

			groupContainer.addView(view);
		}

	}

	protected void addViewPagerItem(GoodItem item) {
		if (item.images != null && item.images.size() > 0) {
			pagerAdapter = new ImagePagerAdapter(this, item.images);
			imagePager.setAdapter(pagerAdapter);
		}
	}

	protected void addViewPagerNav(GoodItem item) {
		// Dots appear only for two or more images. The first dot uses its own drawable, and every
		// dot is padded 4 dp on the left and bottom.
		if (item.images != null && item.images.size() > 1) {
			int count = item.images.size();
			int padding = DensityUtil.dip2px(context, 4);
			for (int i = 0; i < count; i++) {
				if (i == 0) {
					ImageView image = new ImageView(context);
					image.setImageResource(R.drawable.slider_first_item);
					image.setPadding(padding, 0, 0, padding);
					navDots.addView(image);
				} else {
					ImageView image = new ImageView(context);
					image.setImageResource(R.drawable.slider_item);
					image.setPadding(padding, 0, 0, padding);
					navDots.addView(image);
				}
			}
		}
	}

	protected String getGoodStatus(int status) {
		// Any status other than 1 or 2, including 3 from the sold-out button, maps to stock_out.
		return status == 1 ? "take_on" : status == 2 ? "take_off" : "stock_out";
	}

	protected String getGroupPrice() {
		// Builds the JSON by hand with unquoted values. Example: groups (3, "12.5") and (7, "8")
		// give [{"group_id":3,"purchase_price":12.5},{"group_id":7,"purchase_price":8}].
		String prices = "[";
		for (GroupItem item : goodItem.groupItems) {
			prices += "{\"group_id\":" + item.group_id + ","
					+ "\"purchase_price\":" + item.price + "},";
			Util.LogE("SetPrice", "Price:" + item.price);
		}

		// Drops the trailing comma left after the last group before closing the array.
		prices = prices.substring(0, prices.length() - 1);
		prices += "]";

		return prices;
	}

	@Override
	public void onClick(View v) {
		final TextView button = (TextView) v;
		// The status comes from the tag set in onCreate, so this listener only works for the three
		// status views.
		final int nextStatus = Integer.parseInt(v.getTag().toString());
		// Types 0 and 2 wait for the server. StatusUpdateResponseListener receives the new status
		// and the clicked button, so it can apply them once the request returns.
		if (type == 0 || type == 2) {
			this.showWaiting();
			String args = "goods_id=" + goodItem.goods_id + "&status="
					+ getGoodStatus(nextStatus);
			GoodHelper.updateGoodStatus(args, new StatusUpdateResponseListener(this,
					nextStatus, button), new StatusUpdateErrorListener(this));
		}else{
			goodItem.status = nextStatus;
			// With nothing selected yet, the clicked button is only recorded and not restyled.
			if(selectedStatusView == null){
				selectedStatusView = button;
			}else{
				selectedStatusView.setTextColor(getResources().getColor(R.color.blue12));
				selectedStatusView.setBackgroundResource(R.drawable.group_unselect);
				button.setTextColor(getResources().getColor(R.color.white));
				button.setBackgroundResource(R.drawable.group_select);
				selectedStatusView= button;
			}
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// rootView is set only by setListenerToRootView, so the listener is removed only when it
		// was added.
		if (rootView != null)
			rootView.getViewTreeObserver().removeGlobalOnLayoutListener(
					layoutListener);
		NetworkHelper.getInstance().cancelPendingRequests(requestTag);
	}

	@Override
	public void onLoadErrorClicked(View view) {
		loadGoodDetail();
	}

	public void setListenerToRootView() {
		rootView = getWindow().getDecorView().findViewById(android.R.id.content);
		layoutListener = new GoodDetailActivity$GlobalLayoutListener(this);

		rootView.getViewTreeObserver().addOnGlobalLayoutListener(
				layoutListener);
	}

	@Override
	public void onPause() {
		super.onPause();

		// The keyboard is hidden only when the activity is finishing, not on every pause.
		if (this.isFinishing())
			SysUtil.hideSoftInput(groupContainer);
	}

	// copies the edited price into the matching group of the good, sent later by getGroupPrice
	static void updatePrice(GoodDetailActivity activity, GroupItem changed) {
		// Matches by group_id and updates the first match only. An unknown group leaves goodItem
		// unchanged.
		for (GroupItem item : activity.goodItem.groupItems) {
			if (item.group_id.equals(changed.group_id)) {
				item.price = changed.price;
				break;
			}
		}
	}

	protected void updateGroupPrice(final GroupItem item, final String price, final View button) {
		this.showWaiting();
		// Example: good 55, group 3, price "9.9" send goods_id=55&group_id=3&purchase_price=9.9.
		// The button, group and price go to SaveResponseListener for use when the reply arrives.
		String args = "goods_id=" + goodItem.goods_id + "&group_id="
				+ item.group_id + "&purchase_price=" + price;
		GoodHelper.updateGroupPrice(args, new SaveResponseListener(this, button, item,
				price), new GoodDetailErrorListener(this));
	}

}// end of GoodDetailActivity

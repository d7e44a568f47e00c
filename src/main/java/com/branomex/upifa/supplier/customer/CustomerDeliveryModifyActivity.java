/*
 * Edits one delivery setting, made up of an amount and a set of business locations. onCreate reads
 * the item being edited and the list of all existing items from the intent, then attaches
 * listeners to the title button, the amount field and the add, clear and select controls. It shows
 * the item's current locations and then requests the default area list through CustomerHelper.
 * createLocationViews builds the location chips and fillRows wraps them into rows across the
 * screen width. The static helpers take the activity as a parameter and switch between the loading
 * and content states or fill the sub-location area.
 */
package com.branomex.upifa.supplier.customer;

import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.branomex.upifa.supplier.BaseActivity;
import com.branomex.upifa.supplier.R;
import com.branomex.upifa.supplier.dal.CustomerHelper;
import com.branomex.upifa.supplier.model.BusinessLocation;
import com.branomex.upifa.supplier.model.DeliveryItem;
import com.branomex.upifa.supplier.ui.widget.DialogArea;
import com.branomex.util.DensityUtil;
import com.branomex.util.SysUtil;
import com.branomex.volley.extend.NetworkHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class CustomerDeliveryModifyActivity extends BaseActivity {

    /**
     * Null when the screen opens for a new setting, until ensureDeliveryItem creates it.
     */
    DeliveryItem deliveryItem;
    BusinessLocation location;
    List<BusinessLocation> locations;
    /**
     * Unique for each instance (class name plus a random UUID), so onDestroy cancels only this
     * screen's requests.
     */
    final String requestTag = CustomerDeliveryModifyActivity.class.getSimpleName() + UUID.randomUUID();
    /**
     * Replaced in onCreate by the "AllItem" extra. It is used to grey out locations that already
     * belong to a setting with a different amount.
     */
    List<DeliveryItem> allItems = new ArrayList<DeliveryItem>();
    boolean saving = false;
    List<View> itemViews = new ArrayList<View>();
    List<View> subViews = new ArrayList<View>();
    DialogArea dialog;

    LinearLayout locationsLayout;
    LinearLayout subLayout;
    EditText amountInput;
    TextView confirmText;
    TextView clearText;
    TextView addAllText;
    View addButton;
    View loadingView;
    View saveButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.modify_delivery);
        deliveryItem = getIntent().getParcelableExtra("DeliveryItem");
        allItems = getIntent().getParcelableArrayListExtra("AllItem");
        getTitleManager().getTvSubject().setText("配送设置");
        getTitleManager().getTvRight().setVisibility(View.VISIBLE);
        getTitleManager().getTvRight().setText("确定");
        getTitleManager().getTvRight().setOnClickListener(new SaveDeliveryClickListener(this));
        saveButton = findViewById(R.id.button);
        saveButton.setOnClickListener(new HideSoftInputClickListener(this));

        location = new BusinessLocation();

        locationsLayout = (LinearLayout) findViewById(R.id.locations);
        subLayout = (LinearLayout) findViewById(R.id.locationSub);
        amountInput = (EditText) findViewById(R.id.amountInput);
        if (deliveryItem != null) {
            // The amount is shown truncated to an int (35.8 shows as "35"), with the cursor placed
            // at the end.
            amountInput.setText("" + (int) deliveryItem.amount);
            amountInput.setSelection(amountInput.getText().toString().length());
        }

        amountInput.addTextChangedListener(new NoOpTextWatcher(this));
        addButton = findViewById(R.id.btnAdd);
        loadingView = findViewById(R.id.loading);
        confirmText = (TextView) findViewById(R.id.confirm);
        clearText = (TextView) findViewById(R.id.location_add_text);
        clearText.setOnClickListener(new ClearLocationsClickListener(this));
        addAllText = (TextView) findViewById(R.id.location_select_text);
        addAllText.setOnClickListener(new AddLocationsClickListener(this));

        addButton.setOnClickListener(new AreaDialogClickListener(this));

        // When editing, the existing locations show at once. For a new setting the clear control
        // is hidden because there is nothing to clear.
        if (deliveryItem != null) {
            loadingView.setVisibility(View.GONE);
            locationsLayout.setVisibility(View.VISIBLE);
            showLocations();
        } else {
            clearText.setVisibility(View.INVISIBLE);
        }

        // The default area is requested in both cases. onLoadErrorClicked repeats the same two
        // steps after a failure.
        showWaiting();
        loadDefaultArea();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        NetworkHelper.getInstance().cancelPendingRequests(requestTag);
    }

    @Override
    public void onLoadErrorClicked(View v) {
        showWaiting();
        loadDefaultArea();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The keyboard is hidden only when the activity is finishing, not on every pause.
        if (isFinishing()) {
            SysUtil.hideSoftInput(amountInput);
        }
    }

    /**
     * Hides the location rows and the clear control while a request is running.
     */
    static void showLoadingView(CustomerDeliveryModifyActivity activity) {
        activity.loadingView.setVisibility(View.VISIBLE);
        activity.clearText.setVisibility(View.INVISIBLE);
        activity.locationsLayout.setVisibility(View.GONE);
    }

    /**
     * Passing checked_location rather than icon_close makes createLocationViews treat these
     * children of the current location as selectable chips instead of removable ones.
     */
    static void showSubLocations(CustomerDeliveryModifyActivity activity) {
        activity.fillRows(activity.subLayout, activity.createLocationViews(activity.location.sub, R.drawable.checked_location), activity.context);
    }

    // Creates an empty delivery item with amount -1 when none was passed in
    static void ensureDeliveryItem(CustomerDeliveryModifyActivity activity) {
        if (activity.deliveryItem == null) {
            activity.deliveryItem = new DeliveryItem();
            activity.deliveryItem.amount = -1.0;
            // allItems gets its own placeholder object, separate from deliveryItem. Both have
            // amount -1, so the amount comparison in createLocationViews treats them as the same
            // setting.
            DeliveryItem item = new DeliveryItem();
            item.amount = -1.0;
            activity.allItems.add(item);
        }
    }

    static void showLocationsLayout(CustomerDeliveryModifyActivity activity) {
        activity.loadingView.setVisibility(View.GONE);
        activity.clearText.setVisibility(View.VISIBLE);
        activity.locationsLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Requires deliveryItem to be non-null. icon_close gives every chip a close button that
     * removes its location.
     */
    final void showLocations() {
        View[] views = createLocationViews(deliveryItem.locations, R.drawable.icon_close);
        fillRows(locationsLayout, views, context);
    }

    /**
     * Builds one chip per location. In icon_close mode each chip is removable. In any other mode,
     * a location whose id appears in an allItems entry gets canAdd false and is either greyed with
     * no close icon (when that entry's amount differs, or there is no current item) or shown as
     * chosen. A location found in no entry gets canAdd true, a hidden close icon and a click
     * listener that adds it.
     */
    final View[] createLocationViews(List<BusinessLocation> locations, final int closeId) {
        View[] views = new View[locations.size()];
        for (int i = 0, len = views.length; i < len; i++) {
            final BusinessLocation place = locations.get(i);
            View vItem = LayoutInflater.from(context).inflate(R.layout.layout_location_item, null);
            // These zero-size params are replaced when fillRows adds the chip with its measured
            // width and a 40dp height.
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(0, 0);
            vItem.setLayoutParams(params);
            final TextView tvPlace = (TextView) vItem.findViewById(R.id.location_text);
            tvPlace.setText(locations.get(i).name);
            final ImageView closeView = (ImageView) vItem.findViewById(R.id.close);
            if (closeId == R.drawable.icon_close) {
                tvPlace.setBackgroundResource(R.drawable.bg_btn_confirm);
                closeView.setImageResource(closeId);
                closeView.setOnClickListener(new LocationRemoveClickListener(this, place));
            } else {
                boolean isDuplicate = false;
                for (DeliveryItem item : allItems) {
                    // Once a match is found, scanning stops, so the first entry in allItems that
                    // holds the place decides its style. For example, with entries of amount 30
                    // and amount 50 both holding the place, and the item being edited at 50, the
                    // entry of 30 is found first and the chip is greyed.
                    if (isDuplicate) {
                        break;
                    }
                    for (BusinessLocation loc : item.locations) {
                        if (place.id.equals(loc.id)) {
                            // Equal amounts are how the setting being edited is recognised. A new
                            // setting's -1 matches the placeholder added by ensureDeliveryItem.
                            if (deliveryItem == null || item.amount != deliveryItem.amount) {
                                tvPlace.setTextColor(getResources().getColor(R.color.gray));
                                tvPlace.setBackgroundResource(R.drawable.border_btn_gray);
                                closeView.setImageResource(0);
                                closeView.setVisibility(View.INVISIBLE);
                            } else {
                                tvPlace.setBackgroundResource(R.drawable.bg_btn_confirm);
                                closeView.setImageResource(closeId);
                            }
                            isDuplicate = true;
                            place.canAdd = false;
                            break;
                        }
                    }
                }

                if (!isDuplicate) {
                    place.canAdd = true;
                    closeView.setVisibility(View.INVISIBLE);
                    tvPlace.setBackgroundResource(R.drawable.bg_btn_confirm);
                    tvPlace.setOnClickListener(new LocationAddClickListener(this, closeView, tvPlace, place));
                }
            }
            views[i] = vItem;
        }

        return views;
    }

    // Lays the views out in rows, starting a new row when the screen width is reached
    final void fillRows(LinearLayout container, View[] views, Context context) {
        Display display = getWindowManager().getDefaultDisplay();
        // The container is cleared first, so repeated calls replace the rows rather than append to
        // them.
        container.removeAllViews();
        // Each chip uses its measured width plus 12dp of left padding. For example, on a 360px
        // screen at density 1 the available width is 348; 100px chips count 112 each, so three
        // fill 336 and the fourth reaches 448 ≥ 348 and starts a new row.
        int availableWidth = display.getWidth() - DensityUtil.dip2px(context, 12);
        int margin = DensityUtil.dip2px(context, 12);
        LinearLayout lineLayout = new LinearLayout(context);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lineLayout.setLayoutParams(params);
        lineLayout.setGravity(Gravity.LEFT);
        lineLayout.setOrientation(LinearLayout.HORIZONTAL);
        int rowTotalWidth = 0;
        for (int i = 0; i < views.length; i++) {
            RelativeLayout layout = new RelativeLayout(context);
            AbsListView.LayoutParams lp = new AbsListView.LayoutParams(
                    AbsListView.LayoutParams.WRAP_CONTENT,
                    AbsListView.LayoutParams.WRAP_CONTENT);
            layout.setLayoutParams(lp);
            try {
                // measure(0,0) uses UNSPECIFIED specs, giving the chip's natural size. A failure
                // is only printed, and the chip is still added with whatever size it has.
                views[i].measure(0, 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
            RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(
                    views[i].getMeasuredWidth(),
                    DensityUtil.dip2px(context, 40));
            layout.setPadding(margin, 0, 0, 0);
            layout.addView(views[i], rlp);
            layout.measure(0, 0);
            rowTotalWidth += views[i].getMeasuredWidth() + margin;
            // A chip wider than the full width also trips this test on an empty row, which adds an
            // empty row before it.
            if (rowTotalWidth >= availableWidth) {
                container.addView(lineLayout);
                lineLayout = new LinearLayout(context);
                lineLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                lineLayout.setOrientation(LinearLayout.HORIZONTAL);
                lineLayout.setGravity(Gravity.LEFT);
                lineLayout.addView(layout, new RelativeLayout.LayoutParams(layout.getMeasuredWidth(), layout.getMeasuredHeight()));
                // The new row starts with this chip's padded width, not zero.
                rowTotalWidth = layout.getMeasuredWidth();
            } else {
                lineLayout.addView(layout, new RelativeLayout.LayoutParams(layout.getMeasuredWidth(), layout.getMeasuredHeight()));
            }
        }
        // The last row is always added, so an empty array still leaves one empty row.
        container.addView(lineLayout);
    }

    private void loadDefaultArea() {
        // Sends an empty query. A failure goes to DeliveryAreaErrorListener, which hides the
        // waiting indicator and shows the error view.
        CustomerHelper.getCustomerDefaultArea(requestTag, "", new BusinessLocationResponseListener(this), new DeliveryAreaErrorListener(this));
    }

}

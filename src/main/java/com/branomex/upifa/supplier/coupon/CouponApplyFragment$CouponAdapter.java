/*
 * Supplies rows for the unsettled-coupon list and reads the fragment's coupons list directly on
 * every call. Position 0 uses the summary layout, which shows totals and a settle button. Every
 * later position uses the per-coupon layout, which shows value, store, order total, order number
 * and status. Each layout keeps its own holder in the view tag, and the two view types make the
 * list recycle a row only into the same layout.
 */
package com.branomex.upifa.supplier.coupon;

import android.graphics.Color;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.branomex.upifa.supplier.R;
import com.branomex.upifa.supplier.model.CouponListItem;
import com.branomex.util.MathUtil;

/**
 * Adapter for the unsettled coupon list; the first row is a summary row.
 */
public class CouponApplyFragment$CouponAdapter extends BaseAdapter {
    /**
     * Owning fragment; its coupons list is the data source and its activity supplies the inflater.
     */
    final CouponApplyFragment fragment;

    public CouponApplyFragment$CouponAdapter(CouponApplyFragment fragment) {
      super();
      this.fragment = fragment;
    }

    @Override
    public int getCount() {
        return fragment.coupons.size();
    }

    @Override
    public Object getItem(int position) {
        return fragment.coupons.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids do not tell rows apart.
        return 0;
    }

    @Override
    public int getViewTypeCount() {
        // Two types keep recycled summary and coupon rows apart, so the holder cast on a reused
        // view always matches its layout.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the first entry is rendered as the summary, so the list must hold its summary entry
        // at index 0.
        return position == 0 ? 0 : 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CouponListItem item = fragment.coupons.get(position);
        CouponApplyViewHolder h = null;
        CouponApplyLayoutHolder h1 = null;
        int viewType = getItemViewType(position);
        // A fresh view is inflated with a new holder stored as its tag; a recycled view already
        // carries the holder for its view type.
        if (convertView == null) {
            if (viewType == 0) {
                h1 = new CouponApplyLayoutHolder(this);
                convertView = LayoutInflater.from(
                        fragment.getActivity()).inflate(
                        R.layout.layout_coupon_information, parent, false);
                h1.container = (LinearLayout) convertView
                        .findViewById(R.id.layoutCouponInformation);
                h1.titleText = (TextView) convertView
                        .findViewById(R.id.txtInformationTitle);
                h1.statusText = (TextView) convertView
                        .findViewById(R.id.txtInformationAction);
                h1.amountText = (TextView) convertView
                        .findViewById(R.id.txtInformationBody);
                h1.subtitleText = (TextView) convertView
                        .findViewById(R.id.txtInformationDetail);
                convertView.setTag(h1);
            } else {
                h = new CouponApplyViewHolder(this);
                convertView = LayoutInflater.from(
                        fragment.getActivity()).inflate(
                        R.layout.fragment_coupon_item, parent, false);
                h.titleText = (TextView) convertView
                        .findViewById(R.id.layoutCouponTitle);
                h.subtitleText = (TextView) convertView
                        .findViewById(R.id.layoutCouponSubtitle);
                h.statusText = (TextView) convertView
                        .findViewById(R.id.layoutCouponDetail);
                h.dateText = (TextView) convertView
                        .findViewById(R.id.layoutCouponDate);
                h.amountText = (TextView) convertView
                        .findViewById(R.id.layoutCouponAmount);
                convertView.setTag(h);
            }
        } else {
            if (viewType == 0) {
                h1 = (CouponApplyLayoutHolder) convertView.getTag();
            } else {
                h = (CouponApplyViewHolder) convertView.getTag();
            }
        }
        // Past this point only the holder for the current view type is non-null.
        if (viewType == 0) {
            h1.subtitleText.setText(MathUtil
                    .getDoubleString(item.coupon_total));
            h1.titleText.setText("待确认代金券总额："
                    + "￥"
                    + MathUtil.getDoubleString(item.coupon_to_be));
            // New listeners are attached on every bind and replace those left from an earlier bind
            // of a recycled view.
            h1.container.setOnClickListener(new CouponApplyAdapterClickListener(this));
            // An empty button name falls back to the default settle label; a null name is passed
            // through unchanged.
            h1
                    .statusText
                    .setText("".equals(item.apply_btn_name) ? "申请结算"
                            : item.apply_btn_name);
            // apply_state 1 enables settling and shows tips. Any other value disables the button,
            // removes its listener so a recycled row cannot still settle, and shows the
            // unavailable reason.
            if (item.apply_state == 1) {
                h1.statusText.setEnabled(true);
                h1.statusText.setTextColor(fragment.getResources()
                        .getColor(R.color.uzhu_text_red));
                h1
                        .statusText
                        .setOnClickListener(new CouponApplySettleClickListener(
                                this,item));
                h1.amountText.setText(item.tips);
            } else {
                h1.statusText.setEnabled(false);
                h1.statusText.setTextColor(Color.WHITE);
                h1.statusText.setOnClickListener(null);
                h1.amountText.setText(item.unavailableReason);
            }
        } else {
            // Amounts are formatted by MathUtil.getDoubleString before the currency sign is put in
            // front.
            h.titleText.setText("代金券："
                    + "￥"
                    + MathUtil.getDoubleString(item.coupon_value));
            // Html font tags color each label grey and its value darker, inside a single TextView.
            h.subtitleText.setText(Html
                    .fromHtml("<font color='#b0b0b0'>店铺："
                            + "</font><font color='#5d5d5d'>"
                            + item.store_name + "</font>"));
            h.statusText
                    .setText(Html
                            .fromHtml("<font color='#b0b0b0'>订单总额："
                                    + "</font><font color='#5d5d5d'>"
                                    + "￥"
                                    + MathUtil
                                            .getDoubleString(item.order_total)
                                    + "</font>"));
            h.dateText.setText(Html
                    .fromHtml("<font color='#b0b0b0'>订单号："
                            + "</font><font color='#5d5d5d'>"
                            + item.order_no + "</font>"));
            // The status string goes into the field the item layout names as amount.
            h.amountText.setText(item.order_status);
        }
        return convertView;
    }
}

/*
 * Builds the order detail list from OrderDetailInfo rows and picks one of six layouts by each
 * row's type. Type 0 is the order header, 1 a good with image and price, 2 a static goods heading,
 * 3 a compact good row, 4 notes with promotion lines, and any other type the totals row. The
 * header and totals rows read the activity's shared orderItem. The listeners created here change
 * that shared order and then call notifyDataSetChanged, so every row is rebound from the new
 * state. Outside confirm mode, binding also rewrites each good's isCheck from its quantity.
 */
package com.branomex.upifa.supplier.order;

import android.annotation.SuppressLint;
import android.graphics.Paint;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.branomex.image.cache.ImageLoader;
import com.branomex.upifa.supplier.R;
import com.branomex.upifa.supplier.model.CouponItem;
import com.branomex.upifa.supplier.model.GoodItem;
import com.branomex.upifa.supplier.model.OrderDetailInfo;
import com.branomex.upifa.supplier.model.PromotionItem;
import com.branomex.util.DensityUtil;
import com.branomex.util.MathUtil;

import java.util.List;

final class OrderDetailAdapter extends BaseAdapter {
    /**
     * The owning screen; it supplies the context, resources, shared order and discount state that
     * rows and listeners read and write.
     */
    final OrderDetailActivity activity; // 外部类实例

    /**
     * Held by reference, so changes made to the caller's list show up on the next redraw.
     */
    private List<OrderDetailInfo> items;
    /**
     * Thumbnail edge in pixels: 65dp converted for the device density, used as both the width and
     * the height of loaded images.
     */
    int thumbSize;
    /**
     * Covers type values 0 to 5; the list requires every getItemViewType result to be below this
     * count.
     */
    private final int viewTypeCount;

    public OrderDetailAdapter(OrderDetailActivity parent, List<OrderDetailInfo> Items) {
        // 包装外部类对象
        activity = parent;
        viewTypeCount = 6;
        thumbSize = DensityUtil.dip2px(activity.context, 65);
        items = Items;
    }

    /**
     * Only swaps the reference; the caller must call notifyDataSetChanged for the list to redraw.
     */
    public void setItems(List<OrderDetailInfo> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    /**
     * Rows have no distinct ids; every position reports 0.
     */
    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public int getViewTypeCount()
    {
        return viewTypeCount;
    }

    /**
     * The row type drives both the layout choice and recycling. The list only hands back a
     * convertView that was inflated for the same type, which is why the holder fields match the
     * branch that created them.
     */
    @Override
    public int getItemViewType(int position)
    {
        return items.get(position).type;
    }

    /**
     * Inflates a new view or reuses a recycled one, then binds it by type. A recycled view keeps
     * whatever visibility, paint flags and listeners the previous row of that type left on it.
     */
    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        ViewHolder holder;
        OrderDetailInfo info = items.get(position);
        int type = getItemViewType(position);

        // A view is inflated only when there is nothing to recycle; the holder caches its
        // children, so a rebind skips findViewById.
        if (view == null) {
            LayoutInflater inflater = LayoutInflater.from(activity.context);
            holder = new ViewHolder(this);
            // 选择视图
            if (type == 0) {
                view = inflater.inflate(R.layout.order_detail_order_head, null);

                holder.labelText = (TextView) view.findViewById(R.id.order_detail_order_nameText);
                holder.customerNameText = (TextView) view.findViewById(R.id.order_detail_customer_name);
                holder.contactText = (TextView) view.findViewById(R.id.order_detail_customer_contact);
                holder.addressText = (TextView) view.findViewById(R.id.order_detail_customer_address);
                holder.orderTimeText = (TextView) view.findViewById(R.id.order_detail_order_timeText);
                holder.totalText = (TextView) view.findViewById(R.id.order_detail_order_totalText);
                holder.totalNumText = (TextView) view.findViewById(R.id.order_detail_order_totalNumText);

                holder.locationIcon = (ImageView) view.findViewById(R.id.order_detail_customer_location);
                holder.priceLevelDivider = view.findViewById(R.id.order_detail_pricelevel_div);
                holder.priceLevelButton = (TextView) view.findViewById(R.id.order_detail_price_level_text);
                holder.priceLevelText = (TextView) view.findViewById(R.id.order_detail_customer_price_level);

                holder.deliveryLabel = (TextView) view.findViewById(R.id.order_detail_delivery_text);
                holder.deliveryTimeLayout = (LinearLayout) view.findViewById(R.id.order_detail_delivery_time);
                holder.deliveryTimeText = (TextView) view.findViewById(R.id.order_detail_delivery_timeText);

                holder.orderNoText = (TextView) view.findViewById(R.id.order_detail_order_noText);
                holder.orderNoDivider = view.findViewById(R.id.order_detail_order_noDiv);
                holder.totalDivider = view.findViewById(R.id.order_detail_order_totalDiv);
                holder.contactDivider = view.findViewById(R.id.order_detail_customer_contactDiv);
                holder.addressDivider = view.findViewById(R.id.order_detail_customer_addressDiv);
                holder.orderTimeDivider = view.findViewById(R.id.order_detail_order_timeDiv);
            } else if (type == 1) {
                view = inflater.inflate(R.layout.order_detail_order_item, null);

                holder.goodsNameText = (TextView) view.findViewById(R.id.order_detail_goods_itemText);
                holder.goodsImage = (ImageView) view.findViewById(R.id.order_detail_goods_item_image);
                holder.goodsPriceText = (TextView) view.findViewById(R.id.order_detail_goods_item_priceText);
                holder.outOfStockCheck = (CheckBox) view.findViewById(R.id.order_detail_cancel_order_item);
                holder.outOfStockLayout = view.findViewById(R.id.order_detail_cancel_order_item_layout);
                // In this layout labelText is the promotion label beside the name, shown or hidden
                // by is_promotion.
                holder.labelText = (TextView) view.findViewById(R.id.order_detail_goods_itemMarketText);

            } else if (type == 2) {
                // The heading row has no dynamic content, so nothing is cached and its bind branch
                // is empty.
                view = inflater.inflate(R.layout.order_detail_order_item_head, null);

            } else if (type == 3) {
                view = inflater.inflate(R.layout.order_detail_order_item_dim, null);

                holder.goodsNameText = (TextView) view.findViewById(R.id.order_detail_goods_itemText);
                holder.outOfStockCheck = (CheckBox) view.findViewById(R.id.order_detail_cancel_order_item_dim);
            } else if (type == 4) {
                // Types 4 and 5 inflate against the parent with attachToRoot false, so the
                // layout's root layout_* attributes apply; the other types inflate with a null
                // parent, so those attributes are not applied.
                view = inflater.inflate(R.layout.order_detail_order_notes, parent, false);

                holder.container = (LinearLayout) view.findViewById(R.id.order_detail_notes_container);
                holder.labelText = (TextView) view.findViewById(R.id.order_detail_notes_text);
            } else {
                view = inflater.inflate(R.layout.order_detail_order_total, parent, false);

                holder.totalText = (TextView) view.findViewById(R.id.order_detail_order_total_priceText);
                holder.container = (LinearLayout) view.findViewById(R.id.order_detail_promotion_container);
                holder.totalNumText = (TextView) view.findViewById(R.id.order_detail_order_total_priceView);
            }
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        if (type == 0) {

            holder.orderNoText.setText("订单号：" + activity.orderItem.order_no);
            holder.labelText.setText(activity.orderItem.label);
            holder.customerNameText.setText(activity.orderItem.user.store_name);
            holder.contactText.setText(activity.orderItem.user.store_contact + " " +
                    activity.orderItem.user.mobile);
            holder.addressText.setText(activity.orderItem.user.store_address);
            holder.orderTimeText.setText(activity.orderItem.order_time_notes);
            // A negative total is displayed as 0.
            holder.totalText.setText("￥" + MathUtil.getDoubleString(activity.orderItem.total_amount <= 0 ? 0 :
                    activity.orderItem.total_amount));
            holder.totalNumText.setText("共" + activity.orderItem.goods_total_num + "件");

            //地图描点
            holder.locationIcon.setOnClickListener(new CustomerLocationClickListener(this, info));

            //选择送达时间
            if (activity.orderItem.delivery_time > 0) {
                holder.deliveryTimeText.setText(activity.getTimeText(activity.orderItem.delivery_time));
            } else {
                holder.deliveryTimeText.setText("请选择送达时间");
            }
            // The color follows the text shown: gray for the placeholder, black for a real time.
            if ("请选择送达时间".equals(holder.deliveryTimeText.getText().toString())) {
                holder.deliveryTimeText.setTextColor(activity.getResources().getColor(R.color.text_gray));
            } else {
                holder.deliveryTimeText.setTextColor(activity.getResources().getColor(R.color.text_black));
            }
            // Confirm mode exposes the editable parts, the delivery-time picker and the
            // price-level selector, each wired to a new listener on every bind.
            if (activity.orderItem.action != null &&
                    "confirm".equals(activity.orderItem.action)) {
                holder.deliveryLabel.setVisibility(View.VISIBLE);
                holder.deliveryTimeLayout.setVisibility(View.VISIBLE);
                holder.deliveryTimeLayout.setOnClickListener(new DeliveryTimeClickListener(this));

                holder.priceLevelText.setText(activity.orderItem.user.group_name);
                holder.priceLevelDivider.setVisibility(View.VISIBLE);
                holder.priceLevelButton.setOnClickListener(new PriceLevelClickListener(this, info));
            } else {
                holder.deliveryLabel.setVisibility(View.GONE);
                holder.deliveryTimeLayout.setVisibility(View.GONE);

                holder.orderNoDivider.setVisibility(View.GONE);
                holder.totalDivider.setVisibility(View.GONE);
                holder.contactDivider.setVisibility(View.GONE);
                holder.addressDivider.setVisibility(View.GONE);
                holder.orderTimeDivider.setVisibility(View.GONE);
                holder.priceLevelDivider.setVisibility(View.GONE);

                holder.orderTimeText.setPadding(holder.orderTimeText.getPaddingLeft(),
                        holder.orderTimeText.getPaddingTop(),
                        holder.orderTimeText.getPaddingRight(),
                        DensityUtil.dip2px(activity.context, 7));
            }
        } else if (type == 1) {
            // price × num is the amount the click listener moves in or out of the order total.
            double price = info.goodItem.sell_price;
            int num = info.goodItem.goods_num;

            // Goods without a promotion hide the label and set the name's left padding to 0;
            // promoted goods reserve 40dp on the left for the label.
            if (info.goodItem.is_promotion == 0) {
                holder.labelText.setVisibility(View.GONE);
                holder.goodsNameText.setPadding(0,
                        holder.goodsNameText.getPaddingTop(),
                        holder.goodsNameText.getPaddingRight(),
                        holder.goodsNameText.getPaddingBottom());
            } else {
                holder.labelText.setVisibility(View.VISIBLE);
                holder.goodsNameText.setPadding(DensityUtil.dip2px(activity.context, 40),
                        holder.goodsNameText.getPaddingTop(),
                        holder.goodsNameText.getPaddingRight(),
                        holder.goodsNameText.getPaddingBottom());
            }

            // 判断缺货
            if (activity.orderItem.action != null &&
                    "confirm".equals(activity.orderItem.action)) {
                holder.goodsNameText.setText(Html.fromHtml(info.goodItem.name));
                holder.goodsPriceText.setText("￥" + MathUtil.getDoubleString(price) + " X " + num);
                holder.outOfStockCheck.setEnabled(true);
                // Taps go to the surrounding layout, not to the checkbox; the checkbox is only set
                // from isCheck below.
                holder.outOfStockLayout.setOnClickListener(new GoodCheckClickListener(this, info, price, num));
            } else {
                holder.goodsNameText.setText(Html.fromHtml(info.goodItem.name));
                holder.goodsPriceText.setText("￥" + MathUtil.getDoubleString(price) + " X " + num);
                holder.outOfStockCheck.setEnabled(false);

                // Outside confirm mode, isCheck is derived from quantity and overwrites any
                // earlier value. A good with goods_num of 0 or less is marked out of stock and its
                // checkbox shown without drawables; other goods hide the checkbox.
                if (info.goodItem.goods_num <= 0) {
                    info.goodItem.isCheck = true;
                    holder.outOfStockCheck.setVisibility(View.VISIBLE);
                    holder.outOfStockCheck.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                } else {
                    info.goodItem.isCheck = false;
                    holder.outOfStockCheck.setVisibility(View.GONE);
                }
            }

            // The placeholder is set first so that a recycled view does not show the previous
            // row's image while the new thumbnail loads.
            holder.goodsImage.setImageResource(R.drawable.order_item_loading);
            ImageLoader.getInstance(activity.context).DisplayImage(
                    info.goodItem.thumb,
                    holder.goodsImage,
                    thumbSize,
                    thumbSize,
                    false
            );

            holder.outOfStockCheck.setChecked(info.goodItem.isCheck);

            // Marked goods get strike-through and red text. setPaintFlags here replaces all flags
            // with strike-through plus anti-alias, while the else branch clears only the
            // strike-through bit.
            if (info.goodItem.isCheck) {
                holder.goodsNameText.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                holder.goodsPriceText.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                holder.goodsNameText.setTextColor(activity.getResources().getColor(R.color.red));
                holder.goodsPriceText.setTextColor(activity.getResources().getColor(R.color.red));
            } else {
                holder.goodsNameText.setPaintFlags(holder.goodsNameText.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
                holder.goodsPriceText.setPaintFlags(holder.goodsPriceText.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
                holder.goodsNameText.setTextColor(activity.getResources().getColor(R.color.text_black));
                holder.goodsPriceText.setTextColor(activity.getResources().getColor(R.color.text_red));
            }
        } else if (type == 2) {
        } else if (type == 3) {

            // Compact rows use a checked-change listener that only flips isCheck, unlike type 1
            // rows, whose click listener also adjusts the totals.
            if (activity.orderItem.action != null &&
                    "confirm".equals(activity.orderItem.action)) {
                holder.goodsNameText.setText(Html.fromHtml(info.goodItem.name));
                holder.outOfStockCheck.setEnabled(true);

                holder.outOfStockCheck.setOnCheckedChangeListener(new GoodCheckChangeListener(this, info));
            } else {
                holder.goodsNameText.setText(Html.fromHtml(info.goodItem.name));
                holder.outOfStockCheck.setEnabled(false);

                // The same quantity rule as in type 1 rows decides isCheck and checkbox visibility
                // here.
                if (info.goodItem.goods_num <= 0) {
                    info.goodItem.isCheck = true;
                    holder.outOfStockCheck.setVisibility(View.VISIBLE);
                    holder.outOfStockCheck.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                } else {
                    info.goodItem.isCheck = false;
                    holder.outOfStockCheck.setVisibility(View.GONE);
                }
            }

            holder.outOfStockCheck.setChecked(info.goodItem.isCheck);

            if (info.goodItem.isCheck) {
                holder.goodsNameText.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                holder.goodsNameText.setTextColor(activity.getResources().getColor(R.color.red));
            } else {
                holder.goodsNameText.setPaintFlags(holder.goodsNameText.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
                holder.goodsNameText.setTextColor(activity.getResources().getColor(R.color.text_black));
            }
        } else if (type == 4) {
            // The container is cleared first, because a recycled view still holds the note lines
            // from its previous bind.
            holder.container.removeAllViews();
            holder.labelText.setText(info.orderItem.notes);

            for (int i = 0; i < info.promotionItems.size(); i++) {
                PromotionItem item = info.promotionItems.get(i);
                View container = LayoutInflater.from(activity.context).inflate(
                        R.layout.order_detail_order_notes_item, holder.container, false);

                TextView notes = (TextView) container.findViewById(R.id.order_detail_order_notes_item_text);
                notes.setText(Html.fromHtml(info.promotionItems.get(i).notes));

                TextView freeNum = (TextView) container.findViewById(R.id.order_detail_order_notes_free_num);

                // Promotions of type 1 show no count; any other type shows "x" followed by its
                // free amount.
                if (item.type == 1) {
                    freeNum.setText("");

                } else {
                    freeNum.setText("x " + info.promotionItems.get(i).free);
                }

                holder.container.addView(container);
            }
        } else {
            // Sum of price × num over the goods not marked out of stock, recomputed on every bind.
            // Example: goods at 3.5 × 2 and 10 × 1, with the second marked, give 7.0.
            double total = 0.0;

            for (GoodItem item : activity.orderItem.goodItems) {
                if (!item.isCheck) {
                    total = MathUtil.sum(total, MathUtil.mul(item.sell_price, item.goods_num));
                }
            }

            // totalText shows the order's running total_amount, which the listeners adjust for
            // discounts; totalNumText below shows the plain sum of unmarked goods.
            holder.totalText.setText("￥" + MathUtil.getDoubleString(activity.orderItem.total_amount <= 0 ? 0 :
                    activity.orderItem.total_amount));

            holder.container.removeAllViews();

            // Only type 1 promotions are listed here, each as a deduction of its free amount; the
            // other promotion types appear only in the notes row.
            if (info.promotionItems != null) {
                for (PromotionItem item : info.promotionItems) {
                    if(item.type == 1){
                        View container = LayoutInflater.from(activity.context).
                                inflate(R.layout.order_detail_order_promotion, null);
                        TextView notesText = (TextView) container.findViewById(R.id.order_detail_promotion_notes);
                        TextView freeText = (TextView) container.findViewById(R.id.order_detail_promotion_free);
                        notesText.setText(item.notes);
                        freeText.setText("-￥" + MathUtil.getDoubleString(item.free));

                        holder.container.addView(container);
                    }
                }
            }

            // Each coupon adds its own deduction line showing its value.
            if (info.couponItems != null) {
                for (CouponItem item : info.couponItems) {
                    View container = LayoutInflater.from(activity.context).
                            inflate(R.layout.order_detail_order_promotion, parent, false);
                    TextView notesText = (TextView) container.findViewById(R.id.order_detail_promotion_notes);
                    TextView freeText = (TextView) container.findViewById(R.id.order_detail_promotion_free);
                    notesText.setText("代金券");
                    freeText.setText("-￥" + MathUtil.getDoubleString(item.coupon_value));

                    holder.container.addView(container);
                }
            }
            holder.totalNumText.setText("￥" + MathUtil.getDoubleString(total));
        }
        return view;
    }
}

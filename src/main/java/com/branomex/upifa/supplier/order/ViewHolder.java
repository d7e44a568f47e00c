package com.branomex.upifa.supplier.order;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Cached child views for one row. Each layout type fills only some fields, and the same field can
 * mean different views in different layouts; for example labelText is the order name, market label
 * or notes text. Read only the fields the row's type sets.
 */
final class ViewHolder {
    final OrderDetailAdapter adapter; // 外部类实例

    ViewHolder(OrderDetailAdapter parent) {
        adapter = parent;
    }

    TextView goodsNameText;
    ImageView goodsImage;
    TextView goodsPriceText;
    CheckBox outOfStockCheck;
    View outOfStockLayout;
    TextView labelText;
    TextView customerNameText;
    TextView contactText;
    TextView addressText;
    TextView orderTimeText;
    TextView totalText;
    TextView totalNumText;

    ImageView locationIcon;
    View priceLevelDivider;
    TextView priceLevelText;
    TextView priceLevelButton;
    TextView deliveryLabel;

    LinearLayout deliveryTimeLayout;
    TextView deliveryTimeText;
    TextView orderNoText;
    View totalDivider;
    View contactDivider;
    View addressDivider;
    View orderTimeDivider;
    View orderNoDivider;
    LinearLayout container;
}

package com.branomex.upifa.supplier.order;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Cached child views for one row. Each layout type fills only some fields, and the same field can
 * mean different views in different layouts; for example f is the order name, market label or
 * notes text. Read only the fields the row's type sets.
 */
final class ViewHolder {
    final OrderDetailAdapter adapter; // 外部类实例

    ViewHolder(OrderDetailAdapter parent) {
        adapter = parent;
    }

    TextView a;
    ImageView b;
    TextView c;
    CheckBox d;
    View e;
    TextView f;
    TextView g;
    TextView h;
    TextView i;
    TextView j;
    TextView k;
    TextView l;

    ImageView m;
    View n;
    TextView o;
    TextView p;
    TextView q;

    LinearLayout r;
    TextView s;
    TextView t;
    View u;
    View v;
    View w;
    View x;
    View y;
    LinearLayout z;
}

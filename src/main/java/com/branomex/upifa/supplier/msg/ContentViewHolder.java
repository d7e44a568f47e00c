/*
 * Groups the views of one chat list row together with the ChatMessageAdapter that created it, so a
 * row's widgets can be reached as one object.
 */
package com.branomex.upifa.supplier.msg;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * ListView缓存类
 */
final class ContentViewHolder {
    final ChatMessageAdapter owner;
    ContentViewHolder(ChatMessageAdapter adapter){
        owner = adapter;
    }
    View itemView, dividerView;
    TextView titleView, subtitleView, timeView, contentView, badgeView;
    ImageView thumbView;
}

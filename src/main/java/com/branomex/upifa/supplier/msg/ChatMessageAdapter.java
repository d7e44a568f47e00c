/*
 * Adapts the activity's list of MessageContentItem to chat rows of two kinds. Rows whose producer
 * id equals the current user's id use the customer layout (type 0), and all others use the plain
 * layout (type 1). getView inflates a row and caches its view lookups in a ContentViewHolder once,
 * then rebinds thumbnail, text, visibility and click handlers on every call. Order rows
 * ("adopt_quote" for type 0, "create_order" for type 1) show the order block with its amount and
 * open the order on click. All other rows show the text block.
 */
package com.branomex.upifa.supplier.msg;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.branomex.image.cache.ImageLoader;
import com.branomex.upifa.supplier.R;
import com.branomex.upifa.supplier.dal.User;
import com.branomex.upifa.supplier.model.MessageContentItem;

import java.util.List;

final class ChatMessageAdapter extends BaseAdapter {
    final MessageActionActivity activity;
    /**
     * Held by reference, not copied. setItems swaps it, and count, items and view types are all
     * read from whichever list is current.
     */
    List<MessageContentItem> items;

    public ChatMessageAdapter(MessageActionActivity activity, List items) {
        this.activity = activity;
        this.items = items;
    }

    public void setItems(List<MessageContentItem> items) {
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

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public int getViewTypeCount() {
        // Two types make the list recycle a row only into a view of the same layout, so a cached
        // holder always matches its layout.
        return 2;
    }

    // 0: message sent by the current user, 1: message from the other party
    @Override
    public int getItemViewType(int position) {
        MessageContentItem item = this.items.get(position);
        // equals is called on msg_producer_id, so each item needs a non-null producer id. A
        // message from user_id "7" is type 0 only while the current user is "7".
        return item.msg_producer_id.equals(User.getCurrentUser().user_id) ? 0 : 1;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MessageContentItem item = items.get(position);

        int viewType = getItemViewType(position);

        ContentViewHolder holder;

        // A new row inflates the layout for its type and looks up its views once. A recycled row
        // reuses the holder stored in its tag.
        if (convertView == null) {
            holder = new ContentViewHolder(this);
            convertView = viewType == 0 ? LayoutInflater.from(activity.context).inflate(R.layout.message_detail_item_customer, null)
                    : LayoutInflater.from(activity.context).inflate(R.layout.message_detail_item, null);
            if (viewType == 0) {
                holder.thumbView = (ImageView) convertView.findViewById(R.id.message_item_thumb);
                holder.itemView = convertView.findViewById(R.id.item_children);
                holder.titleView = (TextView) convertView.findViewById(R.id.item_title);
                holder.subtitleView = (TextView) convertView.findViewById(R.id.item_subtitle);
                holder.dividerView = convertView.findViewById(R.id.item_dish);
                holder.timeView = (TextView) convertView.findViewById(R.id.item_time);
                holder.contentView = (TextView) convertView.findViewById(R.id.message_item_content);
                // Only the customer layout has the badge. Type 1 holders leave badgeView unset and
                // never touch it.
                holder.badgeView = (TextView) convertView.findViewById(R.id.item_tip);
            } else {
                holder.thumbView = (ImageView) convertView.findViewById(R.id.item_thumb);
                holder.itemView = convertView.findViewById(R.id.item_children_2);
                holder.titleView = (TextView) convertView.findViewById(R.id.item_title_2);
                // Both layouts use the same item_subtitle id for the subtitle.
                holder.subtitleView = (TextView) convertView.findViewById(R.id.item_subtitle);
                holder.dividerView = convertView.findViewById(R.id.item_dish_2);
                holder.timeView = (TextView) convertView.findViewById(R.id.item_time_2);
                holder.contentView = (TextView) convertView.findViewById(R.id.message_item_content_2);
            }
            convertView.setTag(holder);
        } else {
            holder = (ContentViewHolder) convertView.getTag();
        }

        // The default thumbnail is set first so that a recycled row does not show the previous
        // row's image while ImageLoader fetches msg_producer_thumb.
        holder.thumbView.setImageResource(R.drawable.default_item_thumb);
        ImageLoader.getInstance(activity.context).DisplayImage(item.msg_producer_thumb, holder.thumbView, false);

        if (viewType == 0) {
            if ("adopt_quote".equals(item.content_type)) {
                holder.itemView.setVisibility(View.GONE);
                holder.dividerView.setVisibility(View.VISIBLE);

                holder.contentView.setText(item.message);
                // The amount is prefixed with the yuan sign, so an order_total_amount of 99.5
                // shows as ￥99.5.
                holder.timeView.setText("￥" + item.order_total_amount);

                // A fresh listener is bound on each call, because a recycled row must open the
                // order of the item it now shows.
                holder.dividerView.setOnClickListener(new OpenOrderClickListener(this, item));

            } else {
                holder.itemView.setVisibility(View.VISIBLE);
                holder.dividerView.setVisibility(View.GONE);

                if ("goods".equals(item.content_type)) {
                    holder.badgeView.setVisibility(View.VISIBLE);
                    // Setting a listener makes the badge clickable, so taps on it are handled here
                    // and do nothing.
                    holder.badgeView.setOnClickListener(new NoOpClickListener(this));
                } else {
                    holder.badgeView.setVisibility(View.GONE);
                }

                holder.titleView.setText(item.message);
            }
            // The subtitle is set for every type-0 row, whether it is an order row or not.
            holder.subtitleView.setText(item.chat_desc);
        } else {
            if ("create_order".equals(item.content_type)) {
                holder.itemView.setVisibility(View.GONE);
                holder.dividerView.setVisibility(View.VISIBLE);

                holder.contentView.setText(item.message);
                holder.timeView.setText("￥" + item.order_total_amount);

                // Same pattern as the type-0 order row, but used for orders the other party
                // created.
                holder.dividerView.setOnClickListener(new OpenOrderFromCreateClickListener(this, item));
            } else {
                holder.itemView.setVisibility(View.VISIBLE);
                holder.dividerView.setVisibility(View.GONE);

                holder.titleView.setText(item.message);
            }
            holder.subtitleView.setText(item.chat_desc);
        }

        return convertView;
    }
}

/*
 * Feeds the conversation list; each row shows a thumbnail, store name, time, peer name, an
 * HTML-rendered last message abstract and an unread dot. SystemMessageActivity creates it over its
 * messageList and, on later refreshes, hands the list over again through setMessages before
 * notifying changes. Rows reuse their inflated views through a MessageViewHolder kept in the view
 * tag.
 */
package com.branomex.upifa.supplier.msg;

import android.annotation.SuppressLint;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.branomex.image.cache.ImageLoader;
import com.branomex.upifa.supplier.R;
import com.branomex.upifa.supplier.model.MessageItem;

import java.util.List;

/**
 * 在线咨询消息列表适配器
 */
final class MessageListAdapter extends BaseAdapter {
    final SystemMessageActivity activity;
    private List<MessageItem> messages;

    /**
     * The raw List is stored as given; callers pass a list of MessageItem, which getView casts
     * each element to.
     */
    public MessageListAdapter(SystemMessageActivity activity, List list){
        this.activity = activity;
        this.messages = list;
    }

    /**
     * Only replaces the reference; the caller must call notifyDataSetChanged afterwards for the
     * rows to update.
     */
    public final void setMessages(List<MessageItem> messages) {
        this.messages = messages;
    }

    @Override
    public final int getCount() {
        return messages.size();
    }

    @Override
    public final Object getItem(int position) {
        return messages.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return 0;
    }

    @SuppressLint("InflateParams")
    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        MessageItem item = messages.get(position);
        MessageViewHolder holder = null;
        // A new row is inflated and its views looked up once; a recycled row takes its holder back
        // from the tag.
        if (convertView == null) {
            holder = new MessageViewHolder(this);
            // Inflating with a null parent is what the suppressed lint warning refers to; the
            // layout root's params are then not resolved against the list.
            convertView = LayoutInflater.from(activity.context).inflate(R.layout.message_item_layout, null);
            holder.storeNameView = (TextView) convertView.findViewById(R.id.store_name_label);
            holder.timeView = (TextView) convertView.findViewById(R.id.time_label);
            holder.peerNameView = (TextView) convertView.findViewById(R.id.peer_name_label);
            holder.lastMessageView = (TextView) convertView.findViewById(R.id.last_message_label);
            holder.thumbView = (ImageView) convertView.findViewById(R.id.message_item_thumb);
            holder.unreadDot = (ImageView) convertView.findViewById(R.id.message_item_unread);
            convertView.setTag(holder);
        } else {
            holder = (MessageViewHolder)convertView.getTag();
        }

        // 显示缩略图
        holder.thumbView.setImageResource(R.drawable.ic_bg_def_product);
        if(item.thumb != null && !"".equals(item.thumb)){
            ImageLoader.getInstance(activity.context).DisplayImage(item.thumb, holder.thumbView, false);
        }

        // 内容
        holder.storeNameView.setText(item.store_name);
        holder.timeView.setText(item.utime);
        holder.peerNameView.setText(item.peer_name);
        // The abstract is parsed as HTML, so markup in it is rendered as styled text rather than
        // shown literally.
        Spanned span = Html.fromHtml(item.last_msg_abstract);
        holder.lastMessageView.setText(span);

        // 未读状态
        if(item.is_last_read == 0){
            holder.unreadDot.setVisibility(View.VISIBLE);
        } else {
            holder.unreadDot.setVisibility(View.INVISIBLE);
        }
        return convertView;
    }
}

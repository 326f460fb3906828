/*
 * Binds a list of messages to rows of Android's two-line list layout, with the title in the first
 * text view and the formatted date in the second. A tap on a row starts MessageWebViewActivity
 * with the message's url and title as extras. The adapter keeps the list it was given rather than
 * a copy, so the row count and contents follow that list, and any change to it must be reported to
 * the adapter.
 */
package com.obtarel.mj;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obtarel.mj.model.Message;
import com.obtarel.mj.util.DateFormatter;

import java.util.List;

/**
 * The stored messages, newest first: a title and its date each; a tap opens the message's page.
 */
final class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.Holder> {

    private final MessageActivity activity;
    private final List<Message> messages;

    MessageAdapter(MessageActivity activity, List<Message> messages) {
        this.activity = activity;
        this.messages = messages;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_2, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        Message message = messages.get(position);
        holder.title.setText(message.getTitle());
        // The stored date is in seconds, and the formatter takes milliseconds: 1700000000 becomes
        // 1700000000000. The long literal keeps the product in long arithmetic.
        holder.date.setText(DateFormatter.getInstance().formatDate(message.getDate() * 1000L));
        // The listener is set again on every bind because a recycled row still holds the listener
        // of the message it showed before.
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(activity, MessageWebViewActivity.class);
            intent.putExtra("url", message.getUrl());
            intent.putExtra("title", message.getTitle());
            activity.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    static final class Holder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView date;

        Holder(View view) {
            super(view);
            // text1 and text2 are the ids in simple_list_item_2, which onCreateViewHolder
            // inflates; with any other layout these lookups could return null.
            title = view.findViewById(android.R.id.text1);
            date = view.findViewById(android.R.id.text2);
        }
    }
}

/*
 * Shows a private copy of the expiring episodes, each with title, medium-format expiry date and
 * thumbnail. A tap removes that episode from the copy with an item-removal animation, then asks
 * the fragment to open it; getEpisodeCount lets the fragment see how many remain.
 */
package com.obtarel.mj.fragments;

import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.obtarel.mj.R;
import com.obtarel.mj.model.Episode;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Date;

/**
 * The episodes that expire soon, in the dialog of {@link MainFragment}. A tap opens one and takes
 * it off the list; the dialog closes on return once none is left.
 */
final class ExpiringEpisodesAdapter extends RecyclerView.Adapter<MainFragment$ExpiringEpisodeViewHolder> {

    private final MainFragment fragment;
    private final ArrayList<Episode> episodes;

    ExpiringEpisodesAdapter(MainFragment fragment, ArrayList<Episode> episodes) {
        this.fragment = fragment;
        // Copied so removals on tap leave the caller's list intact.
        this.episodes = new ArrayList<>(episodes);
    }

    int getEpisodeCount() {
        return episodes.size();
    }

    @Override
    public int getItemCount() {
        return episodes.size();
    }

    @Override
    public MainFragment$ExpiringEpisodeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MainFragment$ExpiringEpisodeViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_expiring_episode, parent, false));
    }

    @Override
    public void onBindViewHolder(MainFragment$ExpiringEpisodeViewHolder holder, int position) {
        Episode episode = episodes.get(position);
        holder.title.setText(episode.getTitle());
        holder.expiration.setText(DateFormat.getMediumDateFormat(fragment.getContext())
                .format(new Date(episode.getExpDate() * 1000L)));
        if (episode.getGridImageUrl() != null && !episode.getGridImageUrl().isEmpty()) {
            Picasso.get().load(episode.getGridImageUrl()).into(holder.thumbnail);
        } else {
            // Clears any earlier picture and pending load when there is no URL, so a reused row
            // never shows another episode's thumbnail.
            Picasso.get().cancelRequest(holder.thumbnail);
            holder.thumbnail.setImageDrawable(null);
        }
        holder.itemView.setOnClickListener(v -> {
            // Looked up at tap time rather than by the bound position, because earlier removals
            // shift positions; -1 means it is already gone, e.g. after a second tap, and the
            // episode is still opened.
            int index = episodes.indexOf(episode);
            if (index != -1) {
                episodes.remove(index);
                notifyItemRemoved(index);
            }
            fragment.openEpisode(episode);
        });
    }
}

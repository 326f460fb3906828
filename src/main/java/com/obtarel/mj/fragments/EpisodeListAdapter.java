/*
 * Backs one magazine's grid. refresh loads that magazine's episodes from the database into a fresh
 * list and hands the adapter to the fragment's applyRankingFilter. Each row's view type comes from
 * its ad type first and its episode type second, and binding fills the matching holder. Grid
 * images load through Picasso tagged with this adapter, so pause and refresh stop and restart all
 * of its loads together.
 */
package com.obtarel.mj.fragments;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.obtarel.mj.R;
import com.obtarel.mj.db.Database;
import com.obtarel.mj.util.AppUtils;
import com.obtarel.mj.model.Episode;
import com.obtarel.mj.model.Magazine;
import com.obtarel.mj.model.Manga;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * The grid of one magazine page of {@link MainFragment}: its header, episodes and ads, as the
 * database holds them, sorted and filtered by the fragment. A tap opens the episode.
 */
final class EpisodeListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Values returned by getItemViewType and switched on in onCreateViewHolder; any value not
     * listed there builds a plain episode holder.
     */
    private static final int TYPE_EPISODE = 0;
    private static final int TYPE_FIRST = 1;
    private static final int TYPE_WIDE = 2;
    private static final int TYPE_AD = 3;
    private static final int TYPE_DFP = 4;

    private final MainFragment fragment;
    private final Magazine magazine;
    /**
     * Replaced wholesale by refresh and setEpisodes; getEpisodes hands out this same list, not a
     * copy.
     */
    private ArrayList<Episode> episodes = new ArrayList<>();

    EpisodeListAdapter(MainFragment fragment, Magazine magazine) {
        this.fragment = fragment;
        this.magazine = magazine;
        // Fills the list at once, so applyRankingFilter already runs while the adapter is still
        // being constructed.
        refresh();
    }

    ArrayList<Episode> getEpisodes() {
        return episodes;
    }

    /**
     * Takes the given list without copying and redraws every row.
     */
    void setEpisodes(ArrayList<Episode> episodes) {
        this.episodes = episodes;
        notifyDataSetChanged();
    }

    /** Reads the magazine's episodes again and lets the fragment sort and filter them. */
    void refresh() {
        // Undoes pause, so image loads held back while the screen was paused go ahead.
        Picasso.get().resumeTag(this);
        // Copied, so later sorting or removal never alters the collection the database returned.
        episodes = new ArrayList<>(Database.getInstance().getEpisodes(magazine.getId()));
        // refresh does not notify by itself; sorting, filtering and redrawing are left to the
        // fragment, which receives the adapter.
        fragment.applyRankingFilter(this);
    }

    /** Image loads wait while the screen is paused. */
    void pause() {
        Picasso.get().pauseTag(this);
    }

    @Override
    public int getItemCount() {
        return episodes.size();
    }

    @Override
    public int getItemViewType(int position) {
        Episode episode = episodes.get(position);
        // Ad type is checked first, so an "amoad" or "dfp" row gets an ad view whatever its type;
        // otherwise type -1 gives the first-episode header, 1 the wide cell, and any other value,
        // e.g. 0 or 2, the normal episode cell.
        if ("amoad".equals(episode.getAdType())) {
            return TYPE_AD;
        } else if ("dfp".equals(episode.getAdType())) {
            return TYPE_DFP;
        } else if (episode.getType() == -1) {
            return TYPE_FIRST;
        } else if (episode.getType() == 1) {
            return TYPE_WIDE;
        }
        return TYPE_EPISODE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case TYPE_FIRST:
                return new MainFragment$FirstEpisodeViewHolder(inflater.inflate(R.layout.grid_item_first_episode, parent, false));
            case TYPE_WIDE:
                return new MainFragment$WideGridViewHolder(inflater.inflate(R.layout.grid_item_wide, parent, false));
            case TYPE_AD:
                return new MainFragment$AdViewHolder(inflater.inflate(R.layout.grid_item_ad, parent, false));
            case TYPE_DFP:
                return new MainFragment$DfpViewHolder(inflater.inflate(R.layout.grid_item_dfp, parent, false));
            default:
                return new MainFragment$EpisodeViewHolder(inflater.inflate(R.layout.grid_item_episode, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Episode episode = episodes.get(position);
        if (holder instanceof MainFragment$EpisodeViewHolder) {
            MainFragment$EpisodeViewHolder h = (MainFragment$EpisodeViewHolder) holder;
            h.title.setText(episode.getTitle());
            h.author.setText(AppUtils.getInstance().getAuthorNames(episode.getManga()));
            h.episode.setText(episode.getDisplayVolume());
            // The NEW badge shows for any read status other than 0.
            h.capNew.setVisibility(episode.getReadStatus() != 0 ? View.VISIBLE : View.GONE);
            // The inverse of availability: the read-ahead mark shows only for episodes not yet
            // available.
            h.readAheadIndicator.setVisibility(episode.isAvailable() ? View.GONE : View.VISIBLE);
            h.ribbon.setVisibility(episode.getGridRibbon() != 0 ? View.VISIBLE : View.GONE);
            load(episode, h.cover);
        } else if (holder instanceof MainFragment$FirstEpisodeViewHolder) {
            MainFragment$FirstEpisodeViewHolder h = (MainFragment$FirstEpisodeViewHolder) holder;
            h.tags.setText(episode.getTitle());
            h.ranking.setVisibility(episode.getRanking() != null ? View.VISIBLE : View.GONE);
            h.allEpAvail.setVisibility(episode.isAvailable() ? View.VISIBLE : View.GONE);
            h.activityCircle.setVisibility(View.GONE);
            load(episode, h.cover);
        } else if (holder instanceof MainFragment$WideGridViewHolder) {
            load(episode, ((MainFragment$WideGridViewHolder) holder).imageView);
        } else if (holder instanceof MainFragment$AdViewHolder) {
            MainFragment$AdViewHolder h = (MainFragment$AdViewHolder) holder;
            // An ad counts as seen once it is shown.
            h.cap.setVisibility(fragment.seenIds.add(episode.getId()) ? View.VISIBLE : View.GONE);
            load(episode, h.cover);
        }
        // Header rows (type -1) and ad rows stay unclickable; since each view type has its own
        // holders, those holders never carry a listener left by an episode row. Each bind replaces
        // the listener, so a recycled holder opens its current episode.
        if (episode.getType() != -1 && episode.getAdType() == null) {
            holder.itemView.setOnClickListener(v -> fragment.openEpisode(episode));
        }
    }

    /**
     * With a null or empty URL the pending load is cancelled and the image cleared, so a recycled
     * view neither keeps nor later receives a previous row's picture.
     */
    private void load(Episode episode, android.widget.ImageView view) {
        String url = episode.getGridImageUrl();
        if (url != null && !url.isEmpty()) {
            Picasso.get().load(url).tag(this).into(view);
        } else {
            Picasso.get().cancelRequest(view);
            view.setImageDrawable(null);
        }
    }
}

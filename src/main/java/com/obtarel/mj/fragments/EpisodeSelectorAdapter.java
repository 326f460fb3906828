/*
 * List adapter for the episode picker. It shows one row per episode with a volume label, a date
 * line and an unread marker. The row for the selected episode gets the selected style, but only
 * when that episode is also the fragment's current one. The date line shows the release date for
 * future episodes that are not yet available, and the expiry date for the others. Volume 0 rows
 * show readHistory's digest title instead of a volume label.
 */
package com.obtarel.mj.fragments;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obtarel.mj.R;
import com.obtarel.mj.db.Database;
import com.obtarel.mj.model.Episode;
import com.obtarel.mj.util.DateFormatter;

import java.util.ArrayList;

/**
 * The row source is the raw episodes list, so getCount and getItem follow it directly.
 */
final class EpisodeSelectorAdapter extends BaseAdapter {

    final PortraitEpisodeViewerFragment fragment;
    final ArrayList episodes;
    final Episode selectedEpisode;
    final Database readHistory;

    EpisodeSelectorAdapter(PortraitEpisodeViewerFragment fragment, ArrayList episodes, Episode selectedEpisode, Database readHistory) {
        this.fragment = fragment;
        this.episodes = episodes;
        this.selectedEpisode = selectedEpisode;
        this.readHistory = readHistory;
    }

    @Override
    public final int getCount() {
        return episodes.size();
    }

    @Override
    public final Object getItem(int i) {
        return (Episode) episodes.get(i);
    }

    @Override
    public final long getItemId(int i) {
        // Row ids are the positions, not episode ids.
        return i;
    }

    @Override
    public final @SuppressLint("ViewHolder") View getView(int i, View view, ViewGroup viewGroup) {

        // A new row is inflated on every call, and the recycled view passed in is discarded, so no
        // state carries over between rows.
        view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_episode_selector, viewGroup, false);
        Episode episode = (Episode) getItem(i);
        TextView volume = (TextView) view.findViewById(R.id.volume);
        TextView date = (TextView) view.findViewById(R.id.date);

        // Set the text formatting.
        if (selectedEpisode.getId() == fragment.currentEpisode.getId() && selectedEpisode.getId() == episode.getId()) {
            //noinspection deprecation
            volume.setTextAppearance(fragment.getContext(), R.style.bottomSheetSelected);
            //noinspection deprecation
            date.setTextAppearance(fragment.getContext(), R.style.bottomSheetSelected);
        } else {
            //noinspection deprecation
            volume.setTextAppearance(fragment.getContext(), R.style.bottomSheetNormal);
            //noinspection deprecation
            date.setTextAppearance(fragment.getContext(), R.style.bottomSheetNormal);
        }

        // Show volume number.
        volume.setText(fragment.getString(R.string.episode_volume_suffix3, episode.getVolume()));

        // Episode dates are in seconds and are scaled to milliseconds before comparing with the
        // clock, e.g. 5 becomes 5000. This branch is checked first, so a volume 0 episode with a
        // future date keeps its volume text rather than the digest title.
        if (1000L * episode.getAvailableDate() > System.currentTimeMillis() && !episode.isAvailable()) {
            // Show the release date while it is still in the future.
            date.setText(fragment.getString(R.string.issue_label_2, DateFormatter.getInstance().formatDate(1000L * episode.getAvailableDate())));
        } else if (episode.getVolume() == 0) { // Volume 0 shows the title instead.
            // The digest title replaces the volume text set just above, and the date line is
            // cleared.
            volume.setText(readHistory.getDigestTitle());
            date.setText(null);
        } else { // Show the expiry date
            // Shows the instant one second before expiry, e.g. expDate 100 gives 99000 ms.
            date.setText(fragment.getString(R.string.issue_label, DateFormatter.getInstance().formatDate((1000L * episode.getExpDate()) - 1000)));
        }

        // Show unread episodes.
        TextView unread = (TextView) view.findViewById(R.id.unread);
        // The unread marker is visible only when the volume isn't 0 and getReadPage returns -1 for
        // this episode. It uses Database.getInstance(), not readHistory.
        if (episode.getVolume() == 0 || Database.getInstance().getReadPage(episode.getId()) != -1) {
            unread.setVisibility(View.INVISIBLE);
        } else {
            unread.setVisibility(View.VISIBLE);
        }
        return view;
    }
}

/*
 * Backs the drawer's list with a mutable list of magazines and episodes that it shares with
 * NavDrawerFragment. The fragment fills the list through addItem and clearItems and reads rows
 * back by position.
 */
package com.obtarel.mj.fragments;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obtarel.mj.model.Episode;
import com.obtarel.mj.model.Identifiable;
import com.obtarel.mj.model.Magazine;

import java.util.List;

/**
 * The list of {@link NavDrawerFragment}: magazines, or while searching each magazine with its
 * matching episodes. A digest magazine (type 0) at the end is not a row: the drawer shows it apart,
 * so it is the entry one past the last row.
 */
final class MagazineAdapter extends BaseAdapter {

    private final NavDrawerFragment fragment;
    private final List<Identifiable> items;

    MagazineAdapter(NavDrawerFragment fragment, List<Identifiable> items) {
        this.fragment = fragment;
        this.items = items;
    }

    void addItem(Identifiable item) {
        items.add(item);
    }

    void clearItems() {
        items.clear();
    }

    /**
     * Unlike getItem, this returns null past the end, so getEntry(getCount()) yields the trailing
     * digest magazine that getCount leaves out.
     */
    Identifiable getEntry(int position) {
        return position < items.size() ? items.get(position) : null;
    }

    /**
     * Returns -1 when the magazine is absent, as List.indexOf does.
     */
    int positionOf(Magazine magazine) {
        return items.indexOf(magazine);
    }

    @Override
    public int getCount() {
        int size = items.size();
        Identifiable last = size == 0 ? null : items.get(size - 1);
        // Example: three magazines with the last of type 0 give a count of 2, and an empty list
        // gives 0.
        return last instanceof Magazine && ((Magazine) last).getType() == 0 ? size - 1 : size;
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return items.get(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is; every row uses the same layout, so the view is always
        // a TextView.
        TextView view = (TextView) (convertView != null ? convertView : LayoutInflater.from(parent.getContext())
                .inflate(android.R.layout.simple_list_item_activated_1, parent, false));
        Identifiable item = items.get(position);
        if (item instanceof Magazine) {
            view.setText(((Magazine) item).getTitle());
            view.setTypeface(fragment.typeface);
        } else {
            // Episode rows are indented by four spaces and show the volume after the title; they
            // keep the default typeface.
            Episode episode = (Episode) item;
            view.setText("    " + episode.getTitle() + " " + episode.getDisplayVolume());
        }
        return view;
    }
}

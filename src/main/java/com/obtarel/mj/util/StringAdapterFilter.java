/*
 * Filters an ArrayAdapter of strings with a contains match after normalising both sides. Hiragana
 * becomes katakana, full-width becomes half-width, and the result is lowercased. Android's Filter
 * runs performFiltering off the UI thread and then passes the result to publishResults, which
 * replaces the adapter's items with the matches. The candidates come from the copy made at
 * construction, not from the adapter.
 */
package com.obtarel.mj.util;

import android.widget.ArrayAdapter;
import android.widget.Filter;

import com.obtarel.mj.common.StringUtil;

import java.util.ArrayList;

public class StringAdapterFilter extends Filter {

    private final ArrayList<String> mList;
    private final ArrayAdapter<String> mAdapter;

    public StringAdapterFilter(ArrayAdapter<String> adapter, ArrayList<String> list) {
        mAdapter = adapter;
        // Copied so the candidate set stays the same even if the adapter's backing list is this
        // same list and is cleared in publishResults.
        mList = new ArrayList<>(list);
    }

    private String normalize(CharSequence s) {
        // Katakana conversion runs first and the width conversion second, so a full-width
        // uppercase letter and its half-width lowercase form normalise to the same character.
        return StringUtil.fullWidthToHalfWidth(StringUtil.hiraganaToKatakana(s)).toLowerCase();
    }

    @Override
    public final FilterResults performFiltering(CharSequence constraint) {
        FilterResults results = new FilterResults();
        // A null constraint leaves count at 0, which publishResults treats as no match.
        if (constraint != null) {
            ArrayList<String> newValues = new ArrayList<>();
            for (String value : mList) {
                // This is a contains match, not a prefix match. The constraint is normalized
                // again for every item.
                if (normalize(value).contains(normalize(constraint))) {
                    newValues.add(value);
                }
            }
            results.values = newValues;
            results.count = newValues.size();
        }

        return results;
    }

    @Override
    public final void publishResults(CharSequence constraint, FilterResults results) {
        // With no matches, the adapter keeps its previous items and is only marked invalid.
        if (results.count > 0) {
            mAdapter.clear();
            // This cast holds because performFiltering stores an ArrayList<String> whenever count
            // is above zero.
            for (String str : (ArrayList<String>) results.values) {
                mAdapter.add(str);
            }
            mAdapter.notifyDataSetChanged();
        } else {
            mAdapter.notifyDataSetInvalidated();
        }
    }
}

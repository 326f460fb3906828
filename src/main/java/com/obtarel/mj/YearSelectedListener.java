/*
 * Converts a spinner position into a birth year in activity.selectedYear, using -1 for none. It
 * enables the send button once a real year is chosen.
 */
package com.obtarel.mj;

import android.view.View;
import android.widget.AdapterView;

import java.util.Calendar;

// The birth year chosen in the spinner; the empty first entry means none
final class YearSelectedListener implements AdapterView.OnItemSelectedListener {
    final UserInfoActivity activity;
    YearSelectedListener(UserInfoActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Entries run newest first after the empty one, so position p is the year currentYear - p + 1.
        activity.selectedYear = position == 0 ? -1 : Calendar.getInstance().get(Calendar.YEAR) - position + 1;
        // sendButton may not be set yet. Choosing the empty entry later does not disable the
        // button again.
        if (activity.sendButton != null && position != 0) {
            activity.sendButton.setEnabled(true);
        }
    }
    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
        // -1 is the same "no year" value that position 0 produces.
        activity.selectedYear = -1;
    }
}

/*
 * Calls performClick on the spinner, which opens its list, when the finger lifts from the year
 * label. Returning true for every event consumes the whole gesture on the label.
 */
package com.obtarel.mj;

import android.view.MotionEvent;
import android.view.View;
import android.widget.Spinner;

// A tap on the year label opens the year spinner
final class YearLabelTouchListener implements View.OnTouchListener {
    final UserInfoActivity activity;
    final Spinner spinner;
    YearLabelTouchListener(UserInfoActivity activity, Spinner spinner) {
        this.activity = activity;
        this.spinner = spinner;
    }
    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // Reacting only to ACTION_UP opens the list once per tap rather than on every move event.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            spinner.performClick();
        }
        return true;
    }
}

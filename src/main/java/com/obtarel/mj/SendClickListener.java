/*
 * Saves the birth year and gender from UserInfoActivity's form into its preferences through a
 * single editor, then finishes the activity. Spinner position 0 is the empty entry, so it removes
 * any stored year instead of writing activity.selectedYear. If neither radio button is checked,
 * the stored gender is left unchanged. apply() writes in the background, so finish() does not wait
 * for the write.
 */
package com.obtarel.mj;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.Spinner;

// Keeps the chosen birth year and gender and closes the form
final class SendClickListener implements View.OnClickListener {
    final UserInfoActivity activity;
    final Spinner spinner;
    SendClickListener(UserInfoActivity activity, Spinner spinner) {
        this.activity = activity;
        this.spinner = spinner;
    }
    @Override
    public final void onClick(View view) {
        SharedPreferences.Editor editor = activity.mPrefs.edit();
        // The year goes under the key UserInfoActivity reads back, "birth_yaer".
        if (spinner.getSelectedItemPosition() == 0) {
            editor.remove("birth_yaer");
        } else {
            editor.putInt("birth_yaer", activity.selectedYear);
        }
        int checked = ((RadioGroup) activity.findViewById(R.id.radio_group)).getCheckedRadioButtonId();
        if (checked == R.id.radio_male) {
            editor.putString("gender", "male");
        } else if (checked == R.id.radio_female) {
            editor.putString("gender", "female");
        }
        editor.apply();
        activity.finish();
    }
}

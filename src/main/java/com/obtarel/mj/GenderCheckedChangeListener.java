/*
 * Radio-group listener for UserInfoActivity that enables the screen's send button.
 */
package com.obtarel.mj;

import android.widget.RadioGroup;

// Choosing a gender allows sending
final class GenderCheckedChangeListener implements RadioGroup.OnCheckedChangeListener {
    final UserInfoActivity activity;
    GenderCheckedChangeListener(UserInfoActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        // checkedId is -1 when the group is cleared. Then the button is left as it is, and it is
        // never disabled here. A null button is skipped.
        if (activity.sendButton != null && checkedId != -1) {
            activity.sendButton.setEnabled(true);
        }
    }
}

/*
 * Shows an OptionListView inside a ReportDialogFrame added to the activity's root content view,
 * and finishes the activity when asked to close.
 */
package com.elvovia.ad.internal.view;

import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

import androidx.navigation.Navigation$$ExternalSyntheticLambda0;

import com.elvovia.ad.AdReportDialogActivity;

public final class ReportDialogController {
    public final AdReportDialogActivity activity;

    public ReportDialogController(AdReportDialogActivity activity) {
        this.activity = activity;
    }

    public final void showDialog(OptionListView optionListView) {
        ReportDialogFrame reportDialogFrame = new ReportDialogFrame(this.activity, optionListView);
        // Setting even a null listener makes the frame clickable, so taps on the dialog are
        // consumed and do not reach the content view's own listener.
        reportDialogFrame.setOnClickListener(null);
        ViewGroup viewGroup = (ViewGroup) this.activity.findViewById(16908290);
        viewGroup.setBackgroundColor(0);
        viewGroup.setOnClickListener(new Navigation$$ExternalSyntheticLambda0(this, 10));
        viewGroup.addView(reportDialogFrame);
    }

    public final void onCloseClicked(View v) {
        closeActivity();
    }

    public final void closeActivity() {
        this.activity.finish();
        // Below SDK 34, the finish transition is replaced with no animation.
        if (Build.VERSION.SDK_INT < 34) {
            this.activity.overridePendingTransition(0, 0);
        }
    }
}

/*
 * Packages one of three no-argument fragment actions as a Runnable so it can be posted or
 * scheduled. The constructor's integer decides which action runs each time run() is called.
 */
package com.obtarel.mj.fragments;

public final class PortraitComicsViewerFragment$$ExternalSyntheticLambda5 implements Runnable {
    // Selects which of the fragment's runnables this instance runs.
    public final int $r8$classId;
    public final PortraitComicsViewerFragment f$0;

    public PortraitComicsViewerFragment$$ExternalSyntheticLambda5(PortraitComicsViewerFragment portraitComicsViewerFragment, int classId) {
        this.$r8$classId = classId;
        this.f$0 = portraitComicsViewerFragment;
    }

    @Override
    public final void run() {
        int classId = this.$r8$classId;
        PortraitComicsViewerFragment fragment = this.f$0;
        // Only ids 0 and 1 are matched explicitly; any other id, negatives included, runs the
        // default action.
        switch (classId) {
            case 0:
                PortraitComicsViewerFragment.$r8$lambda$9VVkpsJsMgY3MB_aL1l62UnopbE(fragment);
                return;
            case 1:
                PortraitComicsViewerFragment.$r8$lambda$0aXVzmhYzjWCwiLtaycM5Kkk5WQ(fragment);
                return;
            default:
                PortraitComicsViewerFragment.$r8$lambda$Tn_PKNsZsn1GbLczxl7l3_vR13Y(fragment);
                return;
        }
    }
}

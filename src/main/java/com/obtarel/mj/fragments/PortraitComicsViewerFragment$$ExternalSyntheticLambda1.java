/*
 * Wraps one of two fragment computations as a Callable, so code that expects a Callable can run it
 * and receive its result. The integer given at construction picks which computation runs.
 */
package com.obtarel.mj.fragments;

import java.util.concurrent.Callable;

public final class PortraitComicsViewerFragment$$ExternalSyntheticLambda1 implements Callable {
    // Selects which of the fragment's callables this instance runs.
    public final int $r8$classId;
    public final PortraitComicsViewerFragment f$0;

    public PortraitComicsViewerFragment$$ExternalSyntheticLambda1(PortraitComicsViewerFragment portraitComicsViewerFragment, int classId) {
        this.$r8$classId = classId;
        this.f$0 = portraitComicsViewerFragment;
    }

    @Override
    public final Object call() {
        int classId = this.$r8$classId;
        PortraitComicsViewerFragment fragment = this.f$0;
        // Id 0 runs the first computation and every other id runs the second, so an unexpected id
        // never throws here.
        switch (classId) {
            case 0:
                return PortraitComicsViewerFragment.$r8$lambda$H303j8Zu9CEmYEhJv2UCQjeWLTk(fragment);
            default:
                return PortraitComicsViewerFragment.$r8$lambda$bpwTwmRI7ux2Rt7jFeFjctX2HOo(fragment);
        }
    }
}

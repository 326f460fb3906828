/*
 * Runs the action chosen by the id given at construction on the stored target. Only id 8 is
 * handled, by calling tick on the target as a TimeoutTimer. Any other id throws
 * IllegalStateException with the id in its message, and a target of another type throws
 * ClassCastException.
 */
package com.ironsource;

import com.elvovia.ad.internal.time.TimeoutTimer;

/**
 * Runnable the shrinker merged from several lambdas; id 8 is a TimeoutTimer's next tick.
 */
public final class Ce$$ExternalSyntheticLambda2 implements Runnable {
    private final Object f$0;
    private final int $r8$classId;

    public Ce$$ExternalSyntheticLambda2(Object target, int classId) {
        this.f$0 = target;
        this.$r8$classId = classId;
    }

    @Override
    public void run() {
        if ($r8$classId != 8) {
            throw new IllegalStateException("unknown lambda " + $r8$classId);
        }
        ((TimeoutTimer) f$0).tick();
    }
}

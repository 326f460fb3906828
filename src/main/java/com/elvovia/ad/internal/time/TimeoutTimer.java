/*
 * Polls on a main-looper Handler once per interval until a deadline fixed at construction, 10
 * seconds later, has passed, and then calls the stored callback's onTimeout at most once. start
 * posts the first tick, and each tick either fires the timeout or posts the next one while a
 * callback is still held. cancel and the expiring tick both contend for the same callback field
 * under lock, and whichever clears it first wins.
 */
package com.elvovia.ad.internal.time;

import android.os.Handler;
import android.os.Looper;

import com.ironsource.Ce$$ExternalSyntheticLambda2;

public final class TimeoutTimer {
    public TimeoutCallback callback;
    public boolean cancelled;
    public final long deadlineMillis;
    public final Handler handler;
    public final long intervalMillis;
    public final Object lock;
    public final Clock owner;

    public TimeoutTimer(Clock owner, TimeoutCallback callback) {
        Object obj = new Object();
        this.lock = obj;
        this.cancelled = false;
        this.handler = new Handler(Looper.getMainLooper());
        this.owner = owner;
        // The deadline counts from construction, not from start, so a late start shortens the
        // polling window.
        this.deadlineMillis = System.currentTimeMillis() + 10000;
        this.intervalMillis = 1000L;
        this.callback = callback;
    }

    /**
     * Starts polling: the first tick runs after one interval.
     */
    public final void start() {
        scheduleNext();
    }

    public final void tick() {
        // The comparison is strict: with a deadline of 10000, a tick at exactly 10000 only
        // reschedules. The timeout fires on the first tick after that, so it can lag the deadline
        // by up to one interval.
        if (this.deadlineMillis < System.currentTimeMillis()) {
            TimeoutCallback callback;
            synchronized (this.lock) {
                callback = this.callback;
                if (callback == null) {
                    return;
                }
                this.callback = null;
                this.cancelled = true;
            }
            // The callback runs outside the lock.
            callback.onTimeout();
            return;
        }
        synchronized (this.lock) {
            if (this.callback == null) {
                return;
            }
        }
        scheduleNext();
    }

    /**
     * Returns false only after the timeout has fired. Before that it clears the callback, so the
     * next tick stops without rescheduling. cancelled stays false here, so repeated calls keep
     * returning true.
     */
    public final boolean cancel() {
        synchronized (this.lock) {
            if (this.cancelled) {
                return false;
            }
            this.callback = null;
            return true;
        }
    }

    public final void scheduleNext() {
        this.handler.postDelayed(new Ce$$ExternalSyntheticLambda2(this, 8), this.intervalMillis);
    }
}

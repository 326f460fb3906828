package com.obtarel.mj.fragments;

import com.obtarel.mj.event.EventBus;
import com.obtarel.mj.tracking.events.AdErrorEvent;

/**
 * Forwards every error message except those starting with "Disk cache" to the event bus as an
 * AdErrorEvent, with the message and the first argument; onCreate registers it and onDetach
 * removes it.
 */
final class MainFragment$18 implements com.amoad.h {
    final MainFragment fragment;

    MainFragment$18(MainFragment mainFragment) {
        this.fragment = mainFragment;
    }

    @Override
    public final void a(String str, String str2) {
        if (!str2.startsWith("Disk cache")) {
            String.valueOf(str2);
            EventBus.SELF.post(new AdErrorEvent(str2, str));
        }
    }
}

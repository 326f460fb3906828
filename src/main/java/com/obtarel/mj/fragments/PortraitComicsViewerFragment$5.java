/*
 * An IntentFilter subclass with an empty constructor and no members of its own.
 */
package com.obtarel.mj.fragments;

import android.content.IntentFilter;

class PortraitComicsViewerFragment$5 extends IntentFilter {
    public PortraitComicsViewerFragment$5() {
    }
}

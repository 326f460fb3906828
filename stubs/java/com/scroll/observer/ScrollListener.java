// Stand-in for the scroll observer of the in-feed video ad SDK (its library is not identified or
// served here): told the scroll offset of the list it watches, and when it is detached.
package com.scroll.observer;

public interface ScrollListener {
    void onScrolled(int offsetY);

    void onDetached();
}

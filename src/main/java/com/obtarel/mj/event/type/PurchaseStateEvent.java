/*
 * Pairs a product id with its new int state, both final and set once by the constructor.
 */
package com.obtarel.mj.event.type;

/** Posted on {@link com.obtarel.mj.event.EventBus}: a purchase's state changed (1: it failed). */
public final class PurchaseStateEvent {

    public final String productId;
    public final int state;

    public PurchaseStateEvent(String productId, int state) {
        this.productId = productId;
        this.state = state;
    }
}

/*
 * Receives the AdError for the failure; its message and cause may be null.
 */
package com.elvovia.ad.internal.context;

import com.elvovia.ad.internal.AdError;

/**
 * Called once when a required resource fails or the wait for them times out.
 */
public interface OnLoadError {
    void onError(AdError error);
}

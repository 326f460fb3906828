/*
 * Has one method with no arguments, so a lambda can implement it.
 */
package com.elvovia.ad.internal.context;

/**
 * Called once every required resource of an ad has loaded.
 */
public interface OnResourcesReady {
    void onReady();
}

/*
 * A callback with no arguments, so listeners learn nothing about which page started.
 */
package com.obtarel.mj.widget;

/** Told when a web view starts loading a page. */
public interface OnPageStartListener {
    void onPageStart();
}

/*
 * Static helpers that change an Android view's layout parameters or background, and find an
 * activity's root view. Each layout setter reads the view's current LayoutParams, overwrites one
 * or more fields, and hands the same object back through setLayoutParams so the change takes
 * effect. A null view goes to Assert.assertFailed and the method returns without changing
 * anything, while getRootView and setBackground just return on null.
 */
package io.repro.android.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import io.repro.android.Assert;

public class ViewUtils {

    /**
     * Requires the view to already carry LayoutParams, since only v itself is checked for null.
     */
    public static void setLayoutParamsSize(View v, int width, int height) {
        if (v == null) {
            Assert.assertFailed("v should not be null");
            return;
        }
        ViewGroup.LayoutParams lp = v.getLayoutParams();
        // Editing the fields alone does not relayout the view; the setLayoutParams call below is
        // what requests a new layout.
        lp.width = width;
        lp.height = height;
        v.setLayoutParams(lp);
    }

    /**
     * Follows activity, then window, then decor view, returning null at the first missing link.
     * peekDecorView does not create the decor view, so an activity whose content is not yet set
     * gives null here.
     */
    public static View getRootView(Activity activity) {
        if (activity == null) { return null; }
        Window window = activity.getWindow();
        if (window == null) { return null; }
        View decorView = window.peekDecorView();
        if (decorView == null) { return null; }
        // getRootView climbs to the topmost view of the hierarchy holding the decor view.
        return decorView.getRootView();
    }

    /**
     * View.setBackground arrived in API level 16; the annotation silences lint's check for that
     * call.
     */
    @SuppressLint("NewApi")
    public static void setBackground(View v, Drawable d) {
        if (v == null) { return; }
        v.setBackground(d);
    }

    /**
     * Changes only the height; the width stays as it was.
     */
    public static void setLayoutParamsHeight(View v, int height) {
        if (v == null) {
            Assert.assertFailed("v should not be null");
            return;
        }
        ViewGroup.LayoutParams lp = v.getLayoutParams();
        lp.height = height;
        v.setLayoutParams(lp);
    }

    /**
     * All four margins are written before one setLayoutParams call, so the view lays out once
     * instead of once per side.
     */
    public static void setLayoutParamsMargin(View v, int left, int top, int right, int bottom) {
        if (v == null) {
            Assert.assertFailed("v should not be null");
            return;
        }
        // This test guards the cast below, because a parent that hands out plain LayoutParams
        // would make the cast throw ClassCastException.
        if (!(v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) {
            Assert.assertFailed("the LayoutParams of v should be ViewGroup.MarginLayoutParams");
            return;
        }
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams)v.getLayoutParams();
        lp.leftMargin = left;
        lp.topMargin = top;
        lp.rightMargin = right;
        lp.bottomMargin = bottom;
        v.setLayoutParams(lp);
    }

    /**
     * Same checks as setLayoutParamsMargin, but only the bottom margin changes and the other three
     * keep their values.
     */
    public static void setLayoutParamsMarginBottom(View v, int bottom) {
        if (v == null) {
            Assert.assertFailed("v should not be null");
            return;
        }
        if (!(v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) {
            Assert.assertFailed("the LayoutParams of v should be ViewGroup.MarginLayoutParams");
            return;
        }
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams)v.getLayoutParams();
        lp.bottomMargin = bottom;
        v.setLayoutParams(lp);
    }

    /**
     * Changes only the left margin, keeping the same two checks.
     */
    public static void setLayoutParamsMarginLeft(View v, int left) {
        if (v == null) {
            Assert.assertFailed("v should not be null");
            return;
        }
        if (!(v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) {
            Assert.assertFailed("the LayoutParams of v should be ViewGroup.MarginLayoutParams");
            return;
        }
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams)v.getLayoutParams();
        lp.leftMargin = left;
        v.setLayoutParams(lp);
    }

    /**
     * Changes only the right margin, keeping the same two checks.
     */
    public static void setLayoutParamsMarginRight(View v, int right) {
        if (v == null) {
            Assert.assertFailed("v should not be null");
            return;
        }
        if (!(v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) {
            Assert.assertFailed("the LayoutParams of v should be ViewGroup.MarginLayoutParams");
            return;
        }
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams)v.getLayoutParams();
        lp.rightMargin = right;
        v.setLayoutParams(lp);
    }

    /**
     * Changes only the top margin, keeping the same two checks.
     */
    public static void setLayoutParamsMarginTop(View v, int top) {
        if (v == null) {
            Assert.assertFailed("v should not be null");
            return;
        }
        if (!(v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) {
            Assert.assertFailed("the LayoutParams of v should be ViewGroup.MarginLayoutParams");
            return;
        }
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams)v.getLayoutParams();
        lp.topMargin = top;
        v.setLayoutParams(lp);
    }

    /**
     * Maps size.x to width and size.y to height, so Point(200, 100) gives a view 200 wide and 100
     * high. The size argument itself is not null-checked.
     */
    public static void setLayoutParamsSize(View v, Point size) {
        if (v == null) {
            Assert.assertFailed("v should not be null");
            return;
        }
        ViewGroup.LayoutParams lp = v.getLayoutParams();
        lp.width = size.x;
        lp.height = size.y;
        v.setLayoutParams(lp);
    }

    /**
     * Changes only the width; the height stays as it was.
     */
    public static void setLayoutParamsWidth(View v, int width) {
        if (v == null) {
            Assert.assertFailed("v should not be null");
            return;
        }
        ViewGroup.LayoutParams lp = v.getLayoutParams();
        lp.width = width;
        v.setLayoutParams(lp);
    }

}

/*
 * Acts only when the animation ends, setting the captured view to GONE so it no longer takes up
 * layout space.
 */
package com.obtarel.mj.fragments;

import android.animation.Animator;
import android.view.View;

class PortraitComicsViewerFragment$3 implements Animator.AnimatorListener {
    public final View val$view;

    public void onAnimationCancel(Animator animator) {
    }

    public void onAnimationRepeat(Animator animator) {
    }

    public void onAnimationStart(Animator animator) {
    }

    public PortraitComicsViewerFragment$3(View view) {
        this.val$view = view;
    }

    public void onAnimationEnd(Animator animator) {
        this.val$view.setVisibility(View.GONE);
    }
}

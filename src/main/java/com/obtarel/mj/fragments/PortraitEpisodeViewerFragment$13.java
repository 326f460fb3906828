/*
 * Listens to the viewer's web view. While the transitioning flag is set, further in or out
 * animation requests are ignored, and the touch listener clears the flag on ACTION_UP. A
 * visibility change resets the web view's top margin.
 */
package com.obtarel.mj.fragments;

import android.content.res.TypedArray;
import android.util.TypedValue;
import android.view.ViewGroup;

import com.obtarel.mj.widget.WebViewListener;

final class PortraitEpisodeViewerFragment$13 implements WebViewListener {
    final PortraitEpisodeViewerFragment $this;

    PortraitEpisodeViewerFragment$13(PortraitEpisodeViewerFragment fragment) {
      this.$this = fragment;
    }

    @Override
    public final void onAnimateIn() {
      if (!this.$this.transitioning) {
        this.$this.transitioning = true;
        this.$this.animateIn();
      }
    }

    @Override
    public final void onAnimateOut() {
      if (!this.$this.transitioning) {
        this.$this.transitioning = true;
        this.$this.animateOut();
      }
    }

    @Override
    public final void onVisibilityChanged(boolean visible) {
      if (this.$this.webView != null) {
        if (visible) {
          // android.R.attr.actionBarSize
          int[] attrs = new int[1];
          attrs[0] = 16843499;
          TypedValue typedValue = new TypedValue();
          TypedArray typedArray = this.$this.getActivity().obtainStyledAttributes(typedValue.data, attrs);
          // With controls hidden, the top margin is the attribute's pixel size plus 25: 100 px
          // gives 125, and a missing attribute gives -1 plus 25, which is 24. With controls shown
          // it is 0.
          int i = this.$this.controlsHidden ? typedArray.getDimensionPixelSize(0, -1) + 25 : 0;
          typedArray.recycle();
          ((ViewGroup.MarginLayoutParams) this.$this.webView.getLayoutParams()).setMargins(0, i, 0, 0);
          this.$this.webView.getParent().requestLayout();
        }
        if ((this.$this.controlsHidden) && (visible) && (this.$this.viewPager.getCurrentItem() == 0)) {
          this.$this.hideControls();
        }
      }
    }
  }

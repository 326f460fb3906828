/*
 * Page-start listener that, unless the fragment is gone, hides the controls if they are shown and
 * then sets the web view's top margin. The margin is the styled attribute's size plus 25 while
 * controlsHidden is true and 0 otherwise, followed by a layout request on the parent.
 */
package com.obtarel.mj.fragments;

import android.content.res.TypedArray;
import android.util.TypedValue;
import android.view.ViewGroup;

import com.obtarel.mj.widget.OnPageStartListener;

final class PortraitEpisodeViewerFragment$19 implements OnPageStartListener {
    final PortraitEpisodeViewerFragment $this;

    PortraitEpisodeViewerFragment$19(PortraitEpisodeViewerFragment fragment) {
      $this = fragment;
    }

    @Override
    public final void onPageStart() {
      if (!$this.isGone()) {
        // Hiding comes first, so the margin below reads controlsHidden after hideControls has run.
        if (!$this.controlsHidden) {
          $this.hideControls();
        }
        // android.R.attr.actionBarSize
        int[] attrs = new int[1];
        attrs[0] = 16843499;
        TypedValue typedValue = new TypedValue();
        TypedArray typedArray = $this.getActivity().obtainStyledAttributes(typedValue.data, attrs);
        int topMargin = 0;
        if ($this.controlsHidden) {
          topMargin = typedArray.getDimensionPixelSize(0, -1) + 25;
        }
        typedArray.recycle();
        ((ViewGroup.MarginLayoutParams)$this.webView.getLayoutParams()).setMargins(0, topMargin, 0, 0);
        $this.webView.getParent().requestLayout();
      }
    }
  }

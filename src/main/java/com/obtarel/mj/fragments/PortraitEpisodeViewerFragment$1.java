/*
 * Consumes every touch, returning true even for null input, and passes each non-null event to the
 * view's own handler and then to the fragment's gesture detector.
 */
package com.obtarel.mj.fragments;

import android.view.MotionEvent;
import android.view.View;

final class PortraitEpisodeViewerFragment$1 implements View.OnTouchListener {
    final PortraitEpisodeViewerFragment $this;

    PortraitEpisodeViewerFragment$1(PortraitEpisodeViewerFragment fragment) {
      this.$this = fragment;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event)
    {
      if ((event != null) && (view != null))
      {
        int action = event.getAction();
        // ACTION_UP clears transitioning, which the WebViewListener checks before starting an
        // animation.
        if (action == 1) {
          this.$this.transitioning = false;
        }
        try
        {
          view.onTouchEvent(event);
        }
        catch (Exception ignored)
        {
        }
        if (this.$this.gestureDetector != null) {
          this.$this.gestureDetector.onTouchEvent(event);
        }
      }
      return true;
    }
  }

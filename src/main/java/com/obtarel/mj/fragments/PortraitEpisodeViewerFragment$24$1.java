/*
 * Runnable that lowers its thread's priority to 10, a background level on Android, and prefetches
 * the current content's page at the given index.
 */
package com.obtarel.mj.fragments;

import android.os.Process;

import com.obtarel.mj.api.ApiClient;

final class PortraitEpisodeViewerFragment$24$1 implements Runnable {
        final PortraitEpisodeViewerFragment$24 $this;
        final int pageIndex;

        PortraitEpisodeViewerFragment$24$1(PortraitEpisodeViewerFragment$24 outer, int pageIndex) {
          $this = outer;
          this.pageIndex = pageIndex;
        }

        @Override
        public final void run() {
          Process.setThreadPriority(10);
          ApiClient.getInstance().prefetchPage($this.fragment.content.getId(), pageIndex);
        }
      }

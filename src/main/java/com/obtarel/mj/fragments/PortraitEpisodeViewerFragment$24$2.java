/*
 * Runnable like PortraitEpisodeViewerFragment$24$1 that first lowers its thread's priority to 10
 * but prefetches at double the given index, so pageIndex 3 requests page 6.
 */
package com.obtarel.mj.fragments;

import android.os.Process;

import com.obtarel.mj.api.ApiClient;

final class PortraitEpisodeViewerFragment$24$2 implements Runnable {
        final PortraitEpisodeViewerFragment$24 $this;
        final int pageIndex;

        PortraitEpisodeViewerFragment$24$2(PortraitEpisodeViewerFragment$24 outer, int pageIndex) {
          $this = outer;
          this.pageIndex = pageIndex;
        }

        @Override
        public final void run() {
          Process.setThreadPriority(10);
          ApiClient.getInstance().prefetchPage($this.fragment.content.getId(), pageIndex * 2);
        }
      }

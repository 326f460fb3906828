/*
 * Runnable that, while the fragment is present, finds the pager view tagged with its position
 * string and starts a preroll request into that view's preroll_ad_holder. It records the view in
 * prerollViews and builds parameters from the manga, magazine and content ids and the page number.
 * These go to bd.a along with a $14$1 callback. Any exception from that call is recorded and
 * followed by access$10100, the same step the callback takes on failure.
 */
package com.obtarel.mj.fragments;

import android.view.View;
import android.widget.RelativeLayout;

import com.amoad.af;
import com.amoad.bd;
import com.obtarel.mj.App;
import com.obtarel.mj.R;
import com.obtarel.mj.model.Page;

final class PortraitEpisodeViewerFragment$14 implements Runnable {
    final PortraitEpisodeViewerFragment $this;
    final int position;
    final Page page;

    PortraitEpisodeViewerFragment$14(PortraitEpisodeViewerFragment fragment, int position, Page page)
    {
      $this = fragment;
      this.position = position;
      this.page = page;
    }

    @Override
    public final void run() {
      if (!this.$this.isGone()) {
        String sid = this.$this.getString(R.string.amoad_sid_preroll);
        long zoneId = this.$this.content.getManga().getId();
        long contentId = this.$this.content.getId();
        // If no view carries the tag, nothing is recorded or requested.
        View view = this.$this.viewPager.findViewWithTag(Integer.toString(this.position));
        if (view != null) {
          // The key is the distance from the current page index, so getPageIndex() 8 and position
          // 6 store the view under 2.
          this.$this.prerollViews.put(this.$this.getPageIndex() - this.position, view);
          String zoneID = Long.toString(zoneId);
          String pageKey = Integer.toString(this.page.getNumber());
          // The tag joins the manga id and page number, so manga 42 and page 7 give "42-7".
          String adTag = zoneID + "-" + pageKey;
          af parameters = new af(zoneID);
          parameters.a("manga_id", zoneID);
          parameters.a("magazine_id", Long.toString(this.$this.content.getMagazineId()));
          parameters.a("content_id", Long.toString(contentId));
          parameters.a("page", pageKey);

          try {
            bd.a(App.getAppContext(),
                    sid,
                    adTag,
                    (RelativeLayout)view.findViewById(R.id.preroll_ad_holder),
                    parameters,
                    new PortraitEpisodeViewerFragment$14$1(this, contentId));
          } catch (Exception e) {
            try {
              com.b.a.a.a_2.c().a(
                      new com.b.a.a.l("AMoAd NativePreRoll Error")
                              .a("errorType", e.getClass().getName()));
            } catch (Exception ignored) {}

            PortraitEpisodeViewerFragment.access$10100(this.$this);
          }
        }
      }
    }
  }

/*
 * Callback given to bd.a for one preroll slot, switching on adEvent.a. Success posts an
 * ImpressionEvent carrying the episode id it was built with. Failure and Empty each build an l
 * with the error label and their own case name as errorType, pass it to a_2.c().a and then call
 * access$10100 on the outer fragment. Any other value does nothing.
 */
package com.obtarel.mj.fragments;

import com.amoad.bj;
import com.amoad.s;
import com.obtarel.mj.event.EventBus;
import com.obtarel.mj.tracking.events.ImpressionEvent;

final class PortraitEpisodeViewerFragment$14$1 implements bj {

        final long episodeId;
        final PortraitEpisodeViewerFragment$14 $anonymous;

        PortraitEpisodeViewerFragment$14$1(PortraitEpisodeViewerFragment$14 outer, long episodeId) {
            super();
            this.$anonymous = outer;
            this.episodeId = episodeId;
        }

        @Override
        public final void a(String adId, s adEvent) {
          switch (adEvent.a) {
          case Success: {
            new StringBuilder("amoad loaded:").append(adId).append(", ").append(adEvent.b);
            EventBus.SELF.post(new ImpressionEvent(this.episodeId));
            return;
          }

          case Failure: {
            new StringBuilder("amoad failed to load:").append(adId).append(", ").append(adEvent.b);

            // A failure while recording the error is swallowed, so access$10100 still runs.
            try {
              com.b.a.a.a_2.c().a(
                 new com.b.a.a.l("AMoAd NativePreRoll Error")
                      .a("errorType", "Failure"));
            } catch (Exception ignored) {}

            PortraitEpisodeViewerFragment.access$10100(this.$anonymous.$this);
            return;
          }

          // Empty is handled the same way as Failure, differing only in the errorType value.
          case Empty: {
            new StringBuilder("amoad no fill:").append(adId).append(", ").append(adEvent.b);

            try {
              com.b.a.a.a_2.c().a(new com.b.a.a.l("AMoAd NativePreRoll Error")
                          .a("errorType", "Empty"));
            } catch (Exception ignored) {}

            PortraitEpisodeViewerFragment.access$10100(this.$anonymous.$this);
            return;
          }

          default:
            break;
        }
      }
    }

/*
 * File filter accepting any file whose name contains the episode id in decimal, so id 305 accepts
 * both 305.txt and list_305.
 */
package com.obtarel.mj.fragments;

import java.io.File;
import java.io.FileFilter;

final class PortraitEpisodeViewerFragment$22$1 implements FileFilter {
        final PortraitEpisodeViewerFragment$22 $anonymous;
        final long episodeId;

        PortraitEpisodeViewerFragment$22$1(PortraitEpisodeViewerFragment$22 outer, long episodeId) {
            this.$anonymous = outer;
            this.episodeId = episodeId;
        }

        @Override
        public final boolean accept(File file) {
          return file.getName().contains(Long.toString(episodeId));
        }
      }

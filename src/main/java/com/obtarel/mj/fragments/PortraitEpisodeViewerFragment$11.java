/*
 * Handles the Ion response for an episode's page list, and does nothing once the fragment is gone.
 * On HTTP 200 the text body is split into one page name per line. The count goes to the database
 * and the content, page URLs are built and split into left and right columns, the pager is set up,
 * and the raw body is saved to the cache file. Every other outcome shows an error or dismisses
 * loading, and all but a message-less exception also delete the cache file or finish the activity.
 */
package com.obtarel.mj.fragments;

import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Response;
import com.obtarel.mj.R;
import com.obtarel.mj.db.Database;
import com.obtarel.mj.util.FileUtil;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.ArrayList;

final class PortraitEpisodeViewerFragment$11 implements FutureCallback {
    final PortraitEpisodeViewerFragment $this;
    final File file;

    PortraitEpisodeViewerFragment$11(PortraitEpisodeViewerFragment fragment, File file) {
      this.$this = fragment;
      this.file = file;
    }

    @Override
    public final void onCompleted(Exception exception, Object result) {
      Response response = (Response) result;
      if (!this.$this.isGone()) {
        if (exception != null) {
          String message = exception.getMessage();
          // An exception without a message only dismisses the loading indicator and keeps the
          // cache file.
          if (message == null) {
            this.$this.dismissLoading();
          } else {
            // EBUSY gets its own toast; other errors show the failure message.
            if (message.contains("EBUSY")) {
              this.$this.showShortToastMessage("Device is busy.");
            } else {
              this.$this.showDataRetrievalFailureMessage(26);
            }
            this.$this.dismissLoading();
            FileUtil.deleteFile(this.file);
          }
        } else if ((response != null) && (response.getHeaders() != null)) {
          if (response.getHeaders().code() != 200) {
            this.$this.dismissLoading();
            this.$this.showShortToastMessage(R.string.err_http, Integer.valueOf(response.getHeaders().code()));
            this.$this.getActivity().finish();
            PortraitEpisodeViewerFragment.access$9600(this.$this);
          } else {
            String str = (String) response.getResult();
            // A body that begins with '<' after trimming is not taken as a page list: the cache
            // file is deleted, the activity finishes and handleError(4) runs.
            if ((str != null) && (!str.trim().startsWith("<"))) {
              String[] lines = str.trim().split("\n");
              int pageCount = lines.length;
              Database.getInstance().updatePageCount(this.$this.content.getId(), pageCount);
              this.$this.content.setNumPages(pageCount);
              this.$this.pageUrls = new ArrayList<>(pageCount);
              this.$this.leftPages = new ArrayList<>();
              this.$this.rightPages = new ArrayList<>();
              // an odd page count leaves the first right-hand slot (left-hand in reverse order) empty
              if (pageCount % 2 != 0 && !this.$this.reverseOrder) {
                this.$this.rightPages.add(null);
              } else if (pageCount % 2 != 0) {
                this.$this.leftPages.add(null);
              }
              // Lines are walked from last to first, so pageUrls ends in reverse line order, with
              // even k filling one column and odd k the other. For example, with 5 lines and
              // reverseOrder false, rightPages first gets the null pad, k=4,2,0 go left and k=3,1
              // go right, giving left [p4,p2,p0], right [null,p3,p1] and pageUrls
              // [p4,p3,p2,p1,p0].
              for (int k = pageCount - 1; k >= 0; k--) {
                String url = this.$this.content.getBaseUrl() + "/" + lines[k] + "?" + this.$this.content.getUpdatedDate();
                this.$this.pageUrls.add(url);
                if (k % 2 == 0) {
                  if (this.$this.reverseOrder)
                    this.$this.rightPages.add(url);
                  else
                    this.$this.leftPages.add(url);
                }
                else if (this.$this.reverseOrder) {
                  this.$this.leftPages.add(url);
                }
                else {
                  this.$this.rightPages.add(url);
                }
              }
              // Pager setup runs only after pageUrls, leftPages and rightPages are rebuilt, and
              // loading is dismissed after the page views update.
              this.$this.initPager(pageCount);
              this.$this.setupPager();
              this.$this.updatePageViews();
              this.$this.dismissLoading();
              Writer writer = null;
              try {
                // The body is written to the cache file only after the pager is built, and a
                // failed write or close is ignored, leaving the shown pages as they are.
                writer = new BufferedWriter(new FileWriter(this.file));
                writer.write(str);
              } catch (IOException ignored) {

              } finally {
                if (writer != null) {
                  try {
                    writer.close();
                  } catch (IOException ignored) {
                  }
                }
              }
            } else {
              FileUtil.deleteFile(this.file);
              this.$this.getActivity().finish();
              this.$this.handleError(4);
            }
          }
        } else {
          this.$this.handleError(27);
          this.$this.dismissLoading();
          FileUtil.deleteFile(this.file);
        }
      }
    }
  }

/*
 * Handles the Ion response for a page list like PortraitEpisodeViewerFragment$11, but hands the
 * body to applyPageList instead of parsing it here. On HTTP 200 with a body it applies the list,
 * dismisses loading and saves the body to the cache file. A null body deletes the file, finishes
 * the activity and calls handleError(25). A non-200 status toasts the code and finishes the
 * activity, and a missing response deletes the file.
 */
package com.obtarel.mj.fragments;

import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Response;
import com.obtarel.mj.R;
import com.obtarel.mj.util.FileUtil;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;

final class PortraitEpisodeViewerFragment$12 implements FutureCallback {
    final PortraitEpisodeViewerFragment $this;
    final File file;

    PortraitEpisodeViewerFragment$12(PortraitEpisodeViewerFragment fragment, File file) {
      this.$this = fragment;
      this.file = file;
    }

    @Override
    public final void onCompleted(Exception exception, Object result)
    {
      Response response = (Response) result;
      if (!this.$this.isGone()) {
        if (exception != null) {
          String str = exception.getMessage();
          if (str == null) {
            this.$this.dismissLoading();
          } else {
            // EBUSY gets its own toast, other errors the failure message; the cache file is deleted
            // whenever the exception has a message.
            if (str.contains("EBUSY")) {
              this.$this.showShortToastMessage("Device is busy.");
            } else {
              this.$this.showDataRetrievalFailureMessage(28);
            }
            this.$this.dismissLoading();
            FileUtil.deleteFile(this.file);
          }
        } else if ((response != null) && (response.getHeaders() != null)) {
          if (response.getHeaders().code() == 200) {
            String str = (String) response.getResult();
            if (str == null) {
              FileUtil.deleteFile(this.file);
              this.$this.getActivity().finish();
              this.$this.handleError(25);
            } else {
              // applyPageList runs before dismissLoading and the cache write comes last, so a
              // failed write leaves the applied pages in place.
              this.$this.applyPageList((String) response.getResult());
              this.$this.dismissLoading();
              Writer writer = null;
              try {
                writer = new BufferedWriter(new FileWriter(this.file));
                writer.write(str);
              } catch (IOException ignored) {

              } finally {
                if (writer != null) {
                  try {
                    writer.close();
                  }
                  catch (IOException ignored)
                  {
                  }
                }
              }
            }
          } else {
            // Any status other than 200 takes this branch, so 404 shows err_http with 404 and
            // closes the activity.
            this.$this.dismissLoading();
            this.$this.showShortToastMessage(R.string.err_http, Integer.valueOf(response.getHeaders().code()));
            this.$this.getActivity().finish();
            PortraitEpisodeViewerFragment.access$9600(this.$this);
          }
        } else {
          // A null response, or one without headers, reports handleError(24).
          this.$this.handleError(24);
          this.$this.dismissLoading();
          FileUtil.deleteFile(this.file);
        }
      }
    }
  }

/*
 * Handles the asynchronous OkHttp result of downloading one page image into a given file, then
 * shows it in a given ImageView. On success the response body is streamed into the file, and
 * decoding and display are posted to the view once writing ends. A 403 deletes the file and
 * reopens the viewer for the current comic. Other statuses go through onFailure, which deletes the
 * file and shows a retrieval-failure message. Each path first checks whether the fragment's
 * activity is gone.
 */
package com.obtarel.mj.fragments;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

class PortraitComicsViewerFragment$13 implements Callback {
    public final PortraitComicsViewerFragment this$0;
    public final File val$f;
    public final ImageView val$iv;

    /**
     * Entry point used by the default branch of the image-setting runnable to reach the private
     * showImage.
     */
    public static void $r8$lambda$EWMOb7q3PNYdsY3A1rTOy2xpe6k(PortraitComicsViewerFragment$13 callback, ImageView imageView, File file) {
        callback.showImage(imageView, file);
    }

    public PortraitComicsViewerFragment$13(PortraitComicsViewerFragment portraitComicsViewerFragment, File file, ImageView imageView) {
        this.this$0 = portraitComicsViewerFragment;
        this.val$f = file;
        this.val$iv = imageView;
    }

    /**
     * Runs for network errors and also from onResponse for unsuccessful statuses other than 403.
     * The file is deleted even when the activity is gone; the message is shown only while it is
     * alive.
     */
    public void onFailure(@NonNull Call call, @NonNull IOException iOException) {
        this.this$0.mFileUtil.delete(this.val$f);
        if (!this.this$0.isActivityDead()) {
            this.this$0.showDataRetrievalFailureMessage(16);
        }
    }

    public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
        // When the activity is gone, the response is closed and nothing is written or shown.
        if (!this.this$0.isActivityDead()) {
            if (response.isSuccessful()) {
                ResponseBody body = response.body();
                if (body != null) {
                    InputStream inputStream = null;
                    OutputStream outputStream = null;
                    try {
                        inputStream = body.byteStream();
                        outputStream = new FileOutputStream(this.val$f);
                        // Copies in 8 KB chunks. read returns -1 only at end of stream, which is
                        // the loop's single normal exit.
                        byte[] buffer = new byte[8192];
                        while (true) {
                            int read = inputStream.read(buffer);
                            if (read != -1) {
                                outputStream.write(buffer, 0, read);
                            } else {
                                // Both streams and the body are closed before posting, so the file
                                // is closed by the time showImage decodes it. Close errors are
                                // ignored.
                                if (inputStream != null) {
                                    try {
                                        inputStream.close();
                                    } catch (IOException unused) {
                                    }
                                }
                                if (outputStream != null) {
                                    try {
                                        outputStream.close();
                                    } catch (IOException unused2) {
                                    }
                                }
                                body.close();
                                // post runs the display step on the thread that owns the view, as
                                // view changes require.
                                this.val$iv.post(() -> showImage(this.val$iv, this.val$f));
                                return;
                            }
                        }
                    } catch (Throwable error) {
                        if (inputStream != null) {
                            try {
                                inputStream.close();
                            } catch (IOException unused3) {
                            }
                        }
                        if (outputStream != null) {
                            try {
                                outputStream.close();
                            } catch (IOException unused4) {
                            }
                        }
                        body.close();
                        throw error;
                    }
                } else {
                    // A successful response with a null body ends here without showing an image or
                    // a message.
                    return;
                }
            } else if (response.code() == 403) {
                response.close();
                this.this$0.mFileUtil.delete(this.val$f);
                this.this$0.openComicViewer(this.this$0.mComics.getId());
            } else {
                response.close();
                // Any other status reuses onFailure with the HTTP message, so it is handled like a
                // network error.
                onFailure(call, new IOException(response.message()));
            }
        } else {
            response.close();
        }
    }

    /**
     * Checks the activity again because this runs later, after the post. The fragment does the
     * decoding.
     */
    private void showImage(ImageView imageView, File file) {
        if (!this.this$0.isActivityDead()) {
            imageView.setImageBitmap(this.this$0.fileToBitmap(file));
        }
    }
}

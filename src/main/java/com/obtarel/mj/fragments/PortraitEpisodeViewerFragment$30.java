/*
 * Downloads one page image for an Rx pipeline. call() takes a URL string and returns an Observable
 * of the written file, or null when the request fails. OkHttp's execute() runs synchronously, so
 * the download blocks whatever thread the pipeline calls it on. A successful body is streamed into
 * the cache directory under a name that $32 later renames. The body is closed on the success,
 * failure and exception paths, and a Throwable that is not an Exception is rethrown after closing.
 */
package com.obtarel.mj.fragments;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import com.obtarel.mj.util.FileUtil;

import java.io.File;

import rx.Observable;
import rx.functions.Func1;
import rx.internal.util.ScalarSynchronousObservable;

final class PortraitEpisodeViewerFragment$30 implements Func1 {
    final PortraitEpisodeViewerFragment fragment;
    final OkHttpClient client;

    PortraitEpisodeViewerFragment$30(PortraitEpisodeViewerFragment portraitEpisodeViewerFragment, OkHttpClient client) {
        this.fragment = portraitEpisodeViewerFragment;
        this.client = client;
    }

    @Override
    public final Object call(Object value) {
        return download((String) value);
    }

    private Observable<File> download(String url) {
        ResponseBody body = null;
        Observable<File> ret = null;
        Request request;
        Response response;
        try {
            request = new Request.Builder().url(url).build();
            response = this.client.newCall(request).execute();
            body = response.body();
            if (response.isSuccessful()) {
                // The "!" marks a download that has not been completed yet
                File file = new File(this.fragment.cacheDir + "!" + PortraitEpisodeViewerFragment.toFileName(url));
                FileUtil.writeToFile(body.byteStream(), file, false);
                ret = ScalarSynchronousObservable.create(file);
                if (body != null) {
                    body.close();
                }
            } else if (body != null) {
                body.close();
            }
        } catch (Exception e) {
            if (body != null) {
                body.close();
            }
        } catch (Throwable t) {
            if (body != null) {
                body.close();
            }
            throw t;
        }
        return ret;
    }
}

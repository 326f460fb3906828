package com.obtarel.mj.fragments;

import c.ac;
import c.ah;
import c.ai;
import c.ak;
import c.am;

import com.obtarel.mj.util.FileUtil;

import java.io.File;

import rx.c.d_2;
import rx.e_2;
import rx.internal.util.g;

/**
 * Download step. It writes the body to a marked cache file and returns null on a failed response
 * or any exception.
 */
final class PortraitEpisodeViewerFragment$30 implements d_2 {
    final PortraitEpisodeViewerFragment fragment;
    final ac client;

    PortraitEpisodeViewerFragment$30(PortraitEpisodeViewerFragment portraitEpisodeViewerFragment, ac client) {
        this.fragment = portraitEpisodeViewerFragment;
        this.client = client;
    }

    @Override
    public final Object a(Object value) {
        return download((String) value);
    }

    private e_2<File> download(String url) {
        am body = null;
        e_2<File> ret = null;
        ah request;
        ak response;
        try {
            request = new ai().a(url).a();
            response = this.client.a(request).a();
            body = response.f();
            // Non-success responses only close the body and return null.
            if (response.c()) {
                // The "!" marks a download that has not been completed yet
                File file = new File(this.fragment.cacheDir + "!" + PortraitEpisodeViewerFragment.toFileName(url));
                FileUtil.writeToFile(body.c(), file, false);
                ret = g.a(file);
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
            // Errors that are not exceptions are rethrown after the body is closed.
            throw t;
        }
        return ret;
    }
}

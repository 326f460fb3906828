package com.branodex.android.ad.sdk;

import java.util.List;

public interface AdManager$AdResponseCallback {

    public void onStart();

    public void onFinish();

    /**
     * The throwable may be null; EmptyManager passes none.
     */
    public void onFailure(final String message, final Throwable throwable);

    @SuppressWarnings("rawtypes")
    public void onSuccess(final List advertisements);
}

/*
 * Abstract base for the SQLite and in-memory advertisement stores. It declares open, insert,
 * update, list, delete and close, and builds cleanup() purely on listAdvertisements and delete, so
 * cleanup works on either store. cleanup removes advertisements whose impression and click
 * reporting are both complete and keeps the rest, logging the counts.
 */
package com.branodex.android.ad.sdk.internal;

import android.util.Log;

import java.util.List;

/**
 * This is the interface that the underlying storage implementation (DB or memory) will conform to.
 * 
 */
abstract class GNAdStorage {
    private static final String TAG_NAME = "GNAdStorage";

    /**
     * Matches the -1 that SQLite returns from a failed insert.
     */
    public final static long INVALID_ROW_ID = -1;

    public abstract void open();

    public abstract long insert(final GNAdvertisement advertisement);

    public abstract void update(final GNAdvertisement advertisement);

    public abstract List listAdvertisements();

    protected abstract boolean delete(final GNAdvertisement advertisement);

    public abstract void close();

    public void cleanup() {
        int deleted = 0;
        int deleteFailed = 0;
        int kept = 0;

        // The cast is needed because listAdvertisements returns a raw List; any element that is
        // not a GNAdvertisement would throw ClassCastException here.
        for (final GNAdvertisement advertisement : (List<GNAdvertisement>) listAdvertisements()) {
            boolean finishedImpSending = false;
            // Only UNIMPED and a successfully sent impression count as finished; any other status
            // leaves the flag false, and the advertisement is kept.
            switch (advertisement.getImpStatus()) {
            case UNIMPED:
                finishedImpSending = true;
                break;
            case IMP_SENT_FINISHED_SUCCESSFULLY:
                finishedImpSending = true;
                break;
            }

            boolean finishedClickSending = false;
            switch (advertisement.getClickStatus()) {
            case UNCLICKED:
                finishedClickSending = true;
                break;
            case CLICK_SENT_FINISHED_SUCCESSFULLY:
                finishedClickSending = true;
                break;
            }

            // Example: UNIMPED with CLICK_SENT_FINISHED_SUCCESSFULLY is deleted, while a
            // successfully sent impression with any other click status is kept; a finished
            // advertisement without a record id is counted as a failed delete.
            if (finishedImpSending && finishedClickSending) {
                if (advertisement.getStorageRecordId() != null && delete(advertisement)) {
                    ++deleted;
                } else {
                    ++deleteFailed;
                }
            } else {
                ++kept;
            }
        }

        if (Log.isLoggable(TAG_NAME, Log.DEBUG)) {
            Log.d(TAG_NAME, "cleanup() finished for [" + this + "]. deleted=" + deleted + ", deleteFailed="
                    + deleteFailed + ", kept=" + kept);
        }
    }

}

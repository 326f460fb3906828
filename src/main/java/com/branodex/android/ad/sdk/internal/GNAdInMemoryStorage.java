/*
 * A single process-wide instance keeps advertisements in a HashMap keyed by ids from an AtomicLong
 * counter, offering the same operations as the SQLite storage without persistence. open() and
 * close() do nothing, so entries live for as long as the process does or until they are deleted.
 */
package com.branodex.android.ad.sdk.internal;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

/**
 * This class stores advertisement(metadata) in memory.
 * 
 */
class GNAdInMemoryStorage extends GNAdStorage {

    private static final GNAdInMemoryStorage instance = new GNAdInMemoryStorage();

    public static GNAdInMemoryStorage getInstance() {
        return instance;
    }

    private final HashMap<Long, GNAdvertisement> storage;
    private final AtomicLong autoIncrId;

    private GNAdInMemoryStorage() {
        super();
        this.storage = new HashMap<Long, GNAdvertisement>();
        this.autoIncrId = new AtomicLong();
    }

    @Override
    public void open() {
        // NOOP
    }

    @Override
    public long insert(GNAdvertisement advertisement) {
        // Ids start at 1 and grow with each insert, are not reused after deletes, and so never
        // equal INVALID_ROW_ID; as with the database, the id is not set on the advertisement.
        final long newId = autoIncrId.incrementAndGet();
        storage.put(newId, advertisement);
        return newId;
    }

    @Override
    public void update(GNAdvertisement advertisement) {
        final Long rowId = advertisement.getStorageRecordId();
        if (rowId != null) {
            // An id missing from the map is added as a new entry rather than ignored.
            storage.put(rowId, advertisement);
        }
    }

    @Override
    public List listAdvertisements() {
        final ArrayList<GNAdvertisement> ret = new ArrayList<GNAdvertisement>(storage.size());
        // Returns a new list, so callers can change it without affecting the map, but the
        // advertisements are the same objects; the order follows the HashMap.
        ret.addAll(storage.values());
        return ret;
    }

    @Override
    protected boolean delete(GNAdvertisement advertisement) {
        final Long rowId = advertisement.getStorageRecordId();
        if (rowId != null) {
            // True only if an entry existed under that id.
            return (storage.remove(rowId) != null);
        }
        return false;
    }

    @Override
    public void close() {
        // NOOP
    }

}

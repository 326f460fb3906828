package com.torvera.puree.storage;

/**
 * {@link PureeStorage} base class that adds record deletion.
 */
public abstract class EnhancedPureeStorage implements PureeStorage {
    /**
     * Deletes records of the given log type. Does nothing by default; subclasses override it.
     *
     * @param logType log type of the records
     * @param id      record id bound
     */
    public void delete(String logType, long id) {
    }
}

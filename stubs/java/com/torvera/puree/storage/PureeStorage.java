// Stand-in for puree's core (renamed cookpad puree-android; not served here): where buffered logs
// wait for their flush. EnhancedPureeStorage (a project file) adds deletion.
package com.torvera.puree.storage;

import java.util.List;

public interface PureeStorage {

    void insert(String type, String jsonLog);

    /** The oldest stored logs of a type, at most max of them, oldest first. */
    List<Record> select(String type, int max);

    final class Record {
        public final long id;
        public final String log;

        public Record(long id, String log) {
            this.id = id;
            this.log = log;
        }
    }
}

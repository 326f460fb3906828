// Stand-in for puree's core (renamed cookpad puree-android; not served here): the settings an
// output may change in configure.
package com.torvera.puree.outputs;

public final class OutputConfiguration {

    private int flushIntervalMillis = 2 * 60 * 1000;

    public int getFlushIntervalMillis() {
        return flushIntervalMillis;
    }

    public void setFlushIntervalMillis(int flushIntervalMillis) {
        this.flushIntervalMillis = flushIntervalMillis;
    }
}

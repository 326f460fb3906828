// Stand-in for puree's core (renamed cookpad puree-android; not served here): an output that gets
// each serialised log at once.
package com.torvera.puree.outputs;

import com.torvera.puree.storage.EnhancedPureeStorage;

import java.util.concurrent.ScheduledExecutorService;

public abstract class PureeOutput {

    protected OutputConfiguration conf;

    /** Called by Puree.initialize with the shared storage and thread. */
    public void initialize(EnhancedPureeStorage storage, ScheduledExecutorService executor) {
        conf = configure(new OutputConfiguration());
    }

    public OutputConfiguration configure(OutputConfiguration conf) {
        return conf;
    }

    public abstract void emit(String jsonLog);

    public abstract String type();
}

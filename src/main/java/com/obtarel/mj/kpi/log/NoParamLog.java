/*
 * Base for events with no payload; getEntries returns null rather than an empty string.
 */
package com.obtarel.mj.kpi.log;

import com.obtarel.mj.kpi.Log;

public abstract class NoParamLog extends Log {
    @Override
    protected String getEntries() {
        return null;
    }
}

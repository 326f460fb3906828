/*
 * Logs the root launch and records the magazine segment number as magazine_segment.
 */
package com.obtarel.mj.kpi.log;

import com.obtarel.mj.kpi.Log;

public class Root_Launch extends Log {
    private final int magazineSegment;

    public Root_Launch(int magazineSegment) {
        this.actType = "root.launch";

        this.magazineSegment = magazineSegment;
    }

    @Override
    protected String getEntries() {
        return "\"magazine_segment\":" + magazineSegment;
    }
}

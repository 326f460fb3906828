/*
 * Package-private base for unlock-page events. It writes from as a quoted string and content_id as
 * a number. Subclasses set actType and may append more fields after these two.
 */
package com.obtarel.mj.kpi.log;

import com.obtarel.mj.kpi.Log;

abstract class UnlockPage extends Log {
    private final String from;
    private final long contentId;

    UnlockPage(long contentId, String from) {
        this.from = from;
        this.contentId = contentId;
    }

    @Override
    protected String getEntries() {
        return "\"from\":\"" + from + "\"" + "," +
               "\"content_id\":" + contentId;
    }
}

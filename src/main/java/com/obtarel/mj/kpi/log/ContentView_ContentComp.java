/*
 * Logs that a piece of content was completed, writing its content_id and a Unix time.
 */
package com.obtarel.mj.kpi.log;

import com.obtarel.mj.kpi.Log;

public class ContentView_ContentComp extends Log {
    private final long contentId;

    public ContentView_ContentComp(long contentId) {
        actType = "content_view.content_comp";
        this.contentId = contentId;
    }

    @Override
    protected String getEntries() {
        // unixtime is taken when getEntries runs, not when the object is built. Dividing
        // milliseconds by 1000 truncates to whole seconds, so 1700000000999 ms becomes 1700000000.
        return "\"content_id\":"+contentId+","+
                "\"unixtime\":"+(System.currentTimeMillis()/1000);
    }
}

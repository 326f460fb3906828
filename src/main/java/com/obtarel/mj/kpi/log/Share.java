/*
 * Logs a share action with a content id, purpose, share type and route. The three-argument
 * constructor leaves shareType unset. getEntries writes all four fields, with the last three as
 * quoted strings.
 */
package com.obtarel.mj.kpi.log;

import com.obtarel.mj.kpi.Log;

public class Share extends Log {

    public static final String NORMAL = "normal";
    public static final String PRE_DOWNLOAD = "predownload";

    private final long shareContentId;
    /**
     * Not final because the three-argument constructor never assigns it. It then stays null and is
     * written as "share_type":"null".
     */
    private String shareType;
    private final String purpose;
    private final String route;

    public Share(long shareContentId, String purpose, String route) {
        this.actType = "share";
        this.shareContentId = shareContentId;
        this.purpose = purpose;
        this.route = route;
    }

    public Share(long shareContentId, String purpose, String shareType, String route) {
        this.actType = "share";
        this.shareContentId = shareContentId;
        this.purpose = purpose;
        this.shareType = shareType;
        this.route = route;
    }
    @Override
    protected String getEntries() {
        // For example, id 8 with purpose "p", share type "normal" and route "r" gives
        // "share_content_id":8,"purpose":"p","share_type":"normal","route":"r".
        return "\"share_content_id\":"+shareContentId+","+
                "\"purpose\":\""+purpose+"\","+
                "\"share_type\":\""+shareType+"\","+
                "\"route\":\""+route+"\"";
    }
}

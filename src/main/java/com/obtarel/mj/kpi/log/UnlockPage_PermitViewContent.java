/*
 * Logs that viewing content was permitted. It extends the unlock-page entries with one more field
 * holding the target as a string.
 */
package com.obtarel.mj.kpi.log;

public class UnlockPage_PermitViewContent extends UnlockPage {
    private final String to;

    public UnlockPage_PermitViewContent(long contentId, String from, String to) {
        super(contentId, from);
        this.actType = "unlock_page.permit_view_content";
        this.to = to;
    }


    @Override
    public String getEntries() {
        // Appends to the base entries, so order matters. For example, content 7, from "a" and to
        // "b" give "from":"a","content_id":7,"c_id":"b".
        return super.getEntries() + "," +
               "\"c_id\":\"" + to +"\"";
    }
}

/*
 * Logs a share tap on the unlock page by taking the parent's entry string and appending the share
 * destination as a quoted JSON field.
 */
package com.obtarel.mj.kpi.log;

public class UnlockPage_TapShare extends UnlockPage
{
    private final String to;

    public UnlockPage_TapShare(long contentId, String contentType, String to)
    {
        super(contentId, contentType);
        this.actType = "unlock_page.tap_share";
        this.to = to;
    }

    @Override
    public String getEntries()
    {
        return super.getEntries() + ",\"to\":" + '\"' + to + '\"';
    }
}

/*
 * Logs the same content and destination fields as its parent, but replaces the action type after
 * the parent constructor has set its own.
 */
package com.obtarel.mj.kpi.log;

public class UnlockPage_TapSharePost extends UnlockPage_TapShare
{
    public UnlockPage_TapSharePost(long contentId, String contentType, String to)
    {
        super(contentId, contentType, to);
        this.actType = "unlock_page.tap_share_post";
    }
}

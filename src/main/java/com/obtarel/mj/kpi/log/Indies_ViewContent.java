/*
 * Logs a view of indies content. It passes -1L as the first ViewContent constructor argument,
 * ahead of the content id, and isIgnorable returns false.
 */
package com.obtarel.mj.kpi.log;

public class Indies_ViewContent extends ViewContent {
    public Indies_ViewContent(long contentId, int page, String orientation, boolean isSample) {
        super(-1L, contentId, page, orientation, isSample);
        this.actType = "indies.view_content";
    }

    @Override
    public boolean isIgnorable() {
        return false;
    }
}

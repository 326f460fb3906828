/*
 * Logs page counts for a piece of content: the count of closed pages, script pages and script ad
 * pages, plus a type string. These keys use camelCase, unlike the snake_case keys of the other
 * events.
 */
package com.obtarel.mj.kpi.log;

import com.obtarel.mj.kpi.Log;

public class ContentView_ContentPage extends Log {
    private final long contentId;
    private final String type;
    private int closedPage;
    private int scriptPage;
    private int scriptAdPage;

    public ContentView_ContentPage(long contentId, String type, int closedPage, int scriptPage, int scriptAdPage) {
        actType = "content_view.content_page";
        this.contentId = contentId;
        this.type = type;
        this.closedPage = closedPage;
        this.scriptPage = scriptPage;
        this.scriptAdPage = scriptAdPage;
    }

    @Override
    protected String getEntries() {
        // For example, content 4, type "x" and counts 1, 2, 3 give
        // "content_id":4,"type":"x","closedPage":1,"scriptPage":2,"scriptAdPage":3. A null type
        // prints as the text null.
        return "\"content_id\":"+contentId+","+
                "\"type\":\""+type+"\","+
                "\"closedPage\":"+ closedPage+","+
                "\"scriptPage\":"+ scriptPage+","+
                "\"scriptAdPage\":"+ scriptAdPage;
    }
}

/*
 * Logs that a featured list section appeared. Its only field is section_id, written as a number.
 */
package com.obtarel.mj.kpi.log;

import com.obtarel.mj.kpi.Log;

public class FeaturedList_Appear extends Log {

    private long sectionId;

    public FeaturedList_Appear(long sectionId) {
        actType = "featured.list.appear";
        this.sectionId = sectionId;
    }

    @Override
    protected String getEntries() {
        return "\"section_id\":" + sectionId;
    }
}

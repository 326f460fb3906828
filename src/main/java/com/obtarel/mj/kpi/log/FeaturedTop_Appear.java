/*
 * Logs that the featured top screen appeared; it carries no entry fields.
 */
package com.obtarel.mj.kpi.log;

public class FeaturedTop_Appear extends NoParamLog {


    public FeaturedTop_Appear() {
        actType = "featured.top.appear";
    }
}

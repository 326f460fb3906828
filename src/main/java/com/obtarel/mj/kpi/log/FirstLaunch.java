/*
 * Logs the first launch with no fields; isIgnorable returns false.
 */
package com.obtarel.mj.kpi.log;

public class FirstLaunch extends NoParamLog {
    public FirstLaunch() {
        this.actType = "first_launch";
    }

    @Override
    public boolean isIgnorable() {
        return false;
    }
}

/*
 * A subclass sets actType and supplies getEntries. toJson joins them with the creation time into
 * one JSON object. For actType "open" and entries "\"id\":5" it gives
 * {"act_type":"open","act_time":t,"id":5}.
 */
package com.obtarel.mj.kpi;

/**
 * One client log of the older screens, sent through {@link KPI} as
 * {"act_type":"...","act_time":unix seconds,...entries}.
 */
public abstract class Log {
    protected String actType;
    /**
     * Whole seconds, fixed when the object is built rather than when it is stored or sent.
     */
    private final long actTime = System.currentTimeMillis() / 1000;

    /**
     * The event's own members, as JSON members without the braces, or null when it has none.
     */
    protected abstract String getEntries();

    /**
     * Whether the log may be dropped when client logs are limited; logs that must always reach the
     * server say false.
     */
    protected boolean isIgnorable() {
        return true;
    }

    public String getActType() {
        return actType;
    }

    public String toJson() {
        StringBuilder sb = new StringBuilder();
        sb.append("{\"act_type\":\"").append(actType).append("\",\"act_time\":").append(actTime);
        String entries = getEntries();
        // Null or empty entries add no comma, so the object closes right after act_time.
        if (entries != null && !entries.isEmpty()) {
            sb.append(',').append(entries);
        }
        return sb.append('}').toString();
    }
}

/*
 * Logs a tap on the viewer's direction button, turning the int direction into a quoted label.
 */
package com.obtarel.mj.kpi.log;

import com.obtarel.mj.kpi.Log;

public class Viewer_TapDirectionButton extends Log
{
    private int direction;

    public Viewer_TapDirectionButton(int direction)
    {
        actType = "viewer.tap_direction_button";
        this.direction = direction;
    }

    @Override
    protected String getEntries()
    {
        // Here 0 is written as "Vertical" and any other value as "Horizontal".
        return "\"direction\":\"" + (direction == 0 ? "Vertical" : "Horizontal") + "\"";
    }
}

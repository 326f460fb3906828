/*
 * Viewer-menu tap log that carries only the content id, under the indies-menu action type.
 */
package com.obtarel.mj.kpi.log;

public class ViewerMenu_TapIndiesMenu extends ViewerMenu_TapBase
{
    public ViewerMenu_TapIndiesMenu(long contentId)
    {
        super(contentId);
        this.actType = "viewer_menu.tap_indies_menu";
    }
}

/*
 * Lists the three orientations the viewer can prefer, Auto among them.
 */
package com.obtarel.mj2.viewer.usecase

enum class ViewerPreferredOrientation {
    Auto,
    Portrait,
    Landscape,
}

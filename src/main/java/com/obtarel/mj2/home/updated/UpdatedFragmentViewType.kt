/*
 * Names the three screen states that `showView` switches between.
 */
package com.obtarel.mj2.home.updated

enum class UpdatedFragmentViewType {
    Main, Loading, Error
}

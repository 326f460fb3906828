package com.obtarel.mj2.home.featured.ui

/** フィーチャーセクションタブの契約 */
interface FeaturedTabContract {
    /** フィーチャーセクションタブ上で操作をするときのリスナ */
    interface Listener
}

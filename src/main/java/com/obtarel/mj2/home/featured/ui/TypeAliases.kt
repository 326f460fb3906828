package com.obtarel.mj2.home.featured.ui

/** フィーチャーセクションタブ上で操作をするときのリスナ */
private typealias FeaturedTabListener = FeaturedTabContract.Listener

/*
 * Wraps each of the three card slots' image, loading icon and two label views in a GridManga of
 * type Normal. Each getter builds a new GridManga on every read, so no wrapper object is shared
 * between accesses.
 */
package com.obtarel.mj2.home.updated

import com.obtarel.mj.databinding.UpdatedListThreeCardBinding

internal val UpdatedListThreeCardBinding.first: GridManga
    get() = run {
        GridManga(imageViewFirst, loadingIconFirst, leftLabelFirst, rightLabelFirst, GridManga.GridType.Normal)
    }

internal val UpdatedListThreeCardBinding.second: GridManga
    get() = run {
        GridManga(imageViewSecond, loadingIconSecond, leftLabelSecond, rightLabelSecond, GridManga.GridType.Normal)
    }

internal val UpdatedListThreeCardBinding.third: GridManga
    get() = run {
        GridManga(imageViewThird, loadingIconThird, leftLabelThird, rightLabelThird, GridManga.GridType.Normal)
    }

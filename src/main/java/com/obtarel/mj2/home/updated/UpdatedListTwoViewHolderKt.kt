/*
 * Wraps the first and second card slots' views in Normal GridManga objects, created anew on every
 * property read.
 */
package com.obtarel.mj2.home.updated

import com.obtarel.mj.databinding.UpdatedListTwoCardBinding

internal val UpdatedListTwoCardBinding.first: GridManga
    get() = run {
        GridManga(imageViewFirst, loadingIconFirst, leftLabelFirst, rightLabelFirst, GridManga.GridType.Normal)
    }

internal val UpdatedListTwoCardBinding.second: GridManga
    get() = run {
        GridManga(imageViewSecond, loadingIconSecond, leftLabelSecond, rightLabelSecond, GridManga.GridType.Normal)
    }

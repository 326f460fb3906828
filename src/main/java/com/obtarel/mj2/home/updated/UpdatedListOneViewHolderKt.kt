/*
 * Builds a Wide GridManga from the single card's views, anew on every read.
 */
package com.obtarel.mj2.home.updated

import com.obtarel.mj.databinding.UpdatedListOneCardBinding

internal val UpdatedListOneCardBinding.first: GridManga
    get() = run {
        GridManga(imageViewFirst, loadingIconFirst, leftLabelFirst, rightLabelFirst, GridManga.GridType.Wide)
    }

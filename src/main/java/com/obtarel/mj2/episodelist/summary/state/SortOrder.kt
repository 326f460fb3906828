/*
 * Lists the two orderings that EpisodeListData carries in its sortOrder.
 */
package com.obtarel.mj2.episodelist.summary.state

enum class SortOrder {
    Ascending,
    Descending
}

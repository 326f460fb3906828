/*
 * Sorts Endroll entries by ascending index; the comparator keeps no state, so the shared instance
 * serves every caller.
 */
package com.obtarel.mj.viewer

import com.obtarel.mj.model.Endroll

/**
 * Orders link pages by their position in the episode's (or the series') endroll list.
 */
class EndrollOrderComparator : Comparator<Endroll> {
    override fun compare(o1: Endroll, o2: Endroll): Int = o1.index.compareTo(o2.index)

    companion object {
        val sharedInstance = EndrollOrderComparator()
    }
}

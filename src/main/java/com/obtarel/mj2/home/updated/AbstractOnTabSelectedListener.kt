/*
 * Gives every TabLayout.OnTabSelectedListener callback an empty body, so subclasses override only
 * the events they need.
 */
package com.obtarel.mj2.home.updated

import com.google.android.material.tabs.TabLayout

abstract class AbstractOnTabSelectedListener: TabLayout.OnTabSelectedListener {
    override fun onTabReselected(tab: TabLayout.Tab) {
    }

    override fun onTabSelected(tab: TabLayout.Tab) {
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
    }
}

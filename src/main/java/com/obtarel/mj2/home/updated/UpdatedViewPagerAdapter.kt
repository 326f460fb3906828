/*
 * Builds the pager's pages, mapping each position to a date from the list and handing that date's
 * day of week to UpdatedListFragment.generate.
 */
package com.obtarel.mj2.home.updated

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import java.util.Calendar
import java.util.Date

class UpdatedViewPagerAdapter(
    fragment: Fragment,
    val dates: List<Date>
) : FragmentStateAdapter(fragment.childFragmentManager, fragment.viewLifecycleOwner.lifecycle) {

    override fun createFragment(position: Int): Fragment {
        // The modulo wraps the index, so with seven dates position 9 reads dates[2]; the list must
        // not be empty.
        val date = dates[position % dates.size]
        val c = Calendar.getInstance()
        c.time = date
        // Gives 1 for Sunday through 7 for Saturday, in the default time zone.
        val dayOfWeek = c.get(Calendar.DAY_OF_WEEK)
        return UpdatedListFragment.generate(dayOfWeek)
    }

    // Effectively endless paging; positions wrap around the dates list.
    override fun getItemCount(): Int {
        return 2147483647
    }
}

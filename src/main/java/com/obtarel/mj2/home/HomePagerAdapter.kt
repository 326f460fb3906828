/*
 * Supplies the two pages of the home ViewPager2 from the host fragment's child fragment manager
 * and view lifecycle. The first page is FeaturedFragment or RecommendedFragment depending on the
 * flag, and the second is UpdatedFragment.
 */
package com.obtarel.mj2.home

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.obtarel.mj2.home.featured.FeaturedFragment
import com.obtarel.mj2.home.recommended.RecommendedFragment
import com.obtarel.mj2.home.updated.UpdatedFragment

class HomePagerAdapter(
    fragment: Fragment,
    private val useNewRecommendedTab: Boolean)
    : FragmentStateAdapter(fragment.childFragmentManager, fragment.viewLifecycleOwner.lifecycle) {
    override fun getItemCount(): Int {
        return 2
    }

    override fun createFragment(position: Int): Fragment {
        // ViewPager2 asks for positions 0 until getItemCount, which is 2. Any other position
        // throws IllegalStateException.
        return when (position) {
            0 -> {
                if (useNewRecommendedTab) {
                    FeaturedFragment()
                } else {
                    RecommendedFragment()
                }
            }
            1 -> UpdatedFragment()
            else -> throw IllegalStateException()
        }
    }
}

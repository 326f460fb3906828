/*
 * Extension functions on the updated-screen binding that keep a weekday TabLayout and a ViewPager2
 * in sync. The pager's adapter exposes a very large position range, and a page maps to a tab by
 * taking the position modulo `dates.size`. A tab tap moves the pager by the tab offset, and a
 * swipe selects the matching tab; both paths then restyle the tabs through `refreshTabLayout`.
 * `setupTabs` must run before `setUpdates`, because the latter selects a tab by index, and
 * `showView` switches between the content, loading and error layouts.
 */
package com.obtarel.mj2.home.updated

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.obtarel.mj.R
import com.obtarel.mj.databinding.FragmentUpdatedBinding
import com.obtarel.mj.databinding.UpdatedTabItemBinding
import com.google.android.material.tabs.TabLayout
import java.util.Calendar
import java.util.Date

fun FragmentUpdatedBinding.setReloadButtonClickListener(l: View.OnClickListener) {
    this.errorButton.setOnClickListener(l)
}

fun FragmentUpdatedBinding.setupTabs(
    context: Context,
    onTabClick: () -> Unit,
    onTabReselected: () -> Unit,
) {
    // One tab is built per entry of the days string array, and each tab's id is its array index.
    val inflater = LayoutInflater.from(context)
    val tabs = context.resources.getStringArray(R.array.days)
        .mapIndexed { index, weekdayText ->
            val binding = UpdatedTabItemBinding.inflate(inflater)
            binding.weekdayText.text = weekdayText
            tabLayout.newTab()
                .setCustomView(binding.root)
                .setId(index)
        }
    tabs.forEach { tab ->
        tab.customView?.setOnClickListener {
            onTabClick()
            tab.select()
        }
        tabLayout.addTab(tab)
    }

    // Selection is shown by the text styling in `refreshTabLayout` rather than by the built-in
    // indicator.
    tabLayout.setSelectedTabIndicator(null)
    tabLayout.addOnTabSelectedListener(object : AbstractOnTabSelectedListener() {
        override fun onTabSelected(tab: TabLayout.Tab) {
            // Until `setUpdates` installs the adapter, selecting a tab does nothing.
            val adapter = viewPager.adapter as? UpdatedViewPagerAdapter ?: return
            // Example with 7 dates: the current item is 1073741825, so `fromIndex` is 2. Tapping
            // tab 5 moves the pager by +3 to 1073741828. When a swipe has already selected the
            // tab, the offset is 0 and the pager stays where it is.
            val fromIndex = viewPager.currentItem % adapter.dates.size
            val toIndex = tab.position
            viewPager.setCurrentItem(
                viewPager.currentItem + (toIndex - fromIndex)
            )
            this@setupTabs.refreshTabLayout()
        }

        override fun onTabReselected(tab: TabLayout.Tab) {
            onTabReselected.invoke()
        }

    })
}

fun FragmentUpdatedBinding.setupViewPager(onSwipe: () -> Unit) {
    viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            val adapter = viewPager.adapter as UpdatedViewPagerAdapter
            // This is the same modulo mapping that tab selection uses, so page and tab agree in
            // both directions.
            val index = position % adapter.dates.size
            tabLayout.getTabAt(index)?.let {
                // The check stops the swipe callback and the reselection from firing when the tab
                // is already selected.
                if (!it.isSelected) {
                    onSwipe()
                    it.select()
                }
            }
            this@setupViewPager.refreshTabLayout()
        }
    })
}

fun FragmentUpdatedBinding.refreshTabLayout() {
    // `DAY_OF_WEEK` runs from Sunday (1) to Saturday (7), so today becomes a tab index from 0 to
    // 6.
    val todayIndex = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1
    (0 until tabLayout.tabCount).forEach {
        val customView = tabLayout.getTabAt(it)?.customView ?: return@forEach
        val binding = UpdatedTabItemBinding.bind(customView)
        val selected = tabLayout.getTabAt(it)?.isSelected == true
        if (selected) {
            val color = ContextCompat.getColor(binding.root.context, R.color.windows_blue)
            binding.weekdayText.setTextColor(color)
            binding.weekdayText.typeface = Typeface.DEFAULT_BOLD
        } else {
            // Unselected tabs use a fixed colour literal instead of a colour resource.
            binding.weekdayText.setTextColor(0xFFDCDADB.toInt())
            binding.weekdayText.typeface = Typeface.DEFAULT
        }

        binding.todayIndicator.visibility = if (it == todayIndex) {
            View.VISIBLE
        } else {
            // `INVISIBLE` rather than `GONE` keeps the indicator's space, so tab widths don't
            // shift between days.
            View.INVISIBLE
        }
    }
}

@SuppressLint("ResourceType")
fun FragmentUpdatedBinding.setUpdates(
    fragment: Fragment,
    dates: List<Date>,
) {
    viewPager.offscreenPageLimit = 1
    viewPager.adapter = UpdatedViewPagerAdapter(fragment, dates)

    // give the pager's inner RecyclerView a fixed id
    val rv = viewPager.children
        .filterIsInstance<RecyclerView>()
        .firstOrNull()
    rv?.id = 0xFFFFFF

    // The jump only happens while the pager is still at position 0, so a position it already holds
    // is not overwritten.
    if (viewPager.currentItem == 0) {
        // The jump is posted so it runs after the adapter is attached and the layout pass is done.
        root.post {
            // The index of the latest date becomes the starting tab. With 7 dates, `Int.MAX_VALUE
            // / 2` is 1073741823, which is divisible by 7, so the page modulo 7 equals `default`.
            val default = dates.indexOf(dates.maxByOrNull { it.time })
            // start in the middle so the pager can be swiped both ways
            viewPager.setCurrentItem(Int.MAX_VALUE / 2 + default, false)
            val tab = tabLayout.getTabAt(default)
            tab?.select()
        }
    }
}

fun FragmentUpdatedBinding.showView(type: UpdatedFragmentViewType) {
    // Exactly one of the three layouts is visible, and the others stay invisible but keep their
    // layout space.
    updatedTabLayout.visibility = if (type == UpdatedFragmentViewType.Main) View.VISIBLE else View.INVISIBLE
    loadingLayout.visibility = if (type == UpdatedFragmentViewType.Loading) View.VISIBLE else View.INVISIBLE
    networkErrorView.visibility = if (type == UpdatedFragmentViewType.Error) View.VISIBLE else View.INVISIBLE
}

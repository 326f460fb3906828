/*
 * Bottom sheet that lists table-of-contents entries, each a title and a page number, for a
 * ViewPager. Tapping an entry turns its page into a pager item, allowing for landscape two-page
 * spreads, the ltr reading direction and leftStart. It then moves the pager and closes the sheet.
 * The binding exists from onCreateView until onDestroy, and onViewCreated fills the list in
 * between. Once laid out, the sheet is forced fully expanded.
 */
package com.obtarel.mj.fragments

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout

import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.obtarel.mj.R
import com.obtarel.mj.common.getScreenOrientation
import com.obtarel.mj.databinding.BottomSheetComicsTocBinding
import com.obtarel.mj.databinding.VhComicsTocBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class ComicsTocBottomSheetDialog(
    private var viewPager: ViewPager?, private var list: List<Pair<String, Int>>,
    private val ltr: Boolean, private val leftStart: Boolean
) :
    BottomSheetDialogFragment() {
    // The system restores a sheet through this constructor, without its ViewPager: it closes.
    constructor() : this(null, emptyList(), false, false)

    /**
     * Set in onCreateView and cleared in onDestroy. Reading binding outside that window throws
     * through the !! operator.
     */
    private var _binding: BottomSheetComicsTocBinding? = null
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (viewPager == null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = BottomSheetComicsTocBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val manager = LinearLayoutManager(requireContext())
        // The divider's orientation is taken from the layout manager, so the lines always run
        // across the vertical list.
        val dividerItemDecoration = DividerItemDecoration(requireContext(), manager.orientation)
        val drawable = AppCompatResources.getDrawable(requireContext(), R.drawable.divider_horizontal_bright)
        dividerItemDecoration.setDrawable(drawable!!)
        binding.recyclerView.addItemDecoration(dividerItemDecoration)
        binding.recyclerView.layoutManager = manager
        // TocAdapter is an inner class and reads this dialog's list directly.
        binding.recyclerView.adapter = TocAdapter()
        hackPeekHeight(binding.root)
    }

    // Once laid out, expand the bottom sheet fully
    private fun hackPeekHeight(view: View) {
        // Any failure while setting up the listener is swallowed, and the sheet keeps its default
        // height.
        try {
            view.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // The listener removes itself first, so the expansion runs once and later
                    // layout passes leave the sheet alone.
                    view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    val dialog = dialog as BottomSheetDialog
                    val bottomSheetInternal =
                        dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) as FrameLayout
                    val behavior = BottomSheetBehavior.from(
                        bottomSheetInternal!!
                    )
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                    // A value of -1 equals BottomSheetBehavior.PEEK_HEIGHT_AUTO.
                    behavior.peekHeight = -1
                }
            })
        } catch (ignored: Throwable) {
        }
    }

    private fun isLandscape(): Boolean {
        // Both landscape and reverse landscape count as landscape, which switches the item maths
        // to two pages per item.
        val orientation = requireActivity().getScreenOrientation()
        return orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE ||
                orientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
    }

    inner class TocViewHolder(val binding: VhComicsTocBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(data: Pair<String, Int>) {
            // The page is shown as plain text from the pair's second value.
            binding.title.text = data.first
            binding.page.text = data.second.toString()
        }
    }

    inner class TocAdapter : RecyclerView.Adapter<TocViewHolder>() {
        /**
         * An empty list, as with the no-argument constructor, shows no rows.
         */
        override fun getItemCount() = list.size

        override fun onBindViewHolder(holder: TocViewHolder, position: Int) {
            holder.bind(list[position])
        }

        /**
         * The click listener is attached once per holder. It reads the holder's position only when
         * tapped, so a recycled holder still resolves the row it currently shows.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TocViewHolder {
            return TocViewHolder(
                VhComicsTocBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent, false
                )
            ).also { holder ->
                holder.binding.root.setOnClickListener { view -> onTocItemClick(holder, view) }
            }
        }
    }

    private fun onTocItemClick(holder: TocViewHolder, view: View) {
        // In landscape, integer division maps pages onto two-page items. For example, page 10
        // gives position 5 and page 9 gives 4, while portrait keeps page 10 as 10.
        val position = list[holder.adapterPosition].second / (if (isLandscape()) 2 else 1)
        val item = if (ltr) {
            // In ltr order with leftStart in landscape, position is used unchanged. Otherwise it
            // is one lower, so portrait page 10 becomes item 9.
            if (leftStart && isLandscape()) position else position - 1
        } else {
            // Right-to-left counts back from the last item. With 12 items and landscape position
            // 5, item is 7.
            viewPager!!.adapter!!.count - position
        }

        if (leftStart && !ltr) {
            if (isLandscape())
                // With leftStart, right-to-left and landscape, the item moves back one more. The
                // example above (12 items, page 10) ends on item 6.
                viewPager!!.setCurrentItem(item - 1)
            else
                viewPager!!.setCurrentItem(item)
        } else
            viewPager!!.setCurrentItem(item)

        // The sheet closes only after the pager has moved.
        dismiss()
    }

    companion object {
        // Bridge of the synthetic lambda class IndiesViewerVerticalFragment$$ExternalSyntheticLambda1 (a tapped chapter)
        @JvmStatic
        fun `$r8$lambda$YE0ufeySs5nPYADL5CVUNI7kn6g`(dialog: ComicsTocBottomSheetDialog, holder: TocViewHolder, view: View) {
            // Forwards to onTocItemClick, the same handler the adapter's click listener calls.
            dialog.onTocItemClick(holder, view)
        }
    }
}

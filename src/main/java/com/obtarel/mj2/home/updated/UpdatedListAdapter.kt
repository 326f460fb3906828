/*
 * Shows the mixed rows of the updated list: one-, two- and three-card rows, an ad row, two
 * sub-headers, an empty row and a footer. `getItemViewType` maps each row subclass to its
 * `ViewType` int. `onCreateViewHolder` turns that int back into a `ViewType` and inflates the
 * matching binding and holder. `onBindViewHolder` fills only the card rows and the ad row. Row
 * comparison is delegated to `UpdatedDiffCallback`.
 */
package com.obtarel.mj2.home.updated

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.obtarel.mj.databinding.ListItemUpdatedAdMaxBinding
import com.obtarel.mj.databinding.ListItemUpdatedEmptyBinding
import com.obtarel.mj.databinding.ListItemUpdatedFooterBinding
import com.obtarel.mj.databinding.ListItemUpdatedHeaderSubPreviousBinding
import com.obtarel.mj.databinding.ListItemUpdatedHeaderSubSuspendedBinding
import com.obtarel.mj.databinding.UpdatedListOneCardBinding
import com.obtarel.mj.databinding.UpdatedListThreeCardBinding
import com.obtarel.mj.databinding.UpdatedListTwoCardBinding

/**
 * `onItemClick` receives a title id and is handed only to the card holders.
 */
class UpdatedListAdapter(
    private val onItemClick: (titleId: Long) -> Unit,
) :
    ListAdapter<UpdatedListRowData, RecyclerView.ViewHolder>(
        UpdatedDiffCallback(),
    ) {
    /**
     * Each branch inflates with `attachToParent` set to false, because the RecyclerView attaches
     * the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (ViewType.fromTypeInt(viewType)) {
            ViewType.VIEW_TYPE_ONE_ROW -> {
                UpdatedListOneViewHolder(
                    UpdatedListOneCardBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false,
                    ),
                    onItemClick,
                )
            }

            ViewType.VIEW_TYPE_TWO_ROW -> {
                UpdatedListTwoViewHolder(
                    UpdatedListTwoCardBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false,
                    ),
                    onItemClick,
                )
            }

            ViewType.VIEW_TYPE_THREE_ROW -> {
                UpdatedListThreeViewHolder(
                    UpdatedListThreeCardBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false,
                    ),
                    onItemClick,
                )
            }

            ViewType.VIEW_TYPE_MAX_AD_ITEM -> {
                UpdatedListMaxAdItemViewHolder(
                    ListItemUpdatedAdMaxBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false,
                    )
                )
            }

            ViewType.VIEW_TYPE_SUB_HEADER_SUSPENDED -> {
                UpdatedSubHeaderSuspendedViewHolder(
                    ListItemUpdatedHeaderSubSuspendedBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false,
                    ),
                )
            }

            ViewType.VIEW_TYPE_SUB_HEADER_PREVIOUS -> {
                UpdatedSubHeaderPreviousViewHolder(
                    ListItemUpdatedHeaderSubPreviousBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false,
                    ),
                )
            }

            ViewType.VIEW_TYPE_EMPTY_ITEM -> {
                UpdatedEmptyItemViewHolder(
                    ListItemUpdatedEmptyBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false,
                    )
                )
            }

            ViewType.VIEW_TYPE_FOOTER -> {
                UpdatedFooterViewHolder(
                    ListItemUpdatedFooterBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false,
                    )
                )
            }
        }

    override fun getItemViewType(position: Int): Int {
        // Adding a row subclass requires a branch here, a `ViewType` entry and a holder; otherwise
        // this throws `IllegalStateException`.
        return when (getItem(position)) {
            is OneRow -> ViewType.VIEW_TYPE_ONE_ROW.value
            is TwoRow -> ViewType.VIEW_TYPE_TWO_ROW.value
            is ThreeRow -> ViewType.VIEW_TYPE_THREE_ROW.value
            is UpdatedListMaxAdItem -> ViewType.VIEW_TYPE_MAX_AD_ITEM.value
            is UpdatedSubHeaderSuspended -> ViewType.VIEW_TYPE_SUB_HEADER_SUSPENDED.value
            is UpdatedSubHeaderPrevious -> ViewType.VIEW_TYPE_SUB_HEADER_PREVIOUS.value
            is EmptyItem -> ViewType.VIEW_TYPE_EMPTY_ITEM.value
            is UpdatedFooter -> ViewType.VIEW_TYPE_FOOTER.value
            else -> throw IllegalStateException()
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Sub-header, empty and footer holders get no bind call, so their content comes only from
        // their layouts. Each cast relies on `getItemViewType` having chosen the holder type that
        // matches the row.
        when (holder) {
            is UpdatedListOneViewHolder -> holder.bind(getItem(position) as OneRow)
            is UpdatedListTwoViewHolder -> holder.bind(getItem(position) as TwoRow)
            is UpdatedListThreeViewHolder -> holder.bind(getItem(position) as ThreeRow)
            is UpdatedListMaxAdItemViewHolder -> holder.bind(getItem(position) as UpdatedListMaxAdItem)
        }
    }

    /**
     * The ints must stay unique, because `fromTypeInt` returns the first entry whose value
     * matches.
     */
    enum class ViewType(val value: Int) {
        VIEW_TYPE_ONE_ROW(1),
        VIEW_TYPE_TWO_ROW(2),
        VIEW_TYPE_THREE_ROW(3),
        VIEW_TYPE_MAX_AD_ITEM(4),
        VIEW_TYPE_SUB_HEADER_SUSPENDED(5),
        VIEW_TYPE_SUB_HEADER_PREVIOUS(6),
        VIEW_TYPE_EMPTY_ITEM(7),
        VIEW_TYPE_FOOTER(8),
        ;

        companion object {
            fun fromTypeInt(viewType: Int): ViewType {
                // An int that matches no entry yields null, and `!!` then throws
                // `NullPointerException`.
                return values().firstOrNull { it.value == viewType }!!
            }
        }
    }
}

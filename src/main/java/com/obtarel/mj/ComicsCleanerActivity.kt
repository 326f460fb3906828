/*
 * Lists the comics that loadComics returns, each with the disk size of its directory, and lets the
 * user check rows and delete those directories. onCreate reads the list on an io thread, measures
 * each comic's directory and streams Data rows into DCAdapter on the main thread while a
 * non-cancelable progress dialog is shown; completion then sorts by size. The options menu
 * switches the sort order or opens a delete confirmation, and the delete item is enabled only
 * while some row is checked, which the switch listener and the deletion callbacks keep current by
 * invalidating the menu. Both background jobs are held in compositeSubscription, which onDestroy
 * unsubscribes, and sortBy remembers the last order so a finished deletion re-sorts the same way.
 */
package com.obtarel.mj

import android.app.ProgressDialog
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.obtarel.mj.databinding.ActivityDataCleanerBinding
import com.obtarel.mj.databinding.RviDataCleanerBinding
import com.obtarel.mj.model.Comics
import com.obtarel.mj.util.MjUtil

import dagger.hilt.android.AndroidEntryPoint

import java.text.Collator
import java.util.Locale

import javax.inject.Inject

import rx.Observable
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription

@AndroidEntryPoint
class ComicsCleanerActivity : Hilt_ComicsCleanerActivity() {
    /**
     * Set in onCreate and cleared in onDestroy; reading binding while this is null throws.
     */
    private var _binding: ActivityDataCleanerBinding? = null
    private val binding get() = _binding!!
    /**
     * Created in onCreate before the load is subscribed, so the load's onError and onCompleted can
     * always dismiss it.
     */
    private var _progressDialog: ProgressDialog? = null
    private val progressDialog get() = _progressDialog!!
    @JvmField var adapter: DCAdapter? = null
    @Inject lateinit var mjUtil: MjUtil

    val compositeSubscription = CompositeSubscription()
    /**
     * Last order applied, SORT_BY_SIZE or SORT_BY_TITLE; each sort method writes it and the
     * deletion's onCompleted reads it.
     */
    var sortBy = SORT_BY_SIZE

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ActivityDataCleanerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Shown before the load starts and not cancelable, so the user cannot act on a partly
        // filled list.
        ProgressDialog(this).apply {
            isIndeterminate = true
            setMessage(getString(R.string.calculating))
            setCancelable(false)
            show()
        }.also { _progressDialog = it }

        ViewCompat.setOnApplyWindowInsetsListener(binding.root, this::onApplyWindowInsets)

        adapter = DCAdapter()
        binding.recyclerView.setAdapter(adapter)
        binding.recyclerView.setLayoutManager(LinearLayoutManager(this))

        // A single database read is split into one emission per comic, so each directory is
        // measured separately and rows appear one at a time.
        val observable = Observable.fromCallable { loadComics() }
                .flatMap { comicsList -> Observable.from(comicsList) }
                .map { comics ->
                    val dir = mjUtil.getComicsDir(comics.id, true)
                    val length = mFileUtil.calculateFileSize(dir)
                    Data(comics).apply { this.length = length }
                }

        // subscribeOn keeps the database and file-system work off the main thread; observeOn
        // delivers each Data on the main thread, where the adapter may be changed.
        compositeSubscription.add(observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Subscriber<Data>() {
                    // Sum of all measured sizes; for example, three comics measured at 0 bytes
                    // give 0, and onCompleted then shows the nothing-to-delete toast.
                    private var mTotal = 0L
                    override fun onNext(data: Data) {
                        mTotal += data.length
                        adapter?.add(data)
                    }

                    // Rows already added stay in the list, but no toast is shown and no sort is
                    // applied.
                    override fun onError(e: Throwable) {
                        if (progressDialog.isShowing) {
                            progressDialog.dismiss()
                        }
                    }

                    override fun onCompleted() {
                        // The dialog is not cancelable, so it closes only here, after every size
                        // has been computed, or in onError.
                        if (progressDialog.isShowing) {
                            progressDialog.dismiss()
                        }
                        if (mTotal <= 0) {
                            showLongToastMessage(R.string.no_comics_to_delete)
                        }
                        // Size order puts the comics that free the most space at the top once
                        // every size is known.
                        adapter?.sortBySize()
                    }
                })
        )

        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setSubtitle(R.string.delete_unit_comics)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_data_cleaner, menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Unsubscribing stops any pending onNext or onCompleted from reaching the adapter or binding
     * after the activity is gone.
     */
    override fun onDestroy() {
        _binding = null
        if (!compositeSubscription.isUnsubscribed) {
            compositeSubscription.unsubscribe()
        }
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
            R.id.action_delete -> adapter?.delete()
            R.id.action_sort_by_size -> adapter?.sortBySize()
            R.id.action_sort_by_title -> adapter?.sortByTitle()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        // Rerun through invalidateOptionsMenu whenever a check changes or a deletion finishes.
        menu.findItem(R.id.action_delete).isEnabled = adapter?.isChecked ?: false
        return super.onPrepareOptionsMenu(menu)
    }

    /**
     * The top background view is sized to the top bar inset so it fills the area behind the status
     * bar, while the root gets only side and bottom padding; returning CONSUMED stops the insets
     * from reaching child views.
     */
    private fun onApplyWindowInsets(v: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
        val bars = windowInsets.getInsets(
            WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout()
        )
        binding.topBackground.layoutParams?.let {
            it.height = bars.top
            binding.topBackground.layoutParams = it
        } ?: throw NullPointerException("null cannot be cast to non-null type android.view.ViewGroup.LayoutParams")
        v.setPadding(bars.left, 0, bars.right, bars.bottom)
        return WindowInsetsCompat.CONSUMED
    }

    private fun loadComics(): ArrayList<Comics> {
        return mDb.getComicsList()
    }

    /**
     * Owns the rows in display order; both sorts reorder dataList in place and then redraw
     * everything.
     */
    inner class DCAdapter : RecyclerView.Adapter<DCViewHolder>() {
        private var _adapterBinding: RviDataCleanerBinding? = null
        private val adapterBinding get() = _adapterBinding!!
        internal val dataList: ArrayList<Data> = ArrayList()

        init {
            // Item ids come from the comic id, so every row needs a distinct comic id.
            setHasStableIds(true)
        }

        /**
         * Appends at the end and notifies only that slot; with four rows, the new one goes to
         * index 4.
         */
        fun add(data: Data) {
            val position = dataList.size
            dataList.add(data)
            notifyItemInserted(position)
        }

        fun delete() {
            // Total of the checked rows' sizes, shown in the confirmation; checked rows of 10 MB
            // and 5 MB give 15 MB.
            var size = 0L
            for (data in dataList) {
                if (data.isChecked) {
                    size += data.length
                }
            }

            val msg = getString(R.string.delete_selected_comics, mFileUtil.getDisplayFileSize(size))
            AlertDialog.Builder(this@ComicsCleanerActivity)
                    .setMessage(msg)
                    .setPositiveButton(R.string.delete) { _, _ ->
                        findViewById<View>(R.id.activity_circle).visibility = View.VISIBLE
                        // Takes the checked entries from dataList on the main thread; deletion
                        // runs on the io thread in list order and stops at the first error.
                        val observable = Observable.from(dataList.filter { it.isChecked })
                                .filter { data -> data.isChecked }
                                .map { data ->
                                    mFileUtil.rm(mjUtil.getComicsDir(data.id))
                                    // Returned unchanged so the main-thread onNext can reset the
                                    // same object.
                                    data
                                }

                        compositeSubscription.add(observable.subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(object : Subscriber<Data>() {
                                    override fun onNext(data: Data) {
                                        // Zero length makes bind disable the row's switch, so a
                                        // deleted comic cannot be checked again.
                                        data.length = 0L
                                        data.isChecked = false
                                    }

                                    override fun onError(e: Throwable) {
                                        // An error is finished like a completion: the spinner
                                        // hides and the list redraws, with rows deleted before the
                                        // error already reset.
                                        onCompleted()
                                    }

                                    override fun onCompleted() {
                                        // isActivityDead being true means the views are not
                                        // touched at all.
                                        if (isActivityDead) {
                                            return
                                        }

                                        findViewById<View>(R.id.activity_circle).visibility = View.GONE

                                        // Deleted rows now have length 0, so in size order they
                                        // move to the end.
                                        if (sortBy == SORT_BY_SIZE)
                                            sortBySize()
                                        else
                                            sortByTitle()

                                        notifyDataSetChanged()

                                        // After a run without errors no row is still checked, so
                                        // the delete item becomes disabled.
                                        invalidateOptionsMenu()
                                    }
                                })
                        )
                    }
                    .setNegativeButton(R.string.cancel, null)
                    .create()
                    .apply { ownerActivity = this@ComicsCleanerActivity }
                    .show()
        }

        override fun getItemCount(): Int {
            return dataList.size
        }

        override fun getItemId(position: Int): Long {
            return dataList[position].id
        }

        /**
         * True when at least one row is checked; an empty list gives false.
         */
        val isChecked: Boolean
            get() {
                return dataList.any { it.isChecked }
            }

        override fun onBindViewHolder(holder: DCViewHolder, position: Int) {
            holder.bind(dataList[position])
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DCViewHolder {
            // The binding is kept in a field only while the holder is built and its listener
            // attached; onViewAttachedToWindow clears it.
            _adapterBinding = RviDataCleanerBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return DCViewHolder(adapterBinding).apply {
                // The position is read when the switch changes, not when the holder was created,
                // so the change lands on the row now bound; NO_POSITION means the holder has no
                // row and the change is dropped.
                adapterBinding.item.setOnCheckedChangeListener { buttonView, isChecked ->
                    if (buttonView.isShown) {
                        val position = adapterPosition
                        if (position != RecyclerView.NO_POSITION) {
                            dataList[position].isChecked = isChecked
                            // Posted so the rebind, which also updates the background, runs after
                            // this listener returns rather than inside it.
                            this@ComicsCleanerActivity.binding.recyclerView.post { notifyItemChanged(position) }
                            invalidateOptionsMenu()
                        }
                    }
                }
            }
        }

        override fun onViewAttachedToWindow(holder: DCViewHolder) {
            _adapterBinding = null
            super.onViewAttachedToWindow(holder)
        }

        fun sortBySize() {
            // Title order first, so items of equal size stay sorted by title
            sortByTitle()
            dataList.sortByDescending { it.length }
            notifyDataSetChanged()
            binding.recyclerView.setSelection(0, 0)
            sortBy = SORT_BY_SIZE
        }

        fun sortByTitle() {
            try {
                dataList.sortWith(object : Comparator<Data> {
                    val collator = Collator.getInstance(Locale.JAPANESE)

                    override fun compare(lhs: Data, rhs: Data): Int {
                        // Titles are compared with a collator for Japanese; equal titles, or two
                        // volumes of the same manga, are ordered by volume, so volumes of one
                        // manga stay in number order even when their titles differ.
                        val ret = collator.compare(lhs.title, rhs.title)
                        return if (ret == 0) {
                            lhs.volume.compareTo(rhs.volume)
                        } else if (lhs.comics.manga.id == rhs.comics.manga.id) {
                            lhs.volume.compareTo(rhs.volume)
                        } else ret
                    }
                })
                notifyDataSetChanged()
                binding.recyclerView.setSelection(0, 0)
                sortBy = SORT_BY_TITLE
            } catch (e: IllegalArgumentException) {
                // If sortWith throws IllegalArgumentException, plain title order is used instead.
                sortByTitleFallback()
            }
        }

        /**
         * Compares titles by String natural order without a volume tie-break; sortBy is stable, so
         * equal titles keep their previous order.
         */
        fun sortByTitleFallback() {
            dataList.sortBy { it.title }
            notifyDataSetChanged()
            binding.recyclerView.setSelection(0, 0)
            sortBy = SORT_BY_TITLE
        }
    }

    class Data(val comics: Comics) {
        /**
         * -1 until measured; bind enables the switch only for a length above 0.
         */
        var length: Long = -1L
        var isChecked: Boolean = false
        val id: Long get() = comics.id
        val title: String get() = comics.title
        val volume: Int get() = comics.volume
    }

    inner class DCViewHolder(val binding: RviDataCleanerBinding) : RecyclerView.ViewHolder(binding.root) {
        private fun setSwitchLabel(sw: SwitchCompat, data: Data) {
            val readableBytes = mFileUtil.getDisplayFileSize(data.length)
            val item = getString(
                R.string.data_cleaner_comics_item,
                data.title,
                readableBytes
            )
            // Text before the first newline is enlarged to 1.1x; from the newline to the end it is
            // shrunk to 0.85x and drawn in the secondary text color.
            val ind = item.indexOf('\n')
            val spannable = SpannableString(item)
            spannable.setSpan(RelativeSizeSpan(1.1f), 0, ind, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannable.setSpan(
                RelativeSizeSpan(.85f), ind,
                spannable.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            val textColor = ContextCompat.getColor(this@ComicsCleanerActivity,
                    android.R.color.secondary_text_light_nodisable)
            spannable.setSpan(ForegroundColorSpan(textColor), ind, spannable.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            sw.text = spannable
        }

        fun bind(data: Data) {
            binding.item.isChecked = data.isChecked
            // Rows with nothing on disk, or already deleted, cannot be checked.
            binding.item.isEnabled = data.length > 0
            if (binding.item.isChecked) {
                // Checked rows get a light grey background, unchecked rows none.
                binding.item.setBackgroundColor(0xffeeeeee.toInt())
            } else {
                binding.item.setBackgroundColor(Color.TRANSPARENT)
            }
            setSwitchLabel(binding.item, data)
        }
    }

    companion object {
        /**
         * Values stored in sortBy to pick the re-sort after a deletion.
         */
        private const val SORT_BY_SIZE = 0
        private const val SORT_BY_TITLE = 1
    }
}

/*
 * Shows the comics of one manga from the local database in a grid, where a tap opens a comic,
 * calls openComicInStore or asks for confirmation, and a long press starts an action mode for
 * selecting several. onCreate reads the manga from the intent and loads comicsList, filtering it
 * when favoritesOnly is set. It then asks the server for the full list and reloads when the count
 * differs. comicsList and selectedComicsSet are shared by the adapter, the view holders and the
 * action-mode callback. Changes to the list are followed by a notify call, and batch writes run in
 * transactions that set RESULT_REFRESH_REQUIRED for the caller.
 */
package com.obtarel.mj

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.content.Intent
import android.graphics.ColorFilter
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.PorterDuff
import android.graphics.Rect
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.util.TypedValue
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.ActionMode
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obtarel.mj.common.StringUtil
import com.obtarel.mj.common.logs.ReproLogger
import com.obtarel.mj.databinding.ActivityBookshelfDetailBinding
import com.obtarel.mj.databinding.BottomSheetComicsInfoBinding
import com.obtarel.mj.databinding.RviBookshelfComicItemBinding
import com.obtarel.mj.model.Comics
import com.obtarel.mj.model.Manga
import com.obtarel.mj.util.MjUtil
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.squareup.picasso.Picasso
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject
import rx.Single
import rx.SingleSubscriber
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription
import javax.inject.Inject

@AndroidEntryPoint
class BookshelfComicsActivity : Hilt_BookshelfComicsActivity() {
	private lateinit var binding: ActivityBookshelfDetailBinding
	
	/**
	 * Backing list of the adapter: item count, binding and stable ids all read it by position, so
	 * it must change only together with a notify call. It is filled in onCreate, replaced by the
	 * network reload and edited by the batch actions.
	 */
	internal lateinit var comicsList: MutableList<Comics>

	/**
	 * Built once by initActionModeCallback in onCreate, and used both by the organize menu item
	 * and by a long press.
	 */
	internal lateinit var actionModeCallback: ActionMode.Callback
	/**
	 * Non-null only while the selection mode is open. bind and both click listeners check it to
	 * choose between opening a comic and toggling its checkbox.
	 */
	internal var actionMode: ActionMode? = null
	/**
	 * Comics chosen in the action mode. It is cleared when the mode ends, so each batch action
	 * reads it before calling finish.
	 */
	internal val selectedComicsSet: MutableSet<Comics> = HashSet()
	/**
	 * Set when a tap sends an unpurchased comic to the store. onResume then refreshes that comic,
	 * and both onSuccess and onError clear the field.
	 */
	internal var unpurchasedComic: Comics? = null
	
	/**
	 * Read from the intent in onCreate. When true, both loads drop non-favorite comics, favorite
	 * is hidden and delete means unfavorite.
	 */
	internal var favoritesOnly: Boolean = false
	
	/**
	 * Holds both network requests so that onDestroy can unsubscribe them, and their results are
	 * then not delivered.
	 */
	private val compositeSubscription = CompositeSubscription()
	
	@Inject
	lateinit var mjUtil: MjUtil
	
	@Inject
	lateinit var reproLogger: ReproLogger
	
	internal val comicsAdapter = ComicsAdapter()
	
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		binding = ActivityBookshelfDetailBinding.inflate(layoutInflater)
		setContentView(binding.root)
		
		// The !! makes a missing extra throw, so this activity must be started with a Manga under
		// the key manga.
		val manga = intent.getParcelableExtra<Manga>("manga")!!
		
		setSupportActionBar(binding.toolbar)
		supportActionBar?.setDisplayHomeAsUpEnabled(true)
		supportActionBar?.setHomeButtonEnabled(true)
		
		val titleSpannable = StringUtil.stringToRelativeSizeSpannable(manga.title, 0.8f)
		supportActionBar?.title = titleSpannable
		
		// The top inset becomes the height of topBackground, and the side and bottom insets become
		// padding on the root. Returning CONSUMED keeps children from applying the same insets
		// again.
		ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, insets ->
			val innerPadding = insets.getInsets(
				WindowInsetsCompat.Type.systemBars() or
						WindowInsetsCompat.Type.displayCutout()
			)
			
			val params = binding.topBackground.layoutParams as ViewGroup.LayoutParams
			params.height = innerPadding.top
			binding.topBackground.layoutParams = params

			view.setPadding(innerPadding.left, 0, innerPadding.right, innerPadding.bottom)

			WindowInsetsCompat.CONSUMED
		}
		
		favoritesOnly = intent.getBooleanExtra("bookshelf_favorites_only", false)
		if(favoritesOnly) {
			binding.toolbar.setSubtitle(R.string.bookshelf_tab_favorites)
		} else {
			binding.toolbar.setSubtitle(R.string.bookshelf_tab_comics)
		}
		
		comicsList = mDb.getComicsListByMangaId(manga.id)
		if(favoritesOnly) {
			// Walks backwards so each removeAt does not shift indexes still to be visited. For
			// example, removing index 3 of 5 leaves 0 to 2 in place.
			for(i in comicsList.size - 1 downTo 0) {
				if(!comicsList[i].isFavorite) {
					comicsList.removeAt(i)
				}
			}
		}
		
		// Both run before the network request, so the grid first shows the local list, and the
		// callback exists before any long press can start the mode.
		initRecyclerView()
		initActionModeCallback()
		
		getAllComicsByMangaId(manga.id)
	}
	
	override fun onCreateOptionsMenu(menu: Menu): Boolean {
		menuInflater.inflate(R.menu.bookshelf_comics, menu)
		return super.onCreateOptionsMenu(menu)
	}
	
	override fun onDestroy() {
		super.onDestroy()
		if(!compositeSubscription.isUnsubscribed) {
			compositeSubscription.unsubscribe()
		}
	}
	
	override fun onOptionsItemSelected(item: MenuItem): Boolean {
		when(item.itemId) {
			android.R.id.home -> {
				finish()
			}
			R.id.action_organize -> {
				// Opens selection mode with nothing chosen, so the title starts at 0.
				actionMode = startSupportActionMode(actionModeCallback)
				actionMode?.title = getString(R.string.bookshelf_item_selected, 0)
			}
			R.id.action_show_title -> {
				// Stores the opposite of the current check. invalidateOptionsMenu makes
				// onPrepareOptionsMenu read it again, and the data change makes each holder's bind
				// show or hide its title.
				mPrefs.edit().putBoolean("bookshelf_show_title_2", !item.isChecked).apply()
				invalidateOptionsMenu()
				comicsAdapter.notifyDataSetChanged()
			}
		}
		
		return super.onOptionsItemSelected(item)
	}
	
	override fun onPrepareOptionsMenu(menu: Menu): Boolean {
		// The default true must match the one bind uses, or the menu and the grid would disagree
		// on a fresh install.
		menu.findItem(R.id.action_show_title).isChecked = mPrefs.getBoolean("bookshelf_show_title_2", true)
		return super.onPrepareOptionsMenu(menu)
	}
	
	override fun onResume() {
		super.onResume()
		
		// Runs on every resume, but updateComics returns at once unless a store visit left
		// unpurchasedComic set.
		updateComics(unpurchasedComic)
	}
	
	/**
	 * Hides every selected comic in one transaction. Then, in the finally block, it starts
	 * deleting each comic's files and drops from comicsList those whose second hidden-state update
	 * returns 1. The refresh result is set either way, and the activity finishes when no comics
	 * remain; otherwise the grid is redrawn. The mode is ended last, which clears the selection.
	 */
	internal fun cleanupComics() {
		try {
			mDb.beginTransaction()
			
			for(comics in selectedComicsSet) {
				mDb.updateComicHiddenState(comics.id, true)
			}
			
			mDb.setTransactionSuccessful()
		} finally {
			mDb.endTransaction()
			
			for(comics in HashSet(selectedComicsSet)) {
				mFileUtil.deleteFilesAsync(mjUtil.getComicsDir(comics.id))
			}
			
			for(comics in selectedComicsSet) {
				if(mDb.updateComicHiddenState(comics.id, true) == 1) {
					comicsList.remove(comics)
				}
			}

			val intent = Intent()
			intent.putExtra("bookshelf_refresh_required", true)
			setResult(RESULT_REFRESH_REQUIRED, intent)
			
			// An empty list leaves nothing to show, so the screen closes with the refresh result
			// already set.
			if(comicsList.size == 0) {
				finish()
			} else {
				comicsAdapter.notifyDataSetChanged()
			}
		}
		
		actionMode?.finish()
	}
	
	/**
	 * Runs the request on the io scheduler. A failed response or an unchanged count returns false.
	 * Otherwise each entry is updated or inserted in one transaction and true is returned.
	 * onSuccess, on the main thread, reloads only after such a write, and errors are ignored, so
	 * the local list stays on screen.
	 */
	private fun getAllComicsByMangaId(mangaId: Long) {
		compositeSubscription.add(Single.fromCallable {
			val response = mPostApi.getAllComicsByMangaId(mangaId)
			if(!response.isSuccessful) {
				return@fromCallable false
			}
			
			val curComicsArray = JSONObject(response.json!!).getJSONArray("result")
			val numComics = curComicsArray.length()
			
			// Only the counts are compared: for example, 12 local and 12 remote skips the write
			// even if entries differ. With favoritesOnly the local count covers favorites only,
			// yet it is compared with the full remote count.
			if(comicsList.size == numComics) {
				return@fromCallable false
			}
			
			try {
				mDb.beginTransaction()

				for(i in 0 until numComics) {
					val comics = mJsonUtil.toComics(curComicsArray.getJSONObject(i))
					// updateComics returns the number of rows it changed. 0 means the comic is not
					// stored yet, so it is inserted instead.
					if(mDb.updateComics(comics) == 0) {
						mDb.insertComics(comics)
					}
				}

				mDb.setTransactionSuccessful()
			} finally {
				mDb.endTransaction()
			}
			
			return@fromCallable true
		}.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(object: SingleSubscriber<Boolean>() {
				override fun onSuccess(updated: Boolean) {
					if(updated) {
						// This reload passes true where onCreate does not, and it reapplies the
						// favorites-only filter to the replaced list.
						comicsList = mDb.getComicsListByMangaId(mangaId, true)
						if(favoritesOnly) {
							comicsList.removeAll { !it.isFavorite }
						}
						comicsAdapter.notifyDataSetChanged()
					}
				}
				
				override fun onError(e: Throwable) {
				}
			}))
	}
	
	/**
	 * The callback's private helpers act on selectedComicsSet and end the mode themselves.
	 * onDestroyActionMode is the one place where actionMode and the selection are reset.
	 */
	private fun initActionModeCallback() {
		actionModeCallback = object: ActionMode.Callback {
			@SuppressLint("InflateParams")
			private fun showInfoDialog(c: Comics?) {
				// Shows nothing when no comic is given or isActivityDead is true.
				if(c == null || isActivityDead) {
					return
				}

				val sheetBinding = BottomSheetComicsInfoBinding.inflate(layoutInflater).apply {
					comic = c
					// Applies the bound comic now instead of on the next frame, before the texts
					// below are filled.
					executePendingBindings()
					authors.text = mjUtil.authorArrayToSimpleString(c.manga)
					// A purchasedDate of 0 means not purchased. Any other value is in seconds and
					// is multiplied by 1000 for the formatter, so 100 becomes 100000.
					if(c.purchasedDate == 0L) {
						purchaseDate.text = getString(R.string.bookshelf_comics_info_purchased_date_not_purchased)
					} else {
						purchaseDate.text = getString(R.string.bookshelf_comics_info_purchased_date, mDatetimeUtil.formatReleaseDate(c.purchasedDate * 1000L))
					}
				}

				BottomSheetDialog(this@BookshelfComicsActivity).apply {
					setOnDismissListener(`BookshelfActivity$6$$ExternalSyntheticLambda0`(this@BookshelfComicsActivity, 2))
					setContentView(sheetBinding.root)
					show()
				}
			}
			
			// Marks each selected comic as a favorite in one transaction, then reports the refresh
			// result and a toast. comicsList is left unchanged, since onPrepareActionMode shows
			// this action only outside the favorites-only view.
			private fun markSelectedAsFavorite() {
				try {
					mDb.beginTransaction()

					for(comics in selectedComicsSet) {
						mDb.markComicFavorite(comics.id, true)
					}

					mDb.setTransactionSuccessful()
				} finally {
					mDb.endTransaction()
				}

				val intent = Intent()
				intent.putExtra("bookshelf_refresh_required", true)
				setResult(RESULT_REFRESH_REQUIRED, intent)
				showShortToastMessage(R.string.bookshelf_comics_favorited)
				
				actionMode?.finish()
			}
			
			// The confirmation text depends on the view. In the favorites-only view Delete
			// unfavorites the selection; otherwise it hides the selection and deletes its files.
			// Cancel leaves the selection and the mode open.
			private fun deleteComics() {
				val count = selectedComicsSet.size
				
				val message = if(!favoritesOnly) {
					getString(R.string.bookshelf_delete_comics_confirm, count)
				} else {
					getString(R.string.bookshelf_delete_favorites_comics_confirm, count)
				}
				val confirmDialog = AlertDialog.Builder(this@BookshelfComicsActivity)
					.setMessage(message)
					.setPositiveButton(R.string.delete) { _, _ ->
						if(favoritesOnly) {
							unfavoriteSelectedComics()
						} else {
							cleanupComics()
						}
					}
					.setNegativeButton(R.string.cancel, null)
					.create()
				confirmDialog.setOwnerActivity(this@BookshelfComicsActivity)
				confirmDialog.show()
			}
			
			// Clears the favorite flag of each selected comic and removes them from comicsList
			// inside the transaction. The mode ends before the emptiness check, so the selection
			// is already cleared when the grid redraws or the activity closes.
			private fun unfavoriteSelectedComics() {
				try {
					mDb.beginTransaction()

					for(comics in selectedComicsSet) {
						mDb.markComicFavorite(comics.id, false)
					}

					comicsList.removeAll(selectedComicsSet)

					mDb.setTransactionSuccessful()
				} finally {
					mDb.endTransaction()
				}

				val intent = Intent()
				intent.putExtra("bookshelf_refresh_required", true)
				setResult(RESULT_REFRESH_REQUIRED, intent)
				showShortToastMessage(R.string.bookshelf_comics_unfavorited)

				actionMode?.finish()

				if(comicsList.size == 0) {
					finish()
				} else {
					comicsAdapter.notifyDataSetChanged()
				}
			}
			
			override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
				when(item.itemId) {
					R.id.action_info -> {
						// onPrepareActionMode enables info only for exactly one selection, so
						// next() yields that single comic.
						showInfoDialog(selectedComicsSet.iterator().next())
						return true
					}
					
					R.id.action_favorite -> {
						markSelectedAsFavorite()
						return true
					}
					
					R.id.action_delete -> {
						deleteComics()
						return true
					}
				}
				
				return false
			}
			
			override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
				// Requests a redraw of every item. bind runs on the next layout pass and shows the
				// checkboxes once actionMode is set.
				comicsAdapter.notifyDataSetChanged()
				
				mode.menuInflater.inflate(R.menu.bookshelf_action_mode, menu)
				return true
			}
			
			override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean {
				var item = menu.findItem(R.id.action_help)
				item.isVisible = false
				
				// One unpurchased or hidden comic disables delete and favorite for the whole
				// selection. For example, two purchased comics plus one hidden comic disables
				// both. This runs again on each invalidate from the click listeners.
				val hasNotPurchasedOrHiddenComics = selectedComicsSet.any { comics ->
					!comics.isPurchased || comics.isHidden
				}
				
				item = menu.findItem(R.id.action_delete)
				item.isEnabled = !hasNotPurchasedOrHiddenComics
				
				item = menu.findItem(R.id.action_favorite)
				item.isVisible = !favoritesOnly
				item.isEnabled = !hasNotPurchasedOrHiddenComics
				
				item = menu.findItem(R.id.action_info)
				item.isEnabled = selectedComicsSet.size == 1
				
				return true
			}
			
			// Runs however the mode ends. Clearing the set and redrawing hides every checkbox and
			// unchecks them.
			override fun onDestroyActionMode(mode: ActionMode) {
				actionMode = null
				selectedComicsSet.clear()
				comicsAdapter.notifyDataSetChanged()
			}
		}
	}
	
	private fun initRecyclerView() {
		// The column count is a resource, so it can differ by configuration.
		val spanCount = resources.getInteger(R.integer.bookshelf_col_count)
		val layoutManager = GridLayoutManager(this, spanCount)
		
		binding.recyclerView.also {
			it.layoutManager = layoutManager
			it.adapter = comicsAdapter
		}
		
		// Each cell gets 8 px on each side and 8 px above and below. The first row gets 16 px on
		// top and the last gets 16 px below. With 3 columns and 9 items, positions 0 to 2 get top
		// 16 and positions 6 to 8 get bottom 16. When there are no more items than columns, the
		// first branch wins and the bottom stays 8.
		binding.recyclerView.addItemDecoration(object: RecyclerView.ItemDecoration() {
			val OFFSET = 16
			
			override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
				outRect.left = OFFSET / 2
				outRect.right = OFFSET / 2
				
				val pos = parent.getChildAdapterPosition(view)
				val spanCount = layoutManager.spanCount
				val totalCount = state.itemCount
				
				when {
					pos < spanCount -> {
						// first row (add top/bottom offset)
						outRect.top = OFFSET
						outRect.bottom = OFFSET / 2
					}
					
					pos >= totalCount - spanCount -> {
						// last row (add top/bottom offset)
						outRect.top = OFFSET / 2
						outRect.bottom = OFFSET
					}
					
					else -> {
						outRect.top = OFFSET / 2
						outRect.bottom = OFFSET / 2
					}
				}
			}
		})
	}
	
	/**
	 * With testAvailability false, or an unreadable date of 0, the comic opens directly. Otherwise
	 * the date, in seconds, is turned into ms and shown in a dialog. A future date gets the
	 * available-until text, and a past date gets the no-longer-available text plus a delete-now
	 * button.
	 */
	internal fun openComic(c: Comics, testAvailability: Boolean) {
		val unreadableDateSec = c.unreadableDate
		
		if(!testAvailability || unreadableDateSec == 0L) {
			val intent = Intent(this@BookshelfComicsActivity, ComicsViewerActivity::class.java)
			intent.putExtra("comics_id", c.id)
			intent.putExtra("page_start_type", 2)
			intent.putExtra("via_bookshelf", true)
			// Launched through comicsViewerLauncher so that the viewer's close is logged when it
			// returns.
			comicsViewerLauncher.launch(intent)
			
			return
		}
		
		val dialogTitle: String
		val unreadableDateMs = unreadableDateSec * 1000
		val unreadableDate = mDatetimeUtil.formatUnreadableDate(unreadableDateMs)
		
		if(unreadableDateMs > System.currentTimeMillis()) {
			dialogTitle = getString(R.string.comics_available_until, c.title, unreadableDate)
		} else {
			dialogTitle = getString(R.string.comics_no_longer_available, c.title, unreadableDate)
		}
		
		val dialogBuilder = AlertDialog.Builder(this@BookshelfComicsActivity)
			.setMessage(dialogTitle)
			.setPositiveButton(R.string.ok, `BookshelfActivity$$ExternalSyntheticLambda2`(unreadableDateMs, this, c))
		
		if(unreadableDateMs < System.currentTimeMillis()) {
			dialogBuilder.setNeutralButton(R.string.bookshelf_delete_now, `BookshelfActivity$$ExternalSyntheticLambda0`(3, this, c))
		}
		
		val dialog = dialogBuilder.create()
		dialog.setOwnerActivity(this@BookshelfComicsActivity)
		dialog.show()
	}
	
	/**
	 * Ignores the returned result. lifecycleScope cancels the pending log if the activity is
	 * destroyed during the wait.
	 */
	private val comicsViewerLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
		/*
		 * track the viewer close after a long animation delay
		 */
		lifecycleScope.launch {
			val longAnimTime = resources.getInteger(android.R.integer.config_longAnimTime).toLong()
			delay(longAnimTime)
			
			reproLogger.trackViewerClose()
		}
	}
	
	/**
	 * Re-fetches one comic after a store visit. A failed response or a purchasedDate that is still
	 * 0 yields -1. Otherwise the comic is written to the database and replaces the stale entry at
	 * the same index, which onSuccess then redraws, so the check runs once per store visit.
	 */
	private fun updateComics(comic: Comics?) {
		if(comic == null || unpurchasedComic == null) {
			return
		}
		
		compositeSubscription.add(Single.fromCallable {
			val response = mPostApi.getComicsByIds(longArrayOf(comic.id))
			if(!response.isSuccessful) {
				return@fromCallable -1
			}
			
			val comicsList = JSONObject(response.json!!).getJSONArray("result")
			val comics = mJsonUtil.toComics(comicsList.getJSONObject(0))
			
			if(comics.purchasedDate == 0L) {
				return@fromCallable -1
			}
			
			mDb.updateComics(comics)
			
			// The local comicsList above holds the JSON array, so the activity's list needs the
			// qualified reference. The entry is found by equality with unpurchasedComic.
			val index = this@BookshelfComicsActivity.comicsList.indexOf(unpurchasedComic!!)
			this@BookshelfComicsActivity.comicsList.removeAt(index)
			this@BookshelfComicsActivity.comicsList.add(index, comics)
			
			return@fromCallable index
		}.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(object: SingleSubscriber<Int>() {
				override fun onSuccess(index: Int) {
					if(index != -1) {
						comicsAdapter.notifyItemChanged(index)
					}
					unpurchasedComic = null
				}
				
				override fun onError(e: Throwable) {
					unpurchasedComic = null
				}
			}))
	}
	
	inner class ComicsAdapter: RecyclerView.Adapter<ComicsViewHolder>() {
		init {
			// Ids come from each comic's id, so those ids must be unique within comicsList.
			setHasStableIds(true)
		}
		
		override fun getItemCount(): Int {
			return comicsList.size
		}
		
		override fun onBindViewHolder(holder: ComicsViewHolder, position: Int) {
			val comics = comicsList[position]
			
			holder.bind(comics)
		}
		
		override fun getItemId(position: Int): Long {
			return comicsList[position].id
		}
		
		@SuppressLint("ClickableViewAccessibility")
		override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ComicsViewHolder {
			val binding = RviBookshelfComicItemBinding.inflate(layoutInflater)
			val holder = ComicsViewHolder(binding)
			
			holder.itemView.setOnClickListener(object: View.OnClickListener {
				// Clears isHidden only on the in-memory object, then redraws its position so bind
				// drops the hidden styling.
				private fun confirmOpenDeleted(c: Comics) {
					val dialog = AlertDialog.Builder(this@BookshelfComicsActivity)
						.setMessage(R.string.bookshelf_read_deleted_confirm)
						.setPositiveButton(R.string.read) { _, _ ->
							openComic(c, true)
							// The reader, started with "via_bookshelf", clears the flag in the DB.
							c.isHidden = false
							
							this@ComicsAdapter.notifyItemChanged(this@BookshelfComicsActivity.comicsList.indexOf(c))
						}
						.create()
					dialog.setOwnerActivity(this@BookshelfComicsActivity)
					dialog.show()
				}
				
				override fun onClick(v: View) {
					// A holder that is being removed or not yet laid out has no position, so the
					// tap is ignored.
					if(holder.adapterPosition == RecyclerView.NO_POSITION) {
						return
					}
					
					val c = comicsList[holder.adapterPosition]
					if(actionMode == null) {
						// Outside selection mode, a comic without a purchase date that was bought
						// by coin goes to the store and is remembered for the onResume refresh,
						// while a hidden one needs confirmation. Inside selection mode the tap
						// toggles this item, and removing the last selection ends the mode.
						if(c.purchasedDate == 0L && c.purchasedByCoin != 0) {
							unpurchasedComic = c
							openComicInStore(c.id)
						} else {
							if(c.isHidden) {
								confirmOpenDeleted(c)
							} else {
								openComic(c, true)
							}
						}
					} else {
						binding.checkbox.toggle()
						
						if(binding.checkbox.isChecked) {
							selectedComicsSet += c
						} else {
							selectedComicsSet -= c
						}
						
						actionMode?.title = getString(R.string.bookshelf_item_selected, selectedComicsSet.size)
						actionMode?.invalidate()
						
						if(selectedComicsSet.size == 0) {
							actionMode?.finish()
						}
					}
				}
			})
			
			// Outside selection mode, a long press selects this comic and starts the mode with a
			// count of 1. Inside, it toggles like a tap but never ends the mode on an empty
			// selection. Returning true consumes the event, so no click follows.
			holder.itemView.setOnLongClickListener { _ ->
				if(holder.adapterPosition == RecyclerView.NO_POSITION) {
					return@setOnLongClickListener true
				}
				
				val c = comicsList[holder.adapterPosition]
				if(actionMode != null) {
					binding.checkbox.toggle()
					
					if(binding.checkbox.isChecked) {
						selectedComicsSet += c
					} else {
						selectedComicsSet -= c
					}
					
					actionMode?.title = getString(R.string.bookshelf_item_selected, selectedComicsSet.size)
					actionMode?.invalidate()
				} else {
					selectedComicsSet += c
					actionMode = startSupportActionMode(actionModeCallback)
					actionMode?.title = getString(R.string.bookshelf_item_selected, 1)
				}
				
				true
			}
			
			binding.checkbox.setOnCheckedChangeListener(`BookshelfActivity$ComicsAdapter$$ExternalSyntheticLambda2`(2, binding, this@BookshelfComicsActivity))
			
			/*
			 * forward checkbox touches to the item view
			 */
			binding.checkbox.setOnTouchListener(`BookshelfActivity$ComicsAdapter$$ExternalSyntheticLambda0`(holder, 2))
			
			return holder
		}
	}
	
	inner class ComicsViewHolder(val binding: RviBookshelfComicItemBinding): RecyclerView.ViewHolder(binding.root) {
		private val colorFilter: ColorFilter
		
		/**
		 * One grayscale filter per holder, built by setting saturation to 0, is applied to the
		 * covers of unpurchased comics.
		 */
		init {
			val matrix = ColorMatrix()
			matrix.setSaturation(0f)
			colorFilter = ColorMatrixColorFilter(matrix)
		}
		
		/**
		 * Resets the label, title color, cover filter and alpha, checkbox and scale before
		 * applying this comic's state, because holders are reused for other comics.
		 */
		fun bind(c: Comics) {
			binding.expiredCoverLabel.visibility = View.GONE
			
			val showTitle = mPrefs.getBoolean("bookshelf_show_title_2", true)
			if(showTitle) {
				binding.title.visibility = View.VISIBLE
				binding.title.setTextColor(ContextCompat.getColor(binding.title.context, R.color.primary_text_light))
				binding.title.text = c.title
			} else {
				binding.title.visibility = View.GONE
			}
			
			binding.cover.colorFilter = null
			binding.cover.alpha = 1f
			
			// unreadableDate is in seconds, and 0 means no limit. A past date swaps in the expired
			// cover and label. A future date greys any unpurchased comic, while without a date
			// only coin-bought unpurchased comics are greyed. Hidden comics get a pale title and a
			// lightened cover.
			if(c.unreadableDate != 0L) {
				val now = System.currentTimeMillis()
				if(c.unreadableDate * 1000 < now) {
					binding.expiredCoverLabel.visibility = View.VISIBLE
					binding.expiredCoverLabel.text = getString(R.string.bookshelf_expired_cover_label, mDatetimeUtil.formatUnreadableDate(c.unreadableDate * 1000))
					binding.cover.setImageResource(R.drawable.expired_comics_cover)
				} else {
					Picasso.get()
						.load(c.thumbnailUrl)
						.placeholder(R.drawable.default_comics_cover)
						.into(binding.cover)
					
					if(c.purchasedDate == 0L) {
						binding.cover.colorFilter = colorFilter
						
						val titleSpannable: Spannable = SpannableString(getString(R.string.bookshelf_unpurchased, c.title))
						titleSpannable.setSpan(ForegroundColorSpan(0xFFFF5252.toInt()), 0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
						titleSpannable.setSpan(RelativeSizeSpan(0.6f), 0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
						
						binding.title.text = titleSpannable
					} else if(c.isHidden) {
						binding.title.setTextColor(0xFFFFCDD2.toInt())
						binding.cover.setColorFilter(0xAAFFFFFF.toInt(), PorterDuff.Mode.LIGHTEN)
					}
				}
			} else {
				Picasso.get()
					.load(c.thumbnailUrl)
					.placeholder(R.drawable.default_comics_cover)
					.into(binding.cover)
				
				if(c.purchasedDate == 0L && c.purchasedByCoin != 0) {
					binding.cover.colorFilter = colorFilter
					
					val titleSpannable: Spannable = SpannableString(getString(R.string.bookshelf_unpurchased, c.title))
					titleSpannable.setSpan(ForegroundColorSpan(0xFFFF5252.toInt()), 0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
					titleSpannable.setSpan(RelativeSizeSpan(0.6f), 0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
					
					binding.title.text = titleSpannable
				} else if(c.isHidden) {
					binding.title.setTextColor(0xFFFFCDD2.toInt())
					binding.cover.setColorFilter(0xAAFFFFFF.toInt(), PorterDuff.Mode.LIGHTEN)
				}
			}
			
			if(actionMode == null) {
				binding.checkbox.visibility = View.INVISIBLE
			} else {
				binding.checkbox.visibility = View.VISIBLE
				animate(binding.checkbox, R.anim.zoom_main_grid_out)
			}
			
			// The checked state is restored from the set, so scrolling keeps the selection.
			binding.checkbox.isChecked = this@BookshelfComicsActivity.selectedComicsSet.contains(c)
			
			// Clears any scale left on this reused view by a previous comic.
			binding.root.scaleX = 1f
			binding.root.scaleY = 1f
		}
	}
	
	companion object {
		/**
		 * Result code sent with the bookshelf_refresh_required extra after a batch change.
		 */
		const val RESULT_REFRESH_REQUIRED = 2
		
		// Bridges of the synthetic lambda classes (BookshelfActivity$$ExternalSyntheticLambda0, ...)
		
		@JvmStatic
		fun `$r8$lambda$D__588l4dqoBhoVsdqACTvlYlCA`(activity: BookshelfComicsActivity, c: Comics, dialog: DialogInterface, which: Int) {
			// Puts the comic into the selection first, because cleanupComics hides and deletes
			// only selected comics.
			activity.selectedComicsSet += c
			activity.cleanupComics()
		}
		
		@JvmStatic
		fun `$r8$lambda$qERjh9JoR_yhEqOViJxindPgee4`(unreadableDateMs: Long, activity: BookshelfComicsActivity, c: Comics, dialog: DialogInterface, which: Int) {
			// Opens without the availability check only while the unreadable time is still in the
			// future.
			if(unreadableDateMs > System.currentTimeMillis()) {
				activity.openComic(c, false)
			}
		}
		
		@JvmStatic
		fun `$r8$lambda$udzadkuqBLsEf4YAIx4GXVHnOE0`(activity: BookshelfComicsActivity, dialog: DialogInterface) {
			activity.actionMode?.finish()
		}
		
		@JvmStatic
		fun `$r8$lambda$M3hdkAtXoN0djBaGFuOvlHcs8G4`(binding: RviBookshelfComicItemBinding, activity: BookshelfComicsActivity, button: CompoundButton, isChecked: Boolean) {
			// Animates the cover's parent over 200 ms: to the bookshelf_delete_checked_shrink
			// scale when checked, and back to 1 when unchecked. getValue reads the dimension as a
			// plain float rather than a size.
			val cover = binding.cover.parent as View
			if(isChecked) {
				val typedValue = TypedValue()
				activity.resources.getValue(R.dimen.bookshelf_delete_checked_shrink, typedValue, true)
				val scaleVal = typedValue.float
				
				cover.animate()
					.setDuration(200)
					.scaleY(scaleVal)
					.scaleX(scaleVal)
					.start()
			} else {
				cover.animate()
					.setDuration(200)
					.scaleY(1f)
					.scaleX(1f)
					.start()
			}
		}
		
		@JvmStatic
		fun `$r8$lambda$xl7epnIXwFp0sjAYkFXRyLry6qs`(holder: ComicsViewHolder, view: View, event: MotionEvent): Boolean {
			// Returning true keeps the checkbox from handling the touch itself, so the item view's
			// touch handling decides what happens.
			holder.itemView.onTouchEvent(event)
			
			return true
		}
	}
}

/*
 * Lists the volumes of one manga, passed in as the "manga" Parcelable extra, in a grid and drives
 * their in-app purchase through BillingHelper. onCreate reads the volumes from mDb and attaches a
 * ComicsGridAdapter and a ComicsItemClickListener, both given this activity. It then starts
 * billing setup. A 57006 result carrying a "comics_id" launches the purchase flow for that volume,
 * with the outcome going to purchaseListener. The static helpers let listener classes start
 * background purchase processing or offer to open the bookshelf.
 */
package com.obtarel.mj;

import android.app.ActionBar;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.GridView;

import com.obtarel.mj.billing.BillingHelper;
import com.obtarel.mj.billing.OnPurchaseFinishedListener;
import com.obtarel.mj.billing.Purchase;
import com.obtarel.mj.model.Comics;
import com.obtarel.mj.model.Manga;
import com.obtarel.mj.util.AppUtils;

import java.util.ArrayList;

public class StoreComicsActivity extends BaseActivity {
	private GridView gridView;
	private BillingHelper billingHelper;
	/**
	 * These fields are package-private, so helper classes handed this activity can read the list,
	 * the selected volume and the manga.
	 */
	ArrayList comicsList;
	Comics selectedComics;
	Manga manga;

	// Handles the purchase on a background thread.
	static void processPurchase(StoreComicsActivity activity, Purchase purchase) {
		new Thread(new PurchaseProcessor(activity, purchase)).start();
	}

	static void showOpenBookshelfDialog(StoreComicsActivity activity) {
		AlertDialog dialog = new AlertDialog.Builder(activity).setMessage(R.string.open_bookshelf)
				.setNegativeButton(R.string.no, null).setPositiveButton(R.string.yes, new OpenBookshelfClickListener(activity)).create();
		// The dialog is owned by this activity; No only dismisses it, while Yes runs
		// OpenBookshelfClickListener.
		dialog.setOwnerActivity(activity);
		dialog.show();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_store_detail);
		
		gridView = (GridView) findViewById(R.id.gridView);
		manga =  getIntent().getParcelableExtra("manga");
		
		// Without a manga nothing can be loaded, so the activity closes and returns before
		// touching the action bar or the database.
		if(manga == null){
			finish();
			return;
		}
		
        ActionBar actionBar = getActionBar();
		if(actionBar != null){
			actionBar.setDisplayHomeAsUpEnabled(true);
			actionBar.setHomeButtonEnabled(true);
		}
		
		comicsList = mDb.getComicsListByMangaId(manga.getId());
						
		gridView.setAdapter(new ComicsGridAdapter(this));
		
		gridView.setOnItemClickListener(new ComicsItemClickListener(this));
		setTitle(manga.getTitle());
		if(actionBar != null){
			actionBar.setSubtitle(AppUtils.getInstance().getAuthorNames(manga));
		}
		// The billing helper is built with the public key from a string resource, and its setup
		// result goes to BillingSetupListener.
		billingHelper = new BillingHelper(this, getString(R.string.base64EncodedPublicKey));
		billingHelper.initialize();
		billingHelper.startSetup(new BillingSetupListener(this));
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// BillingHelper gets the first chance at every result; when it consumes one, the method
		// returns without calling super.
		if (billingHelper.handleActivityResult(requestCode, resultCode, data))
			return;
		if (requestCode == 57006 && resultCode == RESULT_OK) {

			// The chosen id comes back in the result data; -1 means the extra was absent, and then
			// nothing is bought.
			long comicsId = data.getLongExtra("comics_id", -1);

			if (comicsId != -1) {
				selectedComics = mDb.getComicsById(comicsId);
				// The looked-up volume stays in the shared selectedComics field while the purchase
				// flow for its product id runs.
				billingHelper.launchPurchaseFlow(this, selectedComics.getProductId(), purchaseListener);
			}

		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Field initializers run when the activity object is constructed, so this listener exists
	 * before any result arrives.
	 */
	private final OnPurchaseFinishedListener purchaseListener = new PurchaseFinishedListener(this);

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
	    boolean result;
		
	    if (item.getItemId() == android.R.id.home) {
	        finish();
	        result = true;
	    } else {
	        result = super.onOptionsItemSelected(item);
	    }
	    return result;
	}
}

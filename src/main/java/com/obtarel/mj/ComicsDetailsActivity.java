/*
 * Shows one comic's details, looked up in mDb by the "comics_id" intent extra, and wires its
 * sample, purchase, disclaimer and background taps to listener objects built with this activity.
 * onCreate runs top to bottom: the window mode comes from the intent, and a missing comic or manga
 * ends the screen with a toast. Otherwise a ComicsDetailsShownEvent is posted and each view is
 * filled in. When a result for request 57006 comes back, a ComicsDetailsResultEvent is posted and,
 * on RESULT_OK, the purchase button is clicked again through its listener.
 */
package com.obtarel.mj;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.obtarel.mj.event.EventBus;
import com.obtarel.mj.event.type.ComicsDetailsResultEvent;
import com.obtarel.mj.event.type.ComicsDetailsShownEvent;
import com.obtarel.mj.model.Comics;
import com.obtarel.mj.model.Manga;
import com.obtarel.mj.util.AppUtils;

public class ComicsDetailsActivity extends BaseActivity {

	private Button purchaseButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		Intent intent = getIntent();
		// Window features must be requested before any content is added, so the full-screen check
		// runs ahead of super.onCreate and setContentView.
		if (intent.getBooleanExtra("full_screen", false)) {
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_comics_details);

		// Cancelled is the default result, so each finish() below reports cancellation unless a
		// listener later sets another result.
		setResult(RESULT_CANCELED);
		
		long comicsId = getIntent().getLongExtra("comics_id",
				-1);

		// -1 is the default passed to getLongExtra, so it marks an intent without the extra.
		if (comicsId == -1) {
			finish();
		}
		
		/*
		 * Initialize data.
		 */
		Comics comics = mDb.getComicsById(comicsId);

		if (comics == null) {
			showShortToastMessage(R.string.err_unable_to_retrieve_data, comicsId);

			finish();
		} else {

			Manga manga = comics.getManga();
			
			// Author names come from the manga, so a comic without one closes the screen with a
			// toast instead of being shown.
			if (manga == null) {
				finish();
				showShortToastMessage(R.string.temporarily_unavailable);
			} else {
				
				EventBus.SELF.post(new ComicsDetailsShownEvent(comicsId));
				
				/*
				 * Set image.
				 */
				ImageView imageView = (ImageView) findViewById(R.id.cover);
				String url = comics.getThumbnailUrl();
				Picasso.get().load(url).config(AppUtils.getImageOption()).fit().placeholder(R.drawable.grid_placeholder_2).error(R.drawable.grid_placeholder_2).into(imageView);

				/*
				 * Set title.
				 */
				TextView titleAndVolumeTxt = (TextView) findViewById(R.id.title_and_volume);
				// The volume text comes from the episode_list_row_comics_volume format string
				// filled with the volume, and is appended to the title after one space.
				titleAndVolumeTxt.setText(comics.getTitle() + " " + getString(R.string.episode_list_row_comics_volume, comics.getVolume()));

				/*
				 * Set author name.
				 */
				TextView authorTxt = (TextView) findViewById(R.id.author);
				authorTxt.setText(AppUtils.getInstance().getAuthorNames(manga));

				/*
				 * Set summary.
				 */
				TextView summaryTxt = (TextView) findViewById(R.id.summary);
				String summary = comics.getDescription();
				// A null or whitespace-only description falls back to the "description" extra,
				// which is null when the intent lacks it.
				if(summary == null || summary.trim().length() == 0){
					summary = getIntent().getStringExtra("description");
				}
				summaryTxt.setText(summary);
				
				/*
				 * Set publisher.
				 */
				TextView publisherTxt = (TextView) findViewById(R.id.publisherName);
				// Only a null publisher hides the view; an empty string keeps it visible with no
				// text.
				if(comics.getPublisher() != null){
					publisherTxt.setText(comics.getPublisher());
				}else{
					publisherTxt.setVisibility(View.GONE);
				}

				/*
				 * Get free sample.
				 */
				Button freeSampleBtn = (Button) findViewById(R.id.free_sample_btn);

				if (comics.hasSample()) {
					freeSampleBtn.setEnabled(true);
					freeSampleBtn.setVisibility(View.VISIBLE);
					freeSampleBtn
							.setOnClickListener(new FreeSampleClickListener(this, comics));
				} else {
					freeSampleBtn.setVisibility(View.GONE);
				}

				/*
				 * Purchase comics.
				 */
				purchaseButton = (Button) findViewById(R.id.purchase_btn);
				String productPrice = comics.getPrice();
				// The button is disabled unless the comic is purchasable and has a non-blank
				// price, so a price of only spaces counts as missing.
				if (!comics.isPurchasable() || productPrice == null
						|| productPrice.trim().length() == 0) {
					purchaseButton.setEnabled(false);
					purchaseButton.setText(R.string.price_not_available);
				} else {
					// The price is inserted into the buy_now format string, and only this branch
					// attaches a click listener.
					String buttonTitle = getString(R.string.buy_now,
							productPrice);
					purchaseButton.setText(buttonTitle);
					purchaseButton
							.setOnClickListener(new PurchaseClickListener(this, comics));
				}

				TextView disclaimerBtn = (TextView) findViewById(R.id.disclaimer_btn);
				disclaimerBtn.setOnClickListener(new DisclaimerClickListener(this));

				findViewById(R.id.container).setOnClickListener(
						new ContainerClickListener(this));
			}
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only request code 57006 is handled here, and the id is read again from the launching
		// intent, not from data.
		if (requestCode == 57006) {
			long comicsId = getIntent().getLongExtra("comics_id", -1);
			EventBus.SELF.post(new ComicsDetailsResultEvent(comicsId));
			if (resultCode == Activity.RESULT_OK) {
				// performClick runs the PurchaseClickListener attached in onCreate, so a
				// successful result starts the purchase again from this screen.
				purchaseButton.performClick();
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
}

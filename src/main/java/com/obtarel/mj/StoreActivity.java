/*
 * Hosts a StoreFragment over the whole content area, under an action bar with an up button, and
 * hands it all of the launching intent's extras as arguments.
 */
package com.obtarel.mj;

import android.app.ActionBar;
import android.os.Bundle;
import androidx.fragment.app.FragmentTransaction;
import android.view.MenuItem;

import com.obtarel.mj.event.EventBus;
import com.obtarel.mj.event.type.NotificationEvent;
import com.obtarel.mj.fragments.StoreFragment;

public class StoreActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		ActionBar actionBar = getActionBar();
		if(actionBar != null){
			actionBar.setDisplayHomeAsUpEnabled(true);
			actionBar.setHomeButtonEnabled(true);
		}
		
		// A launch from a notification is reported on the EventBus before the fragment is added.
		if(getIntent().getBooleanExtra("launchedViaNotification", false)){
			EventBus.SELF.post(new NotificationEvent("information", true));
		}
				
		FragmentTransaction t = getSupportFragmentManager().beginTransaction();
		Bundle extras = getIntent().getExtras();
		StoreFragment store = StoreFragment.newInstance();
		store.setArguments(extras);
		// replace on android.R.id.content removes any fragment already in that container rather
		// than stacking a second store on top.
		t.replace(android.R.id.content, store, StoreFragment.TAG);
		t.commit();
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
	    boolean result;
		
	    // The up button just finishes this activity; every other item goes to the superclass.
	    if (item.getItemId() == android.R.id.home) {
	        finish();
	        result = true;
	    } else {
	        result = super.onOptionsItemSelected(item);
	    }
	    return result;
	}
}

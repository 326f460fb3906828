/*
 * Hosts one MovieFragment in a frame and serves as its MovieHost. onCreate copies the launch
 * intent's video extras into the fragment's arguments and shows the fragment under the VIDEO tag.
 * The back key asks that fragment to close. requestCloseFragment removes the fragment, may set a
 * result, and finishes the activity.
 */
package jp.synotia.sdk;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.WindowManager;

public class NoahMovieFragmentActivity extends Activity implements MovieHost {
	
	@Override
	public void onBackPressed() {

		// 動画表示
		Fragment fragment = getFragmentManager().findFragmentByTag(FragmentTag.VIDEO.getString());
		// The default back handling is never called. When no MovieFragment is found under the
		// VIDEO tag, back does nothing.
		if (fragment != null && fragment instanceof MovieFragment) {
			((MovieFragment) fragment).close();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The layout and the frame id are looked up by name with getIdentifier at run time, so
		// they resolve against the running package's resources.
		setContentView(getResources().getIdentifier("jp_synotia_sdk_fragment_movie_frame", "layout", getPackageName()));
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);

		Fragment currentContentFragment = new MovieFragment().fragment();
		Bundle bundle = new Bundle();
		Intent intent = getIntent();
		bundle.putString("video_id", intent.getStringExtra("video_id"));
		bundle.putString("title", intent.getStringExtra("title"));
		bundle.putString("video_url", intent.getStringExtra("video_url"));
		bundle.putString("notice", intent.getStringExtra("notice"));
		// A missing orientation extra defaults to ORIENTATION_UNDEFINED, and a missing string
		// extra goes in as null.
		bundle.putInt("orientation", intent.getIntExtra("orientation", Configuration.ORIENTATION_UNDEFINED));
		bundle.putString("uid", intent.getStringExtra("uid"));
		bundle.putInt("game_orientation", intent.getIntExtra("game_orientation", Configuration.ORIENTATION_UNDEFINED));
		currentContentFragment.setArguments(bundle);

		FragmentTransaction transaction = getFragmentManager().beginTransaction();
		transaction.addToBackStack(null);
		transaction.replace(getResources().getIdentifier("jp_synotia_sdk_movie_frame", "id", getPackageName()), currentContentFragment,
				FragmentTag.VIDEO.getString());
		transaction.commit();
	}

	@Override
	public void requestChangeScene(Fragment requestorFragment, Bundle bundle) {
		FragmentTransaction transaction = getFragmentManager().beginTransaction();
		transaction.addToBackStack(null);
		// Only a MovieFragment is placed into the frame, again under the VIDEO tag.
		if (requestorFragment instanceof MovieFragment) {
			transaction.replace(getResources().getIdentifier("jp_synotia_sdk_movie_frame", "id", getPackageName()), requestorFragment,
					FragmentTag.VIDEO.getString());
		}
		transaction.commit();
	}

	@Override
	public void requestCloseFragment(Fragment requestorFragment, Intent intent) {
		if (requestorFragment instanceof MovieFragment && intent != null) {
			// Result code 1001 is set only when a MovieFragment passes a non-null intent.
			// Otherwise the result is left unchanged.
			setResult(1001, intent);
		}

		FragmentTransaction transaction = getFragmentManager().beginTransaction();
		transaction.remove(requestorFragment);
		transaction.commit();
		finish();
	}
}

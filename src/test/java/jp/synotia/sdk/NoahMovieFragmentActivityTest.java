/*
 * Opens the movie screen with video, user and title extras and checks that its MovieFragment got
 * the video id. It then checks that back finishes the activity with result code 1001 and the uid
 * in the result intent.
 */
package jp.synotia.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

// The app's Application class (com.obtarel.mj.App) does not compile yet; the screen needs none of it.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NoahMovieFragmentActivityTest {
    @Test
    public void backClosesTheMovieAndHandsBackItsIds() {
        Intent intent = new Intent().putExtra("video_id", "v7").putExtra("uid", "u1").putExtra("title", "Trailer");
        // setup() drives the activity through create, start and resume, so the fragment is
        // attached before the lookup.
        ActivityController<NoahMovieFragmentActivity> controller =
                Robolectric.buildActivity(NoahMovieFragmentActivity.class, intent).setup();
        NoahMovieFragmentActivity activity = controller.get();
        MovieFragment movie = (MovieFragment) activity.getFragmentManager().findFragmentByTag(FragmentTag.VIDEO.getString());
        assertEquals("v7", movie.getArguments().getString("video_id"));

        // Back here ends the whole screen rather than only removing the fragment.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        assertEquals(1001, shadowOf(activity).getResultCode());
        assertEquals("u1", shadowOf(activity).getResultIntent().getStringExtra("uid"));
    }
}

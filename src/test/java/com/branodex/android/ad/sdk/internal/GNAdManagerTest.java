/*
 * Runs the ad manager against the Backend stub. It fetches the ads of the "top" frame and checks
 * that they are stored in the ad database. It also checks that an impression is sent and saved,
 * and that banner images are downscaled to fit a requested slot. Asynchronous work is awaited by
 * polling, with the main looper drained between checks.
 */
package com.branodex.android.ad.sdk.internal;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.branodex.android.ad.sdk.AdManager;
import com.branodex.android.ad.sdk.Advertisement;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubs.backend.Backend;

// The app's Application class (com.obtarel.mj.App) does not compile yet; the ad SDK needs none of it.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GNAdManagerTest {
    /**
     * Polls up to 200 times at 50 ms, about 10 seconds. A timeout returns quietly, so a hang shows
     * up as a later assertion failure.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            // Idling the main looper runs the callbacks queued on it, which would otherwise never
            // run while the test thread sleeps.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static AdManager startManager() {
        // The backend is started before startup so that the manager's first requests reach it.
        Backend.start();
        AdManager manager = GNAdManager.getInstance(ApplicationProvider.getApplicationContext(), "media", "user", false);
        manager.startup();
        return manager;
    }

    private static List<Advertisement> topFrameAds(AdManager manager) throws InterruptedException {
        List<Advertisement> ads = new ArrayList<>();
        manager.getAdvertisementsByFrameId("top", new AdManager.AdResponseCallback() {
            public void onStart() {}
            public void onFinish() {}
            // A fetch failure throws from the callback with the backend's message.
            public void onFailure(String message, Throwable throwable) { throw new AssertionError(message, throwable); }
            @SuppressWarnings("unchecked")
            public void onSuccess(List advertisements) { ads.addAll(advertisements); }
        });
        // onSuccess adds the whole list in one call, so the wait ends as soon as any ad arrives.
        await(() -> !ads.isEmpty());
        return ads;
    }

    @Test
    public void fetchesStoresAndReportsTheAdsOfAFrame() throws Exception {
        AdManager manager = startManager();
        List<Advertisement> ads = topFrameAds(manager);

        // The first ad's title is expected to equal the title of the backend's first manga.
        assertEquals(Backend.data().mangas.get(0).title, ads.get(0).getTitle());
        assertEquals(Advertisement.OpenType.WEB_VIEW, ads.get(0).getOpenType());
        GNAdvertisement ad = (GNAdvertisement) ads.get(0);
        GNAdDBStorage storage = new GNAdDBStorage(ApplicationProvider.getApplicationContext());
        storage.open();
        // Every fetched ad is expected to have been stored.
        assertEquals(ads.size(), storage.listAdvertisements().size());
        storage.close();

        manager.sendImpression(ad);
        // Waits until the impression status reaches the success state before reading it back.
        await(() -> ad.getImpStatus() == GNAdvertisement.ImpStatus.IMP_SENT_FINISHED_SUCCESSFULLY);
        storage.open();
        // Reading through a fresh open of the database shows the status was saved and not only
        // held in memory.
        GNAdvertisement stored = (GNAdvertisement) storage.listAdvertisements().get(0);
        storage.close();
        assertEquals(GNAdvertisement.ImpStatus.IMP_SENT_FINISHED_SUCCESSFULLY, stored.getImpStatus());
    }

    @Test
    public void sizesTheBannerForTheRequestedSlot() throws Exception {
        List<Advertisement> ads = topFrameAds(startManager());

        // A 100x100 slot samples the 600x360 banner by 4 (150x90), so the 90-pixel-wide cover decodes 22 wide.
        List<Bitmap> banners = new ArrayList<>();
        // The listener is given the slot size, and the decoded banner is sized from it.
        ads.get(0).setOnBannerImageFetchedListener(banners::add, 100, 100);
        await(() -> !banners.isEmpty());
        assertEquals(90 / 4, banners.get(0).getWidth());
    }
}

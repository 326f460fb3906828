package com.elvovia.ad.internal.context;

import com.elvovia.ad.FiveAdConfig;
import com.elvovia.ad.internal.AdError;
import com.elvovia.ad.internal.AdErrorCode;
import com.elvovia.ad.internal.ad.AdStore;
import com.elvovia.ad.internal.ad.format_config.FormatConfig;
import com.elvovia.ad.internal.beacon.MovieType;
import com.elvovia.ad.internal.cache.AdCacheHolder;
import com.elvovia.ad.internal.cache.CacheRefs;
import com.elvovia.ad.internal.http.auxcache.AuxCacheHandler;
import com.elvovia.ad.internal.http.auxcache.AuxCacheTask;
import com.elvovia.ad.internal.soundstate.SoundState;
import com.elvovia.ad.internal.time.Clock;
import com.elvovia.ad.internal.util.Result2;

import java.lang.ref.WeakReference;

/**
 * A type that provides {@link #loadAd(AdStore, String, SlotContext, AdLoadType,
 * AdLoadListener, LoadErrorCallback)}, which reports success to an {@link AdLoadListener}
 * and errors to a {@link LoadErrorCallback}.
 */
public final class AdLoaderHelper {

    public final FiveAdConfig adConfig;
    public final AdCacheHolder adCache;
    public final Clock clock;
    public final SoundState soundState;
    public final AuxCacheHandler auxCacheHandler;

    public AdLoaderHelper(
            FiveAdConfig adConfig,
            AdCacheHolder adCache,
            Clock clock,
            SoundState soundState,
            AuxCacheHandler auxCacheHandler) {
        this.adConfig = adConfig;
        this.adCache = adCache;
        this.clock = clock;
        this.soundState = soundState;
        this.auxCacheHandler = auxCacheHandler;
    }

    /**
     * Creates an {@link ActivityContext} from an {@link AdStore} and load type.
     * This waits for the Ad resources to be loaded or a timeout to occur.
     * If ads are not loaded within the timeout, an {@link AdError} is reported.
     * Otherwise, the {@link ActivityContext} is delivered.
     *
     * @param adStore {@link AdStore} to convert to {@link ActivityContext}.
     * @param loadType represents the load request type.
     * @param listener receives the {@link ActivityContext} when the ad resources are ready.
     * @param callback receives an {@link AdError} when loading fails.
     */
    public final void loadAd(
            AdStore adStore,
            String adTag,
            SlotContext slotContext,
            final AdLoadType loadType,
            final AdLoadListener listener,
            final LoadErrorCallback callback) {

        // check the format config required by the load type. If it is missing,
        // report an AdError to callback.

        FormatConfig formatConfig = AdStore.findFormatConfig(adStore, slotContext.requestInfo.slotId);
        // A missing format config for the slot ends the load before any cache references are
        // taken.
        if (null == formatConfig) {
            callback.onLoadFailed(
                    new AdError(
                            AdErrorCode.LOAD_AD_ERROR_FAIL_TO_GET_CONFIG_FROM_AD_TOKEN, null, null));
            return;
        }
        // The switch keys on the ordinal, so reordering the AdLoadType constants changes which
        // config is required; ordinals 0 and 1 need a custom layout config, 2 and 3 a fullscreen
        // config, any other ordinal needs neither.
        switch (loadType.ordinal()) {
            case 0:
            case 1:
                // for custom layout, we need to make sure there's a custom layout config.
                if (null == formatConfig.customLayoutConfig) {
                    callback.onLoadFailed(
                            new AdError(
                                    AdErrorCode.LOAD_AD_ERROR_FAIL_TO_GET_CUSTOM_LAYOUT_CONFIG, null, null));
                    return;
                }
                break;
            case 2:
            case 3:
                // for fullscreen, we need to make sure there's a fullscreen config.
                if (null == formatConfig.fullscreenConfig) {
                    callback.onLoadFailed(
                            new AdError(
                                    AdErrorCode.LOAD_AD_ERROR_FAIL_TO_GET_FULLSCREEN_CONFIG, null, null));
                    return;
                }
                break;
            default:
                // nothing needs to be done. go ahead.
                break;
        }

        // determine the movie type
        Result2<MovieType> result;

        // Only IMAGE and MOVIE creatives can load; any other type fails with its numeric value in
        // the error message.
        switch (adStore.creativeType) {
            case IMAGE:
                result = new Result2<MovieType>(true, null, MovieType.NOT_MOVIE);
                break;
            case MOVIE:
                // moviePlayerMode 1 selects the full cache player; every other value, including 0,
                // selects streaming.
                if (adStore.moviePlayerMode == 1) {
                    result = new Result2<MovieType>(true, null, MovieType.FULL_CACHE_PLAYER);
                } else {
                    result = new Result2<MovieType>(true, null, MovieType.STREAMING_PLAYER);
                }
                break;
            default:
                result = new Result2<MovieType>(false,
                        new AdError(AdErrorCode.LOAD_AD_ERROR_UNEXPECTED_CREATIVE_TYPE,
                                "CreativeType: " + adStore.creativeType.value, null), null);
                break;
        }

        // On failure result.value is null, so the error must be reported before movieType is read.
        if (!result.success) {
            callback.onLoadFailed(result.error);
            return;
        }
        final MovieType movieType = result.value;

        // Wait for the resources (i.e. movie & image) for this adStore to download.
        // If all the resources are loaded before the timeout, deliver the context to listener.
        // Otherwise, report the failure to callback.

        CacheRefs cacheRefs;
        // The lock on adCache keeps reading the store's entries and registering the weak reference
        // in refTracker as one step, so the tracker never misses a CacheRefs whose entries were
        // just taken.
        synchronized (adCache) {
            // CacheRefs must be built before ActivityContext and awaitResources, since both read
            // the same entries; awaitResources looks up each required asset in it.
            cacheRefs = new CacheRefs(adCache.store.getEntries(adStore.assets));
            adCache.refTracker.refs.add(new WeakReference<>(cacheRefs));
        }

        final ActivityContext adContext = new ActivityContext(
                adStore,
                adTag,
                slotContext,
                formatConfig,
                loadType,
                cacheRefs, movieType);

        // The aux cache work goes onto the handler's thread and runs apart from the resource wait
        // that follows; it receives the same context that is later delivered.
        auxCacheHandler.handler.post(new AuxCacheTask(auxCacheHandler, adContext));

        // Exactly one outcome is expected here: the listener gets adContext once all required
        // assets load, or the callback gets a failure or timeout error.
        AdResourceLoader.awaitResources(
                clock,
                adStore.assets,
                cacheRefs,
                () -> deliver(listener, adContext),
                callback::onLoadFailed);
    }

    /**
     * Kept separate so the success lambda above calls one fixed entry point for delivery.
     */
    public static void deliver(AdLoadListener listener, ActivityContext adContext) {
        listener.onAdLoaded(adContext);
    }

}

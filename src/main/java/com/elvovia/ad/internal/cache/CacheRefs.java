/*
 * Wraps the given map without copying it; keys are AdAsset objects, which compare by identity
 * because AdAsset defines no equals.
 */
package com.elvovia.ad.internal.cache;

import com.elvovia.ad.internal.ad.AdAsset;

import java.util.Map;

/**
 * The cache entries an ad holds on to, by asset.
 */
public final class CacheRefs {
    public final Map<AdAsset, CacheEntry> entries;

    public CacheRefs(Map<AdAsset, CacheEntry> entries) {
        this.entries = entries;
    }
}

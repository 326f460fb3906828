/*
 * Keeps remote config entries and campaign data in two stages, fetched and active, plus an
 * optional map of local defaults. handleReceivedRemoteConfig stores a server payload as fetched.
 * If a fetch callback is waiting, it reports SUCCESS and leaves activation to a later
 * activateFetched call; otherwise the payload is activated at once. Activation saves entries and
 * campaigns to SharedPreferences, which the constructor reads back, and tracks each campaign.
 * fetch registers a callback that fires at most once on the main thread, with ALREADY_FETCHED,
 * SUCCESS or TIMEOUT_REACHED. Lookups prefer active values over local defaults.
 */
package io.repro.android.remoteconfig;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.repro.android.Log;
import io.repro.android.Tracker;
import io.repro.android.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

public final class RemoteConfigStorage implements Runnable {
  public final static String USER_PREF_REMOTE_CONFIG_ENTRIES = "RemoteConfigEntries";
  public final static String USER_PREF_REMOTE_CONFIG_CAMPAIGNS = "RemoteConfigCampaigns";

  /**
   * One campaign entry from the payload; campaign_id and variant_id are required and control_group
   * is optional.
   */
  public static class Campaign {
    String campaignId;
    String variantId;
    String controlGroup;

    public Campaign(JSONObject json) throws Exception {
      // With a null fallback, a missing key yields null, which the checks below turn into an
      // exception.
      this.campaignId = json.optString("campaign_id", null);
      this.variantId = json.optString("variant_id", null);
      this.controlGroup = json.optString("control_group", null);
      if (campaignId == null) {
        String msg = "Campaign json data did not contain: 'campaign_id'";
        throw new Exception(msg);
      }
      if (variantId == null) {
        String msg = "Campaign json data did not contain: 'variant_id'";
        throw new Exception(msg);
      }
    }

    @NonNull
    public Map<String, Object> asPropertiesMap() {
      HashMap<String, Object> map = new HashMap<>();
      map.put("campaign_id", this.campaignId);
      map.put("variant_id", this.variantId);
      // An absent control group is left out of the map rather than stored as null.
      if (this.controlGroup != null) {
        map.put("control_group", this.controlGroup);
      }
      return map;
    }

    @Override
    public String toString() {
      String controlGroupStr = (this.controlGroup == null) ? "(null)" : this.controlGroup;
      return "RemoteConfigCampaignData: campaign_id = '" + this.campaignId + "', variant_id = '" + this.variantId + "', control_group = '" + controlGroupStr + "'";
    }
  }

  public RemoteConfigExternal externalInterface;

  /**
   * The pending payload, set together by handleReceivedRemoteConfig and cleared together by
   * activateFetched or forceReset.
   */
  private JSONObject fetchedRemoteConfig;
  private JSONArray fetchedCampaigns;
  /**
   * The values lookups read and activation saves to disk.
   */
  private JSONObject activeRemoteConfig;
  private JSONArray activeCampaigns;
  private JSONObject localDefaultRemoteConfig;
  /**
   * A single thread that runs this object's run method when a fetch timeout expires.
   */
  private ScheduledExecutorService scheduler = Executors.newScheduledThreadPool(1);
  /**
   * The pending timeout. It is cancelled without interrupting on each new fetch, forceReset and
   * resetFetchCycle.
   */
  private ScheduledFuture<?> timer;
  /**
   * At most one waiting listener; it is set to null as soon as it is scheduled to run.
   */
  private RemoteConfigListener fetchCallback;
  /**
   * Set once a payload arrives, and cleared only by forceReset and resetFetchCycle.
   */
  private boolean alreadyFetchedThisSession = false;

  @NonNull
  private String fetchStatusToString(RemoteConfigListener.FetchStatus status) {
    switch (status) {
      case SUCCESS:
        return "SUCCESS";
      case TIMEOUT_REACHED:
        return "TIMEOUT REACHED";
      case ALREADY_FETCHED:
        return "ALREADY FETCHED";
      default:
        return "UNKNOWN";
    }
  }

  @NonNull
  private SharedPreferences getPreferences() {
    return Utils.getApplication().getSharedPreferences("io.repro.remoteconfig", Context.MODE_PRIVATE);
  }

  @Nullable
  private JSONObject loadRemoteConfigFromDisk() {
    String serializedConfig = getPreferences().getString(USER_PREF_REMOTE_CONFIG_ENTRIES, null);
    // Missing or unreadable saved text throws here, and any exception gives null, meaning nothing
    // is saved.
    try {
      return new JSONObject(serializedConfig);
    } catch (Exception e) {
      return null;
    }
  }

  @Nullable
  private JSONArray loadCampaignDataFromDisk() {
    String serializedCampaignData = getPreferences().getString(USER_PREF_REMOTE_CONFIG_CAMPAIGNS, null);
    try {
      return new JSONArray(serializedCampaignData);
    } catch (Exception e) {
      return null;
    }
  }

  @NonNull
  private List<Campaign> parseCampaigns(@Nullable JSONArray campaignArrayToParse) {
    if (campaignArrayToParse == null || campaignArrayToParse.length() == 0) {
      // The caller only iterates the result, so a shared immutable empty list is enough.
      return Collections.<Campaign>emptyList();
    }
    List<Campaign> parsedCampaigns = new ArrayList<>();
    for (int i = 0; i < campaignArrayToParse.length(); i++) {
      try {
        JSONObject jsonCampaign = campaignArrayToParse.getJSONObject(i);
        Campaign parsed = new Campaign(jsonCampaign);
        parsedCampaigns.add(parsed);
      } catch (Exception e) {
        // A bad entry is logged and skipped; the other campaigns are still returned.
        Log.e("Failure while parsing remote config campaign json data: " + e.toString());
      }
    }
    return parsedCampaigns;
  }

  private synchronized void safeCallAndResetFetchCallbackWithStatus(final RemoteConfigListener.FetchStatus status) {
    // The field is nulled before the posted task runs, so the task needs its own reference. A
    // second call, such as a timeout after SUCCESS, then finds null and does nothing.
    final RemoteConfigListener fetchCallbackCopy = this.fetchCallback;
    if (fetchCallbackCopy != null) {
      this.fetchCallback = null;
      Log.d("Will execute a custom set remote config callback, with status: " + fetchStatusToString(status));
      // The listener runs later on the main thread, after this lock has been released.
      new Handler(Looper.getMainLooper()).post(new Runnable() {
        public void run() {
          fetchCallbackCopy.onCompletion(status);
        }
      });
    }
  }

  public RemoteConfigStorage() {
    this.externalInterface = new RemoteConfigExternal(this);
    // Active state is restored from disk so values survive restarts; fetched state starts empty.
    this.activeRemoteConfig = loadRemoteConfigFromDisk();
    this.activeCampaigns = loadCampaignDataFromDisk();
  }

  /**
   * Adds fetched remote config values to become active.
   */
  public boolean activateFetched() {
    synchronized (this) {
      // handleReceivedRemoteConfig always sets both fields non-null, so null here means nothing
      // was received or it was already activated.
      if (fetchedCampaigns == null || fetchedRemoteConfig == null) {
        Log.d("'activateFetched' called but no fetched remote config found. Ignoring.'");
        return false;
      }
      Log.d("Previously fetched remote config will get activated.");
      activeCampaigns = fetchedCampaigns;
      activeRemoteConfig = fetchedRemoteConfig;
      // Cleared so that a repeat call returns false instead of saving and tracking again.
      fetchedCampaigns = null;
      fetchedRemoteConfig = null;
      SharedPreferences prefs = getPreferences();
      SharedPreferences.Editor editor = prefs.edit();
      editor.putString(USER_PREF_REMOTE_CONFIG_ENTRIES, activeRemoteConfig.toString());
      editor.putString(USER_PREF_REMOTE_CONFIG_CAMPAIGNS, activeCampaigns.toString());
      // apply writes in the background; the in-memory fields are already updated.
      editor.apply();
      List<Campaign> campaigns = parseCampaigns(activeCampaigns);
      for (Campaign oneCampaign : campaigns) {
        Map<String, Object> asMap = oneCampaign.asPropertiesMap();
        // One tracking call per parsed campaign, so two valid campaigns give two calls and
        // unparseable ones give none.
        Tracker.trackGetRemoteConfig(asMap);
      }
    }
    return true;
  }

  public synchronized void fetch(long timeOut, RemoteConfigListener listener) {
    if (timer != null) {
      // Stops an earlier timeout from firing against the new listener.
      timer.cancel(false);
      timer = null;
    }

    // Any previous listener is replaced here and is never called.
    fetchCallback = listener;

    if (alreadyFetchedThisSession) {
      Log.d("A custom remote config callback handler was set, but rc was already fetched this session. Execute immediately");
      safeCallAndResetFetchCallbackWithStatus(RemoteConfigListener.FetchStatus.ALREADY_FETCHED);
      return;
    }

    // The timeout is in milliseconds. With 3000, run fires after three seconds unless SUCCESS has
    // already consumed the listener. With zero or less, the listener waits for the payload with no
    // timeout.
    if (timeOut > 0) {
      Log.d("A custom remote config callback handler callback was set, with timeout: " + String.valueOf(timeOut));
      timer = scheduler.schedule(this, timeOut, TimeUnit.MILLISECONDS);
    } else {
      Log.d("A custom remote config callback handler callback was set, with no timeout");
    }
  }

  public synchronized void forceReset(Boolean clearDefaultsMap) {
    SharedPreferences prefs = getPreferences();
    SharedPreferences.Editor editor = prefs.edit();
    // Clears the whole preferences file, so both saved keys are removed.
    editor.clear().apply();

    if (clearDefaultsMap) {
      localDefaultRemoteConfig = null;
    }
    fetchedCampaigns = null;
    fetchedRemoteConfig = null;
    activeRemoteConfig = null;
    activeCampaigns = null;
    fetchCallback = null;
    alreadyFetchedThisSession = false;
    if (timer != null) {
      timer.cancel(false);
      timer = null;
    }
  }

  @NonNull
  public synchronized Map<String, RemoteConfigValue> getAllValuesWithPrefix(String prefix) {
    HashMap<String, RemoteConfigValue> valueHashMap = new HashMap<String, RemoteConfigValue>();
    // Defaults are added first and active entries after, so active wins on the same key. A default
    // a_x=1 and an active a_x=2 give 2. An empty prefix matches every key, and values are returned
    // as strings.
    if (localDefaultRemoteConfig != null) {
      Iterator<String> keys = localDefaultRemoteConfig.keys();
      while (keys.hasNext()) {
        String key = keys.next();
        String value = localDefaultRemoteConfig.optString(key, null);
        if (key.startsWith(prefix) && value != null) {
          valueHashMap.put(key, new RemoteConfigValueSimple(value));
        }
      }
    }
    if (activeRemoteConfig != null) {
      Iterator<String> keys = activeRemoteConfig.keys();
      while (keys.hasNext()) {
        String key = keys.next();
        String value = activeRemoteConfig.optString(key, null);
        if (key.startsWith(prefix) && value != null) {
          valueHashMap.put(key, new RemoteConfigValueSimple(value));
        }
      }
    }
    return valueHashMap;
  }

  @Nullable
  public synchronized Object getLocalDefaultValue(String key) {
    return (localDefaultRemoteConfig != null) ? localDefaultRemoteConfig.opt(key) : null;
  }

  public void handleReceivedRemoteConfig(JSONObject remoteConfigPayload) {
    // A null payload changes nothing, not even alreadyFetchedThisSession.
    if (remoteConfigPayload == null) {
      Log.d("Configuration did not contain a remote config. Won't touch remote config code");
      return;
    }
    JSONArray campaignData = remoteConfigPayload.optJSONArray("campaigns");
    JSONObject actualRemoteConfig = remoteConfigPayload.optJSONObject("entries");
    if (campaignData == null)  {
      Log.d("Received remote config with no active campaigns");
      // Missing parts become empty JSON so the fetched pair is never null, and activation can
      // still replace older values.
      campaignData = new JSONArray();
    } else {
      Log.d("Received remote config with active campaigns: " + campaignData.toString());
    }

    if(actualRemoteConfig == null) {
      Log.d("Received remote config with no payload. Illegal. Will reset");
      actualRemoteConfig = new JSONObject();
    }
    Log.d("Received remote config: " + actualRemoteConfig.toString());
    // The nested calls below also lock on this; Java monitors are reentrant, so this does not
    // deadlock.
    synchronized (this) {
      alreadyFetchedThisSession = true;
      fetchedCampaigns = campaignData;
      fetchedRemoteConfig = actualRemoteConfig;
      // With a waiting listener, values stay fetched until the caller activates them; without one,
      // they become active at once.
      if (fetchCallback != null) {
        safeCallAndResetFetchCallbackWithStatus(RemoteConfigListener.FetchStatus.SUCCESS);
      } else {
        activateFetched();
      }
    }
  }

  public synchronized void resetFetchCycle() {
    // Lets the next fetch wait for a new payload, while fetched and active values are kept.
    alreadyFetchedThisSession = false;
    fetchCallback = null;
    if (timer != null) {
      timer.cancel(false);
      timer = null;
    }
  }

  @Nullable
  public synchronized Object resolveRequest(String key) {
    if (activeRemoteConfig != null) {
      Object value = activeRemoteConfig.opt(key);
      // A key present in the active config wins; otherwise the lookup falls back to local
      // defaults.
      if (value != null) {
        return value;
      }
    }
    return getLocalDefaultValue(key);
  }

  /**
   * This runs when the timeout has reached (within remote config fetch).
   */
  public void run() {
    // It's possible that the remote config got fetched in the meanwhile before this call made it here
    safeCallAndResetFetchCallbackWithStatus(RemoteConfigListener.FetchStatus.TIMEOUT_REACHED);
  }

  public synchronized void setLocalDefaults(JSONObject staticMappings) {
    // The given object is stored as is and replaces the whole defaults map; null removes all
    // defaults.
    localDefaultRemoteConfig = staticMappings;
  }
}

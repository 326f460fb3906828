// Stand-in for the Repro SDK's event type (io.repro:repro-android-sdk is not served here): what an
// in-app message trigger reads from a tracked event.
package io.repro.android.message.trigger;

import java.util.Map;

import org.json.JSONObject;

public interface EventProtocol {
    EventType getEventType();

    String getName();

    String getTimeStamp();

    Map<String, Object> getProperties();

    int getTrackedCount();

    Map<String, Object> getExtras();

    JSONObject getMetadata();

    JSONObject toJson();

    enum EventType {
        EventTypeInternalAppCameToForeground,
        EventTypeInternalSetUserProfile
    }
}

/*
 * Represents a tracked event that trigger rules are evaluated against, and serializes it to JSON.
 * Instances come only from the nested EventBuilder, whose setters write straight into one Event;
 * build fills in defaults and returns that Event. toJson turns the name, the timestamp and any
 * non-empty parts into a JSONObject, and uses propertiesMapToJSON for the properties.
 */
package io.repro.android.message.trigger;

import androidx.annotation.NonNull;

import io.repro.android.Log;
import io.repro.android.Utils;

import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Event implements EventProtocol {

    private EventType type;

    private String name;

    private String timeStamp;

    private Map<String, Object> properties;

    private int trackedCount;

    private Map<String, Object> extras;

    private JSONObject metadata;

    private Event() {
    }


    @Override
    public EventType getEventType() {
        return type;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getTimeStamp() {
        return timeStamp;
    }

    @Override
    public Map<String, Object> getProperties() {
        return properties;
    }

    @Override
    public int getTrackedCount() {
        return trackedCount;
    }

    @Override
    public Map<String, Object> getExtras() {
        return extras;
    }

    @Override
    public JSONObject getMetadata() {
        return metadata;
    }

    /**
     * The foreground event gets the current time, and build supplies an empty properties map for
     * it.
     */
    public static EventProtocol createInternalAppCameToForegroundEvent() {
        return new EventBuilder()
                .setName("___repro___app_launch_and_web_session_start")
                .setType(EventType.EventTypeInternalAppCameToForeground)
                .setTimestamp(new Date())
                .build();
    }

    /**
     * The builder creates a single Event when it is constructed, and build returns that same
     * instance. Setters called after build therefore change the event that was already returned.
     */
    public static class EventBuilder {

        private Event mEvent;

        public EventBuilder() {
            mEvent = new Event();
        }

        public EventBuilder setType(EventType type) {
            mEvent.type = type;
            return this;
        }

        public EventBuilder setName(String name) {
            mEvent.name = name;
            return this;
        }

        /**
         * The date is stored as a formatted ISO 8601 string, so the event never keeps the Date
         * object itself.
         */
        public EventBuilder setTimestamp(Date date) {
            mEvent.timeStamp = Utils.formatDateInISO8601(date);
            return this;
        }

        public EventBuilder setProperties(Map<String, Object> properties) {
            mEvent.properties = properties;
            return this;
        }

        public EventBuilder setTrackedCount(int trackedCount) {
            mEvent.trackedCount = trackedCount;
            return this;
        }

        public EventBuilder setExtras(Map<String, Object> extras) {
            mEvent.extras = extras;
            return this;
        }

        public EventBuilder setMetadata(JSONObject metadata) {
            mEvent.metadata = metadata;
            return this;
        }

        /**
         * A missing timestamp becomes the current time, and missing properties become an empty
         * map. Getters, toJson and toString can therefore use properties without a null check on
         * any event that came from build.
         */
        public Event build() {
            if (mEvent.timeStamp == null) {
                mEvent.timeStamp = Utils.formatDateInISO8601(new Date());
            }
            if (mEvent.properties == null) {
                mEvent.properties = new HashMap<>();
            }
            return mEvent;
        }
    }

    @Override
    public JSONObject toJson(){

        Map<String, Object> eventDict =  new HashMap<>();

        eventDict.put("name", name);
        eventDict
                .put("tracked_at", timeStamp);

        // If any single property fails to convert, propertiesMapToJSON returns null and the whole
        // "properties" key is omitted, not just the bad entry.
        if (properties != null) {
            JSONObject eventProperties = propertiesMapToJSON(properties);
            if (eventProperties != null) {
                eventDict.put("properties", eventProperties);
            }
        }

        // An empty extras map is left out, just like a null one.
        if (extras != null && extras.size() > 0) {
            eventDict.put("extras", extras);
        }

        if (metadata != null) {
            eventDict.put("metadata", metadata);
        }

        // Nested values such as the extras map are wrapped by JSONObject's Map constructor.
        return new JSONObject(eventDict);
    }


    @NonNull
    @Override
    public String toString() {

        return String.format(Locale.US,
                "Type: '%s', Name: '%s', Timestamp: '%s', Properties: %s",
                type.name(),
                name,
                timeStamp,
                properties.toString()
                );
    }


    private static JSONObject propertiesMapToJSON(final Map<String, Object> properties) {

        JSONObject eventProperties = new JSONObject();

        for (Map.Entry<String, Object> property: properties.entrySet()) {
            Object value = property.getValue();

            try {
                // JSONObject.put with a null value removes the key, so null values are replaced
                // with JSONObject.NULL to keep them as explicit JSON nulls.
                eventProperties.put(property.getKey(), value == null ? JSONObject.NULL : value);

            } catch (JSONException e) {

                // A value that JSONObject rejects, such as a non-finite double, abandons the whole
                // conversion rather than skipping that entry.
                Log.e("Event: Failed to convert Map to JSON object.");
                return null;
            }
        }

        return eventProperties;
    }

}

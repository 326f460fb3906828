/*
 * Turns a trigger JSON object from an in-app message definition into a concrete trigger bound to
 * that message. createTriggerFrom parses "type", and getTriggerForType picks the matching nested
 * subclass. Each subclass constructor reads its own fields from the "condition" object. The
 * resulting trigger is then tagged as targeting an in-app message with the given id. Missing JSON
 * keys surface as JSONException, and unsupported sub-types or occurrence counts surface as
 * IllegalArgumentException.
 */
package io.repro.android.message.trigger;

import io.repro.android.Log;

import org.json.JSONException;
import org.json.JSONObject;

public final class TriggerFactory {

    public static TriggerProtocol createTriggerFrom(String targetId, JSONObject triggerJson) throws IllegalArgumentException, JSONException {

        // getString and getJSONObject throw JSONException when "type" or "condition" is missing,
        // before any trigger is built.
        TriggerProtocol.TriggerType triggerType = TriggerProtocol.TriggerType.fromString(triggerJson.getString("type"));
        JSONObject triggerConditionJson = triggerJson.getJSONObject("condition");

        TriggerProtocol.AbstractTrigger trigger = getTriggerForType(triggerType, triggerConditionJson);
        // A null trigger from an unsupported occurrence sub-type is reported as IllegalArgumentException.
        if (trigger == null) {
            throw new IllegalArgumentException("Trigger sub-type not supported: " + triggerType.toString());
        }
        // The target has to be set here, because getTargetId and getTargetType return null until
        // setTargetCombo is called.
        trigger.setTargetCombo(TriggerProtocol.TriggerTargetType.TriggerTargetTypeInAppMessage, targetId);

        return trigger;
    }


    private static TriggerProtocol.AbstractTrigger getTriggerForType(TriggerProtocol.TriggerType type, JSONObject triggerConditionJson)
            throws IllegalArgumentException, JSONException {

        switch (type) {

            case TriggerTypeSingleEvent:
                return new TriggerSingleEvent(triggerConditionJson);

            case TriggerTypeEventOccurrence:
                // Only session-scoped occurrence counting is supported. Any other evaluation_type
                // is logged and yields null, which createTriggerFrom turns into an
                // IllegalArgumentException. A missing evaluation_type throws JSONException
                // instead.
                if (triggerConditionJson.getString("evaluation_type").equals("session")) {
                    return new TriggerEventOccurrence(triggerConditionJson);
                }
                else {
                    Log.w("EventOccurrence Trigger sub-type not supported. "
                            + "'evaluation_type' == " + triggerConditionJson.getString("evaluation_type"));
                }
                return null;

            case TriggerTypeEventProperty:
                return new TriggerEventProperty(triggerConditionJson);

            case TriggerTypeEventSetUserProfile:
                return new TriggerSetUserProfile(triggerConditionJson);
        }

        // Reached only for a type that has no case above.
        throw new IllegalArgumentException("Trigger type not supported: " + type.toString());
    }


    // ---------------------------------------------------------------------------------------------
    //                              TRIGGER SUB-CLASSES
    // ---------------------------------------------------------------------------------------------


    public static class TriggerSingleEvent extends TriggerProtocol.AbstractTriggerSingleEvent {


        /**
         * A single-event trigger needs nothing but event_name, and a missing key throws
         * JSONException.
         */
        public TriggerSingleEvent(JSONObject triggerConditionJson) throws JSONException {
            this.eventName = triggerConditionJson.getString("event_name");
        }
    }



    public static class TriggerEventProperty extends TriggerProtocol.AbstractTriggerEventProperty {


        public TriggerEventProperty(JSONObject triggerConditionJson) throws JSONException, IllegalArgumentException {
            this.eventName = triggerConditionJson.getString("event_name");
            this.propertyName = triggerConditionJson.getString("property_name");
            this.propertyValue = triggerConditionJson.getString("property_value");
            // The comparator string maps through ComparisonOperator.fromString; for example,
            // "more_than_or_equal" becomes MoreThanOrEqual. property_value is always read as a
            // string, even for numeric comparisons, and is converted only when the trigger
            // compares.
            this.operator = ComparisonOperator.fromString(triggerConditionJson.getString("evaluation_comparator"));
        }
    }



    public static class TriggerEventOccurrence extends TriggerProtocol.AbstractTriggerEventOccurrence {

        public TriggerEventOccurrence(JSONObject triggerConditionJson)
                throws JSONException, IllegalArgumentException
        {
            this.eventName = triggerConditionJson.getString("event_name");
            this.occurrence = triggerConditionJson.getLong("occurrence");
            // Counts below 2 are rejected; for example, 1 throws here, while 2 and above are kept.
            if (occurrence < 2) {
                throw new IllegalArgumentException("TriggerEventOccurrence::occurrence should never be below 2. Was: " + occurrence);
            }
            this.operator = ComparisonOperator.fromString(triggerConditionJson.getString("evaluation_comparator"));
        }
    }



    public static class TriggerSetUserProfile extends TriggerProtocol.AbstractTriggerSetUserProfile {


        public TriggerSetUserProfile(JSONObject triggerConditionJson) throws JSONException {
            // Both the profile name and the expected value are read as strings, and numeric
            // profile values are converted only when the trigger compares.
            this.key = triggerConditionJson.getString("user_profile_name");
            this.value = triggerConditionJson.getString("user_profile_value");
        }
    }

}

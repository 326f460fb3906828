/*
 * Defines trigger rules that decide whether an incoming event should fire an in-app message
 * target. TriggerType maps the JSON type string to one of four kinds. AbstractTrigger stores the
 * target kind and id, which are set after construction. Four abstract subclasses each keep their
 * condition fields and implement getsTriggeredBy against the name, properties, extras, tracked
 * count or type of an EventProtocol. Those fields have to be filled, as the TriggerFactory
 * constructors do, before getsTriggeredBy or toString is called, since both dereference them.
 */
package io.repro.android.message.trigger;

import androidx.annotation.NonNull;

import io.repro.android.Assert;
import io.repro.android.Log;
import io.repro.android.Utils;

import java.io.Serializable;
import java.util.Locale;

public interface TriggerProtocol extends Serializable {

    enum TriggerType {

        TriggerTypeSingleEvent,
        TriggerTypeEventOccurrence,
        TriggerTypeEventProperty,
        TriggerTypeEventSetUserProfile;


        /**
         * Matches the exact lowercase strings only. An unknown or null string is logged and yields
         * null; no exception is thrown here.
         */
        public static TriggerProtocol.TriggerType fromString(String eventTypeString) throws IllegalArgumentException {

            if (eventTypeString != null) {
                if (eventTypeString.equals("event")) {return TriggerProtocol.TriggerType.TriggerTypeSingleEvent;}
                if (eventTypeString.equals("event_occurrence")) {return TriggerProtocol.TriggerType.TriggerTypeEventOccurrence;}
                if (eventTypeString.equals("event_property")) {return TriggerProtocol.TriggerType.TriggerTypeEventProperty;}
                if (eventTypeString.equals("set_user_profile")) {return TriggerProtocol.TriggerType.TriggerTypeEventSetUserProfile;}
                Log.e("Not a valid TriggerType: " + eventTypeString);
            }
            else {
                Log.e("Not a valid TriggerType: 'null'");
            }

            return null;
        }
    }

    // ---------------------------------------------------------------------------------------------
    //                              TRIGGER TARGET TYPES
    // ---------------------------------------------------------------------------------------------

    enum TriggerTargetType {

        TriggerTargetTypeUnknown, // starts from 0
        TriggerTargetTypeInAppMessage;

    }

    // ---------------------------------------------------------------------------------------------
    //                              COMBO/INTERFACE (user leverages)
    // ---------------------------------------------------------------------------------------------

    TriggerTargetType getTargetType();

    /**
     * AbstractTrigger implements this with the id passed to setTargetCombo.
     */
    String getTargetId();

    // ---------------------------------------------------------------------------------------------
    //                              RULE ENGINE (Public interface)
    // ---------------------------------------------------------------------------------------------

    boolean getsTriggeredBy(EventProtocol event);


    // ---------------------------------------------------------------------------------------------
    //                              TRIGGER TYPES SUBCLASSING (abstract classes)
    // ---------------------------------------------------------------------------------------------

    abstract class AbstractTrigger implements TriggerProtocol {

        /**
         * These two fields are written only by setTargetCombo and stay null until it runs.
         */
        protected TriggerTargetType target;
        protected String targetId;


        public void setTargetCombo(TriggerTargetType target, String targetId) {

            this.target = target;
            this.targetId = targetId;
        }


        /**
         * @return - Id of the target this trigger belongs to.
         */
        public String getTargetId() {
            return this.targetId;
        }

        public TriggerTargetType getTargetType() {
            return this.target;
        }
    }


    // ---------------------------------------------------------------------------------------------
    //                              SINGLE EVENT TRIGGER
    // ---------------------------------------------------------------------------------------------


    abstract class AbstractTriggerSingleEvent extends AbstractTrigger {

        protected String eventName;

        @Override
        public boolean getsTriggeredBy(EventProtocol receivedEvent) {
            // The match is an exact, case-sensitive name comparison. eventName must be set because
            // it is the receiver of equals, whereas a null event name simply gives false.
            return eventName.equals(receivedEvent.getName());
        }


        @NonNull
        @Override
        public String toString() {
            return String.format(Locale.US,
                                "TriggerType::SingleEvent:\n"
                                + "    id: %s\n"
                                + "    event_name: %s",
                                    targetId,
                                    eventName
                    );
        }
    }


    // ---------------------------------------------------------------------------------------------
    //                              EVENT PROPERTY TRIGGER SUBCLASS
    // ---------------------------------------------------------------------------------------------


    abstract class AbstractTriggerEventProperty extends AbstractTrigger {

        protected String eventName;

        /**
         * Contains is applied only as a string test, the ordering operators only numerically, and
         * Equal and NotEqual either way depending on the type of the event's value.
         */
        public enum ComparisonOperator {

            Equal, // starts from 0

            NotEqual,

            MoreThanOrEqual,

            LessThanOrEqual,

            // Only compared as strings
            Contains;


            /**
             * As in TriggerType.fromString, an unrecognized or null string is logged and yields
             * null.
             */
            public static ComparisonOperator fromString(String comparisonOperatorString) throws IllegalArgumentException {

                if (comparisonOperatorString != null) {
                    if (comparisonOperatorString.equals("equals")) return ComparisonOperator.Equal;
                    else if (comparisonOperatorString.equals("does_not_equal")) return ComparisonOperator.NotEqual;
                    else if (comparisonOperatorString.equals("more_than_or_equal")) return ComparisonOperator.MoreThanOrEqual;
                    else if (comparisonOperatorString.equals("less_than_or_equal")) return ComparisonOperator.LessThanOrEqual;
                    else if (comparisonOperatorString.equals("contains")) return ComparisonOperator.Contains;
                    Log.e("Not a valid ComparisonOperator: " + comparisonOperatorString);
                } else {
                    Log.e("Not a valid ComparisonOperatorType: 'null'");
                }

                return null;
            }
        }

        protected ComparisonOperator operator;

        /**
         * propertyName is the key looked up in the event's properties and then its extras.
         * propertyValue is the expected value, kept as a string and converted to a number only for
         * numeric comparison.
         */
        protected String propertyName;
        protected String propertyValue;



        /**
         * Turns a String or Number event value into text and compares it with the trigger's
         * string. For example, Integer 1234 with Contains "23" tests "1234".contains("23"), which
         * is true. Any other type fails an assertion and returns false.
         */
        private boolean compareAsString(Object eventPropValue) {

            String eventPropValueAsString;
            if (eventPropValue instanceof String) {
                eventPropValueAsString = (String) eventPropValue;
            }
            else if (eventPropValue instanceof Number) {
                eventPropValueAsString = String.valueOf(eventPropValue);
            }
            else {
                Assert.assertFailed("Event Property Value must be either String" +
                        " or Number class. It was: " + eventPropValue);
                return false;
            }

            Log.d(String.format(Locale.US, "Compare as STRING type %s with %s via operator %s", eventPropValueAsString, this.propertyValue, operator.name()));

            switch (this.operator) {
                case Equal:
                    // This is an exact, case-sensitive match, so "Yes" against "yes" is false.
                    return eventPropValueAsString.equals(this.propertyValue);
                case NotEqual:
                    return !eventPropValueAsString.equals(this.propertyValue);
                case Contains:
                    return eventPropValueAsString.contains(this.propertyValue);
                default:
                    // The ordering operators would land here and give false, but getsTriggeredBy
                    // routes them to compareAsDouble instead.
                    return false;
            }
        }


        /**
         * Converts both sides with Utils.convertToDouble and compares them with Double.compareTo.
         * If either result fails Utils.isValidDoubleValue, the trigger does not fire. For example,
         * if "42" and "40" convert to 42.0 and 40.0, MoreThanOrEqual sees a positive result and
         * returns true.
         */
        private boolean compareAsDouble(Object eventPropValue) {

            Double convertedEventPropValue = Utils.convertToDouble(eventPropValue);
            Double convertedTriggerValue = Utils.convertToDouble(this.propertyValue);
            if (!Utils.isValidDoubleValue(convertedEventPropValue) || !Utils.isValidDoubleValue(convertedTriggerValue)) {
                Log.d(String.format(Locale.US, "event property value or trigger value were not converted " +
                        "to valid Double for TriggerEventProperty, event property: %s, trigger value: %s",
                        eventPropValue, this.propertyValue));
                return false;
            }

            Log.d(String.format(Locale.US, "Compare as DOUBLE type %.3f with %.3f via operator %s", convertedEventPropValue, convertedTriggerValue, operator.name()));

            // Only the sign of compareResult matters to the cases below.
            int compareResult = convertedEventPropValue.compareTo(convertedTriggerValue);
            switch (this.operator) {
                case Equal:
                    // Numeric equality means Integer 3 and a trigger value "3.0" can match once
                    // both convert to 3.0, whereas a string comparison of "3" and "3.0" would not.
                    return compareResult == 0;

                case NotEqual:
                    return compareResult != 0;

                case MoreThanOrEqual:
                    return compareResult >= 0;

                case LessThanOrEqual:
                    return compareResult <= 0;

                default:
                    // Contains never gets here from getsTriggeredBy, because numeric values with
                    // Contains go to compareAsString.
                    return false;
            }
        }


        @Override
        public boolean getsTriggeredBy(EventProtocol receivedEvent) {

            // The event name must match before any property is examined.
            if (!eventName.equals(receivedEvent.getName())) {
                return false;
            }

            // Properties are consulted before extras, so a key present in both maps uses the
            // properties value. Extras are checked only when the property is missing or null.
            // getProperties must not return null, which build guarantees.
            Object eventPropValue = receivedEvent.getProperties().get(propertyName);
            if (eventPropValue == null && receivedEvent.getExtras() != null) {
                eventPropValue = receivedEvent.getExtras().get(propertyName);
            }
            // Special case for not existing property
            if (eventPropValue == null) {
                // A property absent from both maps counts as unequal to anything, so only NotEqual
                // fires and every other operator returns false.
                return (this.operator == ComparisonOperator.NotEqual);
            }

            // String values with an ordering operator are compared numerically; for example, "9"
            // against "10" with MoreThanOrEqual is false once they convert to 9.0 and 10.0, even
            // though "9" sorts after "10" as text. String values with the other operators are
            // compared as text.
            if (eventPropValue instanceof String) {
                if (this.operator == ComparisonOperator.MoreThanOrEqual || this.operator == ComparisonOperator.LessThanOrEqual) {
                    return compareAsDouble(eventPropValue);
                } else {
                    return compareAsString(eventPropValue);
                }
            }
            else if (eventPropValue instanceof Number) {
                // Number values are compared as text only for Contains and numerically for every
                // other operator.
                if (this.operator == ComparisonOperator.Contains) {
                    return compareAsString(eventPropValue);
                } else {
                    return compareAsDouble(eventPropValue);
                }
            } else {
                // Values of any other type, such as Boolean, are logged and never fire the
                // trigger.
                Log.e("Event property values must be either String" +
                        " or Number subclass. Was: " +
                        eventPropValue.getClass().getSimpleName());
                return false;
            }
        }


        @NonNull
        @Override
        public String toString() {
            return String.format(Locale.US,
                                "TriggerType::EventProperty:\n"
                                + "    id: %s\n"
                                + "    event_name: %s\n"
                                + "    property_name: %s\n"
                                + "    property_value: %s\n"
                                + "   cmp_op: %s",
                                    targetId,
                                    eventName,
                                    propertyName,
                                    propertyValue,
                                    operator.name()
                    );
        }
    }


    // ---------------------------------------------------------------------------------------------
    //                              EVENT OCCURRENCE TRIGGER SUBCLASS
    // ---------------------------------------------------------------------------------------------

    abstract class AbstractTriggerEventOccurrence extends AbstractTrigger {

        public enum ComparisonOperator {

           /**
            * Equal is the only constant, so an occurrence trigger fires on one exact count.
            */
           Equal; // starts from 0


            /**
             * An unrecognized or null comparator is logged and yields null, just as in the
             * property comparator.
             */
            public static ComparisonOperator fromString(String comparisonOperatorString) throws IllegalArgumentException {

                if (comparisonOperatorString != null) {
                    if (comparisonOperatorString.equals("equals")) return ComparisonOperator.Equal;
                    Log.e("Not a valid ComparisonOperator: " + comparisonOperatorString);
                } else {
                    Log.e("Not a valid ComparisonOperatorType: 'null'");
                }

                return null;
            }
        }

        protected String eventName;
        protected ComparisonOperator operator;

        /**
         * NOTE:
         * - Assuming that occurrence never goes below 2 (only tracking occurrence == 2 or above).
         */
        protected long occurrence;


        @Override
        public boolean getsTriggeredBy(EventProtocol receivedEvent) {

            // The event name must match first. The tracked count of the received event is then
            // compared with occurrence.
            if (this.eventName.equals(receivedEvent.getName())) {
                long eventOccurrence = receivedEvent.getTrackedCount();

                // The log shows the step from the previous count to the current one, for example 2
                // -> 3.
                Log.v(String.format(Locale.US,
                        "Advance Trigger state (occurrence) from %d -> %d with limit %d. Event: %s",
                        receivedEvent.getTrackedCount() - 1,
                        receivedEvent.getTrackedCount(),
                        occurrence,
                        eventName
                ));

                // Because the enum holds only Equal, only a null operator can take this early
                // return.
                if (operator != ComparisonOperator.Equal) {
                    return false;
                }

                // For example, with occurrence 3, the trigger fires on the third tracked event of
                // that name and not on the second or fourth.
                return (eventOccurrence == this.occurrence);
            }
            else {
                return false;
            }

        }


        @NonNull
        @Override
        public String toString() {
            // %d formats the long occurrence, and operator.name() requires the operator to be set.
            return String.format(Locale.US,
                                "TriggerType::EventOccurrence:\n"
                                + "    id: %s\n"
                                + "    event_name: %s\n"
                                + "    occurrence: %d\n"
                                + "    cmp_op: %s",
                                    targetId,
                                    eventName,
                                    occurrence,
                                    operator.name()
                    );
        }

    }


    // ---------------------------------------------------------------------------------------------
    //                              SET USER PROFILE TRIGGER
    // ---------------------------------------------------------------------------------------------

    abstract class AbstractTriggerSetUserProfile extends AbstractTrigger {


        /**
         * key is the profile name to match, and value is the expected value, kept as a string.
         */
        protected String key;
        protected String value;



        /**
         * The caller passes only a String here, so this is a case-sensitive equality test. The log
         * line uses the reverse equals call but gives the same answer.
         */
        private boolean compareStrings(Object eventPropValue) {

            Log.d(String.format(Locale.US, "Will compare: %s == %s Results: %s", eventPropValue, this.value, eventPropValue.equals(this.value) ? "TRUE" : "FALSE"));

            return value.equals(eventPropValue);
        }


        /**
         * Handles "int" and "decimal" profiles, where only equality is tested. For example,
         * Integer 10 against "10" gives compareTo 0, and therefore true, once both convert to
         * 10.0. If either side fails to convert, the result is false.
         */
        private boolean compareNumbers(Object eventPropValue) {

            Double convertedEventPropValue = Utils.convertToDouble(eventPropValue);
            Double convertedTriggerValue = Utils.convertToDouble(this.value);
            if (!Utils.isValidDoubleValue(convertedEventPropValue) || !Utils.isValidDoubleValue(convertedTriggerValue)) {
                Log.d(String.format(Locale.US, "SetUserProfile event property value or trigger value were not converted " +
                        "to valid Double, event property: %s, trigger value: %s",
                        eventPropValue, this.value));
                return false;
            }

            int compareResult = convertedEventPropValue.compareTo(convertedTriggerValue);

            Log.d(String.format(Locale.US, "Will compare: %s == %s Results: %s", eventPropValue, value, compareResult == 0 ? "TRUE" : "FALSE"));

            return compareResult == 0;
        }


        @Override
        public boolean getsTriggeredBy(EventProtocol receivedEvent) {


            // Only internal set-user-profile events are considered, whatever their name.
            if (receivedEvent.getEventType() != EventProtocol.EventType.EventTypeInternalSetUserProfile) {
                // Not interested in other events.
                return false;
            }

            // Such an event carries the profile name, its declared type and the new value as the
            // properties "key", "type" and "value".
            Object receivedKey = receivedEvent.getProperties().get("key");
            Object receivedType = receivedEvent.getProperties().get("type");
            Object receivedValue = receivedEvent.getProperties().get("value");


            // If any of the three properties is missing, the assertion fails and the trigger does
            // not fire.
            if (receivedKey == null || receivedType == null
                    || receivedValue == null) {
                Assert.assertFailed("SetUserProfile event properties must contain keys: " +
                        "'key', 'type' and 'value'. But was: " + receivedEvent.getProperties());
                return false;
            }

            if (!(receivedKey instanceof String)) {
                Assert.assertFailed("SetUserProfileEvent'key must be String. But was: " + receivedKey);
                return false;
            }

            // An event for a different profile key is ignored, and the key comparison is exact.
            if (!this.key.equals((String) receivedKey)) {
                // Not interested in other keys.
                return false;
            }

            if (!(receivedType instanceof String)) {
                Assert.assertFailed("SetUserProfileEvent'property must be String. But was: " + receivedType);
                return false;
            }

            // Now that we know the source property type is String, we can safely find the
            // corresponding comparison function.
            String propType = (String) receivedType;

            // With type "string", the value must be a String and is compared as text; otherwise a
            // warning is logged and the result is false. With "int" or "decimal", the value is
            // compared numerically.
            if (propType.equals("string")) {

                // Check that the received value is a String as well
                if (receivedValue instanceof String) {

                    return compareStrings(receivedValue);
                }
                else {
                    Log.w(String.format(Locale.US,
                            "Failed to compare '%s'::(%s) == '%s'::(%s) (PropType was: '%s')",
                            this.value, this.value.getClass().getSimpleName(),
                            receivedValue, receivedValue.getClass().getSimpleName(),
                            propType));
                }
                return false;
            }
            else {

                // "int" or "decimal"
                if (propType.equals("int") || propType.equals("decimal")) {

                    return compareNumbers(receivedValue);
                }
            }

            // Reached only when the declared type is none of string, int or decimal.
            Log.w(String.format(Locale.US,
                    "Failed to compare '%s'::(%s) == '%s'::(%s) (PropType was: '%s')",
                    this.value, this.value.getClass().getSimpleName(),
                    receivedValue, receivedValue.getClass().getSimpleName(),
                    propType));
            return false;
        }


        @NonNull
        @Override
        public String toString() {
            return String.format(Locale.US,
                    "TriggerType::SetUserProfile:\n"
                            + "    id: %s\n"
                            + "    key: %s\n"
                            + "    value: %s",
                        targetId,
                        key,
                        value
                );
        }

    }

}

/*
 * Builds an event_property trigger from JSON (event purchase, price at least "100") and checks
 * which events fire it.
 */
package io.repro.android.message.trigger;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.util.Collections;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// The app's Application class (com.obtarel.mj.App) does not compile yet; triggers need none of it.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TriggerFactoryTest {
    private static EventProtocol event(String name, Object price) {
        return new Event.EventBuilder().setName(name).setProperties(Collections.singletonMap("price", price)).build();
    }

    @Test
    public void propertyTriggerComparesNumbersAndNamesTheEvent() throws Exception {
        // property_value is given as a string, yet the comparison is numeric.
        TriggerProtocol trigger = TriggerFactory.createTriggerFrom("message-1", new JSONObject(
                "{\"type\":\"event_property\",\"condition\":{\"event_name\":\"purchase\",\"property_name\":\"price\","
                        + "\"property_value\":\"100\",\"evaluation_comparator\":\"more_than_or_equal\"}}"));
        assertTrue(trigger.getsTriggeredBy(event("purchase", 120)));
        // The string "100.0" is read as 100 and meets the "or equal" bound.
        assertTrue(trigger.getsTriggeredBy(event("purchase", "100.0")));
        // 99.5 falls just under the bound; the next two events, one with a wrong name and one with
        // a non-numeric price, fail without throwing.
        assertFalse(trigger.getsTriggeredBy(event("purchase", 99.5)));
        assertFalse(trigger.getsTriggeredBy(event("search", 120)));
        assertFalse(trigger.getsTriggeredBy(event("purchase", "cheap")));
    }
}

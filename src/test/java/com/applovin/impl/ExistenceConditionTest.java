/*
 * Checks ExistenceCondition.isExistenceMatch against small JSON configs, and
 * ExistenceCondition.isInRange against version bounds.
 */
package com.applovin.impl;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import java.util.Arrays;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// The condition needs no application; a plain one keeps the run light.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ExistenceConditionTest {
    private static boolean present(String json) throws Exception {
        // Only the JSON drives the match; the second constructor argument is null.
        return new ExistenceCondition(new JSONObject(json), null).isExistenceMatch();
    }

    @Test
    public void checksClassesAndVersionRange() throws Exception {
        // This config passes even though existence_class names a missing class, so the
        // existence_classes list decides when it is present.
        assertEquals(true, present("{\"existence_classes\":[\"java.lang.String\",\"org.json.JSONObject\"],\"existence_class\":\"no.Such\"}"));
        // A single missing class in the list fails the match.
        assertEquals(false, present("{\"existence_classes\":[\"java.lang.String\",\"no.Such\"]}"));
        assertEquals(false, present("{\"existence_class\":\"no.Such\"}"));
        // The expectations show inclusive bounds, that 1.2 equals 1.2.0, and that a null bound is
        // open. They also show that an empty version with inverted bounds still counts as in
        // range.
        assertEquals(Arrays.asList(true, true, false, false, true),
                Arrays.asList(ExistenceCondition.isInRange("1.2", "1.2.0", "2.0"), ExistenceCondition.isInRange("2.0", "1.2", "2.0"),
                        ExistenceCondition.isInRange("1.1.9", "1.2", null), ExistenceCondition.isInRange("2.0.1", null, "2.0"),
                        ExistenceCondition.isInRange("", "9", "1")));
    }
}

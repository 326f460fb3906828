/*
 * Copies single bean properties to and from a JSONObject by reflection, deriving accessor names
 * from the JSON key. Each convert method hands the key to invokeGetterMethod or
 * invokeSetterMethod, which build "get" or "set" plus the key with its first letter upper-cased,
 * so key "title" maps to getTitle and setTitle. Only methods declared on the object's own runtime
 * class are found, so inherited accessors raise NoSuchMethodException.
 */
package com.branodex.android.ad.sdk.util;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BeanJsonUtil {
    public static void convertBeanToJsonString(Object input, JSONObject output, String name)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException, JSONException {
        String result = (String) invokeGetterMethod(input, name, String.class);
        output.put(name, result);
    }

    public static void convertBeanToJsonEnum(Object input, JSONObject output, String name, Class mClass)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException, JSONException {
        Object result = invokeGetterMethod(input, name, mClass);
        // A null getter result fails isInstance, so the key is left out of the JSON entirely
        // rather than written as null.
        if (!mClass.isInstance(result)) {
            return;
        }
        output.put(name, ((Enum) mClass.cast(result)).name());
    }

    public static void convertBeanToJsonInt(Object input, JSONObject output, String name)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException, JSONException {
        // Unboxing a null Integer here throws NullPointerException.
        int result = (Integer) invokeGetterMethod(input, name, Integer.class);
        output.put(name, result);
    }

    public static void convertJsonToBeanString(Object output, JSONObject input, String name)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException, JSONException {
        invokeSetterMethod(output, name, String.class, input.getString(name));
    }

    public static void convertJsonToBeanEnum(Object output, JSONObject input, String name, Class mClass)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException, JSONException {
        // Enum.valueOf throws IllegalArgumentException when the JSON string is not an exact
        // constant name.
        invokeSetterMethod(output, name, mClass, mClass.cast(Enum.valueOf(mClass, input.getString(name))));
    }

    public static void convertJsonToBeanInt(Object output, JSONObject input, String name)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException, JSONException {
        // Integer.TYPE means the setter must take a primitive int; a setter taking Integer would
        // not be found.
        invokeSetterMethod(output, name, Integer.TYPE, input.getInt(name));
    }

    private static Object invokeGetterMethod(Object mObject, String property, Class<?> mClass)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // An empty property makes substring(0, 1) throw StringIndexOutOfBoundsException;
        // Locale.ENGLISH keeps the upper-casing independent of the device locale.
        String getterName = new StringBuilder()
                .append("get")
                .append(property.substring(0, 1).toUpperCase(Locale.ENGLISH))
                .append(property.substring(1)).toString();
        Method getterMethod = mObject.getClass().getDeclaredMethod(getterName);
        getterMethod.setAccessible(true);
        // The cast throws ClassCastException if the getter returns a type other than mClass.
        return mClass.cast(getterMethod.invoke(mObject));
    }

    private static void invokeSetterMethod(Object mObject, String property, Class<?> mClass, Object args)
            throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        String setterName = new StringBuilder()
                .append("set")
                .append(property.substring(0, 1).toUpperCase(Locale.ENGLISH))
                .append(property.substring(1)).toString();
        Method setterMethod = mObject.getClass().getDeclaredMethod(setterName, mClass);
        setterMethod.setAccessible(true);
        setterMethod.invoke(mObject, args);
    }
}

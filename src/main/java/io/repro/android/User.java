/*
 * Models one app user's identity and typed profile attributes, checking them and keeping them in
 * memory and in SharedPreferences files. Each attribute is a Value subclass carrying a type tag
 * and a payload. Its in-memory form is a {"type","value"} JSON object, and on disk it is a
 * two-element string set. The constructor queues loading of the three stored formats onto a
 * background thread, optionally merging an anonymous profile first. Setters check the key and
 * value on the caller's thread. They then queue the update, which the background thread tracks and
 * writes. Reads of the in-memory profile and all writes to it hold profileLock.
 */
package io.repro.android;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.Patterns;

import io.repro.android.user.UserProfileGender;
import io.repro.android.user.UserProfilePrefecture;
import io.repro.android.util.JSONUtils;
import io.repro.android.util.WhitespaceRemover;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.CountDownLatch;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An user in Repro.
 */
final class User {
    /**
     * Longest user id kept; trimUid cuts anything longer to this many characters.
     */
    private static final int USER_ID_LENGTH_MAX = 191;
    /**
     * Id used when the constructor gets a null or empty uid; a profile stored under it is merged
     * into the next named user.
     */
    private static final String ANONYMOUS_UID = "anonymous";

    /**
     * Typed profile attribute; type is the tag written to JSON and storage, and subclasses set it
     * to one of the TYPE_NAME constants.
     */
    public abstract static class Value<T> {
        private static final String TYPE_PREFIX = "type:";

        private static final String VALUE_PREFIX = "value:";

        protected final String type;

        protected final T value;

        public Value(String type, T value) {
            this.type = type;
            this.value = value;
        }

        /**
         * Rebuilds a Value from its {"type","value"} JSON form. An unrecognised type tag falls out
         * of the switch and yields null, as does a malformed object after the assertion.
         */
        static public Value<?> fromJSONObject(JSONObject obj) {
            try {
                switch ((String) obj.get("type")) {
                    case StringValue.TYPE_NAME:  // string type
                        return new StringValue(obj.getString("value"));
                    case IntegerValue.TYPE_NAME:  // int type
                        return new IntegerValue(obj.getInt("value"));
                    case DecimalValue.TYPE_NAME:
                        return new DecimalValue(obj.getDouble("value"));
                    case DateValue.TYPE_NAME:
                        return new DateValue(obj.getString("value"));
                }
            } catch (JSONException e) {
                Assert.assertFailed("unknown format of Value", e);
                return null;
            }
            return null;
        }

        /**
         * Reads every entry of a preferences file whose value is a string set, as written by
         * toSet. Within a set, order does not matter, because each element is identified by its
         * prefix. Entries missing either element or with an unknown type are skipped. A value that
         * fails Integer.parseInt or Double.parseDouble throws out of this method, and the load
         * callers catch it.
         */
        static public Map<String, Value<?>> load(SharedPreferences preferences){
            Map<String, Value<?>> profile = new HashMap<>();
            for (Map.Entry<String, ?> entry : preferences.getAll().entrySet()) { // for each profile
                Object obj = entry.getValue();
                if (obj == null || !(obj instanceof Set)) continue;
                Set set = (Set) obj;

                String type = null;
                String value = null;
                for(Object tmp : set){ // for each type and value
                    if (tmp == null || !(tmp instanceof String)) continue;
                    String str = (String) tmp;
                    // Example: {"value:30", "type:int"} yields type "int" and value "30", which
                    // becomes IntegerValue(30).
                    if (str.startsWith(Value.TYPE_PREFIX)){
                        type = str.substring(Value.TYPE_PREFIX.length());
                    } else if (str.startsWith(Value.VALUE_PREFIX)){
                        value = str.substring(Value.VALUE_PREFIX.length());
                    }
                }
                if (type == null || value == null){
                    continue;
                }
                switch (type) {
                    case StringValue.TYPE_NAME:  // string type
                        profile.put(entry.getKey(), new StringValue(value));
                        break;
                    case IntegerValue.TYPE_NAME:  // int type
                        profile.put(entry.getKey(),  new IntegerValue(Integer.parseInt(value)));
                        break;
                    case DecimalValue.TYPE_NAME:
                        profile.put(entry.getKey(),  new DecimalValue(Double.parseDouble(value)));
                        break;
                    case DateValue.TYPE_NAME:
                        profile.put(entry.getKey(),  new DateValue(value));
                        break;
                }
            }
            return profile;
        }

        @Override
        public boolean equals(Object obj) {
            if (!(obj instanceof Value)) {
                return false;
            }
            // Two values are equal only when both the type tags and the payloads match, so
            // IntegerValue(1) never equals a DecimalValue holding 1.0.
            Value another = (Value) obj;
            if (type == null || another.type == null) {
                Assert.assertFailed("User Profile type was null.");
                return false;
            }
            if (!this.type.equals(another.type)) {
                return false;
            }
            return Utils.equals(this.value, another.value);
        }

        @Override
        public int hashCode(){
            return value.hashCode();
        }

        public boolean isNull() {
            return value == null;
        }

        public JSONObject toJSONObject() throws JSONException {
            if (this.isNull()) {
                return null;
            }
            return new JSONObject()
                    .put("type", type)
                    .put("value", value);
        }

        /**
         * Serialises to the stored form; StringValue("Tokyo") becomes {"type:string",
         * "value:Tokyo"}, which load parses back. A null payload yields null.
         */
        public Set<String> toSet(){
            if (this.isNull()){
                return null;
            }
            return new HashSet<String>(){{
                add(Value.TYPE_PREFIX + Value .this.type);
                add(Value.VALUE_PREFIX + Value.this.value.toString());
            }};
        }

        /**
         * Builds the property map passed to the tracking event, for example {key: "age", type:
         * "int", value: 30}; null if the key or value is absent.
         */
        public Map<String, Object> toTrackMap(final String key) {
            if (this.isNull() || key == null || this.type == null || this.value == null){
                return null;
            }
            return new HashMap<String, Object>(){{
                put("key", key);
                put("type", Value.this.type);
                put("value", Value.this.value);
            }};
        }

        @Override
        public String toString(){
            return value + "(" + this.type + ")";
        }

        /**
         * Returns false and appends a human-readable cause to reason when the payload is
         * unacceptable; setProfile logs that text.
         */
        public abstract boolean validate(StringBuffer reason);
    }

    public static class StringValue extends Value<String> {
        static final String TYPE_NAME = "string";
        /**
         * Longest string payload accepted by validate.
         */
        private static final int PROFILE_VALUE_LENGTH_MAX = 255;
        public StringValue(String value){
            super(StringValue.TYPE_NAME, value);
        }
        @Override
        public boolean validate(StringBuffer reason) {
            if (value == null) {
                reason.append("The value of User Profile can't be null");
                return false;
            }
            if (value.length() > PROFILE_VALUE_LENGTH_MAX) {
                reason.append("The length of the value of User Profile must be lower than or equals to ").append(PROFILE_VALUE_LENGTH_MAX);
                return false;
            }
            return true;
        }
    }

    /**
     * Shares the "string" type tag, so after a save and reload it comes back as a plain
     * StringValue; the email check runs only when setting.
     */
    public static class EmailAddressValue extends StringValue {
        public EmailAddressValue(String value) {
            super(value);
        }
        @Override
        public boolean validate(StringBuffer reason) {
            if(!super.validate(reason)){
                return false;
            }
            // find() accepts any substring match of the platform email pattern, not only a
            // whole-string match.
            Pattern pattern = Patterns.EMAIL_ADDRESS;
            Matcher matcher = pattern.matcher(value);
            if (!matcher.find()) {
                reason.append("The value of Email Address is invalid");
                return false;
            }
            return true;
        }
    }

    public static class GenderValue extends StringValue {
        public GenderValue(UserProfileGender gender){
            super(genderToString(gender));
        }
        public static String genderToString(UserProfileGender gender){
            switch (gender){
                case OTHER:
                    return "other";
                case MALE:
                    return "male";
                case FEMALE:
                    return "female";
            }
            return null;
        }
    }

    public static class PrefectureValue extends StringValue {
        public PrefectureValue(UserProfilePrefecture prefecture){
            super(prefecture.toString());
        }
    }

    public static class LocaleValue extends StringValue {
        /**
         * Accepts a language of 2 to 8 letters, an optional 4-letter script, and an optional
         * 2-letter or 3-digit region, e.g. "ja", "ja-JP", "zh-Hant-TW" or "es-419".
         */
        static Pattern localePattern = Pattern.compile("^[a-zA-Z]{2,8}(-[a-zA-Z]{4})?(-[a-zA-Z]{2}|-[0-9]{3})?$");
        public LocaleValue(String value) {
            super(value);
        }
        @Override
        public boolean validate(StringBuffer reason) {
            if(!super.validate(reason)){
                return false;
            }
            Pattern pattern = localePattern;
            Matcher matcher = pattern.matcher(value);
            if (!matcher.find()) {
                reason.append("The value of Locale is invalid");
                return false;
            }
            return true;
        }
    }

    public static class IntegerValue extends Value<Integer> {
        static final String TYPE_NAME = "int";
        public IntegerValue(Integer value) {
            super(IntegerValue.TYPE_NAME, value);
        }
        @Override
        public boolean validate(StringBuffer reason) {
            if (value == null) {
                reason.append("The value of User Profile can't be null");
                return false;
            }
            return true;
        }
    }

    public static class DecimalValue extends Value<Double> {
        static final String TYPE_NAME = "decimal";
        public DecimalValue(Double value) {
            super(DecimalValue.TYPE_NAME, value);
        }

        @Override
        public boolean validate(StringBuffer reason) {
            if (value == null) {
                reason.append("The value of User Profile can't be null");
                return false;
            }
            if (Double.isNaN(value)) {
                reason.append("The value of Double User Profile can't be NaN");
                return false;
            }
            if (Double.isInfinite(value)) {
                reason.append("The value of Double User Profile can't be Inf");
                return false;
            }
            return true;
        }
    }

    /**
     * Dates are stored as strings; the Date constructor formats them, and the String constructor
     * keeps the text as given.
     */
    public static class DateValue extends Value<String> {
        static final String TYPE_NAME = "datetime";
        public DateValue(String value) {
            super(DateValue.TYPE_NAME, value);
        }

        public DateValue(Date value){
            // A null date keeps a null payload, so validate rejects it.
            super(DateValue.TYPE_NAME, value != null ? getDataFormat().format(value) : null);
        }

        /**
         * Creates a fresh formatter on each call, so no SimpleDateFormat instance is shared
         * between threads. Output is in GMT, so the epoch instant formats as "1970-01-01
         * 00:00:00.000" whatever the device zone is.
         */
        static private SimpleDateFormat getDataFormat(){
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
            format.setTimeZone(TimeZone.getTimeZone("GMT"));
            return format;
        }

        @Override
        public boolean validate(StringBuffer reason) {
            if (value == null) {
                reason.append("The value of User Profile can't be null");
                return false;
            }
            return true;
        }
    }

    /**
     * Name prefixes of the three stored formats. V1 and V2 append the raw uid, while V3 appends
     * the SHA-1 hex of the uid.
     */
    static final String SHARED_PREFERENCE_NAME_PREFIX_V1 = "io.repro.user.";
    static final String SHARED_PREFERENCE_NAME_PREFIX_V2 = "io.repro.user.v2.";
    static final String SHARED_PREFERENCE_NAME_PREFIX_V3 = "io.repro.user.v3.";

    /**
     * Longest profile key accepted by validate, counted after whitespace removal.
     */
    private static final int PROFILE_KEY_LENGTH_MAX = 255;

    /**
     * Reserved keys used by the built-in setters; the public setProfile overloads reject any key
     * with this prefix.
     */
    static final String PROFILE_NAME_AGE = "___repro___age";
    static final String PROFILE_NAME_DATE_OF_BIRTH = "___repro___date_of_birth";
    static final String PROFILE_NAME_EMAIL_ADDRESS = "___repro___email_address";
    static final String PROFILE_NAME_GENDER = "___repro___gender";
    static final String PROFILE_NAME_LAST_SESSION_DATE = "___repro___last_session_date";
    static final String PROFILE_NAME_LOCALE = "___repro___locale";
    static final String PROFILE_NAME_RESIDENCE_PREFECTURE = "___repro___residence_prefecture";
    static final String PROFILE_NAME_TESTER_CANDIDATE_DATE = "___repro___tester_candidate_date";
    static final String PROFILE_NAME_TIME_ZONE = "___repro___time_zone";

    private final String mUID;
    /**
     * Maps a raw uid to its uppercase SHA-1 hex, so the digest is computed once per uid.
     */
    private final Map<String, String> mHashedUIDs = new HashMap<>(); // Cache of SHA-1 hashed user ids

    /**
     * In-memory profile of key to {"type","value"} object; read and written under profileLock.
     */
    private JSONObject profile = new JSONObject();

    /**
     * Holds the result of the latest getClonedProfile, written by the background task and read by
     * the waiting caller.
     */
    private JSONObject clonedProfile = null;

    private final Object profileLock = new Object();

    /**
     * Create an object represents an user.
     * If UID is specified, it is used as the identifier of the user.
     * Otherwise "anonymous" is used as the identifier of the user.
     * @param uid The identifier of the user, or null
     */
    public User(String uid){
        this(uid, null);
    }

    /**
     * The public overloads pass isInternal=false, so the key has whitespace stripped and may not
     * use the reserved prefix.
     */
    public void setProfile(final String key, Integer value){
        this.setProfile(key, new IntegerValue(value), false);
    }

    public void setProfile(final String key, Double value){
        this.setProfile(key, new DecimalValue(value), false);
    }

    public void setProfile(final String key, Date value){
        this.setProfile(key, new DateValue(value), false);
    }

    public void setProfile(final String key, String value){
        this.setProfile(key, new StringValue(value), false);
    }

    /**
     * Create an object represents an user.
     * If UID is specified, it is used as the identifier of the user.
     * Otherwise "anonymous" is used as the identifier of the user.
     * @param uid The identifier of the user, or null
     * @param previousUser An previous user information
     */
    public User(String uid, User previousUser){
        // An over-long uid is cut by trimUid; a null or empty one becomes the anonymous id.
        this.mUID = uid == null || uid.isEmpty() ? ANONYMOUS_UID : trimUid(uid);
        // Merging applies only when a real uid replaces a previous anonymous user; in every other
        // case nothing is merged.
        final String oldUserIdForMerge = uid != null && !uid.isEmpty() && previousUser != null && previousUser.mUID.equals(ANONYMOUS_UID) ? ANONYMOUS_UID : null;

        ReproThread.getInstance().post(new Runnable() {
            @Override
            public void run() {
                // The anonymous data loads first, so any key also stored for the new uid is
                // overwritten by the new uid's value. Within each uid, V1, then V2, then V3 are
                // applied, so newer formats win on duplicate keys.
                synchronized (profileLock) {
                    if (oldUserIdForMerge != null) {
                        loadProfileV1(oldUserIdForMerge);
                        loadProfileV2(oldUserIdForMerge);
                        loadProfileV3(oldUserIdForMerge);
                        Log.d("Merge user profile(id=" + oldUserIdForMerge + ")");
                    }
                    loadProfileV1(mUID);
                    loadProfileV2(mUID);
                    loadProfileV3(mUID);
                    Log.d("Load user profile(id=" + mUID + "): " + profile);
                    if (oldUserIdForMerge != null) {
                        // Writes the merged result into the new uid's V3 file. Without this, the
                        // anonymous data would exist only in memory for this uid.
                        saveToFile();
                    }
                }
            }
        });
    }

    /**
     * Two uppercase hex digits per byte; the byte -1 formats as "FF", so a SHA-1 digest gives 40
     * characters.
     */
    private String byteToHexString(byte[] data) {
        StringBuilder builder = new StringBuilder();
        for(byte elem: data) {
            builder.append(String.format(Locale.US, "%02X", elem));
        }
        return builder.toString();
    }

    private String getHashedUserID(String uid) throws NoSuchAlgorithmException {
        final String hashedUID = mHashedUIDs.get(uid);
        if (hashedUID != null) {
            return hashedUID;
        }
        MessageDigest encoder = MessageDigest.getInstance("SHA-1");
        // getBytes() uses the platform default charset, so the hash and the V3 file name depend on
        // it for non-ASCII ids.
        encoder.update(uid.getBytes());
        String encoded = this.byteToHexString(encoder.digest());
        mHashedUIDs.put(uid, encoded);
        return encoded;
    }

    /**
     * V1 stored each attribute as a plain string under its key, so every string entry becomes a
     * StringValue, and other entry types are ignored.
     */
    private void loadProfileV1(String uid){
        try {
            SharedPreferences pref;
            try {
                pref = Utils.getApplication().getSharedPreferences(SHARED_PREFERENCE_NAME_PREFIX_V1 + uid, Context.MODE_PRIVATE);
            } catch (IllegalArgumentException e) {
                Log.v("Failed to get shared preference", e);
                return;
            }
            for (Map.Entry<String, ?> entry : pref.getAll().entrySet()) {
                Object value = entry.getValue();
                if (value == null || !(value instanceof String)) continue;
                Value tagetValue = new StringValue((String) value);
                // Keys loaded here can be overwritten by the V2 and V3 loads that follow.
                profile.put(entry.getKey(), tagetValue.toJSONObject());
            }
        } catch (Exception e) {
            // If an exception occurred, discard the data.
            Assert.assertFailed("Failed to load profile");
        }
    }

    private void loadProfileV2(String uid){
        try {
            SharedPreferences pref;
            try {
                pref = Utils.getApplication().getSharedPreferences(
                        SHARED_PREFERENCE_NAME_PREFIX_V2 + uid, Context.MODE_PRIVATE);
            } catch (IllegalArgumentException e) {
                Log.v("Failed to get shared preference", e);
                return;
            }

            // V2 and V3 use the same string-set format and differ only in how the file is named.
            Map<String, Value<?>> profile = Value.load(pref);
            for (Map.Entry<String, Value<?>> entry : profile.entrySet()) {  // for each user.profile
                this.profile.put(entry.getKey(), entry.getValue().toJSONObject());
            }
        } catch (Exception e) {
            // If an exception occurred, discard the data.
            Assert.assertFailed("Failed to load profile");
        }
    }

    private void loadProfileV3(String uid){
        try{
            Context ctx = Utils.getApplication();
            SharedPreferences pref = ctx.getSharedPreferences(SHARED_PREFERENCE_NAME_PREFIX_V3 + this.getHashedUserID(uid), Context.MODE_PRIVATE);
            for (Map.Entry<String, Value<?>> entry : Value.load(pref).entrySet()) {  // for each user.profile
                this.profile.put(entry.getKey(), entry.getValue().toJSONObject());
            }
        } catch (Exception e) {
            // If an exception occurred, discard the data.
            Assert.assertFailed("Failed to load profile");
        }
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private void saveToFile(){
        Context ctx = Utils.getApplication();
        SharedPreferences.Editor editor = null;
        try {
            editor = ctx.getSharedPreferences(SHARED_PREFERENCE_NAME_PREFIX_V3 + this.getHashedUserID(mUID), Context.MODE_PRIVATE).edit();
        } catch (NoSuchAlgorithmException e) {
            Assert.assertFailed("Failed to save user profile to sharedprefrences", e);
        }
        // Without the SHA-1 file name there is nowhere to write, so nothing is saved.
        if (editor == null) {
            return;
        }
        Iterator<String> keys = this.profile.keys();
        while(keys.hasNext()){
            String key = keys.next();
            Value obj = null;
            try {
                obj = Value.fromJSONObject(profile.getJSONObject(key));
            } catch (JSONException e) {
                Assert.assertFailed("invalid json object", e);
            }
            if (obj == null) {
                Assert.assertFailed("value is null for key: " + key);
                continue;
            }
            editor.putStringSet(key, obj.toSet());
        }
        editor.commit();
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private void setProfile(final String key, final Value value, boolean isInternal){
        final String removedWhitespaceKey =
            isInternal
            ? key
            : WhitespaceRemover.remove(key, WhitespaceRemover.TargetType.UserProfileKey);
        if(!this.validate(removedWhitespaceKey, value, isInternal)){
            return;
        }
        Log.d("Set user profile: " + removedWhitespaceKey + " = " + value);
        ReproThread.getInstance().post(new Runnable() {
            @SuppressLint("CommitPrefEdits")
            public void run() {
                try {
                    boolean sameAsBefore;
                    // The comparison must happen before the put; afterwards the stored value would
                    // always equal the new one. Holding the lock keeps the check and the write
                    // atomic.
                    synchronized (profileLock) {
                        sameAsBefore = valueIsTheSameAsBefore(removedWhitespaceKey, value);
                        profile.put(removedWhitespaceKey, value.toJSONObject());
                    }
                    // Locale, time zone and last session date are stored but do not trigger a
                    // tracking event.
                    if (!removedWhitespaceKey.equals(PROFILE_NAME_LOCALE) && !removedWhitespaceKey.equals(PROFILE_NAME_TIME_ZONE) && !removedWhitespaceKey.equals(PROFILE_NAME_LAST_SESSION_DATE)) {
                        Map<String, Object> props = value.toTrackMap(removedWhitespaceKey);
                        if (props != null) {
                            Tracker.trackInternalEventSetUserProfile(props, sameAsBefore);
                        } else {
                            Log.e("Failed to create user profile track event.");
                        }
                    }
                    Context ctx = Utils.getApplication();
                    // Persists only this key to the V3 file, with a synchronous commit on the
                    // background thread.
                    ctx.getSharedPreferences(SHARED_PREFERENCE_NAME_PREFIX_V3 + getHashedUserID(mUID), Context.MODE_PRIVATE)
                            .edit()
                            .putStringSet(removedWhitespaceKey, value.toSet())
                            .commit();
                } catch (Exception e) {
                    Log.e("Failed to set profile");
                }
            }
        });
    }

    /**
     * Example: a 200-character id keeps its first 191 characters, and the cut is logged; null or
     * empty ids are returned unchanged.
     */
    public static String trimUid(String uid) {
        if (uid == null || uid.isEmpty()) {
            return uid;
        }

        if (uid.length() <= USER_ID_LENGTH_MAX) {
            return uid;
        } else {
            String trimmedUid = uid.substring(0, USER_ID_LENGTH_MAX);
            Log.e("Too long user id : The user id must be shorter than " + USER_ID_LENGTH_MAX + " characters. It is trimmed to fit within " + USER_ID_LENGTH_MAX + " characters." + "\noriginal: '" + uid + "'" + "\ntrimmed:  '" + trimmedUid + "'");
            return trimmedUid;
        }
    }

    /**
     * Checks in order: key present, reserved prefix (public keys only), key length of at most 255,
     * then the value's own validate. The first failure is logged and false is returned.
     */
    private boolean validate(String removedWhitespaceKey, Value value, boolean isInternal){
        if (removedWhitespaceKey == null || removedWhitespaceKey.isEmpty()) {
            Log.e("Validation failed for User Profile: key = " + removedWhitespaceKey + ", value = " + value + ": The key of User Profile can't be empty");
            return false;
        }
        if (!isInternal && removedWhitespaceKey.startsWith("___repro___")) {
            Log.e("Validation failed for User Profile: key = " + removedWhitespaceKey + ", value = " + value + ": The key of User Profile can't start with \"___repro___\"");
            return false;
        }

        if (removedWhitespaceKey.length() > PROFILE_KEY_LENGTH_MAX) {
            Log.e("Validation failed for User Profile: key = " + removedWhitespaceKey + ", value = " + value + ": The length of the key of User Profile must be lower than or equals to " + PROFILE_KEY_LENGTH_MAX);
            return false;
        }
        StringBuffer reason = new StringBuffer();
        if (!value.validate(reason)) {
            Log.e("Validation failed for User Profile: key = " + removedWhitespaceKey + ", value = " + value + ": " + reason.toString());
            return false;
        }
        return true;
    }

    /**
     * Compares with the stored JSON by rebuilding a Value from it. A missing key or an
     * unrecognised stored object counts as a change.
     */
    private boolean valueIsTheSameAsBefore(String removedWhitespaceKey, Value value) {
        JSONObject currentUserProfile = profile.optJSONObject(removedWhitespaceKey);
        if (currentUserProfile == null) {
            return false;
        }
        Value anotherValue = Value.fromJSONObject(currentUserProfile);
        if (anotherValue == null) {
            return false;
        }
        return anotherValue.equals(value);
    }

    /**
     * Flattens the profile to key to raw value, e.g. {"age":{"type":"int","value":30}} becomes
     * {"age":30}. It reads under the lock on the caller's thread, and an entry that fails to parse
     * is logged and left out.
     */
    public JSONObject dumpKeyValueStyleUserProfile() {
        JSONObject clonedProfile = new JSONObject();

        synchronized (profileLock) {
            Iterator<String> keys = profile.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                try {
                    JSONObject value = profile.getJSONObject(key);
                    clonedProfile.put(key, value.get("value"));
                } catch (JSONException e) {
                    Log.e("Failed to parse user profiles.", e);
                }
            }
        }
        return clonedProfile;
    }

    /**
     * Runs a deep copy on the background thread and blocks the caller until it finishes. The copy
     * is therefore taken on the same thread that applies loads and updates.
     */
    public JSONObject getClonedProfile() {
        final CountDownLatch cloneCompleteLatch = new CountDownLatch(1);
        ReproThread.getInstance().post(new Runnable() {
            @Override
            public void run() {
                synchronized (profileLock) {
                    clonedProfile = JSONUtils.cloneDeeply(profile);
                    cloneCompleteLatch.countDown();
                }
            }
        });
        try {
            cloneCompleteLatch.await();
        } catch (InterruptedException e) {
            Log.e("Synchronization for profile cloning failed.");
        }
        return clonedProfile;
    }

    /**
     * The built-in setters pass isInternal=true with a reserved key, bypassing whitespace removal
     * and the prefix check.
     */
    public void setAge(int value){
        this.setProfile(PROFILE_NAME_AGE, new IntegerValue(value), true);
    }

    public void setDateOfBirth(Date value){
        this.setProfile(PROFILE_NAME_DATE_OF_BIRTH, new DateValue(value), true);
    }

    public void setEmailAddress(String value){
        this.setProfile(PROFILE_NAME_EMAIL_ADDRESS, new EmailAddressValue(value), true);
    }

    public void setGender(UserProfileGender value){
        this.setProfile(PROFILE_NAME_GENDER, new GenderValue(value), true);
    }

    public void setLastSessionDate(Date value){
        this.setProfile(PROFILE_NAME_LAST_SESSION_DATE, new DateValue(value), true);
    }

    /**
     * Builds a tag of language, then script, then country, each non-empty part joined by "-". For
     * example, "ja" with no script and country "JP" gives "ja-JP". Nothing is set if all three
     * parts are empty.
     */
    public void setLocale(){
        Locale locale = Locale.getDefault();
        String language = locale.getLanguage();
        if (language == null || language.isEmpty()) {
            language = "";
        }
        String script = locale.getScript();
        if (script != null && !script.isEmpty()){
            language = new StringBuilder().append(language).append("-").append(script).toString();
        }
        String country = locale.getCountry();
        if (country != null && !country.isEmpty()){
            language = new StringBuilder().append(language).append("-").append(country).toString();
        }
        if (!language.isEmpty()) {
            LocaleValue value = new LocaleValue(language);
            this.setProfile(PROFILE_NAME_LOCALE, value, true);
        }
    }

    public void setResidencePrefecture(UserProfilePrefecture value){
        this.setProfile(PROFILE_NAME_RESIDENCE_PREFECTURE, new PrefectureValue(value), true);
    }

    public void setTesterCandidateDate(Date value){
        this.setProfile(PROFILE_NAME_TESTER_CANDIDATE_DATE, new DateValue(value), true);
    }

    /**
     * Stores the default zone's id, such as "Asia/Tokyo", as a plain string; an empty id is
     * skipped.
     */
    public void setTimeZone(){
        TimeZone value = TimeZone.getDefault();
        String id = value != null ? value.getID() : "";
        if (!id.isEmpty()) {
            this.setProfile(PROFILE_NAME_TIME_ZONE, new StringValue(id), true);
        }
    }
}

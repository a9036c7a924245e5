// Stand-in for Firebase Remote Config, which can't be had here: there is no server. The values
// this project's Remote Config serves are held in remote_config.properties beside this class and
// are active from the start, as after an earlier fetch, so a fetch completes with nothing new
// (fetchAndActivate answers false). A key the file doesn't hold answers the code's defaults; the
// code gives none (it never calls setDefaults), so it answers Remote Config's static value:
// "" / false / 0.0 / 0. A test may set defaults with setDefaultsAsync, which come before the
// file's values. The Tasks returned are real, already completed.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseRemoteConfig {

    public static final String DEFAULT_VALUE_FOR_STRING = "";
    public static final boolean DEFAULT_VALUE_FOR_BOOLEAN = false;
    public static final double DEFAULT_VALUE_FOR_DOUBLE = 0D;
    public static final long DEFAULT_VALUE_FOR_LONG = 0L;

    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();

    /** The values this project's Remote Config serves (remote_config.properties). */
    private static final java.util.Properties SERVED = new java.util.Properties();

    static {
        try (java.io.InputStream in = FirebaseRemoteConfig.class.getResourceAsStream("remote_config.properties")) {
            SERVED.load(in);
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    private volatile java.util.Map<String, Object> defaults = java.util.Collections.emptyMap();

    private volatile FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();

    private FirebaseRemoteConfig() {
    }

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
        return Tasks.forResult(null);
    }

    /** The values keys answer while nothing is fetched (a new map replaces the old one). */
    public Task<Void> setDefaultsAsync(java.util.Map<String, Object> defaults) {
        this.defaults = new java.util.HashMap<>(defaults);
        return Tasks.forResult(null);
    }

    /** Completes at once with false: nothing new was fetched, so nothing was activated. */
    public Task<Boolean> fetchAndActivate() {
        return Tasks.forResult(false);
    }

    public String getString(String key) {
        return getValue(key).asString();
    }

    public boolean getBoolean(String key) {
        return getValue(key).asBoolean();
    }

    public double getDouble(String key) {
        return getValue(key).asDouble();
    }

    public FirebaseRemoteConfigValue getValue(String key) {
        Object value = defaults.get(key);
        if (value == null) value = SERVED.getProperty(key);
        return value == null ? StaticValue.INSTANCE : new DefaultValue(String.valueOf(value));
    }

    /**
     * A default's or a served value, read as Remote Config reads a string: "1/true/t/yes/y/on" and
     * "0/false/f/no/n/off/" (any case) as booleans, numbers as numbers; any other string is no
     * boolean or number, and asking for one throws IllegalArgumentException.
     */
    private static final class DefaultValue implements FirebaseRemoteConfigValue {
        private static final java.util.regex.Pattern TRUE = java.util.regex.Pattern.compile("^(1|true|t|yes|y|on)$", java.util.regex.Pattern.CASE_INSENSITIVE);
        private static final java.util.regex.Pattern FALSE = java.util.regex.Pattern.compile("^(0|false|f|no|n|off|)$", java.util.regex.Pattern.CASE_INSENSITIVE);
        private final String value;

        DefaultValue(String value) {
            this.value = value;
        }

        @Override
        public String asString() {
            return value;
        }

        @Override
        public boolean asBoolean() {
            String trimmed = value.trim();
            if (TRUE.matcher(trimmed).matches()) return true;
            if (FALSE.matcher(trimmed).matches()) return false;
            throw new IllegalArgumentException("[Value: " + value + "] cannot be converted to a boolean.");
        }

        @Override
        public double asDouble() {
            return Double.parseDouble(value.trim());
        }

        @Override
        public long asLong() {
            return Long.parseLong(value.trim());
        }
    }

    /** The value of a key that has neither a default nor a served value. */
    private static final class StaticValue implements FirebaseRemoteConfigValue {
        static final StaticValue INSTANCE = new StaticValue();

        @Override
        public String asString() {
            return DEFAULT_VALUE_FOR_STRING;
        }

        @Override
        public boolean asBoolean() {
            return DEFAULT_VALUE_FOR_BOOLEAN;
        }

        @Override
        public double asDouble() {
            return DEFAULT_VALUE_FOR_DOUBLE;
        }

        @Override
        public long asLong() {
            return DEFAULT_VALUE_FOR_LONG;
        }
    }
}

/*
 * Each getter goes through getString, which trims the value and maps a missing or whitespace-only
 * one to the default; getBoolean and getInt pass null there so they can tell an absent key apart.
 */
package cfca.sadk.timestamp.client.utils;

import java.util.Properties;

/**
 * Typed, trimmed reads of properties; a missing, blank or unreadable value gives the default.
 */
public final class PropsUtil {

    private PropsUtil() {
    }

    public static String getString(Properties properties, String key, String defaultValue) {
        String value = properties.getProperty(key);
        return StringUtil.isBlank(value) ? defaultValue : value.trim();
    }

    public static boolean getBoolean(Properties properties, String key, boolean defaultValue) {
        String value = getString(properties, key, null);
        // Any other text, e.g. "yes", gives false rather than the default; case is ignored.
        return value == null ? defaultValue : Boolean.parseBoolean(value);
    }

    public static int getInt(Properties properties, String key, int defaultValue) {
        String value = getString(properties, key, null);
        try {
            return value == null ? defaultValue : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }
}

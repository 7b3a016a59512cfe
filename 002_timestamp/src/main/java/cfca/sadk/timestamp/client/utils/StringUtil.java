/*
 * Null-safe string tests; none of them throws on null.
 */
package cfca.sadk.timestamp.client.utils;

public final class StringUtil {

    private StringUtil() {
    }

    /**
     * null or "" only; "  " is not empty.
     */
    public static boolean isEmpty(String value) {
        return value == null || value.length() == 0;
    }

    /**
     * null, "" or whitespace only.
     */
    public static boolean isBlank(String value) {
        return value == null || value.trim().length() == 0;
    }

    /**
     * True if any character, leading, inner or trailing, is Character.isWhitespace, e.g. "a b" or
     * "ab\t"; null and "" give false.
     */
    public static boolean containsBlanks(String value) {
        if (value != null) {
            for (int i = 0; i < value.length(); i++) {
                if (Character.isWhitespace(value.charAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }
}

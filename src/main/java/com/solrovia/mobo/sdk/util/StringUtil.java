/*
 * Null-aware string checks.
 */
package com.solrovia.mobo.sdk.util;

public class StringUtil {

    public static boolean isEmpty(String text) {
        // A string made only of spaces does not count as empty.
        return text == null || text.length() == 0;
    }

    /** The text as shown: "" for null or for the "null" the server sends for a missing value. */
    public static CharSequence toDisplayText(String text) {
        // The match ignores case, so "NULL" also gives "".
        return text == null || "null".equalsIgnoreCase(text) ? "" : text;
    }
}

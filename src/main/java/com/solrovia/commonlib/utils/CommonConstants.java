/*
 * Holds app-wide mutable state: a static, non-final label that any code may change.
 */
package com.solrovia.commonlib.utils;

public class CommonConstants {
    /** Where the user came from, sent with requests and events. */
    public static String source = "discover";
}

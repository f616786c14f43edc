/*
 * Holds one shared time constant, in milliseconds.
 */
package com.solrovia.commonlib.events;

public class TimeConstants {
    /** One minute in milliseconds. */
    public static final long INTERVAL_UNIT = 60 * 1000L;
}

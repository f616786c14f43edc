/*
 * Holds the key used by single-parameter analytics events.
 */
package com.solrovia.commonlib.utils;

public class EventConstants {
    /** The parameter of a simple (one-parameter) analytics event. */
    public static final String SIMPLE_EVENT_PARAM = "simple";
}

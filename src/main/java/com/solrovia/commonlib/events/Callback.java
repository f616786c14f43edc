/*
 * A one-method interface whose run() takes no arguments and returns nothing.
 */
package com.solrovia.commonlib.events;

public interface Callback {
    public void run();
}

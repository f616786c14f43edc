/*
 * Builds intents by action string, so a screen can be started without referring to its class.
 */
package com.solrovia.commonlib;

import android.content.Intent;

/**
 * Implicit intents for screens that live in other modules.
 */
public class ImplicitStatic {
    /** Declared by SimpleWebViewActivity; the caller puts the page in the "URL" extra. */
    public static final String ACTION_WEBVIEW = "com.solrovia.action.WEBVIEW";

    /**
     * Each call returns a new intent with no extras; the caller adds "URL" before starting it.
     */
    public static Intent getWebviewActivityIntent() {
        return new Intent(ACTION_WEBVIEW);
    }
}

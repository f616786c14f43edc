/*
 * Shows or hides the soft keyboard for one EditText through the input method service of that
 * EditText's context.
 */
package com.solrovia.mobo.sdk.util.view;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class KeyboardUtil {

    public static void showKeyboard(EditText editText) {
        // Focus comes first because the service shows the keyboard only for the focused view.
        editText.requestFocus();
        manager(editText).showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void hideKeyboard(EditText editText) {
        manager(editText).hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    private static InputMethodManager manager(EditText editText) {
        return (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }
}

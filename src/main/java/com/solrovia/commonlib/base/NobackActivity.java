package com.solrovia.commonlib.base;

import android.support.v4.app.FragmentActivity;

/**
 * Base of the screens that hold support fragments.
 */
public class NobackActivity extends FragmentActivity {
}

/*
 * Reads the app's own version name through the package manager.
 */
package com.solrovia.commonlib.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class AppInfoUtil {
    /**
     * The versionName of the manifest, or "" when the package can't be read.
     */
    public static String getVersionName(Context context) {
        try {
            // Queries this app's own package with no extra flags; the returned versionName field
            // can itself be null.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}

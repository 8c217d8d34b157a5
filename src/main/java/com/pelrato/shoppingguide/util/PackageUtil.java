/*
 * Answers package questions through the package manager of the application-wide context from
 * ShoppingGuideApplication, so callers need no Context of their own. Both methods rely on
 * getPackageInfo throwing NameNotFoundException for an unknown package.
 */
package com.pelrato.shoppingguide.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.pelrato.shoppingguide.ShoppingGuideApplication;

public class PackageUtil {
    /**
     * Asks the package manager of the application context whether the package is installed.
     */
    public static boolean isAppInstalled(String packageName) {
        try {
            // Flags 0 asks for no extra details. Only whether the lookup throws matters, so the
            // returned info is dropped.
            ShoppingGuideApplication.getContext().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * The package info of the app itself, for its version code and name.
     */
    public static PackageInfo getOwnPackageInfo() {
        Context context = ShoppingGuideApplication.getContext();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e); // the app is always installed for itself
        }
    }
}

package com.pelrato.shoppingguide.util;

import android.content.pm.PackageManager;

import com.pelrato.shoppingguide.ShoppingGuideApplication;

public class PackageUtil {
    /**
     * Asks the package manager of the application context whether the package is installed.
     */
    public static boolean isAppInstalled(String packageName) {
        try {
            ShoppingGuideApplication.getContext().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}

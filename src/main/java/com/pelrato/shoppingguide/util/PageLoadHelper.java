/*
 * Decides, when a web page starts loading, whether the reloadBase layout and the tvFix text show.
 * It does this by matching the URL against two cart-home addresses.
 */
package com.pelrato.shoppingguide.util;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class PageLoadHelper {
    /**
     * On the cart home pages the back-to-cart control is hidden; on any other page it shows.
     */
    public static void handlePageStarted(Activity activity, String url, WebView webView,
                                         LinearLayout reloadBase, TextView tvFix) {
        boolean cartHome = url.contains("h5.m.taobao.com/mlapp/cart.html")
                || url.contains("h5.m.taobao.com/awp/base/cart.html");
        int visibility = cartHome ? View.GONE : View.VISIBLE;
        reloadBase.setVisibility(visibility);
        tvFix.setVisibility(visibility);
    }
}

/*
 * Exercises the shopping-cart screen, whose WebView loads the cart page after the tab becomes
 * visible. ShadowWebView reads loads, reloads and goBack calls, and lets the test fire the
 * clients' callbacks by hand, since no real page loads. The tests cover the delayed first load,
 * the title bar, the refresh and back-to-cart controls, back handling through web history,
 * app-scheme links, and when the back-to-cart control shows.
 */
package com.pelrato.shoppingguide;

import static com.pelrato.shoppingguide.AppTestSupport.idle;
import static com.pelrato.shoppingguide.AppTestSupport.launch;
import static com.pelrato.shoppingguide.AppTestSupport.shown;
import static com.pelrato.shoppingguide.AppTestSupport.showTab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1262.R;
import com.pelrato.shoppingguide.ui.activity.IndexActivity;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class ShopCarScreenTest {
    /**
     * The cart home URL that the screen loads first and that the load-base control returns to.
     */
    private static final String CART = "http://h5.m.taobao.com/mlapp/cart.html";
    private IndexActivity activity;
    private WebView webView;
    private ShadowWebView web;

    @Before
    public void setUp() {
        activity = launch();
        webView = (WebView) activity.findViewById(R.id.webview_shop_car);
        web = shadowOf(webView);
    }

    private void showCart() {
        showTab(activity, R.id.rbt_index_shop_car);
        // 100 ms of looper time is enough for the delayed cart load to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    @Test
    public void loadsTheCartAbout100msAfterTheTabBecomesVisible() {
        assertNull(web.getLastLoadedUrl());
        // Time is taken just before the click. Idling to 99 ms after it must not load yet, and one
        // more millisecond must load the cart.
        long visibleAt = SystemClock.uptimeMillis();
        showTab(activity, R.id.rbt_index_shop_car);
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        // idleFor takes a duration, so the time already spent since visibleAt is subtracted to
        // land exactly on 99 ms.
        main.idleFor(Duration.ofMillis(visibleAt + 99 - SystemClock.uptimeMillis()));
        assertNull(web.getLastLoadedUrl());
        main.idleFor(Duration.ofMillis(1));
        assertEquals(CART, web.getLastLoadedUrl());
    }

    @Test
    public void titleBarShowsThePageTitle() {
        showCart();
        // Fired by hand, since no real page ever reports a title under Robolectric.
        web.getWebChromeClient().onReceivedTitle(webView, "我的购物车");
        assertEquals("我的购物车", ((TextView) activity.findViewById(R.id.tv_shop_car_top_title)).getText().toString());
    }

    @Test
    public void refreshReloadsAndLoadBaseLoadsTheCartAgainClearingHistory() {
        showCart();
        activity.findViewById(R.id.linear_shop_car_top_refresh).performClick();
        assertEquals(1, web.getReloadInvocations());
        // A later load of another page shows that the load-base click returns to CART rather than
        // staying where it is.
        webView.loadUrl("http://h5.m.taobao.com/item.html");
        activity.findViewById(R.id.linear_shop_car_top_load_base).performClick();
        assertEquals(CART, web.getLastLoadedUrl());
        assertTrue(web.wasClearHistoryCalled());
    }

    @Test
    public void backGoesBackInTheWebHistoryButNotRightAfterLeavingForTheBaseCart() {
        showCart();
        // Simulates navigating from the cart to an item page. canGoBack is then forced true so
        // that the back press has history to use.
        web.getWebViewClient().shouldOverrideUrlLoading(webView, "http://h5.m.taobao.com/item.html");
        web.setCanGoBack(true);
        IndexActivityTest.pressBack(activity);
        assertEquals(1, web.getGoBackInvocations());
        assertFalse(activity.isFinishing());

        // After navigating to the https base cart URL, the back press skips the history: the
        // goBack count stays at 1 and the activity finishes.
        web.getWebViewClient().shouldOverrideUrlLoading(webView, "https://h5.m.taobao.com/awp/base/cart.html");
        IndexActivityTest.pressBack(activity);
        assertEquals(1, web.getGoBackInvocations());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void appLinksOpenTheAppOnlyWhenInstalledAndNeverNavigate() {
        showCart();
        WebViewClient client = web.getWebViewClient();
        // With no taobao app installed, the link is still consumed and nothing is started.
        assertTrue(client.shouldOverrideUrlLoading(webView, "taobao://item.taobao.com/item.htm?id=1"));
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Installing the tmall package makes a link with its scheme start an activity whose data
        // is that link.
        PackageInfo tmall = new PackageInfo();
        tmall.packageName = "com.tmall.wireless";
        shadowOf(activity.getPackageManager()).installPackage(tmall);
        assertTrue(client.shouldOverrideUrlLoading(webView, "tmall://page.tm/shop?id=2"));
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals("tmall://page.tm/shop?id=2", opened.getDataString());
        // The WebView is still on CART, because the app link never navigated it.
        assertEquals(CART, web.getLastLoadedUrl());
    }

    @Test
    public void backToCartControlShowsOffTheCartHomeAndHidesOnIt() {
        showCart();
        WebViewClient client = web.getWebViewClient();
        // Called by hand as a page load would call it. An item page must show the control.
        client.onPageStarted(webView, "http://h5.m.taobao.com/item.html", null);
        assertTrue(shown(activity.findViewById(R.id.linear_shop_car_top_load_base)));
        client.onPageStarted(webView, CART, null);
        // The idle runs anything the callback posted before visibility is read.
        idle();
        assertFalse(shown(activity.findViewById(R.id.linear_shop_car_top_load_base)));
    }
}

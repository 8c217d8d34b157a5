package com.pelrato.shoppingguide;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.pelrato.shoppingguide.ui.activity.IndexActivity;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

import server.GoodsServer;

/** Starts the app as a user does, with the stand-in goods server on the app's port. */
public final class AppTestSupport {
    public static final int PORT = 8765;

    private AppTestSupport() {
    }

    public static GoodsServer startServer() throws Exception {
        return GoodsServer.start(PORT);
    }

    public static IndexActivity launch() {
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        idle();
        return activity;
    }

    /** Shows the index tab at that position through the bottom bar. */
    public static void showTab(IndexActivity activity, int tabId) {
        activity.findViewById(tabId).performClick();
        idle();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds: server answers arrive from other threads. */
    public static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > deadline) {
                fail("timed out waiting for " + what);
            }
            Thread.sleep(5);
        }
    }

    public static boolean shown(View view) {
        return view != null && view.getVisibility() == View.VISIBLE;
    }
}

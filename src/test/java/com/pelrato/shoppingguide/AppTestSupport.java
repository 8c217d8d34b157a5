/*
 * Holds the helpers the Robolectric tests share. ServerRule starts a GoodsServer on PORT before
 * each test and stops it afterwards, launch builds IndexActivity through its lifecycle, and idle,
 * showTab and waitFor drive the paused main looper. Server answers are posted from background
 * threads, so a single idle may run before they arrive. Tests that need them call waitFor, which
 * alternates running the looper with short sleeps.
 */
package com.pelrato.shoppingguide;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.pelrato.shoppingguide.ui.activity.IndexActivity;

import java.io.IOException;
import java.nio.file.Path;
import java.util.function.BooleanSupplier;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;

import server.GoodsServer;

/** Starts the app as a user does, with the stand-in goods server on the app's port. */
public final class AppTestSupport {
    /**
     * Every server these helpers start listens on this port.
     */
    public static final int PORT = 8765;

    private AppTestSupport() {
    }

    /** The stand-in goods server for each test; a test may stop it and start it again. */
    public static final class ServerRule extends ExternalResource {
        private GoodsServer server;

        @Override
        protected void before() throws IOException {
            start();
        }

        @Override
        protected void after() {
            stop();
        }

        public void start() throws IOException {
            // This overwrites the field without stopping a running server, so restarts call stop
            // first, as the tests do.
            server = GoodsServer.start(PORT);
        }

        /** Serves the data files of that folder instead of the repo's. */
        public void start(Path data) throws IOException {
            server = GoodsServer.start(PORT, data);
        }

        public void stop() {
            // The null check makes stop safe to repeat. after() is therefore harmless when a test
            // already stopped the server itself.
            if (server != null) {
                server.stop();
                server = null;
            }
        }

        public boolean running() {
            return server != null;
        }
    }

    public static IndexActivity launch() {
        // setup drives the activity through create, start, resume and becoming visible. The idle
        // call then runs the tasks those steps posted.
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
        // Runs only the tasks already due on the main looper. Delayed ones need idleFor to advance
        // the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds: server answers arrive from other threads. */
    public static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        // The deadline is ten seconds of wall-clock time. fail throws an AssertionError, which
        // ends the loop.
        long deadline = System.currentTimeMillis() + 10000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > deadline) {
                fail("timed out waiting for " + what);
            }
            // The short sleep gives worker threads real time to finish and post their answers.
            Thread.sleep(5);
        }
    }

    public static boolean shown(View view) {
        // Checks only the view's own flag, unlike isShown, which also checks the ancestors and the
        // window.
        return view != null && view.getVisibility() == View.VISIBLE;
    }
}

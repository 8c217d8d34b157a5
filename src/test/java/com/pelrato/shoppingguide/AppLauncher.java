/*
 * Runs the app under Robolectric with native graphics against a GoodsServer on
 * AppTestSupport.PORT, then steps through the six bottom-bar tabs in order. For each tab it
 * clicks, then advances both the main looper and real time so that answers from worker threads get
 * posted and run. It then collects the visible TextView texts depth-first from the decor view,
 * prints them, and draws the decor view into a PNG named by position and tab. The server is
 * stopped in the finally block even if a screen throws.
 */
package com.pelrato.shoppingguide;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1262.R;
import com.pelrato.shoppingguide.ui.activity.IndexActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import server.GoodsServer;

/**
 * The start (not a test; asserts nothing): starts the stand-in goods server, launches IndexActivity,
 * shows each index screen, prints its visible texts and saves a PNG of it under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {
    /**
     * The bottom-bar ids in display order. The index plus one numbers the printed line and the
     * file name.
     */
    private static final int[] TABS = {R.id.rbt_index_today, R.id.rbt_index_nine_nine, R.id.rbt_index_ddq,
            R.id.rbt_index_broadcast, R.id.rbt_index_shop_car, R.id.rbt_index_personal};

    @Test
    public void start() throws Exception {
        GoodsServer server = GoodsServer.start(AppTestSupport.PORT);
        try {
            IndexActivity activity = AppTestSupport.launch();
            File screens = new File("target/screens");
            screens.mkdirs();
            for (int i = 0; i < TABS.length; i++) {
                AppTestSupport.showTab(activity, TABS[i]);
                // Twenty rounds of 50 ms looper time plus a 50 ms sleep give about one second.
                // During that time, network threads can finish and their posted callbacks can run
                // on the looper.
                for (int wait = 0; wait < 20; wait++) {
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                    Thread.sleep(50);
                }
                View root = activity.getWindow().getDecorView();
                StringBuilder texts = new StringBuilder();
                collectTexts(root, texts);
                // For example, rbt_index_nine_nine becomes nine_nine, which gives the file
                // 2-nine_nine.png.
                String name = activity.getResources().getResourceEntryName(TABS[i]).replace("rbt_index_", "");
                System.out.println("== " + (i + 1) + " " + name + ":" + texts);
                // Native graphics mode makes draw produce real pixels. The bitmap takes the decor
                // view's laid-out size, so it holds the whole window.
                Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
                root.draw(new Canvas(bitmap));
                try (FileOutputStream out = new FileOutputStream(new File(screens, (i + 1) + "-" + name + ".png"))) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
            }
            System.out.println("Screens saved under " + screens.getAbsolutePath());
        } finally {
            server.stop();
        }
    }

    private static void collectTexts(View view, StringBuilder texts) {
        // Skips a hidden view, or one clipped entirely off screen, together with its whole
        // subtree. Only text a user could see is printed.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(" [").append(((TextView) view).getText()).append(']');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}

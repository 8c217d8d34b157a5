/*
 * Exercises the personal screen of IndexActivity. It covers the logo, the entries that open web
 * pages or a PersonalPageActivity, cache clearing with its size toast, sharing, and the update
 * check against the server's version data. The click helper performs a user click, runs the main
 * looper and returns the next activity the index started, so each test reads the intent the screen
 * produced. Update tests wait for a dialog or a toast because the check answers on a worker
 * thread.
 */
package com.pelrato.shoppingguide;

import static com.pelrato.shoppingguide.AppTestSupport.idle;
import static com.pelrato.shoppingguide.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1262.R;
import com.pelrato.shoppingguide.ui.activity.IndexActivity;
import com.pelrato.shoppingguide.ui.activity.PersonalPageActivity;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PersonalScreenTest {
    /**
     * Gives theSameVersionOrNoAnswerSaySo a data folder that is deleted after the test.
     */
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    @Rule
    public final AppTestSupport.ServerRule server = new AppTestSupport.ServerRule();
    private IndexActivity activity;

    @Before
    public void setUp() throws Exception {
        activity = AppTestSupport.launch();
        AppTestSupport.showTab(activity, R.id.rbt_index_personal);
    }

    @Test
    public void showsTheLogo() {
        ImageView logo = (ImageView) activity.findViewById(R.id.image_personal_top_logo);
        // Robolectric records which resource id the drawable was created from, so this checks the
        // exact logo image.
        assertEquals(R.drawable.ic_logo, shadowOf(logo.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void orderEntriesOpenTheirTaobaoPages() {
        int[] entries = {R.id.linear_to_mycar, R.id.linear_to_myorder, R.id.linear_to_logistics, R.id.linear_to_after_sale};
        // Paired by index with entries: the cart, all orders, then the waitConfirm and waitRate
        // tabs of the order list.
        String[] urls = {"http://h5.m.taobao.com/mlapp/cart.html", "http://h5.m.taobao.com/mlapp/olist.html",
                "http://h5.m.taobao.com/mlapp/olist.html?tabCode=waitConfirm",
                "http://h5.m.taobao.com/mlapp/olist.html?tabCode=waitRate"};
        for (int i = 0; i < entries.length; i++) {
            Intent page = click(entries[i]);
            assertEquals(Intent.ACTION_VIEW, page.getAction());
            assertEquals(urls[i], page.getDataString());
        }
    }

    @Test
    public void personalEntriesOpenTheirPages() {
        int[] entries = {R.id.linear_personal_foot, R.id.linear_personal_suggestion, R.id.linear_personal_service,
                R.id.linear_personal_about_us};
        String[] titles = {"我的足迹", "意见反馈", "联系客服", "关于我们"};
        for (int i = 0; i < entries.length; i++) {
            // Building the page from the intent the entry started shows what that entry asks the
            // page to display.
            PersonalPageActivity page = Robolectric.buildActivity(PersonalPageActivity.class, click(entries[i])).setup().get();
            assertEquals(titles[i], text(page, R.id.tv_personal_page_title));
            // Only the fourth entry, about us, must show the version 1.0.0.
            assertEquals(i == 3, text(page, R.id.tv_personal_page_text).contains("1.0.0"));
        }
    }

    @Test
    public void clearCacheEmptiesTheCacheFolderAndSaysHowMuch() throws Exception {
        File cache = activity.getCacheDir();
        // 1000 + 1048 = 2048 bytes, which the toast gives as 2.0 KB at 1024 bytes per KB. The file
        // in sub checks that nested folders are counted and removed.
        Files.write(new File(cache, "a").toPath(), new byte[1000]);
        File folder = new File(cache, "sub");
        assertTrue(folder.mkdir());
        Files.write(new File(folder, "b").toPath(), new byte[1048]);
        click(R.id.linear_personal_clear_cache);
        assertEquals(0, cache.list().length);
        // The cache folder itself stays, and only its contents go.
        assertTrue(cache.isDirectory());
        assertEquals("已清除缓存 2.0 KB", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareOffersTheAppsLink() {
        Intent chooser = click(R.id.linear_personal_share);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        // The shared text ends with the server's root address on PORT.
        assertEquals("省钱导购：领券购物更省钱 http://localhost:8765/", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void aNewerVersionOffersItsDownload() throws Exception {
        click(R.id.linear_personal_update);
        // The dialog appears only after the worker thread's answer has been posted back and run.
        waitFor("update dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The default server data offers 1.1.0, which is newer than the 1.0.0 the about page
        // shows.
        assertTrue(shadowOf(dialog).getMessage().toString().contains("1.1.0"));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        // The positive button must start a view of the download URL the server gave.
        Intent download = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals("http://localhost:8765/download/app.apk", download.getDataString());
    }

    @Test
    public void theSameVersionOrNoAnswerSaySo() throws Exception {
        Path data = temp.getRoot().toPath();
        for (String file : new String[]{"categories.tsv", "goods.tsv"}) {
            // Only the category and goods files are copied from stubs/server, because
            // version.properties is written by hand below.
            Files.copy(Path.of("stubs", "server", file), data.resolve(file));
        }
        // versionCode 1 and versionName 1.0.0, with an empty url, make the server report the same
        // version the app has.
        Files.writeString(data.resolve("version.properties"), "versionCode=1\nversionName=1.0.0\nurl=\n");
        server.stop();
        // Stopped first, because start replaces the field; the server then restarts on the temp
        // folder.
        server.start(data);
        click(R.id.linear_personal_update);
        waitFor("up-to-date toast", () -> "已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
        // With the server down, the second check must fail with its toast. The final assertion
        // shows that neither case opened a dialog.
        server.stop();
        click(R.id.linear_personal_update);
        waitFor("failure toast", () -> "检查更新失败，请检查网络".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    /** Clicks the entry as a user does; returns the activity it started, if any. */
    private Intent click(int id) {
        activity.findViewById(id).performClick();
        idle();
        // Returns null when the click started no activity.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static String text(PersonalPageActivity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }
}

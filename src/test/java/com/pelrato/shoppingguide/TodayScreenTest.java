package com.pelrato.shoppingguide;

import static com.pelrato.shoppingguide.AppTestSupport.idle;
import static com.pelrato.shoppingguide.AppTestSupport.launch;
import static com.pelrato.shoppingguide.AppTestSupport.shown;
import static com.pelrato.shoppingguide.AppTestSupport.waitFor;
import static com.pelrato.shoppingguide.NineNineScreenTest.pagerPage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app1262.R;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.pelrato.shoppingguide.ui.activity.GoodsSearchActivity;
import com.pelrato.shoppingguide.ui.activity.IndexActivity;
import com.pelrato.shoppingguide.ui.fragment.index.IndexTodayNewsFragment;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.nio.file.StandardOpenOption;
import java.time.Duration;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TodayScreenTest {
    private static final String[] TABS = {"今日上新", "女装", "男装", "美食", "数码", "居家"};
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();
    @Rule
    public final AppTestSupport.ServerRule server = new AppTestSupport.ServerRule();
    private IndexActivity activity;
    private View screen;

    @Before
    public void setUp() throws Exception {
        open();
    }

    private void open() throws InterruptedException {
        activity = launch();
        screen = pagerPage((ViewPager) activity.findViewById(R.id.index_pager), 0);
        if (server.running()) {
            waitFor("the tabs", () -> tabStrip().getTabAt(TABS.length - 1) != null);
        }
    }

    private SmartTabLayout tabStrip() {
        return (SmartTabLayout) screen.findViewById(R.id.custom_smart_text_tab);
    }

    private ViewPager pager() {
        return (ViewPager) screen.findViewById(R.id.viewpager);
    }

    private RecyclerView grid(int page) {
        return (RecyclerView) pagerPage(pager(), page).findViewById(R.id.swipe_target);
    }

    private void waitForGoods(final int page, final int count) throws InterruptedException {
        waitFor(count + " goods", () -> grid(page).getAdapter() != null
                && grid(page).getAdapter().getItemCount() == count && grid(page).getChildCount() > 0);
    }

    private View pop() {
        return screen.findViewById(R.id.layout_today_pop);
    }

    private void openDropdown() {
        screen.findViewById(R.id.linear_today_deploy).performClick();
        idle();
        assertTrue(shown(pop()));
    }

    private void runAnimations() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    @Test
    public void showsLogoHintAndTabsOfNewArrivalsAndTheServersCategories() {
        assertNotNull(((ImageView) screen.findViewById(R.id.image_title_today_logo)).getDrawable());
        assertEquals(activity.getString(R.string.today_hot_search_hint),
                ((TextView) screen.findViewById(R.id.tv_title_today_hot_search_desc)).getText().toString());
        for (int i = 0; i < TABS.length; i++) {
            assertEquals(TABS[i], ((TextView) tabStrip().getTabAt(i)).getText().toString());
        }
        assertNull(tabStrip().getTabAt(TABS.length));
    }

    @Test
    public void dropdownListsTheTitlesAndATapShowsThatPageAndCloses() {
        openDropdown();
        GridView grid = (GridView) screen.findViewById(R.id.grid_today_deploy_pop);
        assertEquals(TABS.length, grid.getAdapter().getCount());
        assertEquals(TABS[3], grid.getAdapter().getItem(3));
        grid.performItemClick(null, 3, 3);
        runAnimations();
        assertEquals(3, pager().getCurrentItem());
        assertFalse(shown(pop()));
    }

    @Test
    public void closeAreaAndBackKeyCloseTheDropdown() {
        openDropdown();
        screen.findViewById(R.id.view_pop_close).performClick();
        runAnimations();
        assertFalse(shown(pop()));
        openDropdown();
        IndexActivityTest.pressBack(activity);
        runAnimations();
        assertFalse(shown(pop()));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void newArrivalsListTheNewestGoodsAndPullToRefreshReloads() throws Exception {
        // goods.tsv holds 8 goods of its newest date
        waitForGoods(0, 8);
        SwipeToLoadLayout swipe = (SwipeToLoadLayout) pagerPage(pager(), 0).findViewById(R.id.swipeToLoadLayout);
        swipe.setRefreshing(true);
        waitFor("the refresh", () -> !swipe.isRefreshing());
        assertEquals(8, grid(0).getAdapter().getItemCount());
    }

    @Test
    public void categoryTabListsItsGoodsAndTheSortBarReordersThem() throws Exception {
        tabStrip().getTabAt(1).performClick();
        // goods.tsv holds 8 goods of category 1, the best seller sold 8830
        waitForGoods(1, 8);
        View list = pagerPage(pager(), 1);
        assertTrue(shown(list.findViewById(R.id.linear_order)));
        list.findViewById(R.id.rbt_order_by_sell).performClick();
        waitFor("best sellers first", () -> sales(grid(1), 0) == 8830);
        for (int i = 1; i < grid(1).getChildCount(); i++) {
            assertTrue(sales(grid(1), i - 1) >= sales(grid(1), i));
        }
    }

    private static int sales(RecyclerView grid, int child) {
        TextView sales = (TextView) grid.getChildAt(child).findViewById(R.id.tv_goods_sales);
        return Integer.parseInt(sales.getText().toString().substring(2));
    }

    @Test
    public void errorBlockShowsWithTheServerDownAndReloadRecovers() throws Exception {
        server.stop();
        open();
        final View error = screen.findViewById(R.id.linear_error_reload);
        waitFor("the error block", () -> shown(error));
        server.start();
        error.findViewById(R.id.btn_error_reload).performClick();
        waitFor("the tabs", () -> tabStrip().getTabAt(TABS.length - 1) != null);
        assertFalse(shown(error));
    }

    @Test
    public void pagingToTheLastTabAndBackKeepsEveryPageWithItsList() {
        tabStrip().getTabAt(TABS.length - 1).performClick();
        idle();
        tabStrip().getTabAt(0).performClick();
        idle();
        for (int i = 0; i < TABS.length; i++) {
            View page = pagerPage(pager(), i);
            assertTrue(TABS[i], page != null && page.findViewById(R.id.swipe_target) != null);
        }
    }

    @Test
    public void reloadFromTheNewArrivalsErrorBlockBringsTheTabsAndListsBack() throws Exception {
        Path data = temp.getRoot().toPath();
        for (String file : new String[]{"categories.tsv", "goods.tsv", "version.properties"}) {
            Files.copy(Path.of("stubs", "server", file), data.resolve(file));
        }
        Files.writeString(data.resolve("goods.tsv"), "malformed\n", StandardOpenOption.APPEND);
        server.stop();
        server.start(data);
        open();
        final View error = pagerPage(pager(), 0).findViewById(R.id.linear_error_reload);
        waitFor("the new arrivals' error block", () -> shown(error));
        Files.copy(Path.of("stubs", "server", "goods.tsv"), data.resolve("goods.tsv"), StandardCopyOption.REPLACE_EXISTING);
        error.findViewById(R.id.btn_error_reload).performClick();
        waitForGoods(0, 8);
        assertFalse(shown(pagerPage(pager(), 0).findViewById(R.id.linear_error_reload)));
        assertEquals(TABS[1], ((TextView) tabStrip().getTabAt(1)).getText().toString());
    }

    @Test
    public void onTheNewArrivalsPageTheFloatNumberFollowsTheGridAndToTopScrollsIt() throws Exception {
        tabStrip().getTabAt(1).performClick();
        waitForGoods(1, 8);
        tabStrip().getTabAt(0).performClick();
        waitForGoods(0, 8);
        GridLayoutManager layout = (GridLayoutManager) grid(0).getLayoutManager();
        grid(0).scrollBy(0, 10000);
        idle();
        assertTrue(layout.findFirstVisibleItemPosition() > 0);
        assertEquals(String.valueOf(layout.findFirstVisibleItemPosition() + 1), floatText(R.id.tv_float_btn_num_current));
        screen.findViewById(R.id.linear_float_btn_to_top).performClick();
        idle();
        assertEquals(0, layout.findFirstVisibleItemPosition());
        assertEquals("1", floatText(R.id.tv_float_btn_num_current));
    }

    private String floatText(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void closingTheIndexReleasesTheScreensSharedViews() {
        ActivityController<IndexActivity> index = Robolectric.buildActivity(IndexActivity.class).setup();
        idle();
        assertNotNull(IndexTodayNewsFragment.getFloatBtnLayout());
        index.pause().stop().destroy();
        assertNull(IndexTodayNewsFragment.getFloatBtnLayout());
    }

    @Test
    public void searchListsMatchingGoodsAndRefusesAnEmptySearch() throws Exception {
        screen.findViewById(R.id.linear_title_today_search).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(GoodsSearchActivity.class.getName(), intent.getComponent().getClassName());
        GoodsSearchActivity search = Robolectric.buildActivity(GoodsSearchActivity.class, intent).setup().get();
        final RecyclerView grid = (RecyclerView) search.findViewById(R.id.recycler_goods_search);

        search.findViewById(R.id.btn_goods_search).performClick();
        assertEquals(search.getString(R.string.search_words_needed), ShadowToast.getTextOfLatestToast());

        ((EditText) search.findViewById(R.id.edit_goods_search)).setText("充电");
        search.findViewById(R.id.btn_goods_search).performClick();
        // goods.tsv holds 3 titles with 充电
        waitFor("the matching goods", () -> grid.getAdapter().getItemCount() == 3);
    }
}

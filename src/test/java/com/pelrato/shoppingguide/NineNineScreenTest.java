/*
 * Exercises the nine-nine screen, which is page 1 of index_pager. Its inner viewpager holds one
 * goods list per price tab, each a grid RecyclerView with id swipe_target inside a
 * SwipeToLoadLayout. Tests use waitFor until the server's goods have arrived and been laid out.
 * They then check each tab's prices against its ceiling, the re-sort, pull-to-refresh, the error
 * block with reload while the server is down, and the floating position counter with its to-top
 * button.
 */
package com.pelrato.shoppingguide;

import static com.pelrato.shoppingguide.AppTestSupport.idle;
import static com.pelrato.shoppingguide.AppTestSupport.launch;
import static com.pelrato.shoppingguide.AppTestSupport.showTab;
import static com.pelrato.shoppingguide.AppTestSupport.shown;
import static com.pelrato.shoppingguide.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app1262.R;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.pelrato.shoppingguide.adapter.BaseFragmentAdapter;
import com.pelrato.shoppingguide.ui.activity.IndexActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NineNineScreenTest {
    @Rule
    public final AppTestSupport.ServerRule server = new AppTestSupport.ServerRule();
    private IndexActivity activity;
    private View screen;

    @Before
    public void setUp() throws Exception {
        activity = launch();
        showTab(activity, R.id.rbt_index_nine_nine);
        // Read after showTab, so the page's fragment exists and has a view.
        screen = pagerPage((ViewPager) activity.findViewById(R.id.index_pager), 1);
    }

    /** The view of the pager's page at that position. */
    static View pagerPage(ViewPager pager, int position) {
        return ((BaseFragmentAdapter) pager.getAdapter()).getItem(position).getView();
    }

    /**
     * Tab 0 is the list under 9.9 and tab 1 the list under 19.9.
     */
    private View list(int tab) {
        return pagerPage((ViewPager) screen.findViewById(R.id.viewpager), tab);
    }

    private static RecyclerView grid(View list) {
        return (RecyclerView) list.findViewById(R.id.swipe_target);
    }

    private String floatText(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The prices of the cells laid out, in grid order. */
    static double[] prices(RecyclerView grid) {
        // Only laid-out children are read, not every adapter item, so a long list yields just the
        // rows on screen.
        double[] prices = new double[grid.getChildCount()];
        for (int i = 0; i < prices.length; i++) {
            TextView price = (TextView) grid.getChildAt(i).findViewById(R.id.tv_goods_price);
            // substring(1) drops the single character shown before the number. For example, a text
            // of that symbol followed by 3.0 parses as 3.0.
            prices[i] = Double.parseDouble(price.getText().toString().substring(1));
        }
        return prices;
    }

    private void waitForGoods(final View list, final int count) throws InterruptedException {
        // All three must hold: an adapter is set, it holds exactly count goods, and at least one
        // cell is laid out. Only then does prices() have cells to read.
        waitFor(count + " goods", () -> grid(list).getAdapter() != null && grid(list).getAdapter().getItemCount() == count
                && grid(list).getChildCount() > 0);
    }

    @Test
    public void bothTabsListTheGoodsUnderTheirCeiling() throws Exception {
        // goods.tsv holds 12 goods at or under 9.9 and 22 at or under 19.9
        waitForGoods(list(0), 12);
        for (double price : prices(grid(list(0)))) {
            assertTrue(price <= 9.9);
        }
        // The float counter's total shows the item count of the current list.
        assertEquals("12", floatText(R.id.tv_float_btn_num_total));
        ((SmartTabLayout) screen.findViewById(R.id.custom_smart_text_tab)).getTabAt(1).performClick();
        // After the second tab is clicked, the idle lets the inner pager switch and the 19.9 list
        // send its own request.
        idle();
        waitForGoods(list(1), 22);
        for (double price : prices(grid(list(1)))) {
            assertTrue(price <= 19.9);
        }
    }

    @Test
    public void anotherSortReordersTheGoodsAsTheServerDoes() throws Exception {
        waitForGoods(list(0), 12);
        list(0).findViewById(R.id.rbt_order_by_price).performClick();
        // 3.0 is the cheapest price under 9.9 in the served data. Waiting until it comes first
        // shows that the re-sorted answer, not the earlier one, has been laid out.
        waitFor("cheapest first", () -> prices(grid(list(0))).length > 0 && prices(grid(list(0)))[0] == 3.0);
        double[] prices = prices(grid(list(0)));
        for (int i = 1; i < prices.length; i++) {
            assertTrue(prices[i - 1] <= prices[i]);
        }
    }

    @Test
    public void pullToRefreshRequestsAgainAndEndsRefreshing() throws Exception {
        waitForGoods(list(0), 12);
        // A one-element array lets the anonymous observer set the flag. onChanged fires when the
        // refreshed answer replaces the adapter's data.
        final boolean[] answered = {false};
        grid(list(0)).getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                answered[0] = true;
            }
        });
        SwipeToLoadLayout swipe = (SwipeToLoadLayout) list(0).findViewById(R.id.swipeToLoadLayout);
        // The test relies on setRefreshing(true) calling the screen's refresh handler just as a
        // pull would.
        swipe.setRefreshing(true);
        waitFor("the refresh", () -> answered[0]);
        // Once the new data has arrived, the screen must have ended the refreshing state itself.
        assertFalse(swipe.isRefreshing());
    }

    @Test
    public void errorBlockShowsWithTheServerDownAndReloadFillsTheGrid() throws Exception {
        // The activity from setUp already loaded its goods with the server up. A new activity is
        // therefore launched after stopping the server, so its first request fails.
        server.stop();
        activity = launch();
        showTab(activity, R.id.rbt_index_nine_nine);
        screen = pagerPage((ViewPager) activity.findViewById(R.id.index_pager), 1);
        waitFor("the error block", () -> shown(list(0).findViewById(R.id.linear_error_reload)));
        // The server is restarted before the reload click, so that request succeeds.
        server.start();
        list(0).findViewById(R.id.btn_error_reload).performClick();
        waitForGoods(list(0), 12);
        assertFalse(shown(list(0).findViewById(R.id.linear_error_reload)));
    }

    @Test
    public void scrollingMovesTheFloatNumberAndToTopReturnsTheGridToTheTop() throws Exception {
        waitForGoods(list(0), 12);
        RecyclerView grid = grid(list(0));
        GridLayoutManager layout = (GridLayoutManager) grid.getLayoutManager();
        // Scrolling 1000 px down pushes later rows into view. The grid holds 12 goods, two per
        // row.
        grid.scrollBy(0, 1000);
        idle();
        assertTrue(layout.findFirstVisibleItemPosition() > 0);
        // The counter shows the first visible position plus one; for example, position 4 shows
        // "5".
        assertEquals(String.valueOf(layout.findFirstVisibleItemPosition() + 1), floatText(R.id.tv_float_btn_num_current));
        screen.findViewById(R.id.linear_float_btn_to_top).performClick();
        idle();
        // The grid is measured and laid out by hand at its current size, so the scroll that to-top
        // requested is applied before the positions are read.
        grid.measure(View.MeasureSpec.makeMeasureSpec(grid.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(grid.getHeight(), View.MeasureSpec.EXACTLY));
        grid.layout(grid.getLeft(), grid.getTop(), grid.getRight(), grid.getBottom());
        assertEquals(0, layout.findFirstVisibleItemPosition());
        assertEquals("1", floatText(R.id.tv_float_btn_num_current));
    }
}

/*
 * Checks IndexActivity's bottom bar and the six pages of index_pager. Each test starts from an
 * activity launched in setUp, with the server already running. TABS, SCREENS and SCREEN_VIEWS are
 * parallel arrays: the i-th tab must select page i, whose fragment has the i-th class and shows
 * the i-th view. Further tests cover the ddq headers, the broadcast progress bar, back and menu
 * key handling, and the parent activity a screen reports after a second launch.
 */
package com.pelrato.shoppingguide;

import static com.pelrato.shoppingguide.AppTestSupport.idle;
import static com.pelrato.shoppingguide.AppTestSupport.launch;
import static com.pelrato.shoppingguide.AppTestSupport.showTab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ProgressBar;

import com.dataoke.shoppingguide.app1262.R;
import com.pelrato.shoppingguide.adapter.BaseFragmentAdapter;
import com.pelrato.shoppingguide.ui.activity.IndexActivity;
import com.pelrato.shoppingguide.ui.fragment.index.IndexBroadcastFragment;
import com.pelrato.shoppingguide.ui.fragment.index.IndexDdqFragment;
import com.pelrato.shoppingguide.ui.fragment.index.IndexNineNineFragment;
import com.pelrato.shoppingguide.ui.fragment.index.IndexPersonalFragment;
import com.pelrato.shoppingguide.ui.fragment.index.IndexShopCarFragment;
import com.pelrato.shoppingguide.ui.fragment.index.IndexTodayNewsFragment;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IndexActivityTest {
    /**
     * Same order as the pager pages. Reordering any one of the three arrays breaks the pairing by
     * index.
     */
    private static final int[] TABS = {R.id.rbt_index_today, R.id.rbt_index_nine_nine, R.id.rbt_index_ddq,
            R.id.rbt_index_broadcast, R.id.rbt_index_shop_car, R.id.rbt_index_personal};
    private static final Class<?>[] SCREENS = {IndexTodayNewsFragment.class, IndexNineNineFragment.class,
            IndexDdqFragment.class, IndexBroadcastFragment.class, IndexShopCarFragment.class, IndexPersonalFragment.class};
    private static final int[] SCREEN_VIEWS = {R.id.tv_title_today_hot_search_desc, R.id.custom_smart_text_tab,
            R.id.linear_title_ddq_to_ytd, R.id.bar_ProgressBar, R.id.webview_shop_car, R.id.linear_personal_update};

    @Rule
    public final AppTestSupport.ServerRule server = new AppTestSupport.ServerRule();
    private IndexActivity activity;

    @Before
    public void setUp() {
        activity = launch();
    }

    @Test
    public void startsOnTodayAndEachTabShowsItsScreen() {
        ViewPager pager = (ViewPager) activity.findViewById(R.id.index_pager);
        assertEquals(0, pager.getCurrentItem());
        for (int i = 0; i < TABS.length; i++) {
            showTab(activity, TABS[i]);
            assertEquals(i, pager.getCurrentItem());
            // The getView check below passes only when getItem gives back the fragment the pager
            // actually attached at position i.
            Fragment screen = ((BaseFragmentAdapter) pager.getAdapter()).getItem(i);
            assertEquals(SCREENS[i], screen.getClass());
            assertTrue(screen.getUserVisibleHint());
            // isShown also requires every ancestor to be visible, so this proves the page itself
            // is on screen.
            assertTrue(screen.getView().findViewById(SCREEN_VIEWS[i]).isShown());
        }
    }

    @Test
    public void ddqShowsItsHeadersAndList() {
        showTab(activity, R.id.rbt_index_ddq);
        assertTrue(activity.findViewById(R.id.linear_title_ddq_to_ytd).isShown());
        assertTrue(activity.findViewById(R.id.linear_title_ddq_to_tmr).isShown());
        // Page 2 is the ddq screen. Looking swipe_target up inside that fragment stops a view with
        // the same id on another page from satisfying the check.
        View ddq = ((BaseFragmentAdapter) ((ViewPager) activity.findViewById(R.id.index_pager)).getAdapter()).getItem(2).getView();
        assertTrue(ddq.findViewById(R.id.swipe_target).isShown());
    }

    @Test
    public void broadcastProgressStandsAt48OnceThePostedTaskRuns() {
        showTab(activity, R.id.rbt_index_broadcast);
        // The second idle runs the task the broadcast screen posts once visible. That task sets
        // the progress to 48.
        idle();
        assertEquals(48, ((ProgressBar) activity.findViewById(R.id.bar_ProgressBar)).getProgress());
    }

    @Test
    public void backLeavesTheAppFromScreensThatDoNotHandleIt() {
        // Nine-nine is not in this list. Each tab gets a fresh activity because, after the first
        // back, the activity stays finishing and would pass the check trivially.
        for (int tab : new int[]{R.id.rbt_index_today, R.id.rbt_index_ddq, R.id.rbt_index_broadcast,
                R.id.rbt_index_personal, R.id.rbt_index_shop_car}) {
            IndexActivity fresh = launch();
            showTab(fresh, tab);
            pressBack(fresh);
            assertTrue(fresh.isFinishing());
        }
    }

    @Test
    public void otherKeysAreReportedHandledByTheScreensThatSaySo() {
        KeyEvent menu = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU);
        showTab(activity, R.id.rbt_index_ddq);
        // The menu key's result follows the current screen: ddq reports it handled, and nine-nine
        // does not.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_MENU, menu));
        showTab(activity, R.id.rbt_index_nine_nine);
        assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_MENU, menu));
    }

    @Test
    public void aSecondIndexLeavesTheFirstOnesScreensWithTheirOwnHost() {
        // The second activity is thrown away. The check is that the first activity's today screen
        // still names the first activity as its parent.
        launch();
        BaseFragmentAdapter screens = (BaseFragmentAdapter) ((ViewPager) activity.findViewById(R.id.index_pager)).getAdapter();
        assertSame(activity, ((IndexTodayNewsFragment) screens.getItem(0)).getParentActivity());
    }

    /**
     * Both halves are sent because Android acts on a back press at the up event of a tracked key.
     * The idle call then runs anything the handling posted.
     */
    static void pressBack(IndexActivity activity) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idle();
    }
}

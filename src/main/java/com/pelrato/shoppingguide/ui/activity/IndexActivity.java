/*
 * Sets up the bottom-bar navigation. Six screens go into a fragment adapter with their titles from
 * resources, and the pager and the radio tabs drive each other: a swipe checks the matching tab,
 * and a tab check moves the pager without animation. onKeyDown gives the current screen's static
 * handler the first say over each key.
 */
package com.pelrato.shoppingguide.ui.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.widget.RadioGroup;

import com.dataoke.shoppingguide.app1262.R;
import com.pelrato.shoppingguide.adapter.BaseFragmentAdapter;
import com.pelrato.shoppingguide.ui.fragment.base.BaseFragment;
import com.pelrato.shoppingguide.ui.fragment.index.IndexBroadcastFragment;
import com.pelrato.shoppingguide.ui.fragment.index.IndexDdqFragment;
import com.pelrato.shoppingguide.ui.fragment.index.IndexNineNineFragment;
import com.pelrato.shoppingguide.ui.fragment.index.IndexPersonalFragment;
import com.pelrato.shoppingguide.ui.fragment.index.IndexShopCarFragment;
import com.pelrato.shoppingguide.ui.fragment.index.IndexTodayNewsFragment;

import java.util.Arrays;
import java.util.List;

/**
 * The start: the six index screens in a pager, chosen by the bottom bar's tabs.
 */
public class IndexActivity extends FragmentActivity {
    /**
     * Tab ids in page order: index i of this array is page i of the pager, so both lists must keep
     * the same order.
     */
    private static final int[] TAB_IDS = {R.id.rbt_index_today, R.id.rbt_index_nine_nine, R.id.rbt_index_ddq,
            R.id.rbt_index_broadcast, R.id.rbt_index_shop_car, R.id.rbt_index_personal};
    private ViewPager pager;
    private RadioGroup tabs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_index);
        pager = findViewById(R.id.index_pager);
        tabs = findViewById(R.id.rgp_index_tabs);

        List<BaseFragment> fragments = Arrays.<BaseFragment>asList(IndexTodayNewsFragment.newInstance("today"),
                IndexNineNineFragment.newInstance("nine_nine"), new IndexDdqFragment(), new IndexBroadcastFragment(),
                new IndexShopCarFragment(), IndexPersonalFragment.newInstance("personal"));
        List<String> titles = Arrays.asList(getResources().getStringArray(R.array.index_tab_name));
        BaseFragmentAdapter adapter = new BaseFragmentAdapter(getSupportFragmentManager(), this);
        adapter.setFragments(titles, fragments);
        // Every screen keeps its views: the screens' static views and back-key handlers rely on them.
        pager.setOffscreenPageLimit(fragments.size() - 1);
        pager.setAdapter(adapter);

        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Checking the tab runs the tab listener, which asks for the page already shown.
                tabs.check(TAB_IDS[position]);
            }
        });
        tabs.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Finds the checked id's index; an id not in TAB_IDS moves nothing.
                for (int i = 0; i < TAB_IDS.length; i++) {
                    if (TAB_IDS[i] == checkedId) {
                        pager.setCurrentItem(i, false);
                    }
                }
            }
        });
        // Checks the first tab, so the bar and the pager start together on page 0.
        tabs.check(TAB_IDS[0]);
    }

    /**
     * The current screen's handler is asked first; when it reports the key handled, nothing else
     * runs, otherwise the default does (back leaves the app).
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled;
        // Page 1 has no handler and falls to the default case.
        switch (pager.getCurrentItem()) {
            case 0:
                handled = IndexTodayNewsFragment.consumeBackKey(keyCode, event);
                break;
            case 2:
                handled = IndexDdqFragment.isNotBackKey(keyCode, event);
                break;
            case 3:
                handled = IndexBroadcastFragment.isNotBackKey(keyCode, event);
                break;
            case 4:
                handled = IndexShopCarFragment.handleBackKey(keyCode, event);
                break;
            case 5:
                handled = IndexPersonalFragment.isNotBackKey(keyCode, event);
                break;
            default:
                handled = false;
                break;
        }
        return handled || super.onKeyDown(keyCode, event);
    }
}

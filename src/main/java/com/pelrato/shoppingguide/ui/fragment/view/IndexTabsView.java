/*
 * Contract for the tabbed index screen. It covers the header, title and logo views, the pager with
 * its tab strip, a tab container, a grid view, and the implementing fragment typed as a
 * BaseFragment.
 */
package com.pelrato.shoppingguide.ui.fragment.view;

import android.app.Activity;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelrato.shoppingguide.ui.fragment.base.BaseFragment;
import com.pelrato.shoppingguide.ui.widget.HackyViewPager;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public interface IndexTabsView {
    LinearLayout getHeaderContainer();

    TextView getTitleView();

    ImageView getLogoView();

    Activity getParentActivity();

    HackyViewPager getPager();

    SmartTabLayout getTabLayout();

    BaseFragment getFragment();

    LinearLayout getTabContainer();

    GridView getGridView();
}

/*
 * Contract for a category list screen. It restates every FragmentListView getter and adds a radio
 * group, secondary and bottom containers and a divider view, so a holder of this type reaches
 * those without casting.
 */
package com.pelrato.shoppingguide.ui.fragment.view;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.pelrato.shoppingguide.ui.widget.BetterRecyclerView;

public interface CategoryListView extends FragmentListView {
    Activity getHostActivity();

    BetterRecyclerView getRecyclerView();

    String getSourceTag();

    SwipeToLoadLayout getSwipeLayout();

    GridLayoutManager getLayoutManager();

    RelativeLayout getErrorContainer();

    LinearLayout getErrorContent();

    TextView getTitleView();

    TextView getSubtitleView();

    LinearLayout getReloadContainer();

    RadioGroup getRadioGroup();

    LinearLayout getFooterContainer();

    LinearLayout getSecondaryContainer();

    LinearLayout getBottomContainer();

    Button getReloadButton();

    View getDividerView();
}

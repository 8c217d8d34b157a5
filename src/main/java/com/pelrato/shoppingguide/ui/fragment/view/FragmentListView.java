/*
 * Base contract for list screens: the host activity, a BetterRecyclerView with its grid layout
 * manager inside a swipe layout, a source tag, and the error, reload and footer views.
 */
package com.pelrato.shoppingguide.ui.fragment.view;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.pelrato.shoppingguide.ui.widget.BetterRecyclerView;

public interface FragmentListView {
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

    LinearLayout getFooterContainer();

    Button getReloadButton();
}

/*
 * Contract for a list screen with a radio group. It extends FragmentListView and restates its
 * getters.
 */
package com.pelrato.shoppingguide.ui.fragment.view;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.pelrato.shoppingguide.ui.widget.BetterRecyclerView;

public interface RadioListView extends FragmentListView {
    Activity getHostActivity();

    BetterRecyclerView getRecyclerView();

    String getSourceTag();

    /**
     * The radio group and secondary container are the only members not already declared in
     * FragmentListView.
     */
    RadioGroup getRadioGroup();

    SwipeToLoadLayout getSwipeLayout();

    GridLayoutManager getLayoutManager();

    RelativeLayout getErrorContainer();

    LinearLayout getErrorContent();

    TextView getTitleView();

    TextView getSubtitleView();

    LinearLayout getReloadContainer();

    LinearLayout getFooterContainer();

    LinearLayout getSecondaryContainer();

    Button getReloadButton();
}

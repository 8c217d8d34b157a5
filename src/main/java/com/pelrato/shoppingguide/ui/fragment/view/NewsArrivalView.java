/*
 * Contract that TodayNewsArrivalFragment implements. It does not extend FragmentListView; it uses
 * a plain RecyclerView and adds an error footer, an error icon and a reloadIndex action.
 */
package com.pelrato.shoppingguide.ui.fragment.view;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

public interface NewsArrivalView {
    Activity getHostActivity();

    RecyclerView getRecyclerView();

    SwipeToLoadLayout getSwipeLayout();

    GridLayoutManager getLayoutManager();

    RelativeLayout getErrorContainer();

    LinearLayout getErrorContent();

    TextView getErrorTitle();

    TextView getErrorSubtitle();

    LinearLayout getErrorFooter();

    View getErrorIcon();

    LinearLayout getReloadContainer();

    Button getReloadButton();

    /**
     * The only member here that performs an action instead of returning a view.
     */
    void reloadIndex();
}

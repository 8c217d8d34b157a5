/*
 * Shows the ddq layout with two title layouts and a list inside a swipe-to-load container;
 * loadData and initPresenter are empty, and initViews only creates a LinearLayoutManager from the
 * inherited activity. As in the other index screens, inflateContentView fills the inherited
 * rootView, and onCreateView binds the four fields to the view returned by
 * BaseFragment.onCreateView.
 */
package com.pelrato.shoppingguide.ui.fragment.index;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app1262.R;
import com.pelrato.shoppingguide.ui.fragment.base.BaseFragment;

/**
 * Fragment built from fragment_index_ddq_td. Bound fields hold views only between onCreateView and
 * onDestroyView().
 */
public class IndexDdqFragment extends BaseFragment {

    @Bind(R.id.linear_title_ddq_to_ytd)
    LinearLayout linearTitleDdqToYtd;
    @Bind(R.id.linear_title_ddq_to_tmr)
    LinearLayout linearTitleDdqToTmr;
    @Bind(R.id.swipe_target)
    RecyclerView swipeTarget;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;

    private LinearLayoutManager layoutManager;

    // Override method
    @Override
    protected void loadData() {
    }

    @Override
    protected void initViews() {
        // A new manager replaces any earlier one each time initViews runs.
        layoutManager = new LinearLayoutManager(activity);

    }

    @Override
    public void initPresenter() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Must follow super.onCreateView, since the four views are looked up inside its result.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void inflateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to container; the fragment manager attaches the returned
        // view.
        rootView = inflater.inflate(R.layout.fragment_index_ddq_td, container, false);
    }

    /**
     * Returns false only for KEYCODE_BACK; event is ignored.
     */
    public static boolean isNotBackKey(int keyCode, KeyEvent event) {
        return keyCode != KeyEvent.KEYCODE_BACK;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after super.onDestroyView() nulls all four bound fields.
        ButterKnife.unbind(this);
    }
}

/*
 * Shows today's new arrivals in a two-column grid with pull-to-refresh, driven by a ListPresenter
 * built as an ArrivalPresenter. Views are bound in onCreateView and unbound in onDestroyView.
 * initViews configures the grid, marks the views as created and attempts the first load, which
 * runs only while the fragment is visible. The error-state getters and reloadIndex go through
 * static methods of IndexTodayNewsFragment, so they reach views and data shared by every caller of
 * those methods rather than views of this layout. The ViewPager and item-click callbacks here have
 * empty bodies.
 */
package com.pelrato.shoppingguide.ui.fragment.today;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app1262.R;
import com.pelrato.shoppingguide.presenter.fragment.ArrivalPresenter;
import com.pelrato.shoppingguide.presenter.fragment.contract.ListPresenter;
import com.pelrato.shoppingguide.ui.fragment.view.NewsArrivalView;
import com.pelrato.shoppingguide.ui.fragment.base.BaseFragment;
import com.pelrato.shoppingguide.ui.fragment.index.IndexTodayNewsFragment;
import com.pelrato.shoppingguide.util.SpaceItemDecoration;

/**
 * Description :  今日新品
 */
public class TodayNewsArrivalFragment extends BaseFragment implements ViewPager.OnPageChangeListener,
        AdapterView.OnItemClickListener, OnRefreshListener, NewsArrivalView {

    /**
     * Created in initPresenter. loadData and onRefresh both call requestData on it.
     */
    private ListPresenter presenter;

    @Bind(R.id.swipe_target)
    RecyclerView recyclerNewsArrival;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;

    /**
     * Assigned in initViews before viewCreated is set, so it is non-null whenever loadData passes
     * its guard.
     */
    private GridLayoutManager layoutManager;

    /**
     * Same visibility and view guard as the category tab. The first load here requests directly,
     * without clearing data or rebuilding the adapter. An existing adapter only gets its page
     * reset from layoutManager.findFirstVisibleItemPosition().
     */
    @Override
    protected void loadData() {
        if (visibleToUser && viewCreated) {
            presenter.setPage(1);
            if (recyclerNewsArrival.getAdapter() == null) {
                presenter.requestData();
            } else {
                presenter.setPage(layoutManager.findFirstVisibleItemPosition());
            }
        }
    }

    @Override
    protected void initViews() {
        recyclerNewsArrival.setHasFixedSize(true);
        layoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerNewsArrival.setLayoutManager(layoutManager);
        recyclerNewsArrival.addItemDecoration(new SpaceItemDecoration(10001, 8));
        // Set before loadData so that its guard passes. The refresh listener is registered only
        // after this first load attempt, the reverse of the category tab's order.
        viewCreated = true;
        loadData();
        mSwipeToLoadLayout.setOnRefreshListener(this);
    }

    @Override
    public void initPresenter() {
        presenter = new ArrivalPresenter(this);
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return recyclerNewsArrival;
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public RelativeLayout getErrorContainer() {
        // A static call, so every instance of this fragment gets the same view back.
        return IndexTodayNewsFragment.getFloatBtnLayout();
    }

    @Override
    public LinearLayout getErrorContent() {
        return IndexTodayNewsFragment.getFloatBtnNumLayout();
    }

    /**
     * Returns the text view that IndexTodayNewsFragment exposes through getCurrentNumText.
     */
    @Override
    public TextView getErrorTitle() {
        return IndexTodayNewsFragment.getCurrentNumText();
    }

    @Override
    public TextView getErrorSubtitle() {
        return IndexTodayNewsFragment.getTotalNumText();
    }

    @Override
    public LinearLayout getErrorFooter() {
        return IndexTodayNewsFragment.getFloatBtnToTopLayout();
    }

    @Override
    public View getErrorIcon() {
        // Returns IndexTodayNewsFragment's cut-line view as the error icon.
        return IndexTodayNewsFragment.getCutLineView();
    }

    @Override
    public LinearLayout getReloadContainer() {
        return linearErrorReload;
    }

    @Override
    public Button getReloadButton() {
        return btnErrorReload;
    }

    @Override
    public void reloadIndex() {
        // Delegates to a static refresh on IndexTodayNewsFragment. This fragment's own list is not
        // reloaded here.
        IndexTodayNewsFragment.refreshTodayData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public GridLayoutManager getLayoutManager() {
        return layoutManager;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onRefresh() {
        // Requests data without resetting the page, unlike loadData, and without the visibility
        // check.
        presenter.requestData();
    }

    @Override
    protected void inflateContentView(LayoutInflater inflater, ViewGroup container,
                                      Bundle savedInstanceState) {
        // Only inflates the layout. Unlike the category tab, it reads no arguments.
        rootView = inflater.inflate(R.layout.fragment_today_news_arrival, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the six bound fields after super.onDestroyView, so getRecyclerView and the other
        // bound getters return null until the views are created again.
        ButterKnife.unbind(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

}

/*
 * Shows today's new arrivals as a two-column grid inside a pull-to-refresh layout, and exposes its
 * views to ArrivalPresenter through the NewsArrivalView methods. BaseFragment.onCreateView
 * inflates the layout, binds views and creates the presenter, then calls initViews, which sets
 * viewCreated and tries loadData. setUserVisibleHint tries loadData again whenever the page turns
 * visible. A pull to refresh calls requestData directly. Most of the error and counter views
 * handed to the presenter come from static accessors on IndexTodayNewsFragment rather than from
 * this fragment's layout.
 */
package com.pelrato.shoppingguide.ui.fragment;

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
import com.pelrato.shoppingguide.ui.fragment.base.BaseFragment;
import com.pelrato.shoppingguide.ui.fragment.index.IndexTodayNewsFragment;
import com.pelrato.shoppingguide.ui.fragment.view.NewsArrivalView;
import com.pelrato.shoppingguide.util.SpaceItemDecoration;

public class TodayNewsArrivalFragment extends BaseFragment implements ViewPager.OnPageChangeListener, AdapterView.OnItemClickListener, OnRefreshListener, NewsArrivalView {

    @Bind(R.id.swipe_target)
    RecyclerView recyclerNewsArrival;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    /**
     * Created in initViews. loadData reads it once the list has an adapter, and the presenter
     * reaches it through getLayoutManager.
     */
    private GridLayoutManager layoutManager;
    /**
     * Set by initPresenter, which BaseFragment calls before initViews, so it is non-null when
     * initViews first calls loadData.
     */
    private ListPresenter presenter;
    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;

    public TodayNewsArrivalFragment() {
    }

    /**
     * Stores the tag under the "tag" argument key; nothing in this class reads it back.
     */
    public static TodayNewsArrivalFragment newInstance(String tag) {
        Bundle args = new Bundle();
        args.putString("tag", tag);
        TodayNewsArrivalFragment fragment = new TodayNewsArrivalFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void loadData() {
        // Loading needs both flags. visibleToUser comes from BaseFragment.setUserVisibleHint and
        // viewCreated from initViews, so whichever of the two arrives last starts the load.
        if (visibleToUser && viewCreated) {
            // setPage(1) is always called first, before the branch below.
            presenter.setPage(1);
            if (recyclerNewsArrival.getAdapter() == null) {//列表空时，首次加载
                presenter.requestData();
            } else {
                // With an adapter already present, no request is made. Instead the page is
                // overwritten with the first visible grid position: for example 6 when the seventh
                // item is at the top, or RecyclerView.NO_POSITION (-1) when nothing is laid out.
                int topPosition = layoutManager.findFirstVisibleItemPosition();
                presenter.setPage(topPosition);
            }
        }
    }

    @Override
    protected void initViews() {
        recyclerNewsArrival.setHasFixedSize(true);
        // Two columns per row.
        layoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerNewsArrival.setLayoutManager(layoutManager);
        SpaceItemDecoration itemDecoration = new SpaceItemDecoration(10001, 8);
        recyclerNewsArrival.addItemDecoration(itemDecoration);
        // The flag must be set before the loadData call, or its viewCreated check would skip the
        // first load for a page that is already visible.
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
        // Set by BaseFragment.onCreateView when this fragment's view was created.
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

    /**
     * These six error getters return views owned by IndexTodayNewsFragment, reached through its
     * static accessors. The presenter's error views are therefore shared with that fragment, and
     * the accessor names differ from the roles named here.
     */
    @Override
    public RelativeLayout getErrorContainer() {
        return IndexTodayNewsFragment.getFloatBtnLayout();
    }

    @Override
    public LinearLayout getErrorContent() {
        return IndexTodayNewsFragment.getFloatBtnNumLayout();
    }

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
        return IndexTodayNewsFragment.getCutLineView();
    }

    /**
     * Unlike the getters above, the reload container and button come from this fragment's own
     * bound views.
     */
    @Override
    public LinearLayout getReloadContainer() {
        return linearErrorReload;
    }

    @Override
    public Button getReloadButton() {
        return btnErrorReload;
    }

    /**
     * Delegates to the static IndexTodayNewsFragment.refreshTodayData rather than to this
     * fragment's presenter.
     */
    @Override
    public void reloadIndex() {
        IndexTodayNewsFragment.refreshTodayData();
    }

    @Override
    public GridLayoutManager getLayoutManager() {
        return layoutManager;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // By the time super.onCreateView returns, BaseFragment has already inflated rootView, bound
        // it and run initPresenter and initViews. This call binds the same view a second time.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void inflateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView must be set here, because BaseFragment.onCreateView binds it right after this
        // call. Passing false leaves attaching the view to the fragment system.
        rootView = inflater.inflate(R.layout.fragment_today_news_arrival, container, false);
    }

    /**
     * The page-change callbacks are empty, so implementing ViewPager.OnPageChangeListener adds no
     * behavior.
     */
    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Calls requestData without setPage, so the request uses whatever page loadData or the
     * presenter last set.
     */
    @Override
    public void onRefresh() {
        presenter.requestData();
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the six view fields the binder set, after the base class has torn down the view;
        // viewCreated stays true.
        ButterKnife.unbind(this);
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Item clicks are ignored.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }


}

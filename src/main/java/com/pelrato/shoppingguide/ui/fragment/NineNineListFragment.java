/*
 * Shows one category of 9.9 goods in a two-column grid with pull-to-refresh, and hands its views
 * to a NineNineListPresenter that fetches and fills them. The category travels from newInstance
 * through the arguments bundle into categoryTag. ButterKnife binds the view fields in
 * onCreateView, and initViews then configures the grid, marks the view as created and triggers the
 * first load. Loading waits until the fragment is both visible and has its views, and later visits
 * only move the position indicator. The presenter reaches the list, sort group, swipe layout and
 * status views through the RadioListView getters, several of which come from
 * IndexNineNineFragment's static accessors.
 */
package com.pelrato.shoppingguide.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app1262.R;
import com.pelrato.shoppingguide.mvp.presenter.NineNineListPresenterImpl;
import com.pelrato.shoppingguide.mvp.presenter.contract.NineNineListPresenter;
import com.pelrato.shoppingguide.ui.fragment.view.RadioListView;
import com.pelrato.shoppingguide.ui.fragment.base.BaseFragment;
import com.pelrato.shoppingguide.ui.fragment.index.IndexNineNineFragment;
import com.pelrato.shoppingguide.ui.widget.BetterRecyclerView;
import com.pelrato.shoppingguide.util.SpaceItemDecoration;

/**
 * 9.9 商品列表 Fragment
 */
public class NineNineListFragment extends BaseFragment implements OnRefreshListener,
        com.bigkoo.convenientbanner.listener.OnItemClickListener, RadioListView {

    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerGoodsList;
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

    @Bind(R.id.rbt_order_by_average)
    RadioButton rbtOrderByAverage;
    @Bind(R.id.rbt_order_by_latest)
    RadioButton rbtOrderByLatest;
    @Bind(R.id.rbt_order_by_sell)
    RadioButton rbtOrderBySell;
    @Bind(R.id.rbt_order_by_price)
    RadioButton rbtOrderByPrice;
    @Bind(R.id.rgp_goods_list_order_by)
    RadioGroup rgpGoodsListOrderBy;
    @Bind(R.id.linear_order)
    LinearLayout linearOrder;
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;

    /**
     * Set in initPresenter with this fragment as its view; loadData and onRefresh use it without a
     * null check, so it must already exist.
     */
    private NineNineListPresenter presenter;
    private GridLayoutManager gridLayoutManager;
    /**
     * Stays empty unless inflateContentView finds a non-empty category argument; getSourceTag
     * passes it to the presenter.
     */
    private String categoryTag = "";

    /**
     * Puts the category under the key categoryTag, the same key inflateContentView reads back, so
     * instances should be built through here.
     */
    public static NineNineListFragment newInstance(String category){
        Bundle bundle = new Bundle();
        bundle.putString("categoryTag",category);

        NineNineListFragment fragment = new NineNineListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Does nothing unless visibleToUser and viewCreated are both true, so calls made before
     * initViews or while hidden are ignored. A null adapter means nothing is loaded yet: the
     * presenter is initialised and fetches with code 70002, but only when the host activity is
     * non-null. The indicator is first reset to 1 and, for a filled list, then overwritten; e.g. a
     * grid scrolled so item 12 is first visible ends at 12.
     */
    @Override
    protected void loadData() {
        if (visibleToUser && viewCreated){
            presenter.updateCurrentPosition(1);
            if (recyclerGoodsList.getAdapter()==null){
                if (null!=activity){
                    presenter.init();
                    presenter.fetchData(70002);
                }
            }else {
                // list already loaded: only refresh the position indicator
                presenter.updateCurrentPosition(gridLayoutManager.findFirstVisibleItemPosition());
            }
        }
    }

    /**
     * viewCreated must be set before the loadData call, or loadData's guard would skip the first
     * load. The refresh listener is registered only after that first load has been requested.
     */
    @Override
    protected void initViews() {
        recyclerGoodsList.setHasFixedSize(true);
        gridLayoutManager = new GridLayoutManager(getActivity(),2);
        recyclerGoodsList.setLayoutManager(gridLayoutManager);
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(10006,8));
        viewCreated = true;
        loadData();
        mSwipeToLoadLayout.setOnRefreshListener(this);
    }

    @Override
    public void initPresenter() {
        presenter = new NineNineListPresenterImpl(this);
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public BetterRecyclerView getRecyclerView() {
        return recyclerGoodsList;
    }

    @Override
    public String getSourceTag() {
        return categoryTag;
    }

    @Override
    public RadioGroup getRadioGroup() {
        return rgpGoodsListOrderBy;
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public GridLayoutManager getLayoutManager() {
        return gridLayoutManager;
    }

    /**
     * This getter and the next four return views from IndexNineNineFragment's static getters
     * rather than from this fragment's layout. Every list fragment that asks therefore receives
     * the same views.
     */
    @Override
    public RelativeLayout getErrorContainer() {
        return IndexNineNineFragment.getFloatBtn();
    }

    @Override
    public LinearLayout getErrorContent() {
        return IndexNineNineFragment.getFloatBtnNum();
    }

    @Override
    public TextView getTitleView() {
        return IndexNineNineFragment.getCurrentNumText();
    }

    @Override
    public TextView getSubtitleView() {
        return IndexNineNineFragment.getTotalNumText();
    }

    @Override
    public LinearLayout getReloadContainer() {
        return IndexNineNineFragment.getFloatBtnToTop();
    }

    /**
     * The footer slot is filled by the bound error-reload row, while getSecondaryContainer further
     * down supplies the loading row.
     */
    @Override
    public LinearLayout getFooterContainer() {
        return linearErrorReload;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view =super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onItemClick(int position) {

    }

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
    }

    @Override
    public LinearLayout getSecondaryContainer() {
        return linearLoading;
    }

    @Override
    public Button getReloadButton() {
        return btnErrorReload;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Pull-to-refresh fetches with code 70001 instead of the 70002 used for the first load, and
     * does not reset the position indicator.
     */
    @Override
    public void onRefresh() {
        presenter.fetchData(70001);
    }

    /**
     * Inflates without attaching to container. Reads the category back from the arguments bundle;
     * a missing or empty value keeps categoryTag at its empty default.
     */
    @Override
    protected void inflateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_nine_nine_list, container, false);
        String category = getArguments().getString("categoryTag");
        if (!TextUtils.isEmpty(category)){
            categoryTag = category;
        }
    }

    /**
     * Unbinds after the base class teardown, nulling every view field that onCreateView bound.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}

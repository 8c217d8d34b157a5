/*
 * Shows the goods of one category id in a two-column grid with pull-to-refresh, driving a
 * TodayCategoryPresenter through the CategoryListView getters. The id travels from newInstance
 * through the arguments bundle into categoryId. ButterKnife binds the view fields in onCreateView.
 * initViews then configures the grid, registers the refresh listener, marks the view as created
 * and triggers the first load. The first visible load initialises the presenter, prepares its list
 * and fetches; later loads only update the position indicator. Float-button, counter and divider
 * views come from a separately constructed IndexTodayNewsFragment.
 */
package com.pelrato.shoppingguide.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.util.Log;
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
import com.pelrato.shoppingguide.mvp.presenter.TodayCategoryPresenterImpl;
import com.pelrato.shoppingguide.mvp.presenter.contract.TodayCategoryPresenter;
import com.pelrato.shoppingguide.ui.fragment.view.CategoryListView;
import com.pelrato.shoppingguide.ui.fragment.base.BaseFragment;
import com.pelrato.shoppingguide.ui.fragment.index.IndexTodayNewsFragment;
import com.pelrato.shoppingguide.ui.widget.BetterRecyclerView;
import com.pelrato.shoppingguide.util.SpaceItemDecoration;

public class TodayCategoryFragment extends BaseFragment implements OnRefreshListener,
        com.bigkoo.convenientbanner.listener.OnItemClickListener, CategoryListView {

    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerGoodsList;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.rgp_goods_list_order_by)
    RadioGroup rgpGoodsListOrderBy;
    @Bind(R.id.rbt_order_by_average)
    RadioButton rbt_order_by_average;
    @Bind(R.id.rbt_order_by_latest)
    RadioButton rbt_order_by_latest;
    @Bind(R.id.rbt_order_by_sell)
    RadioButton rbt_order_by_sell;
    @Bind(R.id.rbt_order_by_price)
    RadioButton rbt_order_by_price;
    @Bind(R.id.linear_order)
    LinearLayout linearOrder;

    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;

    private TodayCategoryPresenter presenter;
    private GridLayoutManager gridLayoutManager;
    /**
     * Stays empty unless a non-empty cid argument arrives; getSourceTag hands it to the presenter
     * as the source tag.
     */
    private String categoryId = "";

    /**
     * Constructed together with this fragment; the view getters below call its accessors for the
     * float-button layouts, the counter texts and the divider line.
     */
    IndexTodayNewsFragment indexFragment = new IndexTodayNewsFragment();


    /**
     * Stores cateId under the key cid, the key inflateContentView reads back.
     */
    public static TodayCategoryFragment newInstance(String tabName, String cateId) {
        Bundle bundle = new Bundle();
        bundle.putString("cid", cateId);
        TodayCategoryFragment fragment = new TodayCategoryFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Runs only once both visibleToUser and viewCreated are set. With no adapter yet, it calls
     * init, prepareList and fetchData(70002) in that order; unlike the 9.9 list, it does not check
     * for a host activity first. The indicator is set to 1 before either branch, so a filled list
     * whose first visible item is 8 ends at 8.
     */
    @Override
    protected void loadData() {
        if (visibleToUser && viewCreated) {
            presenter.updateCurrentPosition(1);
            if (recyclerGoodsList.getAdapter() == null) {
                presenter.init();
                presenter.prepareList();
                presenter.fetchData(70002);
            } else {
                // list already loaded: only refresh the position indicator
                presenter.updateCurrentPosition(gridLayoutManager.findFirstVisibleItemPosition());
            }
        }
    }

    /**
     * The refresh listener is registered before the first load is requested. viewCreated must be
     * set before loadData, or the guard skips that load.
     */
    @Override
    protected void initViews() {
        recyclerGoodsList.setHasFixedSize(true);
        gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerGoodsList.setLayoutManager(gridLayoutManager);
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(10003, 8));
        mSwipeToLoadLayout.setOnRefreshListener(this);
        viewCreated = true;
        loadData();
    }

    @Override
    public void initPresenter() {
        presenter = new TodayCategoryPresenterImpl(this);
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
        return categoryId;
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public GridLayoutManager getLayoutManager() {
        return gridLayoutManager;
    }

    // the float button views are static accessors of the parent index fragment
    @Override
    public RelativeLayout getErrorContainer() {
        return indexFragment.getFloatBtnLayout();
    }

    @Override
    public LinearLayout getErrorContent() {
        return indexFragment.getFloatBtnNumLayout();
    }

    @Override
    public TextView getTitleView() {
        return indexFragment.getCurrentNumText();
    }

    @Override
    public TextView getSubtitleView() {
        return indexFragment.getTotalNumText();
    }

    @Override
    public LinearLayout getReloadContainer() {
        return indexFragment.getFloatBtnToTopLayout();
    }

    @Override
    public RadioGroup getRadioGroup() {
        return rgpGoodsListOrderBy;
    }

    /**
     * The footer slot returns the sort bar; getSecondaryContainer returns the error-reload row,
     * and getBottomContainer returns the loading row.
     */
    @Override
    public LinearLayout getFooterContainer() {
        return linearOrder;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onItemClick(int position) {

    }

    @Override
    public LinearLayout getSecondaryContainer() {
        return linearErrorReload;
    }

    @Override
    public LinearLayout getBottomContainer() {
        return linearLoading;
    }

    @Override
    public Button getReloadButton() {
        return btnErrorReload;
    }

    /**
     * The divider also comes from indexFragment, not from this fragment's layout.
     */
    @Override
    public View getDividerView() {
        return indexFragment.getCutLineView();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Pull-to-refresh fetches with code 70001 rather than the 70002 of the first load, and leaves
     * the position indicator as it is.
     */
    @Override
    public void onRefresh() {
        presenter.fetchData(70001);
    }

    /**
     * Inflates without attaching to container, then reads cid from the arguments; a missing or
     * empty value keeps categoryId empty. The resolved id is logged at error level on every
     * inflation.
     */
    @Override
    protected void inflateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_toady_category, container, false);
        String cid = getArguments().getString("cid");
        if (!TextUtils.isEmpty(cid)) {
            categoryId = cid;
        }
        Log.e("tabName------------>>>", "cid" + categoryId);
    }

    /**
     * Unbinds after the base class teardown, nulling every view field bound in onCreateView.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Delegates to the base class and adds nothing of its own; onPause below does the same.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}

/*
 * Shows one category of today's goods as a two-column grid with pull-to-refresh, handing the list,
 * its swipe layout and status views to a TodayCategoryPresenter that fetches the data and fills
 * them. Views come from ButterKnife in onCreateView and are cleared in onDestroyView. initViews
 * sets up the grid, marks the views as created and attempts the first load. The category id
 * arrives as the "cid" argument, is read while the layout is inflated, and reaches the presenter
 * through getSourceTag. Several status-view getters return views of a separately created
 * IndexTodayNewsFragment rather than views of this layout.
 */
package com.pelrato.shoppingguide.ui.fragment.today;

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
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.dataoke.shoppingguide.app1262.R;
import com.pelrato.shoppingguide.mvp.presenter.TodayCategoryPresenterImpl;
import com.pelrato.shoppingguide.mvp.presenter.contract.TodayCategoryPresenter;
import com.pelrato.shoppingguide.ui.fragment.view.CategoryListView;
import com.pelrato.shoppingguide.ui.fragment.base.BaseFragment;
import com.pelrato.shoppingguide.ui.fragment.index.IndexTodayNewsFragment;
import com.pelrato.shoppingguide.ui.widget.BetterRecyclerView;
import com.pelrato.shoppingguide.util.SpaceItemDecoration;

/**
 * Description :  今日.分类
 */
public class TodayCategoryFragment extends BaseFragment implements OnRefreshListener,
        OnItemClickListener, CategoryListView {

    /**
     * Created in initPresenter. Both loadData and onRefresh use it, and each load runs init, then
     * prepareList, then fetchData, in that order.
     */
    private TodayCategoryPresenter presenter;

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
    /**
     * A fresh instance is created for each fragment. getErrorContainer, getErrorContent,
     * getTitleView, getSubtitleView, getReloadContainer and getDividerView all read their views
     * from it.
     */
    IndexTodayNewsFragment newsFragment = new IndexTodayNewsFragment();

    /**
     * Assigned in initViews before viewCreated is set, so it is non-null whenever loadData passes
     * its guard and reads the first visible position.
     */
    private GridLayoutManager gridLayoutManager;
    /**
     * Stays empty until inflateContentView finds a non-empty "cid" argument. A missing or empty
     * argument leaves the default in place.
     */
    private String cid = "";

    /**
     * Runs only once the fragment is visible and its views exist. initViews sets viewCreated and
     * then calls this, so a fragment that is already visible loads at that point. The page is
     * reset to 1 first; when an adapter already exists, it is overwritten with
     * gridLayoutManager.findFirstVisibleItemPosition() and no request is made.
     */
    @Override
    protected void loadData() {
        if (visibleToUser && viewCreated) {
            presenter.updateCurrentPosition(1);
            if (recyclerGoodsList.getAdapter() == null) {
                presenter.init();
                presenter.prepareList();
                // onRefresh makes the same three calls but passes 70001 here instead of 70002.
                presenter.fetchData(70002);
            } else {
                presenter.updateCurrentPosition(gridLayoutManager.findFirstVisibleItemPosition());
            }
        }
    }

    @Override
    protected void initViews() {
        recyclerGoodsList.setHasFixedSize(true);
        // Two spans, so the items lay out two per row.
        gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerGoodsList.setLayoutManager(gridLayoutManager);
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(10003, 8));
        mSwipeToLoadLayout.setOnRefreshListener(this);
        // This must be set before loadData, whose guard requires it. Setting it afterwards would
        // skip the load that an already visible fragment needs now.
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

    /**
     * Hands the category id to the presenter, or the default empty value when no id was passed.
     */
    @Override
    public String getSourceTag() {
        return cid;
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
     * Returns newsFragment's float button layout, not a view of this fragment's own layout.
     */
    @Override
    public RelativeLayout getErrorContainer() {
        return newsFragment.getFloatBtnLayout();
    }

    @Override
    public LinearLayout getErrorContent() {
        return newsFragment.getFloatBtnNumLayout();
    }

    @Override
    public TextView getTitleView() {
        return newsFragment.getCurrentNumText();
    }

    @Override
    public TextView getSubtitleView() {
        return newsFragment.getTotalNumText();
    }

    @Override
    public LinearLayout getReloadContainer() {
        return newsFragment.getFloatBtnToTopLayout();
    }

    @Override
    public RadioGroup getRadioGroup() {
        return rgpGoodsListOrderBy;
    }

    @Override
    public LinearLayout getFooterContainer() {
        return linearOrder;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Fills every @Bind field through the binder, from the view that super returns. A missing
        // or mis-typed id fails here.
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

    @Override
    public View getDividerView() {
        return newsFragment.getCutLineView();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onRefresh() {
        // A pull-to-refresh reload. Unlike loadData, it has no visibility check and does not reset
        // the current position.
        presenter.init();
        presenter.prepareList();
        presenter.fetchData(70001);
    }

    @Override
    protected void inflateContentView(LayoutInflater inflater, ViewGroup container,
                                      Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_toady_category, container, false);
        // TextUtils.isEmpty is true for both null and an empty string, so only a real id replaces
        // the default.
        String toCid = getArguments().getString("cid");
        if (!TextUtils.isEmpty(toCid)) cid = toCid;
        Log.e("tabName------------>>>", "cid" + cid);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super.onDestroyView and sets all thirteen bound fields to null. The getters
        // return null until the views are created again.
        ButterKnife.unbind(this);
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

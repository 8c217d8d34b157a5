/*
 * Runs a goods grid for a presenter. init wires the sort group, the reload button and the scroll
 * listener; prepareList attaches the adapter and shows loading; fetchData asks the server for
 * goods and sets each block's visibility from the result. The one adapter is kept across requests,
 * and only its data is replaced. updateCurrentPosition rewrites the float button's numbers and its
 * to-top click on every scroll and every load.
 */
package com.pelrato.shoppingguide.mvp.presenter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import com.dataoke.shoppingguide.app1262.R;
import com.pelrato.shoppingguide.adapter.GoodsListAdapter;
import com.pelrato.shoppingguide.ui.fragment.view.FragmentListView;
import com.pelrato.shoppingguide.util.RequestUtil;

import org.json.JSONArray;

/**
 * A goods grid screen's work, shared by the 9.9 and category list presenters: the sort bar, the
 * float button, the loading and error-reload blocks, and the goods request. Each presenter names
 * which of its view's blocks plays which part, and which server parameter its source tag fills.
 */
class GoodsListHelper {
    private final FragmentListView view;
    private final String sourceParam;
    private final RadioGroup sortGroup;
    private final LinearLayout loadingBlock;
    private final LinearLayout errorBlock;
    private final LinearLayout sortBar;
    private final GoodsListAdapter adapter = new GoodsListAdapter();

    /**
     * @param sortBar shown once loaded, or null when the sort bar always shows
     */
    GoodsListHelper(FragmentListView view, String sourceParam, RadioGroup sortGroup,
                    LinearLayout loadingBlock, LinearLayout errorBlock, LinearLayout sortBar) {
        this.view = view;
        this.sourceParam = sourceParam;
        this.sortGroup = sortGroup;
        this.loadingBlock = loadingBlock;
        this.errorBlock = errorBlock;
        this.sortBar = sortBar;
    }

    void init() {
        // Empties the goods first, so a helper set up again shows no stale list before its first
        // fetch.
        adapter.clear();
        sortGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any code other than 70001 leaves the swipe layout's refreshing state untouched.
                fetchData(70002);
            }
        });
        view.getReloadButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fetchData(70002);
            }
        });
        // Removes earlier listeners, so repeated init calls leave one scroll listener on the grid.
        view.getRecyclerView().clearOnScrollListeners();
        view.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Positions count from zero, so a first visible cell at index 4 shows as 5.
                updateCurrentPosition(view.getLayoutManager().findFirstVisibleItemPosition() + 1);
            }
        });
    }

    void prepareList() {
        view.getRecyclerView().setAdapter(adapter);
        loadingBlock.setVisibility(View.VISIBLE);
    }

    /**
     * Requests the goods of the source tag in the checked order; 70001 is a pull-to-refresh.
     */
    void fetchData(final int requestCode) {
        // Loading shows at once and is hidden by whichever callback answers.
        loadingBlock.setVisibility(View.VISIBLE);
        // The order is one of four fixed words, for example goods?cid= followed by the encoded
        // tag, then &sort=price when the price button is checked.
        String query = "goods?" + sourceParam + "=" + RequestUtil.encode(view.getSourceTag())
                + "&sort=" + checkedOrder();
        RequestUtil.get(view.getHostActivity(), query, new RequestUtil.ListCallback() {
            @Override
            public void onList(JSONArray goods) {
                adapter.setGoods(goods);
                // The adapter is set only when it is missing, for example when prepareList never
                // ran, so a reload keeps the grid's current adapter.
                if (view.getRecyclerView().getAdapter() != adapter) {
                    view.getRecyclerView().setAdapter(adapter);
                }
                // Each load starts from the top, matching the position 1 set below.
                view.getRecyclerView().scrollToPosition(0);
                loadingBlock.setVisibility(View.GONE);
                errorBlock.setVisibility(View.GONE);
                if (sortBar != null) {
                    sortBar.setVisibility(View.VISIBLE);
                }
                view.getErrorContainer().setVisibility(goods.length() > 0 ? View.VISIBLE : View.GONE);
                updateCurrentPosition(1);
                // Ends the swipe animation on success and on failure alike, but only for a
                // pull-to-refresh.
                endRefresh(requestCode);
            }

            @Override
            public void onFailure() {
                loadingBlock.setVisibility(View.GONE);
                // Goods from any earlier load stay in the adapter.
                errorBlock.setVisibility(View.VISIBLE);
                endRefresh(requestCode);
            }
        });
    }

    /**
     * Shows the number in the float button, which then belongs to this list: its to-top part
     * scrolls this grid.
     */
    void updateCurrentPosition(int position) {
        view.getTitleView().setText(String.valueOf(position));
        // The total is the adapter's goods count; at position 3 of 40 goods the button shows 3 and
        // 40.
        view.getSubtitleView().setText(String.valueOf(adapter.getItemCount()));
        // A fresh listener on each call replaces the previous one, so the to-top part acts on this
        // helper's grid and resets the number to 1.
        view.getReloadContainer().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                view.getRecyclerView().scrollToPosition(0);
                updateCurrentPosition(1);
            }
        });
    }

    private void endRefresh(int requestCode) {
        if (requestCode == 70001) {
            view.getSwipeLayout().setRefreshing(false);
        }
    }

    private String checkedOrder() {
        // With no button checked the id is -1, which falls back to "average", as does any unknown
        // id.
        switch (sortGroup.getCheckedRadioButtonId()) {
            case R.id.rbt_order_by_latest:
                return "latest";
            case R.id.rbt_order_by_sell:
                return "sell";
            case R.id.rbt_order_by_price:
                return "price";
            default:
                return "average";
        }
    }
}

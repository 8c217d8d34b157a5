/*
 * Loads the newest goods in one request and fills the grid. On success it attaches the adapter,
 * installs the scroll listener that feeds setPage, hides the reload block and starts the float
 * button at 1. On failure it shows the reload block, whose button asks the view to reload. Both
 * outcomes stop the swipe refresh.
 */
package com.pelrato.shoppingguide.presenter.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.pelrato.shoppingguide.adapter.GoodsListAdapter;
import com.pelrato.shoppingguide.presenter.fragment.contract.ListPresenter;
import com.pelrato.shoppingguide.ui.fragment.view.NewsArrivalView;
import com.pelrato.shoppingguide.util.RequestUtil;

import org.json.JSONArray;

/**
 * The newest goods. The float button is the view's error container: its numbers are the error
 * title (current) and subtitle (total), its to-top part the error footer.
 */
public class ArrivalPresenter implements ListPresenter {
    private final NewsArrivalView view;
    /**
     * Kept across requests, so the total shown by setPage is always the latest load's count.
     */
    private final GoodsListAdapter adapter = new GoodsListAdapter();

    public ArrivalPresenter(NewsArrivalView view) {
        this.view = view;
    }

    /**
     * Shows the number in the float button, which then belongs to this list: its to-top part
     * scrolls this grid.
     */
    @Override
    public void setPage(int page) {
        // The page is the 1-based position of the first visible cell, for example 5 when the cell
        // at index 4 is at the top.
        view.getErrorTitle().setText(String.valueOf(page));
        view.getErrorSubtitle().setText(String.valueOf(adapter.getItemCount()));
        // A new listener on each call replaces the old one. Clicking scrolls to the top and resets
        // the number to 1 without waiting for a scroll event.
        view.getErrorFooter().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                view.getRecyclerView().scrollToPosition(0);
                setPage(1);
            }
        });
    }

    @Override
    public void requestData() {
        RequestUtil.get(view.getHostActivity(), "goods?new=1", new RequestUtil.ListCallback() {
            @Override
            public void onList(JSONArray goods) {
                adapter.setGoods(goods);
                view.getRecyclerView().setAdapter(adapter);
                // Clearing first keeps a single scroll listener however many times the data is
                // reloaded.
                view.getRecyclerView().clearOnScrollListeners();
                view.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        setPage(view.getLayoutManager().findFirstVisibleItemPosition() + 1);
                    }
                });
                view.getReloadContainer().setVisibility(View.GONE);
                // The float button shows only when the load brought goods; an empty list hides it.
                view.getErrorContainer().setVisibility(goods.length() > 0 ? View.VISIBLE : View.GONE);
                setPage(1);
                view.getSwipeLayout().setRefreshing(false);
            }

            @Override
            public void onFailure() {
                view.getReloadContainer().setVisibility(View.VISIBLE);
                // Reloading goes back through the view instead of calling requestData here.
                view.getReloadButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        view.reloadIndex();
                    }
                });
                view.getSwipeLayout().setRefreshing(false);
            }
        });
    }
}

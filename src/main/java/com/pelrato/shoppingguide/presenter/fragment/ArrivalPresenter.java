package com.pelrato.shoppingguide.presenter.fragment;

import android.view.View;

import com.pelrato.shoppingguide.adapter.GoodsListAdapter;
import com.pelrato.shoppingguide.presenter.fragment.contract.ListPresenter;
import com.pelrato.shoppingguide.ui.fragment.view.NewsArrivalView;
import com.pelrato.shoppingguide.util.RequestUtil;

import org.json.JSONArray;

/**
 * The newest goods. The float numbers are the view's error title (current) and subtitle (total).
 */
public class ArrivalPresenter implements ListPresenter {
    private final NewsArrivalView view;
    private final GoodsListAdapter adapter = new GoodsListAdapter();

    public ArrivalPresenter(NewsArrivalView view) {
        this.view = view;
    }

    @Override
    public void setPage(int page) {
        view.getErrorTitle().setText(String.valueOf(page));
        view.getErrorSubtitle().setText(String.valueOf(adapter.getItemCount()));
    }

    @Override
    public void requestData() {
        RequestUtil.get(view.getHostActivity(), "goods?new=1", new RequestUtil.ListCallback() {
            @Override
            public void onList(JSONArray goods) {
                adapter.setGoods(goods);
                view.getRecyclerView().setAdapter(adapter);
                view.getReloadContainer().setVisibility(View.GONE);
                setPage(1);
                view.getSwipeLayout().setRefreshing(false);
            }

            @Override
            public void onFailure() {
                view.getReloadContainer().setVisibility(View.VISIBLE);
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

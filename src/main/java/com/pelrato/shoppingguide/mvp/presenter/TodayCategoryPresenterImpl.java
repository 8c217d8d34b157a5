/*
 * Passes each call of a category list to one goods-list helper, which sends the source tag as
 * "cid" and reveals the sort bar once goods arrive. prepareList attaches the adapter early and
 * shows loading; fetchData does both itself if prepareList was skipped.
 */
package com.pelrato.shoppingguide.mvp.presenter;

import com.pelrato.shoppingguide.mvp.presenter.contract.TodayCategoryPresenter;
import com.pelrato.shoppingguide.ui.fragment.view.CategoryListView;

/**
 * The goods of one category. Here the footer is the sort bar, shown once loaded, the secondary
 * container the error-reload block and the bottom container the loading block.
 */
public class TodayCategoryPresenterImpl implements TodayCategoryPresenter {
    private final GoodsListHelper helper;

    public TodayCategoryPresenterImpl(CategoryListView view) {
        helper = new GoodsListHelper(view, "cid", view.getRadioGroup(), view.getBottomContainer(),
                view.getSecondaryContainer(), view.getFooterContainer());
    }

    @Override
    public void updateCurrentPosition(int position) {
        helper.updateCurrentPosition(position);
    }

    @Override
    public void init() {
        helper.init();
    }

    @Override
    public void prepareList() {
        helper.prepareList();
    }

    @Override
    public void fetchData(int requestCode) {
        helper.fetchData(requestCode);
    }
}

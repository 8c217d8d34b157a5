/*
 * Passes each call of a 9.9 list to one goods-list helper, which sends the tab name as the "tag"
 * parameter and has no sort bar to reveal. With no prepareList here, the helper attaches the
 * adapter on the first successful load.
 */
package com.pelrato.shoppingguide.mvp.presenter;

import com.pelrato.shoppingguide.mvp.presenter.contract.NineNineListPresenter;
import com.pelrato.shoppingguide.ui.fragment.view.RadioListView;

/**
 * The goods of a 9.9 tab: the tab name is read by the server as a price ceiling. Here the footer
 * is the error-reload block and the secondary container the loading block.
 */
public class NineNineListPresenterImpl implements NineNineListPresenter {
    private final GoodsListHelper helper;

    public NineNineListPresenterImpl(RadioListView view) {
        // The view's blocks are passed in the order the helper expects: sort group, loading,
        // error, sort bar.
        helper = new GoodsListHelper(view, "tag", view.getRadioGroup(), view.getSecondaryContainer(),
                view.getFooterContainer(), null);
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
    public void fetchData(int requestCode) {
        helper.fetchData(requestCode);
    }
}

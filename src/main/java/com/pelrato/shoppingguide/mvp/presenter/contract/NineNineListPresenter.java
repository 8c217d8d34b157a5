/*
 * What a 9.9 goods list presenter offers: setup, loading and the position display.
 */
package com.pelrato.shoppingguide.mvp.presenter.contract;

public interface NineNineListPresenter {
    void updateCurrentPosition(int position);

    void init();

    void fetchData(int requestCode);
}

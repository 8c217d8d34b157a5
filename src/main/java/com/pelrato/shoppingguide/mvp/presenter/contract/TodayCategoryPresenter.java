/*
 * What a category goods list presenter offers, including preparing the grid before loading.
 */
package com.pelrato.shoppingguide.mvp.presenter.contract;

public interface TodayCategoryPresenter {
    void updateCurrentPosition(int position);

    void init();

    void prepareList();

    void fetchData(int requestCode);
}

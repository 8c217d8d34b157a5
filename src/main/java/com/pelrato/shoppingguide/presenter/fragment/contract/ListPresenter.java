/*
 * What a goods list presenter offers: loading, and showing the float button's position.
 */
package com.pelrato.shoppingguide.presenter.fragment.contract;

public interface ListPresenter {
    void setPage(int page);

    void requestData();
}

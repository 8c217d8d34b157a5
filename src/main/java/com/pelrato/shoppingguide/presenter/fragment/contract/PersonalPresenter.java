/*
 * The actions a personal tab presenter carries out; the codes pick an order page or a personal
 * page.
 */
package com.pelrato.shoppingguide.presenter.fragment.contract;

public interface PersonalPresenter {
    void loadData();

    void jumpToOrderPage(int code);

    void jumpToPersonalPage(int code);

    void clearCache();

    void share();

    void checkUpdate();
}

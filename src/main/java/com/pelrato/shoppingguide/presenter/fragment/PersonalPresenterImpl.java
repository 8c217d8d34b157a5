package com.pelrato.shoppingguide.presenter.fragment;

import com.pelrato.shoppingguide.presenter.fragment.contract.PersonalPresenter;
import com.pelrato.shoppingguide.ui.fragment.view.ActivityImageView;

public class PersonalPresenterImpl implements PersonalPresenter {
    private final ActivityImageView view;

    public PersonalPresenterImpl(ActivityImageView view) {
        this.view = view;
    }

    @Override
    public void loadData() {
    }

    @Override
    public void jumpToOrderPage(int code) {
    }

    @Override
    public void jumpToPersonalPage(int code) {
    }

    @Override
    public void clearCache() {
    }

    @Override
    public void share() {
    }

    @Override
    public void checkUpdate() {
    }
}

/*
 * Base for fragments that build their view in fixed steps and load data lazily once visible.
 * onCreateView runs inflateContentView, records the activity and binds views to rootView. It then
 * calls initPresenter and initViews in that order, so initViews can use both bound fields and the
 * presenter. setUserVisibleHint tracks visibility and calls lazyLoad or onInvisible.
 */
package com.pelrato.shoppingguide.ui.fragment.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

public abstract class BaseFragment extends Fragment {
    /**
     * Runtime class name of the concrete subclass, not of BaseFragment.
     */
    public final String className = this.getClass().getName();

    /**
     * This fragment's host, set on each view creation.
     */
    protected Activity activity;
    protected boolean visibleToUser;//Fragment的UI是否对用户可见
    /**
     * Never set here; subclasses set it once their views are ready, and nothing resets it.
     */
    protected boolean viewCreated;
    /**
     * Subclasses must assign this in inflateContentView, since binding and the return value of
     * onCreateView both use it.
     */
    protected View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        inflateContentView(inflater, container, savedInstanceState);
        activity = getActivity();
        // Binding runs before initPresenter and initViews, so both may use bound fields.
        ButterKnife.bind(this, rootView);
        initPresenter();
        initViews();
        return rootView;
    }

    protected abstract void loadData();

    /**
     * By default this just forwards to loadData.
     */
    protected void lazyLoad() {
        loadData();
    }

    /**
     * Called when the fragment stops being visible; empty by default.
     */
    protected void onInvisible() {

    }

    protected abstract void initViews();

    public abstract void initPresenter();

    protected abstract void inflateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // visibleToUser follows this.getUserVisibleHint(), not the argument. lazyLoad runs every
        // time the check passes, so loadData must tolerate repeated calls.
        if (this.getUserVisibleHint()) {
            visibleToUser = true;
            lazyLoad();
        } else {
            visibleToUser = false;
            onInvisible();
        }
    }


}

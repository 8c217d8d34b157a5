/*
 * Wires NineNineListFragment's annotated view fields to the views in its inflated layout, and
 * clears them again. bind looks up each view by resource id through the ButterKnife finder and
 * casts it to the field's declared type. unbind sets the same thirteen fields back to null.
 * ButterKnife.bind in the fragment's onCreateView leads to bind, and ButterKnife.unbind in
 * onDestroyView leads to unbind, so the fields hold views only between those two calls.
 */
package com.pelrato.shoppingguide.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1262.R;

/**
 * Generic over subclasses of the fragment, so the same binder fills the package-visible fields for
 * any T that inherits them.
 */
public class NineNineListFragment$$ViewBinder<T extends NineNineListFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * source is the root view handed to ButterKnife.bind. findRequiredView throws when an id is
     * absent from that layout, so a layout lacking any of these ids fails the whole bind rather
     * than leaving one field null. The quoted string only names the field in that error.
     */
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The list field is bound to the id swipe_target, not to an id derived from the field's
        // own name.
        view = finder.findRequiredView(source, R.id.swipe_target, "field 'recyclerGoodsList'");
        // castView converts the found view to the field's type, and fails with an error naming the
        // field if the layout holds a view of another class under that id.
        target.recyclerGoodsList = finder.castView(view, R.id.swipe_target, "field 'recyclerGoodsList'");
        view = finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'");
        target.mSwipeToLoadLayout = finder.castView(view, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'");
        view = finder.findRequiredView(source, R.id.image_error_reminder, "field 'imageErrorReminder'");
        target.imageErrorReminder = finder.castView(view, R.id.image_error_reminder, "field 'imageErrorReminder'");
        view = finder.findRequiredView(source, R.id.tv_error_reminder, "field 'tvErrorReminder'");
        target.tvErrorReminder = finder.castView(view, R.id.tv_error_reminder, "field 'tvErrorReminder'");
        view = finder.findRequiredView(source, R.id.btn_error_reload, "field 'btnErrorReload'");
        target.btnErrorReload = finder.castView(view, R.id.btn_error_reload, "field 'btnErrorReload'");
        view = finder.findRequiredView(source, R.id.linear_error_reload, "field 'linearErrorReload'");
        target.linearErrorReload = finder.castView(view, R.id.linear_error_reload, "field 'linearErrorReload'");
        view = finder.findRequiredView(source, R.id.rbt_order_by_average, "field 'rbtOrderByAverage'");
        target.rbtOrderByAverage = finder.castView(view, R.id.rbt_order_by_average, "field 'rbtOrderByAverage'");
        view = finder.findRequiredView(source, R.id.rbt_order_by_latest, "field 'rbtOrderByLatest'");
        target.rbtOrderByLatest = finder.castView(view, R.id.rbt_order_by_latest, "field 'rbtOrderByLatest'");
        view = finder.findRequiredView(source, R.id.rbt_order_by_sell, "field 'rbtOrderBySell'");
        target.rbtOrderBySell = finder.castView(view, R.id.rbt_order_by_sell, "field 'rbtOrderBySell'");
        view = finder.findRequiredView(source, R.id.rbt_order_by_price, "field 'rbtOrderByPrice'");
        target.rbtOrderByPrice = finder.castView(view, R.id.rbt_order_by_price, "field 'rbtOrderByPrice'");
        view = finder.findRequiredView(source, R.id.rgp_goods_list_order_by, "field 'rgpGoodsListOrderBy'");
        target.rgpGoodsListOrderBy = finder.castView(view, R.id.rgp_goods_list_order_by, "field 'rgpGoodsListOrderBy'");
        view = finder.findRequiredView(source, R.id.linear_order, "field 'linearOrder'");
        target.linearOrder = finder.castView(view, R.id.linear_order, "field 'linearOrder'");
        view = finder.findRequiredView(source, R.id.linear_loading, "field 'linearLoading'");
        target.linearLoading = finder.castView(view, R.id.linear_loading, "field 'linearLoading'");
    }

    /**
     * Nulls exactly the fields bind assigned, so the fragment keeps no references to views from a
     * destroyed layout.
     */
    @Override public void unbind(T target) {
        target.recyclerGoodsList = null;
        target.mSwipeToLoadLayout = null;
        target.imageErrorReminder = null;
        target.tvErrorReminder = null;
        target.btnErrorReload = null;
        target.linearErrorReload = null;
        target.rbtOrderByAverage = null;
        target.rbtOrderByLatest = null;
        target.rbtOrderBySell = null;
        target.rbtOrderByPrice = null;
        target.rgpGoodsListOrderBy = null;
        target.linearOrder = null;
        target.linearLoading = null;
    }
}

/*
 * Copies six views found by id from a layout source into the @Bind fields of a
 * TodayNewsArrivalFragment, and unbind sets the same six fields back to null. ButterKnife.bind and
 * ButterKnife.unbind in the fragment's onCreateView and onDestroyView bracket the time these
 * fields hold views.
 */
package com.pelrato.shoppingguide.ui.fragment.today;

import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1262.R;

public class TodayNewsArrivalFragment$$ViewBinder<T extends com.pelrato.shoppingguide.ui.fragment.today.TodayNewsArrivalFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Lookups run in order and each one is required, so an absent id or a view of the wrong type
   * fails with a message naming the quoted field, leaving the later fields unset. The list comes
   * from swipe_target, the id SwipeToLoadLayout uses for its content.
   */
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.swipe_target, "field 'recyclerNewsArrival'");
    target.recyclerNewsArrival = finder.castView(view, R.id.swipe_target, "field 'recyclerNewsArrival'");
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
  }

  /**
   * This only clears the references the fragment holds; the views themselves are left as they are.
   */
  @Override
  public void unbind(T target) {
    target.recyclerNewsArrival = null;
    target.mSwipeToLoadLayout = null;
    target.imageErrorReminder = null;
    target.tvErrorReminder = null;
    target.btnErrorReload = null;
    target.linearErrorReload = null;
  }
}

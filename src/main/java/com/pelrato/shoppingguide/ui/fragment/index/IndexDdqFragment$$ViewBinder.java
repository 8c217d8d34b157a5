/*
 * Binds IndexDdqFragment's two title layouts, its RecyclerView and its SwipeToLoadLayout by
 * resource id, throwing if an id is missing or a view has the wrong type; unbind nulls the same
 * four fields.
 */
package com.pelrato.shoppingguide.ui.fragment.index;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app1262.R;

public class IndexDdqFragment$$ViewBinder<T extends com.pelrato.shoppingguide.ui.fragment.index.IndexDdqFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.linear_title_ddq_to_ytd, "field 'linearTitleDdqToYtd'");
    target.linearTitleDdqToYtd = finder.castView(view, R.id.linear_title_ddq_to_ytd, "field 'linearTitleDdqToYtd'");
    view = finder.findRequiredView(source, R.id.linear_title_ddq_to_tmr, "field 'linearTitleDdqToTmr'");
    target.linearTitleDdqToTmr = finder.castView(view, R.id.linear_title_ddq_to_tmr, "field 'linearTitleDdqToTmr'");
    view = finder.findRequiredView(source, R.id.swipe_target, "field 'swipeTarget'");
    // The view with id swipe_target must be a RecyclerView and the one with id swipeToLoadLayout a
    // SwipeToLoadLayout, or castView fails during bind.
    target.swipeTarget = finder.castView(view, R.id.swipe_target, "field 'swipeTarget'");
    view = finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
    target.swipeToLoadLayout = finder.castView(view, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
  }

  /**
   * Clears the references so the fragment holds no views once its view is destroyed.
   */
  @Override public void unbind(T target) {
    target.linearTitleDdqToYtd = null;
    target.linearTitleDdqToTmr = null;
    target.swipeTarget = null;
    target.swipeToLoadLayout = null;
  }
}

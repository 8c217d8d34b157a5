/*
 * Binds IndexNineNineFragment's tab frame, divider, tab row and ViewPager by resource id and nulls
 * them in unbind; a missing id or a view of the wrong type makes bind throw.
 */
package com.pelrato.shoppingguide.ui.fragment.index;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1262.R;

public class IndexNineNineFragment$$ViewBinder<T extends com.pelrato.shoppingguide.ui.fragment.index.IndexNineNineFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tab, "field 'tab'");
    target.tab = finder.castView(view, R.id.tab, "field 'tab'");
    view = finder.findRequiredView(source, R.id.view_cut_line, "field 'viewCutLine'");
    // viewCutLine is a plain View, so no cast is applied.
    target.viewCutLine = view;
    view = finder.findRequiredView(source, R.id.linear_tab, "field 'linearTab'");
    target.linearTab = finder.castView(view, R.id.linear_tab, "field 'linearTab'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    // viewpager must be a support-library ViewPager for this cast to succeed.
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
  }

  /**
   * Leaves the static float-button fields alone; the fragment nulls those itself.
   */
  @Override public void unbind(T target) {
    target.tab = null;
    target.viewCutLine = null;
    target.linearTab = null;
    target.viewpager = null;
  }
}

/*
 * Binds the cart tab's four annotated views from the source view into the fragment's
 * package-private fields, and clears them on unbind. Both methods must cover the same four fields.
 */
package com.pelrato.shoppingguide.ui.fragment.index;

import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1262.R;

public class IndexShopCarFragment$$ViewBinder<T extends IndexShopCarFragment>
  implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.linearShopCarTopRefresh = finder.castView(finder.findRequiredView(source, R.id.linear_shop_car_top_refresh, "field 'linearShopCarTopRefresh'"), R.id.linear_shop_car_top_refresh, "field 'linearShopCarTopRefresh'");
    // The field name and the id do not match here: linearShopCarTopReload is bound from
    // linear_shop_car_top_load_base, and onClick switches on that id.
    target.linearShopCarTopReload = finder.castView(finder.findRequiredView(source, R.id.linear_shop_car_top_load_base, "field 'linearShopCarTopReload'"), R.id.linear_shop_car_top_load_base, "field 'linearShopCarTopReload'");
    target.tvFix = finder.castView(finder.findRequiredView(source, R.id.tv_fix, "field 'tvFix'"), R.id.tv_fix, "field 'tvFix'");
    target.progressShopCar = finder.castView(finder.findRequiredView(source, R.id.progress_shop_car, "field 'progressShopCar'"), R.id.progress_shop_car, "field 'progressShopCar'");
  }

  /**
   * The web view and title view are not cleared here, because they are static fields that the
   * fragment assigns and clears itself.
   */
  @Override public void unbind(T target) {
    target.linearShopCarTopRefresh = null;
    target.linearShopCarTopReload = null;
    target.tvFix = null;
    target.progressShopCar = null;
  }
}

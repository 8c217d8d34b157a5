/*
 * Looks up each of the personal tab's twelve annotated views in the source and stores it in the
 * matching field of the target, and clears those same fields again on unbind. ButterKnife finds
 * this class by name when the fragment calls ButterKnife.bind after its view is created and
 * ButterKnife.unbind in onDestroyView. Each lookup also passes a description of the field, so a
 * failed lookup names the field concerned.
 */
package com.pelrato.shoppingguide.ui.fragment.index;

import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1262.R;

/**
 * The type bound lets bind and unbind write the fragment's package-private fields directly, which
 * works only because this class sits in the same package.
 */
public class IndexPersonalFragment$$ViewBinder<T extends IndexPersonalFragment>
  implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails when the id is absent from the source view, so a layout that drops one
   * of these ids fails during binding instead of leaving a null field. castView then casts the
   * found view to the field's declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Each line follows the same pattern; for example, linear_to_myorder must resolve to a
    // LinearLayout, or the cast fails and the error names field 'linearToMyorder'.
    target.linearToMyorder = finder.castView(finder.findRequiredView(source, R.id.linear_to_myorder, "field 'linearToMyorder'"), R.id.linear_to_myorder, "field 'linearToMyorder'");
    target.linearToMycar = finder.castView(finder.findRequiredView(source, R.id.linear_to_mycar, "field 'linearToMycar'"), R.id.linear_to_mycar, "field 'linearToMycar'");
    target.linearToLogistics = finder.castView(finder.findRequiredView(source, R.id.linear_to_logistics, "field 'linearToLogistics'"), R.id.linear_to_logistics, "field 'linearToLogistics'");
    target.linearToAfterSale = finder.castView(finder.findRequiredView(source, R.id.linear_to_after_sale, "field 'linearToAfterSale'"), R.id.linear_to_after_sale, "field 'linearToAfterSale'");
    target.linearPersonalFoot = finder.castView(finder.findRequiredView(source, R.id.linear_personal_foot, "field 'linearPersonalFoot'"), R.id.linear_personal_foot, "field 'linearPersonalFoot'");
    target.linearPersonalSuggestion = finder.castView(finder.findRequiredView(source, R.id.linear_personal_suggestion, "field 'linearPersonalSuggestion'"), R.id.linear_personal_suggestion, "field 'linearPersonalSuggestion'");
    target.linearPersonalService = finder.castView(finder.findRequiredView(source, R.id.linear_personal_service, "field 'linearPersonalService'"), R.id.linear_personal_service, "field 'linearPersonalService'");
    target.linearPersonalAboutUs = finder.castView(finder.findRequiredView(source, R.id.linear_personal_about_us, "field 'linearPersonalAboutUs'"), R.id.linear_personal_about_us, "field 'linearPersonalAboutUs'");
    target.linearPersonalClearCache = finder.castView(finder.findRequiredView(source, R.id.linear_personal_clear_cache, "field 'linearPersonalClearCache'"), R.id.linear_personal_clear_cache, "field 'linearPersonalClearCache'");
    target.linearPersonalShare = finder.castView(finder.findRequiredView(source, R.id.linear_personal_share, "field 'linearPersonalShare'"), R.id.linear_personal_share, "field 'linearPersonalShare'");
    target.linearPersonalUpdate = finder.castView(finder.findRequiredView(source, R.id.linear_personal_update, "field 'linearPersonalUpdate'"), R.id.linear_personal_update, "field 'linearPersonalUpdate'");
    // This is the only binding that is not a LinearLayout; the fragment hands this view out
    // through getImageView().
    target.imagePersonalTopLogo = finder.castView(finder.findRequiredView(source, R.id.image_personal_top_logo, "field 'imagePersonalTopLogo'"), R.id.image_personal_top_logo, "field 'imagePersonalTopLogo'");
  }

  /**
   * Setting each field to null releases the destroyed view hierarchy while the fragment object
   * lives on. This list must match bind: a field bound there but not cleared here keeps its old
   * view.
   */
  @Override public void unbind(T target) {
    target.linearToMyorder = null;
    target.linearToMycar = null;
    target.linearToLogistics = null;
    target.linearToAfterSale = null;
    target.linearPersonalFoot = null;
    target.linearPersonalSuggestion = null;
    target.linearPersonalService = null;
    target.linearPersonalAboutUs = null;
    target.linearPersonalClearCache = null;
    target.linearPersonalShare = null;
    target.linearPersonalUpdate = null;
    target.imagePersonalTopLogo = null;
  }
}

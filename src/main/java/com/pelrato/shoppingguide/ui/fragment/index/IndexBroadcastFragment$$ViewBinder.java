/*
 * Binds and releases the ten view fields of IndexBroadcastFragment. ButterKnife.bind, called from
 * the fragment's onCreateView, runs bind, which looks up each view by resource id inside source
 * and stores it in the matching package-private field of target. ButterKnife.unbind, called from
 * onDestroyView, runs unbind, which sets those same fields back to null.
 */
package com.pelrato.shoppingguide.ui.fragment.index;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1262.R;
import com.pelrato.shoppingguide.ui.widget.AvaterCircleImageView;

public class IndexBroadcastFragment$$ViewBinder<T extends com.pelrato.shoppingguide.ui.fragment.index.IndexBroadcastFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws if source holds no view with the given id, so a layout missing any of
   * these ids fails here instead of leaving a null field; the quoted string names the field in
   * that error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // viewCutLine is declared as a plain View, so the found view is stored without castView.
    view = finder.findRequiredView(source, R.id.view_cut_line, "field 'viewCutLine'");
    target.viewCutLine = view;
    view = finder.findRequiredView(source, R.id.image_bac, "field 'imageBac'");
    // castView casts to the type of the receiving field, here ImageView, and fails with the field
    // named in the message if the view in the layout is of another type.
    target.imageBac = finder.castView(view, R.id.image_bac, "field 'imageBac'");
    view = finder.findRequiredView(source, R.id.tv_bac, "field 'tvBac'");
    target.tvBac = finder.castView(view, R.id.tv_bac, "field 'tvBac'");
    view = finder.findRequiredView(source, R.id.item_free_next_week_recycler_goods_pic, "field 'itemFreeNextWeekRecyclerGoodsPic'");
    target.itemFreeNextWeekRecyclerGoodsPic = finder.castView(view, R.id.item_free_next_week_recycler_goods_pic, "field 'itemFreeNextWeekRecyclerGoodsPic'");
    view = finder.findRequiredView(source, R.id.linear_free_next_week_to_taobao_detail, "field 'linearFreeNextWeekToTaobaoDetail'");
    target.linearFreeNextWeekToTaobaoDetail = finder.castView(view, R.id.linear_free_next_week_to_taobao_detail, "field 'linearFreeNextWeekToTaobaoDetail'");
    view = finder.findRequiredView(source, R.id.item_free_next_week_recycler_goods_name, "field 'itemFreeNextWeekRecyclerGoodsName'");
    target.itemFreeNextWeekRecyclerGoodsName = finder.castView(view, R.id.item_free_next_week_recycler_goods_name, "field 'itemFreeNextWeekRecyclerGoodsName'");
    view = finder.findRequiredView(source, R.id.item_free_next_week_recycler_goods_vote_rank, "field 'itemFreeNextWeekRecyclerGoodsVoteRank'");
    target.itemFreeNextWeekRecyclerGoodsVoteRank = finder.castView(view, R.id.item_free_next_week_recycler_goods_vote_rank, "field 'itemFreeNextWeekRecyclerGoodsVoteRank'");
    view = finder.findRequiredView(source, R.id.tv_item_ddq_origin_price, "field 'tvItemDdqOriginPrice'");
    target.tvItemDdqOriginPrice = finder.castView(view, R.id.tv_item_ddq_origin_price, "field 'tvItemDdqOriginPrice'");
    view = finder.findRequiredView(source, R.id.bar_ProgressBar, "field 'barProgressBar'");
    target.barProgressBar = finder.castView(view, R.id.bar_ProgressBar, "field 'barProgressBar'");
    // The avatar field expects an AvaterCircleImageView, so the layout must use that widget for
    // this id.
    view = finder.findRequiredView(source, R.id.setting_img_user_avater, "field 'settingImgUserAvater'");
    target.settingImgUserAvater = finder.castView(view, R.id.setting_img_user_avater, "field 'settingImgUserAvater'");
  }

  /**
   * Clears every field that bind set; only the references are dropped, and the views themselves
   * stay in their hierarchy.
   */
  @Override public void unbind(T target) {
    target.viewCutLine = null;
    target.imageBac = null;
    target.tvBac = null;
    target.itemFreeNextWeekRecyclerGoodsPic = null;
    target.linearFreeNextWeekToTaobaoDetail = null;
    target.itemFreeNextWeekRecyclerGoodsName = null;
    target.itemFreeNextWeekRecyclerGoodsVoteRank = null;
    target.tvItemDdqOriginPrice = null;
    target.barProgressBar = null;
    target.settingImgUserAvater = null;
  }
}

/*
 * Shows the broadcast layout and sets its progress bar to 48 once the current thread's message
 * queue reaches the posted task; loadData and initPresenter do nothing. inflateContentView stores
 * the inflated layout in the inherited rootView, and onCreateView binds the view fields to
 * whatever view BaseFragment.onCreateView returns.
 */
package com.pelrato.shoppingguide.ui.fragment.index;

import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1262.R;
import com.pelrato.shoppingguide.ui.fragment.base.BaseFragment;
import com.pelrato.shoppingguide.ui.widget.AvaterCircleImageView;

/**
 * Screen built from fragment_index_broadcast. ButterKnife fills its view fields in onCreateView
 * and clears them in onDestroyView().
 */
public class IndexBroadcastFragment extends BaseFragment {

    // bind
    @Bind(R.id.view_cut_line)
    View viewCutLine;
    @Bind(R.id.image_bac)
    ImageView imageBac;
    @Bind(R.id.tv_bac)
    TextView tvBac;
    @Bind(R.id.item_free_next_week_recycler_goods_pic)
    ImageView itemFreeNextWeekRecyclerGoodsPic;
    @Bind(R.id.linear_free_next_week_to_taobao_detail)
    LinearLayout linearFreeNextWeekToTaobaoDetail;
    @Bind(R.id.item_free_next_week_recycler_goods_name)
    TextView itemFreeNextWeekRecyclerGoodsName;
    @Bind(R.id.item_free_next_week_recycler_goods_vote_rank)
    TextView itemFreeNextWeekRecyclerGoodsVoteRank;
    @Bind(R.id.tv_item_ddq_origin_price)
    TextView tvItemDdqOriginPrice;
    @Bind(R.id.bar_ProgressBar)
    ProgressBar barProgressBar;
    @Bind(R.id.setting_img_user_avater)
    AvaterCircleImageView settingImgUserAvater;

    // Override method
    @Override
    protected void loadData() {
    }

    /**
     * new Handler() uses the calling thread's looper, so setProgress runs after initViews returns,
     * on a later pass of that queue; barProgressBar is read at that moment and must still be bound
     * then.
     */
    @Override
    protected void initViews() {

        new Handler().post(new Runnable() {
            public void run() {
                barProgressBar.setProgress(48);
            }
        });
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding has to follow super.onCreateView, because the fields are looked up inside the
        // view it returns.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void inflateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false, so container only supplies layout parameters and the fragment
        // manager adds the returned view itself.
        rootView = inflater.inflate(R.layout.fragment_index_broadcast, container, false);
    }

    /**
     * True for every key code except KEYCODE_BACK; event is not read.
     */
    public static boolean isNotBackKey(int keyCode, KeyEvent event) {
        return keyCode != KeyEvent.KEYCODE_BACK;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after super.onDestroyView() nulls every bound field, so none of them may be
        // used afterwards.
        ButterKnife.unbind(this);
    }
}

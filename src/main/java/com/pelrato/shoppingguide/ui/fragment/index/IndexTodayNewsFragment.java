/*
 * Shows the today's-new-items screen: a title row with logo, search entry and a plus button, a tab
 * strip above a pager, and a drop-down grid that jumps to a pager page. initPresenter creates a
 * TodayNewsPresenter that receives this fragment as its IndexTabsView, whose getters expose the
 * pager, tab strip, title, logo and grid. The drop-down views, the floating-button views and the
 * presenter are held in static fields. Static calls such as refreshTodayData and consumeBackKey
 * therefore work only after inflateContentView and initPresenter have run and before
 * onDestroyView. All opening and closing of the drop-down goes through setDeployVisible, which
 * keeps deployState in step with the animations.
 */
package com.pelrato.shoppingguide.ui.fragment.index;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1262.R;
import com.pelrato.shoppingguide.presenter.fragment.TodayNewsPresenter;
import com.pelrato.shoppingguide.ui.activity.GoodsSearchActivity;
import com.pelrato.shoppingguide.ui.fragment.base.BaseFragment;
import com.pelrato.shoppingguide.ui.fragment.view.IndexTabsView;
import com.pelrato.shoppingguide.ui.widget.HackyViewPager;
import com.pelrato.shoppingguide.util.LogUtil;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

/**
 * @function 今日新品
 */
public class IndexTodayNewsFragment extends BaseFragment implements View.OnClickListener, IndexTabsView {
    /**
     * ButterKnife does not bind this field. initViews finds it inside the custom tab layout it
     * adds to tab, and getTabLayout returns it.
     */
    private SmartTabLayout smartTabLayout;
    // 顶部
    @Bind(R.id.image_title_today_logo)
    ImageView imageTitleTodayLogo;
    @Bind(R.id.linear_title_today_search)
    LinearLayout linearTitleTodaySearch;
    @Bind(R.id.linear_index_title_logo)
    LinearLayout linearIndexTitleLogo;
    @Bind(R.id.tv_title_today_hot_search_desc)
    TextView tvTitleTodayHotSearchDesc;
    @Bind(R.id.linear_today_deploy)
    LinearLayout linearTodayDeploy;
    @Bind(R.id.linear_tab)
    LinearLayout linearTab;
    @Bind(R.id.tab)
    FrameLayout tab;
    @Bind(R.id.viewpager)
    HackyViewPager viewPagerTodayNew;
    /**
     * These references are static so the static helpers (refreshTodayData, consumeBackKey,
     * setDeployVisible and the getters) can reach them without an instance. ButterKnife cannot
     * bind static fields, so inflateContentView looks them up by hand. Each inflation overwrites
     * them, so they always point at the most recently inflated view; onDestroyView releases them.
     */
    private static LinearLayout deployPopLayout;
    private static ImageView deployArrowImage;
    private static GridView deployGridView;
    private static Animation rotateAnimation;
    private static Animation popAnimation;
    private static TextView chosenTypeText;
    private static View popCloseView;
    private static int deployState;// 0收缩 ；1展开
    private static LinearLayout titleTodayNewLayout;
    private static TodayNewsPresenter presenter;
    private static Animation popDismissAnimation;
    private static RelativeLayout floatBtnLayout;
    private static View cutLineView;
    private static TextView currentNumText;
    private static TextView totalNumText;
    private static LinearLayout floatBtnNumLayout;
    private static LinearLayout floatBtnToTopLayout;
    // error
    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;

    /**
     * These getters are static so code outside the fragment can reach the floating-button views.
     * Each returns null before the first inflation and after onDestroyView.
     */
    public static RelativeLayout getFloatBtnLayout() {
        return floatBtnLayout;
    }

    public static View getCutLineView() {
        return cutLineView;
    }

    public static LinearLayout getFloatBtnNumLayout() {
        return floatBtnNumLayout;
    }

    public static TextView getCurrentNumText() {
        return currentNumText;
    }

    public static TextView getTotalNumText() {
        return totalNumText;
    }

    public static LinearLayout getFloatBtnToTopLayout() {
        return floatBtnToTopLayout;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }


    /**
     * Reloads the title, tabs and drop-down through the static presenter. It throws
     * NullPointerException if called before initPresenter or after onDestroyView, because
     * presenter is null then. Unlike initViews, it calls refreshDropdown rather than initDropdown.
     */
    public static void refreshTodayData() {
        // 今日新品 title
        presenter.loadTitle();
        // 标签栏
        presenter.loadTabs();
        // 下拉
        presenter.refreshDropdown();
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected void initViews() {
        // The custom tab layout is added to the tab frame first, so smartTabLayout, and with it
        // getTabLayout, is set before the presenter methods below run.
        tab.addView(LayoutInflater.from(getActivity()).inflate(R.layout.layout_custom_smart_text_tab,
                tab, false));
        smartTabLayout = tab.findViewById(R.id.custom_smart_text_tab);
        // 今日新品 title
        presenter.loadTitle();
        // 标签栏
        presenter.loadTabs();
        // 下拉
        presenter.initDropdown();
        // 搜索框
        linearTitleTodaySearch.setOnClickListener(this);
        // Reset to collapsed each time the views are set up. deployState is static, so it could
        // still be 1 from an earlier view.
        deployState = 0;
        // 关闭加号下拉
        popCloseView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setDeployVisible(false);
            }
        });

        // 加号下拉
        linearTodayDeploy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 初始化动画
                rotateAnimation = AnimationUtils.loadAnimation(activity, R.anim.anim_rorate_deploy_0_180);
                deployArrowImage.setAnimation(rotateAnimation);
                // deployState chooses the direction: 0 builds the grid and opens, 1 closes. Any
                // other value does nothing.
                if (deployState == 0) {
                    // 初始化加载加号下拉的网格
                    initDeployGrid();
                    setDeployVisible(true);
                } else if (deployState == 1) {
                    setDeployVisible(false);
                    viewPagerTodayNew.setFocusable(false);

                }
            }
        });

    }

    /**
     * Closes the drop-down before switching pages. The true argument asks the ViewPager for a
     * smooth scroll to position.
     */
    private void selectPage(int position) {
        // 关闭加号下拉
        setDeployVisible(false);
        viewPagerTodayNew.setCurrentItem(position, true);
    }

    /**
     * For back, returns true when the drop-down is shown (and closes it), and false when it is
     * hidden, so the caller can let the press through. Any other key returns true. deployPopLayout
     * must be set, or isShown throws.
     */
    public static boolean consumeBackKey(int keyCode, KeyEvent event) {
        boolean consumed = true;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (deployPopLayout.isShown()) {
                setDeployVisible(false);
            } else {
                consumed = false;
            }
        }
        return consumed;
    }

    /**
     * Runs on every open: it reloads the grid through the presenter and replaces the grid's click
     * listener. The clicked position is used directly as the pager index, so the grid's order must
     * match the pager's pages. For example, item 2 selects page 2, after which the floating
     * buttons are hidden.
     */
    private void initDeployGrid() {
        presenter.loadDeployGrid();
        deployGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                selectPage(position);
                floatBtnLayout.setVisibility(View.GONE);
            }
        });
    }

    /**
     * @function 打开搜索
     */
    private void openSearch() {
        // Collapses the drop-down first, so it is closed behind the search screen.
        setDeployVisible(false);
        Intent intent = new Intent(activity, GoodsSearchActivity.class);
        activity.startActivity(intent);
    }

    /**
     * The tag is passed in the argument Bundle, which Android keeps when it recreates the
     * fragment; a constructor argument would be lost.
     */
    public static IndexTodayNewsFragment newInstance(String tag) {
        Bundle args = new Bundle();
        args.putString("tag", tag);
        IndexTodayNewsFragment indexTodayNewsFragment = new IndexTodayNewsFragment();
        indexTodayNewsFragment.setArguments(args);
        return indexTodayNewsFragment;
    }

    /**
     * 设置加号下拉可见/隐藏
     *
     * @param isVisible 是否可见
     */
    private static void setDeployVisible(boolean isVisible) {
        // This method is static so consumeBackKey can call it, which is why it takes its Context
        // from deployPopLayout rather than from the fragment.
        Context activity = deployPopLayout.getContext();
        // Opening calls reset on the current rotateAnimation, so it must already be non-null. It
        // then loads and starts the 0-180 rotation, shows the layout, fades the grid in and sets
        // deployState to 1.
        if (isVisible) {
            rotateAnimation.reset();
            rotateAnimation = AnimationUtils.loadAnimation(activity, R.anim.anim_rorate_deploy_0_180);
            deployArrowImage.startAnimation(rotateAnimation);
            deployPopLayout.setVisibility(View.VISIBLE);
            // 淡入动画开始
            popAnimation = AnimationUtils.loadAnimation(activity, R.anim.anim_pop_rdgp_show);
            deployGridView.startAnimation(popAnimation);
            chosenTypeText.setVisibility(View.VISIBLE);
            deployState = 1;
        } else {
            // Closing only happens when the layout is on screen. Repeated close calls from
            // selectPage, the close view or back therefore do nothing and leave deployState
            // unchanged.
            if (deployPopLayout.isShown()) {
                // 初始化动画
                rotateAnimation.reset();
                rotateAnimation = AnimationUtils.loadAnimation(activity, R.anim.anim_rorate_deploy_180_360);
                deployArrowImage.startAnimation(rotateAnimation);
                // 淡出动画开始
                popAnimation = AnimationUtils.loadAnimation(activity, R.anim.anim_pop_rdgp_dismiss);
                deployGridView.startAnimation(popAnimation);
                popDismissAnimation = AnimationUtils.loadAnimation(activity, R.anim.anim_pop_layout_dismiss);
                // 关闭下拉布局
                popAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        chosenTypeText.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        popCloseView.setClickable(true);
                        deployPopLayout.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
                deployState = 0;
            }
        }
    }

    @Override
    public void initPresenter() {
        // The presenter is stored in a static field, so a newly initialised fragment replaces it
        // for every static caller.
        presenter = new TodayNewsPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife binds to the view returned by the base class, so the @Bind fields are set
        // only after super.onCreateView returns.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        LogUtil.log("Frag_status------->", "onCreateView");
        return view;
    }

    @Override
    protected void inflateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The static views are found by hand on every inflation. A missing id leaves its field
        // null instead of failing like ButterKnife's required lookups.
        rootView = inflater.inflate(R.layout.fragment_index_today, container, false);
        deployPopLayout = rootView.findViewById(R.id.layout_today_pop);
        deployArrowImage = rootView.findViewById(R.id.img_today_deploy);
        deployGridView = rootView.findViewById(R.id.grid_today_deploy_pop);
        chosenTypeText = rootView.findViewById(R.id.tv_today_chose_type);
        popCloseView = rootView.findViewById(R.id.view_pop_close);
        currentNumText = rootView.findViewById(R.id.tv_float_btn_num_current);
        totalNumText = rootView.findViewById(R.id.tv_float_btn_num_total);
        floatBtnNumLayout = rootView.findViewById(R.id.linear_float_btn_num);
        floatBtnToTopLayout = rootView.findViewById(R.id.linear_float_btn_to_top);
        floatBtnLayout = rootView.findViewById(R.id.relative_float_btn);
        titleTodayNewLayout = rootView.findViewById(R.id.linear_title_today_new);
        cutLineView = rootView.findViewById(R.id.view_cut_line);


    }

    @Override
    public Activity getParentActivity() {
        return activity;
    }

    @Override
    public HackyViewPager getPager() {
        return viewPagerTodayNew;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls only the @Bind instance fields; the static references set in
        // inflateContentView and the presenter are released here.
        ButterKnife.unbind(this);
        deployPopLayout = titleTodayNewLayout = floatBtnNumLayout = floatBtnToTopLayout = null;
        chosenTypeText = currentNumText = totalNumText = null;
        popCloseView = cutLineView = null;
        deployArrowImage = null;
        deployGridView = null;
        floatBtnLayout = null;
        presenter = null;
        LogUtil.log("Frag_status------->", "onDestroyView");
    }

    @Override
    public SmartTabLayout getTabLayout() {
        return smartTabLayout;
    }

    @Override
    public BaseFragment getFragment() {
        return this;
    }

    @Override
    public LinearLayout getTabContainer() {
        return linearErrorReload;
    }

    @Override
    public LinearLayout getHeaderContainer() {
        return linearIndexTitleLogo;
    }

    @Override
    public TextView getTitleView() {
        return tvTitleTodayHotSearchDesc;
    }

    @Override
    public ImageView getLogoView() {
        return imageTitleTodayLogo;
    }

    /**
     * Returns the static grid, so it is null after onDestroyView even if this instance is still
     * referenced.
     */
    @Override
    public GridView getGridView() {
        return deployGridView;
    }


    @Override
    public void onResume() {
        super.onResume();
        LogUtil.log("Frag_status------->", "onResume");
    }


    @Override
    public void onClick(View v) {
        // Only the search row is registered with this listener; the plus button and close view use
        // their own anonymous listeners. Any other id reaches default and is ignored.
        switch (v.getId()) {
            case R.id.linear_title_today_search:
                openSearch();
                break;

            default:
                break;
        }
    }
}

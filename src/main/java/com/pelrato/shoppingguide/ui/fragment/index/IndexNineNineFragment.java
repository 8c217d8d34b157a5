/*
 * Hosts a two-page tabbed screen: initViews puts a custom SmartTabLayout strip into the tab frame,
 * creates a NineNineListFragment for each of the first two titles in the nine_nine_tab_name array,
 * and hands titles and pages to a BaseFragmentAdapter on the ViewPager that the strip follows.
 * inflateContentView also finds five float-button views and keeps them in static fields, which
 * static getters expose without needing a fragment reference. Because those fields are static,
 * they hold the views of whichever instance inflated last, and any instance's onDestroyView sets
 * them to null.
 */
package com.pelrato.shoppingguide.ui.fragment.index;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1262.R;
import com.pelrato.shoppingguide.adapter.BaseFragmentAdapter;
import com.pelrato.shoppingguide.ui.fragment.NineNineListFragment;
import com.pelrato.shoppingguide.ui.fragment.base.BaseFragment;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class IndexNineNineFragment extends BaseFragment implements View.OnClickListener {
    // bind
    @Bind(R.id.tab)
    FrameLayout tab;
    @Bind(R.id.view_cut_line)
    View viewCutLine;
    @Bind(R.id.linear_tab)
    LinearLayout linearTab;
    @Bind(R.id.viewpager)
    ViewPager viewpager;
    // FloatBtn
    private static RelativeLayout floatBtn;
    /**
     * Set in inflateContentView and nulled in onDestroyView; findViewById leaves one null if the
     * layout lacks its id.
     */
    private static TextView currentNumText, totalNumText;
    private static LinearLayout floatBtnNum, floatBtnToTop;

    // tab
    private BaseFragmentAdapter adapter;
    private SmartTabLayout smartTabLayout;
    private String[] tabNames;
    /**
     * Passed to the adapter together with tabNames, in the same order.
     */
    private List<BaseFragment> fragments = new ArrayList<>();

    /**
     * Null while no view of this screen stands (before inflateContentView, after onDestroyView()).
     */
    public static RelativeLayout getFloatBtn() {
        return floatBtn;
    }

    public static TextView getCurrentNumText() {
        return currentNumText;
    }

    public static TextView getTotalNumText() {
        return totalNumText;
    }

    public static LinearLayout getFloatBtnToTop() {
        return floatBtnToTop;
    }

    public static LinearLayout getFloatBtnNum() {
        return floatBtnNum;
    }

    // Static method
    public static IndexNineNineFragment newInstance(String tag) {
        // The tag is kept in the fragment's arguments under the key "tag", which the framework
        // saves and restores with the fragment.
        Bundle args = new Bundle();
        args.putString("tag", tag);
        IndexNineNineFragment fragment = new IndexNineNineFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected void loadData() {
    }

    @Override
    protected void initViews() {
        // 自定义布局
        View tabCustomView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_custom_smart_text_tab_nine, tab, false);
        // tabCustomView was inflated with tab as parent but not attached, which gives it tab's
        // layout parameters; adding it here lets findViewById on tab reach the strip.
        tab.addView(tabCustomView);
        smartTabLayout = tab.findViewById(R.id.custom_smart_text_tab);

        // tab Name
        tabNames = getResources().getStringArray(R.array.nine_nine_tab_name);

        // fragments
        fragments.add(NineNineListFragment.newInstance(tabNames[0]));
        // The array must hold at least two titles or tabNames[1] throws
        // ArrayIndexOutOfBoundsException; titles beyond the second get no page.
        fragments.add(NineNineListFragment.newInstance(tabNames[1]));

        // vp 、 adapter
        adapter = new BaseFragmentAdapter(getChildFragmentManager(), activity);
        // The adapter was built on the child fragment manager, so the pages are nested in this
        // fragment and follow its lifecycle; it receives every title but only the two pages.
        adapter.setFragments(Arrays.asList(tabNames), fragments);
        // The tab strip is linked to the pager next and builds its tabs from this adapter, so
        // setAdapter must come first.
        viewpager.setAdapter(adapter);

        // tab bind vp
        smartTabLayout.setViewPager(viewpager);

        // 缓存两个ViewPage（与tab对应）
        viewpager.setOffscreenPageLimit(2);
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void inflateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The float-button views are not @Bind fields, so they are looked up in rootView directly,
        // right after inflation.
        rootView = inflater.inflate(R.layout.fragment_index_nine_nine, container, false);

        // 找view
        // Float Btn
        currentNumText = rootView.findViewById(R.id.tv_float_btn_num_current);
        totalNumText = rootView.findViewById(R.id.tv_float_btn_num_total);
        floatBtnNum = rootView.findViewById(R.id.linear_float_btn_num);
        floatBtnToTop = rootView.findViewById(R.id.linear_float_btn_to_top);
        floatBtn = rootView.findViewById(R.id.relative_float_btn);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the four @Bind fields only; the static float-button views are released here.
        ButterKnife.unbind(this);
        floatBtn = null;
        currentNumText = totalNumText = null;
        floatBtnNum = floatBtnToTop = null;
    }

    @Override
    public void onClick(View v) {

    }
}

/*
 * Builds the today screen's tabs from the server's categories. On success it makes a new fragment
 * adapter with the new-arrivals page first and one page per category, binds the pager and the tab
 * strip, hides the error block and redraws the dropdown. On failure the error block shows, and its
 * button retries loadTabs. The dropdown reflects the titles field and the pager's current page as
 * they stand when it is drawn.
 */
package com.pelrato.shoppingguide.presenter.fragment;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1262.R;
import com.pelrato.shoppingguide.adapter.BaseFragmentAdapter;
import com.pelrato.shoppingguide.ui.fragment.TodayCategoryFragment;
import com.pelrato.shoppingguide.ui.fragment.TodayNewsArrivalFragment;
import com.pelrato.shoppingguide.ui.fragment.base.BaseFragment;
import com.pelrato.shoppingguide.ui.fragment.view.IndexTabsView;
import com.pelrato.shoppingguide.util.RequestUtil;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The today screen: its title, the tabs (new arrivals, then one per category of the server) and
 * the dropdown grid of the tab titles.
 */
public class TodayNewsPresenter {
    private final IndexTabsView view;
    /**
     * Shared by the adapter setup and the dropdown; the adapter gets a copy, so clearing this list
     * on a reload leaves the pager's titles alone.
     */
    private final List<String> titles = new ArrayList<>();

    public TodayNewsPresenter(IndexTabsView view) {
        this.view = view;
    }

    public void loadTitle() {
        view.getLogoView().setImageResource(R.drawable.ic_logo);
        view.getTitleView().setText(R.string.today_hot_search_hint);
    }

    public void loadTabs() {
        RequestUtil.get(view.getParentActivity(), "categories", new RequestUtil.ListCallback() {
            @Override
            public void onList(JSONArray categories) {
                List<BaseFragment> fragments = new ArrayList<>();
                // Cleared before refilling, so a retry does not repeat titles; the fixed first
                // title keeps index 0 matched with the new-arrivals fragment.
                titles.clear();
                titles.add(view.getParentActivity().getString(R.string.today_new_arrival));
                fragments.add(TodayNewsArrivalFragment.newInstance("new"));
                for (int i = 0; i < categories.length(); i++) {
                    JSONObject category = categories.optJSONObject(i);
                    titles.add(category.optString("name"));
                    // Name and id both come from each category object; a missing one reads as an
                    // empty string.
                    fragments.add(TodayCategoryFragment.newInstance(category.optString("name"), category.optString("id")));
                }
                BaseFragmentAdapter adapter = new BaseFragmentAdapter(view.getFragment().getChildFragmentManager(), view.getParentActivity());
                adapter.setFragments(new ArrayList<>(titles), fragments);
                // every page keeps its view, as the 9.9 pager keeps both of its pages
                view.getPager().setOffscreenPageLimit(fragments.size());
                view.getPager().setAdapter(adapter);
                view.getTabLayout().setViewPager(view.getPager());
                view.getTabContainer().setVisibility(View.GONE);
                refreshDropdown();
            }

            @Override
            public void onFailure() {
                view.getTabContainer().setVisibility(View.VISIBLE);
                view.getTabContainer().findViewById(R.id.btn_error_reload).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadTabs();
                    }
                });
            }
        });
    }

    public void initDropdown() {
        refreshDropdown();
    }

    /**
     * Fills the dropdown grid with the tab titles, the current page's marked.
     */
    public void refreshDropdown() {
        // Read once per refresh, so the highlight stays fixed until refreshDropdown runs again; a
        // page change alone does not move it.
        final int current = view.getPager().getCurrentItem();
        // The adapter wraps the titles list itself, so the grid's next redraw shows changes to the
        // titles.
        view.getGridView().setAdapter(new ArrayAdapter<String>(view.getParentActivity(),
                android.R.layout.simple_list_item_1, titles) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView item = (TextView) super.getView(position, convertView, parent);
                // The current page's title gets a fixed highlight colour and the rest dark gray;
                // with the pager on page 2, only the third title is highlighted.
                item.setTextColor(position == current ? Color.rgb(229, 57, 53) : Color.DKGRAY);
                return item;
            }
        });
    }

    public void loadDeployGrid() {
        refreshDropdown();
    }
}

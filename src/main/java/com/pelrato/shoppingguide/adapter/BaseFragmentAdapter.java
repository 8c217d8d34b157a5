/*
 * Serves a list of fragments and their tab titles to a pager, matched by index. setFragments swaps
 * both lists and tells the pager to rebuild its pages.
 */
package com.pelrato.shoppingguide.adapter;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.pelrato.shoppingguide.ui.fragment.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of fragments with their titles, for a pager and its tab strip. A new adapter on the same
 * pager shows its own fragments: the old adapter's are removed, not found again by their tag.
 */
public class BaseFragmentAdapter extends FragmentStatePagerAdapter {
    private List<String> titles = new ArrayList<>();
    private List<BaseFragment> fragments = new ArrayList<>();

    public BaseFragmentAdapter(FragmentManager fm, Activity activity) {
        super(fm);
    }

    /**
     * The caller's lists are held as given, so both must have the same length and stay unchanged
     * between data change notices.
     */
    public void setFragments(List<String> titles, List<BaseFragment> fragments) {
        this.titles = titles;
        this.fragments = fragments;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Indexes the titles by page, so every fragment needs a title at the same position.
        return titles.get(position);
    }
}

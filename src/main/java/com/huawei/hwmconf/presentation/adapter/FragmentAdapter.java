/*
 * Supplies a set of fragments and their page titles to a pager through FragmentPagerAdapter,
 * keeping both in parallel lists indexed by page position.
 */
package com.huawei.hwmconf.presentation.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class FragmentAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments = new ArrayList<>();
    private List<CharSequence> titles = new ArrayList<>();

    public FragmentAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    /**
     * Copies both lists into the adapter, so neither may be null, and one title per fragment is
     * expected. No notify call is made here.
     */
    public void setData(List<Fragment> fragments, List<CharSequence> titles) {
        this.fragments.clear();
        this.fragments.addAll(fragments);

        this.titles.clear();
        this.titles.addAll(titles);
    }

    /**
     * Positions outside the fragment range are ignored. A valid position replaces its title and
     * notifies the pager.
     */
    public void setTitle(int position, String title) {
        if (position < 0 || position >= fragments.size()) {
            return;
        }

        titles.set(position, title);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

}

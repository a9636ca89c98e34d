/*
 * Fragment-backed ViewPager2 adapter that also labels each TabLayout tab for its page position
 * through bindTab, which TabViewPager2Layout calls while linking tabs to pages.
 */
package com.huawei.hwmconf.presentation.view.component.tabviewpager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.google.android.material.tabs.TabLayout;

public abstract class TabPager2Adapter extends FragmentStateAdapter {

    public TabPager2Adapter(@NonNull Fragment fragment) {
        super(fragment);
    }

    public abstract void bindTab(TabLayout.Tab tab, int position);
}

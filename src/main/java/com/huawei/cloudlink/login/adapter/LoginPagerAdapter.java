/*
 * Supplies a ViewPager with a fixed list of ready-made views. Each page is the list element at its
 * position, added to the container unchanged and returned as its own key, so isViewFromObject is a
 * plain identity check. A null list gives zero pages.
 */
package com.huawei.cloudlink.login.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class LoginPagerAdapter extends PagerAdapter {
    private List views;

    public LoginPagerAdapter(List<View> views) {
        this.views = views;
    }

    @Override
    public int getCount() {
        return views == null ? 0 : views.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container , int position) {
        View view = (View) views.get (position);
        container.addView (view);
        return view;
    }

}

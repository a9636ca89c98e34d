/*
 * Compound view that inflates a tab strip, a split line and a ViewPager2, and links tabs to pages
 * with a TabLayoutMediator that is attached and detached with the window. Tab labels come from the
 * adapter's bindTab, but only when the adapter is a TabPager2Adapter. The registered
 * PageSelectedListener hears only user-driven changes: tab clicks, or page selections made while a
 * swipe is in progress. Programmatic setCurrentItem calls are not reported.
 * TabLayoutMediator.attach needs the pager to already have an adapter, so setAdapter should run
 * before the view reaches a window.
 */
package com.huawei.hwmconf.presentation.view.component.tabviewpager;

import com.huawei.CloudLink.R;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import unnamed.ViewIds;

public class TabViewPager2Layout extends LinearLayout {

    private TabLayout tabLayout;

    private ViewPager2 viewPager;

    private TabLayoutMediator mediator;

    private View splitLine;

    /**
     * Set when a swipe starts and cleared only at idle, so it stays true through the settling
     * phase that follows a drag.
     */
    private boolean dragging;

    private PageSelectedListener pageListener;

    public TabViewPager2Layout(Context context) {
        super(context);
        initViews();
    }

    public TabViewPager2Layout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public TabViewPager2Layout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        inflate(getContext(), R.layout.hwmconf_view_pager_tabs_layout, this);
        tabLayout = findViewById(ViewIds.pager_tabs_layout);
        splitLine = findViewById(ViewIds.splitting_line);
        viewPager = findViewById(ViewIds.ViewPager2_layout);
        // The mediator is only created here; attaching happens in onAttachedToWindow.
        mediator = new TabLayoutMediator(tabLayout, viewPager, this::bindTabView);
        registerPageCallback();
    }

    private void registerPageCallback() {
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrollStateChanged(int state) {
                switch (state) {
                    case ViewPager2.SCROLL_STATE_DRAGGING:
                        dragging = true;
                        break;
                    case ViewPager2.SCROLL_STATE_IDLE:
                        dragging = false;
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onPageSelected(int position) {
                // Filters out selections caused by setCurrentItem or by a tab click. A tab click
                // is reported separately by onTabClicked, so it is not reported twice.
                if (dragging && (pageListener != null)) {
                    pageListener.onPageSelected2(position);
                }
            }
        });
        // Over-scroll is turned off here because this runs once, right after the pager is found.
        disableOverScroll();
    }

    private void onTabClicked(int pos, View v) {
        if (pageListener != null) {
            pageListener.onPageSelected2(pos);
        }
    }

    private void bindTabView(TabLayout.Tab tab, int position) {
        if (viewPager.getAdapter() instanceof TabPager2Adapter) {
            ((TabPager2Adapter) viewPager.getAdapter()).bindTab(tab, position);
            // The mediator calls this each time it repopulates the tabs, so the click listener is
            // set again with the position captured at that time.
            tab.view.setOnClickListener(v -> onTabClicked(position, v));
        }
    }

    private void selectItem(int position, boolean smoothScroll) {
        if (viewPager != null) {
            viewPager.setCurrentItem(position, smoothScroll);
        }
    }

    private void disableOverScroll() {
        if (viewPager == null) {
            return;
        }
        // ViewPager2 keeps its internal RecyclerView as its first child, and over-scroll is
        // disabled on that view.
        View view = viewPager.getChildAt(0);
        if (view instanceof RecyclerView) {
            view.setOverScrollMode(View.OVER_SCROLL_NEVER);
        }
    }

    public RecyclerView.Adapter<?> getAdapter() {
        return this.viewPager.getAdapter();
    }

    public void updateTabVisibility() {
        if (viewPager.getAdapter() != null) {
            // With 1 page, the tabs and split line are hidden; with 3 pages they are shown and the
            // offscreen limit is 3, which keeps every page alive. Math.max guards the 0-item case,
            // because ViewPager2 rejects a limit of 0.
            boolean canScroll = viewPager.getAdapter().getItemCount() > 1;
            tabLayout.setVisibility(canScroll ? VISIBLE : GONE);
            splitLine.setVisibility(canScroll ? VISIBLE : GONE);
            viewPager.setOffscreenPageLimit(Math.max(1, viewPager.getAdapter().getItemCount()));
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mediator != null) {
            mediator.attach();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mediator != null) {
            mediator.detach();
        }
    }

    /**
     * Visibility is refreshed only here, so callers must call updateTabVisibility themselves after
     * the page count changes.
     */
    public void setAdapter(TabPager2Adapter adapter) {
        viewPager.setAdapter(adapter);
        updateTabVisibility();
    }

    public void setCurrentItem(int position, boolean smoothScroll) {
        if (viewPager == null) {
            return;
        }
        // Posting queues the selection behind work already queued on the pager, such as layout
        // after setAdapter. Because no drag is in progress, the listener is not notified.
        viewPager.post(() -> selectItem(position, smoothScroll));
    }

    public void setOnPageChangeListener(@NonNull PageSelectedListener listener) {
        pageListener = listener;
    }

    /**
     * Receives the position of a page the user chose by tapping a tab or swiping.
     */
    public interface PageSelectedListener {

        void onPageSelected2(int position);
    }
}

/*
 * Horizontal breadcrumb bar that keeps a list of Crumb objects and rebuilds one BreadCrumbsItem
 * per crumb whenever a render is scheduled. pushTab adds a crumb and schedules a render on the
 * main thread through RxJava. appendTab, clearTabs and reverseTabs only change the list, so their
 * effect shows at the next scheduled render. Each render numbers the crumbs, marks the final one
 * as last and registers this view as the item callback. A click then trims the list after the
 * clicked crumb, re-renders and passes the crumb to the TabListener, while updateScroll pads the
 * row and scrolls to its end when it is wider than the screen.
 */
package com.huawei.contact.view;

import com.huawei.CloudLink.R;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.HwmconfResourceIds;
import unnamed.FailureCallback;
import unnamed.ErrorLogHelper;
import unnamed.DisplayUtils;

/**
 * 面包屑目录
 */
public class BreadCrumbsView extends FrameLayout implements FailureCallback {
    private HorizontalScrollView scrollView;

    private static final String TAG = BreadCrumbsView.class.getSimpleName();

    private LinearLayout crumbLayout;

    private TabListener tabListener;

    /**
     * The row is built from this list; the item views are discarded and recreated from it on each
     * render.
     */
    private List<Crumb> tabs = new ArrayList<>();

    private Context context;

    public BreadCrumbsView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    public BreadCrumbsView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public BreadCrumbsView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public BreadCrumbsView(Context context) {
        super(context);
        initView(context);
    }

    private void addTab(Crumb crumb) {
        tabs.add(crumb);
        scheduleRender();
    }

    /**
     * 宽度超出屏幕则滚动至尾部，否则不滚动
     */
    private void updateScroll() {
        // Widths are summed before the spacers are added; the extra 32 dp covers the two 16 dp
        // spacers.
        int count = crumbLayout.getChildCount();
        int sum = 0;
        for (int i = 0; i < count; i++) {
            View child = crumbLayout.getChildAt(i);
            child.measure(0, 0);
            sum += child.getMeasuredWidth();
        }
        sum = (int) (sum + DisplayUtils.getSystemDensity() * 32);
        // 实际屏幕宽
        int width = DisplayUtils.getRealSizeWidth(context);
        final View spacer = new View(context);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        params.width = (int) (DisplayUtils.getSystemDensity() * 16);
        spacer.setLayoutParams(params);

        final View trailerSpacer = new View(context);
        ViewGroup.LayoutParams trailerParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        trailerParams.width = (int) (DisplayUtils.getSystemDensity() * 16);
        trailerSpacer.setLayoutParams(trailerParams);
        // The leading spacer is always added at index 0. The trailing one is skipped when there is
        // a single crumb, and that case returns before any scrolling.
        crumbLayout.addView(trailerSpacer, 0);
        if (params.width > 0) {
            if (count == 1) {
                return;
            }
            crumbLayout.addView(spacer);
        }

        // At density 3, crumbs of 400, 500 and 600 px give 1500 + 96 = 1596, so on a 1080 px
        // screen the row scrolls 516 px; a row that fits is not scrolled.
        if (width >= sum) {
            return;
        } else {
            // 滚动距离
            final int v = sum - width;
            // Posting defers the scroll to a later message, after the children just added have
            // been laid out.
            scrollView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    scrollView.smoothScrollTo(v, 0);
                }
            }, 0);
        }
    }

    private void initView(Context context) {
        this.context = context;
        View layout = View.inflate(context, R.layout.hwmconf_breadcrumbs_container, null);
        crumbLayout = layout.findViewById(HwmconfResourceIds.hwmconf_breadcrombs_layout);
        scrollView = layout.findViewById(HwmconfResourceIds.horizontalscrollview);
        scrollView.setScrollBarSize(0);
        addView(layout);
    }

    private void renderTabs(Boolean value) {
        // Full rebuild: index and last are rewritten on every crumb, so the values a click reports
        // come from the most recent render.
        crumbLayout.removeAllViews();
        int size = tabs.size();
        for (int i = 0; i < size; i++) {
            Crumb tab = tabs.get(i);
            BreadCrumbsItem item = new BreadCrumbsItem(context);
            tab.setIndex(i);
            tab.setLast(i == (size - 1));
            item.setTabDept(tab);
            item.setBreadCrumbsItemCallback(this);
            item.measure(0, 0);
            crumbLayout.addView(item);
        }

        updateScroll();
    }

    private static void logError(Throwable throwable) {
        ErrorLogHelper.logWarning(TAG, throwable.toString());
    }

    private void scheduleRender() {
        // Even on the main thread the render runs later, not inline. Each call schedules its own
        // full rebuild, and errors are only logged.
        Observable.just(true).observeOn(AndroidSchedulers.mainThread())
                .subscribe(value -> renderTabs(value), throwable -> logError(throwable));
    }

    public void pushTab(String title, String key) {
        Crumb tab = new Crumb();
        tab.setTitle(title);
        tab.setKey(key);
        addTab(tab);
    }

    public void clearTabs() {
        // The existing item views stay on screen until the next render.
        tabs.clear();
    }

    public void appendTab(String title, String key) {
        Crumb tab = new Crumb();
        tab.setTitle(title);
        tab.setKey(key);
        // No render is scheduled here, so the row changes only at the next pushTab or crumb click.
        tabs.add(tab);
    }

    public void reverseTabs() {
        if (tabs == null) {
            return;
        }
        Collections.reverse(tabs);
    }

    /**
     * Keeps the crumbs up to and including the clicked index. For example, clicking index 1 of 4
     * keeps indices 0 and 1. The later crumbs are removed from the list in place.
     */
    @Override
    public void onSuccess(Object value) {
        if (value instanceof Crumb) {
            Crumb tab = (Crumb) value;
            int size = tab.getIndex();
            // 删除当前组织后面的面包屑
            if (size >= 0 && (size + 1) <= tabs.size()) {
                tabs.subList(size + 1, tabs.size()).clear();
                scheduleRender();
                tabListener.onTabSelected(tab);
            }
        }
    }

    @Override
    public void onFailed(int code, String msg) {
    }

    public void setOnTabListener(TabListener tabListener) {
        this.tabListener = tabListener;
    }

    /**
     * 每个目录
     */
    public static class Crumb {
        private String title;

        private String key;

        /**
         * Set by renderTabs to the crumb's position in the list.
         */
        private int index;

        private boolean last = false;

        public String getKey() {
            return key;
        }

        public String getTitle() {
            return title;
        }

        public int getIndex() {
            return index;
        }

        public boolean isLast() {
            return last;
        }

        public void setLast(boolean value) {
            this.last = value;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setIndex(int index) {
            this.index = index;
        }
    }

    /**
     * 面包屑点击监听
     */
    public interface TabListener {
        /**
         * onTabSelected
         *
         * @param crumb crumb
         */
        void onTabSelected(Crumb crumb);
    }
}

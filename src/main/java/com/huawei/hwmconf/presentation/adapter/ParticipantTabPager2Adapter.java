/*
 * Backs a tab pager of attendee lists with a thread-safe list of BaseAttendeeFragment pages.
 * addFragment, removeFragment and setFragments change that list and then send the matching insert,
 * remove or full-refresh notification. getItemId and containsItem both use each fragment's
 * hashCode as its id, so the pager can tell whether a fragment it holds is still in the list.
 * bindTab hands each tab to its fragment's onTabSelected. Out-of-range positions are logged and
 * given a fallback instead of throwing.
 */
package com.huawei.hwmconf.presentation.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.huawei.hwmchat.view.adapter.ScreenSlidePagerAdapter;
import com.huawei.hwmconf.presentation.view.attendeeslist.BaseAttendeeFragment;
import com.huawei.hwmconf.presentation.view.component.tabviewpager.TabPager2Adapter;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.ErrorLogHelper;

/**
 *  Tab+tabPager2 参会人列表tab页面
 */
public class ParticipantTabPager2Adapter extends TabPager2Adapter {

    private static final String TAG = ScreenSlidePagerAdapter.class.getSimpleName();
    /**
     * A copy-on-write list, so the loops in containsItem and indexOfFragment run over a snapshot
     * and do not throw if the list changes on another thread.
     */
    private final List<Fragment> fragments = new CopyOnWriteArrayList<>();

    public ParticipantTabPager2Adapter(@NonNull Fragment fragment) {
        super(fragment);
    }

    @Override
    public boolean containsItem(long itemId) {
        for (Fragment fragment : fragments) {
            if (fragment != null && fragment.hashCode() == itemId) {
                return true;
            }
        }
        return false;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // An out-of-range position gets a new blank Fragment instead of an
        // IndexOutOfBoundsException.
        if (position < 0 || position >= fragments.size()) {
            ErrorLogHelper.logWarning(TAG, " ArrayIndexOutOfBounds, create default fragment. ");
            return new Fragment();
        }
        return fragments.get(position);
    }

    @Override
    public void bindTab(TabLayout.Tab tab, int position) {
        // The cast below holds because addFragment and setFragments are the only ways in, and both
        // accept only BaseAttendeeFragment.
        if (position < 0 || position >= fragments.size()) {
            ErrorLogHelper.logWarning(TAG, "onConfigureTab ArrayIndexOutOfBounds.");
            return;
        }
        ((BaseAttendeeFragment)fragments.get(position)).onTabSelected(tab);
    }

    /**
     * 根据下标获取fragment
     * @param index 下标
     */
    @Nullable
    public Fragment getFragmentAt(int index) {
        if (index < 0 || index >= fragments.size()) {
            ErrorLogHelper.logWarning(TAG, " ArrayIndexOutOfBounds, return null. ");
            return null;
        }
        return fragments.get(index);
    }

    /**
     * 查询fragment是否已添加
     * @param fragment fragment
     * @return 存在返回下标， 不存在-1
     */
    public int indexOfFragment(Fragment fragment) {
        for (int i = 0; i < fragments.size(); i++) {
            if (fragment.equals(fragments.get(i))) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 在指定index位置添加fragment
     * @param index 下标
     * @param fragment fragment
     * @return 添加成功返回true， 添加失败返回false
     */
    public boolean addFragment(int index, BaseAttendeeFragment fragment) {
        // A fragment already in the list is not added a second time; the call returns false and
        // sends no notification.
        if (fragments.contains(fragment)) {
            return false;
        }
        // An index past the end appends instead. For example, with 2 pages and index 5, the
        // fragment goes to position 2 and that position is notified. A negative index makes add
        // throw.
        if (index > fragments.size()) {
            fragments.add(fragment);
            index = fragments.size() - 1;
        } else {
            fragments.add(index, fragment);
        }
        notifyItemRangeInserted(index, 1);
        return true;
    }

    public boolean addFragment(BaseAttendeeFragment fragment) {
        return addFragment(fragments.size(), fragment);
    }

    public boolean removeFragment(BaseAttendeeFragment fragment) {
        // The index is found before removal so the notification carries the page's old position.
        int index = indexOfFragment(fragment);
        boolean result = false;
        if (index >= 0) {
            result = fragments.remove(fragment);
            notifyItemRemoved(index);
        }
        return result;
    }

    public void setFragments(Collection<? extends BaseAttendeeFragment> collection) {
        // Replaces every page and follows with a full refresh.
        fragments.clear();
        fragments.addAll(collection);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }

    @Override
    public long getItemId(int position) {
        // Uses the fragment's hashCode as the stable id that containsItem checks; -1 is returned
        // for an out-of-range position.
        if (position >= 0 && position < fragments.size()) {
            return fragments.get(position).hashCode();
        } else {
            ErrorLogHelper.logWarning(TAG, "getItemId ArrayIndexOutOfBounds.");
            return -1;
        }
    }
}

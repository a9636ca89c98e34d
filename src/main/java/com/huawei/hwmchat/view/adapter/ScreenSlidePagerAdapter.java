/*
 * Serves a list of fragments as the pages of a ViewPager2 hosted by the private chat select
 * fragment. Each page's id is its fragment's hashCode, and containsItem searches the current list
 * for that id. This lets FragmentStateAdapter tell which pages still exist after setFragments
 * replaces the list.
 */
package com.huawei.hwmchat.view.adapter;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.huawei.hwmchat.view.fragment.PrivateChatSelectFragment;

import java.util.ArrayList;
import java.util.List;

import unnamed.ErrorLogHelper;

/**
 * 参会人列表滑动Adapter
 */
public class ScreenSlidePagerAdapter extends FragmentStateAdapter {
    private static final String TAG = ScreenSlidePagerAdapter.class.getSimpleName();

    private final List<Fragment> fragments = new ArrayList<>();

    /**
     * 构造方法
     *
     * @param privateChatSelectFragment 调用者 fragment
     * @param fragments fragment列表
     */
    public ScreenSlidePagerAdapter(PrivateChatSelectFragment privateChatSelectFragment,
                                   List<Fragment> fragments) {
        super(privateChatSelectFragment);
        setFragments(fragments);
    }

    @Override
    public boolean containsItem(long itemId) {
        for (Fragment fragment : fragments) {
            // Must match getItemId, since both use the fragment's hashCode.
            if (fragment != null && fragment.hashCode() == itemId) {
                return true;
            }
        }
        return false;
    }

    @Override
    public Fragment createFragment(int position) {
        // 非预期issue日志捕获
        if (fragments.size() <= position) {
            // A position past the end of the list yields a blank fragment instead of throwing.
            ErrorLogHelper.logWarning(TAG, " ArrayIndexOutOfBounds, create default fragment. ");
            return new Fragment();
        }
        return fragments.get(position);
    }

    /**
     * 设置fragment列表
     *
     * @param fragments fragment 列表
     */
    public void setFragments(List<Fragment> fragments) {
        // Copies the entries, so later changes to the caller's list do not alter the pages; a null
        // list leaves the pager empty. The pager is not notified here.
        this.fragments.clear();
        if (fragments != null) {
            this.fragments.addAll(fragments);
        }
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }

    @Override
    public long getItemId(int position) {
        // Uses the same hashCode id that containsItem checks.
        return fragments.get(position).hashCode();
    }
}

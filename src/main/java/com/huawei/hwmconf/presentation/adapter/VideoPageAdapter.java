/*
 * Supplies the pages of the meeting screen's ViewPager. The first pages are fixed "main" fragments
 * such as large video, shared data, speaker, waiting room or webinar. After them come gallery
 * pages, one per AttendeePage, unless ignoreGalleryPage hides them. A position below
 * mainFragments.size() maps into mainFragments; any higher position maps into galleryFragments,
 * whose entries are created lazily in getItem or ahead of time by preloadGalleryPage. The switch
 * methods, initViewPager and refreshViewPager rebuild these collections and then call
 * notifyDataSetChanged. getItemPosition returns each BaseFragment's stored state, so
 * resetFragmentState can force pages to be recreated and refreshGalleryFragment can keep them.
 * setViewPager must be called before any method that reads viewPager.
 */
package com.huawei.hwmconf.presentation.adapter;

import android.os.Parcelable;
import android.util.Log;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.huawei.hwmconf.presentation.ConfUIConfig;
import com.huawei.hwmconf.presentation.view.fragment.AttendeeWaitingBeforeConfFragment;
import com.huawei.hwmconf.presentation.view.fragment.AttendeeWaitingRoomFragment;
import com.huawei.hwmconf.presentation.view.fragment.AudienceSpeakerFragment;
import com.huawei.hwmconf.presentation.view.fragment.BaseFragment;
import com.huawei.hwmconf.presentation.view.fragment.DataFragment;
import com.huawei.hwmconf.presentation.view.fragment.GalleryVideoFragment;
import com.huawei.hwmconf.presentation.view.fragment.LargeVideoFragment;
import com.huawei.hwmconf.presentation.view.fragment.LiveWebinarFragment;
import com.huawei.hwmconf.presentation.view.fragment.WaitingRoomFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ErrorLogHelper;
import unnamed.AttendeePage;
import unnamed.GalleryLayoutType;
import unnamed.PageFactory2;
import unnamed.ShareStateFlags;
import unnamed.ShareStateUtil;

/**
 * 会议主页面viewpager适配器
 *
 */
public class VideoPageAdapter extends FragmentStatePagerAdapter implements PageFactory2 {

    private static final String TAG = "VideoPageAdapter";

    /**
     * Fixed pages, which occupy pager positions 0 to size()-1.
     */
    private final List<Fragment> mainFragments;
    /**
     * Keyed by absolute pager position, not by gallery index: key = gallery index +
     * mainFragments.size() at the time the entry is created.
     */
    private final Map<Integer, GalleryVideoFragment> galleryFragments;
    /**
     * One AttendeePage per gallery page; the page for pager position p is at index p -
     * mainFragments.size().
     */
    private final List<AttendeePage> galleryInfoList;
    /**
     * Last position handled by onPageSelected, used to tell whether the user swiped forward or
     * backward.
     */
    private int currentPage;

    private LargeVideoFragment largeVideoFragment;
    private DataFragment dataFragment;

    private AudienceSpeakerFragment audienceSpeakerFragment;
    private GalleryLayoutType galleryVideoMode;

    private ViewPager viewPager;
    /**
     * When true, getTotalCount counts only main pages and every gallery lookup is skipped,
     * although galleryInfoList may still hold data.
     */
    private boolean ignoreGalleryPage = false;

    public VideoPageAdapter(FragmentManager fm) {
        super(fm);
        this.mainFragments = new ArrayList<>();
        this.galleryFragments = new HashMap<>();
        this.galleryInfoList = new ArrayList<>();
        // The large video fragment exists from construction, so getItemPosition and
        // resetFragmentState can use it before any page is built.
        largeVideoFragment = getLargeVideoFragment();
    }

    /**
     * Leaves ignoreGalleryPage and the cached large video, data and speaker fragments untouched;
     * only releaseFragments drops those.
     */
    private void clearData() {
        this.mainFragments.clear();
        this.galleryInfoList.clear();
        this.galleryFragments.clear();
        currentPage = 0;
    }

    /**
     * Converts the pager's 0-based item to a 1-based number, so item 0 gives 1.
     */
    private int getCurrentPagePosition() {
        return this.viewPager.getCurrentItem() + 1;
    }

    private AudienceSpeakerFragment getAudienceSpeakerFragment() {
        if (audienceSpeakerFragment == null) {
            audienceSpeakerFragment = AudienceSpeakerFragment.newInstance();
        }
        return audienceSpeakerFragment;
    }

    private DataFragment getDataFragment() {
        if (dataFragment == null) {
            dataFragment = DataFragment.newInstance();
        }
        return dataFragment;
    }

    /**
     * Returns null past the page count, for hidden gallery pages, and for gallery pages not
     * created yet, so callers must check the result.
     */
    private Fragment getFragment(int position) {
        Fragment fragment = null;
        if (position < mainFragments.size()) {
            fragment = mainFragments.get(position);
        } else if (!ignoreGalleryPage && position < getTotalCount()) {
            fragment = galleryFragments.get(position);
        } else {
            ErrorLogHelper.logDebug(TAG, "ignoreGalleryPage : " + ignoreGalleryPage +
                    " position : " + position + " size : " + getTotalCount());
        }

        return fragment;
    }

    private LargeVideoFragment getLargeVideoFragment() {
        if (largeVideoFragment == null) {
            largeVideoFragment = LargeVideoFragment.createInstance();
        }
        return largeVideoFragment;
    }

    /**
     * Example: 2 main pages and 3 attendee pages give 5; with ignoreGalleryPage set the same data
     * gives 2.
     */
    private int getTotalCount() {
        if (ignoreGalleryPage) {
            return mainFragments.size();
        }
        return mainFragments.size() + galleryInfoList.size();
    }

    /**
     * Builds a gallery fragment before the user reaches that page. Example: with 1 main page,
     * position 3 reads galleryInfoList[2]. Main positions, hidden galleries, positions past the
     * end and pages already in the map are left alone.
     */
    private void preloadGalleryPage(int position) {
        if (position < mainFragments.size() || ignoreGalleryPage) {
            ErrorLogHelper.logDebug(TAG, "no need to preload " + position);
            return;
        }

        // 画廊模式会提前预加载分页数据
        if (position < getTotalCount()) {
            if (!galleryFragments.containsKey(position)) {
                final AttendeePage gf = galleryInfoList.get(position - mainFragments.size());
                final GalleryVideoFragment fragment = GalleryVideoFragment.newInstance(gf.getItems(),
                        gf.getTotal(), galleryVideoMode);
                galleryFragments.put(position, fragment);
            }
        } else {
            ErrorLogHelper.logDebug(TAG, "no need to preload out of size ");
        }
    }

    /**
     * Reuses an existing gallery fragment instead of creating a new one. It swaps in the new
     * attendees and layout, then stores the fragment under targetIndex, which may differ from its
     * old key. A null fragment leaves the map unchanged.
     */
    private void refreshGalleryFragment(GalleryVideoFragment fragment, AttendeePage gf, int pagerNo, int targetIndex,
                                        GalleryLayoutType galleryLayoutType) {
        // 刷新当前需要展示的Page页面
        if (fragment != null) {
            final List attendees = gf.getItems();
            ErrorLogHelper.logDebug(TAG, " refreshViewPager  pagerNo: " + pagerNo);
            // getItemPosition returns the fragment's state, so the pager keeps this fragment
            // attached instead of recreating it.
            fragment.setState(POSITION_UNCHANGED);
            fragment.updatePagerInfo(attendees, galleryLayoutType);
            // 将新的Fragment添加到列表中
            galleryFragments.put(targetIndex, fragment);
        }
    }

    private void setVideoData(GalleryLayoutType layoutType) {
        this.galleryVideoMode = layoutType;
        // Appends to whatever the caller left in mainFragments, so callers clear or prefill the
        // list first to fix the order.
        mainFragments.add(getLargeVideoFragment());
        ignoreGalleryPage = false;
        ErrorLogHelper.logDebug(TAG, " setVideoData end and mainFragments size = "
                + mainFragments.size());
        notifyDataSetChanged();
    }

    /**
     * Produces the data page at position 0 and large video at position 1, with gallery pages shown
     * after them.
     */
    private void switchDataConfFragment() {
        ErrorLogHelper.logDebug(TAG, " switchDataConfFragment");
        resetFragmentState();
        mainFragments.clear();
        mainFragments.add(getDataFragment());
        this.setVideoData(GalleryLayoutType.FOUR_VIDEO_CONTAINS_SELF);
    }

    /**
     * Shows only the data page. Gallery data is kept but hidden, and a later switch that clears
     * ignoreGalleryPage shows it again.
     */
    private void switchOnlyDataConf() {
        ErrorLogHelper.logDebug(TAG, " switchOnlyDataConf ");
        resetFragmentState();
        mainFragments.clear();
        mainFragments.add(getDataFragment());
        ignoreGalleryPage = true;
        notifyDataSetChanged();
    }

    /**
     * Unlike the other switches, this one also drops all gallery data. Webinar audience members
     * get the speaker page in place of large video.
     */
    public void switchOnlyLargeVideo() {
        ErrorLogHelper.logDebug(TAG, " switchOnlyLargeVideo isAudience: " + ConfUIConfig.getInstance().isWebinarAudience());
        clearData();
        if (ConfUIConfig.getInstance().isWebinarAudience()) {
            mainFragments.add(getAudienceSpeakerFragment());
        } else {
            mainFragments.add(getLargeVideoFragment());
        }
        ignoreGalleryPage = true;
        notifyDataSetChanged();
    }

    public void switchOnlyLiveWebinar() {
        ErrorLogHelper.logDebug(TAG, " switchOnlyLiveWebinar ");
        // A new fragment is created on every call, and the gallery data stays in place behind
        // ignoreGalleryPage.
        mainFragments.clear();
        mainFragments.add(LiveWebinarFragment.newInstance());
        ignoreGalleryPage = true;
        notifyDataSetChanged();
    }

    public void switchOnlyWebinarAudienceWaitingRoom() {
        ErrorLogHelper.logDebug(TAG, " switchOnlyWebinarAudienceWaitingRoom ");
        mainFragments.clear();
        mainFragments.add(WaitingRoomFragment.newInstance());
        ignoreGalleryPage = true;
        notifyDataSetChanged();
    }

    public void switchVideoFragment() {
        ErrorLogHelper.logDebug(TAG, " switchVideoFragment ");
        // Reset comes before the list change so the old large video and data pages report
        // POSITION_NONE when notifyDataSetChanged runs inside setVideoData.
        resetFragmentState();
        mainFragments.clear();
        this.setVideoData(GalleryLayoutType.FOUR_VIDEO_CONTAINS_SELF);
    }

    /**
     * Any mode not listed here, such as 1 or 3, leaves the pages unchanged.
     */
    public void switchByMode(int mode) {
        switch (mode) {
            case 0:
                switchVideoFragment();
                break;
            case 2:
                switchDataConfFragment();
                break;
            case 4:
                switchOnlyDataConf();
                break;
            case 5:
                switchOnlyWebinarAudienceWaitingRoom();
                break;
            case 6:
                switchOnlyLiveWebinar();
                break;
            default:
                break;
        }
    }

    /**
     * 获取指定位置的页面
     *
     * @param position item position
     * @return ShareStateFlags
     */
    @Override
    public ShareStateFlags createPage(int position) {
        // Returns null when there are no main pages or the position is more than one past the end.
        if (mainFragments == null || mainFragments.size() == 0 || position > getTotalCount()) {
            return null;
        }

        // A position equal to the page count is clamped to the last page; with 3 pages, position 3
        // becomes 2.
        if (position == getTotalCount()) {
            position = position - 1;
        }

        if (position < mainFragments.size()) {
            Fragment fragment = mainFragments.get(position);
            if (fragment instanceof BaseFragment) {
                return (BaseFragment) fragment;
            }
        }

        // Also reached for main pages that are not BaseFragment; the map lookup then returns
        // whatever is stored under that key, which may be null.
        return galleryFragments.get(position);
    }

    public void clearAdapter() {
        ErrorLogHelper.logDebug(TAG, "[SvcConf_Key_Log] SvcPagerAdapter clear");
        this.clearData();
        notifyDataSetChanged();
    }

    /**
     * 释放相关fragment
     */
    public void releaseFragments() {
        // The pager is notified before the views are released, and nulling the fields makes the
        // lazy getters build fresh instances on next use.
        clearData();
        notifyDataSetChanged();
        if (largeVideoFragment != null) {
            largeVideoFragment.releaseViews();
            largeVideoFragment = null;
        }

        if (dataFragment != null) {
            dataFragment.releaseViews();
            dataFragment = null;
        }

        if (audienceSpeakerFragment != null) {
            audienceSpeakerFragment.releaseViews();
            audienceSpeakerFragment = null;
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ErrorLogHelper.logDebug(TAG, "  destroyItem  pos: " + position + " object: " + object);
        // After the pager destroys a gallery page, its map entry is removed so getItem builds a
        // new fragment when the page comes back; main fragments stay cached.
        super.destroyItem(container, position, object);
        if (!ignoreGalleryPage && position >= mainFragments.size()) {
            galleryFragments.remove(position);
        }
    }

    /**
     * Returns null when there are no pages, or when the current gallery page has no entry in the
     * map; in the second case it also logs a stack trace.
     */
    public Fragment getCurrentFragment() {
        if (getTotalCount() == 0) {
            return null;
        }
        final int currentPosition = viewPager.getCurrentItem();
        if (currentPosition < mainFragments.size()) {
            return mainFragments.get(currentPosition);
        }
        if (galleryFragments.containsKey(currentPosition)) {
            return galleryFragments.get(currentPosition);
        }
        ErrorLogHelper.logWarning(TAG, "failed get current GalleryFragment from map " + Log.getStackTraceString(new Throwable()));
        return null;
    }

    @Override
    public int getCount() {
        return getTotalCount();
    }

    /**
     * 获取Fragment
     *
     * @param position 给Fragment指定的位置
     * @return Fragment Fragment
     */
    @Override
    public Fragment getItem(int position) {
        // Out-of-range positions yield null, including negative ones.
        if (getTotalCount() == 0 || position >= getTotalCount() || position < 0) {
            return null;
        }
        if (position < mainFragments.size()) {
            return mainFragments.get(position);
        }
        if (galleryFragments.containsKey(position)) {
            return galleryFragments.get(position);
        }
        // 尚未创建的画廊分页在此创建
        int pagePosition = position - mainFragments.size();
        final AttendeePage gf = galleryInfoList.get(pagePosition);
        final GalleryVideoFragment fragment = GalleryVideoFragment.newInstance(gf.getItems(),
                gf.getTotal(), galleryVideoMode);
        galleryFragments.put(position, fragment);
        return fragment;
    }

    /**
     * 获取页面对象的位置
     *
     * @param object 页面对象
     * @return the int
     */
    @Override
    public int getItemPosition(Object object) {
        // Pages no longer in either collection return POSITION_NONE so the pager removes them.
        // While galleries are hidden, gallery fragments are treated as absent. Objects that are
        // not BaseFragment always return POSITION_NONE.
        if (object instanceof BaseFragment) {
            if (!mainFragments.contains(object) && (ignoreGalleryPage || !galleryFragments.containsValue(
                    object))) {
                ErrorLogHelper.logDebug(TAG, " Fragments not contains object: " + object);
                return POSITION_NONE;
            }
            ErrorLogHelper.logDebug(TAG, " getItemPosition: " + ((BaseFragment) object).getState() + " object: " + object);
            // 以Fragment当前状态值作为位置返回
            return ((BaseFragment) object).getState();
        }
        return POSITION_NONE;
    }

    /**
     * For webinar audience members there are no main pages, so the 1-based item number is
     * returned. Otherwise it returns the gallery page number, counting the large video page as 0.
     */
    public int getCurrentGalleryPosition() {
        if (ConfUIConfig.getInstance().isWebinarAudience()) {
            return getCurrentPagePosition();
        }
        int pagePosition = viewPager.getCurrentItem();
        // With the data page first, items 0 and 1 both map to 0 and item 3 maps to 2; without it,
        // item 2 maps to 2.
        if (getItem(0) instanceof DataFragment) {
            return pagePosition > 1 ? pagePosition - 1 : 0;
        }
        return pagePosition > 0 ? pagePosition : 0;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ErrorLogHelper.logDebug(TAG, " instantiateItem  pos: " + position);
        return super.instantiateItem(container, position);
    }

    /**
     * 初始化ViewPager
     *
     * @param attendeePages user list
     */
    public void initViewPager(List<AttendeePage> attendeePages, GalleryLayoutType layoutType) {
        ErrorLogHelper.logDebug(TAG, " initViewPager galleryVideoMode: " + layoutType);
        this.galleryVideoMode = layoutType;
        // Everything is cleared before the main pages are re-added, so repeated calls don't stack
        // pages.
        clearData();
        ignoreGalleryPage = false;

        // 非观众时添加大视频Fragment，共享中则先添加共享画面
        if (!ConfUIConfig.getInstance().isWebinarAudience()) {
            if (ShareStateUtil.isWatchingOrSharing()) {
                mainFragments.add((getDataFragment()));
            }
            mainFragments.add(getLargeVideoFragment());
        }

        // A null or empty list leaves only the main pages.
        if (attendeePages != null && attendeePages.size() > 0) {
            galleryInfoList.addAll(attendeePages);
        }
        notifyDataSetChanged();
    }

    public void notifyFragmentVisible(int position) {
        // Gallery pages that have not been created yet give null and are skipped.
        Fragment fragment = getFragment(position);
        if (fragment instanceof BaseFragment) {
            ((BaseFragment) fragment).onActivityRestarted();
        }
    }

    @Override
    public void notifyDataSetChanged() {
        ErrorLogHelper.logDebug(TAG, " notifyDataSetChanged ");
        super.notifyDataSetChanged();
    }

    public void onPageSelected(int position) {
        // A gallery page missing from the map gives null, and the method returns without
        // preloading.
        Fragment fragment = mainFragments.size() > position ? mainFragments.get(position) : galleryFragments.get(position);
        if (fragment == null || !(fragment instanceof BaseFragment)) {
            return;
        }

        ((BaseFragment) fragment).onViewPrepared();

        // Preloads one page further in the swipe direction. Example: moving from 2 to 3 preloads
        // 4, and moving from 2 to 1 preloads 0, which is a main page and so is skipped.
        if (position != currentPage) {
            // 翻页
            int targetPage = 0;
            if (position > currentPage) {
                // 向后翻页
                targetPage = position + 1;
            } else {
                // 向前翻页
                targetPage = position - 1;
            }
            currentPage = position;
            preloadGalleryPage(targetPage);
        }
    }

    /**
     * 更新ViewPager分页数据，并刷新当前画廊页
     *
     * @param attendeePages user list
     */
    public void refreshViewPager(List<AttendeePage> attendeePages, GalleryLayoutType layoutType) {
        ErrorLogHelper.logDebug(TAG, " start refreshViewPager galleryVideoMode: " + layoutType);

        this.galleryVideoMode = layoutType;

        // 刷新分页数据
        galleryInfoList.clear();
        // The swipe-direction tracking restarts from 0 after a refresh.
        currentPage = 0;
        // A null or empty list leaves ignoreGalleryPage as it was, so pages hidden by a switch
        // stay hidden.
        if (attendeePages != null && attendeePages.size() > 0) {
            galleryInfoList.addAll(attendeePages);
            ignoreGalleryPage = false;
        }

        // 刷新小画面资源
        int startIndex = viewPager.getCurrentItem();
        final int oldPagerNo = getCurrentGalleryPosition();
        AttendeePage gf;
        GalleryVideoFragment galleryVideoFragment = null;
        // Only a gallery page that already exists is reused; the large video page gives oldPagerNo
        // 0 and is skipped.
        if (oldPagerNo > 0 && galleryFragments.containsKey(startIndex)) {
            galleryVideoFragment = galleryFragments.get(startIndex);
        }
        // The data page survives only if it is currently first, so sharing state is carried over
        // from the old layout.
        if (getItem(0) instanceof DataFragment) {
            mainFragments.clear();
            mainFragments.add(getDataFragment());
        } else {
            mainFragments.clear();
        }
        // All gallery fragments are dropped; only the matched one is put back, and getItem
        // recreates the rest on demand.
        galleryFragments.clear();
        if (!ConfUIConfig.getInstance().isWebinarAudience()) {
            mainFragments.add(getLargeVideoFragment());
        }
        // Looks for the page whose getTotal() equals the old page number and re-keys the reused
        // fragment at its new position. Example: with 2 main pages, a match at i = 1 gets key 3.
        for (int i = 0; i < galleryInfoList.size(); i++) {
            gf = galleryInfoList.get(i);
            if (gf.getTotal() == oldPagerNo) {
                refreshGalleryFragment(galleryVideoFragment, gf, oldPagerNo, i + mainFragments.size(), layoutType);
                break;
            }
        }
        ErrorLogHelper.logDebug(TAG, " refreshViewPager end and mainFragments size =" + mainFragments.size());
        notifyDataSetChanged();
    }

    /**
     * 重置大小视频Fragment状态以刷新数据
     */
    public void resetFragmentState() {
        // getItemPosition returns POSITION_NONE for these, so the next notifyDataSetChanged
        // recreates these pages. Both getters create their fragment if it does not exist yet.
        getLargeVideoFragment().setState(POSITION_NONE);
        getDataFragment().setState(POSITION_NONE);

        // Gallery fragments get -2, the value of POSITION_NONE, so every gallery page that has
        // been created is recreated as well. Main positions in the scan simply find no map entry.
        if (!ignoreGalleryPage) {
            int pos = 0;
            int totalSize = getTotalCount();
            GalleryVideoFragment galleryVideoFragment = null;
            while (pos < totalSize) {
                galleryVideoFragment = galleryFragments.get(pos);
                if (galleryVideoFragment != null) {
                    galleryVideoFragment.setState(-2);
                }
                pos++;
            }
        }
    }

    @Override
    public Parcelable saveState() {
        ErrorLogHelper.logFatal(TAG, "VideoPageAdapter saveState return null");
        return null;
    }

    /**
     * Must be called before getCurrentFragment, getCurrentGalleryPosition, refreshViewPager or
     * onPageSelected paths that read the current item.
     */
    public void setViewPager(ViewPager vp) {
        this.viewPager = vp;
    }

    public void notifyFragmentHidden(int position) {
        // Pages that do not exist yet resolve to null and are skipped.
        Fragment fragment = getFragment(position);
        if (fragment instanceof BaseFragment) {
            ((BaseFragment) fragment).startMultiStreamScan();
        }
    }

    public void switchOnlyAttendeeWaitingBeforeConf() {
        ErrorLogHelper.logDebug(TAG, " switchOnlyAttendeeWaitingBeforeConf ");
        // A new fragment is created on every call; gallery data is kept but hidden.
        mainFragments.clear();
        mainFragments.add(AttendeeWaitingBeforeConfFragment.newInstance());
        ignoreGalleryPage = true;
        notifyDataSetChanged();
    }

    public void switchOnlyAttendeeWaitingRoom() {
        ErrorLogHelper.logDebug(TAG, " switchOnlyAttendeeWaitingRoom ");
        // Same pattern as the previous switch: a fresh fragment, with gallery pages hidden but not
        // cleared.
        mainFragments.clear();
        mainFragments.add(AttendeeWaitingRoomFragment.newInstance());
        ignoreGalleryPage = true;
        notifyDataSetChanged();
    }
}

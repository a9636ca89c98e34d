/*
 * Hosts a picker for the private chat target. It can show a meeting page and a waiting-room page
 * in a ViewPager2, labelled by a TabLayout. onCreateView builds the view only once, attaches the
 * presenter and then asks it to update the tabs. The ConfCallback2 methods onMuteChanged,
 * onRecordingChanged and onConfEnded each replace the pager's page list with both pages, the
 * waiting-room page only or the meeting page only, and show or hide the tabs to match. Back,
 * empty-area and background-colour events go to an optional PrivateChatListener set through
 * setListener, and onDestroy clears the presenter's target.
 */
package com.huawei.hwmchat.view.fragment;

import com.huawei.CloudLink.R;

import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.huawei.hwmchat.view.adapter.ScreenSlidePagerAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ChatSelectType;
import unnamed.ConfCallback2;
import unnamed.HwmconfStringIds;
import unnamed.AppContextUtils;
import unnamed.ErrorLogHelper;
import unnamed.ToastHelper;
import unnamed.DisplayUtils;
import unnamed.PrivateChatSelectPresenter;
import unnamed.ViewIds;

/**
 * 私聊选择人界面
 *
 */
public class PrivateChatSelectFragment extends Fragment implements ConfCallback2 {
    private View rootView;
    private TabLayout tabLayout;

    private PrivateChatListener listener;
    public PrivateChatSelectFragment() {
        ErrorLogHelper.logError("PrivateChatSelectFragment", " new PrivateChatSelectFragment ");
    }

    private final PrivateChatSelectPresenter presenter = new PrivateChatSelectPresenter();
    private ScreenSlidePagerAdapter pagerAdapter;
    private TabLayoutMediator tabLayoutMediator;
    private RelativeLayout selectLayout;
    private View emptyView;
    /**
     * Titles are read by tab position: index 0 labels the meeting page and index 1 the
     * waiting-room page, the same order onMuteChanged gives the pages.
     */
    private final List<String> tabTitles = new ArrayList<String>() {{
        add(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_chat_conf));
        add(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_chat_waitingroom));
    }};

    /**
     * Each page fragment is created once with this object and reused every time the page list is
     * rebuilt, so switching between one and two pages keeps the same fragment instances.
     */
    private final Map<ChatSelectType, Fragment> fragmentsByType = new HashMap<ChatSelectType, Fragment>() {{
        put(ChatSelectType.MEETING_PRIVATE_CHAT, new MeetingChatSelectFragment());
        put(ChatSelectType.WAITING_PRIVATE_CHAT, new WaitingRoomChatSelectFragment());
    }};

    private String getTabTitle(int position) {
        // A position past the end of the title list gets an empty label instead of an
        // IndexOutOfBoundsException.
        if (tabTitles.size() <= position) {
            return "";
        }
        return tabTitles.get(position);
    }
    private void configureTab(TabLayout.Tab tab, int position) {
        if (tab == null) {
            return;
        }
        tab.setText(getTabTitle(position));
        // Each tab has long-press disabled and, from API 26 where setTooltipText exists, its
        // tooltip removed, so holding a tab shows no popup.
        tab.view.setLongClickable(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            tab.view.setTooltipText(null);
        }
    }
    private void selectWaitingTabIfNeeded() {
        // This only acts when both tabs exist, because with one tab there is no index 1 to select.
        if (tabLayout.getTabCount() <= 1) {
            return;
        }

        // When the presenter reports the current target as invalid, the waiting-room tab (index 1)
        // is selected instead of the default first tab.
        if (presenter.isPrivateChatTargetInvalid()) {
            tabLayout.getTabAt(1).select();
        }
    }

    public static PrivateChatSelectFragment newInstance() {
        final PrivateChatSelectFragment privateChatSelectFragment = new PrivateChatSelectFragment();
        ErrorLogHelper.logError("PrivateChatSelectFragment", " newInstance privateChatSelectFragment " +  privateChatSelectFragment);
        return privateChatSelectFragment;
    }

    private void updateTopMargin() {
        if (selectLayout == null) {
            return;
        }
        RelativeLayout.LayoutParams topParams = (RelativeLayout.LayoutParams) selectLayout.getLayoutParams();
        // The margin is reset to zero first, so landscape ends with no top margin and only
        // portrait is pushed below the status bar.
        topParams.topMargin = 0;
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            topParams.topMargin = DisplayUtils.getStatusBarHeight(getContext());
        }
        selectLayout.setLayoutParams(topParams);
    }

    public void setNavigationBackgroundColor(int colorResId) {
        ErrorLogHelper.logError("PrivateChatSelectFragment", " setNavigationBackgroundColor: " + colorResId);
        // Nothing happens while the fragment is not added, because getResources() throws
        // IllegalStateException without a host; selectLayout is null until onCreateView has run.
        if (isAdded()) {
            if (selectLayout != null) {
                selectLayout.setBackgroundColor(getResources().getColor(colorResId));
            }
            if (this.listener != null) {
                listener.setBackgroundColor(colorResId);
            }
        }
    }

    @Override
    public void onConfStatus(String msg, int yMove, int gravity) {
        // The message is shown as a multi-line, non-ellipsized toast with no icon, shifted
        // vertically by yMove and placed by gravity, and built on the application context.
        ToastHelper.getInstance().setContext(AppContextUtils.getApplication()).setText(msg).setSingleLineText(false).setEllipsize(null).setImageResId(0).setOffsetY(yMove).setGravity(gravity).show();
    }

    @Override
    public void onConfJoined() {
        if (listener != null) {
            // A joined conference closes this picker through the same listener path as the back
            // button.
            listener.onBackClick2();
        }
    }

    @Override
    public void onMuteChanged() {
        // The meeting page is put first and the waiting-room page second, matching tabTitles.
        final List<Fragment> fragments = new ArrayList<>();
        Fragment fragment = fragmentsByType.get(ChatSelectType.MEETING_PRIVATE_CHAT);
        fragments.add(fragment);
        fragment = fragmentsByType.get(ChatSelectType.WAITING_PRIVATE_CHAT);
        fragments.add(fragment);
        pagerAdapter.setFragments(fragments);
        pagerAdapter.notifyDataSetChanged();
        tabLayout.setVisibility(View.VISIBLE);
        // TabLayoutMediator.attach throws if it is already attached, so repeated two-page updates
        // must skip it.
        if (!tabLayoutMediator.isAttached()) {
            tabLayoutMediator.attach();
        }
        // This runs after attach so the tabs exist when the waiting-room tab may be selected.
        selectWaitingTabIfNeeded();
    }

    @Override
    public void onRecordingChanged() {
        // Only the waiting-room page is kept, so the tab strip is hidden and the mediator
        // detached; the tabs are rebuilt when onMuteChanged attaches it again.
        final List<Fragment> fragments = new ArrayList<>();
        final Fragment fragment = fragmentsByType.get(ChatSelectType.WAITING_PRIVATE_CHAT);
        fragments.add(fragment);
        pagerAdapter.setFragments(fragments);
        pagerAdapter.notifyDataSetChanged();
        tabLayout.setVisibility(View.GONE);
        tabLayoutMediator.detach();
    }

    @Override
    public void onConfEnded() {
        // Only the meeting page is kept, with the tabs hidden and the mediator detached, as in
        // onRecordingChanged.
        final List<Fragment> fragments = new ArrayList<>();
        fragments.add(fragmentsByType.get(ChatSelectType.MEETING_PRIVATE_CHAT));
        pagerAdapter.setFragments(fragments);
        pagerAdapter.notifyDataSetChanged();
        tabLayout.setVisibility(View.GONE);
        tabLayoutMediator.detach();
    }

    /**
     * Host callbacks. onBackClick2 serves both the back view and onConfJoined, onEmptyViewClick
     * serves the blank area shown in landscape, and setBackgroundColor mirrors the colour set
     * through setNavigationBackgroundColor.
     */
    public interface PrivateChatListener {
        void onBackClick2();
        void onEmptyViewClick();
        void setBackgroundColor(int colorResId);

        void onSelectionReset();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // 横屏时显示空白区域，竖屏时隐藏，并重新计算顶部margin
        if (emptyView != null) {
            emptyView.setVisibility(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE ? View.VISIBLE : View.GONE);
        }
        updateTopMargin();
        // Each rotation resets the navigation colour to white and passes that colour to the
        // listener.
        setNavigationBackgroundColor(R.color.hwmconf_white);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        ErrorLogHelper.logError("PrivateChatSelectFragment", " onCreateView " + this);
        // The view is inflated once and cached in rootView, and later calls return the same tree,
        // so the setup below runs only once per fragment instance.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.hwmconf_fragment_chat_select_layout, container, false);
            selectLayout = rootView.findViewById(ViewIds.hwmeeting_select_fragment);
            selectLayout.setBackgroundColor(getResources().getColor(R.color.hwmconf_white));
            tabLayout = rootView.findViewById(ViewIds.chat_select_tab);
            final ViewPager2 viewPager = rootView.findViewById(ViewIds.chat_select_page);
            final View backView = rootView.findViewById(ViewIds.conf_title_back_view);
            final TextView confTitle = rootView.findViewById(ViewIds.conf_title_text);
            confTitle.setText(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_private_chat_sent_title));
            backView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onBackClick2();
                    }
                }
            });
            emptyView = rootView.findViewById(ViewIds.hwmconf_chat_fragment_empty);
            emptyView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onEmptyViewClick();
                    }
                }
            });
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                emptyView.setVisibility(View.VISIBLE);
            }
            // The colour and margin calls need selectLayout, which is found above; until then both
            // methods return early.
            setNavigationBackgroundColor(R.color.hwmconf_white);
            updateTopMargin();
            presenter.attachView(PrivateChatSelectFragment.this);
            // The pager starts with no pages; the ConfCallback2 methods fill it.
            pagerAdapter = new ScreenSlidePagerAdapter(PrivateChatSelectFragment.this, new ArrayList<>());
            viewPager.setAdapter(pagerAdapter);
            // The mediator is created but not attached here; only onMuteChanged attaches it, when
            // both pages are present.
            tabLayoutMediator = new TabLayoutMediator(tabLayout, viewPager, this::configureTab);
            // The callback methods use pagerAdapter and tabLayoutMediator without null checks, so
            // both are created before this request is made.
            presenter.updateTabLayout();
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        ErrorLogHelper.logError("PrivateChatSelectFragment", " start onDestroy " + this);
        super.onDestroy();
        // The presenter's chat target is cleared after the fragment lifecycle ends.
        presenter.clearTarget();
    }
    public void setListener(PrivateChatListener listener) {
        this.listener = listener;
    }
}

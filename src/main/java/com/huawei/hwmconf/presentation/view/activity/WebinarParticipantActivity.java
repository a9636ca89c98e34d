/*
 * Shows the in-meeting participant list for a webinar as two swipeable tabs, with panelists on
 * page 0 and audience on page 1. A WebinarParticipantPresenter, created in initObservers, drives
 * the screen through the view callbacks. These update tab titles with counts, menu item
 * visibility, bottom tips and a drop-down popup menu, and several of them hop to the UI thread
 * first. The activity's lifecycle events are passed on to the presenter, and results from started
 * activities are passed to the share-session handler, the presenter and the participant fragment.
 * Back and returnToMeeting close this screen and, if a conference is still running, bring
 * InMeetingActivity back in a new task.
 */
package com.huawei.hwmconf.presentation.view.activity;

import com.huawei.CloudLink.R;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.huawei.hwmconf.presentation.ConfUIConfig;
import com.huawei.hwmconf.presentation.adapter.FragmentAdapter;
import com.huawei.hwmconf.presentation.view.component.BottomTips;
import com.huawei.hwmconf.presentation.view.fragment.AudienceFragment;
import com.huawei.hwmconf.presentation.view.fragment.ParticipantFragment;
import com.huawei.hwmsdk.NativeSDK;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import unnamed.ViewIds;
import unnamed.ItemClickHolder;
import unnamed.AppContextUtils;
import unnamed.ErrorLogHelper;
import unnamed.ActivityNavigator;
import unnamed.StringHelper;
import unnamed.AttendeePickerDialog;
import unnamed.ConfErrorCodes;
import unnamed.FloatWindowManager;
import unnamed.AppStateHolder;
import unnamed.EventDispatcher;
import unnamed.ConfUiManager;
import unnamed.AttendeeSelectCallback;
import unnamed.DensityUtil;
import unnamed.DisplayUtils;
import unnamed.WebinarParticipantPresenter;
import unnamed.SlideMenuHost;
import unnamed.HwmconfStringIds;
import unnamed.NavigationBar;
import unnamed.WebinarParticipantView;
import unnamed.KeyboardUtil;

public class WebinarParticipantActivity extends InMeetingBaseActivity implements WebinarParticipantView, View.OnTouchListener {
    private static final String TAG = WebinarParticipantActivity.class.getSimpleName();
    private static final String CLASS_NAME = WebinarParticipantActivity.class.getName();
    private static final int SHARE_MENU_ID = ViewIds.hwmconf_participant_download_link_share;
    private static final int ADD_MENU_ID = ViewIds.hwmconf_participant_participants_add;

    private TabLayout tabLayout;
    private ViewPager viewPager;

    private ParticipantFragment participantFragment;
    private AudienceFragment audienceFragment;

    private WebinarParticipantPresenter presenter;
    private BottomTips bottomTips;
    private FragmentAdapter fragmentAdapter;
    private List<Fragment> fragments = new ArrayList<>();
    private List<CharSequence> tabTitles = new ArrayList<>();

    private String tabName;
    private int selectedTabIndex;

    /**
     * Handles taps on toolbar popup items; nothing happens until initObservers has created the
     * presenter.
     */
    private ItemClickHolder.OnItemClickListener menuItemClickListener = new ItemClickHolder.OnItemClickListener() {
        @Override
        public void onClick(View v, int menuItemId) {
            if (presenter == null) {
                return;
            }

            if (menuItemId == SHARE_MENU_ID) {// 点分享图标
                presenter.onShareButtonClick(v);
            } else if (menuItemId == ADD_MENU_ID) {
                presenter.onShareClick();
            } else {
                SlideMenuHost.fromMeetingInfo(NativeSDK.getConfStateApi().getMeetingInfo());
                ConfUiManager.getAudioProvider();
                // Any menu id other than the share or add id ends here and is logged as fatal.
                ErrorLogHelper.logFatal(TAG, "onMenuItemClick unknown menu id: " + menuItemId);
            }
        }
    };

    @Override
    public void initData() {
        if (presenter != null) {
            // Asks the presenter to push current state to the view; skipped if initObservers has
            // not run yet.
            presenter.refreshView();
        }
    }

    @Override
    public void initView() {
        ErrorLogHelper.logError(TAG, " enter initView ");
        DisplayUtils.keepScreenOn(this);

        tabLayout = (TabLayout) findViewById(ViewIds.webinar_participant_tl);
        bottomTips = (BottomTips) findViewById(ViewIds.bottom_tips);
        viewPager = (ViewPager) findViewById(ViewIds.webinar_participant_view_pager);
        initTabs();
        // Keeps the soft keyboard hidden whenever this window gains focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    @Override
    public void initListeners() {
        NavigationBar navigationBar = initNavigationBarWithSubtitle(AppContextUtils.getContext().getString(
            HwmconfStringIds.hwmconf_toolbar_btn_participant_str), null);
        // The back text of the navigation bar is bound to the shared conference title.
        ConfUiManager.getInstance().getTitleBinder().bind(navigationBar.getBackTextView());

        updateToolbarMenu();
    }

    @Override
    public int getLayoutId() {
        return R.layout.hwmconf_activity_webinar_participant_layout;
    }

    @Override
    protected int getDefaultOrientation() {
        // With auto-rotation off, the orientation is fixed: a breakout count of exactly 2 gives
        // landscape, and any other count, such as 1 or 3, gives portrait. With auto-rotation on,
        // the sensor decides.
        int orientation = isAutoRotationOff() ? (ConfUIConfig.getInstance().getBreakoutCount() == 2
            ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
            : ActivityInfo.SCREEN_ORIENTATION_SENSOR;
        return orientation;
    }

    @Override
    public boolean shouldRegisterOrientationListener() {
        return true;
    }

    @Override
    public void logDestroy() {
        // Unlike onResume, onPause and onStop, this does not call the superclass method; it
        // releases the screen-on hold and destroys the presenter.
        ErrorLogHelper.logError(TAG, " start onDestroy  task no: " + getTaskId());

        DisplayUtils.releaseScreenOn(this);
        if (presenter != null) {
            presenter.onDestroy();
            presenter = null;
        }
    }

    @Override
    public void initObservers() {
        presenter = new WebinarParticipantPresenter(this);
    }

    @Override
    protected void onResume() {
        ErrorLogHelper.logError(TAG, " start onResume  task no: " + getTaskId());
        super.onResume();
        if (null != presenter) {
            presenter.onResume();
        }
    }

    @Override
    protected void onPause() {
        ErrorLogHelper.logError(TAG, " start onPause  task no: " + getTaskId());
        super.onPause();
        if (null != presenter) {
            presenter.onPause();
        }
    }

    @Override
    protected void onStop() {
        ErrorLogHelper.logError(TAG, " start onStop  task no: " + getTaskId());
        super.onStop();
        if (null != presenter) {
            presenter.onStop();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Every result goes to the share-session handler first; request 116 with data also has its
        // intent handled.
        ConfUiManager.getShareSessionHandler().onActivityResult(requestCode, resultCode, data);
        if (116 == requestCode && data != null) {
            ConfUiManager.getShareSessionHandler().handleIntent(data);
        }

        // Request 117 opens contacts only when the presenter exists and the floating-window
        // permission is granted. The warning is logged for any request code when either condition
        // fails.
        if (presenter != null && FloatWindowManager.getInstance().checkFloatWindowPermission(AppContextUtils.getApplication())) {
            if (requestCode == 117) {
                presenter.openContacts();
            }
        } else {
            ErrorLogHelper.logWarning(TAG, "mWebinarParticipantPresenter null or no FloatWindows Permission");
        }

        if (participantFragment != null) {
            // The participant fragment gets every result last, whatever the request code.
            participantFragment.handleActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // Does not call super: Back returns to the meeting through the presenter, which closes
        // this screen.
        if (presenter != null) {
            presenter.returnToMeeting();
        }
    }

    @Override
    public void showPopupMenu(View anchorView, List<ViewGroup> menuItems, AttendeeSelectCallback callback) {
        final int MENU_MIN_WIDTH_LAND = 714;
        final int MENU_MIN_WIDTH_LAND_PHONE = 238;
        final int MENU_MIN_WIDTH_PORT = 450;
        final int MENU_MIN_WIDTH_PORT_PHONE = 150;
        // On tablets the 714 and 450 limits are used as raw pixels, while phones convert 238 and
        // 150 from dp.
        final int maxMinWidthPixel = DisplayUtils.isTablet(WebinarParticipantActivity.this) ? MENU_MIN_WIDTH_LAND : DensityUtil.dpToPx(this, MENU_MIN_WIDTH_LAND_PHONE);
        final int menuMinWidthPixel = DisplayUtils.isTablet(WebinarParticipantActivity.this) ? MENU_MIN_WIDTH_PORT : DensityUtil.dpToPx(this, MENU_MIN_WIDTH_PORT_PHONE);

        int actualMinWidth = menuMinWidthPixel;
        for (View view : menuItems) {
            // Measuring with 0, 0 uses an unspecified spec, so each item reports its natural width
            // before the shared width is chosen.
            view.measure(0, 0);
            actualMinWidth = Math.max(view.getMeasuredWidth() + view.getPaddingStart() + view.getPaddingEnd(), actualMinWidth);
        }
        // The width is the widest item plus its padding, at least the minimum and at most the cap.
        // For example, a phone at density 2 gives a minimum of 300 px and a cap of 476 px. Items
        // of 240 px and 520 px then give 520, which is clamped to 476.
        actualMinWidth = Math.min(maxMinWidthPixel, actualMinWidth);
        for (ViewGroup view : menuItems) {
            view.setMinimumWidth(actualMinWidth);
        }

        final int finalMinWidth = actualMinWidth;
        // Showing the popup goes through runOnUiThread, so this method may be called from any
        // thread.
        runOnUiThread(() -> showMenuPopup(menuItems, finalMinWidth, callback, anchorView));
    }

    private void showMenuPopup(final List<ViewGroup> menuItems, final int minWidth, AttendeeSelectCallback callback, final View anchorView) {
        new AttendeePickerDialog(this).setItemViews(menuItems).setWidth(minWidth).setOutsideTouchable(true).setSelectCallback(callback).showAsDropDown(anchorView);
    }

    private void initTabs() {
        // Existing fragment instances are kept, so calling initTabs again refills the lists
        // without creating new pages.
        if (participantFragment == null) {
            participantFragment = ParticipantFragment.newInstance(true);
        }

        if (audienceFragment == null) {
            audienceFragment = AudienceFragment.newInstance();
        }

        fragments.clear();
        // List order sets page indices: 0 is the participant page and 1 is the audience page.
        // setGuestCount and setAudienceCount later replace titles by index.
        fragments.add(participantFragment);
        fragments.add(audienceFragment);
        tabTitles.clear();
        // Titles start with a count of 0 until the presenter reports real counts.
        tabTitles.add(String.format(Locale.getDefault(), AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_webinar_panelist_num), 0));
        tabTitles.add(String.format(Locale.getDefault(), AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_webinar_attendee_num), 0));
        fragmentAdapter = new FragmentAdapter(getSupportFragmentManager());
        fragmentAdapter.setData(fragments, tabTitles);

        viewPager.setAdapter(fragmentAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The selected page is recorded, and listeners registered under this class name
                // receive "guest_tab" for page 0 and "audience_tab" for any other page.
                selectedTabIndex = position;
                if (position == 0) {
                    tabName = "guest_tab";
                } else {
                    tabName = "audience_tab";
                }
                EventDispatcher.notifyListeners(CLASS_NAME, tabName);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Links the tab strip to the pager so tab taps and swipes stay in step.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // The touched view's tag must hold the page index as a String. On release the pager
            // jumps to that page. Every event is consumed, because the method returns true.
            int index = StringHelper.parseInt((String)v.getTag());
            selectedTabIndex = index;
            viewPager.setCurrentItem(index);
        }
        return true;
    }

    @Override
    public void returnToMeeting(boolean isWatch) {
        // Finishing comes first, so outside a conference Back simply closes this screen.
        finish();
        if (NativeSDK.getConfMgrApi().isInConf()) {
            Intent stageIntent = new Intent(this, InMeetingActivity.class);
            stageIntent.putExtra("isWatch", isWatch);
            stageIntent.setAction(AppStateHolder.ACTION_RESUME_CONF);
            // A new task is needed to bring the meeting screen forward with the resume action and
            // the isWatch flag.
            stageIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ActivityNavigator.startActivity(this, stageIntent);
        }
    }

    @Override
    public void setTitleCount(int count) {
        setTitle(String.format(AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_participant_num_only_online), count));
    }

    @Override
    public void onAddMenuCountChanged(int count) {
        // The count is applied on the UI thread as the visibility of the add menu item.
        runOnUiThread(() -> updateAddMenuBadge(count));
    }

    @Override
    public void onShareMenuCountChanged(int count) {
        runOnUiThread(() -> updateShareMenuBadge(count));
    }

    @Override
    public void onBottomTipsChanged(String text, int dismissDelay, int visibility) {
        runOnUiThread(() -> updateBottomTips(text, dismissDelay, visibility));
    }

    @Override
    public void setAudienceCount(int count) {
        if (fragmentAdapter != null) {
            // Rewrites only the audience tab title, formatted with the default locale; nothing
            // happens before initTabs has built the adapter.
            fragmentAdapter.setTitle(ConfErrorCodes.PageType.AUDIENCE_PAGE.getIndex(),
                String.format(Locale.getDefault(), AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_webinar_attendee_num), count));
        }
    }

    @Override
    public void setGuestCount(int count) {
        if (fragmentAdapter != null) {
            fragmentAdapter.setTitle(ConfErrorCodes.PageType.GUEST_PAGE.getIndex(),
                String.format(Locale.getDefault(), AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_webinar_panelist_num), count));
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Only a press that KeyboardUtil judges to be outside the focused input hides the keyboard
        // and clears focus. Every event still goes on to super.
        if (event.getAction() == MotionEvent.ACTION_DOWN && KeyboardUtil.shouldHideKeyboard(getCurrentFocus(), event)) {
            hideSoftKeyboard();
            clearEditTextFocus();
        }

        return super.dispatchTouchEvent(event);
    }

    @Override
    public void updateToolbarMenu() {
        // Rebuilds the popup items from the user's settings components and routes their clicks to
        // menuItemClickListener.
        setPopupItems(ConfUiManager.getUserInfoRepository().getSettingsComponents(), menuItemClickListener);
    }

    private void updateAddMenuBadge(int visibility) {
        setViewVisibility(ADD_MENU_ID, visibility);
    }

    private void updateShareMenuBadge(int visibility) {
        setViewVisibility(SHARE_MENU_ID, visibility);
    }

    private void updateBottomTips(String text, int dismissTime, int visibility) {
        if (bottomTips == null) {
            return;
        }

        // If showTips reports false, no animation runs.
        if (!bottomTips.showTips(text, dismissTime, visibility)) {
            return;
        }

        // Empty or null text hides the tips after dismissTime; any other text shows them animated
        // with that time.
        if (TextUtils.isEmpty(text)) {
            if (bottomTips != null) {
                bottomTips.hideTips(dismissTime);
            }
        } else {
            if (bottomTips != null) {
                bottomTips.showTipsAnimated(dismissTime);
            }
        }
    }
}

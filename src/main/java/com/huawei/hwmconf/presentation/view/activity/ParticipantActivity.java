/*
 * Shows the in-meeting participant screen: a search box that feeds a ParticipantFragment, a
 * speaker area with up to two current speakers, bottom tips and a popup menu. A
 * ConfStatePresenter, created in initObservers with this activity as its view, drives the screen
 * through the ParticipantListView2 callbacks. The view-updating callbacks post their work with
 * runOnUiThread. Resume, pause, stop, back and destroy are forwarded to the presenter. logDestroy
 * releases the presenter and sets it to null, so every use of it is guarded by a null check.
 */
package com.huawei.hwmconf.presentation.view.activity;

import com.huawei.CloudLink.R;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.huawei.hwmconf.presentation.ConfUIConfig;
import com.huawei.hwmconf.presentation.view.component.BottomTips;
import com.huawei.hwmconf.presentation.view.component.SearchLayout;
import com.huawei.hwmconf.presentation.view.fragment.ParticipantFragment;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.model.result.ConfSpeaker;

import java.util.List;

import unnamed.AccessibilityUtil;
import unnamed.ActivityNavigator;
import unnamed.AppContextUtils;
import unnamed.AppStateHolder;
import unnamed.AttendeeNameFormatter;
import unnamed.SlideMenuHost;
import unnamed.ConfModeHelper;
import unnamed.ConfStatePresenter;
import unnamed.ConfUiManager;
import unnamed.DensityUtil;
import unnamed.DisplayUtils;
import unnamed.ErrorLogHelper;
import unnamed.FloatWindowManager;
import unnamed.HwmconfStringIds;
import unnamed.ItemClickHolder;
import unnamed.NavigationBar;
import unnamed.ParticipantListView2;
import unnamed.KeyboardUtil;
import unnamed.ViewIds;

public class ParticipantActivity extends InMeetingBaseActivity implements ParticipantListView2 {
    private static final String TAG = ParticipantActivity.class.getSimpleName();

    /**
     * Set true in initData and false in logDestroy; it is static, so all instances share it and
     * whichever of those calls ran last decides its value.
     */
    public static boolean isForeground = false;

    /**
     * These two ids are matched in menuItemListener and are also passed to setViewVisibility to
     * show or hide the same menu items.
     */
    private static final int shareLinkMenuId = ViewIds.hwmconf_participant_download_link_share;

    private static final int addParticipantMenuId = ViewIds.hwmconf_participant_participants_add;

    private RelativeLayout pageLayout;

    private SearchLayout searchLayout;

    private LinearLayout spokesmanLayout;

    private BottomTips bottomTips;

    private LinearLayout hasSpokesmanLayout;

    private View noSpokesmanView;

    private LinearLayout spokesmanOneLayout;
    private LinearLayout spokesmanTwoLayout;

    private TextView spokesmanOneName;
    private TextView spokesmanTwoName;

    private ConfStatePresenter participantPresenter;

    private ParticipantFragment participantFragment;

    /**
     * Handles taps on the items installed by refreshPopupItems: share-link calls
     * onShareButtonClicked, add-participant calls inviteToShare, and any other id is logged as
     * fatal. Taps that arrive after logDestroy are ignored because the presenter is then null.
     */
    private ItemClickHolder.OnItemClickListener menuItemListener = new ItemClickHolder.OnItemClickListener() {
        @Override
        public void onClick(View view, int menuId) {
            if (participantPresenter == null) {
                return;
            }
            if (menuId == shareLinkMenuId) {
                participantPresenter.onShareButtonClicked();
                return;
            }

            if (menuId == addParticipantMenuId) {
                participantPresenter.inviteToShare();
                return;
            }

            SlideMenuHost.fromMeetingInfo(NativeSDK.getConfStateApi().getMeetingInfo());
            ConfUiManager.getAudioProvider();

            ErrorLogHelper.logFatal(TAG, "onMenuItemClick unknown menu id: " + menuId);
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.hwmconf_activity_participant_layout;
    }

    @Override
    public void initData() {
        isForeground = true;
        // refreshStateView is skipped if the presenter has not been created yet or has already
        // been released.
        if (participantPresenter != null) {
            participantPresenter.refreshStateView();
        }
    }

    @Override
    protected int getDefaultOrientation() {
        // 0: landscape, 1: portrait, 4: follow the sensor
        if (isAutoRotationOff()) {
            // With auto-rotation off, a breakout count of exactly 2 selects landscape; any other
            // count, including 0, selects portrait.
            return ConfUIConfig.getInstance().getBreakoutCount() == 2 ? 0 : 1;
        }
        return 4;
    }

    @Override
    public boolean shouldRegisterOrientationListener() {
        return true;
    }

    public void setPageTitle(CharSequence title) {
        setTitle(title);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // On a finger-down that KeyboardUtil judges should hide the keyboard, the focused field is
        // cleared and the keyboard hidden. The event is still passed to super, so the tap also
        // reaches its target.
        if (event.getAction() == MotionEvent.ACTION_DOWN && KeyboardUtil.shouldHideKeyboard(getCurrentFocus(), event)) {
            clearEditTextFocus();
            hideSoftKeyboard();
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void initListeners() {
        // The title comes from a string resource and there is no subtitle; the bar's root view
        // then gets 4 dp of padding on the left and right, and its top and bottom padding are
        // kept.
        final NavigationBar navBar = initNavigationBarWithSubtitle(
            AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_toolbar_btn_participant_str), null);
        final View rootView = navBar.getRootView();
        if (rootView != null) {
            rootView.setPadding(DensityUtil.dpToPx(4f), rootView.getPaddingTop(), DensityUtil.dpToPx(4f),
                rootView.getPaddingBottom());
        }

        ConfUiManager.getInstance().getTitleBinder().bind(navBar.getBackTextView());
        refreshPopupItems();

    }

    @Override
    public void refreshPopupItems() {
        // Maps the user's settings components to menu items through ConfModeHelper, so which ids
        // reach menuItemListener depends on those settings; the method is public, so it can be run
        // again later.
        setPopupItems(ConfModeHelper.getInstance().mapToItems(
            ConfUiManager.getUserInfoRepository().getSettingsComponents()), menuItemListener);
    }

    @Override
    public void initView() {
        ErrorLogHelper.logError(TAG, " enter initView ");

        // The screen stays on while this page exists; logDestroy undoes this with releaseScreenOn.
        DisplayUtils.keepScreenOn(this);

        pageLayout = findViewById(ViewIds.participant_page);
        searchLayout = findViewById(ViewIds.conf_participant_search_layout);
        spokesmanLayout = findViewById(ViewIds.conf_participant_spokesman);
        noSpokesmanView = findViewById(ViewIds.conf_participant_no_spokesman);
        hasSpokesmanLayout = findViewById(ViewIds.conf_participant_has_spokesman);
        spokesmanOneLayout = findViewById(ViewIds.spokesman_one);
        spokesmanOneName = findViewById(ViewIds.spokesman_one_name);
        spokesmanTwoLayout = findViewById(ViewIds.spokesman_two);
        spokesmanTwoName = findViewById(ViewIds.spokesman_two_name);
        // The no-speaker placeholder shows until the first updateSpeakers call.
        noSpokesmanView.setVisibility(View.VISIBLE);
        hasSpokesmanLayout.setVisibility(View.GONE);
        bottomTips = findViewById(ViewIds.bottom_tips);

        // Reuses a ParticipantFragment that the fragment manager already holds in the container,
        // such as one restored after recreation, so no second copy is stacked; only a fragment
        // that is not yet added is committed.
        Fragment existing = getSupportFragmentManager().findFragmentById(ViewIds.participant_container);
        if (existing instanceof ParticipantFragment) {
            participantFragment = (ParticipantFragment) existing;
        } else {
            participantFragment = ParticipantFragment.newInstance(false);
        }
        if (!participantFragment.isAdded()) {
            getSupportFragmentManager().beginTransaction()
                .add(ViewIds.participant_container, participantFragment)
                .commit();
        }

        searchLayout.setEmptyView(findViewById(ViewIds.conf_empty_view));
        // Each text change sends the whole current query to the fragment's setSearchKeyword;
        // clearing the box sends an empty string.
        searchLayout.addSearchTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                participantFragment.setSearchKeyword(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Keeps the soft keyboard hidden when the window opens, even though the page has a search
        // box.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    @Override
    public void initObservers() {
        // Until this runs, the null checks elsewhere skip every presenter call.
        participantPresenter = new ConfStatePresenter(this);
    }

    @Override
    public void logDestroy() {
        isForeground = false;
        ErrorLogHelper.logError(TAG, " start onDestroy  task no: " + getTaskId());
        DisplayUtils.releaseScreenOn(this);

        // Releasing and nulling the presenter makes later view callbacks, menu taps and lifecycle
        // methods do nothing.
        if (participantPresenter != null) {
            participantPresenter.onDestroy();
            participantPresenter = null;
        }
    }

    @Override
    public void setSpeakerAreaVisibility(int visibility) {
        // The value is applied unchanged as a View visibility of the speaker area, so it must be
        // VISIBLE, INVISIBLE or GONE.
        runOnUiThread(() -> {
            setSpokesmanVisibility(visibility);
        });
    }

    @Override
    public void setAddParticipantMenuVisibility(int visibility) {
        // The value is applied unchanged as the visibility of the add-participant menu item.
        runOnUiThread(() -> {
            updateAddParticipantMenu(visibility);
        });
    }

    private void updateAddParticipantMenu(int visible) {
        setViewVisibility(addParticipantMenuId, visible);
    }

    @Override
    public void showBottomTips(String tip, int action, int maxWidth) {
        runOnUiThread(() -> {
            updateBottomTips(tip, action, maxWidth);
        });
    }

    /**
     * Acts only when bottomTips exists and showTips returns true for this text, action and width.
     * In that case an empty or null tip hides the tips for the action, and any other text shows
     * them animated.
     */
    private void updateBottomTips(String tip, int action, int maxWidth) {
        if (bottomTips != null && bottomTips.showTips(tip, action, maxWidth)) {
            if (TextUtils.isEmpty(tip)) {
                if (bottomTips != null) {
                    bottomTips.hideTips(action);
                }
            } else {
                if (bottomTips != null) {
                    bottomTips.showTipsAnimated(action);
                }
            }
        }
    }

    @Override
    public void setShareLinkMenuVisibility(final int visibility) {
        runOnUiThread(() -> {
            // The value is used unchanged as the visibility of the share-link menu item.
            updateShareLinkMenu(visibility);
        });
    }

    @Override
    public void returnToMeeting(boolean isWatch) {
        // This screen is closed first. InMeetingActivity is started, with the resume action and
        // the isWatch extra, only if the SDK still reports an active conference.
        finish();
        if (NativeSDK.getConfMgrApi().isInConf()) {
            Intent intent = new Intent(this, InMeetingActivity.class);
            intent.putExtra("isWatch", isWatch);
            intent.setAction(AppStateHolder.ACTION_RESUME_CONF);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ActivityNavigator.startActivity(this, intent);
        }
    }

    private void updateShareLinkMenu(int attendeeCount) {
        setViewVisibility(shareLinkMenuId, attendeeCount);
    }

    private void setSpokesmanVisibility(int visibility) {
        if (null != spokesmanLayout) {
            spokesmanLayout.setVisibility(visibility);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result goes first to the share session handler, and a result with request code 116
        // and non-null data also goes to handleIntent. Request code 117 opens contacts only when
        // the presenter exists and the float-window permission is granted. If either condition
        // fails, the warning is logged whatever the request code. The fragment always receives the
        // result last.
        super.onActivityResult(requestCode, resultCode, data);
        ConfUiManager.getShareSessionHandler().onActivityResult(requestCode, resultCode, data);

        if (requestCode == 116 && null != data) {
            ConfUiManager.getShareSessionHandler().handleIntent(data);
        }

        if (participantPresenter != null
            && FloatWindowManager.getInstance().checkFloatWindowPermission(AppContextUtils.getApplication())) {
            if (requestCode == 117) {
                participantPresenter.openContacts();
            }
        } else {
            ErrorLogHelper.logWarning(TAG, "mParticipantPresenter null or no FloatWindows Permission");
        }

        if (null != participantFragment) {
            participantFragment.handleActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // Does not call super: Back returns to the meeting through the presenter, which closes
        // this screen.
        if (participantPresenter != null) {
            // With no presenter, Back does nothing.
            participantPresenter.returnToMeeting();
        }
    }

    @Override
    protected void onPause() {
        ErrorLogHelper.logError(TAG, " start onPause  task no: " + getTaskId());
        super.onPause();
        // The presenter is notified only after the base class has handled the event, and the same
        // order is used in onResume and onStop.
        if (participantPresenter != null) {
            participantPresenter.onPause();
        }
    }

    @Override
    protected void onResume() {
        ErrorLogHelper.logError(TAG, " start onResume  task no: " + getTaskId());
        super.onResume();
        if (participantPresenter != null) {
            participantPresenter.onResume();
        }
    }

    @Override
    protected void onStop() {
        ErrorLogHelper.logError(TAG, " start onStop  task no: " + getTaskId());
        super.onStop();
        if (participantPresenter != null) {
            participantPresenter.onStop();
        }
    }

    @Override
    public void updateSpeakers(List<ConfSpeaker> speakers) {
        runOnUiThread(() -> {
            showSpeakers(speakers);
        });
    }

    /**
     * Shows at most the first two speakers. A null or empty list shows the placeholder. One
     * speaker fills the first row and hides the second. Two or more fill both rows and ignore the
     * rest, so with three speakers only entries 0 and 1 appear.
     */
    private void showSpeakers(List<ConfSpeaker> confSpeakerList) {
        if (confSpeakerList == null || confSpeakerList.isEmpty()) {
            noSpokesmanView.setVisibility(View.VISIBLE);
            hasSpokesmanLayout.setVisibility(View.GONE);
            return;
        }

        noSpokesmanView.setVisibility(View.GONE);
        hasSpokesmanLayout.setVisibility(View.VISIBLE);
        spokesmanOneLayout.setVisibility(View.VISIBLE);

        // spokesman one show
        String strSpoke = AttendeeNameFormatter.format(confSpeakerList.get(0));
        spokesmanOneName.setText(strSpoke);
        // Screen readers get the same formatted name that is displayed.
        AccessibilityUtil.setContentDescription(spokesmanOneName, strSpoke);
        if (confSpeakerList.size() > 1) {
            spokesmanTwoLayout.setVisibility(View.VISIBLE);

            //spokesman two show
            strSpoke = AttendeeNameFormatter.format(confSpeakerList.get(1));
            spokesmanTwoName.setText(strSpoke);
            AccessibilityUtil.setContentDescription(spokesmanTwoName, strSpoke);

        } else {
            spokesmanTwoLayout.setVisibility(View.GONE);
            // Cleared so that the hidden row keeps no earlier speaker's name.
            spokesmanTwoName.setText("");
        }
    }

    @Override
    public Activity getHostActivity() {
        return this;
    }

}

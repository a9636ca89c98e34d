/*
 * Runs the home screen: four pages in a ViewPager with custom tab views, plus status bars for
 * disconnection, reconnection and sign-in on several devices. restoreView sets confFragment, and
 * initView then builds the pager around it, reads the personal-user flag and installs the page
 * listener. initData registers for EventBus events, and the subscribers act on login state, scan
 * results, join results and privacy changes. A LOGIN_ING status starts a 2000 ms Timer whose
 * message, handled by HomePageHandler on the main thread, swaps the disconnect bar for the
 * reconnect bar if login is still in progress. logDestroy stops that timer, unregisters from
 * EventBus and dismisses the dialogs.
 */
package com.huawei.cloudlink;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.huawei.CloudLink.R;
import com.huawei.cloudlink.activation.ActivateDeviceActivity;
import com.huawei.cloudlink.cast.activity.CastMainActivity;
import com.huawei.cloudlink.launcher.LinkJoinHandler;
import com.huawei.cloudlink.meetingspace.view.fragment.MeetingSpaceFragment;
import com.huawei.cloudlink.mine.MineFragment;
import com.huawei.cloudlink.view.AddContactBtn;
import com.huawei.cloudlink.view.EnterpriseFragment;
import com.huawei.cloudlink.view.HomeViewPager;
import com.huawei.cloudlink.view.MoreFunctionBtn;
import com.huawei.cloudlink.view.bulletin.BulletinBtn;
import com.huawei.contact.ContactMainFragment;
import com.huawei.hwmbiz.collectiondata.CollectionDataHelper;
import com.huawei.hwmbiz.state.IsMultiDeviceLoginedState;
import com.huawei.hwmconf.presentation.ConfUIConfig;
import com.huawei.hwmconf.presentation.view.activity.InviteHardTerminalActivity;
import com.huawei.hwmconf.presentation.view.activity.NetworkDetectionActivity;
import com.huawei.hwmconf.presentation.view.fragment.ConfMainFragment;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.common.SdkCallback;
import com.huawei.hwmsdk.enums.ConfMediaType;
import com.huawei.hwmsdk.enums.CpuLevel;
import com.huawei.hwmsdk.enums.DeviceStatus;
import com.huawei.hwmsdk.enums.KickoutReason;
import com.huawei.hwmsdk.enums.LoginState;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.model.result.ConfBaseInfo;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ActivityNavigator;
import unnamed.ActivityStackManager;
import unnamed.ActivityTypeWrapper;
import unnamed.AppContextUtils;
import unnamed.AppStateHolder;
import unnamed.BaseMessageDialog;
import unnamed.Base64Utils;
import unnamed.CommonDialogBuilder;
import unnamed.CpuLevelChecker;
import unnamed.ConfEndTipEvent;
import unnamed.ConfMessageHandler;
import unnamed.ConfUiManager;
import unnamed.ControllerModeEvent;
import unnamed.DebouncedClickListener;
import unnamed.DeviceType3;
import unnamed.DialogHelper;
import unnamed.ErrorCodeMessages;
import unnamed.ErrorLogHelper;
import unnamed.EmptyResult;
import unnamed.Event;
import unnamed.ExternalContactsCache;
import unnamed.FlagHolder2;
import unnamed.HardTerminalController;
import unnamed.HomeScanHandler;
import unnamed.JoinConfResultHolder;
import unnamed.LanguageUtil;
import unnamed.LocalIpManager;
import unnamed.LoginInfoModel;
import unnamed.LoginStatusEvent;
import unnamed.LoginStatusEvent2;
import unnamed.LoginStatusHolder;
import unnamed.ModelDownloadManager;
import unnamed.MirrorControlEvent;
import unnamed.MultiWindowEvent;
import unnamed.MultiWindowModeUtils;
import unnamed.NetworkUtils2;
import unnamed.PreferenceUtil;
import unnamed.PrivacyVersionChangedEvent;
import unnamed.PrivateDbInitEvent;
import unnamed.PrivateSdkApi;
import unnamed.QrCodeJoinHandler;
import unnamed.QrCodeResultEvent;
import unnamed.SiteConfig;
import unnamed.StringHelper;
import unnamed.ToastHelper;
import unnamed.ToggleState3;
import unnamed.UpgradeInfo;
import unnamed.VersionChecker;
import unnamed.UriUtils;
import unnamed.UrlOpener;
import unnamed.UsgConfigImpl;
import unnamed.UtReporter;
import unnamed.ViewHost;
import unnamed.CallEnableStateEvent;
import unnamed.CastStateEvent;

public class HomePageActivity extends BaseHomePageActivity implements ViewHost {
    /**
     * Static so the handler class and the static Rx callbacks can log with it.
     */
    private static final String LOG_TAG = HomePageActivity.class.getSimpleName();

    /**
     * Page titles in tab order; the adapter takes this same list as its titles, so its page count
     * is this list's size.
     */
    private List tabTitles = new LinkedList<>();
    /**
     * View ids given to each custom tab view, in the same index order as the titles.
     */
    private List tabIds = new LinkedList<>();
    /**
     * Tab icons by position; createTabView sets an icon only for positions below this array's
     * length.
     */
    private int[] tabIcons = new int[4];

    /**
     * Shown while the account is signed in on several devices; a click opens
     * MultideviceLoginedActivity.
     */
    private LinearLayout multiDeviceBar;
    private LinearLayout titleContainer;
    private LinearLayout footerContainer;

    /**
     * Page 0, restored from saved state or created by restoreFragments, and saved in
     * onSaveInstanceState unless memory ran low.
     */
    private ConfMainFragment confFragment;
    /**
     * Recreated on every setupViewPager call, even when the personal-user page fills index 1, so
     * setAudioMuted can swap it back in and selectContactTabIfReady sees it set once the pager
     * exists.
     */
    private ContactMainFragment contactFragment;
    private MeetingSpaceFragment meetingSpaceFragment;

    private TextView headerTitle;

    private HomeViewPager viewPager;
    private TabLayout tabLayout;
    private MyPagerAdapter pagerAdapter;
    private AddContactBtn addContactButton;
    private MoreFunctionBtn moreButton;
    private BulletinBtn bulletinButton;

    /**
     * Chooses what sits at index 1: EnterpriseFragment when true, the contact page when false; its
     * first value is read from preferences in initView.
     */
    private boolean isPersonalUser = false;
    /**
     * Latches to true after the first PrivateDbInitEvent that reports initialization; later events
     * are then ignored.
     */
    private boolean privateDbInited = false;
    /**
     * Holds at most one version-too-early dialog; showStatus dismisses the old one before building
     * a new one.
     */
    private BaseMessageDialog versionDialog;
    /**
     * Built on the first join failure and reused afterwards with a new message.
     */
    private BaseMessageDialog joinFailedDialog;
    private HomeScanHandler h5PageManager;
    /**
     * Last sticky login status; HomePageHandler reads it when the reconnect timer fires.
     */
    private LoginStatusEvent loginStatusEvent;

    /**
     * Created by startTimer and cleared by stopTimer; it runs one task after 2000 ms.
     */
    private Timer reconnectTimer = null;
    private TimerTask reconnectTask;
    /**
     * Created while the activity is constructed, so it uses that thread's looper; the Timer thread
     * hands its message over through it.
     */
    private Handler handler = new HomePageHandler(this);
    private LinearLayout disconnectBar;
    private LinearLayout reconnectBar;

    /**
     * Holds the activity weakly, so a message still queued after the activity is gone finds
     * nothing and does nothing.
     */
    static class HomePageHandler extends Handler {
        private WeakReference activityRef;

        public HomePageHandler(HomePageActivity homePageActivity) {
            activityRef = new WeakReference(homePageActivity);
        }

        @Override
        public void handleMessage(Message message) {
            HomePageActivity homePage = (HomePageActivity) activityRef.get();
            // 10001 is the code sent by the startTimer task; other messages go only to the base
            // handler.
            if (homePage != null && message.what == 10001) {
                // The reconnect bar replaces the disconnect bar only if login is still in progress
                // 2000 ms after startTimer; if the status changed meanwhile, neither bar is
                // touched.
                if (homePage.loginStatusEvent != null
                    && homePage.loginStatusEvent.getStatus() == LoginState.LOGIN_STATUS_LOGINING.getValue()) {
                    ErrorLogHelper.logError(LOG_TAG, "show reconnecting bar.");
                    if (homePage.disconnectBar != null) {
                        homePage.disconnectBar.setVisibility(View.GONE);
                    }
                    if (homePage.reconnectBar != null) {
                        homePage.reconnectBar.setVisibility(View.VISIBLE);
                        EventBus.getDefault().postSticky(new LoginStatusEvent2());
                    }
                }
                // The timer is stopped in every case so its thread and task references are
                // released.
                homePage.stopTimer();
            }
            super.handleMessage(message);
        }
    }

    /**
     * Set by onLowMemory; once true, onSaveInstanceState stops saving confFragment.
     */
    private boolean lowMemory = false;
    private boolean goContactTabPending = false; // set by the goContactTab intent action

    /**
     * Shared by the disconnect and multi-device bars and dispatched by view id; clicks on other
     * views do nothing.
     */
    private View.OnClickListener clickListener = new DebouncedClickListener() {
        @Override
        protected void onDebouncedClick(View view) {
            if (view == null) {
                return;
            }
            if (view.getId() == R.id.hwmeeting_disconnect_status_bar) {
                ErrorLogHelper.logError(LOG_TAG, "OnClick disconnect status bar, resetLocalIp");
                // The stored local IP is reset before the network check page opens.
                LocalIpManager.INSTANCE.resetLocalIp();
                Intent intent = new Intent(HomePageActivity.this, NetworkDetectionActivity.class);
                // The entrance extra is the PreMeeting ordinal written as a string, not as an int.
                intent.putExtra("entrance",
                    String.valueOf(NetworkDetectionActivity.EntranceType.PreMeeting.ordinal()));
                ActivityNavigator.startActivity(HomePageActivity.this, intent);
            } else if (view.getId() == R.id.hwmeeting_multidevice_logined) {
                ActivityNavigator.startActivity(HomePageActivity.this,
                    new Intent(HomePageActivity.this, MultideviceLoginedActivity.class));
            }
        }
    };

    @Override
    protected boolean shouldCheckActivityStack() {
        return false;
    }

    @Override
    public void setAudioMuted(boolean isPersonal) {
        isPersonalUser = isPersonal;
        if (pagerAdapter == null) {
            return;
        }

        // Expects setupViewPager to have filled the list, so that index 1 exists.
        List fragments = pagerAdapter.getFragments();
        if (isPersonal) {
            //switch to contact by original fragment
            if (fragments.get(1) instanceof ContactMainFragment) {
                ErrorLogHelper.logError(LOG_TAG, "updateContactFragment. current fragment is contact");
                fragments.set(1, new EnterpriseFragment());
                // getItemPosition returns POSITION_NONE for the removed fragment, so the pager
                // drops it and shows the new one.
                pagerAdapter.notifyDataSetChanged();
                // The tabs are rebuilt from the adapter after the change, so the custom tab views
                // are applied again.
                refreshTabViews();
            }
        } else {
            if (fragments.get(1) instanceof EnterpriseFragment) {
                ErrorLogHelper.logError(LOG_TAG, "updateContactFragment. current fragment is enterprise");
                if (contactFragment == null) {
                    contactFragment = new ContactMainFragment();
                }
                fragments.set(1, contactFragment);
                pagerAdapter.notifyDataSetChanged();
                refreshTabViews();
            }
        }
        if (meetingSpaceFragment != null) {
            meetingSpaceFragment.setPersonalUser(isPersonal);
        }
    }

    /**
     * Maps a page index to a header title and navigation colour; indexes outside 0 to 3 change
     * neither. The contacts page is gray only for non-personal users, and the mine page is never
     * gray.
     */
    void updateHeaderTitle(int position) {
        if (headerTitle != null) {
            if (position == 0) { //first tab page
                headerTitle.setText(R.string.hwmconf_app_tab_conf);
                updateNavigationColor(true);
            } else if (position == 1) { //second tab page
                headerTitle.setText(R.string.hwmconf_contacts);
                updateNavigationColor(!isPersonalUser);
            } else if (position == 2) { //third tab page
                headerTitle.setText(R.string.hwmconf_app_tab_meetingspace);
                updateNavigationColor(true);
            } else if (position == 3) { //fourth tab page
                headerTitle.setText(R.string.hwmconf_app_tab_me);
                updateNavigationColor(false);
            }
        } else {
            ErrorLogHelper.logWarning(LOG_TAG, "setHeaderTitle return mHeaderTitle empty");
        }
    }

    /**
     * True chooses the navigation background colour and false chooses F0F4F8; the same choice goes
     * to the navigation bar and to titleContainer, which initView must already have set.
     */
    void updateNavigationColor(boolean isGrayBackground) {
        @ColorRes int backgroundColor =
            isGrayBackground ? R.color.hwmconf_navigation_background : R.color.hwmconf_F0F4F8;
        setNavigationBarBackgroundColor(backgroundColor);
        titleContainer.setBackgroundColor(
            getResources().getColor(isGrayBackground ? R.color.hwmconf_navigation_background : R.color.hwmconf_F0F4F8));
    }

    /**
     * The type extra carries the cast mode given by the caller, and the page opens in a new task
     * with the app's enter and exit animations.
     */
    public void openCastPage(String castMode) {
        Intent intent = new Intent(HomePageActivity.this, CastMainActivity.class);
        intent.putExtra("type", castMode);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        overridePendingTransition(R.anim.hwmconf_enter_anim, R.anim.hwmconf_exit_anim);
    }

    /**
     * The speaker flag is cleared first, so it ends up true only when this method turned the
     * camera off. subscriberCameraState uses that flag to turn the camera back on. If there is no
     * meeting or the meeting is video and the camera is on, the scan page opens 1000 ms later on
     * the conference handler; otherwise it opens at once.
     */
    public void scanQrCode() {
        ConfUIConfig.getInstance().setSpeakerOn(false);
        ConfBaseInfo conf = NativeSDK.getConfStateApi().getMeetingInfo();
        if ((conf == null || conf.getMediaType() == ConfMediaType.CONF_MEDIA_VIDEO)
            && NativeSDK.getDeviceMgrApi().getCameraState() == DeviceStatus.DEVICE_ON) {
            ConfUIConfig.getInstance().setSpeakerOn(true);
            NativeSDK.getDeviceMgrApi().openCamera(false);
            ConfMessageHandler.getInstance().getHandler().postDelayed(() -> openQrCodePage(), 1000);
            return;
        }
        openQrCodePage();
    }

    /**
     * Opens the scan page through UrlOpener with a fixed internal route.
     */
    private static void openQrCodePage() {
        String scanUrl = "cloudlink://hwmeeting/qrcode";
        UrlOpener.openUrl(scanUrl);
    }

    @Override
    public int getLayoutId() {
        return R.layout.hwmconf_activity_main;
    }

    /**
     * Only one such dialog exists at a time; the listener supplied by the caller handles the
     * confirm button.
     */
    @Override
    public void showStatus(DialogHelper.DialogButtonListener listener) {
        if (versionDialog != null) {
            versionDialog.dismiss();
        }

        versionDialog = new CommonDialogBuilder(this).setMessage(
                AppContextUtils.getContext().getString(R.string.hwmconf_device_version_too_early_tips))
            .setMessageGravity(Gravity.CENTER)
            .addButton(AppContextUtils.getContext().getString(R.string.hwmconf_app_scan_failure_ok), listener)
            .show();
    }

    @Override
    protected void callOnCreate(Bundle savedInstanceState) {
        fixSavedStateClassLoader(this, savedInstanceState);
    }

    @Override
    public void showContactTab() {
        runOnUiThread(() -> switchToContactTab());
    }

    /**
     * Index 1 is the contacts position fixed by setupViewPager.
     */
    private void switchToContactTab() {
        ErrorLogHelper.logError(LOG_TAG, "switchToContactTab");
        viewPager.setCurrentItem(1);
    }

    private void switchToConfTab() {
        ErrorLogHelper.logError(LOG_TAG, "switchToConfTab");
        viewPager.setCurrentItem(0);
    }

    @Override
    public void showConfTab() {
        runOnUiThread(() -> switchToConfTab());
    }

    @Override
    public void logDestroy() {
        stopTimer();

        EventBus.getDefault().post(new MirrorControlEvent(0));

        EventBus.getDefault().unregister(this);
        h5PageManager.onDestroy();
        if (versionDialog != null) {
            versionDialog.dismiss();
            versionDialog = null;
        }
        if (joinFailedDialog != null) {
            joinFailedDialog.dismiss();
            joinFailedDialog = null;
        }
    }

    /**
     * On Android 9 and 10, sets the app class loader on the saved state and on the bundles
     * nested in its saved state registry entry.
     *
     * @param context
     * @param savedInstanceState
     */
    void fixSavedStateClassLoader(Context context, Bundle savedInstanceState) {
        // && binds tighter than ||, so this returns when the bundle is null, the context is null,
        // or the SDK level is neither P nor Q.
        if (savedInstanceState == null || context == null || Build.VERSION.SDK_INT != Build.VERSION_CODES.P
            && Build.VERSION.SDK_INT != Build.VERSION_CODES.Q) {
            return;
        }

        ErrorLogHelper.logError(LOG_TAG, "intercept classloader");
        savedInstanceState.setClassLoader(context.getClass().getClassLoader());
        Bundle savedStateRegistryBundle =
            savedInstanceState.getBundle("androidx.lifecycle.BundlableSavedStateRegistry.key");
        if (savedStateRegistryBundle == null) {
            return;
        }
        ErrorLogHelper.logError(LOG_TAG, "intercept sub bundle classloader");
        // Only values that are themselves Bundles get the loader; other entries are left alone.
        for (String key : savedStateRegistryBundle.keySet()) {
            Object bundle = savedStateRegistryBundle.get(key);
            if (bundle instanceof Bundle) {
                ((Bundle) bundle).setClassLoader(context.getClass().getClassLoader());
            }
        }
    }

    @Override
    public void initData() {
        // 没有本地IP时显示断网提示条
        if (TextUtils.isEmpty(NetworkUtils2.getIpAddress(getApplication()))) {
            // disconnectBar comes from initView, which has to run before this.
            disconnectBar.setVisibility(View.VISIBLE);
            EventBus.getDefault().postSticky(new LoginStatusEvent2());
        }

        // When the latest privacy terms are not signed, the dialog is shown and the signed version
        // is not uploaded.
        if (!SiteConfig.getPrivacyApi().isSignLatest()) {
            showPrivacyDialog();
        } else {
            uploadPrivacySignVersion();
        }

        checkAutoLogin();

        // Closes every other activity in the stack, leaving this home page.
        ActivityStackManager.getInstance().finishOtherActivities(this);

        // Sticky subscribers are delivered during registration, so the bars and buttons they touch
        // must already exist.
        EventBus.getDefault().register(this);

        // 通知用户界面语言
        String language = LanguageUtil.getSelectedLocale(this).getLanguage();
        boolean isEN = language.startsWith("en");
        // Posted sticky so later subscribers still get it; for example "en" gives Locale.US, while
        // "de" or "zh" gives SIMPLIFIED_CHINESE.
        EventBus.getDefault().postSticky(isEN ? Locale.US : Locale.SIMPLIFIED_CHINESE);
        CollectionDataHelper.preload();
        // handle a pending request to open the contacts tab
        if (goContactTabPending) {
            goContactTabPending = false;
            selectContactTabIfReady();
        }
    }

    @Override
    public void initListeners() {
        // Adds an empty navigation bar and gives it the gray colour that matches the conference
        // page shown first.
        addEmptyNavigationBar();
        setNavigationBarBackgroundColor(R.color.hwmconf_navigation_background);
    }

    @Override
    public void refreshViewPager(boolean isPersonal) {
        if (isPersonalUser == isPersonal) {
            return;
        }
        ErrorLogHelper.logError(LOG_TAG, "refreshViewPager isPersonalUser:" + isPersonal);
        isPersonalUser = isPersonal;
        setupViewPager();
        refreshTabViews();
        if (meetingSpaceFragment != null) {
            meetingSpaceFragment.setPersonalUser(isPersonal);
        }
    }

    @Override
    public void parseIntentExtras(Bundle bundle) {
        if (bundle == null) {
            ErrorLogHelper.logWarning(LOG_TAG, "params is null");
            return;
        }
        super.parseIntentExtras(bundle);
        String action = bundle.getString("action");
        ErrorLogHelper.logError(LOG_TAG, " initParamsFromIntent dologin:" + loginInHomePage + " action: " + action);
        // If the contact fragment already exists the tab switches now; otherwise the flag waits
        // for initData.
        if (!TextUtils.isEmpty(action) && "goContactTab".equals(action)) {
            goContactTabPending = true;
            if (contactFragment != null) {
                goContactTabPending = false;
                selectContactTabIfReady();
            }
        }
        // The launcher hands a WeCom join link on through here (a nonce login's launch link needs nothing more).
        Uri link = Uri.parse(bundle.getString("uri", ""));
        // The join handler is called only when the page query parameter equals the join value.
        if ("joinConfByWeCom".equals(UriUtils.getQueryParameter(link, "page"))) {
            LinkJoinHandler.getInstance().dealWithRemoteUrl(link);
        }
    }

    /**
     * Does nothing until setupViewPager has created the contact fragment.
     */
    private void selectContactTabIfReady() {
        if (contactFragment != null) {
            showContactTab();
        }
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void castBtnStatus(CastStateEvent castStateEvent) {
        if (castStateEvent.getStatus() == 1) {
            ToastHelper.getInstance()
                .setContext(this)
                .setText(AppContextUtils.getContext().getString(R.string.hwmconf_wirelessdisplay_main_casted))
                .show();
        }
    }

    @Override
    public void finish() {
        super.finish();
        ErrorLogHelper.logError(LOG_TAG,
            "HomePageActivity finished, stack trace:" + Arrays.toString(Thread.currentThread().getStackTrace()));
    }

    @Override
    public void initView() {
        // Read before setupViewPager because it chooses the fragment at index 1.
        isPersonalUser = PreferenceUtil.getBoolean("mjet_preferences", "is_personal_user", false, this);
        ErrorLogHelper.logError(LOG_TAG, "initView isPersonalUser:" + isPersonalUser);

        titleContainer = (LinearLayout) findViewById(R.id.title_container);
        footerContainer = (LinearLayout) findViewById(R.id.footer_container);
        multiDeviceBar = (LinearLayout) findViewById(R.id.hwmeeting_multidevice_logined);
        reconnectBar = (LinearLayout) findViewById(R.id.hwmeeting_reconnect_status_bar);
        disconnectBar = (LinearLayout) findViewById(R.id.hwmeeting_disconnect_status_bar);
        moreButton = (MoreFunctionBtn) findViewById(R.id.more_btn);
        addContactButton = (AddContactBtn) findViewById(R.id.add_contact_btn);

        headerTitle = findViewById(R.id.hwmeeting_header_title);

        // Only these two bars use the shared click listener.
        setClickListenerSafely(multiDeviceBar, clickListener);
        setClickListenerSafely(disconnectBar, clickListener);

        viewPager = (HomeViewPager) findViewById(R.id.viewpager);
        tabLayout = (TabLayout) findViewById(R.id.tablayout);

        // confFragment must already be set by restoreView and restoreFragments, or page 0 holds
        // null.
        setupViewPager();
        setupPageChangeListener();
        // Index 0 is already current on a new adapter, so no page change is reported and the
        // header title is set directly below.
        viewPager.setCurrentItem(0);

        headerTitle.setText(R.string.hwmconf_app_tab_conf);
        // Builds the tabs from the adapter's page titles; refreshTabViews later replaces them with
        // custom views.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        // A zero indicator height hides the selected-tab underline.
        tabLayout.setSelectedTabIndicatorHeight(0);

        // Looked up after the listener is installed; the listener uses it only when a page is
        // selected later.
        bulletinButton = (BulletinBtn) findViewById(R.id.hwmeeting_bulletin_notice);

        refreshTabViews();
    }

    /**
     * Builds the four pages in a fixed order: conf, contacts (the enterprise page for personal
     * users), meeting space, mine. Titles, tab ids
     * and icons must follow the same order, and updateHeaderTitle and the page listener rely on
     * index 1 being contacts. confFragment must already be set by restoreFragments.
     */
    private void setupViewPager() {
        List fragments = new LinkedList();
        fragments.add(confFragment);

        // A new contact fragment is created on each call and kept even when the personal page is
        // shown.
        contactFragment = new ContactMainFragment();
        if (isPersonalUser) {
            fragments.add(new EnterpriseFragment());
        } else {
            fragments.add(contactFragment);
        }

        meetingSpaceFragment = new MeetingSpaceFragment();
        fragments.add(meetingSpaceFragment);

        fragments.add(new MineFragment());

        // The lists are cleared and refilled because refreshViewPager calls this again, and the
        // adapter holds tabTitles by reference.
        tabTitles.clear();
        tabTitles.add(AppContextUtils.getContext().getString(R.string.hwmconf_app_tab_conf));
        tabTitles.add(AppContextUtils.getContext().getString(R.string.hwmconf_contacts));
        tabTitles.add(AppContextUtils.getContext().getString(R.string.hwmconf_app_tab_meetingspace));
        tabTitles.add(AppContextUtils.getContext().getString(R.string.hwmconf_app_tab_me));

        tabIds.clear();
        tabIds.add(Integer.valueOf(R.id.hwmconf_conflist_meetings_tab));
        tabIds.add(Integer.valueOf(R.id.hwmconf_common_contact_tab));
        tabIds.add(Integer.valueOf(R.id.hwmconf_meeting_space_tab));
        tabIds.add(Integer.valueOf(R.id.hwmconf_mine_mine_tab));

        tabIcons = new int[] {
            R.drawable.hwmconf_hwmeeting_tabs_icon_meeting, R.drawable.hwmconf_hwmeeting_tabs_icon_contact,
            R.drawable.hwmconf_hwmeeting_tabs_icon_meeting_space, R.drawable.hwmconf_hwmeeting_tabs_icon_me
        };

        // A new adapter on each call; its fragment list belongs to this call, while the titles
        // list is shared.
        pagerAdapter = new MyPagerAdapter(getSupportFragmentManager(), fragments, tabTitles);
        // A limit of 4 keeps all four pages alive, since at most three neighbours are ever off
        // screen.
        viewPager.setOffscreenPageLimit(4);
        viewPager.setAdapter(pagerAdapter);
    }

    private void setupPageChangeListener() {
        // Only page selection is handled; scroll callbacks are left empty.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Posts true only when the conference page is selected.
                EventBus.getDefault().post(new FlagHolder2(position == 0));
                // Header and footer are shown again on every selection.
                titleContainer.setVisibility(View.VISIBLE);
                footerContainer.setVisibility(View.VISIBLE);
                // 会议界面显示更多按钮和召集条
                if (position == 0) {
                    moreButton.setVisibility(View.VISIBLE);
                    bulletinButton.setVisibility(View.VISIBLE);
                } else {
                    moreButton.setVisibility(View.GONE);
                    bulletinButton.setVisibility(View.GONE);
                }
                //联系人界面显示添加联系人按钮(只支持中国地区)
                if (position == 1) {
                    // Applies only when index 1 holds the contact page, not the personal-user
                    // page.
                    List fragments = pagerAdapter.getFragments();
                    if (fragments.get(1) instanceof ContactMainFragment) {
                        // needContactRefresh starts true, so the first visit to contacts skips
                        // onHidden and only clears the flag; every later visit calls onHidden.
                        if (needContactRefresh) {
                            needContactRefresh = false;
                        } else {
                            contactFragment.onHidden();
                        }
                        // The add-contact button appears only on the China site; it is hidden on
                        // every other page.
                        addContactButton.setVisibility(SiteConfig.getDbSettingsUpdater().isChinaSite() ? View.VISIBLE : View.GONE);
                    }
                } else {
                    addContactButton.setVisibility(View.GONE);
                }
                updateHeaderTitle(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    private void refreshTabViews() {
        // Runs once for each title, and tabs that do not exist are skipped.
        for (int i = 0; i < tabTitles.size(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(createTabView(i));
            }
        }
    }

    private View createTabView(int position) {
        // Inflated without a parent; the tab layout attaches it through setCustomView.
        View view = LayoutInflater.from(this).inflate(R.layout.hwmconf_homepage_tab_item, null);
        // The view takes the id at the same index in tabIds, so tab positions and ids stay paired.
        view.setId(Integer.valueOf((int) tabIds.get(position)));

        TextView textView = (TextView) view.findViewById(R.id.tab_text);
        textView.setText((CharSequence) tabTitles.get(position));

        ImageView imageView = (ImageView) view.findViewById(R.id.tab_icon);
        if (position < tabIcons.length) {
            imageView.setImageResource(tabIcons[position]);
        }

        return view;
    }

    private boolean needContactRefresh = true;

    /**
     * Wraps the activity's lists without copying them, so changes made through getFragments show
     * up on notifyDataSetChanged.
     */
    public class MyPagerAdapter extends FragmentStatePagerAdapter {
        private List fragments;
        private List titles;


        public MyPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
            super(fm);
            this.fragments = fragments;
            this.titles = titles;
        }

        public List getFragments() {
            return fragments;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
        }

        @Override
        public int getCount() {
            // The count comes from the titles, so the fragment list must hold at least as many
            // entries.
            return titles.size();
        }

        @Override
        public Fragment getItem(int position) {
            return (Fragment) fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return (CharSequence) titles.get(position);
        }

        @Override
        public int getItemPosition(Object object) {
            if (object instanceof Fragment) {
                if (fragments.contains(object)) {
                    return fragments.indexOf(object);
                }
                return POSITION_NONE;
            }
            return super.getItemPosition(object);
        }
    }

    private void openMeetingFile(String uri) {
        h5PageManager.scanOpenMeetingFile(uri);
    }

    @Override
    protected void openLoginPage() {
        logout();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onLowMemory() {
        ErrorLogHelper.logError(LOG_TAG, " onLowMemory ");
        lowMemory = true;
        super.onLowMemory();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        checkUpgrade2();
    }

    @Override
    protected void onResume() {
        super.onResume();
        h5PageManager.onResume();
        bulletinButton.onHomeResume();
        if (SiteConfig.getPrivacyApi().isSignLatest()) {
            EventBus.getDefault().post(new ActivityTypeWrapper(ActivityTypeWrapper.ActivityType.HOMEACTIVITY));
        }

        if (MultiWindowModeUtils.isInMultiWindowMode()) {
            EventBus.getDefault().post(new MultiWindowEvent());
        }

        // Removing the sticky event returns it when one was pending, so the controller-mode tip
        // shows once for each posted event.
        if (EventBus.getDefault().removeStickyEvent(ControllerModeEvent.class) != null) {
            ErrorLogHelper.logError(LOG_TAG, "show controller tip dialog");
            ConfUiManager.getDialogFactory()
                .showPromptDialog(this.getString(R.string.hwmconf_prompt),
                    this.getString(R.string.hwmconf_controller_mode_tip),
                    this.getString(R.string.hwmconf_has_been_known), null, this);
        }
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        String msg = " onSaveInstanceState ";
        ErrorLogHelper.logError(LOG_TAG, msg);
        super.onSaveInstanceState(outState);

        if (lowMemory) {
            msg = " onSaveInstanceState do not restore mConfMainFragment";
            ErrorLogHelper.logError(LOG_TAG, msg);
            return;
        }
        FragmentManager fm = getSupportFragmentManager();
        // putFragment needs the fragment to be in the manager, so confFragment is saved only when
        // added; the key must match the one read in restoreFragments.
        if (confFragment.isAdded()) {
            msg = " onSaveInstanceState add mConfMainFragment ";
            ErrorLogHelper.logError(LOG_TAG, msg);
            fm.putFragment(outState, "ConfMainFragment", confFragment);
        }
    }

    @Override
    public void restoreView(Bundle savedInstanceState) {
        ErrorLogHelper.logError(LOG_TAG, " restoreView ");
        restoreFragments(savedInstanceState);
        //添加处理踢出提示
        if (savedInstanceState != null) {
            showKickOutDialog();
        }
    }

    /**
     * Sets confFragment from the saved state if it is there, otherwise creates a new one;
     * setupViewPager relies on it being set.
     */
    private void restoreFragments(Bundle savedInstanceState) {
        FragmentManager fm = getSupportFragmentManager();
        if (savedInstanceState != null) {
            confFragment = (ConfMainFragment) fm.getFragment(savedInstanceState, "ConfMainFragment");
        }

        if (confFragment == null) {
            ErrorLogHelper.logError(LOG_TAG, " restoreFragments mConfMainFragment is null ");
            confFragment = ConfMainFragment.newInstance();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subscribeJoinConfFailedNotify(@NonNull ConfEndTipEvent confEndTipEvent) {
        ErrorLogHelper.logError(LOG_TAG, "subscribeJoinConfFailedNotify: " + confEndTipEvent.getReason());
        // Reasons equal to AppStateHolder.JOIN_CONF_FAILED show nothing, and so do error codes
        // without a message.
        if (Objects.equals(confEndTipEvent.getReason(), AppStateHolder.JOIN_CONF_FAILED)) {
            return;
        }
        // Error codes that have no message show nothing.
        String errorMessage = ErrorCodeMessages.getErrorMessage(confEndTipEvent.getErrorCode());
        if (TextUtils.isEmpty(errorMessage)) {
            return;
        }
        // The first failure builds the dialog, and later failures reuse it with the new text.
        if (joinFailedDialog == null) {
            joinFailedDialog = new CommonDialogBuilder(this).setMessage(errorMessage)
                .setMessageGravity(Gravity.CENTER)
                .addButton(AppContextUtils.getContext().getString(R.string.hwmconf_record_end_i_know),
                    new DialogHelper.DialogButtonListener() {
                        @Override
                        public void onClick(Dialog dialog, Button btn, int which) {
                            dialog.dismiss();
                        }
                    })
                .show();
        } else {
            joinFailedDialog.setMessage(errorMessage);
            joinFailedDialog.show();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subscriberCameraState(ToggleState3 cameraState) {
        ErrorLogHelper.logError(LOG_TAG, "subscriberCameraState, cameraState:" + cameraState.isEnabled());
        if (ConfUIConfig.getInstance().isInviteOpened()) {
            ErrorLogHelper.logFatal(LOG_TAG, " Invited to open and resume by the user himself. ");
        } else if (cameraState.isEnabled() && ConfUIConfig.getInstance().isSpeakerOn()) {
            NativeSDK.getDeviceMgrApi().openCamera(true);
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void subscriberExternalLoad(CallEnableStateEvent event) {
        if (event != null && event.isEnabled()) {
            ExternalContactsCache.getInstance(getApplication())
                .loadFromUsg()
                .subscribe((rsp) -> {
                    ErrorLogHelper.logError(LOG_TAG, "loadFromUSG result " + rsp.size());
                }, (throwable) -> ErrorLogHelper.logWarning(LOG_TAG, "loadFromUSG throwable " + throwable));
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void subscriberJoinConfResultInfoState(JoinConfResultHolder holder) {
        if (holder != null && holder.getInfo() != null) {
            ErrorLogHelper.logError(LOG_TAG, "subscriberJoinConfResultInfoState confId: " + holder.getInfo().getConfId());
            AppStateHolder.onJoinConfSuccess(holder.getInfo());
            EventBus.getDefault().removeStickyEvent(holder);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subscriberKickOutState(Event kickOutEvent) {
        // Any kick-out event refreshes the status note with true.
        updateNetworkStatusNote(true);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void subscriberLoginStatus(LoginStatusEvent loginStatus) {
        ErrorLogHelper.logError(LOG_TAG, "Subscriber loginStatus: " + loginStatus.getStatus());
        loginStatusEvent = loginStatus;
        if (LoginInfoModel.LoginState2.UN_LOGIN.ordinal() == loginStatus.getStatus() || !NetworkUtils2.isNetworkConnected(
            AppContextUtils.getApplication())) {
            disconnectBar.setVisibility(View.VISIBLE);
            EventBus.getDefault().postSticky(new LoginStatusEvent2());
            reconnectBar.setVisibility(View.GONE);
        } else {
            if (LoginInfoModel.LoginState2.LOGIN_ING.ordinal() == loginStatus.getStatus()) {
                startTimer();
                updateNetworkStatusNote(false);
            } else {
                if (h5PageManager != null) {
                    h5PageManager.subscribePictureRatio();
                }
                updateNetworkStatusNote(false);
                initNoiseReduction();
                disconnectBar.setVisibility(View.GONE);
                reconnectBar.setVisibility(View.GONE);
                initAutoConnectAudio();
            }
        }
    }

    /** Shows the several-devices bar while the account is also signed in on another device. */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void subscriberMultiDeviceLoginedState(IsMultiDeviceLoginedState multiDeviceState) {
        multiDeviceBar.setVisibility(multiDeviceState.isMultiDeviceLogined() ? View.VISIBLE : View.GONE);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void subscriberPrivacyState(PrivacyVersionChangedEvent privacyEvent) {
        SiteConfig.getPrivacyApi()
            .getLatestVersion()
            .subscribeOn(UtReporter.getInstance().getSubThreadSchedule())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::onLatestVersion, HomePageActivity::onLatestVersionError);
    }

    private void onLatestVersion(EmptyResult emptyResult) {
        // The dialog appears only when the terms are not signed and the result carries a non-empty
        // download url.
        if (!SiteConfig.getPrivacyApi().isSignLatest() && emptyResult != null && !TextUtils.isEmpty(
            emptyResult.getDownloadUrl())) {
            showPrivacyDialog();
        }
    }

    private static void onLatestVersionError(@NonNull Throwable throwable) {
        ErrorLogHelper.logWarning(LOG_TAG, throwable.toString());
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void subscriberPrivateDbInitState(PrivateDbInitEvent privateDbInitEvent) {
        ErrorLogHelper.logError(LOG_TAG, "Subscriber IsPrivateDbInitState: " + privateDbInitEvent.isInitialized());
        if (privateDbInited) {
            return;
        }
        privateDbInited = privateDbInitEvent.isInitialized();
        if (privateDbInitEvent.isInitialized() && SiteConfig.getPrivacyApi().isSignLatest()) {
            checkAutoStartTip();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subscriberQrState(QrCodeResultEvent qrCodeResult) {
        if (TextUtils.isEmpty(qrCodeResult.getContent())) {
            ErrorLogHelper.logWarning(LOG_TAG, "QRCode content is empty !");
            titleContainer.postDelayed(() -> showQrEmptyDialog(), 10);
            return;
        }
        String qrStr = qrCodeResult.getContent();
        // Checks run in a fixed order and only the first match acts, so content that would match
        // two checks takes the earlier one; content matching none shows the not-matched dialog 10
        // ms later.
        if (isPairCodeUrl(qrStr)) {
            handlePairScan(qrStr);
            UtReporter.getInstance().reportEvent("ut_event_scan_result", null, "maxhub");
        } else if (isSynergismPageUrl(qrStr)) {
            inviteHardTerminal(qrStr);
            UtReporter.getInstance().reportEvent("ut_event_scan_result", null, "inviteHardTerminal");
        } else if (isIdeaHubActivateCode(qrStr)) {
            activateIdeaHub(qrStr);
            UtReporter.getInstance().reportEvent("ut_event_scan_result", null, "ideahubAct");
        } else if (isSmartRoomActivateCode(qrStr)) {
            activateSmartRooms(qrStr);
            UtReporter.getInstance().reportEvent("ut_event_scan_result", null, "smartRoomsAct");
        } else if (qrStr.contains("portal/j/") || qrStr.contains("/#/j/")) {
            new QrCodeJoinHandler(getApplication(), this, false, qrStr).handleQrCodeJoin();
            UtReporter.getInstance().reportEvent("ut_event_scan_result", null, "joinConf");
        } else if (isOpenMeetingFileUrl(qrStr)) {
            // 打开文件
            openMeetingFile(qrStr);
            UtReporter.getInstance().reportEvent("ut_event_scan_result", null, "openMeetingFile");
        } else if (isSaveMeetingFileUrl(qrStr)) {
            // 保存文件
            saveMeetingFile(qrStr);
            UtReporter.getInstance().reportEvent("ut_event_scan_result", null, "saveMeetingFile");
        } else if (isHardTerminalPairing(qrStr)) {
            new HardTerminalController().goToControllerPage(qrStr);
            UtReporter.getInstance().reportEvent("ut_event_scan_result", null, "pairing");
        } else {
            ErrorLogHelper.logError(LOG_TAG, "QRCode not matched");
            titleContainer.postDelayed(() -> showQrNotMatchedDialog(), 10);
        }
    }

    private boolean isSynergismPageUrl(String content) {
        // Needs both the h5 page prefix and the synergism page parameter.
        return content != null && content.startsWith("cloudlink://meeting.example/h5page?")
            && content.contains("page=synergism");
    }

    private boolean isOpenMeetingFileUrl(String content) {
        return content != null && content.startsWith("cloudlink://meeting.example/h5page?")
            && content.contains("action=OPEN_MEETING_FILE_LIST");
    }

    private boolean isPairCodeUrl(String content) {
        // Needs the exact pair-code prefix; any other prefix fails.
        return content != null && content.startsWith("cloudlink://welinksoftclient/h5page?page=synergism&pairCode=");
    }

    private boolean isSaveMeetingFileUrl(String content) {
        return content != null && content.startsWith("cloudlink://meeting.example/h5page?")
            && content.contains("action=SAVE_MEETING_FILE");
    }

    private boolean isHardTerminalPairing(String content) {
        // True only for a pairing action code, while logged in, on the China site.
        boolean isPairingQRCode = content != null && content.contains("action=pairing");
        boolean isLogined = LoginStatusHolder.isLoggedIn();
        boolean isChinaSite = SiteConfig.getDbSettingsUpdater().isChinaSite();
        boolean isSupportHardTerminalConfControl = isLogined && isChinaSite && isPairingQRCode;
        ErrorLogHelper.logError(LOG_TAG, "isSupportHardTerminalConfControl " + isSupportHardTerminalConfControl
            + " ,isPairingQRCode " + isPairingQRCode + " ,isChinaSite " + isChinaSite
            + " ,isSupportHardTerminalConfControl " + isSupportHardTerminalConfControl);
        return isSupportHardTerminalConfControl;
    }

    private boolean isIdeaHubActivateCode(String content) {
        if (content != null && content.contains("meeting_uri")) {
            // The meeting_uri parameter is Base64-decoded and compared with a fixed activation
            // route.
            return Base64Utils.decodeBase64String(UriUtils.getQueryParameter(Uri.parse(content), "meeting_uri"))
                .equals("cloudlink://actIdeahub");
        }
        return false;
    }

    private boolean isSmartRoomActivateCode(String content) {
        return content != null && content.contains("action=SMART_ROOM_ACTIVATE");
    }

    private void saveMeetingFile(String uri) {
        h5PageManager.saveMeetingFile(uri);
    }

    private void handlePairScan(String uri) {
        // Each check below returns quietly when it fails; only a uri with an accepted scheme, a
        // host of welinksoftclient, the /h5page path and page=synergism reaches h5PageManager.
        Uri pairUri = Uri.parse(uri);
        if (pairUri == null) {
            ErrorLogHelper.logWarning(LOG_TAG, " processPair uri is null ");
            return ;
        }

        String scheme = pairUri.getScheme();
        if (TextUtils.isEmpty(scheme)) {
            ErrorLogHelper.logWarning(LOG_TAG, " processPair scheme is null ");
            return ;
        }

        // Three schemes are accepted; anything else stops here.
        if (!"welink".equals(scheme) && !"welinksoftclient"
            .equals(scheme) && !"cloudlink".equals(scheme)) {
            return ;
        }

        String host = pairUri.getHost();
        if (TextUtils.isEmpty(host)) {
            return ;
        }

        if (!"welinksoftclient".equals(host)) {
            return ;
        }

        if (!"/h5page".equals(pairUri.getPath())
            || !"synergism".equals(UriUtils.getQueryParameter(pairUri, "page"))) {
            return ;
        }
        if (h5PageManager != null) {
            h5PageManager.handleQrCodePair(pairUri);
        }
    }

    private void inviteHardTerminal(String content) {
        ErrorLogHelper.logError(LOG_TAG, " scan code enter invite hard terminal");
        Uri uri = Uri.parse(content);
        // Missing parameters become empty strings.
        String corpId = TextUtils.isEmpty(UriUtils.getQueryParameter(uri, "corpid")) ? "" : UriUtils.getQueryParameter(uri, "corpid");
        String contactInfo = TextUtils.isEmpty(UriUtils.getQueryParameter(uri, "contactInfo")) ? "" : UriUtils.getQueryParameter(uri, "contactInfo");
        String contactInfoType = TextUtils.isEmpty(UriUtils.getQueryParameter(uri, "contactInfotype")) ? "" : UriUtils.getQueryParameter(uri, "contactInfotype");
        // Any type containing siptrunk gives number type 1, and any other type gives 0; for
        // example contactInfotype=siptrunk_x gives 1.
        int numberType = contactInfoType.contains("siptrunk") ? 1 : 0;
        ErrorLogHelper.logError(LOG_TAG,
            "corpid: " + StringHelper.maskGeneric(corpId) + " number: " + StringHelper.maskGeneric(contactInfo)
                + " number_type: " + numberType);
        Intent intent = new Intent(HomePageActivity.this, InviteHardTerminalActivity.class);
        intent.putExtra("orgId", corpId);
        intent.putExtra("number", contactInfo);
        intent.putExtra("number_type", numberType);
        ActivityNavigator.startActivity(HomePageActivity.this, intent);
    }

    private void activateSmartRooms(String content) {
        ErrorLogHelper.logError(LOG_TAG, " scan code to activate SmartRooms ");
        // Personal users get a failure dialog with an option to create an enterprise, and no
        // activation page opens.
        if (isPersonalUser) {
            // 个人用户不支持激活设备
            new CommonDialogBuilder(this).setTitle(
                AppContextUtils.getContext().getString(R.string.hwmconf_activate_failed))
                .setMessage(AppContextUtils.getContext().getString(R.string.hwmconf_cannot_activate_device))
                .addButton(AppContextUtils.getContext().getString(R.string.hwmconf_dialog_cancle_btn_str), R.style.hwmconf_ClBtnTransBgGrayTxt,
                    (dialog, button, which) -> {
                    dialog.dismiss();
                })
                .addButton(AppContextUtils.getContext().getString(R.string.hwmconf_enterprise_create),
                    (dialog1, btn, which) -> {
                    dialog1.dismiss();
                    UrlOpener.openUrl("cloudlink://hwmeeting/createEnterprise");
                })
                .show();
        } else {
            Uri uri = Uri.parse(content);
            String deviceModel = UriUtils.getQueryParameter(uri, "device_model");
            // Every query parameter except action is copied; for example action=A, device_model=X
            // and sn=Y give deviceModel X and params {device_model: X, sn: Y}.
            Map<String, String> paramsMap = new HashMap();
            Set<String> names = UriUtils.getQueryParameterNames(uri);
            for (String name : names) {
                String value = UriUtils.getQueryParameter(uri, name);
                if ("action".equals(name)) {
                    continue;
                }
                paramsMap.put(name, value);
            }
            Intent intent = new Intent(HomePageActivity.this, ActivateDeviceActivity.class);
            intent.putExtra("deviceModel", deviceModel);
            intent.putExtra("params", (HashMap) paramsMap);
            intent.putExtra("type", DeviceType3.SMARTROOMS);
            ActivityNavigator.startActivity(HomePageActivity.this, intent);
        }
    }

    private void activateIdeaHub(String content) {
        ErrorLogHelper.logError(LOG_TAG, " scan code to activate IdeaHub ");
        // Asks for the activation switch and handles the answer on the main thread.
        UsgConfigImpl.getInstance(getApplication())
            .getActivationSwitch()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                (activationSwitch) -> onActivationSwitch(content, activationSwitch),
                thr -> onActivationSwitchError(thr));
    }

    private void onActivationSwitch(String content, Integer activationSwitch) {
        // Only a switch value of 1 allows activation; any other value shows the scan-failed dialog
        // after 10 ms.
        if (activationSwitch == 1) {
            if (isPersonalUser) {
                // 个人用户不支持激活设备
                new CommonDialogBuilder(this).setTitle(
                    AppContextUtils.getContext().getString(R.string.hwmconf_activate_failed))
                    .setMessage(AppContextUtils.getContext().getString(R.string.hwmconf_cannot_activate_device))
                    .addButton(AppContextUtils.getContext().getString(R.string.hwmconf_dialog_cancle_btn_str), R.style.hwmconf_ClBtnTransBgGrayTxt,
                        (dialog, button, which) -> {
                        dialog.dismiss();
                    })
                    .addButton(AppContextUtils.getContext().getString(R.string.hwmconf_enterprise_create),
                        (dialog1, btn, which) -> {
                        dialog1.dismiss();
                        UrlOpener.openUrl("cloudlink://hwmeeting/createEnterprise");
                    })
                    .show();
            } else {
                Uri uri = Uri.parse(content);

                // c, ct and dt carry the activation code, code type and device type; only dt is
                // URL-decoded as UTF-8.
                String code = UriUtils.getQueryParameter(uri, "c");
                String codeType = UriUtils.getQueryParameter(uri, "ct");
                String deviceType =
                    UriUtils.decode(UriUtils.getQueryParameter(uri, "dt"), "UTF-8");

                // The code is masked in the log, while its type and the device type are logged as
                // they are.
                ErrorLogHelper.logError(LOG_TAG, " handleActivateIdeaHubInfo code : " + ActivityNavigator.mask(code)
                    + " , codeType : " + codeType + " , deviceType : " + deviceType);

                Intent intent = new Intent(HomePageActivity.this, ActivateDeviceActivity.class);
                intent.putExtra("code", code);
                intent.putExtra("codeType", codeType);
                intent.putExtra("deviceName", deviceType);
                intent.putExtra("type", DeviceType3.IDEAHUB);
                ActivityNavigator.startActivity(HomePageActivity.this, intent);
            }
        } else {
            ErrorLogHelper.logError(LOG_TAG, "getActivationSwitch is 0");
            titleContainer.postDelayed(() -> showScanQrFailedDialog(), 10);
        }
    }

    private static void onActivationSwitchError(Throwable throwable) {
        ErrorLogHelper.logWarning(LOG_TAG, throwable.toString());
    }

    private void showKickOutDialog() {
        // Reads the sticky kick-out event; without one nothing is shown.
        Event kickoutEvent = EventBus.getDefault().getStickyEvent(Event.class);
        if (kickoutEvent != null) {
            ErrorLogHelper.logError(LOG_TAG, "continue to deal with kick out");
            int kickOutTips = R.string.hwmconf_app_kickout_tips;
            // A password change has its own message; every other reason uses the general kick-out
            // text.
            if (kickoutEvent.getReason() == KickoutReason.KICKOUT_BY_MODIFIED_PASSWORD) {
                kickOutTips = R.string.hwmconf_sep_44;
            }

            new CommonDialogBuilder(this).setMessage(AppContextUtils.getContext().getString(kickOutTips))
                .setMessageGravity(Gravity.CENTER)
                .addButton(AppContextUtils.getContext().getString(R.string.hwmconf_dialog_confirm_btn_str),
                    (dialog, btn, which) -> {
                    // Confirming logs out, then removes the sticky event so the dialog does not
                    // come back on the next restore.
                    logout();
                    dialog.dismiss();
                    EventBus.getDefault().removeStickyEvent(Event.class);
                })
                .show();
        }
    }

    private void initAutoConnectAudio() {
        // Asks the private config whether audio connects automatically and applies the answer
        // through applyAutoConnectAudio.
        SiteConfig.getPrivateConfigApi()
            .isAutoConnectAudio()
            .subscribe(HomePageActivity::applyAutoConnectAudio,
                HomePageActivity::onAutoConnectAudioError);
    }

    private static void applyAutoConnectAudio(Boolean isEnabled) {
        // The SDK setting is the inverse: auto connect true sets disconnect audio false.
        NativeSDK.getDeviceMgrApi().setDisconnectAudioConfig(!isEnabled);
        UtReporter.getInstance().reportEvent("set_disconnect_audio", isEnabled);
    }

    private static void onAutoConnectAudioError(@NonNull Throwable th) {
        ErrorLogHelper.logWarning(LOG_TAG, "initAutoConnectAudioSwitch error: " + th.toString());
    }

    private void initNoiseReduction() {
        // Low-level CPUs skip noise reduction entirely.
        if (CpuLevelChecker.getCpuLevel() == CpuLevel.CALL_CPU_LEVEL_LOW) {
            ErrorLogHelper.logError(LOG_TAG, "Low level device not support NR, no need init NoiseReduction.");
            return;
        }
        // The switch is queried only after the model update succeeds.
        SDKERR result = ModelDownloadManager.updateAiNoiseReductionModel();
        ErrorLogHelper.logError(LOG_TAG,
            "initNoiseReduction setAiModelParam done, result: " + (result == SDKERR.SDKERR_SUCCESS));
        if (result == SDKERR.SDKERR_SUCCESS) {
            UsgConfigImpl.getInstance(AppContextUtils.getApplication())
                .getNoiseReductionSwitch()
                .subscribe(HomePageActivity::applyNoiseReduction,
                    HomePageActivity::onNoiseReductionQueryError);
        }
    }

    private static void applyNoiseReduction(Integer result) {
        // Only 1 turns noise reduction on; any other value turns it off.
        boolean nrSwitch = result == 1;
        ErrorLogHelper.logError(LOG_TAG, "HomePage init NoiseReducntion: " + nrSwitch);
        // The value goes to the SDK first and is then stored in the private config.
        PrivateSdkApi.getDeviceMgrApi().setUpAudioTnr2(nrSwitch);
        SiteConfig.getPrivateConfigApi()
            .setOpenNoiseReduction(nrSwitch)
            .subscribe((isSuccess) -> onNoiseReductionSet(nrSwitch, isSuccess),
                HomePageActivity::onNoiseReductionSetError);
    }

    private static void onNoiseReductionQueryError(@NonNull Throwable th) {
        ErrorLogHelper.logWarning(LOG_TAG, "get isOpenNoiseReduction failed, error: " + th.toString());
    }

    private static void onNoiseReductionSet(boolean nrSwitch, Boolean isSuccess) {
        ErrorLogHelper.logError(LOG_TAG, "setOpenNoiseReduction open: " + nrSwitch);
    }

    private static void onNoiseReductionSetError(@NonNull Throwable th) {
        ErrorLogHelper.logWarning(LOG_TAG, "setOpenNoiseReduction error: " + th.toString());
    }

    private void checkUpgrade2() {
        // Runs only after the latest privacy terms are signed; the result is only logged.
        if (SiteConfig.getPrivacyApi().isSignLatest()) {
            VersionChecker.getInstance(AppContextUtils.getApplication())
                .checkUpgrade()
                .subscribeOn(UtReporter.getInstance().getSubThreadSchedule())
                .subscribe(HomePageActivity::onCheckUpgradeSuccess, HomePageActivity::onCheckUpgradeError);
        }
    }

    private static void onCheckUpgradeSuccess(UpgradeInfo info) {
        ErrorLogHelper.logError(LOG_TAG, "[checkUpgrade] success");
    }

    private static void onCheckUpgradeError(Throwable throwable) {
        ErrorLogHelper.logWarning(LOG_TAG, "[checkUpgrade]: " + throwable.toString());
    }

    private void showScanQrFailedDialog() {
        new CommonDialogBuilder(this).
            setMessage(
                AppContextUtils.getContext().getString(R.string.hwmconf_app_scan_qr_code_failed_tips))
            .addButton(
                AppContextUtils.getContext().getString(R.string.hwmconf_app_sure),
                (dialog, button, which) -> {
                dialog.dismiss();
            })
            .show();
    }

    private void showQrEmptyDialog() {
        new CommonDialogBuilder(this)
            .setMessage(AppContextUtils.getContext().getString(R.string.hwmconf_app_scan_qr_code_failed_tips))
            .addButton(AppContextUtils.getContext().getString(R.string.hwmconf_app_sure),
                (dialog, button, which) -> {
                dialog.dismiss();
            })
            .show();
    }

    private void showQrNotMatchedDialog() {
        new CommonDialogBuilder(this)
            .setMessage(AppContextUtils.getContext().getString(R.string.hwmconf_app_scan_qr_code_failed_tips))
            .addButton(AppContextUtils.getContext().getString(R.string.hwmconf_app_sure),
                (dialog, button, which) -> {
                dialog.dismiss();
            })
            .show();
    }

    private void startTimer() {
        ErrorLogHelper.logError(LOG_TAG, " enter startTimer task");
        // Any earlier timer is cancelled first, so at most one reconnect check is pending.
        stopTimer();
        reconnectTask = new TimerTask() {
            @Override
            public void run() {
                // The message is bound to handler, so it is handled on that handler's looper and
                // not on the Timer thread.
                Message message = Message.obtain(handler);
                message.what = 10001;
                message.sendToTarget();
            }
        };

        reconnectTimer = new Timer("refresh reconnecting bar timer");
        // One run after 2000 ms, with no repeat.
        reconnectTimer.schedule(reconnectTask, 2000);
    }

    private void stopTimer() {
        ErrorLogHelper.logError(LOG_TAG, " enter stopTimer task ");
        // Works when nothing is scheduled; both references are null afterwards.
        if (reconnectTimer != null) {
            reconnectTimer.purge();
            reconnectTimer.cancel();
            reconnectTimer = null;
        }
        if (reconnectTask != null) {
            reconnectTask.cancel();
            reconnectTask = null;
        }
    }

    @Override
    public void logout() {
        // The loading dialog covers the logout. Activity marking is turned off and marked
        // activities are cleared before the SDK call.
        setLoadingDialogVisible(true);
        ActivityStackManager.getInstance().setMarkingEnabled(false);
        ActivityStackManager.getInstance().clearMarkedActivities();
        NativeSDK.getLoginApi().logout(new SdkCallback<Void>() {
            @Override
            public void onFailed(SDKERR error) {
                ErrorLogHelper.logError(LOG_TAG, " logout failure." + error);
                dismissLoadingDialogSafely();
            }

            @Override
            public void onSuccess(Void result) {
                ErrorLogHelper.logError(LOG_TAG, " logout success.");
                // After a successful logout the launcher opens on the first-login page with its
                // clear-top flag; a failure only dismisses the loading dialog.
                UrlOpener.openUrl("cloudlink://hwmeeting/launcher?page=firstlogin&flag=clearTop");
                dismissLoadingDialogSafely();
            }
        });
    }

    @Override
    public void initObservers() {
        // onResume and logDestroy use h5PageManager without a null check, so this must run before
        // them.
        h5PageManager = new HomeScanHandler(this);
    }
}

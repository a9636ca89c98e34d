/*
 * Keeps the meeting UI's process-wide settings and pluggable providers in static fields, and
 * supplies a default for each provider the host app leaves unset. Boolean switches are plain
 * static setters and getters. Most provider getters build a default on first use and keep it,
 * until a setter replaces it. The defaults lead into private helpers here: avatar lookup through
 * the native SDK's login state and a cached avatar path, invitation text and share items built
 * from a SlideMenuHost, a contact-detail route for attendees, and a dialog factory that sends
 * every request to a few builders. Contact selection registers an EventBus subscriber per request
 * and matches the answer by request id.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Button;
import android.widget.TextView;

import com.huawei.hwmbiz.contact.cache.model.CorporateContactInfoModel;
import com.huawei.hwmconf.presentation.ConfUIConfig;
import com.huawei.hwmconf.presentation.view.component.livewebinar.model.WebViewVersionInfo;
import com.huawei.hwmconf.sdk.util.timezone.TimeZoneUtil;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.enums.AutoRegisterMode;
import com.huawei.hwmsdk.enums.ForbiddenScreenShotsEnableType;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.enums.UserType;
import com.huawei.hwmsdk.model.param.CorpConfigParam;
import com.huawei.hwmsdk.model.result.AttendeeInfo;
import com.huawei.hwmsdk.model.result.ConfIncomingInfo;
import com.huawei.hwmsdk.model.result.SupportCapability;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ConfUiManager {
    /**
     * Log tag for every ErrorLogHelper call in this class; getTag hands it to the default route
     * handler.
     */
    private static final String                    TAG                       = "q01";
    /**
     * The one instance made by getInstance. The class declares no instance fields, so the instance
     * carries no state of its own and every member is reached statically.
     */
    private static volatile ConfUiManager          instance                  = null;
    /**
     * The switches below start false unless they have an initializer. Their setters store the
     * value with no check, logging or notification, so a new value takes effect only when
     * something next reads it.
     */
    private static boolean                         hostAutoJoin;
    private static boolean                         recordingEnabled;
    private static boolean                         chatEnabled;
    private static boolean                         inviteEnabled;
    private static boolean                         shareEnabled;
    private static boolean                         cameraOn;
    private static boolean                         micMuted;
    private static boolean                         speakerOn;
    private static boolean                         confLocked;
    private static boolean                         lobbyEnabled;
    private static boolean                         recordingAllowed;
    private static boolean                         pstnEnabled;
    private static boolean                         videoEnabled;
    private static boolean                         screenShareEnabled;
    private static boolean                         uiSdk;
    private static boolean                         supportApplyCohost;
    /**
     * The only switch besides quickFeedbackEnabled that starts true; it stays on until
     * setAutoSaveEnabled(false) is called.
     */
    private static boolean                         autoSaveEnabled           = true;
    private static boolean                         wechatShareEnabled;
    private static boolean                         sharingWindowOpen;
    private static boolean                         chatDisabled;
    private static boolean                         handRaiseEnabled;
    private static boolean                         noPasswordShare           = false;
    private static boolean                         forbidScreenShot          = false;
    // Whether the invite result toasts and the participant-limit dialog are left out.
    private static boolean                         hideInviteResult          = false;
    // Whether a join that times out offers the quick feedback dialog before closing.
    private static boolean                         quickFeedbackEnabled      = true;
    /**
     * allowRecord and recordingAllowed are separate fields with separate setters and getters;
     * setting one leaves the other unchanged.
     */
    private static boolean                         allowRecord               = false;
    private static boolean                         customizationEnabled;
    private static ConfUiHandler                   uiHandler;
    private static boolean                         toolbarEnabled;
    private static boolean                         menuEnabled;
    private static boolean                         tipsEnabled;
    /**
     * Created at class load and never replaced; registerSourceListeners overwrites its voice,
     * video and webinar sources in place.
     */
    private static MediaSourceSelector             sourceRegistry            = new MediaSourceSelector();
    /**
     * Created at class load and never replaced; registerEventListener adds listeners to it, and
     * getEventRouter returns the same object.
     */
    private static EventRouter                     eventRouter               = new EventRouter();
    /**
     * The provider fields from here down stay null until their setter runs. Their getters then
     * fall back to a default, which most of them keep after first use.
     */
    private static RecordImageConfigProvider       userInfoProvider;
    private static MeetingListener                 meetingListener;
    private static Converter                       userCardProvider;
    private static VirtualBgDefaultParam           confProvider;
    private static ConfInfoProvider                confInfoProvider;
    private static CohostCheck                     cohostCheck;
    private static ActionCallback2                 routeHandler;
    private static SessionListener                 sessionListener;
    private static ForbiddenScreenShotCallback     forbiddenScreenShotCallback;
    private static SupportCapability               supportCapability;
    private static StringConverter                 participantProvider;
    private static BitmapLoader                    avatarProvider;
    /**
     * Chooses how resolveAvatar finds an avatar file. It starts at DOWNLOAD_WHEN_NO_CACHE, and
     * setAvatarDownloadType changes it.
     */
    private static AvatarDownloadPolicy            avatarDownloadType        = AvatarDownloadPolicy.DOWNLOAD_WHEN_NO_CACHE;
    private static ModelSource                     incomingTypeProvider;
    private static TextViewBinder                  titleBinder;
    private static ItemProvider                    confStateProvider;
    private static Countable                       statusProvider;
    private static ComponentProvider2              userInfoRepository;
    private static ItemListProvider                dialogProvider;
    /**
     * Filled on the first getWebViewVersionInfo call and reused after that.
     */
    private static WebViewVersionInfo              webViewVersionInfo;
    private static AutoRegisterConfig              autoRegisterConfig;
    private static UserDetailCallback              userDetailCallback;
    private static AttendeeInfoHandler             attendeeInfoHandler;
    private static ConfRestrictProvider            confRestrictProvider;
    private static ContactSupplier                 contactSupplier;
    private static DialogFactory                   dialogFactory;
    private static PermissionChecker               permissionChecker;
    private static ConfTextProvider                notificationChannel;
    private static PluginProvider                  shareDialogProvider;
    private static ShareSessionHandler             shareSessionHandler;
    private static ConfResource                    confResource;
	
	/**
	 * The ringing call is kept in ConfUIConfig, where the launcher and the in-meeting screen read it.
	 */
	public static ConfIncomingInfo getIncomingInfo() {
        return ConfUIConfig.getInstance().getIncomingInfo();
    }
	
	public static void releaseResources() {
        // Each call builds a new ConfStateHandler and calls register on it; no reference to the
        // handler is kept here.
        new ConfStateHandler().register();
    }
	
	public static void setConfProvider(VirtualBgDefaultParam confProvider) {
        ConfUiManager.confProvider = confProvider;
    }
	
	/**
	 * The default supplier reads ConfModeHelper's current menu on every call, so it always
	 * returns the current list instead of a copy taken at creation.
	 */
	public synchronized static ContactSupplier getContactSupplier() {
        if (contactSupplier == null) {
            contactSupplier = () -> getContactList();
        }
        return contactSupplier;
    }
	
	public static boolean getAutoSaveEnabled() {
        return autoSaveEnabled;
    }
	
	public synchronized static void setIncomingTypeProvider(ModelSource observer) {
        incomingTypeProvider = observer;
    }
	
	public static OnStartListener getOnStartListener() {
        return null;
    }
	
	public static boolean getSharingWindowOpen() {
        return sharingWindowOpen;
    }
	
	public static synchronized void setUserDetailCallback(UserDetailCallback detailCallback) {
        userDetailCallback = detailCallback;
    }
	
    /**
     * Returns a fixed picture for a participant whose number passes the phone check, or for an
     * empty account. A null result tells resolveAvatar to carry on with the account lookup.
     */
    private static Bitmap loadAvatarBitmap(String account, String phoneNumber) {
        // The number must be non-empty and longer than two characters. It is then checked as
        // given, and again with its first two characters replaced by a plus sign; for example
        // 0012345 is also tried as +12345.
        if (!TextUtils.isEmpty(phoneNumber) && phoneNumber.length() > 2
            && (PhoneNumberFormatter.isValidChinaPhoneNumber(phoneNumber) || PhoneNumberFormatter.isValidChinaPhoneNumber(
            "+" + phoneNumber.substring(2)))) {
            // A configured avatar style takes precedence; without one the bundled
            // hwmconf_participant_header_blue drawable is decoded.
            AvatarTheme avatarTheme = ParticipantAvatarUtil.getAvatarStyle();
            if (avatarTheme != null) {
                return avatarTheme.getDefaultAvatar();
            } else {
                return BitmapFactory.decodeResource(AppContextUtils.getApplication().getResources(),
                                                    DrawableResources.hwmconf_participant_header_blue);
            }
        }

        // An empty account cannot be looked up further, so the default head portrait drawable is
        // decoded and returned.
        if (TextUtils.isEmpty(account)) {
            ErrorLogHelper.logInfo(TAG, "get avatar account is empty.");
            return BitmapFactory.decodeResource(AppContextUtils.getApplication().getResources(),
                                                DrawableResources.hwmconf_default_headportrait);
        } else {
            // Null here means the account is non-empty and no fixed picture applies, so
            // resolveAvatar goes on to look it up.
            return null;
        }
    }
	
	public static boolean getScreenShareEnabled() {
        return screenShareEnabled;
    }
	
	public static void setShareEnabled(boolean shareEnabled) {
        ConfUiManager.shareEnabled = shareEnabled;
    }
	
	public static AudioProvider getAudioProvider() {
        return null;
    }
	
	public static boolean getRecordingEnabled() {
        return recordingEnabled;
    }
	
	public static void setNoPasswordShare(boolean noPasswordShare) {
        ConfUiManager.noPasswordShare = noPasswordShare;
    }
	
	public static MeetingEventProvider getMeetingEventProvider() {
        return null;
    }
	
	public static boolean getSpeakerOn() {
        return speakerOn;
    }
	
	public static void setUiSdk(boolean isUiSdk1) {
        ErrorLogHelper.logInfo(TAG, " setIsUiSdk isUiSdk: " + isUiSdk1);
        uiSdk = isUiSdk1;
    }
	
	/**
	 * Unlike most default getters this one is not synchronized. It creates a listener that ignores
	 * float-window additions and removals, and keeps it.
	 */
	public static SessionListener getSessionListener() {
        if (isNull(sessionListener)) {
            sessionListener = new SessionListener() {
                @Override
                public void onFloatWindowAdded() {
                }

                @Override
                public void onFloatWindowRemoved() {
                }
            };
        }
        return sessionListener;
    }
	
	public static boolean getMicMuted() {
        return micMuted;
    }
	
	public static void setLobbyEnabled(boolean lobbyEnabled) {
        ConfUiManager.lobbyEnabled = lobbyEnabled;
    }

	/**
	 * The app's switches for its own meeting UI parts (customisation, toolbar, menu, tips) and its
	 * handler of them.
	 */
	public static void setCustomizationEnabled(boolean customizationEnabled) {
        ConfUiManager.customizationEnabled = customizationEnabled;
    }

	public static void setUiHandler(ConfUiHandler uiHandler) {
        ConfUiManager.uiHandler = uiHandler;
    }

	public static void setToolbarEnabled(boolean toolbarEnabled) {
        ConfUiManager.toolbarEnabled = toolbarEnabled;
    }

	public static void setMenuEnabled(boolean menuEnabled) {
        ConfUiManager.menuEnabled = menuEnabled;
    }

	public static void setTipsEnabled(boolean tipsEnabled) {
        ConfUiManager.tipsEnabled = tipsEnabled;
    }

	public static boolean getTipsEnabled() {
        return tipsEnabled;
    }
	
	/**
	 * The default check answers false to every isAllowed call; a set check replaces it.
	 */
	public synchronized static CohostCheck getCohostCheck() {
        if (cohostCheck == null) {
            cohostCheck = new CohostCheck() {
                @Override
                public boolean isAllowed() {
                    return false;
                }
            };
        }
        return cohostCheck;
    }
	
	/**
	 * Matches eight SDK end codes. For any of them handleRouteError hides the loading view and
	 * resets state but shows no toast.
	 */
	private static boolean isSdkTerminatingError(int reason) {
        return reason == SDKERR.CMS_PARTICIPANT_CONF_IS_LOCKED.getValue() ||
            reason == SDKERR.CMS_CONF_LINK_LOGIN_LOCKED.getValue() ||
            reason == SDKERR.CMS_CONF_ONLY_ALLOW_USER_INVITED.getValue() ||
            reason == SDKERR.SDK_CALL_REASON_CODE_487_REQ_TEMINATED.getValue() ||
            reason == SDKERR.SDK_EVVOVEX_E_ERR_CHAIR_END_CONF.getValue() ||
            reason == SDKERR.SDK_EVVOVEX_E_ERR_TIMEOVER_END_CONF.getValue() ||
            reason == SDKERR.SDK_EVVOVEX_E_ERR_CALLEE_REFUSED_END_CONF.getValue() ||
            reason == SDKERR.SDK_EVVOVEX_E_ERR_CALLEE_TIMEOUT_END_CONF.getValue();
    }
	
	public synchronized static void setStatusProvider(Countable statusProvider) {
        ConfUiManager.statusProvider = statusProvider;
    }
	
	public static boolean getChatEnabled() {
        return chatEnabled;
    }
	
	public static boolean getNoPasswordShare() {
        return noPasswordShare;
    }
	
	public static void setOnConfEndedListener(ConfEndedListener listener) {
    }
	
	public static boolean getHandRaiseEnabled() {
        return handRaiseEnabled;
    }
	
	public static boolean getSupportApplyCohost() {
        return supportApplyCohost;
    }
	
	public synchronized static void setUserInfoRepository(ComponentProvider2 userInfoRepository) {
        ConfUiManager.userInfoRepository = userInfoRepository;
    }
	
	/**
	 * With no provider set, each call returns a new VirtualBgDefaultParam that is not stored, so
	 * changes made to it are not kept.
	 */
	public static VirtualBgDefaultParam getConfProvider() {
        if (confProvider == null) {
            return new VirtualBgDefaultParam();
        } else {
            return confProvider;
        }
    }
	
	private static boolean isNull(Object object) {
        return object == null;
    }
	
	public static void setHostAutoJoin(boolean hostAutoJoin) {
        ConfUiManager.hostAutoJoin = hostAutoJoin;
    }
	
	/**
	 * The default answers HWM_IMCOMING_NORMAL for every incoming call.
	 */
	public synchronized static ModelSource getIncomingTypeProvider() {
        if (incomingTypeProvider == null) {
            incomingTypeProvider = new ModelSource() {
                @Override
                public AutoAnswerMode getSource() {
                    return AutoAnswerMode.HWM_IMCOMING_NORMAL;
                }
            };
        }
        return incomingTypeProvider;
    }
	
	public static boolean getHostAutoJoin() {
        return hostAutoJoin;
    }
	
	public static void setPstnEnabled(boolean pstnEnabled) {
        ConfUiManager.pstnEnabled = pstnEnabled;
    }
	
	/**
	 * The default looks users up by number and answers fixed values to the rest: profile enabled,
	 * in-meeting view not locked, no agreement text. Its other callbacks do nothing.
	 */
	public synchronized static UserDetailCallback getUserDetailCallback() {
        if (userDetailCallback == null) {
            userDetailCallback = new UserDetailCallback() {
                @Override
                public Observable queryUserDetail(IncomingContactRequest data) {
                    // The number comes from the request, and the Observable from the site's
                    // contact API is returned unsubscribed, for the caller to subscribe to.
                    return SiteConfig.getContactInfoApi().queryUserDetailByNumber(data.getNumber());
                }

                @Override
                public void onDetailLoaded(String number, Boolean result) {
                
                }

                @Override
                public void onDetailLoadFailed(Boolean result) {
                
                }

                @Override
                public boolean isInMeetingViewLocked() {
                    return false;
                }

                @Override
                public boolean isProfileEnabled() {
                    return true;
                }

                @Override
                public void setQuickFeedback(boolean visible) {
                }

                @Override
                public CharSequence getAgreementText() {
                    return null;
                }

                @Override
                public void showUserDetail(Activity activity) {
                }

                @Override
                public void handleExtras(Bundle bundle, Intent data) {
                
                }
            };
        }
        return userDetailCallback;
    }
	
	public static boolean getPstnEnabled() {
        return pstnEnabled;
    }
	
	public static void setRecordingAllowed(boolean recordingAllowed) {
        ConfUiManager.recordingAllowed = recordingAllowed;
    }
	
	public static MeetingRoomProvider getMeetingRoomProvider() {
        return null;
    }
	
	public static boolean getRecordingAllowed() {
        return recordingAllowed;
    }
	
	public synchronized static void setAvatarProvider(BitmapLoader avatarProvider) {
        ConfUiManager.avatarProvider = avatarProvider;
    }
	
	/**
	 * Creates the instance on the first call. Later calls return the same object.
	 */
	public synchronized static ConfUiManager getInstance() {
        if (instance == null) {
            synchronized (ConfUiManager.class) {
                if (instance == null) {
                    instance = new ConfUiManager();
                }
            }
        }
        return instance;
    }
	
	public static boolean getConfLocked() {
        return confLocked;
    }
	
	public synchronized static void setPermissionChecker(PermissionChecker permissionChecker) {
        ConfUiManager.permissionChecker = permissionChecker;
    }
	
	public static boolean getShareEnabled() {
        return shareEnabled;
    }
	
	public static boolean getForbidScreenShot() {
        return forbidScreenShot;
    }

	public static boolean isHideInviteResult() {
        return hideInviteResult;
    }

	public static boolean isQuickFeedbackEnabled() {
        return quickFeedbackEnabled;
    }
	
	public synchronized static void setMeetingListener(MeetingListener listener) {
        meetingListener = listener;
    }
	
	/**
	 * The default channel keeps a fixed id string as its title. Its subtitle is read from the
	 * string resources at each call.
	 */
	public synchronized static ConfTextProvider getNotificationChannel() {
        if (notificationChannel == null) {
            notificationChannel = new ConfTextProvider() {
                @Override
                public String getTitle() {
                    return "cloudlink_channelId";
                }

                @Override
                public String getSubtitle() {
                    // Read through the app context each time, not cached, so the text follows the
                    // current resources.
                    return AppContextUtils.getContext()
                                          .getString(HwmconfStringIds.hwmconf_notification_channel_conf);
                }
            };
        }
        return notificationChannel;
    }
	
	public static boolean getAllowRecord() {
        return allowRecord;
    }
	
	public synchronized static void setShareDialogProvider(PluginProvider shareDialogProvider) {
        ConfUiManager.shareDialogProvider = shareDialogProvider;
    }
	
	/**
	 * The default reports a size of -1 for every call.
	 */
	public synchronized static Countable getStatusProvider() {
        if (statusProvider == null) {
            statusProvider = new Countable() {
                @Override
                public int size() {
                    return -1;
                }
            };
        }
        return statusProvider;
    }
	
	public static boolean getVideoEnabled() {
        return videoEnabled;
    }
	
	public static void setConfInfoProvider(ConfInfoProvider confInfoProvider) {
        ConfUiManager.confInfoProvider = confInfoProvider;
    }
	
	public static StringConverter getAudioProvider2() {
        return null;
    }
	
	public static boolean getCameraOn() {
        return cameraOn;
    }
	
	/**
	 * Adds to the shared router; listeners are not removed anywhere here.
	 */
	public static void registerEventListener(ResultProvider listener) {
        eventRouter.addListener(listener);
    }
	
    public static ConfEndedListener getConfEndedListener() {
        return null;
    }
	
	public static boolean getInviteEnabled() {
        return inviteEnabled;
    }
	
	public synchronized static void setConfStateProvider(ItemProvider confStateProvider) {
        ConfUiManager.confStateProvider = confStateProvider;
    }
	
	/**
	 * The default is a DefaultComponentProvider, created once and kept.
	 */
	public synchronized static ComponentProvider2 getUserInfoRepository() {
        if (userInfoRepository == null) {
            userInfoRepository = new DefaultComponentProvider();
        }
        return userInfoRepository;
    }
	
	public static boolean getWechatShareEnabled() {
        return wechatShareEnabled;
    }
	
	public static void setSupportApplyCohost(boolean supportApplyCohost) {
        ErrorLogHelper.logInfo(TAG, " setSupportApplyCohostWhenNoHost " + supportApplyCohost);
        ConfUiManager.supportApplyCohost = supportApplyCohost;
    }
	
	/**
	 * Builds, but does not show, a one-button dialog. It returns null when both title and message
	 * are invalid or when the context's activity is null or finishing.
	 */
	private static Dialog createNormalDialog(String title, String message, String positive,
                                             DialogHelper.DialogButtonListener listener, Context context) {
        // At least one of title and message must be valid; with neither, nothing is built.
        if (StringHelper.isInvalid(title) && StringHelper.isInvalid(message)) {
            ErrorLogHelper.logWarning(TAG, "normal dialog must has title or message");
            return null;
        }
        // A null listener becomes one that just dismisses the dialog, so the button always closes
        // it.
        if (listener == null) {
            listener = new DialogHelper.DialogButtonListener() {
                @Override
                public void onClick(Dialog dialog, Button button, int which) {
                    dialog.dismiss();
                }
            };
        }
        // The context must be an Activity, since the cast throws otherwise. A finishing activity
        // gets no dialog, so nothing is attached to a window that is going away.
        Activity activity = (Activity)context;
        if (activity == null || activity.isFinishing()) {
            return null;
        }

        // Cancelable by back and by touching outside, with a centred message at text size 14 and a
        // single button labelled positive.
        return new CommonDialogBuilder(context).setTitle(title)
                                               .setMessage(message)
                                               .setMessageTextSize(14)
                                               .setCancelable(true)
                                               .setCanceledOnTouchOutside(true)
                                               .setMessageGravity(Gravity.CENTER)
                                               .addButton(positive, listener)
                                               .build();
    }
	
	public static boolean getUiSdk() {
        return uiSdk;
    }
	
	public static void setSupportCapability(SupportCapability supportCapability) {
        ConfUiManager.supportCapability = supportCapability;
    }
	
	public static WebinarProvider getWebinarProvider() {
        return null;
    }
	
	public static boolean getChatDisabled() {
        return chatDisabled;
    }
	
	public static void setForbidScreenShot(boolean forbidScreenShot) {
        ConfUiManager.forbidScreenShot = forbidScreenShot;
    }
	
	/**
	 * The default resolves every request through resolveAvatar; it is created once and kept.
	 */
	public synchronized static BitmapLoader getAvatarProvider() {
        if (avatarProvider == null) {
            avatarProvider = (deviceId, subject, phoneNumber) -> resolveAvatar(deviceId, subject, phoneNumber);
        }
        return avatarProvider;
    }
	
	public static boolean getLobbyEnabled() {
        return lobbyEnabled;
    }
	
	public static void setAllowRecord(boolean allowRecord) {
        ConfUiManager.allowRecord = allowRecord;
    }
	
	/**
	 * The default answers false to every hasPermission call.
	 */
	public synchronized static PermissionChecker getPermissionChecker() {
        if (permissionChecker == null) {
            permissionChecker = new PermissionChecker() {
                @Override
                public boolean hasPermission() {
                    return false;
                }
            };
        }
        return permissionChecker;
    }
	
	public static void setVideoEnabled(boolean videoEnabled) {
        ConfUiManager.videoEnabled = videoEnabled;
    }
	
	/**
	 * Reads ConfModeHelper's item list at each call, so the default contact supplier returns the
	 * current list.
	 */
	private static List getContactList() {
        return ConfModeHelper.getInstance().getItemList();
    }
	
	public static void setCameraOn(boolean cameraOn) {
        ConfUiManager.cameraOn = cameraOn;
    }
	
	/**
	 * Creating the default also turns annotation off in ConfSettings. This happens once, on first
	 * creation, and never when a callback was set before the first call.
	 */
	public synchronized static ForbiddenScreenShotCallback getForbiddenScreenShotCallback() {
        if (forbiddenScreenShotCallback == null) {
            ConfSettings.setAnnotationEnabled(false);
            forbiddenScreenShotCallback = new ForbiddenScreenShotCallback() {
                @Override
                public void onConfForbiddenScreenShotsEnableChanged(ForbiddenScreenShotsEnableType enableType) {
                
                }

                @Override
                public boolean isForbidden() {
                    // The default reports screenshots as forbidden but sharing and recording as
                    // allowed, and ignores the change and share events.
                    return true;
                }

                @Override
                public void onShareStop() {
                
                }

                @Override
                public boolean isShareForbidden() {
                    return false;
                }

                @Override
                public boolean isRecordForbidden() {
                    return false;
                }

                @Override
                public void onShareStart() {
                
                }
            };
        }
        return forbiddenScreenShotCallback;
    }
	
    /**
     * Builds a participant's avatar in stages: a fixed picture from loadAvatarBitmap, then SDK
     * state checks, then a file path found by the download policy, then a decoded file. Any null
     * result means the default avatar is shown.
     */
    private static Bitmap resolveAvatar(String deviceId, String subject, String phoneNumber) {
        // A non-null bitmap here is final, so later stages run only for non-empty accounts that
        // did not pass the phone check.
        Bitmap bitmap = loadAvatarBitmap(deviceId, phoneNumber);
        if (bitmap != null) {
            return bitmap;
        }
        // An anonymous self user gets no avatar lookup at all.
        if (NativeSDK.getConfStateApi().getSelfIsAnonymous()) {
            ErrorLogHelper.logInfo(TAG, "user is anonymous, show default avatar");
            return null;
        }
        // For registered users, only the account matching the logged-in user's uuid is looked up.
        // Other user types, or a missing corporate config, skip this test.
        CorpConfigParam corpConfigParam = NativeSDK.getLoginApi().getCorpConfigInfo();
        if (corpConfigParam != null && corpConfigParam.getUserType() == UserType.USER_TYPE_REGISTERED) {
            // loadAvatarBitmap answers an empty account with the default portrait, so deviceId
            // reaching this point is normally non-empty, and equals below has something to
            // compare.
            String selfDeviceId = LoginInfoCache.getInstance(AppContextUtils.getApplication())
                                                .getUserUuid();
            // 普通用户登录 只能请求自己的头像
            if (!deviceId.equals(selfDeviceId)) {
                ErrorLogHelper.logInfo(TAG, "registered user cannot request head of others");
                return null;
            }
        }

        String path;
        try {
            // Both download policies take the asynchronous path; FORCE_DOWNLOAD sends true as the
            // second argument, and DOWNLOAD_WHEN_NO_CACHE sends false.
            if ((avatarDownloadType == AvatarDownloadPolicy.DOWNLOAD_WHEN_NO_CACHE) ||
                (avatarDownloadType == AvatarDownloadPolicy.FORCE_DOWNLOAD)) {
                // The lookup runs on the reporter's sub-thread scheduler while this thread blocks
                // on blockingFirst. After 5 seconds the timeout swaps in an empty path, which the
                // invalid-path check below turns into null.
                path = (String) HeadPortraitInfoImpl.getInstance(AppContextUtils.getApplication())
                                           .getAvatarPath(deviceId,
                                                          (avatarDownloadType ==
                                                              AvatarDownloadPolicy.FORCE_DOWNLOAD))
                                           .subscribeOn(UtReporter.getInstance().getSubThreadSchedule())
                                           .timeout(5L, TimeUnit.SECONDS, Observable.just(""))
                                           .blockingFirst();
            } else if (avatarDownloadType == AvatarDownloadPolicy.NOT_DOWNLOAD) {
                // NOT_DOWNLOAD asks synchronously for an existing local path and never starts a
                // download.
                path = HeadPortraitInfoImpl.getInstance(AppContextUtils.getApplication())
                                           .getAvatarPathSyn(deviceId);
            } else {
                // Any other policy value gives no path and a warning in the log.
                ErrorLogHelper.logWarning(TAG, "Invalid headPortraitDownloadType:" + avatarDownloadType);
                path = null;
            }
        } catch (NoSuchElementException e) {
            ErrorLogHelper.logWarning(TAG, e.toString());
            path = null;
        }
        // Covers the timeout's empty path, a null path and an invalid one alike.
        if (StringHelper.isInvalid(path)) {
            ErrorLogHelper.logInfo(TAG, "no avatar cache in local");
            return null;
        }

        // Decoded with a 240 by 240 target size. A null decode is logged and returned, so the
        // caller gets null.
        bitmap = BitmapUtils.decodeSampledFile(path, 240, 240);
        if (bitmap == null) {
            ErrorLogHelper.logWarning(TAG, "avatar bitmap is null after decode");
        }
        return bitmap;
    }
	
	/**
	 * Picks the invitation text for a share scene. arg2 is the formatted time line, and preInfo[0]
	 * is the inviter's name, as getShareContentByType builds them; unknown scenes give an empty
	 * string.
	 */
	public static String buildShareContent(SlideMenuHost confInfo, ShareScene shareType, String arg2,
                                           String[] preInfo) {
        String confId;
        // A non-empty VMR conference id takes precedence over the plain conference id in every
        // message below.
        if (TextUtils.isEmpty(confInfo.getVmrConfId())) {
            confId = confInfo.getConfId();
        } else {
            confId = confInfo.getVmrConfId();
        }
        // The first entry is used as the access code and the second as the call-in number. The
        // list needs at least two entries for the in-meeting and prepare scenes, or get throws.
        List<String> contactNumbers = ConfUtils.getContactNumbers();
        String ret;
        switch (shareType) {
            // In-meeting sharing and address-book invites share one text, built by
            // buildMeetingInviteText.
            case SHARE_IN_CONF:
            case SHARE_IN_ADDRESS_INVITE:
                ret = buildMeetingInviteText(confInfo, confId, contactNumbers.get(0), contactNumbers.get(1));
                break;
            // Webinar scenes use their role's own join link and password, formatted with spaces,
            // and add no phone dial-in part.
            case SHARE_IN_WEBINAR_GUEST:
                ret = String.format(AppContextUtils.getContext()
                                                   .getString(HwmconfStringIds.hwmconf_share_info_in_conf_webinar_guest),
                                    confInfo.getSubject(),
                                    confInfo.getGuestJoinUri(),
                                    StringHelper.formatWithSpaces(confId),
                                    StringHelper.formatWithSpaces(confInfo.getGuestPwd()));
                break;
            case SHARE_IN_WEBINAR_AUDIENCE:
                ret = String.format(AppContextUtils.getContext()
                                                   .getString(
                                                       HwmconfStringIds.hwmconf_share_info_in_conf_webinar_audience),
                                    confInfo.getSubject(),
                                    confInfo.getAudienceJoinUri(),
                                    StringHelper.formatWithSpaces(confId),
                                    StringHelper.formatWithSpaces(confInfo.getAudiencePwd()));
                break;
            // The prepare scene adds the inviter name and time line ahead of the usual meeting
            // details.
            case SHARE_PREPARE_CONF:
                ret = buildPrepareShareText(confInfo,
                                            confId,
                                            contactNumbers.get(0),
                                            contactNumbers.get(1),
                                            arg2,
                                            preInfo);
                break;
            // Prepare-stage webinar texts put preInfo[0] and the time line before the guest link,
            // id and password.
            case SHARE_IN_PREPARE_WEBINAR_GUEST:
                ret =String.format(AppContextUtils.getContext()
                                                  .getString(
                                                      HwmconfStringIds.hwmconf_share_info_prepare_conf_webinar_guest),
                                   preInfo[0],
                                   confInfo.getSubject(),
                                   arg2,
                                   confInfo.getGuestJoinUri(),
                                   StringHelper.formatWithSpaces(confId),
                                   StringHelper.formatWithSpaces(confInfo.getGuestPwd()));
                break;
            case SHARE_IN_PREPARE_WEBINAR_AUDIENCE:
                ret =String.format(AppContextUtils.getContext()
                                                  .getString(
                                                      HwmconfStringIds.hwmconf_share_info_prepare_conf_webinar_audience),
                                   preInfo[0],
                                   confInfo.getSubject(),
                                   arg2,
                                   confInfo.getAudienceJoinUri(),
                                   StringHelper.formatWithSpaces(confId),
                                   StringHelper.formatWithSpaces(confInfo.getAudiencePwd()));
                break;
            // Any scene not listed gives an empty string, not null.
            default:
                ret = "";
                break;
        }
        return ret;
    }
	
	/**
	 * Builds the share targets for one meeting, all three carrying the same text from
	 * getShareContentByType. The email target also gets a fixed title.
	 */
	static List buildShareItems(Context context, SlideMenuHost confInfo, ShareScene shareType) {
        String content = getShareContentByType(confInfo, shareType);
        SmsInvite smsInvite = new SmsInvite();
        smsInvite.setContent(content);

        EmailInvite emailInvite = new EmailInvite();
        emailInvite.setContent(content);
        emailInvite.setTitle(AppContextUtils.getContext()
                                            .getString(HwmconfStringIds.hwmconf_email_share_title));

        CopyLinkAction copyLinkAction = new CopyLinkAction();
        copyLinkAction.setShareLink(content);

        List pluginItems = new ArrayList<>();
        // 中国版本并且已安装sim卡, 显示短信分享
        if (SiteConfig.getDbSettingsUpdater().isChinaSite() && QrCodeSaver.isSmsAvailable(context)) {
            pluginItems.add(smsInvite);
        }
        pluginItems.add(emailInvite);
        pluginItems.add(copyLinkAction);
        return pluginItems;
    }
	
	public static void setInviteEnabled(boolean inviteEnabled) {
        ConfUiManager.inviteEnabled = inviteEnabled;
    }
	
	/**
	 * Builds the in-meeting invitation. Password or no password and the site check choose one of
	 * four templates, and only the site branch appends the dial-in part.
	 */
	private static String buildMeetingInviteText(SlideMenuHost confInfo, String confId, String confAccessCode,
                                                 String callInAccessNumber) {
        String meetingExtra = "";
        String invitationContent;
        // An empty guest password takes the no-password templates. Otherwise the password goes
        // into the text, spaced out in the main line and as given in the dial-in part.
        if (TextUtils.isEmpty(confInfo.getGuestPwd())) {
            if (SiteConfig.getDbSettingsUpdater().isChinaSite()) {
                // The dial-in part depends on which of access code and call-in number are present:
                // both give the full form, and one alone gives a shorter form.
                if (!TextUtils.isEmpty(confAccessCode) && !TextUtils.isEmpty(callInAccessNumber)) {
                    meetingExtra = String.format(AppContextUtils.getContext()
                                                                .getString(
                                                                    HwmconfStringIds.hwmconf_meeting_invitation_detail_mobile_link),
                                                 confAccessCode,
                                                 callInAccessNumber,
                                                 confId);
                } else if (TextUtils.isEmpty(confAccessCode)) {
                    // The tests run in order, so this branch is reached whenever the access code
                    // is empty, even when the call-in number is empty as well.
                    meetingExtra = String.format(AppContextUtils.getContext()
                                                                .getString(
                                                                    HwmconfStringIds.hwmconf_meeting_invitation_detail_mobile_link_en),
                                                 callInAccessNumber,
                                                 confId);
                } else if (TextUtils.isEmpty(callInAccessNumber)) {
                    // Reached only when the access code is present and the call-in number is
                    // empty.
                    meetingExtra = String.format(AppContextUtils.getContext()
                                                                .getString(
                                                                    HwmconfStringIds.hwmconf_meeting_invitation_detail_mobile_link_cn),
                                                 confAccessCode, confId);
                }
                // 中文
                invitationContent = String.format(AppContextUtils.getContext()
                                                                 .getString(
                                                                     HwmconfStringIds.hwmconf_share_info_in_conf_rtc_no_pwd_content),
                                                  confInfo.getSubject(),
                                                  confInfo.getGuestJoinUri(),
                                                  StringHelper.formatWithSpaces(confId)) + '\n' + '\n' +
                    meetingExtra;
            } else {
                // 国际
                invitationContent = String.format(AppContextUtils.getContext()
                                                                 .getString(
                                                                     HwmconfStringIds.hwmconf_share_info_in_conf_no_pwd_content_international),
                                                  confInfo.getSubject(),
                                                  confInfo.getGuestJoinUri(),
                                                  StringHelper.formatWithSpaces(confId));
            }
        } else {
            // Same choice as the no-password branch, with the guest password added to each dial-in
            // form.
            if (SiteConfig.getDbSettingsUpdater().isChinaSite()) {
                if (!TextUtils.isEmpty(confAccessCode) && !TextUtils.isEmpty(callInAccessNumber)) {
                    // The password here is passed without the spacing used in the main line.
                    meetingExtra = String.format(AppContextUtils.getContext()
                                                                .getString(
                                                                    HwmconfStringIds.hwmconf_meeting_invitation_detail_p_mobile_link),
                                                 confAccessCode,
                                                 callInAccessNumber,
                                                 confId,
                                                 confInfo.getGuestPwd());
                } else if (TextUtils.isEmpty(confAccessCode)) {
                    // As in the no-password branch, an empty access code leads here even if the
                    // call-in number is also empty.
                    meetingExtra = String.format(AppContextUtils.getContext()
                                                                .getString(
                                                                    HwmconfStringIds.hwmconf_meeting_invitation_detail_p_mobile_link_en),
                                                 callInAccessNumber,
                                                 confId,
                                                 confInfo.getGuestPwd());
                } else if (TextUtils.isEmpty(callInAccessNumber)) {
                    // Reached only with an access code and no call-in number.
                    meetingExtra = String.format(AppContextUtils.getContext()
                                                                .getString(
                                                                    HwmconfStringIds.hwmconf_meeting_invitation_detail_p_mobile_link_cn),
                                                 confAccessCode,
                                                 confId,
                                                 confInfo.getGuestPwd());
                }
                // 中文
                invitationContent = String.format(AppContextUtils.getContext()
                                                                 .getString(
                                                                     HwmconfStringIds.hwmconf_share_info_in_conf_rtc_with_pwd_content),
                                                  confInfo.getSubject(),
                                                  confInfo.getGuestJoinUri(),
                                                  StringHelper.formatWithSpaces(confId),
                                                  StringHelper.formatWithSpaces(confInfo.getGuestPwd())) +
                    '\n' + '\n' + meetingExtra;
            } else {
                // 国际
                invitationContent = String.format(AppContextUtils.getContext()
                                                                 .getString(
                                                                     HwmconfStringIds.hwmconf_share_info_in_conf_with_pwd_content_international),
                                                  confInfo.getSubject(),
                                                  confInfo.getGuestJoinUri(),
                                                  StringHelper.formatWithSpaces(confId),
                                                  StringHelper.formatWithSpaces(confInfo.getGuestPwd()));
            }
        }
        // For the site branch the result is the main text, two line breaks, then the dial-in part;
        // the other branch has no dial-in part.
        return invitationContent;
    }
	
	private static CustomSubviewState toContactInfo(SubviewPosition position) {
        return null;
    }
	
	public static void setWechatShareEnabled(boolean wechatShareEnabled) {
        ConfUiManager.wechatShareEnabled = wechatShareEnabled;
    }
	
	/**
	 * Builds the invitation shared before a meeting. It follows the in-meeting version, but adds
	 * the inviter name and time line and tests presence, not absence.
	 */
	private static String buildPrepareShareText(SlideMenuHost confInfo, String confId, String confAccessCode,
                                                String callInAccessNumber, String timeInfo, String[] preInfo) {
        String meetingExtra = "";
        String invitationContent;
        // An empty guest password selects the no-password templates, and the same split by site
        // check follows.
        if (TextUtils.isEmpty(confInfo.getGuestPwd())) {
            if (SiteConfig.getDbSettingsUpdater().isChinaSite()) {
                // Each branch requires its value to be non-empty, so with both empty the dial-in
                // part stays an empty string and the text ends in two line breaks.
                if (!TextUtils.isEmpty(confAccessCode) && !TextUtils.isEmpty(callInAccessNumber)) {
                    meetingExtra = String.format(AppContextUtils.getContext()
                                                                .getString(
                                                                    HwmconfStringIds.hwmconf_meeting_invitation_detail_mobile_link),
                                                 confAccessCode,
                                                 callInAccessNumber,
                                                 confId);
                } else if (!TextUtils.isEmpty(confAccessCode)) {
                    // Access code present, call-in number empty: the shorter form carries the code
                    // and conference id.
                    meetingExtra = String.format(AppContextUtils.getContext()
                                                                .getString(
                                                                    HwmconfStringIds.hwmconf_meeting_invitation_detail_mobile_link_cn),
                                                 confAccessCode,
                                                 confId);
                } else if (!TextUtils.isEmpty(callInAccessNumber)) {
                    // Call-in number present, access code empty: the other shorter form carries
                    // the number and conference id.
                    meetingExtra = String.format(AppContextUtils.getContext()
                                                                .getString(
                                                                    HwmconfStringIds.hwmconf_meeting_invitation_detail_mobile_link_en),
                                                 callInAccessNumber,
                                                 confId);
                }
                // 中文
                invitationContent = String.format(AppContextUtils.getContext()
                                                                 .getString(
                                                                     HwmconfStringIds.hwmconf_share_info_prepare_conf_rtc_no_pwd_content),
                                                  preInfo[0],
                                                  confInfo.getSubject(),
                                                  timeInfo,
                                                  confInfo.getGuestJoinUri(),
                                                  StringHelper.formatWithSpaces(confId)) + '\n' + '\n' +
                    meetingExtra;
            } else {
                // 国际
                invitationContent = String.format(AppContextUtils.getContext()
                                                                 .getString(
                                                                     HwmconfStringIds.hwmconf_share_info_prepare_conf_no_pwd_content_international),
                                                  preInfo[0],
                                                  confInfo.getSubject(),
                                                  timeInfo,
                                                  confInfo.getGuestJoinUri(),
                                                  StringHelper.formatWithSpaces(confId));
            }
        } else {
            // Same choice again, with the guest password added to each dial-in form.
            if (SiteConfig.getDbSettingsUpdater().isChinaSite()) {
                // Both present: the full form with code, number, id and password as given.
                if (!TextUtils.isEmpty(confAccessCode) && !TextUtils.isEmpty(callInAccessNumber)) {
                    meetingExtra = String.format(AppContextUtils.getContext()
                                                                .getString(
                                                                    HwmconfStringIds.hwmconf_meeting_invitation_detail_p_mobile_link),
                                                 confAccessCode,
                                                 callInAccessNumber,
                                                 confId,
                                                 confInfo.getGuestPwd());
                } else if (!TextUtils.isEmpty(confAccessCode)) {
                    // Only the access code is present.
                    meetingExtra = String.format(AppContextUtils.getContext()
                                                                .getString(
                                                                    HwmconfStringIds.hwmconf_meeting_invitation_detail_p_mobile_link_cn),
                                                 confAccessCode,
                                                 confId,
                                                 confInfo.getGuestPwd());
                } else if (!TextUtils.isEmpty(callInAccessNumber)) {
                    // Only the call-in number is present.
                    meetingExtra = String.format(AppContextUtils.getContext()
                                                                .getString(
                                                                    HwmconfStringIds.hwmconf_meeting_invitation_detail_p_mobile_link_en),
                                                 callInAccessNumber,
                                                 confId,
                                                 confInfo.getGuestPwd());
                }
                // 中文
                invitationContent = String.format(AppContextUtils.getContext()
                                                                 .getString(
                                                                     HwmconfStringIds.hwmconf_share_info_prepare_conf_rtc_with_pwd_content),
                                                  preInfo[0],
                                                  confInfo.getSubject(),
                                                  timeInfo,
                                                  confInfo.getGuestJoinUri(),
                                                  StringHelper.formatWithSpaces(confId),
                                                  StringHelper.formatWithSpaces(confInfo.getGuestPwd())) +
                    '\n' + '\n' + meetingExtra;
            } else {
                // 国际
                invitationContent = String.format(AppContextUtils.getContext()
                                                                 .getString(
                                                                     HwmconfStringIds.hwmconf_share_info_prepare_conf_with_pwd_content_international),
                                                  preInfo[0],
                                                  confInfo.getSubject(),
                                                  timeInfo,
                                                  confInfo.getGuestJoinUri(),
                                                  StringHelper.formatWithSpaces(confId),
                                                  StringHelper.formatWithSpaces(confInfo.getGuestPwd()));
            }
        }
        // preInfo[0] is formatted as it comes, so when getShareContentByType found no name it
        // holds null here.
        return invitationContent;
    }
	
	/**
	 * The default attendee handler comes here; the work is done in loadUserProfile.
	 */
	private static void openUserProfile(AttendeeInfo attendeeInfo) {
        loadUserProfile(attendeeInfo);
    }
	
	/**
	 * Replaces all three list sources at once; a null argument is stored as null for its slot.
	 */
	public static void registerSourceListeners(ConferenceListProvider voiceListProviderHolder,
                                               ConferenceListProvider videoListProviderHolder,
                                               ConferenceListProvider webinarListProviderHolder) {
        sourceRegistry.setVoiceSource(voiceListProviderHolder);
        sourceRegistry.setVideoSource(videoListProviderHolder);
        sourceRegistry.setWebinarSource(webinarListProviderHolder);
    }
	
	public synchronized static PluginProvider getShareDialogProvider() {
        if (shareDialogProvider == null) {
            // The default turns each share request into buildShareItems' list; it is created once
            // and kept.
            shareDialogProvider = (context, conf, shareScene) -> buildShareItems(context, conf, shareScene);
        }
        return shareDialogProvider;
    }
	
	/**
	 * Clears the downloaded model's department codes before handing it to the contact-detail route
	 * under the contactDetail key.
	 */
	private static void openContactDetailModel(Uri uri, CorporateContactInfoModel corporateContactInfoModel) {
        corporateContactInfoModel.setDeptCodes(null);
        UrlOpener.openUrlWithExtra(uri.toString(), "contactDetail", corporateContactInfoModel);
    }
	
	public static void setUserInfoProvider(RecordImageConfigProvider userInfoProvider) {
        ConfUiManager.userInfoProvider = userInfoProvider;
    }
	
	/**
	 * The default hands its callback a ToggleOption with enabled set to false, straight away on
	 * the calling thread.
	 */
	public static ConfInfoProvider getConfInfoProvider() {
        if (confInfoProvider == null) {
            confInfoProvider = new ConfInfoProvider() {
                @Override
                public void load(SuccessCallback toggleOptionCallback) {
                    ToggleOption toggleOption = new ToggleOption();
                    toggleOption.setEnabled(false);
                    // A null callback is allowed and then nothing happens.
                    if (toggleOptionCallback != null) {
                        toggleOptionCallback.onSuccess(toggleOption);
                    }
                }
            };
        }
        return confInfoProvider;
    }
	
	/**
	 * A failed download still opens the contact page, built from the attendee's own name and
	 * number; the error is ignored.
	 */
	private static void openContactDetailOnError(Uri uri, AttendeeInfo attendeeInfo, Throwable throwable) {
        openContactDetailWithInfo(uri, attendeeInfo);
    }
	
	public static void setParticipantProvider(StringConverter participantProviderHolder) {
        ConfUiManager.participantProvider = participantProviderHolder;
    }
	
    public static ResultProvider getEventRouter() {
        return eventRouter;
    }
	
	/**
	 * Opens the contact-detail page for an attendee. Without a usable uuid the page is filled
	 * locally; otherwise the full detail is downloaded first.
	 */
	private static void loadUserProfile(AttendeeInfo attendeeInfo) {
        if (attendeeInfo == null) {
            ErrorLogHelper.logWarning(TAG, "loadUserInfo return attendeeInfo is null");
            return;
        }
        // The route carries no query; its encoded path is logged before navigating.
        Uri uri = Uri.parse("cloudlink://hwmeeting/ContactDetailActivity").buildUpon().build();
        String encodedPath = uri.getEncodedPath();
        ErrorLogHelper.logInfo(TAG, "goRouteUserProfile: " + encodedPath);

        // An anonymous self user, or an attendee with no uuid, cannot be looked up, so the page is
        // built from the attendee's data alone.
        if (NativeSDK.getConfStateApi().getSelfIsAnonymous() || TextUtils.isEmpty(
            attendeeInfo.getUserUuid())) {
            openContactDetailWithInfo(uri, attendeeInfo);
            return;
        }
        // The result is observed on the main thread because both outcomes start navigation.
        // Success opens the downloaded model, and failure falls back to the local model.
        ContactInfoApiImpl.getInstance(AppContextUtils.getApplication())
                          .downloadUserDetail(attendeeInfo.getUserUuid())
                          .observeOn(AndroidSchedulers.mainThread())
                          .subscribe(model -> openContactDetailModel(uri, model),
                                     throwable -> openContactDetailOnError(uri, attendeeInfo, throwable));
    }
	
	public static void setUserCardProvider(Converter userCardProvider) {
        ConfUiManager.userCardProvider = userCardProvider;
    }
	
	public synchronized static ItemProvider getConfStateProvider() {
        if (confStateProvider == null) {
            confStateProvider = new DefaultItemProvider();
        }
        return confStateProvider;
    }
	
	/**
	 * The attendee type doubles as a drawable resource id: some ids pick styled avatars, -1 asks
	 * for a loaded picture, and any other value is decoded as a resource.
	 */
	public static Bitmap getParticipantAvatar(ParticipantModel peopleModel) {
        int type = peopleModel.getAttendeeType();
        // The hard-terminal id uses the style's terminal avatar only when a style and that avatar
        // both exist; otherwise the chain falls through to the decode at the end.
        if (type == DrawableResources.hwmconf_participant_headee_hardterminal_blue
            && ParticipantAvatarUtil.getAvatarStyle() != null
            && ParticipantAvatarUtil.getAvatarStyle().getHardTerminalAvatar() != null) {
            return ParticipantAvatarUtil.getAvatarStyle().getHardTerminalAvatar();
        } else if ((type == DrawableResources.hwmconf_participant_header_blue || type == DrawableResources.hwnconf_pstn_avatar)
            && ParticipantAvatarUtil.getAvatarStyle() != null
            && ParticipantAvatarUtil.getAvatarStyle().getDefaultAvatar() != null) {
            return ParticipantAvatarUtil.getAvatarStyle().getDefaultAvatar();

        } else if (type == -1) {
            // Passes token, user id and room name as the loader's three arguments. With the
            // default loader the room name reaches loadAvatarBitmap's phone-number check.
            return getAvatarProvider().loadBitmap(peopleModel.getToken(), peopleModel.getUserId(), peopleModel.getRoomName());
        } else {
            // Also covers the styled ids when no style or style avatar is available, since they
            // fall through here and are decoded as plain drawables.
            return BitmapFactory.decodeResource(AppContextUtils.getApplication().getResources(), type);
        }
    }
	
	public static void setChatDisabled(boolean chatDisabled) {
        ConfUiManager.chatDisabled = chatDisabled;
    }
	
	static String getTag() {
        return TAG;
    }
	
	public static SupportCapability getSupportCapability() {
        return supportCapability;
    }
	
	public synchronized static void setShareSessionHandler(ShareSessionHandler shareSessionHandler) {
        ConfUiManager.shareSessionHandler = shareSessionHandler;
    }
	
	public static void setRemoteControlListener(RemoteControlListener remoteControlListener) {
    }
	
	/**
	 * Package-level entry for buildDialogFromParams, used by both params dialogs of the default
	 * factory.
	 */
	static Dialog showDialogFromParams(DialogParams data) {
        return buildDialogFromParams(data);
    }
	
	public static MediaSourceSelector getSourceRegistry() {
        return sourceRegistry;
    }
	
	public static void setAutoSaveEnabled(boolean autoSaveEnabled) {
        ConfUiManager.autoSaveEnabled = autoSaveEnabled;
    }
	
	public synchronized static void setTitleBinder(TextViewBinder titleBinder) {
        ConfUiManager.titleBinder = titleBinder;
    }
	
	/**
	 * Hands its arguments to buildDialogWithCancelAndConfirm in the same order, so content becomes
	 * that method's title argument.
	 */
	static Dialog showAlertDialog(String content, String message, String positive, int icon,
                                  boolean cancelable, DialogHelper.DialogButtonListener negativelis,
                                  DialogHelper.DialogButtonListener positivelis, Context context) {
        return buildDialogWithCancelAndConfirm(content, message, positive, icon, cancelable, negativelis, positivelis, context);
    }
	
	/**
	 * Builds a two-button dialog for a live activity. It returns null when title and message are
	 * both invalid or when the activity is finishing.
	 */
	private static Dialog buildDialogWithButtons(String title, String message, String confirmText,
                                                 DialogHelper.DialogButtonListener listener, String cancelText,
                                                 DialogHelper.DialogButtonListener cancelListener,
                                                 Activity activity) {
        // The same title-or-message rule as the other builders.
        if (StringHelper.isInvalid(title) && StringHelper.isInvalid(message)) {
            ErrorLogHelper.logWarning(TAG, "normal dialog must has title or message");
            return null;
        }
        // The activity must not be null, as no null check comes before this call.
        if (activity.isFinishing()) {
            return null;
        }
        // An empty first-button text falls back to the hwmconf_dialog_cancle_btn_str resource
        // string.
        if (TextUtils.isEmpty(confirmText)) {
            confirmText = AppContextUtils.getContext()
                                         .getString(HwmconfStringIds.hwmconf_dialog_cancle_btn_str);
        }
        // Only the first button gets a dismissing default; cancelListener is passed on even when
        // it is null.
        if (listener == null) {
            listener = new DialogHelper.DialogButtonListener() {
                @Override
                public void onClick(Dialog dialog, Button button, int which) {
                    dialog.dismiss();
                }
            };
        }
        CommonDialogBuilder builder = new CommonDialogBuilder(activity);
        // The message text size is set to 14 only when a title is shown; without a title the
        // builder keeps its own size.
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
            builder.setMessageTextSize(14);
        }

        // The first button uses the hwmconf_ClBtnTransBgGrayTxt style, and the second takes the
        // builder's default style.
        builder.setMessage(message)
               .addButton(confirmText, R.style.hwmconf_ClBtnTransBgGrayTxt, listener)
               .addButton(cancelText, cancelListener);
        return builder.build();
    }
	
	public synchronized static void setAutoRegisterConfig(AutoRegisterConfig autoRegisterConfig) {
        ConfUiManager.autoRegisterConfig = autoRegisterConfig;
    }
	
	/**
	 * Builds a one-button dialog with an icon. Only the message is required, so a null title is
	 * allowed, and touching outside never cancels it.
	 */
	private static Dialog buildDialogWithIcon(String title, String message, String confirmText,
                                              boolean cancelable, int icon,
                                              DialogHelper.DialogButtonListener listener, Context context) {
        // Unlike the other builders this checks only the message; an invalid message gives null
        // even with a title.
        if (StringHelper.isInvalid(message)) {
            ErrorLogHelper.logWarning(TAG, "normal dialog must has title or message");
            return null;
        }
        if (listener == null) {
            listener = new DialogHelper.DialogButtonListener() {
                @Override
                public void onClick(Dialog dialog, Button button, int which) {
                    dialog.dismiss();
                }
            };
        }
        // The context must be an Activity, and unlike createNormalDialog there is no null check
        // before isFinishing.
        Activity activity = (Activity)context;
        if (activity.isFinishing()) {
            return null;
        }
        // The icon value goes to setIcon unchanged; buildDialogWithCheckBox passes the itemRes it
        // gets, which is 0 from showDialogNoTitle.
        return new CommonDialogBuilder(context).setTitle(title)
                                               .setMessage(message)
                                               .setCancelable(cancelable)
                                               .setCanceledOnTouchOutside(false)
                                               .setMessageGravity(Gravity.CENTER)
                                               .setIcon(icon)
                                               .addButton(confirmText, listener)
                                               .build();
    }
	
	/**
	 * Passes message as the title and input as the message of createNormalDialog, so one of the
	 * two must be valid.
	 */
	static Dialog showSimpleDialog(String message, String input, String positive,
                                   DialogHelper.DialogButtonListener listener, Context context) {
        return createNormalDialog(message, input, positive, listener, context);
    }
	
	/**
	 * Like buildDialogWithButtons but with a close button, and with no title-or-message check, so
	 * an empty dialog can be built.
	 */
	private static Dialog buildDialogWithCloseButton(String title, String message, String confirmText,
                                                     DialogHelper.DialogButtonListener listener,
                                                     String cancelText,
                                                     DialogHelper.DialogButtonListener cancelListener,
                                                     DialogHelper.ListenerSpec listenerSpecs,
                                                     Activity activity) {
        // The activity must be non-null; a finishing one gives null.
        if (activity.isFinishing()) {
            return null;
        }
        // An empty first-button text falls back to the hwmconf_dialog_cancle_btn_str string, as in
        // buildDialogWithButtons.
        if (TextUtils.isEmpty(confirmText)) {
            confirmText = AppContextUtils.getContext()
                                         .getString(HwmconfStringIds.hwmconf_dialog_cancle_btn_str);
        }
        if (listener == null) {
            listener = new DialogHelper.DialogButtonListener() {
                @Override
                public void onClick(Dialog dialog, Button button, int which) {
                    dialog.dismiss();
                }
            };
        }
        CommonDialogBuilder builder = new CommonDialogBuilder(activity);
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
            builder.setMessageTextSize(14);
        }

        // The close button uses the hwmconf_popupwindow_close resource and reacts through
        // listenerSpecs, separately from the two button listeners.
        builder.setMessage(message)
               .setCloseButton(HwmconfResIds.hwmconf_popupwindow_close, listenerSpecs)
               .addButton(confirmText, R.style.hwmconf_ClBtnTransBgGrayTxt, listener)
               .addButton(cancelText, cancelListener);
        return builder.build();
    }
	
	public synchronized static void setDialogProvider(ItemListProvider dialogProvider) {
        ConfUiManager.dialogProvider = dialogProvider;
    }
	
	/**
	 * Always passes a null title: message becomes the message, subtitle the button text, and
	 * itemRes the icon.
	 */
	private static Dialog buildDialogWithCheckBox(String message, String subtitle, boolean cancelable, int itemRes,
                                                  DialogHelper.DialogButtonListener listItemListener,
                                                  Context context) {
        return buildDialogWithIcon(null, message, subtitle, cancelable, itemRes, listItemListener, context);
    }
	
	/**
	 * Package-level entry for buildDialogWithButtons; the default factory casts its context to
	 * Activity before calling it.
	 */
	static Dialog showConfirmDialog(String title, String message, String confirmText,
                                    DialogHelper.DialogButtonListener listener, String cancelText,
                                    DialogHelper.DialogButtonListener cancelListener, Activity activity) {
        return buildDialogWithButtons(title, message, confirmText, listener, cancelText, cancelListener, activity);
    }
	
	/**
	 * With no provider set, every call builds a new CloudRecordIconProvider.
	 */
	public static RecordImageConfigProvider getUserInfoProvider() {
        RecordImageConfigProvider provider = userInfoProvider;
        return provider == null ? new CloudRecordIconProvider() : provider;
    }
	
	public static void setOnLeaveListener(OnLeaveListener listener) {
    }
	
	/**
	 * Package-level entry for buildDialogWithCloseButton, with the arguments in the same order.
	 */
	static Dialog showDialogWithClose(String title, String message, String confirmText,
                                      DialogHelper.DialogButtonListener listener, String cancelText,
                                      DialogHelper.DialogButtonListener cancelListener,
                                      DialogHelper.ListenerSpec listenerSpecs, Activity activity) {
        return buildDialogWithCloseButton(title, message, confirmText, listener, cancelText, cancelListener, listenerSpecs, activity);
    }
	
	/**
	 * A set provider is wrapped in a new FallbackTextProvider on every call. Two calls
	 * therefore never return the same object, even for the same holder.
	 */
	public static StringConverter getParticipantProvider() {
        StringConverter provider = participantProvider;
        if (provider == null) {
            return new SceneTextProvider();
        }
        return new FallbackTextProvider(provider);
    }
	
	public static void setSharingWindowOpen(boolean sharingWindowOpen) {
        ConfUiManager.sharingWindowOpen = sharingWindowOpen;
    }
	
	/**
	 * Called by ContactPickSubscriber for every event it receives; the logic is in
	 * handleSubscriberResultInner.
	 */
	static void handleSubscriberResult(int orgReqId, AddContactResultEvent event, Object EventBusObserver,
                                       FailureCallback callback) {
        handleSubscriberResultInner(orgReqId, event, EventBusObserver, callback);
    }
	
	public static Converter getUserCardProvider() {
        if (userCardProvider == null) {
            userCardProvider = position -> toContactInfo(position);
        }
        return userCardProvider;
    }
	
	public static void setIncomingInfo(ConfIncomingInfo incomingInfo) {
        ConfUIConfig.getInstance().setIncomingInfo(incomingInfo);
    }
	
	/**
	 * Called by the default route handler before the meeting page closes.
	 */
	static void handleRouteResult(MeetingView3 currentView, int result, String msg) {
        handleRouteError(currentView, result, msg);
    }
	
	public static HistoryProvider getHistoryProvider() {
        return null;
    }
	
	public static void setContactSupplier(ContactSupplier supplier) {
        contactSupplier = supplier;
    }
	
	/**
	 * Passes its arguments to buildDialogWithIcon in order; showIconDialog calls it with
	 * cancelable false.
	 */
	static Dialog showTitledDialog(String title, String message, String negativeText, boolean cancelable,
                                   int itemStyle, DialogHelper.DialogButtonListener listItemListener,
                                   Context context) {
        return buildDialogWithIcon(title, message, negativeText, cancelable, itemStyle, listItemListener, context);
    }
	
	/**
	 * The default opens the attendee's profile through openUserProfile; it is created once and
	 * kept.
	 */
	public synchronized static AttendeeInfoHandler getAttendeeInfoHandler() {
        if (attendeeInfoHandler == null) {
            attendeeInfoHandler = attendeeInfo -> openUserProfile(attendeeInfo);
        }
        return attendeeInfoHandler;
    }
	
	public synchronized static void setRouteHandler(ActionCallback2 routeHandler) {
        ConfUiManager.routeHandler = routeHandler;
    }
	
	/**
	 * The first argument becomes the dialog message and the second the button text. The resulting
	 * dialog never has a title, and no icon: position is a gravity, not a drawable.
	 */
	static Dialog showDialogNoTitle(String title, String message, boolean negativeText, int position, DialogHelper.DialogButtonListener listener, Context context) {
        return buildDialogWithCheckBox(title, message, negativeText, 0, listener, context);
    }
	
    public static RemoteControlListener getRemoteControlListener() {
        return null;
    }
	
	public static void setOnStartListener(OnStartListener listener) {
    }
	
    /**
     * Builds the time line and the inviter's name for a meeting, then asks buildShareContent for
     * the text of the given scene.
     */
    public static String getShareContentByType(SlideMenuHost confInfo, ShareScene shareType) {
        // Both timestamps are formatted as full date and minute strings first, so the lines below
        // can take date and time parts from them.
        String startTime = DateTimeUtils.formatUnixTime(confInfo.getStartTimeStamp(), "yyyy-MM-dd HH:mm");
        String endTime = DateTimeUtils.formatUnixTime(confInfo.getEndTimeStamp(), "yyyy-MM-dd HH:mm");
        int index = TimeZoneUtil.getInstance().getDefaultZoneIndex();
        // A meeting that ends on a later day gets the end date before its end time; for 23:00 to
        // 01:00 the next day the line reads start date, 23:00, a dash, end date, 01:00.
        String overNightExplain = DateTimeUtils.daysBetweenStrings(startTime, endTime) > 0 ? DateTimeUtils.reformatDateString(
            endTime,
            "yyyy-MM-dd",
            "yyyy-MM-dd") + " " : "";

        // Start date and time, a dash, the optional end date, the end time, two spaces, then the
        // description of the default time zone.
        String timeInfo = DateTimeUtils.reformatDateString(startTime,
                                                           "yyyy-MM-dd",
                                                           "yyyy-MM-dd") + " " +
            DateTimeUtils.reformatDateString(startTime,
                                             "yyyy-MM-dd HH:mm",
                                             "HH:mm") + " - " + overNightExplain +

            DateTimeUtils.reformatDateString(endTime,
                                             "yyyy-MM-dd HH:mm",
                                             "HH:mm") + "  " +
            TimeZoneUtil.getInstance().getZoneDescription(index);

        // One slot for the inviter's name; it stays null for an anonymous join or when no cached
        // profile exists.
        String[] preInfo = new String[1];

        // Only non-anonymous joins read the locally cached profile; no network request is made
        // here.
        if (!AppStateHolder.getJoinConfType().equals(AppStateHolder.ACTION_ANONYMOUS_JOIN)) {
            ErrorLogHelper.logInfo(TAG, "[getShareContentByShareType] get my info start.");
            CorporateContactInfoModel corporateContactInfoModel = MyInfoCache.getInstance(AppContextUtils.getApplication())
                                                                             .getCachedMyInfoModel();
            // A missing cache entry is only logged, and the text is still built, without a name.
            if (corporateContactInfoModel != null) {
                preInfo[0] = corporateContactInfoModel.getName();
            } else {
                ErrorLogHelper.logInfo(TAG, "failed to get MyInfoModel in MyInfoCache");
            }
        }

        return buildShareContent(confInfo, shareType, timeInfo, preInfo);
    }
	
	public static SiteInfoHolder getHistoryProviderUnused() {
        return null;
    }
	
	public static void setScreenShareEnabled(boolean screenShareEnabled) {
        ConfUiManager.screenShareEnabled = screenShareEnabled;
    }
	
	/**
	 * Waits for the picker's answer to one selection. Public, as EventBus calls only the subscriber
	 * methods of public classes.
	 */
	public static class ContactPickSubscriber {
        /**
         * The id this subscriber was created for, compared with each event's id.
         */
        private final int requestId;

        /**
         * Receives the outcome: the selected attendees on a match, or a failure for another
         * request's event.
         */
        private final FailureCallback callback;

        ContactPickSubscriber(int requestId, FailureCallback callback) {
            this.requestId = requestId;
            this.callback = callback;
        }

        /**
         * Sticky and on the main thread: the last posted AddContactResultEvent is delivered as
         * soon as register runs, even when it was posted for an earlier request.
         */
        @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
        public void subscriberSnoEvent(AddContactResultEvent event) {
            ConfUiManager.handleSubscriberResult(requestId, event, this, callback);
        }
    }

	/**
	 * The default handles only contact selection; its activity-result and intent callbacks do
	 * nothing.
	 */
	public synchronized static ShareSessionHandler getShareSessionHandler() {
        if (shareSessionHandler == null) {
            shareSessionHandler = new ShareSessionHandler() {
                @Override
                public void onActivityResult(int requestCode, int resultCode, Intent data) {
                }

                @Override
                public void selectContacts(Activity activity, List contacts, String content, boolean isSchedule,
                                           FailureCallback callback) {
                    // A new id for each selection, carried in the picker's URL and used to match
                    // the answer.
                    int requestId = RequestIdGenerator.nextId();
                    // Waits for the selection result that carries this request id
                    Object subscriber = new ContactPickSubscriber(requestId, callback);
                    // Registered before the picker opens, so the answer cannot arrive before a
                    // subscriber exists; handleSubscriberResultInner unregisters it on a matching
                    // event.
                    EventBus.getDefault().register(subscriber);
                    // The current contacts are kept in AttendeeCache for the picker, and
                    // AttendeeCache.getAttendees is what reaches the callback on success.
                    AttendeeCache.setAttendees(contacts);
                    // With empty content the URL also marks the request as a meeting add-contact
                    // and adds request code 13; non-empty content sends only the id and the
                    // schedule flag.
                    if (TextUtils.isEmpty(content)) {
                        UrlOpener.openUrl("cloudlink://hwmeeting/AddContactActivity?requestId=" + requestId
                            + "&isSchedule=" + isSchedule + "&isConfAddContact=true&requestCode=13");
                    } else {
                        UrlOpener.openUrl("cloudlink://hwmeeting/AddContactActivity?requestId=" + requestId
                            + "&isSchedule=" + isSchedule);
                    }
                }

                @Override
                public void handleIntent(Intent intent) {
                }
            };
        }
        return shareSessionHandler;
    }
	
    /**
     * Returns the link for sharing to WeChat: the audience link for the two audience scenes, the
     * guest link for every other scene, and an empty string for a null meeting.
     */
    public static String getWeChatShareUrl(SlideMenuHost curConfInfo, ShareScene shareType) {
        if (curConfInfo == null) {
            ErrorLogHelper.logWarning(TAG, " getWeChatShareUrlByShareType curConfInfo is null ");
            return "";
        }
        String weChatUrl = curConfInfo.getGuestJoinUri();
        String audienceJoinUri = curConfInfo.getAudienceJoinUri();
        // Both audience scenes, prepare and in-meeting, switch to the audience link; any other
        // scene keeps the guest link, which may itself be null.
        if (shareType == ShareScene.SHARE_IN_PREPARE_WEBINAR_AUDIENCE ||
            shareType == ShareScene.SHARE_IN_WEBINAR_AUDIENCE) {
            weChatUrl = audienceJoinUri;
        }
        return weChatUrl;
    }
	
	public static void setRecordingEnabled(boolean recordingEnabled) {
        ConfUiManager.recordingEnabled = recordingEnabled;
    }
	
	/**
	 * The default turns auto-registration off and reports STATE_DISABLED.
	 */
	public synchronized static AutoRegisterConfig getAutoRegisterConfig() {
        if (autoRegisterConfig == null) {
            autoRegisterConfig = new AutoRegisterConfig() {
                @Override
                public boolean isAutoRegister() {
                    return false;
                }

                @Override
                public AutoRegisterMode getRegisterMode() {
                    return AutoRegisterMode.STATE_DISABLED;
                }
            };
        }
        return autoRegisterConfig;
    }
	
    /**
     * The first call reads the WebView version name and the live-webinar support flag once; later
     * calls return those values unchanged.
     */
    public static WebViewVersionInfo getWebViewVersionInfo() {
        if (webViewVersionInfo == null) {
            String versionName = WebinarRoleChecker.getWebViewVersionName();
            webViewVersionInfo = new WebViewVersionInfo();
            webViewVersionInfo.setVersionName(versionName);
            webViewVersionInfo.setUnSupportLiveWebinar(WebinarRoleChecker.isUnSupportLiveWebinar());
        }

        return webViewVersionInfo;
    }
	
	public static void setSpeakerOn(boolean speakerOn) {
        ConfUiManager.speakerOn = speakerOn;
    }
	
    public synchronized static ItemListProvider getDialogProvider() {
        if (dialogProvider == null) {
            dialogProvider = new ModuleProvider();
        }
        return dialogProvider;
    }
	
	/**
	 * The default factory turns each request into one of the package dialog helpers. Several
	 * methods pass arguments on under different roles, as noted at each.
	 */
	public synchronized static DialogFactory getDialogFactory() {
        if (dialogFactory == null) {
            dialogFactory = new DialogFactory() {
                @Override
                public Dialog showMessageDialog(String title, DialogHelper.DialogButtonListener listener, Context context) {
                    // The title becomes the message and the confirm string the only button; the
                    // dialog is cancelable and the gravity value is not used.
                    return showDialogNoTitle(title,
                                             AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_dialog_confirm_btn_str), true, Gravity.CENTER, listener, context);
                }

                @Override
                public Dialog showPromptDialog(String title, String message, String content, DialogHelper.DialogButtonListener listener, Context context) {
                    // Title and message become createNormalDialog's title and message, and content
                    // the button text.
                    return showSimpleDialog(title, message, content, listener, context);
                }

                @Override
                public Dialog showCancelableMessageDialog(String title, boolean cancellable, DialogHelper.DialogButtonListener listener, Context context) {
                    // Like showMessageDialog, but the caller decides whether the dialog can be
                    // cancelled.
                    return showDialogNoTitle(
                        title,
                        AppContextUtils.getContext().getString(HwmconfStringIds.hwmconf_dialog_confirm_btn_str),
                        cancellable,
                        Gravity.CENTER,
                        listener,
                        context);
                }

                @Override
                public Dialog showTwoButtonDialog(String title, String message, String confirmText,
                                                  DialogHelper.DialogButtonListener listener, String cancelText,
                                                  DialogHelper.DialogButtonListener cancelListener, Context context) {
                    // The context is cast to Activity, so a non-activity context throws here.
                    return showConfirmDialog(title, message, confirmText, listener, cancelText, cancelListener,(Activity) context);
                }

                @Override
                public Dialog showParamsDialog(String title, String message, String cancelText, int iconRes,
                                               boolean cancelable, String hintText, String position,
                                               DialogHelper.DialogButtonListener listItemListener,
                                               DialogHelper.DialogButtonListener listListener,
                                               Context context) {
                    // Maps the arguments onto DialogParams: cancelText to positiveButton, hintText
                    // to negativeButton, position to neutralButton, and the two listeners to those
                    // buttons. Colours are never set and stay 0.
                    DialogParams params = new DialogParams();
                    params.title = title;
                    params.message = message;
                    params.positiveButton = cancelText;
                    params.iconResId = iconRes;
                    params.cancelable = cancelable;
                    params.negativeButton = hintText;
                    params.neutralButton = position;
                    params.negativeListener = listItemListener;
                    params.neutralListener = listListener;
                    params.context = context;
                    return showDialogFromParams(params);
                }

                @Override
                public Dialog showMessageDialogWithGravity(String title, String message, boolean negativeText, int position, DialogHelper.DialogButtonListener listener, Context context) {
                    // Passes its arguments straight on; position is received but showDialogNoTitle
                    // does not use it.
                    return showDialogNoTitle(title, message, negativeText, position, listener, context);
                }

                @Override
                public Dialog showCheckBoxDialog(String title, String message, String confirmText, int icon,
                                                      boolean cancelable,
                                                      DialogHelper.DialogButtonListener listItemListener,
                                                      DialogHelper.DialogButtonListener listener, Context context) {
                    // Gives an alert with fixed cancel and confirm labels; listItemListener goes
                    // to the cancel item and listener to the confirm item.
                    return showAlertDialog(title, message, confirmText, icon, cancelable, listItemListener, listener, context);
                }

                @Override
                public Dialog showSingleButtonDialog(String message, String subtitle, int position,
                                                              DialogHelper.DialogButtonListener listItemListener, Context context) {
                    // Always cancelable: message becomes the dialog text and subtitle the button
                    // text.
                    return showDialogNoTitle(message, subtitle, true, position, listItemListener, context);
                }

                @Override
                public Dialog showTwoButtonDialogWithClose(String cancelText, String confirmText, String dialog,
                                                           DialogHelper.DialogButtonListener listener, String hint,
                                                           DialogHelper.DialogButtonListener position,
                                                           DialogHelper.ListenerSpec listenerSpec,
                                                           Context context) {
                    // Argument names do not match their roles: cancelText arrives as the title,
                    // confirmText as the message and dialog as the first button text.
                    return showDialogWithClose(cancelText, confirmText, dialog, listener, hint, position, listenerSpec,(Activity) context);
                }

                @Override
                public Dialog showIconDialog(String cancelText, String confirmText, String dialog, int iconRes,
                                             DialogHelper.DialogButtonListener listItemListener,
                                             Context context) {
                    // The dialog is never cancelable from this entry, whatever the caller needs.
                    return showTitledDialog(cancelText, confirmText, dialog, false, iconRes, listItemListener, context);
                }

                @Override
                public Dialog showExtendedParamsDialog(String title, String message, String cancelText, int iconRes,
                                                       boolean cancelable, String hintText, int hintRes, boolean hint,
                                                       String position, String message2,
                                                       DialogHelper.DialogButtonListener listItemListener,
                                                       DialogHelper.DialogButtonListener listListener,
                                                       Context context) {
                    // Like showParamsDialog, plus hintText as checkbox text, hintRes as titleResId
                    // and hint as fullWidth; position and message2 become the two extra buttons.
                    ExtendedDialogParams params = new ExtendedDialogParams();
                    params.title = title;
                    params.message = message;
                    params.positiveButton = cancelText;
                    params.iconResId = iconRes;
                    params.cancelable = cancelable;
                    params.checkboxText = hintText;
                    params.titleResId = hintRes;
                    params.fullWidth = hint;
                    params.negativeButton = position;
                    params.neutralButton = message2;
                    params.negativeListener = listItemListener;
                    params.neutralListener = listListener;
                    params.context = context;
                    return showDialogFromParams(params);
                }
            };
        }
        return dialogFactory;
    }
	
	public static void setSessionListener(SessionListener sessionListener) {
        ConfUiManager.sessionListener = sessionListener;
    }
	
    public static OnLeaveListener getOnLeaveListener() {
        return null;
    }
	
    /**
     * The default binder reports type 0 and leaves the TextView untouched.
     */
    public synchronized static TextViewBinder getTitleBinder() {
        if (titleBinder == null) {
            titleBinder = new TextViewBinder() {
                @Override
                public int getType() {
                    return 0;
                }

                @Override
                public void bind(TextView view) {
                }
            };
        }
        return titleBinder;
    }
	
	/**
	 * Logs only real changes, so setting the current value again writes nothing.
	 */
	public static void setAvatarDownloadType(AvatarDownloadPolicy avatarDownloadType) {
        if (ConfUiManager.avatarDownloadType != avatarDownloadType) {
            ConfUiManager.avatarDownloadType = avatarDownloadType;
            ErrorLogHelper.logInfo(TAG, " setHeadPortraitDownloadType : " + avatarDownloadType);
        }
    }
	
	/**
	 * The default reports success with Boolean.TRUE at once; the callback must not be null, since
	 * it is called without a check.
	 */
	public synchronized static ConfRestrictProvider getConfRestrictProvider() {
        if (confRestrictProvider == null) {
            confRestrictProvider = new ConfRestrictProvider() {
                @Override
                public void checkRestriction(SuccessCallback entityCallback) {
                    entityCallback.onSuccess(Boolean.TRUE);
                }
            };
        }
        return confRestrictProvider;
    }
	
	/**
	 * Builds a minimal contact model from the attendee, holding the formatted name, the bound
	 * number and no department codes, and opens the contact-detail route with it.
	 */
	private static void openContactDetailWithInfo(Uri uri, AttendeeInfo attendeeInfo) {
        if (uri == null || attendeeInfo == null) {
            ErrorLogHelper.logWarning(TAG, "goRouterContactDetail return uri or attendeeInfo is null");
            return;
        }
        CorporateContactInfoModel remoteBookEntity = new CorporateContactInfoModel();
        String userName = AttendeeNameFormatter.format(attendeeInfo);
        remoteBookEntity.setName(userName);
        remoteBookEntity.setBindNum(attendeeInfo.getNumber());
        remoteBookEntity.setDeptCodes(null);
        UrlOpener.openUrlWithExtra(uri.toString(), "contactDetail", remoteBookEntity);
    }
	
	public static void setMicMuted(boolean micMuted) {
        ConfUiManager.micMuted = micMuted;
    }
	
    /**
     * Builds and shows a list dialog from DialogParams. ExtendedDialogParams adds a hint and a
     * width option, and values of -1 leave the hint resource and title resource unset.
     */
    private static Dialog buildDialogFromParams(DialogParams data) {
        ListDialogBuilder builder;
        // ExtendedDialogParams needs the four-argument constructor, with true and its fullWidth
        // flag; plain params use the two-argument form.
        if (data instanceof ExtendedDialogParams) {
            ExtendedDialogParams extendedParams = (ExtendedDialogParams)data;
            builder = new ListDialogBuilder(data.context, data.cancelable, true, extendedParams.fullWidth);
            builder.setHint(extendedParams.checkboxText);

            // -1 means no resource. showExtendedParamsDialog copies hintRes here as given, so
            // callers pass -1 to skip it.
            if (extendedParams.titleResId != -1) {
                builder.setHintRes(extendedParams.titleResId);
            }
        } else {
            builder = new ListDialogBuilder(data.context, data.cancelable);
        }
        // The builder is already constructed when this check fails, but it is not shown and null
        // is returned.
        if (StringHelper.isInvalid(data.title) && StringHelper.isInvalid(data.message)) {
            ErrorLogHelper.logWarning(TAG, "normal dialog must has title or message");
            return null;
        }
        // data.title is passed to setButtonText and positiveButton to setTitle, so with the
        // factory's mapping the caller's cancelText is what reaches setTitle.
        builder.setButtonText(data.title).setTitle(data.positiveButton);
        if (!TextUtils.isEmpty(data.negativeButton)) {
            // Each extra item is added only when its text is non-empty; the negative one uses the
            // hwmconf_ClBtnTransBgGrayTxt style, and the neutral one passes -1 for style.
            builder.addItemWithId(data.negativeButton, R.style.hwmconf_ClBtnTransBgGrayTxt,  data.negativeButtonColor, data.negativeListener);
        }

        if (!TextUtils.isEmpty(data.neutralButton)) {
            builder.addItemWithId(data.neutralButton, -1,  data.neutralButtonColor, data.neutralListener);
        }

        if (!TextUtils.isEmpty(data.message)) {
            builder.setMessage(data.message);
        }

        // -1 leaves the title resource unset. Other values, including the 0 that a plain
        // DialogParams field starts with, are passed on.
        if (data.iconResId != -1) {
            builder.setTitleRes(data.iconResId);
        }
        // Unlike the CommonDialogBuilder paths that return build, this returns the result of show.
        return builder.show();
    }
	
    /**
     * Answers one picker event for a request. A matching id ends the wait, and any other id
     * reports a failure while the subscriber stays registered.
     */
    private static void handleSubscriberResultInner(int orgReqId, AddContactResultEvent event,
                                                    Object EventBusObserver,
                                                    FailureCallback callback) {
        // The ids must be equal; a sticky event left from an earlier request takes the failure
        // branch.
        if (orgReqId == event.getRequestId()) {
            // Unregistered before the callback runs, so a later event for the same request is not
            // delivered to it.
            EventBus.getDefault().unregister(EventBusObserver);
            callback.onSuccess(AttendeeCache.getAttendees());
        } else {
            // The failure always carries code 0 and an empty message, and the subscriber is not
            // unregistered, so it can still match its own event later.
            callback.onFailed(0, "");
        }
    }
	
	public synchronized static void setCohostCheck(CohostCheck cohostCheck1) {
        cohostCheck = cohostCheck1;
    }
	
	/**
	 * Builds and shows a two-item list dialog with fixed cancel and confirm labels. It returns
	 * null when title and message are both invalid.
	 */
	private static Dialog buildDialogWithCancelAndConfirm(String title, String message,
                                                          String confirmText, int icon,
                                                          boolean cancelable,
                                                          DialogHelper.DialogButtonListener listItemListener,
                                                          DialogHelper.DialogButtonListener listener,
                                                          Context context) {
        if (StringHelper.isInvalid(title) && StringHelper.isInvalid(message)) {
            ErrorLogHelper.logWarning(TAG, "normal dialog must has title or message");
            return null;
        }
        // Constructed before the listener default, with the caller's cancelable flag.
        ListDialogBuilder builder = new ListDialogBuilder(context, cancelable);
        if (listItemListener == null) {
            listItemListener = new DialogHelper.DialogButtonListener() {
                @Override
                public void onClick(Dialog dialog, Button button, int which) {
                    dialog.dismiss();
                }
            };
        }
        // Both labels come from the string resources, so the caller cannot change the button texts
        // here.
        final String confirm = AppContextUtils.getContext()
                                              .getString(HwmconfStringIds.hwmconf_dialog_confirm_btn_str);
        final String cancel = AppContextUtils.getContext()
                                             .getString(HwmconfStringIds.hwmconf_dialog_cancle_btn_str);
        // title goes to setButtonText and confirmText to setTitle; the cancel item uses the
        // hwmconf_ClBtnTransBgGrayTxt style and the confirm item gets listener, which may be null.
        builder.setButtonText(title)
               .setTitle(confirmText)
               .addNegativeItem(cancel,R.style.hwmconf_ClBtnTransBgGrayTxt, listItemListener)
               .addPositiveItem(confirm, listener);
        if (!TextUtils.isEmpty(message)) {
            builder.setMessage(message);
        }

        // -1 leaves the title resource unset; any other value is applied.
        if (icon != -1) {
            builder.setTitleRes(icon);
        }

        return builder.show();
    }
	
	/**
	 * Ends the loading state after a join or route attempt and may show a toast. It runs before
	 * the default handler closes the page.
	 */
	private static void handleRouteError(MeetingView3 currentView, int result, String msg) {
        // A null view means nothing to update: the state is not reset and no toast is shown.
        if (currentView == null) {
            return;
        }
        // The loading view is hidden and the app state reset for every non-null view, before any
        // result test.
        currentView.hideLoadingView();
        AppStateHolder.resetAppState();
        // Result 0 keeps the caller's message. Any other result either stops here or replaces the
        // message with the SDK's end-reason text.
        if (result != 0) {
            // The eight codes in isSdkTerminatingError end the method with no toast.
            if (isSdkTerminatingError(result)) {
                return;
            } else {
                msg = ErrorCodeMessages.getEndReasonMessage(SDKERR.enumOf(result));
            }
        }
        // A toast needs every test to pass: result not 487, not the reject or forced-camera hangup
        // code, ConfUIConfig's isScreenOn false, and a non-empty message.
        if (result != 487 &&
            result != SDKERR.SDK_EVVOVEX_CONF_END_REJECT_CONF.getValue() &&
            !ConfUIConfig.getInstance().isScreenOn() &&
            result != SDKERR.SDK_EVVOVEX_E_ERR_END_FORCE_OPEN_CAMERA_HANGUP.getValue() &&
            !TextUtils.isEmpty(msg)) {
            // Shown centred with a duration value of 2000.
            currentView.showToast(msg, 2000, Gravity.CENTER);
        }
    }
	
	public static void setChatEnabled(boolean chatEnabled) {
        ConfUiManager.chatEnabled = chatEnabled;
    }
	
	/**
	 * The default logs the current app state and result, hands both to handleRouteError and closes
	 * the meeting screen.
	 */
	public synchronized static ActionCallback2 getRouteHandler() {
        if (routeHandler == null) {
            routeHandler = new ActionCallback2() {
                @Override
                public void onAction(MeetingView3 currentView, int result, String msg) {
                    // The join type is logged with the result before the shared handling runs.
                    ErrorLogHelper.logInfo(ConfUiManager.getTag(), " goRouteOtherActivity: " + AppStateHolder.getJoinConfType() + " result: " + result);
                    ConfUiManager.handleRouteResult(currentView, result, msg);
                    // The meeting is over: its screen closes, back to where it was started.
                    if (currentView != null) {
                        currentView.exitMeetingPage();
                    }
                }

                @Override
                public void onDone() {
                
                }
            };
        }
        return routeHandler;
    }
	
	/**
	 * The default draws a black background.
	 */
	public synchronized static ConfResource getConfResource() {
        if (confResource == null) {
            confResource = () -> com.huawei.CloudLink.R.color.hwmconf_black;
        }
        return confResource;
    }
	
	/**
	 * Reports whether the current state provider lists a BuiltInConfItem. It holds the class lock
	 * used by the synchronized static getters, so the default provider is not created twice.
	 */
	public static boolean containsBuiltInItem() {
        synchronized (ConfUiManager.class) {
            // getConfStateProvider is synchronized on the same class lock; the lock is reentrant,
            // so taking it again here does not block.
            Iterator iterator = getConfStateProvider().getItems().iterator();
            while (iterator.hasNext()) {
                // Every item must be a ConfItem, or the cast throws. Class names must match
                // exactly, so a subclass of BuiltInConfItem does not count.
                if (((ConfItem) iterator.next()).getClass().getName().equals(BuiltInConfItem.class.getName())) {
                    return true;
                }
            }
            return false;
        }
    }
	
	public static void setHandRaiseEnabled(boolean handRaiseEnabled) {
        ConfUiManager.handRaiseEnabled = handRaiseEnabled;
    }
	
	/**
	 * Arguments for buildDialogFromParams, filled by the default factory. The names follow the
	 * factory's mapping, not the builder calls they end up in.
	 */
	private static class DialogParams {
        Context                              context;
        String                               message;
        String                               title;
        String                               positiveButton;
        int                                  iconResId;
        boolean                              cancelable;
        String                               negativeButton;
        String                               neutralButton;
        /**
         * The two colours are never assigned in this class, so they reach addItemWithId as 0.
         */
        private int                                  negativeButtonColor;
        private int                                  neutralButtonColor;
        DialogHelper.DialogButtonListener     negativeListener;
        DialogHelper.DialogButtonListener     neutralListener;
    }
	
	/**
	 * Adds the checkbox text, hint resource and width flag that buildDialogFromParams reads when
	 * it gets this subtype.
	 */
	private static class ExtendedDialogParams extends DialogParams {
        private String  checkboxText;
        private int     titleResId;
        private boolean fullWidth;
    }
}

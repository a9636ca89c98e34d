/*
 * Builds the calling-settings screen. Each switch or row is filled from a stored value read
 * through an observable config API. User changes are written back to that store and, for some
 * settings, applied to the native SDK at once. initView calls the init helpers, which find views,
 * hide rows that the site, CPU level or login server type does not support, subscribe to stored
 * values on the main thread and attach change listeners. Call type and callback number are chosen
 * in child screens and come back through onActivityResult. Push uses a guarded asynchronous
 * request flow that shares pushEnabled and pushSetupCompleted between the switch listener and the
 * request callbacks, and uses PushRegIdListener to wait for a registration id when none is known
 * yet.
 */
package com.huawei.cloudlink.mine.setting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.huawei.CloudLink.R;
import com.huawei.hwmbiz.contact.cache.model.MyInfoModel;
import com.huawei.hwmcommonui.ui.popup.popupwindows.PopWindowItem;
import com.huawei.hwmcommonui.ui.view.activity.BaseActivity;
import com.huawei.hwmconf.presentation.ConfUIConfig;
import com.huawei.hwmconf.presentation.view.component.subtitles.SubtitlesManager;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.enums.CpuLevel;
import com.huawei.hwmsdk.enums.LoginConfServerType;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.enums.TargetLanguageType;
import com.huawei.hwmsdk.enums.VideoResolutionMode;
import com.huawei.hwmsdk.enums.VideoWndDisplayMode;
import com.huawei.hwmsdk.model.result.LoginStateInfo;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AiModelType2;
import unnamed.AppContextUtils;
import unnamed.AttendeePickerDialog;
import unnamed.CallbackNumberItem;
import unnamed.CameraMirrorController;
import unnamed.CheckedChangeAdapter;
import unnamed.ConfContactHelper;
import unnamed.UsgConfigCache;
import unnamed.CpuLevelChecker;
import unnamed.DebouncedClickListener;
import unnamed.DeviceAdapterFactory;
import unnamed.ErrorLogHelper;
import unnamed.EventDispatcher;
import unnamed.FileUtil;
import unnamed.LoginInfoCache;
import unnamed.LoginStatusHolder;
import unnamed.ActivityNavigator;
import unnamed.ModelDownloadManager;
import unnamed.MyInfoCache;
import unnamed.PopItemClickListener2;
import unnamed.PreferenceUtil;
import unnamed.PrivateSdkApi;
import unnamed.PushClient2;
import unnamed.PushPlatformCache;
import unnamed.RenderManager;
import unnamed.SdkConfig;
import unnamed.SiteConfig;
import unnamed.ToastHelper;
import unnamed.UsgConfigImpl;
import unnamed.UtReporter;
import org.greenrobot.eventbus.EventBus;

public class CallingSettingActivity extends BaseActivity {
    private static final String TAG = "CallingSettingActivity";

    /**
     * Last push state this screen accepted. setPushSwitchChecked keeps it equal to the switch,
     * which is how onPushSwitchChanged tells a user toggle from a programmatic reset.
     */
    private boolean pushEnabled;

    private Switch autoAnswerSwitch;

    private Switch hdSwitch;

    private Switch vibrateSwitch;

    private Switch ringSwitch;

    private View callModeLayout;

    private TextView callTypeView;

    private View callbackNumberLayout;

    private TextView callbackNumberView;

    private Switch pushSwitch;

    private View pictureRatioLayout;

    private TextView pictureRatioView;

    private Switch videoMirrorSwitch;

    private Switch noiseReductionSwitch;

    private Switch autoConnectAudioSwitch;

    private Switch whistleMuteSwitch;

    private View settingContainer;

    private View subtitlesLayout;

    private TextView subtitlesLanguageView;

    /**
     * Current remote video display mode, refreshed from RenderManager after each change.
     * pictureRatioModeOf falls back to it when an item id is not recognised.
     */
    private VideoWndDisplayMode pictureRatioMode = VideoWndDisplayMode.VIDEO_WND_DISPLAY_AUTO_ADAPT;

    /**
     * True while no push register or unregister request is running. onPushSwitchChanged sets it
     * false before starting a request, and both the result handler and the error handler set it
     * back to true.
     */
    protected AtomicBoolean pushSetupCompleted = new AtomicBoolean(true);

    /**
     * 呼叫类型
     */
    int callType;

    /**
     * 回拨号码
     */
    String callbackNumber;

    /**
     * Debounced handler shared by the four clickable rows; it dispatches on view id. Request codes
     * 1001 and 1002 must match the ones onActivityResult checks, or the chosen value is dropped.
     */
    private View.OnClickListener clickListener = new DebouncedClickListener() {
        @Override
        protected void onDebouncedClick(View view) {
            if (view == null) {
                return;
            }
            int id = view.getId();
            if (id == R.id.hwmconf_callingsetting_call_mode) {
                Intent intent = new Intent(CallingSettingActivity.this, CallTypeSettingActivity.class);
                // The child screen receives the current type so it can preselect it.
                intent.putExtra("selectedType", callType);
                ActivityNavigator.startActivityForResult(CallingSettingActivity.this, intent, 1001);
            } else if (id == R.id.hwmconf_callingsetting_callback_number) {
                Intent callbackIntent = new Intent(CallingSettingActivity.this, CallbackNumberSettingActivity.class);
                // The current number goes along so the child screen can start from it.
                callbackIntent.putExtra("currentCallbackNumber", callbackNumber);
                ActivityNavigator.startActivityForResult(CallingSettingActivity.this, callbackIntent, 1002);
            } else if (id == R.id.hwmconf_confsetting_subtitles_language) {
                showSubtitlesLanguagePopup();
            } else if (id == R.id.hwmconf_confsetting_picture_ratio) {
                showPictureRatioPopup();
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.hwmconf_mine_activity_calling_setting;
    }

    /**
     * Nothing is read from the launch intent; every value shown comes from the stored config.
     */
    @Override
    public void parseIntentExtras(Bundle bundle) {

    }

    @Override
    public void initView() {
        // Anchor view for the popup lists opened by showPopupList.
        settingContainer = this.findViewById(R.id.conf_setting_container);

        autoAnswerSwitch = (Switch) this.findViewById(R.id.hwmconf_callingsetting_auto_answer);
        if (autoAnswerSwitch != null) {
            // The stored value is applied later on the main thread, while the listener below is
            // attached right away.
            SiteConfig.getPrivateConfigApi().isAutoAccept()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::onAutoAcceptChanged, CallingSettingActivity::logAutoAcceptError);

            autoAnswerSwitch.setOnCheckedChangeListener(new CheckedChangeAdapter() {
                @Override
                public void onChecked(CompoundButton buttonView, boolean isChecked) {
                    // Each branch writes the new state with its own log callbacks. The write
                    // result is only logged, and the switch is not reset if the write fails.
                    if (isChecked) {
                        SiteConfig.getPrivateConfigApi().setAutoAccept(true)
                                .subscribe(CallingSettingActivity::logAutoAcceptSet, CallingSettingActivity::logAutoAcceptSetError);
                    } else {
                        SiteConfig.getPrivateConfigApi().setAutoAccept(false)
                                .subscribe(CallingSettingActivity::logAutoAcceptClear, CallingSettingActivity::logAutoAcceptClearError);
                    }
                }
            });
        }

        whistleMuteSwitch = (Switch) this.findViewById(R.id.hwmconf_callingsetting_whistle_detected_auto_mute);
        if (whistleMuteSwitch != null) {
            SiteConfig.getPrivateConfigApi().isHowlAutoMute()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::onWhistleMuteChanged, CallingSettingActivity::logWhistleMuteError);
            whistleMuteSwitch.setOnCheckedChangeListener(new CheckedChangeAdapter() {
                @Override
                public void onChecked(CompoundButton buttonView, boolean isChecked) {
                    // The write result is only logged; the success callback also calls
                    // ConfUIConfig.setVideoDefault(true) each time.
                    SiteConfig.getPrivateConfigApi().setHowlAutoMute(isChecked)
                            .subscribe(b -> {
                                ErrorLogHelper.logInfo(TAG, "setHowlAutoMute");
                                ConfUIConfig.getInstance().setVideoDefault(true);
                            }, CallingSettingActivity::logWhistleMuteSetError);
                }
            });
        }

        callModeLayout = this.findViewById(R.id.hwmconf_callingsetting_call_mode);
        // bindClick skips null views, so a layout without one of these rows does not fail here.
        bindClick(callModeLayout, clickListener);

        callbackNumberLayout = this.findViewById(R.id.hwmconf_callingsetting_callback_number);
        bindClick(callbackNumberLayout, clickListener);

        subtitlesLayout = this.findViewById(R.id.hwmconf_confsetting_subtitles_language);
        subtitlesLanguageView = (TextView) this.findViewById(R.id.mine_subtitles_language_view);
        bindClick(subtitlesLayout, clickListener);
        // The subtitle language row appears only when corporate subtitles are enabled, but its
        // label is filled in either way.
        subtitlesLayout.setVisibility(SubtitlesManager.getInstance().isCorpSubtitleEnabled()
                ? View.VISIBLE : View.GONE);
        //获取语言类型
        int languageType = SubtitlesManager.getInstance().getSavedLanguageValue();
        // The saved int goes through TargetLanguageType.enumOf before the manager looks up the
        // label to display.
        TargetLanguageType targetLanguageType = TargetLanguageType.enumOf(languageType);
        String value = SubtitlesManager.getInstance().getTranslationLabel(targetLanguageType);
        subtitlesLanguageView.setText(value);

        pictureRatioLayout = this.findViewById(R.id.hwmconf_confsetting_picture_ratio);
        // The ratio text sits in the shared sub_item_name view, which applyPictureRatioMode
        // updates.
        pictureRatioView = (TextView) this.findViewById(R.id.sub_item_name);
        bindClick(pictureRatioLayout, clickListener);

        boolean isShowCallType = DeviceAdapterFactory.getDeviceAdapter().isVisible();
        boolean isChinaSite = SiteConfig.getDbSettingsUpdater().isChinaSite();
        boolean isEnableBasicCall = ConfContactHelper.canBasicCall();
        boolean isEnableStartP2PConf = ConfContactHelper.isNewP2PEnabled();
        // PSTN counts only when isChinaSite is true and the device adapter reports the call type
        // as visible.
        boolean isEnablePstn = ConfContactHelper.isPstnEnabled() && isChinaSite && isShowCallType;
        ErrorLogHelper.logInfo(TAG, "set callback area visibility isShowCallType "
                + isShowCallType + ", isChinaSite " + isChinaSite + ", isEnableBasicCall "
                + isEnableBasicCall + ", isEnableStartP2PConf : " + isEnableStartP2PConf + ", isEnablePstn :" + isEnablePstn);
        // The call-mode and callback-number rows need PSTN plus basic call or new P2P. For
        // example, PSTN true, basic call false and P2P true shows them, while PSTN false hides
        // them whatever the other two flags are.
        if (!isEnablePstn || (!isEnableBasicCall && !isEnableStartP2PConf)) {
            callModeLayout.setVisibility(View.GONE);
            callbackNumberLayout.setVisibility(View.GONE);
        } else {
            callModeLayout.setVisibility(View.VISIBLE);
            callbackNumberLayout.setVisibility(View.VISIBLE);
        }

        // These views must be set before initCallType, because its callbacks write into them.
        callTypeView = (TextView) this.findViewById(R.id.mine_calltype_view);
        callbackNumberView = (TextView) this.findViewById(R.id.mine_goto_set_callback_bumber);
        initCallType();

        initHighResolution();

        initEnableBrighten();

        initVideoMirror();

        initAutoConnectAudio();

        initIncomingSwitches();

        initPush();

        initConfNss();

        initPictureRatio();

        initNoiseReduction();
    }

    /**
     * The mirror state is kept in app preferences with a default of true, not in the private
     * config store that most other switches use.
     */
    private void initVideoMirror() {
        videoMirrorSwitch = (Switch) this.findViewById(R.id.hwmconf_callingsetting_video_mirror);
        if (videoMirrorSwitch != null) {
            boolean isVideoMirrorOpen = PreferenceUtil.getBoolean("mjet_preferences", "ENABLE_OR_DISABLE_MIRROR", true, this);
            videoMirrorSwitch.setChecked(isVideoMirrorOpen);
            videoMirrorSwitch.setOnCheckedChangeListener(new CheckedChangeAdapter() {
                @Override
                public void onChecked(CompoundButton buttonView, boolean isChecked) {
                    // The preference is written only when the SDK accepts the new mirror mode.
                    if (CameraMirrorController.controlCameraMirrorType(isChecked) == SDKERR.SDKERR_SUCCESS) {
                        PreferenceUtil.putBoolean("mjet_preferences", "ENABLE_OR_DISABLE_MIRROR", isChecked, CallingSettingActivity.this);
                    } else {
                        // On failure the listener is detached while the switch is reset, so the
                        // reset does not run this handler again and call the SDK a second time.
                        // The listener is then reattached.
                        videoMirrorSwitch.setOnCheckedChangeListener(null);
                        videoMirrorSwitch.setChecked(!isChecked);
                        videoMirrorSwitch.setOnCheckedChangeListener(this);
                    }
                    // The event reports the requested state, even when the SDK rejected it.
                    trackVideoMirror(isChecked);
                }
            });
        }
    }

    /**
     * Reports the mirror switch as status 1 for on and 0 for off. A JSON failure is only logged.
     */
    private void trackVideoMirror(boolean isChecked) {
        try {
            UtReporter.getInstance().reportEvent("CallingSetting", "VideoMirrorSwitch",
                    new JSONObject().put("status", isChecked ? 1 : 0));
        } catch (JSONException e) {
            ErrorLogHelper.logWarning(TAG, "[video mirror track failed]: ");
        }
    }

    /**
     * The SDK's disconnect-audio flag is set to the inverse of this switch: switching auto connect
     * on sets disconnect to false.
     */
    private void initAutoConnectAudio() {
        autoConnectAudioSwitch = (Switch) this.findViewById(R.id.hwmconf_callingsetting_auto_connect_audio);
        if (autoConnectAudioSwitch != null) {
            SiteConfig.getPrivateConfigApi().isAutoConnectAudio()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::onAutoConnectAudioChanged, CallingSettingActivity::logAutoConnectAudioError);
            autoConnectAudioSwitch.setOnCheckedChangeListener(new CheckedChangeAdapter() {
                @Override
                public void onChecked(CompoundButton buttonView, boolean isChecked) {
                    // The change is applied to the SDK before the stored value is written, and the
                    // store result is only logged.
                    NativeSDK.getDeviceMgrApi().setDisconnectAudioConfig(!isChecked);
                    UtReporter.getInstance().reportEvent("ut_event_switch_status", "set_disconnect_audio", isChecked);
                    SiteConfig.getPrivateConfigApi().setAutoConnectAudio(isChecked)
                            .subscribe(b -> ErrorLogHelper.logInfo(TAG, "setAutoConnectAudio open: " + isChecked),
                                    e -> ErrorLogHelper.logWarning(TAG, e.toString()));
                    // Reports status 1 or 0 under a separate event name, in addition to the raw
                    // switch event sent above.
                    try {
                        JSONObject ret = new JSONObject();
                        ret.put("status", isChecked ? 1 : 0);
                        UtReporter.getInstance().reportEvent("CallingSetting", "setting_auto_connect_audio", ret);
                    } catch (JSONException e) {
                        ErrorLogHelper.logWarning(TAG, e.toString());
                    }
                }
            });
        }
    }

    /**
     * The vibrate and ring switches follow the same pattern: read the stored flag on the main
     * thread, then write each change back and log the result.
     */
    private void initIncomingSwitches() {
        //开启设备震动
        vibrateSwitch = (Switch) this.findViewById(R.id.hwmconf_callingsetting_incoming_vibrate);
        if (vibrateSwitch != null) {
            // The vibrate switch is backed by the stored open-shock flag.
            SiteConfig.getPrivateConfigApi().isOpenShock()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::onOpenShockChanged, CallingSettingActivity::logOpenShockError);

            vibrateSwitch.setOnCheckedChangeListener(new CheckedChangeAdapter() {
                @Override
                public void onChecked(CompoundButton buttonView, boolean isChecked) {
                    SiteConfig.getPrivateConfigApi().setOpenShock(isChecked)
                            .subscribe(b -> ErrorLogHelper.logInfo(TAG, "setOpenShock, result:" + b),
                                    e -> ErrorLogHelper.logWarning(TAG, e.toString()));
                }
            });
        }

        //呼叫提醒
        ringSwitch = (Switch) this.findViewById(R.id.hwmconf_callingsetting_incoming_ring);
        if (ringSwitch != null) {
            // The ring switch is backed by the stored incoming-call ring flag.
            SiteConfig.getPrivateConfigApi().isCallCommingRing()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::onCallCommingRingChanged, CallingSettingActivity::logCallCommingRingError);
            ringSwitch.setOnCheckedChangeListener(new CheckedChangeAdapter() {
                @Override
                public void onChecked(CompoundButton buttonView, boolean isChecked) {
                    SiteConfig.getPrivateConfigApi().setCallCommingRing(isChecked)
                            .subscribe(b -> ErrorLogHelper.logInfo(TAG, "setCallCommingRing, result:" + b),
                                    e -> ErrorLogHelper.logWarning(TAG, e.toString()));
                }
            });
        }
    }

    /**
     * Reads the stored call type and callback number. Their handlers fill callType and
     * callbackNumber, which the click listener passes to the child screens.
     */
    private void initCallType() {
        SiteConfig.getCtdConfigApi().getCallType()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onCallTypeChanged, CallingSettingActivity::logCallTypeError);

        addDisposable(SiteConfig.getCtdConfigApi().getCallbackNumber()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onCallbackNumberChanged, CallingSettingActivity::logCallbackNumberError));
    }

    /**
     * The HD row is shown only on devices with a high CPU level. The switch below is still found
     * and bound even when the row is hidden.
     */
    private void initHighResolution() {
        RelativeLayout highResolutionLayout = (RelativeLayout) this.findViewById(R.id.mine_include_high_resolution_layout);
        if (CpuLevelChecker.getCpuLevel() == CpuLevel.CALL_CPU_LEVEL_HIGH) {
            highResolutionLayout.setVisibility(View.VISIBLE);
        } else {
            highResolutionLayout.setVisibility(View.GONE);
            ErrorLogHelper.logInfo(TAG, "is RTC enterprises user, not support HD resolution switch");
        }

        hdSwitch = (Switch) this.findViewById(R.id.hwmconf_callingsetting_hd_preferred_btn);
        if (hdSwitch != null) {
            SiteConfig.getPrivateConfigApi().isHighResolution()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::onHighResolutionChanged, CallingSettingActivity::logHighResolutionError);

            hdSwitch.setOnCheckedChangeListener(new CheckedChangeAdapter() {
                @Override
                public void onChecked(CompoundButton buttonView, boolean isChecked) {
                    // Each change is stored, then applied to the SDK as 720 when on or 360 when
                    // off, and also passed to ConfUIConfig.setSignalingReady.
                    SiteConfig.getPrivateConfigApi().setHighResolution(isChecked)
                            .subscribe(b -> ErrorLogHelper.logInfo(TAG, "setHighResolution open: " + isChecked),
                                    e -> ErrorLogHelper.logWarning(TAG, e.toString()));
                    PrivateSdkApi.getDeviceMgrApi().setVideoResolutionMode2(isChecked
                            ? VideoResolutionMode.VIDEO_RESOLUTION_MODE_720
                            : VideoResolutionMode.VIDEO_RESOLUTION_MODE_360);
                    ConfUIConfig.getInstance().setSignalingReady(isChecked);
                }
            });
        }
    }

    /**
     * Visibility depends on the login conf server type: the row is shown for MMR, hidden
     * otherwise, and left as the layout has it when no login state is available.
     */
    private void initEnableBrighten() {
        // 增强画面，仅MMR用户显示
        LinearLayout enableBrightenLayout = (LinearLayout) this.findViewById(R.id.mine_include_enable_brighten_layout);
        Switch enableBrightenSwitch = (Switch) this.findViewById(R.id.hwmconf_callingsetting_enable_brighten_btn);
        if (enableBrightenSwitch != null && enableBrightenLayout != null) {
            LoginStateInfo loginStateInfo = PrivateSdkApi.getLoginApi().getLoginStateInfo();
            if (loginStateInfo != null) {
                LoginConfServerType confServerType = loginStateInfo.getConfServerType();
                ErrorLogHelper.logInfo(TAG, "login Conf server type:" + confServerType);
                if (confServerType == LoginConfServerType.LOGIN_CONF_SERVER_TYPE_MMR) {
                    enableBrightenLayout.setVisibility(View.VISIBLE);
                } else {
                    ErrorLogHelper.logInfo(TAG, "Not MMR user, hide enable brighten switch");
                    enableBrightenLayout.setVisibility(View.GONE);
                }
            }

            // The stored value is applied straight to the local switch through a method reference.
            SiteConfig.getPrivateConfigApi().isEnableBrighten()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(enableBrightenSwitch::setChecked, CallingSettingActivity::logEnableBrightenError);

            enableBrightenSwitch.setOnCheckedChangeListener(new CheckedChangeAdapter() {
                @Override
                public void onChecked(CompoundButton buttonView, boolean isChecked) {
                    // The new state is saved only when the SDK accepts it. Anonymous users keep it
                    // in app preferences, and others keep it in the private config store. If the
                    // SDK call fails, the switch is not reset.
                    if (NativeSDK.getDeviceMgrApi().enableBrighten(isChecked) == SDKERR.SDKERR_SUCCESS) {
                        if (NativeSDK.getConfStateApi().getSelfIsAnonymous()) {
                            PreferenceUtil.putBoolean("mjet_preferences", "enable_brighten", isChecked, AppContextUtils.getApplication());
                        } else {
                            SiteConfig.getPrivateConfigApi().setEnableBrighten(isChecked)
                                    .subscribe(b -> ErrorLogHelper.logInfo(TAG, "setEnableBrighten to db: " + isChecked),
                                            e -> ErrorLogHelper.logWarning(TAG, e.toString()));
                        }
                    } else {
                        ErrorLogHelper.logWarning(TAG, "open enableBrightenSwitch failed");
                    }

                    // The usage event is sent whether or not the SDK call succeeded.
                    try {
                        JSONObject brightenShow = new JSONObject();
                        brightenShow.put("status", isChecked ? 1 : 0);
                        UtReporter.getInstance().reportEvent("CallingSetting", "enable_brighten", brightenShow);
                    } catch (JSONException e) {
                        ErrorLogHelper.logWarning(TAG, "addUTUiUserClick JSONException");
                    }
                }
            });

        } else {
            ErrorLogHelper.logWarning(TAG, "initEnableBrightenUi enableBrightenSwitch or enableBrightenLayout is null");
        }
    }

    /**
     * The listener is bound only inside onConfNssChanged, after the stored value has been applied,
     * so loading the value does not write it back or send a usage event.
     */
    private void initConfNss() {
        Switch confNssSwitch = (Switch) findViewById(R.id.hwmconf_callingsetting_conf_nss);
        if (confNssSwitch != null) {
            SiteConfig.getPrivateConfigApi().isEnableConfNSS()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(enableConfNSS -> onConfNssChanged(confNssSwitch, enableConfNSS),
                            CallingSettingActivity::logConfNssError);
        }
    }

    /**
     * The stored flag goes through onPictureRatioChanged, which sets the renderer mode as well as
     * the label.
     */
    private void initPictureRatio() {
        SiteConfig.getPrivateConfigApi().getPictureRatio()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onPictureRatioChanged, CallingSettingActivity::logPictureRatioError);
    }

    /**
     * The push row is shown only when a push API exists, it supports push and the site is flagged
     * as China. The stored flag is loaded in every case.
     */
    private void initPush() {
        pushSwitch = (Switch) this.findViewById(R.id.hwmconf_callingsetting_push);
        View pushNotificationSettingLayout = this.findViewById(R.id.mine_include_push_layout);
        boolean isPushSupport = SdkConfig.getPushApi() != null && SdkConfig.getPushApi().isSupport();
        boolean isChinaSite = SiteConfig.getDbSettingsUpdater().isChinaSite();
        boolean isShowPush = isChinaSite && isPushSupport;
        if (pushNotificationSettingLayout != null) {
            pushNotificationSettingLayout.setVisibility(isShowPush ? View.VISIBLE : View.GONE);
        }

        SiteConfig.getPrivateConfigApi().isEnablePush()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onPushEnabledChanged, CallingSettingActivity::logPushEnableError);

        // User toggles go through onPushSwitchChanged, which may reset the switch.
        if (pushSwitch != null) {
            pushSwitch.setOnCheckedChangeListener(new CheckedChangeAdapter() {
                @Override
                public void onChecked(CompoundButton buttonView, boolean isChecked) {
                    onPushSwitchChanged(isChecked);
                }
            });
        }
    }

    /**
     * Views are hidden in this order: the enhancement view always; the whole row on low-CPU
     * devices, returning before noiseReductionSwitch is looked up so that it stays null; and the
     * row again for non-MMR logins.
     */
    private void initNoiseReduction() {
        View noiseReductionLayout = this.findViewById(R.id.mine_include_noise_reduction_layout);
        View noiseReductionAndEnhancementView = this.findViewById(R.id.hwmconf_callingsetting_noise_reduction_and_enhancement);
        if (noiseReductionAndEnhancementView != null) {
            noiseReductionAndEnhancementView.setVisibility(View.GONE);
        }
        if (noiseReductionLayout != null && CpuLevelChecker.getCpuLevel() == CpuLevel.CALL_CPU_LEVEL_LOW) {
            ErrorLogHelper.logInfo(TAG, "Low level device not support NR, hide noise reduction switch");
            noiseReductionLayout.setVisibility(View.GONE);
            return;
        }

        noiseReductionSwitch = (Switch) this.findViewById(R.id.hwmconf_callingsetting_noise_reduction);
        if (noiseReductionSwitch != null) {
            // Noise reduction is offered only when login state exists and its conf server type is
            // MMR.
            if (PrivateSdkApi.getLoginApi().getLoginStateInfo() != null
                    && PrivateSdkApi.getLoginApi().getLoginStateInfo().getConfServerType() == LoginConfServerType.LOGIN_CONF_SERVER_TYPE_MMR) {
                String curAiModelPath = FileUtil.getWorkPath(AppContextUtils.getApplication())
                        + String.format("/%s/%s", AiModelType2.AI_NOISE_REDUCTION.getName(), "") + "AinrModel.bin";
                // Without the model file, or when loading the model into the SDK fails, the switch
                // is forced off, made unclickable and dimmed to 20% opacity, and no listener is
                // attached.
                if (!FileUtil.fileExists(curAiModelPath)) {
                    ErrorLogHelper.logWarning(TAG, "AinrModel.bin not exist");
                    noiseReductionSwitch.setChecked(false);
                    noiseReductionSwitch.setClickable(false);
                    noiseReductionSwitch.setAlpha(0.2f);
                } else {
                    if (ModelDownloadManager.updateAiNoiseReductionModel() != SDKERR.SDKERR_SUCCESS) {
                        ErrorLogHelper.logInfo(TAG, "setAiModelParam failed");
                        noiseReductionSwitch.setChecked(false);
                        noiseReductionSwitch.setClickable(false);
                        noiseReductionSwitch.setAlpha(0.2f);
                    } else {
                        // The stored value is read only once the model is loaded.
                        // onNoiseReductionChanged applies it to both the switch and the SDK.
                        UsgConfigImpl.getInstance(AppContextUtils.getApplication()).getNoiseReductionSwitch()
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(this::onNoiseReductionChanged, CallingSettingActivity::logNoiseReductionError);
                        noiseReductionSwitch.setOnCheckedChangeListener(new CheckedChangeAdapter() {
                            @Override
                            public void onChecked(CompoundButton buttonView, boolean isChecked) {
                                // Changes are stored through the private config API, though the
                                // initial value above is read from UsgConfigImpl. The SDK is
                                // updated whatever the store result is.
                                SiteConfig.getPrivateConfigApi().setOpenNoiseReduction(isChecked)
                                        .subscribe(b -> ErrorLogHelper.logInfo(TAG, "setOpenNoiseReduction open: " + isChecked),
                                                e -> ErrorLogHelper.logWarning(TAG, "setOpenNoiseReduction error: " + e.toString()));
                                PrivateSdkApi.getDeviceMgrApi().setUpAudioTnr2(isChecked);
                            }
                        });
                    }
                }
            } else {
                ErrorLogHelper.logInfo(TAG, "Not MMR user, hide noise reduction switch");
                if (noiseReductionLayout != null) {
                    noiseReductionLayout.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Click binding that tolerates rows a layout may not contain.
     */
    private void bindClick(View v, View.OnClickListener l) {
        if (v != null) {
            v.setOnClickListener(l);
        }
    }

    /**
     * Stores each change, logging the result, and reports a usage event.
     */
    private void bindConfNssSwitch(Switch confNssSwitch) {
        confNssSwitch.setOnCheckedChangeListener(new CheckedChangeAdapter() {
            @Override
            public void onChecked(CompoundButton buttonView, boolean isChecked) {
                SiteConfig.getPrivateConfigApi().setEnableConfNSS(isChecked)
                        .subscribe(b -> ErrorLogHelper.logWarning(TAG, "isEnableConfNSS " + b),
                                e -> ErrorLogHelper.logWarning(TAG, "isEnableConfNSS " + e.toString()));
                trackSatisfaction(isChecked);
            }
        });
    }

    /**
     * Sends the conf satisfaction switch as status 1 or 0. A JSON failure is only logged.
     */
    private void trackSatisfaction(boolean isChecked) {
        try {
            UtReporter.getInstance().reportEvent("CallingSetting", "conf_satisfaction_switch",
                    new JSONObject().put("status", isChecked ? 1 : 0));
        } catch (JSONException e) {
            ErrorLogHelper.logWarning(TAG, "[conf nss track failed]: ");
        }
    }

    /**
     * Type 0 shows the VoIP label. Any other value, not only 1, shows auto callback.
     */
    private void showCallType(int type) {
        if (type == 0) {
            callTypeView.setText(R.string.hwmconf_mine_calling_setting_calltype_voip);
        } else {
            callTypeView.setText(R.string.hwmconf_mine_calling_setting_calltype_auto_callback);
        }
    }

    /**
     * An empty number leaves the previous text in place and only logs a warning.
     */
    private void showCallbackNumber(String number) {
        if (!TextUtils.isEmpty(number)) {
            callbackNumberView.setText(number);
        } else {
            ErrorLogHelper.logWarning(TAG, "currentCallbackNumber is empty");
        }
    }

    /**
     * A null or empty item list opens nothing. When an item is picked, its name is mapped back to
     * a language type, which is set as the target, saved, shown and then subscribed.
     */
    private void showSubtitlesLanguagePopup() {
        List items = SubtitlesManager.getInstance().getLanguagePopItems(true);
        if (items != null && items.size() != 0) {
            String title = AppContextUtils.getContext().getString(R.string.hwmconf_translation_language);
            showPopupList(items, title, new PopItemClickListener2() {
                @Override
                public void onItemClick(PopWindowItem item, int position) {
                    String itemName = item.getItemName();
                    TargetLanguageType languageType = SubtitlesManager.getInstance().getLanguageTypeByName(itemName);
                    SubtitlesManager.getInstance().setTargetLanguage(languageType);
                    SubtitlesManager.getInstance().saveSubtitleLanguage(languageType);
                    if (subtitlesLanguageView != null) {
                        subtitlesLanguageView.setText(itemName);
                    }
                    SubtitlesManager.getInstance().subscribeSubtitleLanguage(languageType);
                }
            });
        }
    }

    /**
     * The items carry view ids that pictureRatioModeOf maps to display modes.
     */
    private void showPictureRatioPopup() {
        List items = createPictureRatioItems();
        if (items.size() == 0) {
            return;
        }
        String title = AppContextUtils.getContext().getString(R.string.hwmconf_picture_ratio);
        showPopupList(items, title, new PopItemClickListener2() {
            @Override
            public void onItemClick(PopWindowItem item, int position) {
                // For example, picking original size gives BLACK_BORDER and flag 0, while picking
                // adaptive gives AUTO_ADAPT and flag 1. The flag is applied to the renderer before
                // it is stored.
                VideoWndDisplayMode newPictureRatioMode = pictureRatioModeOf(item.getId());
                int flag = newPictureRatioMode == VideoWndDisplayMode.VIDEO_WND_DISPLAY_AUTO_ADAPT ? 1 : 0;
                applyPictureRatioMode(flag);

                SiteConfig.getPrivateConfigApi().setPictureRatio(flag)
                        .subscribe(b -> ErrorLogHelper.logInfo(TAG, "setPictureRatioType success"),
                                e -> ErrorLogHelper.logWarning(TAG, e.toString()));
            }
        });
    }

    /**
     * Builds two items, original size first and adaptive display second, each tagged with the id
     * that pictureRatioModeOf checks.
     */
    private List createPictureRatioItems() {
        PopWindowItem originItem = new PopWindowItem(
                AppContextUtils.getApplication(),
                AppContextUtils.getContext().getString(R.string.hwmconf_picture_ratio_original_size)
        );
        originItem.setId(R.id.hwmconf_picture_ratio_original_size);

        PopWindowItem adaptiveItem = new PopWindowItem(
                AppContextUtils.getApplication(),
                AppContextUtils.getContext().getString(R.string.hwmconf_picture_ratio_adaptive_display)
        );
        adaptiveItem.setId(R.id.hwmconf_picture_ratio_adaptive_display);

        List items = new ArrayList();
        items.add(originItem);
        items.add(adaptiveItem);
        return items;
    }

    /**
     * An unrecognised id keeps the current mode instead of picking a default.
     */
    private VideoWndDisplayMode pictureRatioModeOf(int id) {
        VideoWndDisplayMode displayMode = pictureRatioMode;
        if (id == R.id.hwmconf_picture_ratio_original_size) {
            displayMode = VideoWndDisplayMode.VIDEO_WND_DISPLAY_BLACK_BORDER;
        } else if (id == R.id.hwmconf_picture_ratio_adaptive_display) {
            displayMode = VideoWndDisplayMode.VIDEO_WND_DISPLAY_AUTO_ADAPT;
        }
        return displayMode;
    }

    /**
     * The label comes from the mode the renderer reports after the change, not from the flag, so
     * it shows what RenderManager applied. Any mode other than BLACK_BORDER is labelled adaptive.
     */
    private void applyPictureRatioMode(int flag) {
        RenderManager.getInstance().setDisplayModeByFlag(flag);
        pictureRatioMode = RenderManager.getInstance().getRemoteDisplayMode();
        if (pictureRatioView != null) {
            String ratioText = pictureRatioMode == VideoWndDisplayMode.VIDEO_WND_DISPLAY_BLACK_BORDER
                    ? AppContextUtils.getContext().getString(R.string.hwmconf_picture_ratio_original_size)
                    : AppContextUtils.getContext().getString(R.string.hwmconf_picture_ratio_adaptive_display);
            pictureRatioView.setText(ratioText);
        }
    }

    /**
     * The list is anchored to the bottom of the settings container.
     */
    public void showPopupList(List items, String title, PopItemClickListener2 itemClickListener) {
        // Opens full size, focusable and outside-touchable, with a title and a cancel entry.
        new AttendeePickerDialog(this)
                .setItems(items)
                .setItemClickListener(itemClickListener)
                .setWidth(LinearLayout.LayoutParams.MATCH_PARENT)
                .setHeight(LinearLayout.LayoutParams.MATCH_PARENT)
                .setFocusable(true)
                .setTitle(title)
                .setShowTitle(true)
                .setOutsideTouchable(true)
                .setShowCancel(true)
                .showAtLocation(settingContainer, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void initListeners() {
        // Title bar with an empty subtitle.
        String title = AppContextUtils.getContext().getString(R.string.hwmconf_mine_calling_setting);
        initNavigationBarWithSubtitle(title, "");
    }

    @Override
    public void initObservers() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        int newCallType;
        String newCallbackNumber;
        // Results are used only when the child screen returned RESULT_OK with data. The request
        // code decides which setting is updated.
        if (resultCode == Activity.RESULT_OK && requestCode == 1001 && data != null) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                // The extra is read as an Integer and unboxed. The field, the label and the store
                // are then updated in that order.
                newCallType = (Integer) bundle.get("selectedType");
                callType = newCallType;
                showCallType(newCallType);
                SiteConfig.getCtdConfigApi().setCallType(callType).subscribe(CallingSettingActivity::logSetCallType, CallingSettingActivity::logSetCallTypeError);
            }
        } else if (resultCode == Activity.RESULT_OK && requestCode == 1002 && data != null) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                // showCallbackNumber ignores an empty value, but the field and the store still
                // take it.
                newCallbackNumber = (String) bundle.get("currentCallbackNumber");
                callbackNumber = newCallbackNumber;
                showCallbackNumber(newCallbackNumber);
                SiteConfig.getCtdConfigApi().setCallbackNumber(callbackNumber).subscribe(CallingSettingActivity::logSetCallbackNumber, CallingSettingActivity::logSetCallbackNumberError);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Re-applies the stored mirror flag each time the screen resumes.
        if (videoMirrorSwitch != null) {
            boolean isOpenMirror = PreferenceUtil.getBoolean("mjet_preferences", "ENABLE_OR_DISABLE_MIRROR", true, this);
            videoMirrorSwitch.setChecked(isOpenMirror);
        }
    }

    @Override
    protected void onBackClick() {
        onBackPressed();
    }

    @Override
    public void initData() {
    }

    /**
     * Unboxes the stored flag; both branches just copy it onto the switch.
     */
    private void onAutoAcceptChanged(Boolean bool) {
        if (bool) {
            autoAnswerSwitch.setChecked(true);
        } else {
            autoAnswerSwitch.setChecked(false);
        }
    }

    private static void logAutoAcceptError(Throwable throwable) {
        ErrorLogHelper.logWarning(TAG, throwable.toString());
    }

    private static void logAutoAcceptSet(Boolean bool) {
        ErrorLogHelper.logInfo(TAG, "setAutoAccept true");
    }

    private static void logAutoAcceptSetError(Throwable throwable) {
        ErrorLogHelper.logWarning(TAG, throwable.toString());
    }

    private static void logAutoAcceptClear(Boolean bool) {
        ErrorLogHelper.logInfo(TAG, "setAutoAccept false");
    }

    private static void logAutoAcceptClearError(Throwable throwable) {
        ErrorLogHelper.logWarning(TAG, throwable.toString());
    }

    private void onWhistleMuteChanged(Boolean bool) {
        whistleMuteSwitch.setChecked(bool);
    }

    private static void logWhistleMuteError(Throwable throwable) {
        ErrorLogHelper.logWarning(TAG, throwable.toString());
    }

    private static void logWhistleMuteSetError(Throwable throwable) {
        ErrorLogHelper.logWarning(TAG, throwable.toString());
    }

    /**
     * Three guards run before any request. An unchanged value returns silently, which is where
     * programmatic resets through setPushSwitchChecked end up. A request still running resets the
     * switch and shows a toast. A missing login, token, user id or push URL resets it and shows an
     * error toast.
     */
    private void onPushSwitchChanged(boolean isPushChecked) {
        ErrorLogHelper.logInfo(TAG, " push switch checked changed: " + isPushChecked + " isEnablePush: " + pushEnabled + " isPushSettingUpCompleted: " + pushSetupCompleted.get());
        if (pushEnabled == isPushChecked) {
            return;
        } else if (!pushSetupCompleted.get()) {
            setPushSwitchChecked(!isPushChecked);
            ToastHelper.showMessage(AppContextUtils.getContext().getString(R.string.hwmconf_conf_frequent_operations), 2000, 17);
            return;
        } else {
            String mAccessToken = LoginInfoCache.getInstance(AppContextUtils.getApplication()).getLoginToken();
            String mLoginUuid = LoginInfoCache.getInstance(AppContextUtils.getApplication()).getUserUuid();
            String serverUuid = LoginInfoCache.getInstance(AppContextUtils.getApplication()).getPushUrl();
            boolean isEmptyParam = TextUtils.isEmpty(mAccessToken) || TextUtils.isEmpty(mLoginUuid);
            boolean isEmptyServerUuid = TextUtils.isEmpty(serverUuid);
            if (!LoginStatusHolder.isLoggedIn() || isEmptyParam || isEmptyServerUuid) {
                setPushSwitchChecked(!isPushChecked);
                ToastHelper.showMessage(AppContextUtils.getContext().getString(R.string.hwmconf_general_errors_tips), 2000, 17);
                return;
            }
        }

        // The new value is stored and marked in flight before the request starts. The failure
        // paths later store the opposite value again.
        setEnablePush2(isPushChecked);
        pushSetupCompleted.set(false);
        pushEnabled = isPushChecked;
        // One-slot holder, so the error path can unregister a PushRegIdListener that was created
        // inside the observable.
        final Object[] registerPushReceiver = new Object[1];
        // The reg-id step runs on the reporter's worker scheduler. The two-second timeout sits
        // before flatMap, so it limits only the wait for the reg-id signal, not the register call.
        Observable.create((ObservableEmitter<Object> emitter) -> requestPushRegId(registerPushReceiver, emitter))
                .subscribeOn(UtReporter.getInstance().getSubThreadSchedule())
                .timeout(2, TimeUnit.SECONDS)
                .flatMap((Object result) -> {
                    // Once the reg-id step signals, this registers when switching on or
                    // unregisters when switching off.
                    return registerPushAfterCheck(isPushChecked, result);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object result) {
                        // A false result resets both the switch and the stored value. In either
                        // case the in-flight flag is cleared afterwards.
                        Boolean interactionWithW3Push = (Boolean) result;
                        ErrorLogHelper.logInfo(TAG, " interactionWithW3Push result: " + interactionWithW3Push);
                        if (!interactionWithW3Push) {
                            ToastHelper.showMessage(AppContextUtils.getContext().getString(R.string.hwmconf_operation_failed), 2000, 17);
                            setPushSwitchChecked(!isPushChecked);
                            setEnablePush2(!isPushChecked);
                        }
                        pushSetupCompleted.set(true);
                    }
                }, (Throwable throwable) -> {
                    onPushInteractionError(isPushChecked, registerPushReceiver, throwable);
                });
    }

    /**
     * Writes the push flag to the store and only logs the result.
     */
    private void setEnablePush2(boolean isEnable) {
        SiteConfig.getPrivateConfigApi().setEnablePush(isEnable)
                .subscribe(CallingSettingActivity::logSetEnablePush, CallingSettingActivity::logSetEnablePushError);
    }

    private static void logSetEnablePush(Boolean bool) {
        ErrorLogHelper.logInfo(TAG, "setEnablePush, result: " + bool);
    }

    private static void logSetEnablePushError(Throwable throwable) {
        ErrorLogHelper.logWarning(TAG, "setEnablePush error: " + throwable.toString());
    }

    /**
     * With no push platform cached, a PushRegIdListener is registered on EventBus before the push
     * client is asked to register, so it is already listening when the event arrives. Otherwise
     * the step signals and completes at once.
     */
    private void requestPushRegId(Object[] registerPushReceiver, ObservableEmitter emitter) {
        if (PushPlatformCache.getInstance().getPlatform() == null) {
            ErrorLogHelper.logInfo(TAG, "push platform is null, get regId first!");
            registerPushReceiver[0] = new PushRegIdListener(this, emitter);
            EventBus.getDefault().register(registerPushReceiver[0]);
            PushClient2.getInstance().registerPush(AppContextUtils.getApplication());
        } else {
            emitter.onNext(new Object());
            emitter.onComplete();
        }
    }

    /**
     * The value from the reg-id step carries no data; only its arrival matters.
     */
    private ObservableSource<Object> registerPushAfterCheck(boolean isSwitchOn, Object result) {
        return registerOrUnregisterPush(isSwitchOn);
    }

    /**
     * Handles the timeout and any failure of register or unregister. It resets the switch and the
     * store, removes a listener still on the bus, and clears the in-flight flag.
     */
    private void onPushInteractionError(boolean isPushSwitchChecked, Object[] registerPushReceiver, Throwable throwable) {
        ErrorLogHelper.logWarning(TAG, " interactionWithW3Push error: " + throwable);
        ToastHelper.showMessage(AppContextUtils.getContext().getString(R.string.hwmconf_operation_failed), 2000, 17);
        setPushSwitchChecked(!isPushSwitchChecked);
        setEnablePush2(!isPushSwitchChecked);
        if (registerPushReceiver[0] != null && (EventBus.getDefault().isRegistered(registerPushReceiver[0]))) {
            EventBus.getDefault().unregister(registerPushReceiver[0]);
        }
        pushSetupCompleted.set(true);
    }

    /**
     * Without a push API this yields FALSE, which the result handler treats as a failed operation.
     */
    private Observable registerOrUnregisterPush(boolean isSwitchOn) {
        if (SdkConfig.getPushApi() == null) {
            return Observable.just(Boolean.FALSE);
        }
        if (isSwitchOn) {
            return SdkConfig.getPushApi().registerPush();
        }
        return SdkConfig.getPushApi().unRegisterPush();
    }

    /**
     * pushEnabled is updated before the switch, so the change callback this may cause sees equal
     * values and returns early in onPushSwitchChanged.
     */
    private void setPushSwitchChecked(boolean bool) {
        pushEnabled = bool;
        if (pushSwitch != null) {
            pushSwitch.setChecked(pushEnabled);
        }
    }

    /**
     * The stored flag goes through setPushSwitchChecked, so loading it does not start a push
     * request.
     */
    private void onPushEnabledChanged(Boolean aBoolean) {
        setPushSwitchChecked(aBoolean.booleanValue());
    }

    private static void logPushEnableError(Throwable throwable) {
        ErrorLogHelper.logWarning(TAG, throwable.toString());
    }

    private void onAutoConnectAudioChanged(Boolean aBoolean) {
        autoConnectAudioSwitch.setChecked(aBoolean.booleanValue());
    }

    private static void logAutoConnectAudioError(Throwable throwable) {
        ErrorLogHelper.logWarning(TAG, "get isAutoConnectAudio error: " + throwable.toString());
    }

    /**
     * The label and callType both follow the stored value.
     */
    private void onCallTypeChanged(Integer integer) {
        showCallType(integer.intValue());
        callType = integer.intValue();
    }

    private static void logCallTypeError(Throwable throwable) {
        ErrorLogHelper.logWarning(TAG, "[initView]: " + throwable.toString());
    }

    private static void logSetCallType(Boolean bool) {
        ErrorLogHelper.logInfo(TAG, "setCallType");
    }

    private static void logSetCallTypeError(Throwable throwable) {
        ErrorLogHelper.logWarning(TAG, throwable.toString());
    }

    private static void logSetCallbackNumber(Boolean bool) {
        ErrorLogHelper.logInfo(TAG, "setCallbackNumber");
    }

    private static void logSetCallbackNumberError(Throwable throwable) {
        ErrorLogHelper.logWarning(TAG, throwable.toString());
    }

    /**
     * An empty number, or the literal text "null", falls back to the user's mobile number from
     * MyInfoCache.
     */
    private void onCallbackNumberChanged(String number) {
        if (TextUtils.isEmpty(number) || number.equals("null")) {
            MyInfoCache.getInstance(AppContextUtils.getApplication()).observe()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::onMyInfoLoaded, CallingSettingActivity::logMyInfoError);
        } else {
            showCallbackNumber(number);
            callbackNumber = number;
        }
    }

    private static void logCallbackNumberError(Throwable throwable) {
        ErrorLogHelper.logWarning(TAG, "[initView]: " + throwable.toString());
    }

    private static void logCallbackNumberSaved(Boolean bool) {
        ErrorLogHelper.logInfo(TAG, "");
    }

    private static void logCallbackNumberSaveError(Throwable throwable) {
        ErrorLogHelper.logWarning(TAG, throwable.toString());
    }

    private static void logCallbackNumberListSaved(Boolean bool) {
        ErrorLogHelper.logInfo(TAG, "");
    }

    private static void logCallbackNumberListSaveError(Throwable throwable) {
        ErrorLogHelper.logWarning(TAG, throwable.toString());
    }

    /**
     * An empty mobile leaves everything unchanged. Otherwise the mobile becomes the shown and
     * stored callback number and the single entry of the stored callback number list.
     */
    private void onMyInfoLoaded(MyInfoModel myInfoModel) {
        if (!myInfoModel.getMobile().isEmpty()) {
            showCallbackNumber(myInfoModel.getMobile());
            callbackNumber = myInfoModel.getMobile();
            SiteConfig.getCtdConfigApi().setCallbackNumber(myInfoModel.getMobile())
                    .subscribe(CallingSettingActivity::logCallbackNumberSaved, CallingSettingActivity::logCallbackNumberSaveError);
            CallbackNumberItem item = new CallbackNumberItem(myInfoModel.getMobile(), false);
            item.setSelected(true);
            List<String> numberList = new ArrayList<>();
            numberList.add(myInfoModel.getMobile());
            SiteConfig.getPrivateConfigApi().setCallbackNumberList(numberList)
                    .subscribe(CallingSettingActivity::logCallbackNumberListSaved, CallingSettingActivity::logCallbackNumberListSaveError);
        }
    }

    private static void logMyInfoError(Throwable throwable) {
        ErrorLogHelper.logWarning(TAG, throwable.toString());
    }

    /**
     * Runs for each emitted value. Binding the listener after setChecked keeps the load from
     * reaching the store.
     */
    private void onConfNssChanged(Switch confNssSwitch, Boolean enableConfNSS) {
        ErrorLogHelper.logInfo(TAG, "isEnableConfNSS is " + enableConfNSS);
        confNssSwitch.setChecked(enableConfNSS.booleanValue());
        bindConfNssSwitch(confNssSwitch);
    }

    private static void logConfNssError(Throwable throwable) {
        ErrorLogHelper.logWarning(TAG, "isEnableConfNSS " + throwable.toString());
    }

    /**
     * For example, -1 takes the high resolution setting from the default switch config. Any value
     * other than 1, such as 0, leaves the switch off.
     */
    private void onHighResolutionChanged(Integer integer) {
        // -1 表示数据库中未设置，取默认配置
        int isHighRes = integer == -1
                ? UsgConfigCache.getInstance(AppContextUtils.getApplication())
                    .createDefaultSwitchConfig()
                    .getEnableHighResolution()
                : integer;
        hdSwitch.setChecked(isHighRes == 1);
    }

    private static void logHighResolutionError(Throwable throwable) {
        ErrorLogHelper.logWarning(TAG, "get isHighResolution error: " + throwable.toString());
    }

    private static void logEnableBrightenError(Throwable throwable) {
        ErrorLogHelper.logWarning(TAG, "get isHighResolution error: " + throwable.toString());
    }

    private void onOpenShockChanged(Boolean aBoolean) {
        vibrateSwitch.setChecked(aBoolean.booleanValue());
    }

    private static void logOpenShockError(Throwable throwable) {
        ErrorLogHelper.logWarning(TAG, throwable.toString());
    }

    private void onCallCommingRingChanged(Boolean aBoolean) {
        ringSwitch.setChecked(aBoolean.booleanValue());
    }

    private static void logCallCommingRingError(Throwable throwable) {
        ErrorLogHelper.logWarning(TAG, throwable.toString());
    }

    /**
     * The value is the flag that showPictureRatioPopup stores: 1 for auto adapt and 0 otherwise.
     * -1 is replaced by the default config value first.
     */
    private void onPictureRatioChanged(Integer integer) {
        int isAutoAdaptRatio = integer == -1
                ? UsgConfigCache.getInstance(AppContextUtils.getApplication())
                    .createDefaultSwitchConfig()
                    .getPictureRatio()
                : integer;
        applyPictureRatioMode(isAutoAdaptRatio);
    }

    private static void logPictureRatioError(Throwable throwable) {
        ErrorLogHelper.logWarning(TAG, "getPictureRatio error: " + throwable.toString());
    }

    /**
     * A value of 1 turns noise reduction on in both the switch and the SDK; any other value turns
     * it off.
     */
    private void onNoiseReductionChanged(Integer integer) {
        noiseReductionSwitch.setChecked(integer == 1);
        PrivateSdkApi.getDeviceMgrApi().setUpAudioTnr2(integer == 1);
    }

    /**
     * Besides logging, a read failure runs ModelDownloadManager.syncNoiseReduction and logs its
     * result.
     */
    private static void logNoiseReductionError(Throwable throwable) {
        ErrorLogHelper.logWarning(TAG, "get isOpenNoiseReduction failed, error: " + throwable.toString());
        ErrorLogHelper.logInfo(TAG, "loadAiNoiseReductionModelResult: " + ModelDownloadManager.syncNoiseReduction());
    }

}

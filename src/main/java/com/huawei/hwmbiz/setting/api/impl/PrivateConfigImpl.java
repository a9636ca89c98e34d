/*
 * Exposes per-user settings as RxJava Observables, mostly by mapping one SettingKey to a
 * PrivateConfigManager call. Getters use observeBoolean, observeInt or observeString, and setters
 * use the matching setBooleanConfig, setIntConfig or setStringConfig and return the store's
 * Boolean result. The picture ratio and high-resolution settings skip the manager and read or
 * write ints in the "mjet_preferences" file through PreferenceUtil. A few methods combine steps:
 * ifShowAutoStartTip uses the auto-start flag and the skip count, canAutoCollectLog uses the local
 * flag and then DbSettingsUpdater, and the callback number list is stored as a Gson JSON string.
 * The only state is the Application, which is passed to every store call.
 */
package com.huawei.hwmbiz.setting.api.impl;

import android.app.Application;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.huawei.hwmbiz.setting.api.PrivateConfigApi;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;

import unnamed.DbSettingsUpdater;
import unnamed.ErrorLogHelper;
import unnamed.IsReceiveMobileMessageState;
import unnamed.PreferenceUtil;
import unnamed.PrivateConfigManager;
import unnamed.ServiceLocator2;
import unnamed.SettingKey;
import org.greenrobot.eventbus.EventBus;

/**
 * 特殊配置管理器
 */
public class PrivateConfigImpl implements PrivateConfigApi {
    /**
     * Log tag for every ErrorLogHelper call in this class, so entries from initialize, onClear and
     * the Rx error callbacks share one prefix.
     */
    private static final String TAG = PrivateConfigImpl.class.getSimpleName();

    /**
     * Passed to PrivateConfigManager.getInstance, DbSettingsUpdater.getInstance and PreferenceUtil
     * on every call; nothing else is cached, so each read goes back to the store.
     */
    private Application application;

    /**
     * Stores the Application and then runs initialize, whose only effect is a log entry.
     */
    public PrivateConfigImpl(Application application) {
        this.application = application;
        initialize();
    }

    /**
     * Looks up the service registered under PrivateConfigImpl.class, passing the Application and
     * false, and casts the result to the interface; whether a new instance is built on a given
     * call is decided inside ServiceLocator2, not here.
     */
    public static PrivateConfigApi getInstance(Application application) {
        return (PrivateConfigApi) ServiceLocator2.getInstance().getService(PrivateConfigImpl.class, application, false);
    }

    /**
     * 初始化
     */
    private void initialize() {
        ErrorLogHelper.logError(TAG, " initialize ");
    }

    @Override
    public Observable<Boolean> ifHasSetAutoStart() {
        // Reads HAS_AUTO_START_SET, the flag written by setAutoStart; ifShowAutoStartTip reads it
        // first.
        return PrivateConfigManager.getInstance(application)
            .observeBoolean(SettingKey.HAS_AUTO_START_SET.getKey());
    }

    @Override
    public Observable<Integer> getAutoStartSkipTimes() {
        // Returns the count stored by setAutoStartSkipTimes; ifShowAutoStartTip shows the tip only
        // while this value is below 2.
        return PrivateConfigManager.getInstance(application)
            .observeInt(SettingKey.AUTO_START_SKIP_TIMES.getKey());
    }

    @Override
    public Observable<Boolean> ifShowAutoStartTip() {
        // If the auto-start flag is true, the emitter gets false and completes at once; the skip
        // count that flatMap still fetches afterwards reaches a completed emitter, and RxJava's
        // create emitter drops it. If the flag is false, only the skip count decides the result,
        // and the Observable does not complete on that path. A failure in either read is logged as
        // a warning and nothing is emitted.
        return Observable.<Boolean>create(emitter -> {
            ifHasSetAutoStart().flatMap(ahsas -> {
                if (ahsas) {
                    emitter.onNext(false);
                    emitter.onComplete();
                }
                return getAutoStartSkipTimes();
            })
                .subscribe(
                    times -> {
                        // Worked example: after setAutoStartSkipTimes(1) with the flag false, a
                        // subscriber gets true; after setAutoStartSkipTimes(2), it gets false.
                        if (times < 2) {
                            emitter.onNext(true);
                        } else {
                            emitter.onNext(false);
                        }
                    },
                    throwable -> ErrorLogHelper.logWarning(TAG,
                        "[ifShowAutoStartTip]: " + throwable.toString()));
        });
    }

    @Override
    public Observable<Boolean> canAutoCollectLog() {
        // The local IS_AUTO_COLLECTION_LOG flag must be true before
        // DbSettingsUpdater.isAutoCollectLogUser is consulted. When the flag is true, each value
        // from DbSettingsUpdater is forwarded to the emitter, and this code does not complete the
        // Observable.
        return Observable.<Boolean>create(
            emitter -> isAutoCollectLog()
                .flatMap(isUser -> {
                    if (!isUser) {
                        emitter.onNext(false);
                        emitter.onComplete();
                        // The emitter has already completed at this point, so this value reaches
                        // emitter::onNext and is dropped; it only gives flatMap an Observable to
                        // return.
                        return Observable.just(false);
                    }
                    return DbSettingsUpdater.getInstance(application).isAutoCollectLogUser();
                })
                .subscribe(emitter::onNext,
                    throwable -> ErrorLogHelper.logWarning(TAG,
                        "[canAutoCollectLog]: " + throwable.toString()))
        );
    }

    @Override
    public Observable<List<String>> getCallbackNumberList() {
        // Reads back the string written by setCallbackNumberList, parsing it with Gson into an
        // ArrayList of strings.
        return Observable.create(emitter ->
            PrivateConfigManager.getInstance(application)
                .observeString(SettingKey.CALLBACK_NUMBER_LIST.getKey())
                .subscribe(numberListStr -> {
                    // Null and empty strings both take the else branch, so an unset key yields an
                    // empty, immutable list rather than null.
                    if (!TextUtils.isEmpty(numberListStr)) {
                        Gson gson = new Gson();
                        // A stored ["111","222"] parses to an ArrayList of those two strings. If
                        // Gson throws here, RxJava's lambda observer passes the exception to the
                        // error callback below, which logs it, and no value is emitted.
                        List<String> numberList = (List<String>) gson.fromJson(numberListStr,
                            new TypeToken<ArrayList<String>>() {}.getType());
                        emitter.onNext(numberList);
                    } else {
                        emitter.onNext(Collections.emptyList());
                    }
                }, throwable -> ErrorLogHelper.logWarning(TAG,
                    "[getCallbackNumberList]: " + throwable.toString()))
        );
    }

    @Override
    public Observable<Integer> getPictureRatio() {
        // The preference is read synchronously each time a subscriber attaches; one value is
        // emitted and the Observable does not complete.
        return Observable.create(emitter -> {
            // 获取视频比例类型，默认值为-1
            emitter.onNext(PreferenceUtil.getInt("mjet_preferences",
                "picture_ratio_type", -1,
                application));
        });
    }

    @Override
    public Observable<Boolean> isEnableBrighten() {
        return PrivateConfigManager.getInstance(application)
            .observeBoolean(SettingKey.IS_ENABLE_BRIGHTEN.getKey());
    }

    @Override
    public Observable<Boolean> isEnableConfNSS() {
        return PrivateConfigManager.getInstance(application)
            .observeBoolean(SettingKey.IS_ENABLE_CONF_NSS.getKey());
    }

    @Override
    public Observable<Boolean> isAutoConnectAudio() {
        return PrivateConfigManager.getInstance(application)
            .observeBoolean(SettingKey.IS_AUTO_CONNECT_AUDIO.getKey());
    }

    @Override
    public Observable<Boolean> isAutoCollectLog() {
        // This flag is the first gate in canAutoCollectLog.
        return PrivateConfigManager.getInstance(application)
            .observeBoolean(SettingKey.IS_AUTO_COLLECTION_LOG.getKey());
    }

    @Override
    public Observable<Boolean> isAutoAccept() {
        return PrivateConfigManager.getInstance(application)
            .observeBoolean(SettingKey.IS_AUTO_ACCEPT.getKey());
    }

    @Override
    public Observable<Boolean> isCallCommingRing() {
        return PrivateConfigManager.getInstance(application)
            .observeBoolean(SettingKey.IS_CALL_COMMING_RING.getKey());
    }

    @Override
    public Observable<Boolean> isSMSNotify() {
        return PrivateConfigManager.getInstance(application)
            .observeBoolean(SettingKey.IS_SMS_NOTIFY.getKey());
    }

    @Override
    public Observable<Boolean> isOpenShock() {
        return PrivateConfigManager.getInstance(application)
            .observeBoolean(SettingKey.IS_OPEN_SHOCK.getKey());
    }

    @Override
    public Observable<Boolean> isReceiveNewMessageRemind() {
        // Reads IS_RECEIVE_MOBILE_MESSAGE, the key that setReceiveNewMessageRemind writes.
        return PrivateConfigManager.getInstance(application)
            .observeBoolean(SettingKey.IS_RECEIVE_MOBILE_MESSAGE.getKey());
    }

    @Override
    public Observable<Boolean> isShowShareAlarmDialog() {
        return PrivateConfigManager.getInstance(application)
            .observeBoolean(SettingKey.IS_SHOW_SHARE_ALARM_DIALOG.getKey());
    }

    @Override
    public Observable<Boolean> isMailNotify() {
        return PrivateConfigManager.getInstance(application)
            .observeBoolean(SettingKey.IS_MAIL_NOTIFY.getKey());
    }

    @Override
    public Observable<Boolean> isOpenBeauty() {
        return PrivateConfigManager.getInstance(application)
            .observeBoolean(SettingKey.IS_OPEN_BEAUTY.getKey());
    }

    @Override
    public Observable<Boolean> isHowlAutoMute() {
        return PrivateConfigManager.getInstance(application)
            .observeBoolean(SettingKey.IS_HOWL_AUTO_MUTE.getKey());
    }

    @Override
    public Observable<Boolean> hasServerCollectedLog() {
        return PrivateConfigManager.getInstance(application)
            .observeBoolean(SettingKey.HAS_SERVER_COLLECTED_LOG.getKey());
    }

    @Override
    public Observable<Boolean> isEnablePush() {
        return PrivateConfigManager.getInstance(application)
            .observeBoolean(SettingKey.IS_ENABLE_PUSH.getKey());
    }

    @Override
    public Observable<String> getVoicePrintFeatureData() {
        return PrivateConfigManager.getInstance(application)
            .observeString(SettingKey.VOICE_PRINT_DATA.getKey());
    }

    @Override
    public Observable<Boolean> hasRecordPermission() {
        return PrivateConfigManager.getInstance(application)
            .observeBoolean(SettingKey.HAS_OPEN_RECORD_CONF_PERMISSION.getKey());
    }

    @Override
    public Observable<Integer> isOpenNoiseReduction() {
        // Returns an Integer rather than a Boolean because setOpenNoiseReduction stores 1 for on
        // and 0 for off under this key.
        return PrivateConfigManager.getInstance(application)
            .observeInt(SettingKey.IS_OPEN_NOISE_REDUNCTION.getKey());
    }

    @Override
    public Observable<String> getLastTimeShowDeprecatedHint() {
        // Returns the decimal epoch-millisecond string written by setLastTimeShowDeprecatedHint;
        // callers must parse it themselves, for example with Long.parseLong.
        return PrivateConfigManager.getInstance(application)
            .observeString(SettingKey.SHOW_DEPRECATED_SDK_HINT_TIME.getKey());
    }

    @Override
    public Observable<Integer> getIsTurnOnCamera() {
        // Returns the int exactly as setIsTurnOnCamera stored it; this class gives no meaning to
        // particular values. getIsTurnOnMic below works the same way with its own key.
        return PrivateConfigManager.getInstance(application)
            .observeInt(SettingKey.IS_TURN_ON_CAMERA.getKey());
    }

    @Override
    public Observable<Integer> getIsTurnOnMic() {
        return PrivateConfigManager.getInstance(application)
            .observeInt(SettingKey.IS_TURN_ON_MIC.getKey());
    }

    @Override
    public Observable<String> getSelectedVmrIdBookConf() {
        return PrivateConfigManager.getInstance(application)
            .observeString(SettingKey.VMR_ID_BOOK_CONF.getKey());
    }

    @Override
    public Observable<String> getSelectedVmrIdCreateConf() {
        return PrivateConfigManager.getInstance(application)
            .observeString(SettingKey.VMR_ID_CREATE_CONF.getKey());
    }

    @Override
    public Observable<Boolean> isUseFixedIdBookConf() {
        return PrivateConfigManager.getInstance(application)
            .observeBoolean(SettingKey.IS_FIXED_ID_BOOK_CONF.getKey());
    }

    @Override
    public Observable<Boolean> isUseFixedIdCreateConf() {
        return PrivateConfigManager.getInstance(application)
            .observeBoolean(SettingKey.IS_FIXED_ID_CREATE_CONF.getKey());
    }

    @Override
    public Observable<String> getVmrConfigBarCloseTime() {
        return PrivateConfigManager.getInstance(application)
            .observeString(SettingKey.VMR_CONFIG_BAR_CLOSE_TIME.getKey());
    }

    @Override
    public Observable<Integer> isHighResolution() {
        // Follows the same pattern as getPictureRatio, using the "high_resolution_first" key.
        // Because setHighResolution writes only 1 or 0, a subscriber sees -1, 0 or 1 when this
        // class is the only writer.
        return Observable.create(emitter -> {
            // 发送大小流设置，默认值为-1
            emitter.onNext(PreferenceUtil.getInt("mjet_preferences",
                "high_resolution_first",
                -1, application));
        });
    }

    @Override
    public Observable<Integer> getConfResourceTypeBookConf() {
        return PrivateConfigManager.getInstance(application)
            .observeInt(SettingKey.CONF_RESOURCE_TYPE_BOOK_CONF.getKey());
    }

    @Override
    public Observable<Integer> getConfResourceTypeCreateConf() {
        return PrivateConfigManager.getInstance(application)
            .observeInt(SettingKey.CONF_RESOURCE_TYPE_CREATE_CONF.getKey());
    }

    @Override
    public Observable<Boolean> isUseVmrResourceBookConfPreVersion() {
        return PrivateConfigManager.getInstance(application)
            .observeBoolean(SettingKey.IS_USE_VMR_RESOURCE_BOOK_CONF.getKey());
    }

    @Override
    public Observable<Boolean> isUseVmrResourceCreateConfPreVersion() {
        return PrivateConfigManager.getInstance(application)
            .observeBoolean(SettingKey.IS_USE_VMR_RESOURCE_CREATE_CONF.getKey());
    }

    @Override
    public Observable<Boolean> isUsePersonalIdBookConfPreVersion() {
        return PrivateConfigManager.getInstance(application)
            .observeBoolean(SettingKey.IS_USE_PERSONAL_ID_BOOK_CONF.getKey());
    }

    @Override
    public Observable<Boolean> isUsePersonalIdCreateConfPreVersion() {
        return PrivateConfigManager.getInstance(application)
            .observeBoolean(SettingKey.IS_USE_PERSONAL_ID_CREATE_CONF.getKey());
    }

    @Override
    public Observable<Boolean> isUseVmrFixedIdBookConfPreVersion() {
        return PrivateConfigManager.getInstance(application)
            .observeBoolean(SettingKey.IS_USE_VMR_ID_BOOK_CONF.getKey());
    }

    @Override
    public Observable<Boolean> isUseVmrFixedIdCreateConfPreVersion() {
        return PrivateConfigManager.getInstance(application)
            .observeBoolean(SettingKey.IS_USE_VMR_ID_CREATE_CONF.getKey());
    }

    @Override
    public Observable<Boolean> isEmailCalendar() {
        return PrivateConfigManager.getInstance(application)
            .observeBoolean(SettingKey.IS_EMAIL_CALENDAR.getKey());
    }

    @Override
    public Observable<Boolean> hasSmsPermission() {
        return PrivateConfigManager.getInstance(application)
            .observeBoolean(SettingKey.IS_SMS_PERMISSION.getKey());
    }

    @Override
    public Boolean hasSmsPermissionSync() {
        // Blocking counterpart of hasSmsPermission over the same IS_SMS_PERMISSION key; it returns
        // the boxed Boolean directly instead of an Observable.
        return PrivateConfigManager.getInstance(application)
            .getBoolean(SettingKey.IS_SMS_PERMISSION.getKey());
    }

    @Override
    public Observable<Boolean> setAutoStart(boolean show) {
        return PrivateConfigManager.getInstance(application)
            .setBooleanConfig(SettingKey.HAS_AUTO_START_SET.getKey(), show);
    }

    @Override
    public Observable<Boolean> setAutoStartSkipTimes(int show) {
        // The value of show is stored as the skip count that ifShowAutoStartTip compares with 2.
        return PrivateConfigManager.getInstance(application)
            .setIntConfig(SettingKey.AUTO_START_SKIP_TIMES.getKey(), show);
    }

    @Override
    public Observable<Boolean> setAutoAccept(boolean show) {
        return PrivateConfigManager.getInstance(application)
            .setBooleanConfig(SettingKey.IS_AUTO_ACCEPT.getKey(), show);
    }

    @Override
    public Observable<Boolean> setAutoConnectAudio(boolean show) {
        return PrivateConfigManager.getInstance(application)
            .setBooleanConfig(SettingKey.IS_AUTO_CONNECT_AUDIO.getKey(), show);
    }

    @Override
    public Observable<Boolean> setEmailCalendar(boolean show) {
        return PrivateConfigManager.getInstance(application)
            .setBooleanConfig(SettingKey.IS_EMAIL_CALENDAR.getKey(), show);
    }

    @Override
    public Observable<Boolean> setEnableBrighten(boolean show) {
        return PrivateConfigManager.getInstance(application)
            .setBooleanConfig(SettingKey.IS_ENABLE_BRIGHTEN.getKey(), show);
    }

    @Override
    public Observable<Boolean> setEnableConfNSS(boolean show) {
        return PrivateConfigManager.getInstance(application)
            .setBooleanConfig(SettingKey.IS_ENABLE_CONF_NSS.getKey(), show);
    }

    @Override
    public Observable<Boolean> setSMSNotify(boolean show) {
        return PrivateConfigManager.getInstance(application)
            .setBooleanConfig(SettingKey.IS_SMS_NOTIFY.getKey(), show);
    }

    @Override
    public Observable<Boolean> setOpenShock(boolean show) {
        return PrivateConfigManager.getInstance(application)
            .setBooleanConfig(SettingKey.IS_OPEN_SHOCK.getKey(), show);
    }

    @Override
    public Observable<Boolean> setCallCommingRing(boolean show) {
        return PrivateConfigManager.getInstance(application)
            .setBooleanConfig(SettingKey.IS_CALL_COMMING_RING.getKey(), show);
    }

    @Override
    public Observable<Boolean> setCallComingVibrateAndRing(boolean vibrate, boolean ring) {
        // Writes IS_OPEN_SHOCK and IS_CALL_COMMING_RING in one setBooleanConfigPair call rather
        // than two separate writes. These are the keys that setOpenShock and setCallCommingRing
        // write one at a time and that isOpenShock and isCallCommingRing read.
        return PrivateConfigManager.getInstance(application)
            .setBooleanConfigPair(SettingKey.IS_OPEN_SHOCK.getKey(), vibrate,
                SettingKey.IS_CALL_COMMING_RING.getKey(), ring);
    }

    @Override
    public Observable<Boolean> setMailNotify(boolean show) {
        return PrivateConfigManager.getInstance(application)
            .setBooleanConfig(SettingKey.IS_MAIL_NOTIFY.getKey(), show);
    }

    @Override
    public Observable<Boolean> setOpenBeauty(boolean show) {
        return PrivateConfigManager.getInstance(application)
            .setBooleanConfig(SettingKey.IS_OPEN_BEAUTY.getKey(), show);
    }

    @Override
    public Observable<Boolean> setHowlAutoMute(boolean show) {
        return PrivateConfigManager.getInstance(application)
            .setBooleanConfig(SettingKey.IS_HOWL_AUTO_MUTE.getKey(), show);
    }

    @Override
    public Observable<Boolean> setHasServerCollectedLog(boolean show) {
        return PrivateConfigManager.getInstance(application)
            .setBooleanConfig(SettingKey.HAS_SERVER_COLLECTED_LOG.getKey(), show);
    }

    @Override
    public Observable<Boolean> setEnablePush(boolean show) {
        return PrivateConfigManager.getInstance(application)
            .setBooleanConfig(SettingKey.IS_ENABLE_PUSH.getKey(), show);
    }

    @Override
    public Observable<Boolean> setVoicePrintFeatureData(String data) {
        return PrivateConfigManager.getInstance(application)
            .setStringConfig(SettingKey.VOICE_PRINT_DATA.getKey(), data);
    }

    @Override
    public Observable<Boolean> setRecordPermission(Boolean show) {
        return PrivateConfigManager.getInstance(application)
            .setBooleanConfig(SettingKey.HAS_OPEN_RECORD_CONF_PERMISSION.getKey(), show);
    }

    @Override
    public Observable<Boolean> setSmsPermission(Boolean show) {
        return PrivateConfigManager.getInstance(application)
            .setBooleanConfig(SettingKey.IS_SMS_PERMISSION.getKey(), show);
    }

    @Override
    public Observable<Boolean> setOpenNoiseReduction(boolean open) {
        // Stores the boolean as 1 or 0 because isOpenNoiseReduction reads this key back as an int.
        return PrivateConfigManager.getInstance(application)
            .setIntConfig(SettingKey.IS_OPEN_NOISE_REDUNCTION.getKey(), open ? 1 : 0);
    }

    @Override
    public Observable<Boolean> setLastTimeShowDeprecatedHint() {
        // The time is taken when this method is called, not when the returned Observable is
        // subscribed. It is stored as String.valueOf of the milliseconds, so a time 1 second after
        // the epoch would become "1000".
        Date now = new Date();
        return PrivateConfigManager.getInstance(application)
            .setStringConfig(SettingKey.SHOW_DEPRECATED_SDK_HINT_TIME.getKey(),
                String.valueOf(now.getTime()));
    }

    @Override
    public Observable<Boolean> setIsTurnOnCamera(int ison) {
        // Any int is stored as given and returned unchanged by getIsTurnOnCamera; setIsTurnOnMic
        // below works the same way with its own key.
        return PrivateConfigManager.getInstance(application)
            .setIntConfig(SettingKey.IS_TURN_ON_CAMERA.getKey(), ison);
    }

    @Override
    public Observable<Boolean> setIsTurnOnMic(int ison) {
        return PrivateConfigManager.getInstance(application)
            .setIntConfig(SettingKey.IS_TURN_ON_MIC.getKey(), ison);
    }

    @Override
    public Observable<Boolean> setSelectedVmrIdBookConf(String vmrId) {
        // Booking and creating a conference keep separate VMR id keys, so setting one does not
        // change what the other getter returns.
        return PrivateConfigManager.getInstance(application)
            .setStringConfig(SettingKey.VMR_ID_BOOK_CONF.getKey(), vmrId);
    }

    @Override
    public Observable<Boolean> setSelectedVmrIdCreateConf(String vmrId) {
        return PrivateConfigManager.getInstance(application)
            .setStringConfig(SettingKey.VMR_ID_CREATE_CONF.getKey(), vmrId);
    }

    @Override
    public Observable<Boolean> setUseFixedIdBookConf(boolean enable) {
        return PrivateConfigManager.getInstance(application)
            .setBooleanConfig(SettingKey.IS_FIXED_ID_BOOK_CONF.getKey(), enable);
    }

    @Override
    public Observable<Boolean> setUseFixedIdCreateConf(boolean enable) {
        return PrivateConfigManager.getInstance(application)
            .setBooleanConfig(SettingKey.IS_FIXED_ID_CREATE_CONF.getKey(), enable);
    }

    @Override
    public Observable<Boolean> setVmrConfigBarCloseTime(String time) {
        return PrivateConfigManager.getInstance(application)
            .setStringConfig(SettingKey.VMR_CONFIG_BAR_CLOSE_TIME.getKey(), time);
    }

    @Override
    public Observable<Boolean> setConfResourceTypeBookConf(int resourceType) {
        return PrivateConfigManager.getInstance(application)
            .setIntConfig(SettingKey.CONF_RESOURCE_TYPE_BOOK_CONF.getKey(), resourceType);
    }

    @Override
    public Observable<Boolean> setConfResourceTypeCreateConf(int resourceType) {
        return PrivateConfigManager.getInstance(application)
            .setIntConfig(SettingKey.CONF_RESOURCE_TYPE_CREATE_CONF.getKey(), resourceType);
    }

    @Override
    public Observable<Boolean> setConfigArray(JSONArray data) {
        // The whole JSONArray goes to PrivateConfigManager.setConfigArray; the expected element
        // layout is defined there.
        return PrivateConfigManager.getInstance(application).setConfigArray(data);
    }

    @Override
    public Observable<Boolean> setReceiveNewMessageRemind(boolean show) {
        // This EventBus call runs as soon as the method is called, before the write below is requested.
        // It happens even if the returned Observable is never subscribed or the write fails.
        EventBus.getDefault().postSticky(new IsReceiveMobileMessageState(show));
        // Writes IS_RECEIVE_MOBILE_MESSAGE, the key that isReceiveNewMessageRemind observes.
        return PrivateConfigManager.getInstance(application)
            .setBooleanConfig(SettingKey.IS_RECEIVE_MOBILE_MESSAGE.getKey(), show);
    }

    @Override
    public Observable<Boolean> setCallbackNumberList(List<String> numberList) {
        // Serialised with Gson so that getCallbackNumberList can read it back with its TypeToken.
        // The list is expected to hold strings only.
        Gson gson = new Gson();
        // For example, a list holding "111" and "222" is stored as the string ["111","222"].
        return PrivateConfigManager.getInstance(application)
            .setStringConfig(SettingKey.CALLBACK_NUMBER_LIST.getKey(),
                gson.toJson(numberList));
    }

    @Override
    public Observable<Boolean> setShowShareAlarmDialog(boolean show) {
        return PrivateConfigManager.getInstance(application)
            .setBooleanConfig(SettingKey.IS_SHOW_SHARE_ALARM_DIALOG.getKey(), show);
    }

    @Override
    public Observable<Boolean> setPictureRatio(Integer type) {
        return Observable.create(emitter -> {
            // The write happens only when the Observable is subscribed, once for each subscriber,
            // and then true is emitted without completion. Without a subscriber nothing is
            // written. getPictureRatio reads this same key.
            PreferenceUtil.putInt("mjet_preferences", "picture_ratio_type",
                type, application);
            emitter.onNext(true);
        });
    }

    @Override
    public Observable<Boolean> setHighResolution(boolean open) {
        return Observable.create(emitter -> {
            // Writes 1 or 0 and never -1, so after the first subscription isHighResolution stops
            // returning its default.
            PreferenceUtil.putInt("mjet_preferences",
                "high_resolution_first",
                open ? 1 : 0, application);
            emitter.onNext(true);
        });
    }

    @Override
    public void onClear() {
        // Only writes a log entry; no stored settings are cleared here.
        ErrorLogHelper.logError(TAG, "onClear");
    }

    @Override
    public Observable<Boolean> deletePrivateConfig() {
        return null;
    }
}

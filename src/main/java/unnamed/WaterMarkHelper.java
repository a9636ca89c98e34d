/*
 * Builds the meeting watermark text and draws it as the background of an image view. showWaterMark
 * checks isWaterMarkEnabled against the conference setting and either hides the view or shows it
 * and calls setDefaultWaterMark. getWaterMark picks a source: anonymous joins use the stored phone
 * number, country code and nickname, and other joins use the cached account info. Each source is
 * an Observable whose lookups start on subscribe. The text reaches applyWaterMark on the main
 * thread, which draws it through WatermarkDrawable or reports a failure event when the text is
 * empty.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.huawei.hwmbiz.contact.cache.model.MyInfoModel;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.enums.WaterMarkEnableType;
import com.huawei.hwmsdk.model.result.ConfBaseInfo;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;

public class WaterMarkHelper {
    private static final String TAG = WaterMarkHelper.class.getSimpleName();

    private static Observable createPhoneWatermark() {
        StringBuilder builder = new StringBuilder();
        // Each Observable owns one StringBuilder, which is reused by every build across its
        // subscriptions. The build methods clear it first.
        return Observable.create(emitter -> emitPhoneWatermark(builder, emitter));
    }

    private static Observable createMeetingWatermark() {
        StringBuilder builder = new StringBuilder();
        return Observable.create(emitter -> emitAccountWatermark(builder, emitter));
    }

    public static boolean isWaterMarkEnabled(WaterMarkEnableType waterMarkEnableType) {
        WatermarkControlOption control = WatermarkControlOption.HWMWatermarkControlOptionNormal;
        ConfUiManager.getWebinarProvider();
        // Because control is fixed at Normal here, the result is true exactly when the type is ON
        // or FORCED_ON. The ForceOn and ForceOff branches only matter for other control values.
        boolean isWaterMarkEnable = control == WatermarkControlOption.HWMWatermarkControlOptionForceOn
                || (control != WatermarkControlOption.HWMWatermarkControlOptionForceOff
                && (waterMarkEnableType == WaterMarkEnableType.WATER_MARK_ENABLE_TYPE_ON
                || waterMarkEnableType == WaterMarkEnableType.WATER_MARK_ENABLE_TYPE_FORCED_ON));
        ErrorLogHelper.logError(TAG, "isWaterMarkEnable is " + isWaterMarkEnable + " ,watermarkControlOption is "
                + control + "  ,waterMarkEnableType is " + waterMarkEnableType);
        return isWaterMarkEnable;
    }


    private static String buildWaterMarkText(StringBuilder builder, String phoneNumber,
                                             String countryCode,
                                             String nickName) {
        String confId;
        // The builder is shared across emissions, so it is cleared before each build.
        builder.setLength(0);
        // The phone branch needs both parts. For example, countryCode "+1" and phoneNumber
        // "5550100" join as "+15550100" before formatting. If either part is missing, the
        // conference id is used instead.
        if (!TextUtils.isEmpty(phoneNumber) && !TextUtils.isEmpty(countryCode)) {
            builder.append(countryCode);
            builder.append(phoneNumber);
            return PhoneNumberFormatter.formatPhoneNumber(AppContextUtils.getApplication(),
                    builder.toString());
        } else {
            final ConfBaseInfo meetingInfo = NativeSDK.getConfStateApi().getMeetingInfo();
            if (meetingInfo != null) {
                // A non-empty VMR conference id is preferred over the plain conference id.
                confId = TextUtils.isEmpty(meetingInfo.getVmrConfId())
                        ? meetingInfo.getConfId()
                        : meetingInfo.getVmrConfId();
            } else {
                confId = "";
            }
            // With no conference id the text stays empty, which applyWaterMark treats as a
            // failure.
            if (!TextUtils.isEmpty(confId)) {
                builder.append(confId);
                builder.append(" ");
                String dispalyName = AttendeeNameFormatter.format(
                        NativeSDK.getConfStateApi().getSelfName());
                // The formatted self name from the SDK comes first, and the stored nickname is
                // used only when that is empty. With neither, the text is just the id and a space.
                if (!TextUtils.isEmpty(dispalyName)) {
                    builder.append(dispalyName);
                } else if (!TextUtils.isEmpty(nickName)) {
                    builder.append(nickName);
                }
            }
        }
        return builder.toString();
    }

    private static void emitText(ObservableEmitter emitter, String text) {
        emitter.onNext(text);
    }

    private static void emitError(ObservableEmitter emitter, Throwable error) {
        emitter.onError(error);
    }

    private static void emitPhoneWatermark(StringBuilder builder, ObservableEmitter emitter) {
        // zip waits for one value from each of the three lookups and builds one text for each
        // combined triple.
        Observable.zip(ConfSysDaoImpl.getInstance(AppContextUtils.getApplication()).getPhoneNumber(),
                ConfSysDaoImpl.getInstance(AppContextUtils.getApplication()).getCountryCode(),
                ConfSysDaoImpl.getInstance(AppContextUtils.getApplication()).getNickName(),
                (phoneNumber, countryCode,
                 nickName) -> buildWaterMarkText(builder, phoneNumber, countryCode, nickName))
                .subscribe(text -> emitText(emitter, text), error -> emitError(emitter, error));
    }

    private static void emitMyInfoWatermark(StringBuilder builder, ObservableEmitter emitter,
                                            MyInfoModel myInfoModel) {
        String phoneNumber = myInfoModel.getMobile();
        String email = myInfoModel.getEmail();
        String name = myInfoModel.getName();
        String confId;
        builder.setLength(0);
        // The priority is mobile, then email, then name. The name branch adds the conference id
        // and a name. When all three are empty, an empty string is emitted.
        if (!TextUtils.isEmpty(phoneNumber)) {
            builder.append(PhoneNumberFormatter.formatPhoneNumber(AppContextUtils.getApplication(),
                    phoneNumber));
        } else if (!TextUtils.isEmpty(email)) {
            builder.append(email);
        } else if (!TextUtils.isEmpty(name)) {
            final ConfBaseInfo meetingInfo = NativeSDK.getConfStateApi().getMeetingInfo();
            // Unlike the phone path, this branch uses only getConfId and ignores the VMR id.
            confId = meetingInfo != null ? meetingInfo.getConfId() : "";
            if (!TextUtils.isEmpty(confId)) {
                builder.append(confId);
                builder.append(" ");
                String selfName = AttendeeNameFormatter.format(
                        NativeSDK.getConfStateApi().getSelfName());
                if (!TextUtils.isEmpty(selfName)) {
                    builder.append(selfName);
                } else {
                    builder.append(name);
                }
            }
        }
        emitter.onNext(builder.toString());
    }

    private static void emitInfoError(ObservableEmitter emitter, Throwable error) {
        emitter.onError(error);
    }

    private static void emitAccountWatermark(StringBuilder builder, ObservableEmitter emitter) {
        // One text is emitted for each MyInfoModel the cache observable delivers.
        MyInfoCache.getInstance(AppContextUtils.getApplication()).observe()
                .subscribe(myInfoModel -> emitMyInfoWatermark(builder, emitter, myInfoModel),
                        error -> emitInfoError(emitter, error));
    }

    private static void applyWaterMark(View watermarkView, String text) {
        ErrorLogHelper.logError(TAG, "show waterMark is empty : " + TextUtils.isEmpty(text));
        // An empty text leaves the background unchanged and only reports the failure event.
        if (!TextUtils.isEmpty(text)) {
            watermarkView.setBackground(new WatermarkDrawable(AppContextUtils.getApplication())
                    .setText(text));
        } else {
            UtReporter.getInstance().reportEvent("ut_event_common_conf_watermark_failed", null);
        }
    }

    private static void logWaterMarkError(Throwable error) {
        ErrorLogHelper.logWarning(TAG, error.toString());
    }

    public static Observable getWaterMark() {
        // Only the ACTION_ANONYMOUS_JOIN join type uses the stored phone data. Every other join
        // type uses the cached account info.
        if (AppStateHolder.ACTION_ANONYMOUS_JOIN.equals(AppStateHolder.getJoinConfType())) {
            return createPhoneWatermark();
        }
        return createMeetingWatermark();
    }

    private static void setDefaultWaterMark(View waterMarkView) {
        if (waterMarkView == null) {
            ErrorLogHelper.logWarning(TAG, "setDefaultWaterMark waterMarkView is null");
            return;
        }
        // The text is built on whatever thread the source emits on and is moved to the main thread
        // before it touches the view. Errors are only logged.
        getWaterMark().observeOn(AndroidSchedulers.mainThread())
                .subscribe(watermarkText -> applyWaterMark(waterMarkView, (String) watermarkText),
                        error -> logWaterMarkError((Throwable) error));
    }

    public static void showWaterMark(Activity activity, ImageView watermarkImg) {
        if (activity != null && watermarkImg != null) {
            if (isWaterMarkEnabled(
                    NativeSDK.getConfStateApi().getConfWaterMarkEnable())) {
                ConfUiManager.getWebinarProvider();
                setDefaultWaterMark(watermarkImg);
                // The view is made visible right away, before the asynchronous text arrives and
                // sets its background.
                watermarkImg.setVisibility(View.VISIBLE);
            } else {
                watermarkImg.setVisibility(View.GONE);
            }
        } else {
            ErrorLogHelper.logWarning(TAG, " activity or watermarkImg is null ");
        }
    }
}
